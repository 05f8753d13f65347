package com.solteto.teacher.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView of {@link SwipeItemView} rows: each touch is passed to the row under the finger, so
 * rows can be slid open sideways while the list still scrolls up and down.
 */
public class CustomSwipeListView extends ListView {

    /** The row the last touch went to. */
    public static SwipeItemView currentItemView;

    public CustomSwipeListView(Context context) {
        super(context);
    }

    public CustomSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The target row is picked only on ACTION_DOWN. Later moves go to that row even after the
        // finger leaves it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            currentItemView = null;
            if (position != INVALID_POSITION) {
                // getChildAt counts only visible children. For example, adapter position 12 with
                // position 10 first on screen is child 2.
                View row = getChildAt(position - getFirstVisiblePosition());
                if (row instanceof SwipeItemView) {
                    currentItemView = (SwipeItemView) row;
                }
            }
        }
        if (currentItemView != null) {
            currentItemView.onRequireTouchEvent(event);
        }
        // The list still gets every event, so vertical scrolling works alongside the row's slide.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The field is static and shared by all lists. It is cleared only when the row belongs to
        // this list, so a detached row is not held.
        if (currentItemView != null && currentItemView.getParent() == this) {
            currentItemView = null;
        }
        super.onDetachedFromWindow();
    }
}
