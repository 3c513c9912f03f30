/*
 * Binds FriendBean items to list rows and also serves as a scroll listener that pauses the shared
 * ImageLoader while the list flings and resumes it in every other scroll state. Rows are recycled,
 * so each bind resets every view it touches, including the image's visibility and the avatar's
 * click target. The scroll part takes effect only once a list registers this adapter as its scroll
 * listener.
 */
package com.xd.miyun360.miyou;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.StandardDate;

import java.util.List;

/**
 * Rows of topics: the author's avatar (a tap opens the author's page), name, time, title, text,
 * first image and counters. Image loading pauses while the list flings.
 */
public class MiYouNewsAdapter extends BaseDataAdapter<FriendBean> implements AbsListView.OnScrollListener {

	private final Activity activity;

	/** The list is the caller's; text is the node the topics are of. */
	public MiYouNewsAdapter(Activity activity, List<FriendBean> list, String text) {
		super(activity, list);
		this.activity = activity;
	}

	public void clearDateInList() {
		clearData(true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given; otherwise the old row's views are bound
		// again.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_miyou, null);
		}
		final FriendBean bean = getItem(position);
		ImageView avatar = ViewHolder.getView(convertView, R.id.avatar);
		ImageUtil.getInstance(activity).setDefaultImageResource(R.drawable.touxiang);
		ImageUtil.getInstance(activity).displayImage(UrlCommon.BASIC_URL_C + bean.getUserImg(), avatar, null);
		// The listener is replaced on every bind and captures this row's bean, so a recycled row
		// opens the page of the user it now shows.
		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MiYouPageActivity.actionStart(activity, bean.getUserId());
			}
		});
		ViewHolder.<TextView>getView(convertView, R.id.username).setText(bean.getCreateUser());
		ViewHolder.<TextView>getView(convertView, R.id.item_time).setText(StandardDate.getStandardDate(String.valueOf(bean.getCreateTime())));
		ViewHolder.<TextView>getView(convertView, R.id.item_title).setText(bean.getTopicTitle());
		ViewHolder.<TextView>getView(convertView, R.id.item_content).setText(bean.getTopicContent());
		// Appending an empty string makes the count text; an int passed straight to setText would
		// be read as a string resource id.
		ViewHolder.<TextView>getView(convertView, R.id.comment_num).setText(bean.getReplyCount() + "");
		ImageView image = ViewHolder.getView(convertView, R.id.item_image);
		// Visibility is set in both branches because a recycled row may come from a post with or
		// without images; only the first comma-separated image is loaded.
		if (TextUtils.isEmpty(bean.getImgs())) {
			image.setVisibility(View.GONE);
		} else {
			image.setVisibility(View.VISIBLE);
			ImageUtil.getInstance(activity).displayImage(UrlCommon.BASIC_URL_C + bean.getImgs().split(",")[0], image, null);
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only flinging pauses loading; idle and touch scrolling resume it, so images still load
		// while the user drags slowly.
		if (scrollState == SCROLL_STATE_FLING) {
			ImageLoader.getInstance().pause();
		} else {
			ImageLoader.getInstance().resume();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
