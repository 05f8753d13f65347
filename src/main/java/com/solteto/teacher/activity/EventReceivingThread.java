/*
 * Thread that calls notifyForRecevingEvents on the app instance, off the calling thread, once
 * started.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.applib.core.AppInstance;

class EventReceivingThread extends Thread {

	final MainActivity.ConnectionListener owner;

	EventReceivingThread(MainActivity.ConnectionListener connectionListener) {
		this.owner = connectionListener;
	}

	public void run() {
		AppInstance.getInstance()
				.notifyForRecevingEvents();
	}
}
