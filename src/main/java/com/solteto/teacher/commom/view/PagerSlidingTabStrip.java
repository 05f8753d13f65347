package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs above a ViewPager, one per page with the page title (or an icon, see
 * {@link IconTabProvider}): the indicator line under the tabs follows the pager as it scrolls,
 * the current tab's text takes the selected colour, and tapping a tab shows its page. When the
 * tabs are wider than the strip it scrolls to keep the current one in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * A pager adapter that gives an icon per page instead of a title; an id of 0 or less means
     * the page has no icon and its title is shown.
     */
    public interface IconTabProvider {
        int getPageIconResId(int position);
    }

    private final LinearLayout tabsContainer;
    private final LinearLayout.LayoutParams defaultTabLayoutParams;
    private final LinearLayout.LayoutParams expandedTabLayoutParams;
    private final PageListener pageListener = new PageListener();
    private final Paint rectPaint;
    private final Paint dividerPaint;

    ViewPager pager;
    ViewPager.OnPageChangeListener delegatePageListener;
    int tabCount;
    /** The page the pager shows now. */
    int selectedPosition = 0;
    /** The page at the left edge while scrolling, and how far it is scrolled off (0 to 1). */
    int currentPosition = 0;
    float currentPositionOffset = 0f;

    /**
     * Colours are ARGB; 0x1A000000 is black at roughly 10% opacity.
     */
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private boolean shouldExpand = false;
    private boolean textAllCaps = true;
    private int scrollOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int dividerWidth;
    private int tabTextSize;
    private int tabBackgroundResId = 0;
    private int lastScrollX = 0;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the tabs stretch to the strip's width when they are narrower than it, which
        // expanded tabs need.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The current tab is kept this far from the strip's left edge when scrolled to.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);

        defaultTabLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 splits the strip's width equally among expanded tabs.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
    }

    /**
     * Binds the strip to a pager whose adapter is already set, and builds the tabs.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Replaces any listener already on the pager; others go through setOnPageChangeListener
        // and are fed from here.
        pager.setOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * The strip takes the pager's page-change listener; this one is told of every change too.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // From here the tab count and the container's child count agree until the next rebuild.
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            int iconResId = pager.getAdapter() instanceof IconTabProvider
                    ? ((IconTabProvider) pager.getAdapter()).getPageIconResId(i) : 0;
            if (iconResId > 0) {
                addIconTab(i, iconResId);
            } else {
                CharSequence title = pager.getAdapter().getPageTitle(i);
                // A null title gives an empty text tab.
                addTextTab(i, title == null ? "" : title.toString());
            }
        }
        selectedPosition = pager.getCurrentItem();
        // The indicator starts under the current tab.
        currentPosition = selectedPosition;
        updateTabStyles();
        // Scrolling to the current tab needs the tab widths, known after the next layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(this));
    }

    private void addTextTab(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        addTab(position, tab);
    }

    private void addIconTab(int position, int resId) {
        ImageButton tab = new ImageButton(getContext());
        tab.setImageResource(resId);
        addTab(position, tab);
    }

    private void addTab(int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new TabClickListener(this, position));
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // One LayoutParams object is shared by every tab of the same kind.
        tabsContainer.addView(tab, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            // 0 means no resource; tabs are then transparent.
            if (tabBackgroundResId != 0) {
                tab.setBackgroundResource(tabBackgroundResId);
            } else {
                tab.setBackgroundColor(Color.TRANSPARENT);
            }
            tab.setLayoutParams(shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                // Pixels, because tabTextSize was already converted from sp in the constructor.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                text.setAllCaps(textAllCaps);
                // Only text tabs take the text colours; icon tabs keep their look.
                text.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    /**
     * Scrolls the strip so the tab at position, moved by offset pixels, sits near the left edge.
     */
    void scrollToChild(int position, int offset) {
        // Guards against drawing before the tabs are built or after a rebuild left fewer children.
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Example: tab left at 300px, offset 100px and scrollOffset 156px (52dp at density 3) give
        // a scroll of 300 + 100 - 156 = 244.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest scrolls to the very start; any other place leaves scrollOffset of
        // room to the left of the tab.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // onPageScrolled fires many times per swipe; repeated values skip the scrollTo call.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor preview or with no tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        int height = getHeight();

        // The indicator runs from the current tab towards the next as the pager scrolls.
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The last tab has no next tab, and an offset of 0 means the pager is at rest.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Example: offset 0.25, current left 0, next left 200 gives lineLeft 0.25 * 200 + 0.75
            // * 0 = 50.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        // The indicator fills the bottom indicatorHeight pixels; the underline is drawn after it,
        // on top.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        rectPaint.setColor(underlineColor);
        // Spans the whole tab row, which may be wider than the visible strip.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // One divider after each tab but the last, inset by dividerPadding at top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * Moves the indicator with the pager and passes every change on to the caller's listener.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // While dragging, this is the page at the left edge and may differ from
            // selectedPosition.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabCount > 0 && position < tabsContainer.getChildCount()) {
                // Turns the 0 to 1 page fraction into pixels across the current tab's width.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // At rest the strip settles on the current page with no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Tab text colours change only here, not while the pager is being dragged.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Colour and size setters that affect drawing only need a redraw.
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        // A change of tab widths needs a new layout, not just a redraw.
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        requestLayout();
    }

    /**
     * The text size of the tabs, in pixels.
     */
    public void setTextSize(int textSizePx) {
        // Pixels, not sp.
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * The text colour of the current tab.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    /**
     * The tabs' background drawable; 0 leaves them transparent.
     */
    public void setTabBackground(int resId) {
        // A resource id, not a colour.
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }
}
