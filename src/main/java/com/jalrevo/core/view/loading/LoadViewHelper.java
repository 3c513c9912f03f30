/*
 * Shows one shared status layout for the no-network, error, empty and loading states through an
 * IVaryViewHelper, and restore hands back to that helper's restoreView. The layout is inflated
 * once and reused, with its three child views cached in a ViewHolder on the view's tag. Each show
 * method sets their visibility and text, sets or clears the tap listener, then calls showLayout.
 */
package com.jalrevo.core.view.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.R;

public class LoadViewHelper {
    private IVaryViewHelper helper;
    private View vw_load;

    /**
     * Wraps the given view in a VaryViewHelper.
     */
    public LoadViewHelper(View view) {
        this(new VaryViewHelper(view));
    }

    public LoadViewHelper(IVaryViewHelper helper) {
        super();
        this.helper = helper;
    }

    public View getLoadView() {
        // Inflated only on first use; later calls return the same view, so the state left by one
        // show method is overwritten by the next.
        if (vw_load == null) {
            vw_load = helper.inflate(R.layout.view_load);
            ViewHolder holder = new ViewHolder();
            holder.iv = (ImageView) vw_load.findViewById(R.id.load_iv);
            holder.tv_title = (TextView) vw_load.findViewById(R.id.load_title_tv);
            holder.tv_tips = (TextView) vw_load.findViewById(R.id.load_tips_tv);
            // The show methods cast getTag back to ViewHolder, so the tag must not be replaced
            // with another object.
            vw_load.setTag(holder);
        }
        return vw_load;
    }

    public void showNoWifi(View.OnClickListener ol) {
        View layout = getLoadView();
        ViewHolder holder = (ViewHolder) layout.getTag();
        holder.iv.setVisibility(View.VISIBLE);
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.tv_tips.setVisibility(View.VISIBLE);
        holder.tv_title.setText(R.string.load_view_load_no_wifi);
        holder.tv_tips.setText(R.string.load_view_load_again);
        // The listener fires on a tap anywhere on the status layout, and a null listener makes
        // taps do nothing.
        layout.setOnClickListener(ol);
        helper.showLayout(layout);
    }

    public void showError(View.OnClickListener ol) {
        View layout = getLoadView();
        ViewHolder holder = (ViewHolder) layout.getTag();
        // Unlike showNoWifi, the error and empty states hide the image and show only the two
        // texts.
        holder.iv.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.tv_tips.setVisibility(View.VISIBLE);
        holder.tv_title.setText(R.string.load_view_load_error);
        holder.tv_tips.setText(R.string.load_view_load_again);
        layout.setOnClickListener(ol);
        helper.showLayout(layout);
    }

    public void showEmpty(View.OnClickListener ol) {
        View layout = getLoadView();
        ViewHolder holder = (ViewHolder) layout.getTag();
        holder.iv.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.VISIBLE);
        holder.tv_tips.setVisibility(View.VISIBLE);
        holder.tv_title.setText(R.string.load_view_load_no_data);
        holder.tv_tips.setText(R.string.load_view_load_no_data_tips);
        layout.setOnClickListener(ol);
        helper.showLayout(layout);
    }

    public void showLoading() {
        // The retry listener from an earlier state is cleared, so taps while loading start nothing.
        View layout = getLoadView();
        layout.setOnClickListener(null);
        ViewHolder holder = (ViewHolder) layout.getTag();
        holder.iv.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_tips.setVisibility(View.GONE);
        helper.showLayout(layout);
    }

    public void restore() {
        helper.restoreView();
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_title;
        TextView tv_tips;
    }
}
