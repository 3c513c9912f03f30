/*
 * Shows one food merchant's details and its paged user reviews, and lets the user collect or
 * uncollect the merchant. onCreate only requests the details; initView runs when they arrive, so
 * foodsGoodsBean is non-null in it and in everything it wires up. onResume restarts the reviews at
 * page 1 each time, and reloads the details when the logged-in user has changed. The page number,
 * the reviews adapter and the collect flag are shared between the HTTP callbacks and the scroll
 * and click listeners. Reviewing and collecting need an account, so guests are sent to the login
 * screen first.
 */
package com.xd.miyun360.foods.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.jalrevo.core.util.ImageEngine;
import com.jalrevo.core.util.UiUtils;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.adapter.FoodsEvaluationAdapter;
import com.xd.miyun360.adapter.FoodsGoodsAdapter;
import com.xd.miyun360.bean.FoodsGoodsBean;
import com.xd.miyun360.bean.GoodsReplyBean;
import com.xd.miyun360.bean.HomeAllBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;
import com.xd.miyun360.utils.PullPushLayout;
import com.xd.miyun360.widget.ScrollViewWithListView;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class FoodsDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView foods_certification;
	private ImageView foods_one_card;
	private ScrollViewWithListView lv_evaluation;
	private FoodsGoodsAdapter fgadapter;
	private ScrollViewWithListView lv_foods;
	private LinearLayout ll_tel;
	private LinearLayout ll_address;
	private TextView foods_address;
	private TextView foods_tel;
	private TextView more_details;
	private CheckBox is_check;
	private CheckBox is_check_two;
	private Drawable check_pressed;
	private Drawable check_normal;
	private FoodsCustomHeadView mHeadView;
	private PullPushLayout mLayout;
	private int alphaMax = 180;
	private Drawable bgNavBarDrawable;
	private String merchantId;// 商家id
	private String userId;// 用户id
	private FoodsEvaluationAdapter feadapter;
	/**
	 * Mirrors whether this user has collected the merchant. It decides whether a heart tap adds or
	 * cancels, and it flips only after the server answers "ok".
	 */
	private boolean iscollection = false;
	/**
	 * 1-based page of reviews. It is set to 1 on each resume, raised by the scroll listeners, and
	 * overwritten with the page number the server reports.
	 */
	private int current_page;
	private FoodsGoodsBean foodsGoodsBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false);
		setContentView(R.layout.activity_foods_detail);
		// The intent must carry extras holding "merchantId"; getExtras() returns null when there
		// are none.
		merchantId = getIntent().getExtras().getString("merchantId");
		// Remembered so that onResume can tell whether the login changed while this screen was
		// away.
		userId = AppApplication.getApp().getLoginUserId();
		lv_evaluation = (ScrollViewWithListView) findViewById(R.id.lv_evaluation);
		feadapter = new FoodsEvaluationAdapter(mContext);
		// No details are loaded yet, so this call shows the loading page rather than a dialog; see
		// the flags at the end of the request.
		initDataRecommendGoods(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		current_page = 1;
		// A user who logged in meanwhile gets the details again, with their own collect state.
		boolean userChanged = !TextUtils.equals(userId, AppApplication.getApp().getLoginUserId());
		userId = AppApplication.getApp().getLoginUserId();
		if (userChanged && foodsGoodsBean != null) {
			initDataRecommendGoods(false);
		}
		// Clearing before the page-1 request keeps the list from holding the same reviews twice
		// after each return to this screen.
		feadapter.clearDateInList();
		// onResume also runs right after onCreate, so this first request can go out before the
		// details arrive; the adapter keeps the rows until initView attaches it to the list.
		initDataReply(true);
	}

	private void initView() {
		mHeadView = (FoodsCustomHeadView) findViewById(R.id.view_head);
		// The bar starts fully transparent; the same drawable is later kept in bgNavBarDrawable
		// and given the slide alpha.
		mHeadView.getBackground().setAlpha(0);
		mHeadView.getFavImage().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guests go to login; on return, onResume sees the new user id and reloads the
				// details with that user's collect state.
				if (!AppApplication.getApp().isLogined()) {
					LoginActivity.startActivityForResult(
							FoodsDetailsActivity.this,
							LoginActivity.REQUEST_PUBLICACTIVITY);
				} else {
					CollectFoods(true);
				}
			}
		});
		// "Y" marks a merchant this user has already collected, so the heart shows pressed and the
		// next tap cancels.
		if (foodsGoodsBean.getCollectState().equals("Y")) {
			mHeadView.getFavImage().setImageResource(
					R.drawable.foods_collection_pressed);
			iscollection = true;
		}
		mHeadView.SetTitle("商家详情");
		foods_certification = (ImageView) findViewById(R.id.foods_certification);
		foods_one_card = (ImageView) findViewById(R.id.foods_one_card);
		// A value of "1" shows the badge and any other value hides it; the one-card badge below
		// follows the same rule.
		if (foodsGoodsBean.getIsIdentify().equals("1")) {
			foods_certification.setVisibility(View.VISIBLE);
			foods_certification.setImageResource(R.drawable.foods_certification);
		} else {
			foods_certification.setVisibility(View.GONE);
		}
		if (foodsGoodsBean.getIsOneCart().equals("1")) {
			foods_one_card.setVisibility(View.VISIBLE);
			foods_one_card.setImageResource(R.drawable.foods_one_card);
		} else {
			foods_one_card.setVisibility(View.GONE);
		}
		mLayout = (PullPushLayout) findViewById(R.id.layout);
		mLayout.setOnTouchEventMoveListenre(new PullPushLayout.OnTouchEventMoveListenre() {

			@Override
			public void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight) {
			}

			@Override
			public void onSlideDwon(int mOriginalHeaderHeight, int mHeaderHeight) {
			}

			@Override
			public void onSlide(int alpha) {
				int alphaReverse = alphaMax - alpha;
				// The bar's background alpha follows the layout's slide value, so the bar fades in
				// as the page moves.
				bgNavBarDrawable.setAlpha(alpha);
			}
		});
		mLayout.setOnScrollEndListener(new PullPushLayout.OnScrollEndListener() {
			@Override
			public void onScrollEnd() {
				// The reviews are as tall as their rows, so the page's end is the list's end: the
				// next page once a full page (10) has come, none while it loads or after a short one.
				if (feadapter.getCount() == current_page * 10) {
					current_page++;
					initDataReply(true);
				}
			}
		});
		// Assigned after the slide listener is set; the listener reads this field only when it
		// fires.
		bgNavBarDrawable = mHeadView.getBackground();
		lv_evaluation.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int lastItemIndex;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A next page is requested when scrolling stops with the last review in view.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& lastItemIndex == feadapter.getCount()) {
					current_page++;
					initDataReply(true);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Counts rows up to and including the last visible one. For example, with the
				// first visible row at 5 and 5 rows visible, this gives 10, which equals a count
				// of 10 once the tenth review shows.
				lastItemIndex = firstVisibleItem + visibleItemCount;
			}
		});
		TextView item_name = (TextView) findViewById(R.id.item_name);
		if (!TextUtils.isEmpty(foodsGoodsBean.getMerchantName())) {
			item_name.setText(foodsGoodsBean.getMerchantName());
		}

		TextView item_discount = (TextView) findViewById(R.id.item_discount);
		// A discount that already contains 折 is shown as is; otherwise the unit is appended, so
		// "8.5" becomes "8.5折".
		if (foodsGoodsBean.getDiscount().contains("折")) {
			item_discount.setText(foodsGoodsBean.getDiscount());
		} else {
			item_discount.setText(foodsGoodsBean.getDiscount() + "折");
		}
		RatingBar rb_info_main = (RatingBar) findViewById(R.id.rb_info_main);
		if (!TextUtils.isEmpty(foodsGoodsBean.getMerchantLevel())) {
			// A level may have a fraction, such as "4.5".
			rb_info_main
					.setRating(Float.valueOf(foodsGoodsBean.getMerchantLevel()));
		}
		TextView item_foods_price = (TextView) findViewById(R.id.item_foods_price);
		item_foods_price.setText("人均：¥" + foodsGoodsBean.getPerConsume());
		foods_address = (TextView) findViewById(R.id.foods_address);
		foods_address.setText(foodsGoodsBean.getAddress());
		foods_tel = (TextView) findViewById(R.id.foods_tel);
		foods_tel.setText(foodsGoodsBean.getPhone());
		more_details = (TextView) findViewById(R.id.more_details);
		more_details.setText(foodsGoodsBean.getMerchantDescr());
		ImageView foods_image = (ImageView) findViewById(R.id.foods_image);
		// The merchant's image path is joined to the base address, and the placeholder shows until
		// the image loads.
		ImageEngine
				.with(mContext)
				.load(UrlCommon.BASIC_URL_C + foodsGoodsBean.getImgs())
				.placeholder(R.drawable.item_image)
				.into(foods_image);
		is_check = (CheckBox) findViewById(R.id.is_check);
		is_check.setOnClickListener(this);
		is_check_two = (CheckBox) findViewById(R.id.is_check_two);
		is_check_two.setOnClickListener(this);
		LinearLayout ll_check_two = (LinearLayout) findViewById(R.id.ll_check_two);
		// The "more goods" row is hidden when the merchant lists no products.
		if (foodsGoodsBean.getProductList().size() == 0) {
			ll_check_two.setVisibility(View.GONE);
		}
		lv_foods = (ScrollViewWithListView) findViewById(R.id.lv_foods);
		fgadapter = new FoodsGoodsAdapter(mContext);
		lv_foods.setAdapter(fgadapter);
		fgadapter.addDataToList(foodsGoodsBean.getProductList());
		ll_tel = (LinearLayout) findViewById(R.id.ll_tel);
		ll_tel.setOnClickListener(this);
		ll_address = (LinearLayout) findViewById(R.id.ll_address);
		ll_address.setOnClickListener(this);

		TextView tv_reply_goods = (TextView) findViewById(R.id.tv_reply_goods);
		tv_reply_goods.setOnClickListener(this);
		// The reviews adapter built in onCreate is attached only here, so reviews that arrived
		// earlier appear once the details are bound.
		lv_evaluation.setAdapter(feadapter);
	}

	private int getAlpha(int y) {
		int imageHeight = UiUtils.dip2px(this, 150f);
		int headHeight = UiUtils.dip2px(this, 50f);
		if (y < imageHeight - headHeight) {
			return 0;
		} else if (imageHeight - headHeight <= y && y <= imageHeight) {
			return (255 * (y - (imageHeight - headHeight))) / imageHeight;
		}
		return 255;
	}

	@Override
	public void onClick(View v) {
		// Both arrows are fetched and given bounds on every click, because setCompoundDrawables
		// draws a drawable at its set bounds and one with empty bounds would not show.
		check_pressed = getResources().getDrawable(
				R.drawable.foods_details_more_up);
		check_normal = getResources().getDrawable(
				R.drawable.foods_details_more);
		check_pressed.setBounds(0, 0, check_pressed.getMinimumWidth(),
				check_pressed.getMinimumHeight()); // 设置图片的大小
		check_normal.setBounds(0, 0, check_normal.getMinimumWidth(),
				check_normal.getMinimumHeight()); // 设置图片的大小

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_reply_goods:
			if (AppApplication.getApp().isLogined()) {
				intent.setClass(mContext, FoodsEvaluationtActivity.class);
				intent.putExtra("merchantId", merchantId);
				intent.putExtra("title", foodsGoodsBean.getMerchantName());
				startActivity(intent);
			} else {
				LoginActivity.startActivityForResult(this,
						LoginActivity.REQUEST_PUBLICACTIVITY);
			}

			break;
		case R.id.ll_address:
			intent.setClass(mContext, EaseBaiduMapActivity.class);
			// Latitude and longitude arrive as text and are parsed with Double.valueOf before
			// being handed to the map screen.
			intent.putExtra("latitude",
					Double.valueOf(foodsGoodsBean.getLatitude()));
			intent.putExtra("longitude",
					Double.valueOf(foodsGoodsBean.getLongitude()));
			startActivity(intent);
			break;
		case R.id.ll_tel:
			// ACTION_CALL dials at once, without going through the dialer, and Android allows it
			// only with the CALL_PHONE permission. The number is taken from the shown text.
			Intent intent1 = new Intent(
					"android.intent.action.CALL",
					Uri.parse("tel:" + foods_tel.getText().toString().trim()));
			startActivity(intent1);
			break;
		case R.id.is_check:
			// 1000 lines stands for showing the whole description; 3 is the folded height.
			if (is_check.isChecked()) {
				more_details.setMaxLines(1000);
				is_check.setText("收起");
				is_check
						.setCompoundDrawables(null, null, check_pressed, null);

			} else {
				more_details.setMaxLines(3);
				is_check.setText("展开全部");
				is_check.setCompoundDrawables(null, null, check_normal, null);
			}
			break;
		case R.id.is_check_two:
			// Once checked, the toggle hides itself and the goods adapter gets setShowNum(true);
			// the unchecked branch restores the toggle with its label and down arrow.
			if (is_check_two.isChecked()) {
				is_check_two.setVisibility(View.GONE);
				fgadapter.setShowNum(true);
			} else {
				fgadapter.setShowNum(false);
				is_check_two.setVisibility(View.VISIBLE);
				is_check_two.setText("查看更多商品");
				is_check_two.setCompoundDrawables(null,
						null, check_normal, null);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 获取美食商家详情
	 */
	private void initDataRecommendGoods(boolean needLoadingDialog) {
		// Sends the merchant and user ids, so the reply carries the collect state for that user.
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("merchantId", merchantId);
		ajaxParams.put("userId", userId);
		new HttpTask(this, UrlCommon.GET_FOODS_DETAILS, ajaxParams) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				HomeAllBean homeAllBean = JSONObject.parseObject(response,
						HomeAllBean.class);
				// Only a result of "ok" is used; the response field is itself a JSON string, and
				// its "resultSet" holds the merchant.
				if (homeAllBean.getResult().equals("ok")) {
					JSONObject resultObject = JSONObject
							.parseObject(homeAllBean.getResponse());
					foodsGoodsBean = JSONObject.parseObject(
							resultObject.getString("resultSet"),
							FoodsGoodsBean.class);
					// initView runs on every successful load, so a reload after login binds the
					// views and listeners again.
					initView();
				}
			}

			@Override
			public void onError(String response) {
				super.onError(response);
			}

		}.withLoadingDialog(foodsGoodsBean != null & needLoadingDialog)
				.withLoadingPage(foodsGoodsBean == null).startRequest();
	}

	/**
	 * 获取美食网友评论
	 */
	private void initDataReply(boolean needLoadingDialog) {
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("merchantId", merchantId);
		ajaxParams.put("pageNumber", current_page + "");
		new HttpTask(this, UrlCommon.GET_FOODS_REPLY, ajaxParams) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				HomeAllBean homeAllBean = JSONObject.parseObject(response,
						HomeAllBean.class);
				if (homeAllBean.getResult().equals("ok")) {
					JSONObject resultObject = JSONObject
							.parseObject(homeAllBean.getResponse());
					List<GoodsReplyBean> feBean = JSONObject.parseArray(
							resultObject.getString("resultSet"),
							GoodsReplyBean.class);
					// The server's page number replaces the local one, so the next scroll request
					// continues from the page the server reports.
					current_page = resultObject.getIntValue("pageNumber");
					// New rows are appended here; only onResume clears them.
					feadapter.addDataToList(feBean);
				}
			}
		}.withLoadingDialog(foodsGoodsBean != null & needLoadingDialog)
				.withLoadingPage(foodsGoodsBean == null).startRequest();
	}

	/**
	 * 添加/取消美食商家收藏
	 */
	private void CollectFoods(boolean needLoadingDialog) {
		// The current flag picks the request: cancel when collected, add otherwise. Both send the
		// same ids.
		if (iscollection) {
			AjaxParams ajaxParams = new AjaxParams();
			ajaxParams.put("merchantId", merchantId);
			ajaxParams.put("userId", userId);
			new HttpTask(this, UrlCommon.CANCEL_FOODS_COLLECT, ajaxParams) {
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					HomeAllBean homeAllBean = JSONObject.parseObject(response,
							HomeAllBean.class);
					if (homeAllBean.getResult().equals("ok")) {
						Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT)
								.show();
						mHeadView.getFavImage().setImageResource(
								R.drawable.foods_collection_nor);
						// The flag and icon change only on "ok"; any other result leaves both as
						// they were.
						iscollection = false;
					}

				}
			}.withLoadingDialog(foodsGoodsBean != null & needLoadingDialog)
					.withLoadingPage(foodsGoodsBean == null).startRequest();
		} else {
			AjaxParams ajaxParams = new AjaxParams();
			ajaxParams.put("merchantId", merchantId);
			ajaxParams.put("userId", userId);
			new HttpTask(this, UrlCommon.ADD_FOODS_COLLECT, ajaxParams) {
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					HomeAllBean homeAllBean = JSONObject.parseObject(response,
							HomeAllBean.class);
					if (homeAllBean.getResult().equals("ok")) {
						Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT)
								.show();
						// Same rule as cancelling: only an "ok" reply marks the merchant as
						// collected and switches the icon to pressed.
						iscollection = true;
						mHeadView.getFavImage().setImageResource(
								R.drawable.foods_collection_pressed);
					}

				}
			}.withLoadingDialog(foodsGoodsBean != null & needLoadingDialog)
					.withLoadingPage(foodsGoodsBean == null).startRequest();
		}

	}

}
