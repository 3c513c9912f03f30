/*
 * Shows the pull-up footer's arrow, text and icons for each refresh state. The base constructor
 * inflates layout_pull_up_bottom through createLoadingView. init then finds its views, builds two
 * rotations and sets INIT. Each later change passes through BaseFootLoadingLayout.onStateChanged,
 * which calls initView to hide the icons and stop animations, then one hook below.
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
import android.widget.TextView;

import com.jalrevo.core.R;

/**
 * 上拉加载Layout
 */
public class FooterLoadingLayout extends LoadingLayout.BaseFootLoadingLayout {
    private static final int ROTATE_ANIM_DURATION = 150;
    private View mPollUpArrowIcon;
    private RotateAnimation mRotateDownAnim;
    private TextView mPollUpStateText;
    private View mPollUpStateIcon;
    private RotateAnimation mRotateRefreshingAnimation;
    private View mPullUpProgressIcon;

    public FooterLoadingLayout(Context context) {
        this(context, null);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This works only after super(), which has already inflated and added the layout that init
        // searches.
        init();
    }

    private void init() {

        mPollUpArrowIcon = findViewById(R.id.img_pull_up);
        mPollUpStateText = (TextView) findViewById(R.id.tv_loading_state);
        mPullUpProgressIcon = findViewById(R.id.img_loading);
        mPollUpStateIcon = findViewById(R.id.img_loading_state);
        final LinearInterpolator linear = new LinearInterpolator();

        // The cast throws ClassCastException unless the resource is a rotate animation. The linear
        // interpolator replaces any interpolator the resource declares, giving a steady spin.
        mRotateRefreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.pull_to_refresh_rotating);
        mRotateRefreshingAnimation.setInterpolator(linear);
        mRotateRefreshingAnimation.setFillAfter(true);


        // Turns the arrow from 0 to 180 degrees about its centre. Fill-after holds the turned pose
        // until initView clears it.
        mRotateDownAnim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);

        // The state starts as null, so this call always runs onStateChanged. It must follow the
        // lookups above because the hooks use those fields.
        setState(RefreshState.INIT);
    }

    /**
     * Runs inside the base constructor before this class's fields are set, so it may use only its
     * arguments.
     */
    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.layout_pull_up_bottom, null);
    }

    @Override
    public void onPull(float scale) {
    }

    @Override
    protected void initView() {
        // INVISIBLE keeps the arrow's space in the layout, while the GONE icons take none.
        mPollUpArrowIcon.clearAnimation();
        mPollUpArrowIcon.setVisibility(View.INVISIBLE);
        mPullUpProgressIcon.clearAnimation();
        mPullUpProgressIcon.setVisibility(View.GONE);
        mPollUpStateIcon.setVisibility(View.GONE);
    }

    @Override
    protected void initLoad() {
        mPollUpArrowIcon.clearAnimation();
        mPollUpArrowIcon.setVisibility(View.VISIBLE);
        mPollUpStateText.setText(R.string.pull_up_to_load_more);
    }

    @Override
    protected void onReleaseToLoad() {
        mPollUpArrowIcon.setVisibility(View.VISIBLE);
        mPollUpArrowIcon.startAnimation(mRotateDownAnim);
        mPollUpStateText.setText(R.string.release_to_load);
    }

    @Override
    protected void onLoading() {
        mPullUpProgressIcon.setVisibility(View.VISIBLE);
        // Keeps spinning until the next state change, whose initView stops the spin and hides the
        // icon.
        mPullUpProgressIcon.startAnimation(mRotateRefreshingAnimation);
        mPollUpStateText.setText(R.string.pull_to_refresh_loading);
    }

    @Override
    protected void onLoadDone() {
        mPollUpStateText.setText(R.string.load_succeed);
        mPollUpStateIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onNoMoreData() {
        mPollUpStateText.setText(R.string.load_more_no_more);
    }
}
