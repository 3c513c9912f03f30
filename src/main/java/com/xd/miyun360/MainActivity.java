/*
 * Builds the bottom tabs, five in all, each with a custom indicator. Each time the screen resumes
 * with a user logged in, it also fetches that user's system messages. New messages are stored in
 * the local FinalDb, and the server's per-category counts are put into the message tab's argument
 * Bundle. That Bundle object is handed to the tab at setup and is filled in later by loadMessages.
 */
package com.xd.miyun360;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.util.StateListUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.bean.MessageListBean;
import com.xd.miyun360.bean.SystemMessage;
import com.xd.miyun360.fragment.FoundFragment;
import com.xd.miyun360.fragment.FragmentFriend;
import com.xd.miyun360.fragment.HomeFragment;
import com.xd.miyun360.fragment.MessageSystemFragment;
import com.xd.miyun360.fragment.MineFragment;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.http.AjaxParams;

import java.util.ArrayList;

/**
 * The main screen: its tabs in the bottom bar.
 */
public class MainActivity extends BaseActivity {

	private FragmentTabHost mTabHost;
	/** The 消息 tab's arguments: the server's counts arrive in them under "list". */
	private final Bundle messageArgs = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passes false to BaseActivity's two-argument onCreate, unlike screens that call the
		// one-argument form.
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_main);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		addTab(R.string.main_home, R.drawable.home, R.drawable.home_focus, HomeFragment.class, null);
		Bundle friendArgs = new Bundle();
		friendArgs.putString("text", "所有分类");
		addTab(R.string.main_friend, R.drawable.home_miyou, R.drawable.home_miyou_focus, FragmentFriend.class, friendArgs);
		addTab(R.string.main_found, R.drawable.home_faxian, R.drawable.home_faxian_focus, FoundFragment.class, null);
		// Receives the shared messageArgs Bundle rather than a new one, so counts written to it
		// later go into that same object.
		addTab(R.string.main_message, R.drawable.home_zixun, R.drawable.home_zixun_focus, MessageSystemFragment.class, messageArgs);
		addTab(R.string.main_mine, R.drawable.home_person, R.drawable.home_person_focus, MineFragment.class, null);
	}

	/** Also when the screen comes back after a login. */
	@Override
	protected void onResume() {
		super.onResume();
		loadMessages();
	}

	/**
	 * The indicator image and text colour are built by StateListUtil from a normal and a focused
	 * resource. The tab's tag is the title string.
	 */
	private void addTab(int title, int icon, int iconFocus, Class<?> fragment, Bundle args) {
		View indicator = getLayoutInflater().inflate(R.layout.main_bottom, null);
		((ImageView) indicator.findViewById(R.id.iv_module)).setImageDrawable(StateListUtil.getDrawable(this, icon, iconFocus));
		TextView text = (TextView) indicator.findViewById(R.id.tv_indicator);
		text.setText(title);
		text.setTextColor(StateListUtil.getColor(this, R.color.techan_bottom_text_normal, R.color.red));
		mTabHost.addTab(mTabHost.newTabSpec(getString(title)).setIndicator(indicator), fragment, args);
	}

	/** Keeps the messages the server reports for the user, and hands the counts to the 消息 tab. */
	private void loadMessages() {
		// Without a user there is no userId to send, so nothing is fetched and the stored messages
		// and counts stay as they were.
		if (!AppApplication.getApp().isLogined()) {
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		new HttpTask(this, UrlCommon.GET_SYSTEM_MESSAGE, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if (!"ok".equals(json.getString("result"))) {
					return;
				}
				// The server's "response" object carries both "list", the messages, and "counts",
				// the per-category counts read below.
				FinalDb db = FinalDb.create(MainActivity.this);
				for (SystemMessage message : JSON.parseArray(json.getJSONObject("response").getString("list"), SystemMessage.class)) {
					// Only messages whose id is not stored yet are saved, and each is marked with
					// isShow 1. Messages already stored keep their stored state, so fetching the
					// same message twice does not add or reset it.
					if (db.findById(message.getId(), SystemMessage.class) == null) {
						message.setIsShow(1);
						db.save(message);
					}
				}
				// Replaces any earlier counts under "list" with the latest ones.
				messageArgs.putSerializable("list", new ArrayList<MessageListBean>(
						JSON.parseArray(json.getJSONObject("response").getString("counts"), MessageListBean.class)));
			}
		}.startRequest();
	}
}
