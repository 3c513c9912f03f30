/*
 * Stand-in for afinal's FinalBitmap (no registry serves afinal). Written from its callers in this
 * app; it hands the loading on to Universal Image Loader.
 */
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class FinalBitmap {

    private final Context context;
    private int threadSize = 3;
    private int maxWidth;
    private int maxHeight;
    private int loadingImage;
    private int loadfailImage;

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public FinalBitmap configBitmapLoadThreadSize(int size) {
        threadSize = size;
        return this;
    }

    public FinalBitmap configBitmapMaxWidth(int width) {
        maxWidth = width;
        return this;
    }

    public FinalBitmap configBitmapMaxHeight(int height) {
        maxHeight = height;
        return this;
    }

    /** The disk cache is Universal Image Loader's own. */
    public FinalBitmap configDiskCachePath(String path) {
        return this;
    }

    /**
     * The size is ignored here, unlike afinal, where it bounds the disk cache.
     */
    public FinalBitmap configDiskCacheSize(int size) {
        return this;
    }

    public FinalBitmap configLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public FinalBitmap configLoadfailImage(int resId) {
        loadfailImage = resId;
        return this;
    }

    public void display(ImageView imageView, String uri) {
        ImageLoader loader = ImageLoader.getInstance();
        // The thread count takes effect only if the shared loader is not yet set up, so one set
        // later or on another FinalBitmap is ignored.
        if (!loader.isInited()) {
            loader.init(new ImageLoaderConfiguration.Builder(context).threadPoolSize(threadSize).build());
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingImage)
                .showImageOnFail(loadfailImage)
                .showImageForEmptyUri(loadfailImage)
                .cacheInMemory(true)
                .build();
        ImageSize size = maxWidth > 0 && maxHeight > 0 ? new ImageSize(maxWidth, maxHeight) : null;
        loader.displayImage(uri, new ImageViewAware(imageView), options, size, null, null);
    }
}
