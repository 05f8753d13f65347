/*
 * The header view is never added as a child, so the list handles it by hand. onMeasure measures
 * it, onLayout places it at the top, and every scroll calls configureHeaderView, which asks the
 * adapter for the top row's state and shows, hides or shifts the header. dispatchDraw paints it
 * over the rows, and onTouchEvent consumes gestures that start on it. headerVisible, headerWidth
 * and headerHeight carry results from measuring and configuring into drawing and hit testing.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose top group row stays pinned while its children scroll under it, and
 * is pushed up by the next group's row. The header view comes from setHeaderView; the adapter
 * fills it through {@link HeaderAdapter}. Tapping the pinned header collapses its group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * What the list's adapter does for the pinned header.
     */
    public interface HeaderAdapter {
        /**
         * GONE hides the header; configureHeaderView also treats any value other than VISIBLE or
         * PUSHED_UP as hidden. VISIBLE pins it at the top fully opaque, and PUSHED_UP moves it up
         * with the top row's bottom edge.
         */
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * The header state for the row at the top of the list.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * Fills the pinned header for the group at the top of the list.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);
    }

    /**
     * The alpha passed to configureHeader runs from 0 (gone) up to this value (opaque).
     */
    private static final int MAX_ALPHA = 255;

    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private HeaderAdapter headerAdapter;
    /**
     * Set by an ACTION_DOWN inside the header, so the rest of that gesture is swallowed instead of
     * scrolling the list; cleared on ACTION_UP.
     */
    private boolean headerTouched;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The list listens to its own scrolling so the header follows each scroll; another
        // OnScrollListener set later replaces this one.
        setOnScrollListener(this);
    }

    /**
     * The view drawn pinned over the top of the list; it is not added as a child.
     */
    public void setHeaderView(View view) {
        headerView = view;
        // measureChild in onMeasure reads the header's layout params, so a view without any gets
        // full width and its own height.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // With an adapter that does not implement HeaderAdapter, headerAdapter is null and
        // configureHeaderView keeps the header hidden.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs, so a MATCH_PARENT header takes the list's width.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Starts at the top left; configureHeaderView may move it up again for the pushed
            // state.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible && headerView != null) {
            // Drawn after the rows so it covers them; as it is not a child, this call is the only
            // place it is drawn.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerVisible && headerView != null) {
            // Uses the header's current top and bottom, which move up while it is pushed, so the
            // hit area follows what is drawn.
            boolean inHeader = ev.getY() <= headerView.getBottom() && ev.getY() >= headerView.getTop()
                    && ev.getX() <= headerWidth;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A down inside the header is consumed so the row beneath gets no press or
                    // click.
                    headerTouched = inHeader;
                    if (inHeader) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The group collapses only when the press both starts and ends on the header.
                    if (headerTouched && inHeader) {
                        headerTouched = false;
                        collapsePinnedGroup();
                        return true;
                    }
                    headerTouched = false;
                    break;
                default:
                    if (headerTouched) {
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void collapsePinnedGroup() {
        // The first visible row belongs to the pinned group; a position that maps to no group
        // gives a negative group.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = ExpandableListView.getPackedPositionGroup(packed);
        if (group < 0) {
            return;
        }
        collapseGroup(group);
        // Brings the collapsed group's own row to the top of the list.
        setSelectedGroup(group);
    }

    /**
     * Shows, hides or pushes the header for the row now at the top of the list.
     */
    void configureHeaderView() {
        if (headerView == null || headerAdapter == null || getExpandableListAdapter() == null
                || getChildCount() == 0) {
            headerVisible = false;
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packed);
        int childPosition = ExpandableListView.getPackedPositionChild(packed);
        if (groupPosition < 0) {
            headerVisible = false;
            return;
        }
        int state = headerAdapter.getHeaderState(groupPosition, childPosition);
        switch (state) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                headerAdapter.configureHeader(headerView, groupPosition, childPosition, MAX_ALPHA);
                // A header that was pushed up is laid out back at the top; otherwise layout is
                // skipped.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                // The last child of the group is at the top: the header rides up on its bottom.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int y;
                int alpha;
                // The header rises as the top row leaves. With headerHeight 60 and bottom 45, y is
                // -15 and alpha is 255 * 45 / 60 = 191 after integer division.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                headerAdapter.configureHeader(headerView, groupPosition, childPosition, alpha);
                // Re-laid out only when the offset changes, which avoids a layout on each scroll
                // step.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Redraw so dispatchDraw paints the header with its new state and place.
        configureHeaderView();
        invalidate();
    }
}
