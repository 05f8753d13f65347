/*
 * ResponseCallback whose success and failure handlers both ignore the response entirely.
 */
package com.solteto.teacher.api;

import android.content.Context;

final class NoOpCallback extends ResponseCallback{

	NoOpCallback(Context context) {
		super(context);
	}

	@Override
	public void onSuccess(String info) {
		
	}
	
	@Override
	public void onFailure(int statusCode) {}

}
