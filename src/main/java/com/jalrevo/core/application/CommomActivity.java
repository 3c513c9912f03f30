/*
 * Activity base that caches the application context in mContext, so it is usable only after
 * onCreate.
 */
package com.jalrevo.core.application;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class CommomActivity extends FragmentActivity {
	protected Context mContext ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 mContext = this.getApplicationContext();
	}

}
