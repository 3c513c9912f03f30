/*
 * Builds a footer view from a layout and switches it among a hidden, a loading and an end-of-list
 * look. setState makes every change, either at once or after a delay posted to the footer view.
 */
package com.jalrevo.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.core.R;

public class LoadingFooter {

    public static enum State{
        Idle, TheEnd, Loading
    }

    private JumpingBeans jumpingBeans;
    private State mState;

    private View mLoadingFooter;
    private TextView mLoadingText;

    public LoadingFooter(Context context){
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.loading_footer, null);
        // An empty click listener makes the footer clickable, so taps on it are taken by the
        // footer and do nothing.
        mLoadingFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //empty
            }
        });
        mLoadingText = (TextView) mLoadingFooter.findViewById(R.id.textView);
        // mState is still null here, so this call is not skipped and the footer starts hidden.
        setState(State.Idle);
    }

    public View getView(){
        return mLoadingFooter;
    }

    public State getState(){
        return mState;
    }

    public void setState(final State status, long delay){
        // The change runs later through the view's message queue, after delay milliseconds.
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(status);
            }
        }, delay);
    }

    public void setState(State status){
        // Repeating the current state returns early, so Loading does not build a second
        // JumpingBeans on the same text.
        if(mState == status) return;
        mState = status;

        switch (mState) {
            case Loading:
                mLoadingFooter.setVisibility(View.VISIBLE);
                mLoadingText.setText("Loading");
                jumpingBeans = new JumpingBeans.Builder().appendJumpingDots(mLoadingText).build();
                break;
            case TheEnd:
                if(jumpingBeans!=null){
                    jumpingBeans.stopJumping();
                }
                mLoadingText.setText("没有更多");
                mLoadingFooter.setVisibility(View.VISIBLE);
                break;
            default:
                if(jumpingBeans!=null){
                    jumpingBeans.stopJumping();
                }
                mLoadingFooter.setVisibility(View.GONE);
                break;
        }
    }
}
