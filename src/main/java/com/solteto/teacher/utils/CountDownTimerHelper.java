/*
 * Counts a duration down in one-second steps on a daemon java.util.Timer and reports the remaining
 * milliseconds to the subclass's changeUI. Pausing cancels the timer but keeps duringTime, so
 * resuming restarts the ticking from the time that is left.
 */
package com.solteto.teacher.utils;

import java.util.Timer;
import java.util.TimerTask;

public abstract class CountDownTimerHelper {
	 
	 private Timer timer;
	 private CountTask countTask;
	 private int duringTime ;
	 
	 public CountDownTimerHelper(int timerDuring){
		 this.duringTime = timerDuring;
	 }
	
	 public void startCountTime(){
   	 if(countTask != null){
   		 countTask.cancel();
   	  }
		 if(null != timer){
			timer.cancel();
			timer = null; 
		}

		 timer = new Timer(true);
   	 countTask = new CountTask();
   	 // The first tick fires at once, so starting from 3000 reports 2000, 1000 and 0, and the
   	 // fourth run cancels the task.
   	 timer.schedule(countTask, 0, 1000);
	 }
	 
	 /**
	  *  暂停
	  */
	 public void pauseCountTime(){
		 if(countTask != null){
	    		countTask.cancel();
	    		countTask =null;
	    	  }
		 if(null != timer){
				timer.cancel();
				timer = null; 
			}
	 }
	 
	 /**
	  * 继续
	  */
	 public void goOnCountTime(){
		 startCountTime();
	 }
	 
	 /**
	  * 设置时长
	  * @param timerDuring
	  */
	 public void setTimerDuring(int timerDuring){
		 this.duringTime = timerDuring;
	 }
	 
	 class CountTask extends TimerTask{

		@Override
		public void run() {
			if(duringTime<1000){
				this.cancel();
			}else{
				duringTime =duringTime-1000;
				// This runs on the Timer's own thread, not on the Android main thread.
				changeUI(duringTime);
				System.gc();
			}
		}
		 
	 }
	
	 public abstract void changeUI(int duringTime);
	 
}
