/*
 * Binds one checkbox to the boolean preference "tz_switch5". It starts from the stored value, with
 * false as the default passed in, and writes each change back at once through the app's
 * SharedPreferencesUtil.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalrevo.core.util.SharedPreferencesUtil;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;

/**
 * 设置: whether nearby users may see the user (the tz_switch5 preference that 周边好友 reads).
 */
public class SettingActivity extends BaseActivity {

	/**
	 * This key is the same text as the checkbox's view id.
	 */
	private static final String KEY_LOCATION = "tz_switch5";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle("设置");
		final SharedPreferencesUtil prefs = AppApplication.getApp().getSharedPreferencesUtil();
		CheckBox location = (CheckBox) findViewById(R.id.tz_switch5);
		location.setChecked(prefs.getBoolean(KEY_LOCATION, false));
		location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				// The value is saved on every toggle, so there is no save step and leaving the
				// screen keeps the last state.
				prefs.putBoolean(KEY_LOCATION, checked);
			}
		});
	}
}
