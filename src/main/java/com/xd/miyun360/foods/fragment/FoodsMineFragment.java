/*
 * Builds the foods section's personal-center page. It titles the page, shows the logged-in user's
 * avatar, and sends taps on the collection and comments rows to their screens. Login is checked
 * again on each tap, so the rows follow the current login state. The avatar, by contrast, is set
 * only once, when the view is created.
 */
package com.xd.miyun360.foods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.core.image.ImageUtil;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.foods.FoodsCollectionActivity;
import com.xd.miyun360.foods.FoodsCommentsActivity;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.view.CircleImageView;

public class FoodsMineFragment extends Fragment implements View.OnClickListener {

	boolean mNeedTopBar = false;
	private LinearLayout ll_collection;// 收藏
	private LinearLayout ll_comments;// 评论

	/**
	 * Avatar view; when no user is logged in it keeps whatever image the layout gives it, since
	 * only the logged-in branch below sets it.
	 */
	private CircleImageView head_name;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View containView = inflater
				.inflate(R.layout.fragment_foods_mine, null);
		TextView tv_title = (TextView) containView.findViewById(R.id.tv_title);
		tv_title.setText("个人中心");
		ll_collection = (LinearLayout) containView
				.findViewById(R.id.ll_collection);
		ll_collection.setOnClickListener(this);

		ll_comments = (LinearLayout) containView.findViewById(R.id.ll_comments);
		ll_comments.setOnClickListener(this);
		head_name = (CircleImageView) containView.findViewById(R.id.head_name);
		if (AppApplication.getApp().isLogined()) {
			if (!TextUtils.isEmpty(AppApplication.getApp().getLoginUser()
					.getImg())) {
				// The default is set before the load so the standard avatar shows while the image
				// downloads or when it fails to load.
				ImageUtil.getInstance(getActivity()).setDefaultImageResource(
						R.drawable.touxiang);
				// The user's image field holds a path that is joined to the base address, so a
				// value such as "a.jpg" is fetched from the base plus "a.jpg".
				ImageUtil.getInstance(getActivity()).displayImage(
						UrlCommon.BASIC_URL_C
								+ AppApplication.getApp().getLoginUser().getImg(),
						head_name, null);
			}else{
				head_name.setImageResource(R.drawable.touxiang);
			}
		}
		return containView;
	}

	@Override
	public void onClick(View v) {
		// One intent serves both cases; only its target class differs.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll_collection:
			if (AppApplication.getApp().isLogined()) {
				intent.setClass(getActivity(), FoodsCollectionActivity.class);
				startActivity(intent);
			} else {
				// Without a login, either row opens the login screen instead, and both rows use
				// the same request code.
				LoginActivity.startActivityForResult(getActivity(),
						LoginActivity.REQUEST_PHOTOGRAPHYDETAILS);
			}

			break;
		case R.id.ll_comments:
			if (AppApplication.getApp().isLogined()) {
				intent.setClass(getActivity(), FoodsCommentsActivity.class);
				startActivity(intent);
			} else {
				LoginActivity.startActivityForResult(getActivity(),
						LoginActivity.REQUEST_PHOTOGRAPHYDETAILS);
			}
			break;

		default:
			break;
		}
	}

}
