package com.xd.miyun360.photography.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.xd.miyun360.bean.FriendBean;
import com.xd.miyun360.url.UrlCommon;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the waterfall's images off the main thread: a post's first image, handed with the post to
 * the listener on the main thread (a plain grey image when it can't be had), or an image again
 * into its card.
 */
public class FinalBitmap {

	public interface ImageLoadCompleteListener {
		void onLoadComplete(Bitmap bitmap, FriendBean info);
	}

	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ImageLoadCompleteListener listener;

	public FinalBitmap(Context context) {
	}

	public FinalBitmap init() {
		return this;
	}

	public void setCompleteListener(ImageLoadCompleteListener listener) {
		this.listener = listener;
	}

	public void display(final FriendBean info) {
		final String path = info.getImgs() == null ? "" : info.getImgs().split(",")[0];
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(UrlCommon.BASIC_URL_C + path);
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onLoadComplete(bitmap, info);
					}
				});
			}
		});
	}

	public void reload(final String url, final FlowView view) {
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						view.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private static Bitmap load(String url) {
		try (InputStream in = new URL(url).openStream()) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap != null) {
				return bitmap;
			}
		} catch (IOException e) {
			// falls through to the plain image
		}
		Bitmap plain = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		plain.eraseColor(Color.LTGRAY);
		return plain;
	}
}
