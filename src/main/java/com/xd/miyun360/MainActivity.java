package com.xd.miyun360;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.util.StateListUtil;
import com.xd.miyun360.fragment.HomeFragment;
import com.xd.miyun360.fragment.MineFragment;
import com.xd.miyun360.techan.common.BaseActivity;

/**
 * The main screen: its tabs in the bottom bar.
 */
public class MainActivity extends BaseActivity {

	private FragmentTabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_main);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		addTab(R.string.main_home, R.drawable.home, R.drawable.home_focus, HomeFragment.class, null);
		addTab(R.string.main_mine, R.drawable.home_person, R.drawable.home_person_focus, MineFragment.class, null);
	}

	private void addTab(int title, int icon, int iconFocus, Class<?> fragment, Bundle args) {
		View indicator = getLayoutInflater().inflate(R.layout.main_bottom, null);
		((ImageView) indicator.findViewById(R.id.iv_module)).setImageDrawable(StateListUtil.getDrawable(this, icon, iconFocus));
		TextView text = (TextView) indicator.findViewById(R.id.tv_indicator);
		text.setText(title);
		text.setTextColor(StateListUtil.getColor(this, R.color.techan_bottom_text_normal, R.color.red));
		mTabHost.addTab(mTabHost.newTabSpec(getString(title)).setIndicator(indicator), fragment, args);
	}
}
