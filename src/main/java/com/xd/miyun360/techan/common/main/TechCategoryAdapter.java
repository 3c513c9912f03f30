package com.xd.miyun360.techan.common.main;

import com.xd.miyun360.techan.common.BaseActivity;

/**
 * The goods of a category, in a grid: every item the list holds, not only the first eight.
 */
public class TechCategoryAdapter extends TechanGoodsAdapter {

    public TechCategoryAdapter(BaseActivity activity) {
        super(activity, activity);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
