/*
 * Static helpers that turn counts of seconds or milliseconds into zero-padded mm:ss text and
 * format dates with fixed SimpleDateFormat patterns.
 */
package com.solteto.teacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {

	
	
	 public static String convertMilliSecondToMinute2(int milliSecond) {
		  int minute = 0, second = 0;
		  // Minutes are not wrapped at an hour: 125000 ms gives 2 and 5, so "02:05", while 3900000
		  // ms gives "65:00".
		  minute = milliSecond / (60 * 1000);
		  second = (milliSecond - (minute * 60 * 1000))/1000;
		  return getNum(minute) + ":" + getNum(second) ;
		 }
	 
	 public static String convertSecondToMinute2(int secondTime){
		 int minute = 0,second=0;
		 minute = secondTime/60;
		 second=secondTime-minute*60;
		 return getNum(minute) + ":" + getNum(second) ;
	 }
	 
	 public static String getNum(int num){
	  // Values below 10 get one leading zero, so 7 becomes "07".
	  return num >= 10 ? num + "" : "0" + num ;
	  
	 }
	 
	 public static String formatTime() {
			Date curDate = new Date();
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			return sdf.format(curDate).toString();
		}
	 public static String formatSetTime(Date date) {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss"); 
			return sdf.format(date);
		}
	 
	 public static String formatShortTime(Date date) {
			SimpleDateFormat sdf=new SimpleDateFormat("yy/MM"); 
			return sdf.format(date);
		}
	 public static String formatSetTime(String time) {
		   SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm"); // 格式化的时间格式
		   Date date = null;
		   try {
			    // parse reads only as much text as the pattern covers, so trailing seconds are
			    // ignored and are lost in the reformat below; text that cannot be parsed is
			    // returned unchanged.
			    date = sf.parse(time); // String -> Date
		   } catch (ParseException e) {
			   e.printStackTrace();
		 }
		  return date != null ? sf.format(date) : time; // Date -> String
		 }
}
