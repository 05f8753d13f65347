/*
 * Drives single-finger panning and two-finger zooming of the fragment's graffitiView on the job
 * detail page. The steps match CorrectTouchListener, except that there is no long press and an up
 * or cancel goes to handleTouchAt. All state lives in JobDetailsShowFragment fields: mode counts
 * fingers, and startY/spacing hold the last pointer x/y. oldSpacing and midX hold the scale and
 * finger spacing at pinch start. maxScale/startX hold the screen midpoint, and rotation/minScale
 * that midpoint converted by toX and toY.
 */
package com.solteto.teacher.job.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.solteto.teacher.job.activity.JobDetailsShowActivity;

/**
 * 图片的单指拖动和双指缩放
 */
class JobDetailsTouchListener implements View.OnTouchListener {
    JobDetailsShowFragment fragment;
    boolean justPinched = false;// 是否刚缩放完几个点,

    JobDetailsTouchListener(JobDetailsShowFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // When drawEnabled is false the event is left unconsumed for the view's own handling.
        if (!fragment.drawEnabled) {
            return false;
        }
        fragment.scale = fragment.graffitiView.getScale();
        // Masking with 255 removes the pointer index, so pointer down and up match for any finger.
        switch (event.getAction() & 255) {
            //手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                // downX/downY and timestamp keep the start of the gesture, while startY/spacing
                // move on with each pan step.
                fragment.mode = 1;
                fragment.startY = event.getX();
                fragment.spacing = event.getY();
                fragment.downX = fragment.startY;
                fragment.downY = fragment.spacing;
                fragment.timestamp = System.currentTimeMillis();
                break;
            //有非主点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once mode reaches 2, moves zoom instead of pan.
                fragment.mode = fragment.mode + 1;
                fragment.oldSpacing = fragment.graffitiView.getScale();
                fragment.midX = fragment.pointerDistance(event);
                fragment.maxScale = (event.getX(0) + event.getX(1)) / 2;
                fragment.startX = (event.getY(0) + event.getY(1)) / 2;
                fragment.rotation = fragment.graffitiView.toX(fragment.maxScale);
                fragment.minScale = fragment.graffitiView.toY(fragment.startX);
                // justPinched makes the first later single-finger move re-anchor without panning,
                // so travel during the pinch does not show as a jump.
                justPinched = true;
                break;
            //有非主点离开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                fragment.mode = fragment.mode - 1;
                break;
            // 主点离开
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting mode to 0 ends any pinch, and the release point goes to handleTouchAt
                // whether the gesture was a tap or a drag.
                fragment.mode = 0;
                fragment.handleTouchAt(event.getX(), event.getY());
                break;
            //手指在屏幕上移动，该事件会被多次触发
            case MotionEvent.ACTION_MOVE:
                if (fragment.mode < 2) {
                    if (justPinched) {
                        justPinched = false;
                        fragment.startY = event.getX();
                        fragment.spacing = event.getY();
                        break;
                    }

                    //单点操作BaseView滑动
                    float transX = event.getX() - fragment.startY;
                    float transY = event.getY() - fragment.spacing;
                    float oldTransX = fragment.graffitiView.getTransX();
                    float newTransX = transX + oldTransX;
                    float oldTransY = fragment.graffitiView.getTransY();
                    float newTransY = transY + oldTransY;
                    fragment.graffitiView.setTrans(newTransX, newTransY);
                    fragment.startY = event.getX();
                    fragment.spacing = event.getY();
                    // The activity must be a JobDetailsShowActivity, or this cast throws on the
                    // first move.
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
                    //多点触控操作BaseView缩放
                    if (fragment.viewPager == null) {
                        fragment.viewPager = ((JobDetailsShowActivity) fragment.getActivity()).viewPager;
                    }
                    fragment.viewPager.setLocked(true);
                    fragment.midY = fragment.pointerDistance(event);
                    // lastIndex is the smallest spacing change that zooms; the scale is oldSpacing
                    // × midY / midX, e.g. 2.0 × 150 / 300 = 1.0, clamped to 0.25–3.5.
                    if (Math.abs(fragment.midY - fragment.midX) >= fragment.lastIndex) {
                        fragment.scale = fragment.oldSpacing * (fragment.midY / fragment.midX);
                        if (fragment.scale > 3.5F) {
                            fragment.scale = 3.5F;
                        }
                        if (fragment.scale < 0.25F) {
                            fragment.scale = 0.25F;
                        }
                        fragment.graffitiView.setScale(fragment.scale);
                        // The midpoint and its converted coordinates are the values saved at pinch
                        // start.
                        float cx = fragment.graffitiView.toTransX(fragment.maxScale, fragment.rotation);
                        float cy = fragment.graffitiView.toTransY(fragment.startX, fragment.minScale);
                        fragment.graffitiView.setTrans(cx, cy);
                    }
                }
                break;
        }

        // Consumed whenever drawEnabled is true, so the view's own onTouchEvent does not run.
        return true;
    }
}
