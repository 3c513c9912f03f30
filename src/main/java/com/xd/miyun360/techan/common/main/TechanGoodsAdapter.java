/*
 * Binds product beans to grid cells built from item_techan_main_goods and shows at most eight of
 * them. The constructor reads the screen width once, and getView uses it to size each product
 * image as a square about half the screen wide. Each cell shows the name, the sketch, a formatted
 * norms/store line and the current price. When isqg is "1" the price turns red and the
 * struck-through old price and the panic-purchase badge appear. Cells are recycled, so every
 * branch sets colour and visibility explicitly and no state carries over from the previous item.
 */
package com.xd.miyun360.techan.common.main;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.util.ImageEngine;
import com.jalrevo.core.util.ViewHolder;
import com.jalrevo.core.view.BaseDataAdapter;
import com.xd.miyun360.R;
import com.xd.miyun360.bean.TeChanCategoryGoodsBean;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.url.UrlCommon;

public class TechanGoodsAdapter extends BaseDataAdapter<TeChanCategoryGoodsBean>  {
    /**屏幕宽度*/
    private int width;

    public TechanGoodsAdapter(BaseActivity activity, Context context) {
        super(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        // Caps the list at eight cells: 12 items give 8 and 5 items give 5, so positions from 8 up
        // are never bound.
        return super.getCount()<=8 ? super.getCount() : 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; only a missing one is inflated, with parent passed for
        // layout params but not attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_techan_main_goods, parent, false);
        }

        TeChanCategoryGoodsBean bean = getItem(position);
        ImageView image = ViewHolder.getView(convertView, R.id.image);
        ImageView panic_perchuse = ViewHolder.getView(convertView, R.id.panic_perchuse);
        TextView titleText = ViewHolder.getView(convertView, R.id.tv_title);
        TextView descText = ViewHolder.getView(convertView, R.id.tv_desc);
        TextView weightText = ViewHolder.getView(convertView, R.id.tv_weight);
        TextView priceNowText = ViewHolder.getView(convertView, R.id.tv_price_now);
        TextView priceBeforeText = ViewHolder.getView(convertView, R.id.tv_price_before);

        // The strike-through is applied on every bind, so new and recycled cells alike draw the
        // old price crossed out.
        priceBeforeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );

        // The square side is (width-10)/2: on a 1080 px wide screen that is 535 px, giving two
        // columns with 10 px left over in total.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((width-10)/2, (width-10)/2);
        image.setLayoutParams(params);
        ImageEngine.with(mContext).load(UrlCommon.BASIC_URL_C+bean.getImgs())
                .placeholder(R.drawable.item_image)
                .placeError(R.drawable.item_image)
                .into(image);
        titleText.setText(bean.getProduct_name());
        descText.setText(bean.getProduct_sketch());
        weightText.setText(mContext.getResources().getString(R.string.techan_main_goods_desc, bean.getProduct_norms(), bean.getProduct_store()));

        // TextUtils.isEmpty is true for both null and "", so the equals call below never runs on
        // null.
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

        // The price is prefixed with the ¥ sign; a null price would print as the text "null"
        // through string concatenation.
        priceNowText.setText("\u00a5"+bean.getProduct_now_price());

        // With no old price the label is emptied, so a recycled row shows no other item's price;
        // it is hidden unless isqg is "1".
        if (!TextUtils.isEmpty(bean.getProduct_old_price())) {
            priceBeforeText.setText("\u00a5"+bean.getProduct_old_price());
        } else {
            priceBeforeText.setText("");
        }
        return convertView;
    }
}
