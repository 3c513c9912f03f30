/*
 * Builds the foods section as a four-tab screen (home, category, merchants, mine) on a
 * FragmentTabHost. onCreate sets the layout, drops the inherited top bar, then initView adds each
 * tab with a fragment class and a custom indicator. getIndicatorView takes the tab's title string
 * resource id and uses it both for the label and to pick that tab's icon pair.
 */
package com.xd.miyun360.foods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevo.core.util.StateListUtil;
import com.xd.miyun360.R;
import com.xd.miyun360.foods.fragment.FoodsCategoryFragment;
import com.xd.miyun360.foods.fragment.FoodsHomeFragment;
import com.xd.miyun360.foods.fragment.FoodsMerchantsFragment;
import com.xd.miyun360.foods.fragment.FoodsMineFragment;
import com.xd.miyun360.techan.common.BaseActivity;

/***************************************************************
 * @Description: 美食
 ***************************************************************/
public class FoodsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods);
        // Done before initView, so the tabs are built on a screen without the base top bar.
        removeView(this.mTopBar);
        initView();
    }

    /**
     * @description: 创建主页面
     */
    private void initView() {
        FragmentTabHost mTabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
        // setup must come before any addTab; the layout must contain the tabhost and tabcontent
        // ids, and each tab's fragment is placed in tabcontent.
        mTabHost.setup(this, this.getSupportFragmentManager(), android.R.id.tabcontent);

        // This one empty Bundle is passed as the arguments to all four tab fragments.
        Bundle bundle = new Bundle();

        // The localized title doubles as the tab tag, so the four titles must differ.
        mTabHost.addTab(mTabHost.newTabSpec(this.getString(R.string.foods_main_home))
                .setIndicator(this.getIndicatorView(R.string.foods_main_home)), FoodsHomeFragment.class, bundle);

        mTabHost.addTab(mTabHost.newTabSpec(this.getString(R.string.foods_main_category))
                .setIndicator(this.getIndicatorView(R.string.foods_main_category)), FoodsCategoryFragment.class,
                bundle);

        mTabHost.addTab(mTabHost.newTabSpec(this.getString(R.string.foods_main_merchants))
                .setIndicator(this.getIndicatorView(R.string.foods_main_merchants)), FoodsMerchantsFragment.class,
                bundle);

        mTabHost.addTab(mTabHost.newTabSpec(this.getString(R.string.foods_main_mine))
                .setIndicator(this.getIndicatorView(R.string.foods_main_mine)), FoodsMineFragment.class, bundle);

    }

    @SuppressLint("InflateParams")
    private View getIndicatorView(int title) {
        // Inflated with a null parent, so the root's layout params are not applied here.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_indicator_view, null);
        view.removeView(mTopBar);
        final ImageView moduleIcon = (ImageView) view.findViewById(R.id.iv_module);
        TextView textView = (TextView) view.findViewById(R.id.tv_indicator);
        textView.setText(title);
        textView.setTextColor(StateListUtil.getColor(mContext, R.color.techan_bottom_text_normal, R.color.red)); //底部文字
        // Branches compare resource ids; for example, foods_main_category selects the
        // classification and classification_focus drawables.
        if (title == R.string.foods_main_home) {
            moduleIcon.setImageDrawable(StateListUtil.getDrawable(mContext, R.drawable.home, R.drawable.home_focus));
        } else if (title == R.string.foods_main_category) {
            moduleIcon.setImageDrawable(StateListUtil.getDrawable(mContext, R.drawable.classification,
                    R.drawable.classification_focus));
        } else if (title == R.string.foods_main_merchants) {
            moduleIcon.setImageDrawable(StateListUtil.getDrawable(mContext, R.drawable.merchants,
                    R.drawable.merchants_focus));
        } else if (title == R.string.foods_main_mine) {
            moduleIcon.setImageDrawable(StateListUtil.getDrawable(mContext, R.drawable.mine, R.drawable.mine_focus));
        }
        return view;
    }
}
