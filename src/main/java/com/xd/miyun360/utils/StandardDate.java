/*
 * Turns millisecond timestamps into display text: either a relative Chinese phrase such as some
 * minutes ago, or a string in a SimpleDateFormat pattern that the caller supplies.
 */
package com.xd.miyun360.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StandardDate {
	/**
	 * 返回指定的时间格式（***天前等等）
	 * 
	 * @param time
	 * @return
	 */
	public static String getStandardDate(String time) {

		StringBuffer sb = new StringBuffer();

		long t = Long.parseLong(time) / 1000;
		long time2 = System.currentTimeMillis() - t * 1000;

		// time2 / 1000 is integer division, so mill is whole seconds rounded down, while the float
		// divisions below round minutes, hours and days up; e.g. 90,000 ms gives mill 90, minute
		// 2, hour 1, day 1, which reaches the minute branch and yields 2分钟前.
		long mill = (long) Math.ceil(time2 / 1000);// 秒前
		long minute = (long) Math.ceil(time2 / 60 / 1000.0f);// 分钟前
		long hour = (long) Math.ceil(time2 / 60 / 60 / 1000.0f);// 小时

		long day = (long) Math.ceil(time2 / 24 / 60 / 60 / 1000.0f);// 天前

		if (day - 1 > 0) {
			sb.append(day + "天");
		} else if (hour - 1 > 0) {
			if (hour >= 24) {
				sb.append("1天");
			} else {
				sb.append(hour + "小时");
			}
		} else if (minute - 1 > 0) {
			if (minute == 60) {
				sb.append("1小时");
			} else {
				sb.append(minute + "分钟");
			}
		} else if (mill - 1 > 0) {
			if (mill == 60) {
				sb.append("1分钟");
			} else {
				sb.append(mill + "秒");
			}
		} else {
			sb.append("刚刚");
		}
		if (!sb.toString().equals("刚刚")) {
			sb.append("前");
		}

		return sb.toString();
	}
	
	  /**
	    * 格式化日期
	    * @param dataFormat
	    * 指定日期字符串格式，如HH:mm yyyy-MM-dd
	    * @param timeStamp
	    * 需要格式化的时间
	    * @return 
	    */
	
	    public static String formatData(String dataFormat, long timeStamp){
	     String result = "";
	     // A zero timestamp yields an empty string instead of the epoch date.
	     if(timeStamp == 0){
	      result = "";
	     }else{
	      SimpleDateFormat format = new SimpleDateFormat(dataFormat);
	      result = format.format(new Date(timeStamp));
	     }
	     return result;
	    }

}
