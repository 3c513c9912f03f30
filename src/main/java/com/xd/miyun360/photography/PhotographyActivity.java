/*
 * Shows photo posts as a two-column waterfall. ContentTask fetches and parses one page of
 * FriendBean items in the background, then hands each item to FinalBitmap. As each image finishes,
 * FinalBitmap calls back onLoadComplete, which builds a card and appends it to whichever column is
 * currently shortest. Per column, pin_mark records each card's bottom offset, and the scroll
 * listener uses those offsets with topIndex and bottomIndex to reload empty images inside a band
 * around the visible area. Pulling down clears the columns and reloads page 1, and reaching the
 * bottom requests the next page.
 */
package com.xd.miyun360.photography;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.activity.LoginActivity;
import com.xd.miyun360.activity.PublishActivity;
import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.photography.util.FinalBitmap;
import com.xd.miyun360.photography.util.FlowView;
import com.xd.miyun360.photography.util.Helper;
import com.xd.miyun360.photography.util.TryPullToRefreshScrollView;
import com.xd.miyun360.photography.util.TryRefreshableView;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class PhotographyActivity extends BaseActivity implements
		FinalBitmap.ImageLoadCompleteListener {
	protected static final String TAG = "PhotographyActivity";
	private Context context;

	private TryRefreshableView rv;
	private TryPullToRefreshScrollView waterfall_scroll;
	private List<FriendBean> duitangs;

	private LinearLayout waterfall_container;
	private ArrayList<LinearLayout> waterfall_items;
	private Display display;
	private FinalBitmap fb;

	/**
	 * Counts images completed since the last request started, and is compared with totalDataCount,
	 * the size of the last parsed result.
	 */
	private int currentLoadCount = 0;
	private int totalDataCount = 0;
	private int column_count = 2;
	private int item_width = 0;
	private int page_count = 10;
	private int current_page = 1;

	/**
	 * Sum of the measured card heights in each column, used to pick the shortest column for the
	 * next card.
	 */
	private int[] column_height;

	/**
	 * Per column, maps a child index to that card's bottom offset inside the column, which is the
	 * running total of card heights down to it.
	 */
	private HashMap<Integer, Integer>[] pin_mark = null;
	/**
	 * Index of the last card in each column, where -1 means the column is empty.
	 */
	private int[] lineIndex;
	/**
	 * bottomIndex and topIndex mark the lowest and highest cards of the band the scroll listener
	 * keeps images loaded for.
	 */
	private int[] bottomIndex;
	private int[] topIndex;

	private static final int UPREFRESH = 2;
	private int refreshType = UPREFRESH;
	/**
	 * Placeholder so AddItemToContainer can read getStatus() before any request; each request
	 * creates a new ContentTask because an AsyncTask instance can be executed only once.
	 */
	ContentTask task = new ContentTask(this);

	/** 滚动视图的可见高度 */
	int scroll_height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photography);
		setTitle("摄影");
		setMore("发布");
		setMoreListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Logged-in users go straight to PublishActivity with the photography category;
				// anyone else is sent to login first.
				if(AppApplication.getApp().isLogined()){
					Intent intent = new Intent();
					intent.setClass(PhotographyActivity.this, PublishActivity.class);		
					intent.putExtra("category", "密云摄影");
					intent.putExtra("topicName", "密云摄影");
					startActivity(intent);
				}else{
					LoginActivity.startActivityForResult(PhotographyActivity.this, LoginActivity.REQUEST_PUBLICACTIVITY);
				}
				
			}
		});
		display = getWindowManager().getDefaultDisplay();
		// Half the display width plus 2 px; for example, a 720 px display gives 362 per column,
		// inside which each column pads 2 px on both sides.
		item_width = (display.getWidth()/ column_count)+2;
		column_height = new int[column_count];
		context = this;
		pin_mark = new HashMap[column_count];
		fb = new FinalBitmap(this).init();
		fb.setCompleteListener(this);
		lineIndex = new int[column_count];
		bottomIndex = new int[column_count];
		topIndex = new int[column_count];
		// topIndex keeps the zero that new int[] gives it, while lineIndex and bottomIndex start
		// at -1 for empty columns.
		int i = 0;
		while (i < column_count) {
			lineIndex[i] = -1;
			bottomIndex[i] = -1;
			pin_mark[i] = new HashMap<Integer, Integer>();
			i++;
		}
		InitLayout();
	}

	private void InitLayout() {

		waterfall_scroll = (TryPullToRefreshScrollView) findViewById(R.id.waterfall_scroll);
		rv = (TryRefreshableView) findViewById(R.id.trymyRV);
		rv.sv = waterfall_scroll;

		rv.setRefreshListener(new TryRefreshableView.RefreshListener() {

			@Override
			public void onDownRefresh() {
				if (rv.mRefreshState != 0) {
					return;
				}

				// 清理图片容器
				waterfall_container.removeAllViews();
				waterfall_container = (LinearLayout) findViewById(R.id.waterfall_container);

				// 创建图片容器数据
				waterfall_items = new ArrayList<LinearLayout>();
				for (int i = 0; i < column_count; i++) {
					LinearLayout itemLayout = new LinearLayout(
							PhotographyActivity.this);
					LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
							item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
					itemLayout.setPadding(2, 0, 2, 2);
					itemLayout.setOrientation(LinearLayout.VERTICAL);
					itemLayout.setLayoutParams(itemParam);
					waterfall_items.add(itemLayout);
					waterfall_container.addView(itemLayout);
					// The emptied columns start again as in onCreate.
					column_height[i] = 0;
					lineIndex[i] = -1;
					bottomIndex[i] = -1;
					topIndex[i] = 0;
					pin_mark[i] = new HashMap<Integer, Integer>();
				}

				current_page = 1;

				// Starts nothing while a task is still running, so in that case the cleared
				// columns stay empty.
				AddItemToContainer(current_page, page_count);
			}
		});

		rv.setOnBottomListener(new TryRefreshableView.OnBottomListener() {

			@Override
			public void onBottom() {
				// Asks for current_page + 1, but current_page itself only advances when
				// AddItemToContainer actually starts a request.
				if (rv.mRefreshState != 4) {
					refreshType = UPREFRESH;
					AddItemToContainer(current_page + 1, page_count);
				}
			}
		});

		waterfall_scroll
				.setOnScrollListener(new TryPullToRefreshScrollView.OnScrollListener() {

					@Override
					public void onAutoScroll(int l, int t, int oldl, int oldt) {

						if (pin_mark.length > 0) {

							scroll_height = waterfall_scroll
									.getMeasuredHeight();

							if (t > oldt) {
								// 向上滑动
								if (t > scroll_height * 3) {
									for (int d = 0; d < column_count; d++) {
										LinearLayout localLinearLayout = waterfall_items
												.get(d);

										// Looks at the card just below bottomIndex, capped at the
										// last card; if its bottom lies within three visible
										// heights below t, its image is reloaded when empty.
										if (pin_mark[d].get(Math.min(
												bottomIndex[d] + 1,
												lineIndex[d])) <= scroll_height * 3
												+ t) {
											View localView = localLinearLayout
													.getChildAt(Math.min(
															bottomIndex[d] + 1,
															lineIndex[d]));
											if (localView != null) {
												FlowView localImageView = (FlowView) localView
														.findViewById(R.id.news_pic);
												if (localImageView.bitmap == null
														&& !TextUtils
																.isEmpty(localImageView
																		.get_url())) {
													fb.reload(localImageView
															.get_url(),
															localImageView);
												}
												// Moves at most one card per scroll event, so a fast
												// fling catches up over several events.
												bottomIndex[d] = Math.min(
														bottomIndex[d] + 1,
														lineIndex[d]);
											}
										}

										// A card whose bottom is more than two visible heights
										// above t leaves the band; with height 800 and t 3000,
										// that is a bottom below 1400.
										if (pin_mark[d].get(topIndex[d]) < t
												- scroll_height * 2) {
											topIndex[d]++;
										}
									}
								}
							} else {
								if (t > scroll_height * 3) {
									for (int d = 0; d < column_count; d++) {
										LinearLayout localLinearLayout = waterfall_items
												.get(d);
										// On scrolling back, the lowest tracked card drops out
										// once its bottom lies over three visible heights below t.
										if (pin_mark[d].get(bottomIndex[d]) > scroll_height
												* 3 + t) {
											bottomIndex[d]--;
										}
										// The card just above topIndex re-enters the band when its
										// bottom is within two heights above t; Math.max keeps the
										// index from going below 0.
										if (pin_mark[d].get(Math.max(
												topIndex[d] - 1, 0)) >= t
												- scroll_height * 2) {
											FlowView localImageView = (FlowView) localLinearLayout
													.getChildAt(
															Math.max(
																	topIndex[d] - 1,
																	0))
													.findViewById(
															R.id.news_pic);
											if (localImageView.bitmap == null
													&& !TextUtils
															.isEmpty(localImageView
																	.get_url())) {
												fb.reload(
														localImageView
																.get_url(),
														localImageView);
											}
											topIndex[d] = Math.max(
													topIndex[d] - 1, 0);
										}
									}
								}

							}
						}
					};

				});

		// Builds the initial empty columns the same way onDownRefresh does; the indices need no
		// reset because onCreate has just set them.
		waterfall_container = (LinearLayout) findViewById(R.id.waterfall_container);

		waterfall_items = new ArrayList<LinearLayout>();
		for (int i = 0; i < column_count; i++) {
			LinearLayout itemLayout = new LinearLayout(this);
			LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
					item_width, ViewGroup.LayoutParams.WRAP_CONTENT);
			itemLayout.setPadding(2, 0, 2, 2);
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			itemLayout.setLayoutParams(itemParam);
			waterfall_items.add(itemLayout);
			waterfall_container.addView(itemLayout);
		}

		AddItemToContainer(current_page, page_count);
	}

	private void AddItemToContainer(int pageindex, int pagecount) {
		// A new request starts only when no task is running, and currentLoadCount is reset for the
		// new batch; only then is pageindex the current page.
		if (task.getStatus() != ContentTask.Status.RUNNING
				&& currentLoadCount <= totalDataCount) {
			currentLoadCount = 0;
			current_page = pageindex;
			String url_photo = UrlCommon.PINCHE_LIST;
			task = new ContentTask(this);
			task.execute(url_photo);

		}
	}

	/**
	 * Returns the index of the smallest value, keeping the earliest index on ties: {300, 300}
	 * gives 0 and {500, 200} gives 1.
	 */
	private int GetMinValue(int[] array) {
		int m = 0;
		int length = array.length;
		for (int i = 0; i < length; ++i) {
			if (array[i] < array[m]) {
				m = i;
			}
		}
		return m;
	}

	/**
	 * Runs once per finished image; finishRefresh is called on every completion while the count
	 * has not passed the batch size.
	 */
	@Override
	public synchronized void onLoadComplete(Bitmap bitmap, final FriendBean _info) {

		this.currentLoadCount++;
		if (currentLoadCount <= totalDataCount) {
			rv.finishRefresh();
		}
		// 根据图片加载完成情况更改需要显示的对象
		View layout = LayoutInflater.from(context).inflate(
				R.layout.infos_list, null);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(item_width,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		layout.setLayoutParams(lp);
		TextView news_time = (TextView) layout.findViewById(R.id.news_time);
		TextView news_title = (TextView) layout.findViewById(R.id.news_title);
		TextView news_name = (TextView) layout.findViewById(R.id.news_name);
		TextView news_num = (TextView) layout.findViewById(R.id.news_num);
		FlowView picv = (FlowView) layout.findViewById(R.id.news_pic);
		// 按照固定图片宽度，计算等比例缩小后图片高度
		int picHeight = bitmap.getHeight() * item_width / bitmap.getWidth();
		FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
				item_width, picHeight);
		// 获取第一个图片
		if (_info.getImgs() != null) {

			// imgs holds comma-separated image paths, and only the first is used, prefixed with
			// BASIC_URL_C.
			String[] cons = _info.getImgs().split(",");
			List<String> imglist = new ArrayList<String>();
			
			imglist=Arrays.asList(cons);

			picv.set_url(UrlCommon.BASIC_URL_C + imglist.get(0));
		}
		
		picv.setLayoutParams(fl);
		picv.setImageBitmap(bitmap);

		Random rand = new Random();
		StringBuilder builder = new StringBuilder();
		int length = rand.nextInt(60);
		for (int i = 0; i < length; ++i) {
			builder.append(" " + i);
		}
		news_title.setText(_info.getTopicTitle());
		// The parser stores "" for a null readNum, which is shown here as 0.
		if (_info.getReadNum().isEmpty()) {

			news_num.setText("0");
		} else {

			news_num.setText(_info.getReadNum());
		}
		news_name.setText(_info.getCreateUser());

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
        // createTime is read as milliseconds since the epoch and formatted in the device's default
        // time zone.
        String str_time = formatter.format(new Date(_info.getCreateTime()));  
		news_time.setText(str_time);

		// 计算view高度
		int widthSpec = View.MeasureSpec.makeMeasureSpec(item_width,
				View.MeasureSpec.EXACTLY);
		// A height spec of 0 is UNSPECIFIED mode, so the card measures to its full natural height
		// at the fixed column width.
		layout.measure(widthSpec, 0);
		int height = layout.getMeasuredHeight();

		int column_index;
		column_index = GetMinValue(column_height);
		picv.setColumnIndex(column_index);
		// The new card's index and height go to the shortest column, which is the value
		// GetMinValue just found.
		lineIndex[column_index] += 1;
		column_height[column_index] += height;

		HashMap<Integer, Integer> hash = pin_mark[column_index];
		// Prepending shifts every stored offset down by the new height; for example, {0:300,
		// 1:500} plus a card of height 200 becomes {0:200, 1:500, 2:700}.
		if (refreshType != UPREFRESH) {
			for (int d = lineIndex[column_index] - 1; d >= 0; d--) {
				hash.put(d + 1, hash.get(d) + height);
			}
			hash.put(0, height);
			waterfall_items.get(column_index).addView(layout, 0);
		} else {
			// When appending, the bottom offset equals the new column total; for example, cards of
			// 300 and 200 store 1 → 500.
			hash.put(lineIndex[column_index], column_height[column_index]);
			waterfall_items.get(column_index).addView(layout);
		}

		// The band's lower edge moves to the newest card.
		bottomIndex[column_index] = lineIndex[column_index];

		picv.setOnClickListener(new View.OnClickListener() {

			// Opens the details screen for this card's bean with a slide-in transition.
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(PhotographyActivity.this, PhotographyDetailsActivity.class);//跳转
				intent.putExtra("beans",_info);
				intent.putExtra("text","密云摄影");
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			
			}
		});

	}

	private class ContentTask extends AsyncTask<String, Integer, List<FriendBean>> {

		private Context mContext;

		public ContentTask(Context context) {
			super();
			mContext = context;
		}

		@Override
		protected List<FriendBean> doInBackground(String... params) {
			List<FriendBean> beans = null;
			try {
				beans = parseNewsJSON(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return beans;
		}

		@Override
		protected void onPostExecute(List<FriendBean> result) {

			// Nothing to show ends the refresh here; null means the request failed.
			if (result == null || result.size() <= 0) {
				totalDataCount = 0;
				rv.finishRefresh();
				if (result == null) {
					showErrorMsg("加载失败");
					return;
				}
			}
			// An empty list leaves totalDataCount at 0 and adds no cards.
			totalDataCount = result.size();
			for (FriendBean info : result) {
				// Each bean goes to FinalBitmap, and each finished image arrives back at
				// onLoadComplete through the listener set in onCreate.
				fb.display(info);
			}

		}

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Runs on the background thread and reads current_page, which was already set by
		 * AddItemToContainer. Without a connection, json stays "", the JSONObject constructor
		 * throws, and an empty list is returned rather than null.
		 */
		public List<FriendBean> parseNewsJSON(String url) throws IOException {
			duitangs = new ArrayList<FriendBean>();
			String json = "";
			if (Helper.checkConnection(mContext)) {
				try {
					json = Helper.postStringFromUrl(url, current_page);
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				}
			}
			if (json != null) {
				try {

					// Expects response.list; null fields become "", but createTime has no
					// fallback, so a missing key throws JSONException and the beans parsed so far
					// are returned.
					JSONObject dataObject = new JSONObject(json);
					JSONObject jsonObject = dataObject.getJSONObject("response");
					// 解析jsondata
					JSONArray blogsJson = jsonObject.getJSONArray("list");
					for (int i = 0; i < blogsJson.length(); i++) {

						JSONObject newsInfoLeftObject = blogsJson
								.getJSONObject(i);
						FriendBean newsInfo1 = new FriendBean();
						newsInfo1.setTopicTitle(newsInfoLeftObject
								.isNull("topicTitle") ? "" : newsInfoLeftObject
								.getString("topicTitle"));
						newsInfo1
								.setImgs(newsInfoLeftObject.isNull("imgs") ? ""
										: newsInfoLeftObject.getString("imgs"));
						newsInfo1.setId(newsInfoLeftObject.isNull("id") ? ""
								: newsInfoLeftObject.getString("id"));
						newsInfo1.setCreateUser(newsInfoLeftObject
								.isNull("createUser") ? "" : newsInfoLeftObject
								.getString("createUser"));
						newsInfo1.setCreateTime(Long
								.parseLong(newsInfoLeftObject
										.getString("createTime")));
						newsInfo1.setReadNum(newsInfoLeftObject
								.isNull("readNum") ? "" : newsInfoLeftObject
								.getString("readNum"));
						duitangs.add(newsInfo1);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return duitangs;

		}
	}

}
