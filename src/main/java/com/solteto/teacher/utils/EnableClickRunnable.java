/*
 * Makes the held view clickable again when run; ViewUtils.disabledView posts it after a delay.
 */
package com.solteto.teacher.utils;

import android.view.View;

final class EnableClickRunnable implements Runnable {
	final View view;
	EnableClickRunnable(View view){
		this.view = view;
	}
	@Override
	public void run() {
		view.setClickable(true);
	}
	 
 }
