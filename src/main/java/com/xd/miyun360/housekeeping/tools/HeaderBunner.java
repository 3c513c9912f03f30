/*
 * Shows a row of banner images as a swipeable header that moves to the next page every five
 * seconds, with a row of dots marking the current page. A caller builds it with a Context, passes
 * the Banner list to initVlaue, calls openPager to bind the adapter, dots and timer, then adds
 * getView() to its own layout. The Timer thread only posts to a main-thread Handler, which moves
 * the pager and wraps to the first page after the last. Tapping an image opens
 * ServiceContentActivity with that banner's content. The timer task and the adapter both cast the
 * context to Activity, so it must be one.
 */
package com.xd.miyun360.housekeeping.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.housekeeping.activity.ServiceContentActivity;
import com.xd.miyun360.housekeeping.bean.Banner;
import com.xd.miyun360.url.UrlCommen;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

/**
 * 轮播头部视图
 */
public class HeaderBunner {

    private ViewPager mPager;

    private Context context;

    private View headerView;

    private LinearLayout pagerlay;

    private LinearLayout pointLay;

    private ImagePagerAdapter adapter;

    private Timer mTimer;

    /**
     * Starts empty so that showPoint and the handler work before initVlaue is called; initVlaue
     * replaces it with the caller's list itself, not a copy.
     */
    private List<Banner> bunners = new ArrayList<Banner>();

    /**
     * Loads each banner image from its URL into the page's ImageView; one loader is created per
     * header.
     */
    FinalBitmap fb;

    public HeaderBunner(Context context) {
        this.context = context;
        // Inflated with a null parent, so the header is attached nowhere until the caller adds
        // getView() to a layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.tooles_bunner, null);
        pagerlay = (LinearLayout) headerView.findViewById(R.id.pagerlay);
        mPager = (ViewPager) headerView.findViewById(R.id.pager);
        pointLay = (LinearLayout) headerView.findViewById(R.id.pager_pointlay);
        fb = FinalBitmap.create(context);
    }

    public void initVlaue(List<Banner> bunners) {
        // Must run before openPager, because the adapter built there keeps this list reference;
        // swapping lists later does not reach an adapter that already exists.
        this.bunners = bunners;
    }

    public void openPager() {
        headerView.setVisibility(View.VISIBLE);
        pagerlay.setVisibility(View.VISIBLE);
        // A new adapter is made on every call, so calling openPager again after initVlaue shows
        // the new list.
        adapter = new ImagePagerAdapter(bunners);
        mPager.setAdapter(adapter);
        // Page 0 is the first page shown after setAdapter, so the dots start there; later changes
        // arrive through onPageSelected.
        showPoint(0);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mPager.setOnTouchListener(new View.OnTouchListener() {
            PointF downP = new PointF();
            PointF curP = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For down, move and up the pager asks its parents not to intercept, so a
                // horizontal swipe inside a scrolling parent stays with the pager; returning false
                // leaves the event to the ViewPager's own handling.
                int act = event.getAction();
                if (act == MotionEvent.ACTION_DOWN || act == MotionEvent.ACTION_MOVE
                        || act == MotionEvent.ACTION_UP) {
                    ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
                    if (downP.x == curP.x && downP.y == curP.y)
                        ;
                }
                return false;
            }
        });
        // Created only once, so a second openPager keeps the running timer instead of scheduling
        // changeTask again, which a TimerTask does not allow; Timer(true) runs on a daemon thread.
        if (mTimer == null) {
            mTimer = new Timer(true);
            mTimer.schedule(changeTask, 5000, 5000);
        }
    }

    public void hidePager() {
        pagerlay.setVisibility(View.GONE);
    }

    /**
     * Runs on the Timer thread every 5000 ms after a first delay of 5000 ms; it must not touch
     * views, so it only posts message 0 to handler.
     */
    private TimerTask changeTask = new TimerTask() {

        @Override
        public void run() {
            // 页面关闭后停止轮播，不再持有它
            if (((Activity) context).isFinishing()) {
                mTimer.cancel();
                return;
            }
            handler.sendEmptyMessage(0);
        }

    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Wraps around: with 3 banners, current item 2 gives 2 >= 2, so page 0 is shown, while
            // item 1 moves on to 2; with an empty list, 0 >= -1 also chooses item 0.
            if (mPager.getCurrentItem() >= bunners.size() - 1) {
                mPager.setCurrentItem(0);
            } else {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }
        }
    };

    private void showPoint(int index) {
        // The whole dot row is recreated on every page change; the dot at index uses the pressed
        // image, all others the normal one. With zero or one banner no dots are drawn.
        pointLay.removeAllViews();
        if (bunners.size() <= 1) {
            return;
        }
        for (int i = 0; i < bunners.size(); i++) {
            ImageView img = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(context.getResources()
                    .getDimensionPixelSize(R.dimen.point_small),
                    context.getResources().getDimensionPixelSize(R.dimen.point_small));
            // These margins are raw pixels, 10 on each side of every dot.
            lp.setMargins(10, 10, 10, 10);
            img.setLayoutParams(lp);
            if (i == index) {
                img.setImageResource(R.drawable.img_point_press);
            } else {
                img.setImageResource(R.drawable.img_point_normal);
            }
            pointLay.addView(img);
        }
    }

    public View getView() {
        return headerView;
    }

    /**
     * 轮播图片数据适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<Banner> buList;

        private LayoutInflater inflater;

        ImagePagerAdapter(List<Banner> buList) {
            this.buList = buList;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return buList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Inflated against the pager for its layout params but not attached; addView below
            // attaches it at index 0.
            View imageLayout = inflater.inflate(R.layout.view_bunner_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            // The image URL is the shared base address followed by the banner's own image path.
            fb.display(imageView, UrlCommen.BASIC_PIC_URL + buList.get(position).getImage());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the page is built, so each page's click opens the
                    // content of its own banner.
                    Intent intent = new Intent(context, ServiceContentActivity.class);
                    intent.putExtra("serviceContent", buList.get(position).getContent());
                    context.startActivity(intent);
                }
            });
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so view and key match
            // by equality and destroyItem can remove the key directly.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so after a restore the adapter starts again from its list.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

}
