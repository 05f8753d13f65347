/*
 * Turns the pager into a vertical pager that lays out and scrolls its children itself; neither
 * ViewPager's layout nor its touch handling runs. Each child is measured to the container's full
 * size and stacked below the previous one. A drag scrolls by the finger's vertical movement. On
 * release, a Scroller animation runs to a page boundary, and computeScroll applies it step by
 * step.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

public class DirectionalViewPager extends ViewPager {
    private Context context;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastTouchY;

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child i occupies the band from i times the height to (i+1) times the height, so page i
        // begins at scroll offset i * height.
        int childTop = 0;
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            getChildAt(i).layout(0, childTop, r - l, childTop + (b - t));
            childTop += b - t;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screen_width = MeasureSpec.getSize(widthMeasureSpec);
        int screen_height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            // The sizes are passed as exact measure specs, built with
            // MeasureSpec.makeMeasureSpec.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(screen_width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(screen_height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(screen_width, screen_height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new press stops any running snap animation, so the drag continues from where
                // the content currently is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = (int) currentY;
                Log.d("montion", getScrollY() + "");
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and scrolls toward later pages.
                int dy = (int) (lastTouchY - currentY);
                scrollBy(0, dy);
                invalidate();
                lastTouchY = (int) currentY;
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // When released above the top, a scroll animation runs from the current position back to 0.
                if (getScrollY() < 0) {//到头弹回
                    scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                } else {
                    // Beyond the last page's top, the animation returns to the last child's top.
                    if (getScrollY() > (getHeight() * (getChildCount() - 1))) {//超过最后一页
                        View view = getChildAt(getChildCount() - 1);
                        scroller.startScroll(0, getScrollY(), 0, view.getTop() - getScrollY());
                    } else {
                        // Otherwise the release snaps to the page whose top is at or before the
                        // offset, or to the next page once more than a third of a page has been
                        // passed. With height 900, an offset of 1000 leaves 100, which is not
                        // above 300, so it returns to 900. An offset of 1250 leaves 350 and moves
                        // on to 1800.
                        int temp = getScrollY() / getHeight();
                        if (getScrollY() % getHeight() > getHeight() / 3) {//下一页
                            temp++;
                            View view = getChildAt(temp);
                            scroller.startScroll(0, getScrollY(), 0, view.getTop() - getScrollY());
                        } else {//恢复
                            View view = getChildAt(temp);
                            scroller.startScroll(0, getScrollY(), 0, view.getTop() - getScrollY());
                        }
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the Scroller is running, each call moves to its current Y. The invalidate after
        // starting the animation triggers the redraws that call this method.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
        }
    }
}
