/*
 * Turns raw touches on the correction page into panning and pinch-zoom of the fragment's
 * graffitiView, and into tap and long-press handling. All gesture state lives in
 * UpdateCorrectFragment fields. A down records the start point and time and calls startLongPress.
 * A second finger records the scale, finger spacing and midpoint. Moves then either pan by the
 * finger delta or rescale from that baseline, and an up or cancel removes the pending long press
 * and passes the point to handleTap. While panning, the host activity's viewPager is locked or
 * unlocked, so a drag the image does not take can page instead.
 */
package com.solteto.teacher.job.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.solteto.teacher.job.activity.JobDetailsShowActivity;

class CorrectTouchListener implements View.OnTouchListener {
    UpdateCorrectFragment fragment;
    /**
     * Set when a second finger lands; the next single-finger move only resets upX/upY, so the
     * distance the remaining finger travelled during the pinch is not applied as a pan.
     */
    boolean justPinched = false;// 是否刚缩放完几个点,

    CorrectTouchListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the view's own touch handling runs
        // instead.
        if (!fragment.needsRedraw) {
            return false;
        }
        // zoom mirrors the view's scale before each event; only a pinch move below changes it.
        fragment.zoom = fragment.graffitiView.getScale();
        // Masking with 0xff strips the pointer index bits, so ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP match for any finger.
        switch (event.getAction() & 0xff) {
            case MotionEvent.ACTION_DOWN:
                // A fresh gesture resets the finger count to 1 and clears longPressTriggered;
                // upX/upY is the moving reference for panning, and downX/downY the fixed start.
                fragment.pointerCount = 1;
                fragment.longPressTriggered = false;
                fragment.upX = event.getX();
                fragment.upY = event.getY();
                fragment.downX = fragment.upX;
                fragment.downY = fragment.upY;
                fragment.downTime = System.currentTimeMillis();
                fragment.startLongPress(fragment.downX, fragment.downY, event.getX(), event.getX());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                fragment.pointerCount = fragment.pointerCount + 1;
                // Pinch baseline: touchOffsetX takes the view's scale and touchOffsetY the finger
                // spacing; pinchStartDistance/pinchEndDistance take the screen midpoint, and
                // scrollY/pinchScale that midpoint converted by toX and toY.
                fragment.touchOffsetX = fragment.graffitiView.getScale();
                fragment.touchOffsetY = fragment.pointerDistance(event);
                fragment.pinchStartDistance = (event.getX(0) + event.getX(1)) / 2;
                fragment.pinchEndDistance = (event.getY(0) + event.getY(1)) / 2;
                fragment.scrollY = fragment.graffitiView.toX(fragment.pinchStartDistance);
                fragment.pinchScale = fragment.graffitiView.toY(fragment.pinchEndDistance);
                justPinched = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting an extra finger only lowers the count; justPinched stays set, so the
                // next single-finger move re-anchors instead of jumping.
                fragment.pointerCount = fragment.pointerCount - 1;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The pending long-press runnable is removed before handleTap, so a gesture that
                // ends is not also reported later as a long press.
                if (fragment.longPressTask != null) {
                    fragment.handler.removeCallbacks(fragment.longPressTask);
                }
                fragment.pointerCount = 0;
                fragment.handleTap(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Fewer than two fingers pans: the delta since the previous event is added to the
                // translation, e.g. a move from x 100 to 112 shifts transX by 12.
                if (fragment.pointerCount < 2) {
                    if (justPinched) {
                        justPinched = false;
                        fragment.upX = event.getX();
                        fragment.upY = event.getY();
                        break;
                    }

                    //单点操作BaseView滑动
                    float transX = event.getX() - fragment.upX;
                    float transY = event.getY() - fragment.upY;
                    float oldTransX = fragment.graffitiView.getTransX();
                    float newTransX = transX + oldTransX;
                    float oldTransY = fragment.graffitiView.getTransY();
                    float newTransY = transY + oldTransY;
                    fragment.graffitiView.setTrans(newTransX, newTransY);
                    fragment.upX = event.getX();
                    fragment.upY = event.getY();
                    // The pager is fetched lazily from the activity, which must be a
                    // JobDetailsShowActivity or the cast throws.
                    if (fragment.viewPager == null) {
                        fragment.viewPager = ((JobDetailsShowActivity) fragment.getActivity()).viewPager;
                    }
                    //当图片偏移量变化的时候，需要锁住viewpager滑动事件
                    if (Math.abs(transX) > 0 && Math.abs(fragment.graffitiView.getTransX() - oldTransX) < 1) {
                        fragment.viewPager.setLocked(false);
                    } else {
                        fragment.viewPager.setLocked(true);
                    }
                } else {
                    // A second finger moving cancels any pending long press.
                    if (fragment.longPressTask != null) {
                        fragment.handler.removeCallbacks(fragment.longPressTask);
                    }
                    //多点触控操作BaseView缩放
                    if (fragment.viewPager == null) {
                        fragment.viewPager = ((JobDetailsShowActivity) fragment.getActivity()).viewPager;
                    }
                    fragment.viewPager.setLocked(true);
                    fragment.scrollX = fragment.pointerDistance(event);
                    // Spacing changes smaller than touchSlop are ignored; otherwise the scale is
                    // the start scale × current spacing / start spacing, e.g. 1.0 × 300 / 200 =
                    // 1.5, clamped to 0.25–3.5.
                    if (Math.abs(fragment.scrollX - fragment.touchOffsetY) >= fragment.touchSlop) {
                        fragment.zoom = fragment.touchOffsetX * (fragment.scrollX / fragment.touchOffsetY);
                        if (fragment.zoom > 3.5F) {
                            fragment.zoom = 3.5F;
                        }
                        if (fragment.zoom < 0.25F) {
                            fragment.zoom = 0.25F;
                        }
                        fragment.graffitiView.setScale(fragment.zoom);
                        // The translation is recomputed from the midpoint values saved when the
                        // second finger landed; they are not refreshed while the fingers move.
                        float cx = fragment.graffitiView.toTransX(fragment.pinchStartDistance, fragment.scrollY);
                        float cy = fragment.graffitiView.toTransY(fragment.pinchEndDistance, fragment.pinchScale);
                        fragment.graffitiView.setTrans(cx, cy);
                    }
                }
                break;
        }

        // Every event that passes the needsRedraw check is consumed, so the view's own
        // onTouchEvent does not run.
        return true;
    }
}
