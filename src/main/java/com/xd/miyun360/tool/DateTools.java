package com.xd.miyun360.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times (milliseconds since the epoch).
 */
public class DateTools {

	/** The time as yyyy-MM-dd HH:mm; text that is not a number comes back as it was. */
	public static String getStrTime_ymd_hm(String millis) {
		try {
			// A new formatter on each call, as a SimpleDateFormat must not be shared between
			// threads. A null millis also lands in the catch and comes back as null.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
		} catch (NumberFormatException e) {
			return millis;
		}
	}
}
