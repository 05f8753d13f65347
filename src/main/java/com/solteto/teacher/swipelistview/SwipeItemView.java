package com.solteto.teacher.swipelistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 * A list row that slides left to uncover a delete button behind it. The row's own view goes in
 * with setContentView; the delete area has the id R.id.holder. A {@link CustomSwipeListView}
 * passes it the touches; the slide listener hears when it starts moving, opens or closes.
 */
public class SwipeItemView extends LinearLayout {

    /**
     * Told of the row's slide: {@link #SLIDE_STATUS_START_SCROLL} when a touch starts on it, then
     * {@link #SLIDE_STATUS_ON} (delete button showing) or {@link #SLIDE_STATUS_OFF}.
     */
    public interface OnSlideListener {
        int SLIDE_STATUS_OFF = 0;
        int SLIDE_STATUS_START_SCROLL = 1;
        int SLIDE_STATUS_ON = 2;

        void onSlide(View view, int status);
    }

    /**
     * This is the width of the delete area, for example 240px at density 3.
     */
    private static final int HOLDER_WIDTH_DP = 80;
    /** A drag counts as a slide when it is more than twice as wide as it is tall. */
    private static final int TAN = 2;

    private final Scroller scroller;
    private final FrameLayout contentHolder;
    private final int holderWidth;
    private OnSlideListener onSlideListener;
    private int lastX;
    private int lastY;

    public SwipeItemView(Context context) {
        this(context, null);
    }

    public SwipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        holderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HOLDER_WIDTH_DP,
                context.getResources().getDisplayMetrics());

        contentHolder = new FrameLayout(context);
        addView(contentHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout holder = new FrameLayout(context);
        holder.setId(R.id.holder);
        holder.setBackgroundColor(Color.parseColor("#ff3b30"));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delete.setGravity(Gravity.CENTER);
        holder.addView(delete, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(holder, new LayoutParams(holderWidth, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts the row's own view in front of the delete button.
     */
    public void setContentView(View view) {
        contentHolder.removeAllViews();
        contentHolder.addView(view);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content takes the full row width; the delete button lies beyond the right edge.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentHolder.getLayoutParams().width = width;
        // Children are measured across width + holderWidth so both fit, but the row reports only
        // width. For example, a 1080px row with a 240px holder lays out 1320px, and scrolling
        // right by up to 240 shows the button.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width + holderWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        setMeasuredDimension(width, getMeasuredHeight());
    }

    /**
     * Slides the row closed.
     */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    /**
     * Follows a touch that the list passed on: a sideways drag moves the row, and on release it
     * settles open if it was dragged over three quarters of the button, closed otherwise.
     */
    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running slide where it is, so the drag continues from the
                // current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (onSlideListener != null) {
                    onSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Mostly vertical moves are left to the list. With TAN 2, dx 10 and dy 6 is
                // skipped (10 < 12), while dx 13 and dy 6 slides.
                if (Math.abs(deltaX) < Math.abs(deltaY) * TAN) {
                    break;
                }
                // A leftward finger move gives a negative deltaX and a larger scroll. The clamp to
                // 0..holderWidth keeps the row from sliding right or past the button.
                int newScrollX = Math.max(0, Math.min(holderWidth, scrollX - deltaX));
                scrollTo(newScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row opens only past three quarters of the holder. With 240px, scrollX 181
                // opens and 180 closes.
                int target = scrollX - holderWidth * 0.75 > 0 ? holderWidth : 0;
                smoothScrollTo(target);
                if (onSlideListener != null) {
                    // The listener hears the target state at release, before the animation ends.
                    onSlideListener.onSlide(this, target == 0
                            ? OnSlideListener.SLIDE_STATUS_OFF : OnSlideListener.SLIDE_STATUS_ON);
                }
                break;
            default:
                break;
        }
        // These are updated on every event, skipped moves included, so each delta runs from the
        // latest point.
        lastX = x;
        lastY = y;
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // The slide takes 3 ms per pixel, so closing from 240px takes 720 ms.
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        // The redraw calls computeScroll, which moves the row along the scroller.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Redrawing continues until the scroller reports it is finished.
            postInvalidate();
        }
    }
}
