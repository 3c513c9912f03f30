package com.xd.miyun360.tool;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.xd.miyun360.R;

/**
 * How the lists' images are shown: the default image while loading or on failure, kept in memory
 * and on disk.
 */
public class Options {

	public static DisplayImageOptions getListOptions() {
		// Builds new options on each call. The same default image stands for loading, for failure
		// and for an empty address.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_img)
				.showImageOnFail(R.drawable.default_img)
				.showImageForEmptyUri(R.drawable.default_img)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
