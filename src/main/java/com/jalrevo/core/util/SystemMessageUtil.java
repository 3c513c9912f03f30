/*
 * Opens the system messaging app through an ACTION_VIEW intent with the given text prefilled as
 * the message body, leaving sending to the user.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SystemMessageUtil {
	
	/**
	 * 调用系统的短信，发送短信
	 */
	public static void sendMsg(Context context, String body) {
		Uri smsToUri = Uri.parse("smsto:");
		Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
		mIntent.putExtra("sms_body", body);
		mIntent.setType("vnd.android-dir/mms-sms");
		context.startActivity(mIntent);
	}
}
