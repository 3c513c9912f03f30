/*
 * Formats money amounts for display, dropping the fraction of whole values and keeping at most two
 * decimals otherwise.
 */
package com.jalrevo.core.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class MoneyFormatterUtil {
	
	public static String format(float money) {
		String moneyString;
		// Whole values print without decimals, for example 12.0 gives "12", while 12.5 gives
		// "12.5" through the pattern.
		if (money-(int)money==0) {
			moneyString = String.valueOf((int)money);
		}else {
			DecimalFormat df = new DecimalFormat("#.##");
			moneyString = df.format(money);
		}
		return moneyString;
	}
	
	public static String format(String money) {
		// Null or empty input gives ""; text that is not a number is returned as given, while
		// "3.0" becomes "3".
		if(TextUtils.isEmpty(money)){
			money = "";
		} else{
			try {
				float moneyFloat = Float.parseFloat(money);
				money = format(moneyFloat);
			} catch (NumberFormatException e) {
			
			}
		}
		
		return money;
	}
}
