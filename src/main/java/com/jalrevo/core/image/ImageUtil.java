/*
 * Wraps the Universal Image Loader singleton. It sets the loader up once and builds display
 * options from one default resource that holds for every later call.
 */
package com.jalrevo.core.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows images from a URL through Universal Image Loader, with one default image shared by all
 * later calls.
 */
public class ImageUtil {

    private static ImageUtil instance;
    private int defaultImageResource;

    /**
     * Initialises the global loader only when nothing else has done so. It uses the application
     * context, so no activity is held by the loader.
     */
    private ImageUtil(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * Only the first call's context is used, because later calls return the existing instance.
     */
    public static synchronized ImageUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtil(context);
        }
        return instance;
    }

    public void setDefaultImageResource(int resId) {
        defaultImageResource = resId;
    }

    public void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        // The options are rebuilt on each call, so a new default resource takes effect from the
        // next display. The same image is shown while loading, for an empty URI and on failure,
        // and loaded images are cached in memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageResource)
                .showImageForEmptyUri(defaultImageResource)
                .showImageOnFail(defaultImageResource)
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }
}
