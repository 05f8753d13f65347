/*
 * Lets a text view be dragged by touch while still treating a short tap as a click. Each move lays
 * the view out again, shifted by the finger's offset from the point where it was grabbed, and
 * records the new bounds in layoutBounds. On release, a total screen movement under 10 pixels on
 * both axes calls the registered ClickListener.
 */
package com.solteto.teacher.commom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class DTextView extends TextView {
    /**
     * The grab point, in view-local coordinates.
     */
    private int downX = 0, downY = 0;
    // 布局边界：左、上、右、下
    private int[] layoutBounds = new int[4];
    private ClickListener clickListener;
    /**
     * Screen coordinates at the press, used for the click test because local coordinates shift as
     * the view moves.
     */
    private float downRawX;
    private float downRawY;

    /**
     * Returns the live bounds array, in left, top, right, bottom order, updated on every move.
     */
    public int[] getCurrentLayout() {
        return layoutBounds;
    }

    public DTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface ClickListener {
        void onClick();
    }

    public void setOnMyClickListenser(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventaction = event.getAction();
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (eventaction) {
            case MotionEvent.ACTION_DOWN: // 按下
                downX = X;
                downY = Y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                int movedX = X - downX;
                int movedY = Y - downY;
                // 当前位置
                int l = getLeft();
                int t = getTop();
                if (movedX != 0 || movedY != 0) {
                    // 根据移动后的位置进行重新布局
                    layout(l + movedX, t + movedY, l + movedX + getWidth(), t
                            + movedY + getHeight());
                }
                layoutBounds[0] = l + movedX;
                layoutBounds[1] = t + movedY;
                layoutBounds[2] = l + movedX + getWidth();
                layoutBounds[3] = t + movedY + getHeight();
                // X - movedX equals the old downX, so the grab point stays fixed. Because the view
                // has moved under the finger, the next event's local X is measured from that same
                // point again.
                downX = X - movedX;
                downY = Y - movedY;
                break;
            case MotionEvent.ACTION_UP: // 离开
                float getRawX = event.getRawX() - downRawX;
                float getRawY = event.getRawY() - downRawY;
                if (clickListener != null &&//设置点击监听且移动距离小于10视为点击事件
                        Math.abs(getRawX) < 10.0f && Math.abs(getRawY) < 10.0f) {
                    clickListener.onClick();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so this view keeps the whole gesture.
        return true;

    }
}
