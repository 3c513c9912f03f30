/*
 * Holds a content view and a status view as full-size children of one FrameLayout and shows one of
 * them at a time. The content view comes from the single XML child or from setNormalStateView. The
 * status view comes from a StatefulHelper set by the caller, or from a built-in AbNormalStateView
 * made the first time it is needed. show hides one child, reveals the other and asks the helper
 * for its loading, no-result or no-network look.
 */
package com.jalrevo.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrevo.core.R;

public class StatefulLayout extends FrameLayout {
    private View mNormalStateView;

    private StatefulHelper mStatefulHelper;

    /**
     * The same match-parent params are passed for every child added here, so each child fills the
     * frame.
     */
    private final FrameLayout.LayoutParams mLayoutParams = new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any previous content view is removed first so that only one stays attached; returns this for
     * chaining.
     */
    public StatefulLayout setNormalStateView(View normalStateView){
        if(mNormalStateView != null)
            removeView(mNormalStateView);

        this.mNormalStateView = normalStateView;
        this.addView(mNormalStateView, mLayoutParams);

        return this;
    }

    /**
     * The previous helper's view is removed before the new one is added, so the frame does not
     * collect old status views.
     */
    public StatefulLayout setAbnormalStateView(StatefulHelper statefulHelper){
        if(mStatefulHelper != null && mStatefulHelper.getAbnormalStateView() != null)
            removeView(mStatefulHelper.getAbnormalStateView());

        this.mStatefulHelper = statefulHelper;

        this.addView(mStatefulHelper.getAbnormalStateView(), mLayoutParams);
        return this;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With no children the content view stays unset until setNormalStateView is called. A
        // second child throws, because show toggles only one content view.
        if (getChildCount() == 0) {
            // no-op
        } else if (getChildCount() == 1) {
            mNormalStateView = getChildAt(0);
        } else {
            throw new RuntimeException("StatefulLayout can only have one child !!!");
        }
    }

    public void show(ViewState viewState) {
        boolean needShowNormalView = viewState == ViewState.Normal;

        if(mNormalStateView != null)
            mNormalStateView.setVisibility(needShowNormalView ? VISIBLE : GONE);

        // For a state other than Normal, this step runs before any default helper is made below,
        // so a view created there relies on its default visible state.
        if(mStatefulHelper != null && mStatefulHelper.getAbnormalStateView() != null)
            mStatefulHelper.getAbnormalStateView().setVisibility(needShowNormalView ? GONE : VISIBLE);

        if(!needShowNormalView){
            // Example: show(NoResult) with no helper builds an AbNormalStateView, adds it to the
            // frame, then calls its showNoResult.
            if(mStatefulHelper == null || mStatefulHelper.getAbnormalStateView() == null){
                mStatefulHelper = new AbNormalStateView(getContext());

                addView(mStatefulHelper.getAbnormalStateView(), mLayoutParams);
            }

            switch (viewState) {
                case Loading: // show loading
                    mStatefulHelper.showLoading();
                    break;
                case NoResult: // show no result
                    mStatefulHelper.showNoResult();
                    break;
                case NoNetwork: // show no network
                    mStatefulHelper.showNoNetwork();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Default status view: a centered vertical column of a progress bar, an image and a text,
     * where each show method makes only the matching ones visible. As an inner class it is created
     * from a StatefulLayout instance, as show does.
     */
    public class AbNormalStateView extends LinearLayout implements StatefulHelper{

        private ProgressBar mProgressBar;

        private ImageView mImage;

        private TextView mText;

        private void init() {
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER);
            setBackgroundColor(getContext().getResources().getColor(R.color.bg_color));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mProgressBar = new ProgressBar(getContext());
            mImage = new ImageView(getContext());
            mText = new TextView(getContext());

            // All three children share one set of centered wrap-content params, and the order they
            // are added in sets their order from top to bottom.
            addView(mProgressBar, layoutParams);
            addView(mImage, layoutParams);
            addView(mText, layoutParams);
        }

        @Override
        public View getAbnormalStateView() {
            return this;
        }

        public AbNormalStateView(Context context) {
            super(context);

            init();
        }

        @Override
        public void showLoading() {
            mImage.setVisibility(GONE);
            mText.setVisibility(GONE);

            mProgressBar.setVisibility(VISIBLE);
        }

        @Override
        public void showNoResult() {
            mImage.setVisibility(GONE);
            mText.setVisibility(VISIBLE);

            mProgressBar.setVisibility(GONE);

            mText.setText("无结果。。。。。。");
        }

        @Override
        public void showNoNetwork() {
            mImage.setVisibility(VISIBLE);
            mText.setVisibility(VISIBLE);

            mProgressBar.setVisibility(GONE);

            mImage.setImageResource(R.drawable.ic_no_result_network);
            mText.setText("无网络。。。。。。");
        }
    }

    /**
     * The view from getAbnormalStateView is the one show makes visible or gone; show then calls
     * one of the three show methods.
     */
    public interface StatefulHelper {
        // 加载中
        public void showLoading();

        // 无结果
        public void showNoResult();

        // 无网络
        public void showNoNetwork();

        // 获取显示的view
        public View getAbnormalStateView();
    }

    /**
     * Normal shows the content view; each other value shows the status view and picks the matching
     * helper method.
     */
    public enum ViewState {
        Normal, Loading, NoResult, NoNetwork
    }

}
