/*
 * Turns vertical drags at the list's two ends into the height of a hint row that starts at zero
 * height: setAdapter adds one row above the adapter's rows and one below them. While the list sits
 * at an end, onTouchEvent adds the finger's travel, divided by OFFSET_RADIO, to that row's layout
 * height and swaps its text once the height passes triggerHeight. On release it notes whether
 * either row passed that height and starts a Scroller, which computeScroll plays back as a
 * shrinking row height. If a row passed, it calls notifyDataSetChanged on the wrapped adapter; the
 * flag scrollingBackHeader, shared by springBack and computeScroll, picks which row the running
 * animation resizes.
 */
package com.solteto.teacher.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A ListView that can be pulled down at its top and up at its bottom: the header or footer hint
 * row stretches with the finger, and on release past its height the list is refreshed (it redraws
 * from its adapter's data) and the row springs back. Pull to refresh and pull to load are off
 * until enabled.
 */
public class XListView extends ListView {

    /**
     * The finger's travel is divided by this, so a row grows more slowly than the drag: a 90 px
     * drag grows a row by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Milliseconds a released row takes to shrink back to zero height.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Height a row must pass on release to refresh; the constructor converts it to pixels, e.g.
     * 100 px at density 2.
     */
    private static final int TRIGGER_DP = 50;

    private final Scroller scroller;
    private final TextView headerView;
    private final TextView footerView;
    private final int triggerHeight;
    /**
     * Raw Y of the previous touch event; -1 means unset, and the next event then seeds it, so its
     * delta is zero.
     */
    private float lastY = -1;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    /**
     * True while the running scroller animation shrinks the header row, false for the footer;
     * springBack sets it and computeScroll reads it.
     */
    private boolean scrollingBackHeader;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        // Passing the platform list style gives the look of a plain ListView when no style is
        // given.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        triggerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIGGER_DP,
                context.getResources().getDisplayMetrics());
        // The header's text sits at the row's bottom and the footer's at its top, so the edge next
        // to the adapter's rows shows first as a row opens.
        headerView = hintRow(context, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        footerView = hintRow(context, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // Both pulls start off, which also gives each row empty text and zero height.
        setPullRefreshEnable(false);
        setPullLoadEnable(false);
    }

    private TextView hintRow(Context context, int gravity) {
        TextView row = new TextView(context);
        row.setGravity(gravity);
        row.setTextColor(Color.GRAY);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Height 0 hides the row until a pull stretches it; the rows live inside the list, so they
        // take AbsListView params.
        row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The hint rows are added once, before the adapter, so they wrap its rows.
        if (getHeaderViewsCount() == 0) {
            // The rows are added as not selectable and with no data; with them present ListView
            // wraps the adapter in a HeaderViewListAdapter, which refreshFromAdapter unwraps.
            addHeaderView(headerView, null, false);
        }
        if (getFooterViewsCount() == 0) {
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        headerView.setText(enable ? "下拉刷新" : "");
        // Resetting to zero height means a row disabled in the middle of a pull closes at once.
        setRowHeight(headerView, 0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footerView.setText(enable ? "上拉加载更多" : "");
        setRowHeight(footerView, 0);
    }

    private static void setRowHeight(TextView row, int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) row.getLayoutParams();
        // Negative heights clamp to 0, so pushing a row back past its start closes it.
        params.height = Math.max(0, height);
        row.setLayoutParams(params);
    }

    private static int rowHeight(TextView row) {
        return row.getLayoutParams().height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        // getAction is not masked, so only plain down and move have their own cases; every other
        // action, such as up or cancel, ends the pull in the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; e.g. raw Y going from 300 to 390 gives 90.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A header pull runs while the first position, which is the header row, is visible
                // and the row is already open or the finger moves down, so an open row can also be
                // pushed back; returning true keeps ListView from scrolling the list meanwhile.
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0
                        && (rowHeight(headerView) > 0 || deltaY > 0)) {
                    stretch(headerView, deltaY / OFFSET_RADIO, "松开刷新", "下拉刷新");
                    // Pins the list at its top so the growing header stays in view.
                    setSelection(0);
                    return true;
                }
                // getCount includes the header and footer, so this checks that the footer row is
                // on screen; the pull goes upward, hence the negated delta.
                if (pullLoadEnabled && getLastVisiblePosition() == getCount() - 1
                        && (rowHeight(footerView) > 0 || deltaY < 0)) {
                    stretch(footerView, -deltaY / OFFSET_RADIO, "松开加载", "上拉加载更多");
                    return true;
                }
                break;
            default:
                lastY = -1;
                boolean released = false;
                if (rowHeight(headerView) > 0) {
                    // Worked case: with a 100 px trigger, a 270 px drag opens the row to 150 px,
                    // so the release refreshes; at 80 px the row only springs back.
                    released = rowHeight(headerView) > triggerHeight;
                    springBack(headerView, true);
                }
                if (rowHeight(footerView) > 0) {
                    released |= rowHeight(footerView) > triggerHeight;
                    springBack(footerView, false);
                }
                if (released) {
                    refreshFromAdapter();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void stretch(TextView row, float delta, String readyText, String pullText) {
        // Adds the scaled delta to the current height; readyText shows once the new height passes
        // triggerHeight.
        int height = (int) (rowHeight(row) + delta);
        setRowHeight(row, height);
        row.setText(height > triggerHeight ? readyText : pullText);
    }

    private void springBack(TextView row, boolean header) {
        scrollingBackHeader = header;
        int height = rowHeight(row);
        // Animates the height from its current value down to 0; computeScroll reads each step, and
        // invalidate starts the frames.
        scroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
        row.setText(header ? "下拉刷新" : "上拉加载更多");
        invalidate();
    }

    /**
     * Redraws the rows from the adapter's data.
     */
    private void refreshFromAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            // A list with header or footer rows wraps its adapter, so the inner adapter is
            // fetched; only a BaseAdapter gets notified.
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void computeScroll() {
        // True while the spring-back runs; each frame sets the chosen row's height to the
        // scroller's current Y, and postInvalidate asks for the next frame.
        if (scroller.computeScrollOffset()) {
            setRowHeight(scrollingBackHeader ? headerView : footerView, scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
