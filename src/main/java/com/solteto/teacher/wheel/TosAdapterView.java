/*
 * Lays out every adapter item as a row of the same height in one tall column, and turns the wheel
 * by changing the view's own scroll Y. A scroll of i row heights puts row i between the two lines
 * drawn in dispatchDraw. While dragging, touch moves that scroll directly; on release either a
 * Scroller fling, whose end is moved onto a row, or a short snap brings it to a row, and
 * computeScroll plays both back. selectItem is the one place that changes selectedPosition and
 * calls the listener, and it only does so on a change. An AdapterObserver rebuilds all rows when
 * the data changes and keeps the old index, clamped to the new count.
 */
package com.solteto.teacher.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

/**
 * A vertical wheel picker over an adapter: every item of the adapter is a child view, child i
 * showing item i, stacked in rows; the row in the middle (between the two lines) is the selected
 * one. Dragging turns the wheel, a fling spins it, and it always comes to rest on a row; the
 * item-selected listener is told when the selected row changes.
 */
public class TosAdapterView<T extends Adapter> extends ViewGroup {

    /**
     * Told when a wheel comes to rest on another item.
     */
    public interface OnItemSelectedListener {
        /**
         * Receives the child view of the new row and the adapter's id for that position.
         */
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    /**
     * Rows the measured height asks for: five row heights plus padding.
     */
    private static final int VISIBLE_ROWS = 5;
    /**
     * Milliseconds the snap to the nearest row takes.
     */
    private static final int SNAP_DURATION = 300;

    private T adapter;
    /**
     * Registered on the adapter that is set and removed from the old one, so only the current
     * adapter's changes rebuild the rows.
     */
    private final DataSetObserver observer = new AdapterObserver(this);
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * -1 until an item is selected; reset to -1 before a rebuild so the next selection reaches the
     * listener.
     */
    private int selectedPosition = -1;
    /**
     * Height of the tallest child, at least 1, set in onMeasure; 0 before the first measure.
     */
    private int itemHeight;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    /**
     * True from a touch that starts or takes over a drag until its release; it also stops onLayout
     * from moving the scroll during a drag.
     */
    private boolean dragging;
    /**
     * Pixels a finger must move before onInterceptTouchEvent takes a drag from a child.
     */
    private final int touchSlop;
    /**
     * Velocities in pixels per second; below the minimum a release only snaps, and a faster fling
     * is capped at the maximum.
     */
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint();

    public TosAdapterView(Context context) {
        this(context, null);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#dddddd"));
        // Lines are one density unit thick but never thinner than 1 px.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setWillNotDraw(false);
    }

    public void setAdapter(T adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Reset so that selectItem(0) below counts as a change and the listener hears of the first
        // item; with no items setSelection returns early and -1 remains.
        selectedPosition = -1;
        rebuildChildren();
        setSelection(0);
    }

    public T getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public View getSelectedView() {
        // Child index equals adapter position, so the selected child is read by index; null when
        // nothing is selected.
        return selectedPosition >= 0 && selectedPosition < getChildCount() ? getChildAt(selectedPosition) : null;
    }

    /**
     * Turns the wheel to the item at position at once.
     */
    public void setSelection(int position) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Out-of-range positions clamp to the first or last item, e.g. 12 with 10 items becomes 9.
        position = Math.max(0, Math.min(position, count - 1));
        // Stops any fling or snap, so it cannot carry the wheel off the new row.
        scroller.forceFinished(true);
        // Before the first measure itemHeight is 0 and this scrolls to 0; onLayout later moves the
        // scroll to the selected row.
        scrollTo(0, position * itemHeight);
        selectItem(position);
    }

    /**
     * Makes one child per adapter item, child i for item i.
     */
    void rebuildChildren() {
        // Every child is dropped and made anew from the adapter with no convertView, one child per
        // item; the InLayout calls skip a layout request per child, and a single request follows
        // the loop.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without layout params get full width and their own height.
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, i, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    private void selectItem(int position) {
        // A repeat of the current position calls nothing, so the listener hears only real changes.
        if (position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        if (onItemSelectedListener == null) {
            return;
        }
        if (position < 0 || adapter == null) {
            onItemSelectedListener.onNothingSelected(this);
        } else {
            onItemSelectedListener.onItemSelected(this, getChildAt(position), position, adapter.getItemId(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children get the inner width exactly, unless the parent leaves the width open, and an
        // open height so each reports its natural height.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int tallest = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tallest = Math.max(tallest, child.getMeasuredHeight());
            widest = Math.max(widest, child.getMeasuredWidth());
        }
        // The floor of 1 keeps the divisions by itemHeight in snapToRow and onTouchEvent from
        // dividing by zero when no child has height.
        itemHeight = Math.max(tallest, 1);
        // E.g. 40 px rows with 10 px padding above and below ask for 5 × 40 + 20 = 220 px;
        // resolveSize then fits this to the parent's spec.
        int wantedHeight = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row i is placed so that scrolling to i * itemHeight brings it to the middle.
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
        // Worked case: a 200 px inner height with 40 px rows puts row 0 at 80 to 120 and row 3 at
        // 200 to 240; a scroll of 3 × 40 = 120 brings row 3 to 80 to 120, the middle band.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int rowTop = top + i * itemHeight;
            child.layout(getPaddingLeft(), rowTop, getWidth() - getPaddingRight(), rowTop + itemHeight);
        }
        // Reapplies the selected row's scroll after layout, e.g. after setSelection ran before
        // itemHeight was known; skipped while dragging or animating so the wheel is not moved out
        // from under them.
        if (selectedPosition >= 0 && !dragging && scroller.isFinished()) {
            scrollTo(0, selectedPosition * itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Offset by the scroll so the two lines stay fixed on screen, one row height apart around
        // the middle, while the rows move beneath them.
        float middle = getScrollY() + getHeight() / 2f;
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, linePaint);
    }

    private int maxScroll() {
        // Scroll that centres the last row: e.g. 10 rows of 40 px give 360; 0 for one row or none.
        return Math.max(0, (getChildCount() - 1) * itemHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // A touch landing while a fling or snap still runs is taken at once, so it stops
                // the wheel.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Past the touch slop the wheel takes the gesture from the child; lastY restarts
                // here, so the first drag step does not jump by the slop.
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no rows, touches are left to other views.
        if (getChildCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = ev.getY();
                dragging = true;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking the vertical drag over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Moving the finger down lowers the scroll and brings earlier rows to the middle;
                // e.g. scroll 120 with the finger going from 300 to 310 gives 110.
                int scrollY = (int) (getScrollY() + lastY - y);
                lastY = y;
                // Clamped to 0 through maxScroll(), so the wheel stops at the first and last rows.
                scrollTo(0, Math.max(0, Math.min(maxScroll(), scrollY)));
                break;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The fling is made to end on a row, which is selected at once.
                    scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
                    // The velocity is negated because a downward finger lowers the scroll. Worked
                    // case: 40 px rows and a fling ending at 230 give 5.75, rounded to row 6, so
                    // the end moves to 240 and row 6 is selected before the animation plays.
                    int target = Math.round(scroller.getFinalY() / (float) itemHeight);
                    target = Math.max(0, Math.min(target, getChildCount() - 1));
                    scroller.setFinalY(target * itemHeight);
                    selectItem(target);
                    invalidate();
                } else {
                    snapToRow();
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToRow();
                endTouch();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The tracker is recycled after each gesture; onTouchEvent obtains a new one on the next
     * event.
     */
    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scrolls to the nearest row and selects it.
     */
    private void snapToRow() {
        // Worked case: scroll 95 with 40 px rows gives 2.375, rounded to row 2; dy = 80 − 95 =
        // −15, so a 300 ms snap moves 15 px up. The row is selected at once, before the snap ends.
        int target = Math.round(getScrollY() / (float) itemHeight);
        target = Math.max(0, Math.min(target, getChildCount() - 1));
        int dy = target * itemHeight - getScrollY();
        if (dy != 0) {
            scroller.startScroll(0, getScrollY(), 0, dy, SNAP_DURATION);
            invalidate();
        }
        selectItem(target);
    }

    @Override
    public void computeScroll() {
        // Plays back both flings and snaps, one scroll step per frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Rebuilds the rows when the adapter's data changes.
     */
    static class AdapterObserver extends DataSetObserver {
        final TosAdapterView<?> view;

        AdapterObserver(TosAdapterView<?> view) {
            this.view = view;
        }

        @Override
        public void onChanged() {
            int selected = view.getSelectedItemPosition();
            // Reset so the rebuilt rows report their selection even when the index is unchanged.
            view.selectedPosition = -1;
            view.rebuildChildren();
            // The old index is kept and clamped to the new data: 7 with 5 items left becomes 4,
            // and nothing selected becomes 0.
            view.setSelection(Math.max(selected, 0));
        }

        @Override
        public void onInvalidated() {
            // Handled as a change: the rows are rebuilt from whatever the adapter now reports.
            onChanged();
        }
    }
}
