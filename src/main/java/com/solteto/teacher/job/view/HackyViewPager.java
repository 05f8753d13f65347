/*
 * A ViewPager that starts locked and pages by touch only once unlocked. locked gates both
 * interception and touch handling. scanEnabled decides whether setLocked may change the lock at
 * all.
 */
package com.solteto.teacher.job.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可锁定滑动的ViewPager，忽略拦截触摸事件时抛出的IllegalArgumentException
 */
public class HackyViewPager extends ViewPager {
	
	private boolean scanEnabled = true;//是否允许滑动
    //设置标识控制是否ScanScroll
    private boolean locked = true;
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean r = false;
        //仅当locked为false时才交给父类处理
        if (!locked) {
        	try {
                r = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean r = false;
        //同上
        if (!locked) {
            r =super.onTouchEvent(event);
        }
        return r;
    }

    public void toggleLock() {
        locked = !locked;
    }

    public void setLocked(boolean isLocked) {
    	//当滑动不能运行时，调用该函数不会改变locked值
    	if (scanEnabled) {
    		 locked = isLocked;
		}
    }

    public boolean isLocked() {
        return locked;
    }

	/**
	 * Sets both flags together. For example, setScanScroll(false) locks the pager and turns later
	 * setLocked calls into no-ops until scanning is enabled again.
	 */
	public void setScanScroll(boolean scan) {
		//当locked取相反值，当scan为false，locked为true,当scan为true，locked为false
		locked = !scan;
		scanEnabled = scan;
	}
	
}
