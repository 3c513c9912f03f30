/*
 * Loads remote images into ImageViews through one shared, lazily created FinalBitmap. with()
 * returns a fresh ImageJob builder, and into() sets the placeholder and error images on the shared
 * instance before starting the display.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.widget.ImageView;

import net.tsz.afinal.FinalBitmap;

public class ImageEngine {

	private static volatile FinalBitmap finalBitmap;

	public static ImageJob with(Context context) {
		// The first caller's context creates and configures the instance; later calls reuse it
		// with those settings.
		if (finalBitmap == null) {
			finalBitmap = FinalBitmap.create(context);
			finalBitmap.configBitmapLoadThreadSize(3);
			finalBitmap.configBitmapMaxHeight(800);
			finalBitmap.configBitmapMaxWidth(480);
			finalBitmap.configDiskCachePath("");
			finalBitmap.configDiskCacheSize(1024 * 10);
		}
		return new ImageJob();
	}

	public static class ImageJob {
		private String mUrl;
		private int mDefaultImageId, mErrorImageResId;

		private ImageView mImageView;

		public ImageJob() {
		}

		public ImageJob load(String url) {
			mUrl = url;
			return this;
		}

		public ImageJob placeholder(int defaultImageId) {
			mDefaultImageId = defaultImageId;
			return this;
		}

		public ImageJob placeError(int errorImageResId) {
			mErrorImageResId = errorImageResId;
			return this;
		}

		public void into(ImageView imageView) {
			mImageView = imageView;
			startRequest();
		}

		private void startRequest() {
			// A zero id means none was given. Because the value is set on the shared instance, a
			// later job that sets no image of its own keeps this one.
			if (mDefaultImageId > 0) {
				finalBitmap.configLoadingImage(mDefaultImageId);
			}
			if (mErrorImageResId > 0) {
				finalBitmap.configLoadfailImage(mErrorImageResId);
			}

			finalBitmap.display(mImageView, mUrl);
		}
	}
}
