/*
 * Static helpers that format Date values and millisecond timestamps with fixed or caller-given
 * SimpleDateFormat patterns, parse strings back into Date or long values, and shift dates with
 * Calendar arithmetic to week, month and year boundaries. Each call builds its own
 * SimpleDateFormat and Calendar, so no formatter state is shared between calls. Most converters
 * catch exceptions and return a fallback value instead: an empty string, null, 0 or -1, depending
 * on the method. Callers must therefore check for that value rather than catch. Apart from
 * constant patterns and weekday labels, the class keeps no state.
 */
package com.solteto.teacher.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class DateUtils {

    /**
     * These are reusable patterns for the helpers that take a pattern, such as dateToStringCus and
     * StrTimeToDate. EE renders the weekday name in the default locale.
     */
    public final static String dateTimeCnPattern = "yyyy年MM月dd日 HH:mm";
    public final static String shortDatePattern = "MM/dd";
    public final static String fullDateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public final static String monthDayTimePattern = "MM月dd日 HH:mm:ss";
    public final static String monthDayTimeDashPattern = "MM-dd HH:mm:ss";
    public final static String monthDayCnPattern = "MM月dd日";
    public final static String dateWeekTimePattern = "yyyy年MM月dd日 EE  HH:mm ";

    public DateUtils() {

    }

    /**
     * Single-character weekday labels with Sunday at index 0, so a getWeekDayNum result indexes
     * this array directly; for example, a Monday gives 1 and "一".
     */
    public static final String[] weekdaysSunFirst = {
            "日", "一", "二", "三", "四", "五", "六"
    };
    /**
     * Same labels with Monday at index 0 and Sunday at index 6, so a getWeekDayNum result must be
     * shifted before indexing this array.
     */
    public static final String[] weekdaysMonFirst = {
            "一", "二", "三", "四", "五", "六", "日"
    };

    /**
     * 取得当前系统时间,格式:yyyy年MM月dd日HH时mm分ss秒sss
     *
     * @return 当前时间
     */
    public static String getNowTime() {
        // If creating or applying the formatter throws, callers get this empty string;
        // dateToString and the similar converters below use the same fallback.
        String dateTime = "";
        try {
            Date nowTime = new Date();
            dateTime = new SimpleDateFormat(
                    "yyyy年MM月dd日HH时mm分ss秒sss").format(nowTime);
        } catch (Exception e) {
        }
        return dateTime;
    }
    /**
     * 取得当前系统时间,格式:MM/dd HH:mm
     *
     * @return 当前时间
     */
    public static String getNowTime2() {
        String dateTime = "";
        try {
            Date nowTime = new Date();
            dateTime = new SimpleDateFormat("MM/dd HH:mm").format(nowTime);
        } catch (Exception e) {
        }
        return dateTime;
    }

    /**
     * 取得当前系统日期,格式:yyyy年MM月dd日
     *
     * @return 当前日期
     */
    public static String getNowDate() {
        String dateTime = "";
        try {
            Date nowTime = new Date();
            dateTime = new SimpleDateFormat("yyyy年MM月dd日").format(nowTime);
        } catch (Exception e) {
        }
        return dateTime;
    }
    /**
     * 获得屏幕宽度  公共的
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Width is in physical pixels from the display metrics of the context's resources, not in
        // density-independent units.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 返回从今天起到三个月后的日期序列
     *
     * @return 形如 [07月05日 周一, 07月06日 周二, 07月07日 周三, ...]
     */
    public static List<String> findDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");

        List<String> mDate = new ArrayList<String>();
        // Labels are indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday as 1 through
        // Saturday as 7.
        String[] mWeek = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};//这是中国人的计算方式
        String[] mDigitsWeek = new String[]{"0", "1", "2", "3", "4", "5", "6"};//这是中国人的计算方式
        Calendar mCalendarStart = Calendar.getInstance();
        mCalendarStart.setTime(new Date());

        Calendar mCalendarEnd = Calendar.getInstance();
        mCalendarEnd.setTime(new Date());
        // The end point is the current moment three months ahead. Calendar clamps the day, so from
        // 31 May the end lands on 31 August, but from 30 November it lands on 28 or 29 February.
        mCalendarEnd.add(Calendar.MONTH, +3);
        String mWeek2 = mWeek[mCalendarStart.get(Calendar.DAY_OF_WEEK) - 1];

        // Today is added before the loop, so the list always has at least one entry.
        mDate.add(sdf.format(mCalendarStart.getTime()).trim() + " " + mWeek2);
        // Each pass advances one day and appends it. The loop stops once the start calendar is no
        // longer before the end, so the last entry is the first day that reaches or passes the end
        // point.
        while (mCalendarEnd.after(mCalendarStart)) {
            mCalendarStart.add(Calendar.DATE, 1);
            String mWeek3 = mWeek[mCalendarStart.get(Calendar.DAY_OF_WEEK) - 1];
            mDate.add(sdf.format(mCalendarStart.getTime()) + " " + mWeek3);
        }
        // Logs the whole list through LogUtils.e on every call.
        LogUtils.e("ykl", "日期序列："+mDate.toString());
        return mDate;

    }
    /**
     * 日期转换成字符串,格式:yyyy年MM月dd日HH时mm分ss秒
     *
     * @param date
     * @return
     */
    public static String dateToString(Date date) {
        String dateTime = "";
        try {
            dateTime = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒")
                    .format(date);
        } catch (Exception e) {
        }
        return dateTime;
    }
    /**
     * 日期转换成字符串（自定义格式）
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String dateToStringCus(Date date,String pattern) {
        String dateTime = "";
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which is caught and yields the empty string.
            dateTime = new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
        }
        return dateTime;
    }

    /**
     * 日期转换成字符串(精确到分钟)
     *
     * @param date
     * @return
     */
    public static String dateToCode(Date date) {
        String dateTime = "";
        try {
            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (Exception e) {

        }
        return dateTime;
    }

    /**
     * 日期转换成字符串
     *
     * @param date
     * @return
     */
    public static String dateToAllCode(Date date) {
        String dateTime = "";
        try {
            // This pattern matches strToDate and getStrToLong(String), so the output round-trips
            // through them to the second.
            dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        } catch (Exception e) {

        }
        return dateTime;
    }

    /**
     * 日期转换成字符串
     *
     * @param date
     * @return
     */
    public static String dateToTimeCode(Date date) {
        String dateTime = "";
        try {
            dateTime = new SimpleDateFormat("HH:mm:ss").format(date);
        } catch (Exception e) {

        }
        return dateTime;
    }

    /**
     * 日期转换成字符转(只有年月日)
     *
     * @param date
     * @return
     */
    public static String dateToShortString(Date date) {
        String dateTime = "";
        try {
            dateTime = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        } catch (Exception e) {

        }
        return dateTime;
    }

    /**
     * 日期转换成字符转(只有年月日)
     *
     * @param date
     * @return
     */
    public static String dateToShortCode(Date date) {
        String dateTime = "";
        try {
            dateTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {

        }
        return dateTime;
    }

    /**
     * 切割日期转换成字符转(年、月、日)
     *
     * @param date
     * @return
     */
    public static String[] SplitDate(Date date) {
        // dateToShortCode yields yyyy-MM-dd, so splitting on "-" fills year, month and day in
        // order; for example, "2024-03-09" gives ["2024","03","09"]. If it returned an empty
        // string, all three entries stay null.
        String dateTime = dateToShortCode(date);
        String[] temp = new String[3];
        int i = 0;
        StringTokenizer st = new StringTokenizer(dateTime, "-");
        while (st.hasMoreTokens()) {
            temp[i] = st.nextToken();
            i++;
        }
        return temp;
    }

    /**
     * 字符串转换成日期(年月日，时分秒)
     *
     * @param str
     * @return
     */
    public static Date strToDate(String str) {
        Date date = null;
        try {
            // When the text does not match, the caught ParseException leaves null. Text after a
            // full match is ignored by parse.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 中文日期转换为long并返回结果
     * @param str
     * @return  long
     */
    public static long strToLongDate(String str){
        Date date;
        long longTime=0;
        try {
            // Expects a Chinese-separated date with a space before the time, such as "2024年03月09日
            // 14:05:00". On failure the result stays 0, not -1.
            date= new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").parse(str);
            longTime=date.getTime();
        } catch (Exception e) {
        }
        return  longTime;
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return
     */
    public static Date StrTimeToDate(String str, String pattern) {
        Date date = null;
        try {
            // Both pattern and text come from the caller; an invalid pattern and unmatched text
            // both end in null.
            date = new SimpleDateFormat(pattern).parse(str);
        } catch (Exception e) {
        }
        return date;
    }

    public static Date timeCodeToDate(String str) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            // Only a time of day is parsed, so the Date falls on 1 January 1970 in the default
            // time zone.
            date = sdf.parse(str);
        } catch (Exception e) {
        }
        return date;
    }

    public static Date strToShortday(String str) {
        Date date = null;
        try {
            ParsePosition pos = new ParsePosition(0);
            // parse(String, ParsePosition) signals failure by returning null instead of throwing,
            // so a bad string gives null here.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(str, pos);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 获得当前时间
     *
     * @return 当前日期
     */
    public static Date getNow() {
        return new Date();
    }

    /**
     * 将yyyy-MM-dd格式的日期字符串转换为毫秒时间戳,失败返回-1
     *
     * @return 时间戳
     */
    public static long getS(String dayTime) {
        long time = -1;
        try {
            ParsePosition pos = new ParsePosition(0);
            // On failure parse returns null, so getTime throws NullPointerException. The catch
            // swallows it and -1 is returned.
            Date dt1 = new SimpleDateFormat("yyyy-MM-dd").parse(dayTime, pos);
            time = dt1.getTime();
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的字符串转换为毫秒时间戳,失败返回-1
     *
     * @param time 时间字符串
     * @return 时间戳
     */
    public static long getStrToLong(String time) {
        long time1 = -1;
        try {
            ParsePosition pos = new ParsePosition(0);
            // Works like getS but for a full date-time; for example, "2024-03-09 14:05:00" gives
            // that instant's milliseconds in the default time zone.
            Date dt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time,pos);
            time1 = dt1.getTime();
        } catch (Exception e) {
        }
        return time1;
    }
    /**
     * 将时间戳格式化成yyyy-MM-dd HH:mm:ss字符串时间格式
     *
     * @param time 时间戳
     * @return 格式化后的时间
     */
    public static String getStrToLong(long time) {

        // Inverse of the String overload: formats milliseconds in the default time zone with the
        // same pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(time));
    }

    /**
     * 获取当前毫秒时间戳
     *
     * @return 当前时间戳
     */
    public static long getLongTime() {
        Date dt1 = new Date();
        long time1 = dt1.getTime();
        return time1;
    }
    /**
     * 获取时间到当前时间的时间差
     */
    public static long getOffMinutes(long time) {
        // Uses System.currentTimeMillis() as the later time, so a past timestamp gives a positive
        // count.
        return getOffMinutes(time, System.currentTimeMillis());
    }
    /**
     * 获取两个时间的时间差
     */
    public static long getOffMinutes(long time1, long time2) {
        // Integer division truncates toward zero. Times 150000 ms apart give 2 minutes, and a
        // time1 later than time2 gives a negative result; for example, -150000 ms gives -2.
        return (time2 - time1) / (1000 * 60);
    }

    /**
     *
     * 将指定日期所在周设为第day天(Calendar.DAY_OF_WEEK)后再加一天
     *
     * @param specifiedDay
     * @param day
     * @return
     */

    public static Date getMonday(String specifiedDay, int day) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Setting DAY_OF_WEEK moves within the week defined by the default locale's first weekday.
        // With a Sunday-first locale and day = Calendar.SUNDAY, Wednesday 2024-03-13 moves to
        // Sunday 2024-03-10, and the added day gives Monday 2024-03-11.
        c.setTime(date);
        // 设置为指定天day
        c.set(Calendar.DAY_OF_WEEK, day);
        // 再加一天
        c.add(Calendar.DATE, 1);
        Date monday = c.getTime();
        return monday;
    }
    /**
     * 获得指定日期的月份第一天
     * @param specifiedDay
     * @return
     */
    public static Date getMonthFirstDay(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsing only year and month leaves the day at 1 and the time at midnight, so "2024-03"
        // already gives 1 March 2024 00:00.
        c.setTime(date);
        c.add(Calendar.DATE, 0);
        Date monday = c.getTime();
        return monday;
    }
    /**
     * 获得指定日期的月份最后一天
     * @param specifiedDay
     * @return
     */
    public static Date getMonthLastDay(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // From the first of the month, one month forward then one day back lands on the month's
        // last day: "2024-02" goes 1 Feb, then 1 Mar, then 29 Feb.
        c.add(Calendar.MONTH,1);
        c.add(Calendar.DATE, -1);
        Date monday = c.getTime();
        return monday;
    }
    /**
     * 获得指定日期的年份第一天
     * @param specifiedDay
     * @return
     */
    public static Date getYearFirstDay(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsing only yyyy gives 1 January of that year at midnight.
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, 0);
        Date monday = c.getTime();
        return monday;
    }
    /**
     * 获得指定日期的年份最后一天
     * @param specifiedDay
     * @return
     */
    public static Date getYearLastDay(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // "2023" goes to 1 Jan 2023, then 1 Jan 2024, then back one day to 31 Dec 2023.
        c.add(Calendar.YEAR,1);
        c.add(Calendar.DATE, -1);
        Date monday = c.getTime();
        return monday;
    }

    /**
     * 获取指定日期的是周几
     * 0周日，1周一，2周二。。。
     */
    public static int getWeekDayNum(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK)-1;
    }

    /**
     * 时间增加或减少几长,time时间    dimension 哪个维度：隔多少天： Calendar.DATE,  隔多少小时：Calendar.HOUR    amount 增减的数量
     */
    public static Date getDate(Date time,int dimension,int amount){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // Calendar rolls overflow into larger fields and accepts negative amounts. For example, 31
        // Jan plus 1 on Calendar.DATE gives 1 Feb, and -2 on Calendar.HOUR from 01:00 gives 23:00
        // the previous day.
        calendar.add(dimension, amount);
        return calendar.getTime();
    }

    /**
     * 把时间戳转化为Data字符串
     * @param time
     * @return
     */
    public static String LongToDateString(long time) {
        DateFormat df = null;
        Date date;
        try {
            // Uses the default locale's default date-time style, so the wording depends on the
            // device locale. Any exception is printed and null is returned.
            df = DateFormat.getDateTimeInstance();
            String timestampString = String.valueOf(time);
            // 要转换为Long类型，否则不对的
            date = new Date(Long.parseLong(timestampString));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return df.format(date);
    }

    /**
     * 默认格式为yyyy-MM-dd
     * 例：String str="2013-01-01"
     * @param str
     * @return
     */
    public static Date convertStringToDate(String str){
        // Delegates with the yyyy-MM-dd pattern; for example, "2013-01-01" becomes midnight on 1
        // January 2013 in the default time zone.
        return (str == null || str.equals("")) ? null : convertStringToDate("yyyy-MM-dd", str);
    }
    /**
     * 字符串转日期
     */
    public static Date convertStringToDate(String dateFormat, String str){
        // Null or empty text returns null before any parsing is attempted.
        if(str == null || str.equals(""))return null;
        // A null or empty pattern falls back to yyyy-MM-dd.
        dateFormat = (dateFormat == null || dateFormat.equals("")) ? "yyyy-MM-dd" : dateFormat;
        SimpleDateFormat df = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = df.parse(str);
        } catch (ParseException pe) {
            date=null;
        }
        return date;
    }

    /**
     * 将 1526486400  转为日期格式
     * @param longtime
     * @param pattern
     * @return
     */
    public static String  longToStringTime(String longtime,String pattern){
        // The input is seconds since the epoch, multiplied by 1000 to get milliseconds, so
        // "1526486400" becomes 1526486400000. A non-numeric string makes Long.parseLong throw
        // NumberFormatException to the caller.
        long time =Long.parseLong(longtime)*1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(d);
    }
    public static String  longToStringTime2(long time,String pattern){
        // Unlike longToStringTime, the time here is already in milliseconds and is used unscaled.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(d);
    }

    /**
     * 将时间戳字符串乘以1000作为毫秒数后转为日期格式
     * @param longtime
     * @param pattern
     * @return
     */
    public static String  longMillTimeToStringTime(String longtime,String pattern){
        // Uses the same seconds-to-milliseconds scaling as longToStringTime, so both give
        // identical output for the same arguments.
        long time =Long.parseLong(longtime)*1000;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Date d = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(d);
    }
    public static String getTimeByYearAndMonth(int year, int month){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/M/dd hh:mm:ss");//年月日时分秒
        // Builds a timestamp on the 11th of the given month at a fixed time, with month written as
        // the calendar month (1 for January). For example, (2024, 3) parses "2024/3/11 14:50:11".
        String string = year+"/"+month+"/11 14:50:11";
        Date date = null;
        try {
            date = formatter.parse(string);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // Dividing milliseconds by 1000 truncates to whole epoch seconds, which are returned as a
        // decimal string.
        return "" + date.getTime()/1000;
    }

}
