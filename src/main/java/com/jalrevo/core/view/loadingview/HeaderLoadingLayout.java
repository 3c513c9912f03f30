/*
 * Header counterpart of the footer: the base constructor inflates layout_pull_down_head, and init
 * finds the arrow, text and two icons, builds the rotations and sets INIT.
 * BaseHeadLoadingLayout.onStateChanged resets everything through initView before calling the hook
 * for the new state, so each hook only turns on what its state shows. States outside the header's
 * four hooks get only that reset.
 */
package com.jalrevo.core.view.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevo.core.R;

/**
 * 下拉刷新layout
 */
public class HeaderLoadingLayout extends LoadingLayout.BaseHeadLoadingLayout {
    private static final int ROTATE_ANIM_DURATION = 150;

    private View mPullDownArrowIcon;
    private Animation mRotateUpAnim;
    private TextView mPullDownStateText;
    private ImageView mPullDownProgressIcon;
    private RotateAnimation mRotateRefreshingAnimation;
    private ImageView mPullDownStateIcon;

    public HeaderLoadingLayout(Context context) {
        this(context, null);
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(), whose init has already added the inflated layout that these lookups
        // search.
        init();
    }

    private void init() {
        mPullDownArrowIcon = findViewById(R.id.img_pull_down);
        mPullDownStateText = (TextView) findViewById(R.id.tv_refresh_state);
        mPullDownProgressIcon = (ImageView) findViewById(R.id.img_refreshing);
        mPullDownStateIcon = (ImageView) findViewById(R.id.img_state);

        final LinearInterpolator linear = new LinearInterpolator();

        // The cast requires a rotate animation resource, and the linear interpolator gives a
        // steady spin.
        mRotateRefreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_refresh_rotating);
        mRotateRefreshingAnimation.setInterpolator(linear);
        mRotateRefreshingAnimation.setFillAfter(true);

        // The -180 degrees turns the arrow the opposite way from the footer's +180. Fill-after
        // holds the turned pose until initView clears it.
        mRotateUpAnim = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);

        // INIT differs from the starting null state, so onStateChanged runs once now, with all
        // fields ready.
        setState(RefreshState.INIT);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.layout_pull_down_head, null);
    }

    /**
     * Drag distance is ignored; only state changes update the header.
     */
    @Override
    public void onPull(float scale) {
    }

    @Override
    protected void initView() {
        mPullDownArrowIcon.clearAnimation();
        mPullDownArrowIcon.setVisibility(View.INVISIBLE);
        mPullDownProgressIcon.clearAnimation();
        mPullDownProgressIcon.setVisibility(View.GONE);
        mPullDownStateIcon.setVisibility(View.GONE);
    }

    @Override
    protected void initRefresh() {
        // initView has already cleared the arrow's animation, so the arrow shows unrotated.
        mPullDownArrowIcon.setVisibility(View.VISIBLE);
        mPullDownStateText.setText(R.string.pull_to_refresh);
    }

    @Override
    protected void onReleaseToRefresh() {
        mPullDownArrowIcon.setVisibility(View.VISIBLE);
        mPullDownArrowIcon.startAnimation(mRotateUpAnim);
        mPullDownStateText.setText(R.string.release_to_refresh);
    }

    @Override
    protected void onRefreshing() {
        mPullDownProgressIcon.setVisibility(View.VISIBLE);
        // Keeps spinning until the next state change, when initView clears and hides it.
        mPullDownProgressIcon.startAnimation(mRotateRefreshingAnimation);
        mPullDownStateText.setText(R.string.refreshing);
    }

    @Override
    protected void onRefreshDone() {
        mPullDownStateText.setText(R.string.refresh_succeed);
        // initView has already hidden the progress icon, so DONE shows only this icon and the
        // text.
        mPullDownStateIcon.setVisibility(View.VISIBLE);
    }
}
