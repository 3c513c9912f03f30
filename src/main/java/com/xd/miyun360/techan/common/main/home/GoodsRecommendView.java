/*
 * Builds one recommendation module per category: a title bar inflated from titlebar_techan_home on
 * top, and below it a horizontal scroller whose inner row holds one product card per bean. The
 * constructors set up this fixed skeleton through init and read the screen width. setData then
 * fills the title bar text and rebuilds the card row from the list. Each card reuses the
 * item_techan_main_goods layout and the same binding rules as the grid adapter, and a tap opens
 * GoodsDetailActivity for that product's id. The view must be created with an Activity context,
 * because the click handler casts getContext() to Activity.
 */
package com.xd.miyun360.techan.common.main.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.core.util.ImageEngine;
import com.jalrevo.core.util.UiUtils;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.techan.GoodsDetailActivity;
import com.xd.miyun360.url.UrlCommon;

import java.util.List;

/**
 * 分类商品推荐模块（标题栏 + 横向滚动商品列表）
 */
public class GoodsRecommendView extends LinearLayout {
    /**
     * Inner horizontal row inside the scroller; setData clears it and adds the cards here.
     */
    private LinearLayout mHorizontalView;
    private HorizontalScrollView horizontalScrollView;
    private Context mContext;

    /**
     * 屏幕宽度
     */
    private int width;

    /**
     * Delegates to the two-argument constructor, which already runs init and reads the width.
     */
    public GoodsRecommendView(Context context) {
        this(context, null);
        mContext = context;
    }

    public GoodsRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
        // The width is read after init; init does not use it, but setData does.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // 标题栏
        addView(inflate(context, R.layout.titlebar_techan_home, null));
        // 横向滚动控件
        horizontalScrollView = new HorizontalScrollView(context);
        // Only hides the horizontal scrollbar; the row still scrolls by touch.
        horizontalScrollView.setHorizontalScrollBarEnabled(false);

        mHorizontalView = new LinearLayout(getContext());
        mHorizontalView.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the screen, which is what gives the
        // scroller something to scroll.
        horizontalScrollView.addView(mHorizontalView, new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(horizontalScrollView);
    }

    /**
     * 设置数据
     */
    @SuppressLint("InflateParams")
    public void setData(List<TeChanCategoryGoodsBean> haohuotuijian,String categoryDescr,String categoryName) {
        // Clearing first makes a repeated call replace the cards instead of appending to them.
        mHorizontalView.removeAllViews();
        // One params object is passed to every card: 180 dp wide and wrap-content high, with the
        // left margin set inside the loop.
        LayoutParams layoutParams = new LayoutParams(UiUtils.dip2px(
                getContext(), 180), LayoutParams.WRAP_CONTENT);
        // Looked up through this view's hierarchy, where init added the title bar as the first
        // child.
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView descText = (TextView) findViewById(R.id.tv_desc);
        titleText.setText(categoryName);
        descText.setText(categoryDescr);
        int leftMargin = getResources().getDimensionPixelSize(R.dimen.common_margin_horizontal);
        // An empty list leaves the title bar above an empty row; a null list throws a
        // NullPointerException on size().
        for (int i = 0, count = haohuotuijian.size(); i < count; i++) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_techan_main_goods, null, false);
            // Captured as final so each click listener keeps the id of its own card, not the id
            // from the last loop iteration.
            final String goodsId = haohuotuijian.get(i).getId();

            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Casts the context to Activity, so a tap on a view built with any other
                    // context would throw ClassCastException.
                    GoodsDetailActivity.startActivity((Activity)getContext(),goodsId);
                }
            });

            ImageView image = (ImageView) view.findViewById(R.id.image);
            ImageView panic_perchuse = (ImageView) view.findViewById(R.id.panic_perchuse);
            TextView titleText1 = (TextView) view.findViewById(R.id.tv_title);
            TextView descText1 = (TextView) view.findViewById(R.id.tv_desc);
            TextView weightText = (TextView) view.findViewById(R.id.tv_weight);
            TextView priceNowText = (TextView) view.findViewById(R.id.tv_price_now);
            TextView priceBeforeText = (TextView) view.findViewById(R.id.tv_price_before);
            priceBeforeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TeChanCategoryGoodsBean bean = haohuotuijian.get(i);
            // Unlike the grid adapter, only a placeholder is set here, with no separate error
            // drawable.
            ImageEngine.with(getContext()).load(UrlCommon.BASIC_URL_C+bean.getImgs()).placeholder(R.drawable.item_image)
                    .into(image);
            // Same square size as the grid: (width-10)/2, e.g. 535 px on a 1080 px wide screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((width-10)/2, (width-10)/2);
            image.setLayoutParams(params);
            titleText1.setText(bean.getProduct_name());
            descText1.setText(bean.getProduct_sketch());
            weightText.setText(getContext().getResources().getString(R.string.techan_main_goods_desc,bean.getProduct_norms(),bean.getProduct_store()));
            // Only isqg equal to "1" shows the red price, the old price and the badge; null, empty
            // or any other value keeps the normal style.
            if (TextUtils.isEmpty(bean.getIsqg())) {
                priceNowText.setTextColor(mContext.getResources().getColor(R.color.techan_text_click));
                priceBeforeText.setVisibility(View.GONE);
                panic_perchuse.setVisibility(View.GONE);
            } else {
                if (bean.getIsqg().equals("1")) {//秒购
                    priceNowText.setTextColor(mContext.getResources().getColor(R.color.red));
                    priceBeforeText.setVisibility(View.VISIBLE);
                    panic_perchuse.setVisibility(View.VISIBLE);
                } else {
                    priceNowText.setTextColor(mContext.getResources().getColor(R.color.techan_text_click));
                    priceBeforeText.setVisibility(View.GONE);
                    panic_perchuse.setVisibility(View.GONE);
                }
            }
            priceNowText.setText("\u00a5"+bean.getProduct_now_price());
            // Cards are freshly inflated, so an empty old price leaves the layout's default text
            // in place.
            if (!TextUtils.isEmpty(bean.getProduct_old_price())) {
                priceBeforeText.setText("\u00a5"+bean.getProduct_old_price());
            }
            // Every card, the first included, gets the common horizontal margin on its left.
            layoutParams.leftMargin = leftMargin;
            mHorizontalView.addView(view, layoutParams);
        }
    }

}
