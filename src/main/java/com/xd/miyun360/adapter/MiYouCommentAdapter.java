/*
 * Lists forum comments, each with the author, an optional reply-to name, a formatted time, HTML
 * content and an avatar. The content is shown first without images. If it has an img tag, a
 * background thread parses it again with imgGetter, which downloads each image. The result is
 * posted to the UI thread only if the TextView still belongs to the same comment. Tapping an
 * avatar opens that user's page when logged in, or the login screen for a result otherwise. The
 * context must be an Activity.
 */
package com.xd.miyun360.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.bean.ForumCommentBean;
import com.xd.miyun360.miyou.MiYouPageActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;
import com.xd.miyun360.view.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MiYouCommentAdapter extends BaseAdapter {
	private Context mContext;
	private Activity activity;

	private List<ForumCommentBean> tasks = new ArrayList<ForumCommentBean>();

	public MiYouCommentAdapter(Context context) {
		this.mContext = context;
		activity = (Activity) context;
	}

	/**
	 * Opens each image URL and reads it on the calling thread, so it is only used from the
	 * background thread in getView. Any exception returns null for that image. The bounds are set
	 * to the image's intrinsic size.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				InputStream in = url.openStream();
				try {
					drawable = Drawable.createFromStream(in, ""); // 获取网路图片
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};

	/**
	 * Sets StrictMode for the calling thread to log disk reads, disk writes and network use. For
	 * the VM, it logs and ends the process on leaked SQLite objects.
	 */
	public static void struct() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build());
	}

	public void clearDateInList() {
		// Empties the list without notifying the view, so the caller must refresh.
		if (tasks != null) {
			tasks.removeAll(tasks);
		}
	}

	public ForumCommentBean getId(int id) {
		// Returns null only when the list is empty; a bad index on a non-empty list throws.
		return tasks.size() > 0 ? tasks.get(id) : null;
	}

	public List<ForumCommentBean> getList() {
		if (tasks != null)
			return tasks;
		else
			return null;
	}

	public void addDataToList(List<ForumCommentBean> dataList) {
		this.tasks.addAll(dataList);
		this.notifyDataSetChanged();
	}

	public String getBeanItemId() {
		// Returns the id of the last comment, or null when there are none.
		return tasks.size() > 0 ? tasks.get(tasks.size() - 1).getId() : null;
	}

	@Override
	public int getCount() {
		return tasks == null ? 0 : tasks.size();
	}

	@Override
	public ForumCommentBean getItem(int position) {
		// A non-null but empty list still throws on get, since only null is checked.
		return tasks == null ? null : tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_comment_miyou, null);
			holderView = new HolderView();
			holderView.commentImg = (CircleImageView) convertView
					.findViewById(R.id.img_comment);
			holderView.commentTitle1 = (TextView) convertView
					.findViewById(R.id.item_name1);
			holderView.commentTitle2 = (TextView) convertView
					.findViewById(R.id.item_name2);
			holderView.commentTitle3 = (TextView) convertView
					.findViewById(R.id.item_name3);
			holderView.commentTime = (TextView) convertView
					.findViewById(R.id.item_time);
			holderView.commentContent = (TextView) convertView
					.findViewById(R.id.item_content);

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		final ForumCommentBean cc = this.tasks.get(position);

		// 模板：类型有分：给帖子回复和给回复回复。判断ReplyToUserName字段是否有值
		if (!TextUtils.isEmpty(cc.getReplyToUserName())
				&& !cc.getReplyToUserName().equals("")) {
			holderView.commentTitle2.setVisibility(View.VISIBLE);
			holderView.commentTitle3.setVisibility(View.VISIBLE);
			holderView.commentTitle1.setText(cc.getCreateBy());
			holderView.commentTitle3.setText(cc.getReplyToUserName());
		} else {
			holderView.commentTitle2.setVisibility(View.GONE);
			holderView.commentTitle3.setVisibility(View.GONE);
			holderView.commentTitle1.setText(cc.getCreateBy());
		}
		// The raw creation time is turned into display text by StandardDate.
		holderView.commentTime.setText(StandardDate.getStandardDate(cc
				.getCreateTime()));
		// LinkMovementMethod makes links inside the HTML content clickable.
		holderView.commentContent.setMovementMethod(LinkMovementMethod
				.getInstance());

		// 文字先显示，内容中有图片时在后台线程下载后再设置一次
		final TextView content = holderView.commentContent;
		// Tagging the view with its comment lets the background thread check that the view was not
		// recycled for another row before the images finished.
		content.setTag(cc);
		content.setText(Html.fromHtml(cc.getReplyContent()));
		// Lower-casing first means tags written as "<IMG" also start the image load.
		if (cc.getReplyContent().toLowerCase().contains("<img")) {
			new Thread() {
				public void run() {
					// This second parse calls imgGetter once per image, so all downloads happen on
					// this thread.
					final Spanned text = Html.fromHtml(cc.getReplyContent(), imgGetter, null);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// Identity comparison: the text is applied only if the view still
							// shows the same comment object.
							if (content.getTag() == cc) {
								content.setText(text);
							}
						}
					});
				}
			}.start();
		}

		if (!TextUtils.isEmpty(cc.getUserImg())) {// 评论人的头像是否为空
			// The default avatar is set before the load, so it is the placeholder for this
			// request.
			ImageUtil.getInstance(mContext).setDefaultImageResource(
					R.drawable.touxiang);
			ImageUtil.getInstance(mContext).displayImage(
					UrlCommon.BASIC_URL_C + cc.getUserImg(),
					holderView.commentImg, null);
		} else {
			holderView.commentImg.setImageResource(R.drawable.touxiang);
		}

		holderView.commentImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Login is checked at tap time, not bind time, so logging in later takes effect
				// without rebinding.
				if (AppApplication.getApp().isLogined()) {
					MiYouPageActivity.actionStart(activity, cc.getUserId());
				} else {
					LoginActivity.startActivityForResult(activity,
							LoginActivity.REQUEST_FORUMDETAILS);
				}
			}
		});

		return convertView;
	}

	/**
	 * Holds the row's views so findViewById runs only when a row is first inflated.
	 */
	class HolderView {
		CircleImageView commentImg;
		TextView commentTitle1, commentTitle2, commentTitle3;
		TextView commentTime, commentContent;
	}

}
