/*
 * Lays out the adapter's pages in one column, page n starting n page heights down, and shows a
 * page by scrolling the view itself to n times the page height. populate keeps ItemInfo records,
 * sorted by position, for the current page and its neighbours, creating and destroying pages
 * through the adapter. onLayout places children by matching them to those records; the pager never
 * adds children itself. Touches are intercepted once a move is mostly vertical and dragged at most
 * one page either way. On release setCurrentItemInternal picks the target and smoothScrollTo
 * starts a Scroller that computeScroll steps each frame until completeScroll settles and
 * repopulates.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ViewPager that pages up and down: the pages of a PagerAdapter are stacked vertically, one
 * screen high each; a vertical drag moves them, and on release the pager settles on the nearest
 * page, or the next one after a fling. The current page and the one on each side are kept alive.
 */
public class VerticalViewPager extends ViewGroup {

    /**
     * Upper limit in milliseconds for a settle animation.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Fling threshold in density-independent pixels per second, converted to pixels in init.
     */
    private static final int MIN_FLING_VELOCITY = 400;
    /**
     * Pages kept on each side of the current one, so at most three pages exist at once.
     */
    private static final int OFFSCREEN_PAGES = 1;

    /**
     * A page the adapter has made: the adapter's object for it and its position.
     */
    static class ItemInfo {
        /**
         * The object instantiateItem returned, passed back to the adapter to destroy the page or
         * to match it to a child view.
         */
        Object object;
        int position;
    }

    /**
     * The current page and the adapter's own state, kept across a configuration change.
     */
    public static class SavedState extends BaseSavedState {
        /**
         * Position is written before the adapter state, and the parcel constructor reads them in
         * that same order.
         */
        int position;
        Parcelable adapterState;
        /**
         * Not written to the parcel; it is whatever loader the parcel constructor received.
         */
        ClassLoader loader;

        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new SavedStateCreator());

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                // With no loader given, this class's own loader is used to read the adapter state.
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }

    /**
     * One record per live page, kept sorted by position after populate and after data changes.
     */
    private final List<ItemInfo> items = new ArrayList<ItemInfo>();
    private final ItemOrderComparator itemOrder = new ItemOrderComparator();
    private final DataSetObserver observer = new PagerObserver();
    private PagerAdapter adapter;
    private int currentItem;
    /**
     * A position saved before any adapter was set, or -1 when nothing is waiting for setAdapter.
     */
    private int restoredCurrentItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private Scroller scroller;
    /**
     * True only while a Scroller animation started by smoothScrollTo is running.
     */
    private boolean scrolling;
    /**
     * While true, populate does nothing, so the pages needed for a release animation stay until
     * completeScroll clears it.
     */
    private boolean populatePending;
    private boolean dragging;
    private float lastMotionY;
    private float initialMotionY;
    private float initialMotionX;
    private int touchSlop;
    private int maximumVelocity;
    private int minimumVelocity;
    private VelocityTracker velocityTracker;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public VerticalViewPager(Context context) {
        super(context);
        init(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        scroller = new Scroller(context, new EaseOutQuartInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Scales the fling threshold by screen density; at density 2 a fling must exceed 800
        // pixels per second.
        minimumVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        // The old adapter's pages are destroyed inside one startUpdate and finishUpdate pair
        // before the view is emptied and scrolled back to the top.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            currentItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populatePending = false;
            // State restored while no adapter was set is applied now, with the always flag so the
            // saved page is used even if it equals currentItem.
            if (restoredCurrentItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                setCurrentItemInternal(restoredCurrentItem, false, true);
                restoredCurrentItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else {
                populate();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        populatePending = false;
        // Animates only once the pager has a height; before layout the jump is immediate.
        setCurrentItemInternal(item, getHeight() > 0, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        populatePending = false;
        setCurrentItemInternal(item, smoothScroll, false);
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        // With no pages there is nothing to show; only the drawing cache of any leftover children
        // is switched off.
        if (adapter == null || adapter.getCount() <= 0) {
            setScrollingCacheState(false);
            return;
        }
        // Same item and pages already built means nothing to do; an empty items list means the
        // first build still has to happen.
        if (!always && currentItem == item && !items.isEmpty()) {
            return;
        }
        // Clamped into range: with five pages a request for 7 becomes 4.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = currentItem != item;
        currentItem = item;
        // Populating before scrolling makes the target page exist when it comes into view.
        populate();
        if (smoothScroll) {
            // When smooth, the listener hears of the new page after the settle has begun; when
            // not, before the jump.
            smoothScrollTo(0, getPageHeight() * item);
            if (changed && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
        } else {
            if (changed && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            completeScroll();
            scrollTo(0, getPageHeight() * item);
        }
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Makes the pages around the current one and drops the others.
     */
    void populate() {
        if (adapter == null || populatePending) {
            return;
        }
        adapter.startUpdate(this);
        int count = adapter.getCount();
        // With currentItem 0 and five pages the window is 0 to 1; with no pages endPos is -1, so
        // every record is dropped and none is made.
        int startPos = Math.max(0, currentItem - OFFSCREEN_PAGES);
        int endPos = Math.min(count - 1, currentItem + OFFSCREEN_PAGES);
        // Walks backwards so removing a record does not shift ones still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < startPos || ii.position > endPos) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = startPos; pos <= endPos; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
        }
        // Records are sorted by position because new pages are appended at the end.
        Collections.sort(items, itemOrder);
        ItemInfo current = infoForPosition(currentItem);
        // The adapter is told which object is current, or null if that page has no record.
        adapter.setPrimaryItem(this, currentItem, current != null ? current.object : null);
        adapter.finishUpdate(this);
        requestLayout();
    }

    /**
     * Linear search; the list never holds more than three records.
     */
    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    /**
     * Children the adapter added that match no record give null and are not placed by onLayout.
     */
    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is measured to exactly the inner size, so each page fills one screen.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh) {
            completeScroll();
            // Keeps the current page at the top when the height changes: page 2 in a new 900 pixel
            // page height scrolls to 1800.
            scrollTo(0, currentItem * (h - getPaddingTop() - getPaddingBottom()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageHeight = getPageHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = adapter == null ? null : infoForChild(child);
            if (ii != null && child.getVisibility() != GONE) {
                // Page position 3 with 1000 pixel pages sits at 3000 plus the top padding, so
                // scrolling to 3000 shows it.
                int top = getPaddingTop() + pageHeight * ii.position;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
            }
        }
    }

    void smoothScrollTo(int x, int y) {
        int sx = getScrollX();
        int sy = getScrollY();
        int dy = y - sy;
        // Already at the target: any running animation is finished and the state returns to idle
        // without starting a new one.
        if (dy == 0 && x == sx) {
            completeScroll();
            setScrollingCacheState(false);
            setScrollState(ViewPager.SCROLL_STATE_IDLE);
            return;
        }
        setScrollingCacheState(true);
        scrolling = true;
        setScrollState(ViewPager.SCROLL_STATE_SETTLING);
        // At least 1 so a zero height cannot divide by zero.
        int pageHeight = Math.max(1, getPageHeight());
        // Duration grows with the distance as a share of one page plus 100 ms: 300 pixels of a
        // 1000 pixel page gives 180 + 100 = 280 ms, and a full page gives 700, which the next line
        // caps at 600.
        int duration = (int) (MAX_SETTLE_DURATION * Math.min(1f, Math.abs(dy) / (float) pageHeight) + 100);
        scroller.startScroll(sx, sy, x - sx, dy, Math.min(duration, MAX_SETTLE_DURATION));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; each invalidate asks for another frame until the Scroller reports
        // it is done, then completeScroll settles.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (getScrollY() != y) {
                scrollTo(scroller.getCurrX(), y);
                pageScrolled(y);
            }
            invalidate();
            return;
        }
        completeScroll();
    }

    /**
     * Jumps to the animation's final position if it was cut short, then clears the pending flag
     * and rebuilds pages around currentItem.
     */
    private void completeScroll() {
        if (scrolling) {
            setScrollingCacheState(false);
            scroller.abortAnimation();
            int y = scroller.getFinalY();
            if (getScrollY() != y) {
                scrollTo(scroller.getCurrX(), y);
            }
            setScrollState(ViewPager.SCROLL_STATE_IDLE);
        }
        scrolling = false;
        populatePending = false;
        populate();
    }

    private void pageScrolled(int y) {
        int pageHeight = getPageHeight();
        if (pageHeight <= 0 || onPageChangeListener == null) {
            return;
        }
        // Splits the scroll into page and fraction: y 2500 with 1000 pixel pages gives page 2,
        // offset 0.5 and 500 pixels.
        int position = y / pageHeight;
        int offsetPixels = y % pageHeight;
        onPageChangeListener.onPageScrolled(position, offsetPixels / (float) pageHeight, offsetPixels);
    }

    private void setScrollState(int newState) {
        // The listener hears only actual changes of state.
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    private void setScrollingCacheState(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setDrawingCacheEnabled(enabled);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Up or cancel ends any drag and leaves the event to the children.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragging = false;
            return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = initialMotionY = ev.getY();
                initialMotionX = ev.getX();
                // A touch while settling catches the pages where they are: the animation stops in
                // place and the drag carries on from there.
                if (scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    // A touch while settling catches the pages where they are.
                    scroller.abortAnimation();
                    populatePending = false;
                    populate();
                    dragging = true;
                    setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
                } else {
                    completeScroll();
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - initialMotionY);
                float dx = Math.abs(ev.getX() - initialMotionX);
                // Intercepts only when the move passes the touch slop and is more vertical than
                // horizontal, so sideways drags stay with the child.
                if (dy > touchSlop && dy > dx) {
                    dragging = true;
                    lastMotionY = ev.getY();
                    setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
                    setScrollingCacheState(true);
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture comes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false with no pages lets the touch pass to other views.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            // Obtained lazily and recycled in endDrag, so each drag gets a fresh tracker.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                completeScroll();
                lastMotionY = initialMotionY = ev.getY();
                initialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = Math.abs(ev.getY() - lastMotionY);
                    // Touches that reach here without interception start a drag after the same
                    // slop, measured from the last position.
                    if (dy > touchSlop) {
                        dragging = true;
                        lastMotionY = ev.getY();
                        setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
                        setScrollingCacheState(true);
                    }
                }
                if (dragging) {
                    float y = ev.getY();
                    // A finger moving up gives a positive delta and scrolls toward later pages.
                    float deltaY = lastMotionY - y;
                    lastMotionY = y;
                    int pageHeight = getPageHeight();
                    float scrollY = getScrollY() + deltaY;
                    // A drag may reach only one page either way: at currentItem 2 of 3 with 1000
                    // pixel pages the scroll stays between 1000 and 2000.
                    float topBound = Math.max(0, (currentItem - 1) * pageHeight);
                    float bottomBound = Math.min(currentItem + 1, adapter.getCount() - 1) * pageHeight;
                    scrollY = Math.max(topBound, Math.min(bottomBound, scrollY));
                    scrollTo(getScrollX(), (int) scrollY);
                    pageScrolled((int) scrollY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    int pageHeight = Math.max(1, getPageHeight());
                    int scrollY = getScrollY();
                    int page = scrollY / pageHeight;
                    float offset = (scrollY % pageHeight) / (float) pageHeight;
                    int target;
                    if (Math.abs(velocity) > minimumVelocity) {
                        // A positive velocity is a downward fling and goes to the page whose top
                        // is above, otherwise to the next one; slower releases round to the nearer
                        // page. At scroll 2300 with 1000 pixel pages a slow release gives 2 + 0.3
                        // + 0.5, which truncates to 2, and an upward fling gives 3;
                        // setCurrentItemInternal clamps a target past the last page.
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        target = (int) (page + offset + 0.5f);
                    }
                    // Blocks populate inside the call so the pages in view stay until the settle
                    // ends and completeScroll rebuilds them.
                    populatePending = true;
                    setCurrentItemInternal(target, true, true);
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled drag settles back on the current page.
                    setCurrentItemInternal(currentItem, true, true);
                    endDrag();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (adapter == null) {
            return false;
        }
        int pageHeight = getPageHeight();
        int scrollY = getScrollY();
        if (direction < 0) {
            // Up is possible below the first page's top, and down above the last page's top.
            return scrollY > 0;
        }
        return scrollY < (adapter.getCount() - 1) * pageHeight;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentItem;
        if (adapter != null) {
            state.adapterState = adapter.saveState();
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // With an adapter the state applies at once; otherwise it waits in the restored fields for
        // setAdapter.
        if (adapter != null) {
            adapter.restoreState(saved.adapterState, saved.loader);
            setCurrentItemInternal(saved.position, false, true);
        } else {
            restoredCurrentItem = saved.position;
            restoredAdapterState = saved.adapterState;
            restoredClassLoader = saved.loader;
        }
    }

    /**
     * Keeps the pages in step with the adapter when its data changes.
     */
    private class PagerObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            int count = adapter.getCount();
            boolean needPopulate = false;
            for (int i = items.size() - 1; i >= 0; i--) {
                ItemInfo ii = items.get(i);
                // Walks backwards because records can be removed during the loop.
                int newPos = adapter.getItemPosition(ii.object);
                if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                    continue;
                }
                // Pages the adapter no longer has, or whose new position is past the end, are
                // destroyed; others just take their new position.
                if (newPos == PagerAdapter.POSITION_NONE || newPos >= count) {
                    items.remove(i);
                    adapter.startUpdate(VerticalViewPager.this);
                    adapter.destroyItem(VerticalViewPager.this, ii.position, ii.object);
                    adapter.finishUpdate(VerticalViewPager.this);
                } else {
                    ii.position = newPos;
                }
                needPopulate = true;
            }
            Collections.sort(items, itemOrder);
            // A current page now past the end moves to the last page; otherwise the window is
            // rebuilt only if a record changed or none are left.
            if (currentItem >= count && count > 0) {
                setCurrentItemInternal(count - 1, false, true);
            } else if (needPopulate || items.isEmpty()) {
                populate();
            }
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled the same way as a change.
            onChanged();
        }
    }
}
