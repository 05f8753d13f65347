/*
 * A ViewPager whose touch paging can be switched off through setScanScroll. The flag only gates
 * onTouchEvent, so paging done in code through scrollTo still reaches the parent class.
 */
package com.solteto.teacher.commom.monthcalendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止触摸滑动的ViewPager
 */
public class MyViewPager extends ViewPager{
	//是否可滑动
	private boolean scanScroll = true;
	
	public MyViewPager(Context context) {
		super(context);
	}
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**========================================
	* @fun setScanScroll
	* @brief 设置是否可滑动
	===========================================*/
	public void setScanScroll(boolean isTouch){
		this.scanScroll = isTouch;
	}
	/**========================================
	* @fun getScanScroll
	* @brief 获取判定值，判定是否可滑动
	* @return
	===========================================*/
	public boolean getScanScroll(){
		return scanScroll;
	}
	@Override
	public void scrollTo(int x, int y) {
		if(true == scanScroll){
		}
		super.scrollTo(x, y);
	}
	/**
	 * 拦截触摸事件---》包含滑动事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the event without passing it on, so the pager never starts a
		// drag while the flag is false.
		if(false == scanScroll){
			return true;
		}else{
			return super.onTouchEvent(event);
		}
	}
}
