/*
 * Loads one topic and its replies by the id extra, and posts a new reply from the content field.
 * onCreate starts the topic request and loadReplies one after the other without waiting, so the
 * two responses can arrive in either order. After a successful reply loadReplies runs again and
 * replaces the whole list. topicId and the adapter are both set in onCreate, before any request or
 * click reads them.
 */
package com.xd.miyun360.miyou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.adapter.MiYouCommentAdapter;
import com.xd.miyun360.bean.ForumCommentBean;
import com.xd.miyun360.bean.ForumDetailsBean;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;

import net.tsz.afinal.http.AjaxParams;

/**
 * A topic (extras id, text: its node) with its replies; a logged-in user can reply.
 */
public class MiYouDetailsActivity extends BaseActivity {

	/**
	 * Set once from the id extra; sent as id for the topic and as topicId for the replies and for
	 * posting.
	 */
	private String topicId;
	private MiYouCommentAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_miyou);
		setTitle(getIntent().getStringExtra("text"));
		topicId = getIntent().getStringExtra("id");
		adapter = new MiYouCommentAdapter(this);
		((ListView) findViewById(R.id.listview)).setAdapter(adapter);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The login check sits on the send button, so reading needs no account; a
				// logged-out tap opens the login screen and posts nothing.
				if (!AppApplication.getApp().isLogined()) {
					LoginActivity.startActivityForResult(MiYouDetailsActivity.this, LoginActivity.REQUEST_FORUMDETAILS);
					return;
				}
				reply();
			}
		});
		AjaxParams params = new AjaxParams();
		params.put("id", topicId);
		params.put("userId", AppApplication.getApp().getLoginUserId());
		new HttpTask(this, UrlCommon.GET_TIEZIDETAILS, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// The response object is parsed as a ForumDetailsBean, and only its topic is
					// shown.
					show(JSON.parseObject(json.getString("response"), ForumDetailsBean.class).getTopic());
				}
			}
		}.withLoadingDialog(true).startRequest();
		loadReplies();
	}

	private void show(FriendBean topic) {
		textView(R.id.item_title).setText(topic.getTopicTitle());
		textView(R.id.item_content).setText(topic.getTopicContent());
		textView(R.id.username).setText(topic.getCreateUser());
		textView(R.id.item_time).setText(StandardDate.getStandardDate(String.valueOf(topic.getCreateTime())));
		// Only the first name in the comma-separated imgs string is shown, so a,b shows a; when
		// imgs is empty the image view keeps what the layout gives it.
		if (!TextUtils.isEmpty(topic.getImgs())) {
			ImageUtil.getInstance(this).displayImage(UrlCommon.BASIC_URL_C + topic.getImgs().split(",")[0], imageView(R.id.item_image), null);
		}
	}

	private void loadReplies() {
		AjaxParams params = new AjaxParams();
		params.put("topicId", topicId);
		new HttpTask(this, UrlCommon.GET_FORUMCOMMENT, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// Clearing before adding makes every load a full replacement, so reloading
					// after a reply does not repeat the earlier replies.
					adapter.clearDateInList();
					adapter.addDataToList(JSON.parseArray(json.getJSONObject("response").getString("list"), ForumCommentBean.class));
				}
			}
		}.startRequest();
	}

	private void reply() {
		final EditText content = (EditText) findViewById(R.id.content);
		// Whitespace-only text counts as empty, and the trimmed text is what gets posted.
		if (content.getText().toString().trim().isEmpty()) {
			showErrorMsg("请输入回复内容");
			return;
		}
		AjaxParams params = new AjaxParams();
		params.put("topicId", topicId);
		params.put("userId", AppApplication.getApp().getLoginUserId());
		params.put("replyContent", content.getText().toString().trim());
		new HttpTask(this, UrlCommon.SEND_REPLY, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					// The field is cleared only on success, so a failed post keeps the typed text
					// for another try.
					content.setText("");
					loadReplies();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
