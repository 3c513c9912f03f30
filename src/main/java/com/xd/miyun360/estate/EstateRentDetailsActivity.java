package com.xd.miyun360.estate;

import com.xd.miyun360.bean.EstateDetailsBean;

/**
 * A house to rent (extras houseId, title): as a house for sale, priced by the month.
 */
public class EstateRentDetailsActivity extends EstateDetailsActivity {

	/**
	 * Shown per month: a house_price of 1500 reads ¥1500/月.
	 */
	@Override
	protected String price(EstateDetailsBean house) {
		return "¥" + house.getHouse_price() + "/月";
	}
}
