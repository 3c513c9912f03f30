/*
 * Stand-in for the JumpingBeans library (animated "..." after a text), which no registry reached
 * here serves. Written from LoadingFooter's calls: Builder().appendJumpingDots(TextView).build()
 * and stopJumping().
 */
package com.jalrevo.core.view;

import android.widget.TextView;

public class JumpingBeans {

    private static final long STEP_MILLIS = 300;

    private final TextView textView;
    private final CharSequence text;
    private int dots;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Unlike the library's three bouncing dots, this rewrites the text with zero to three
            // dots every 300 ms.
            dots = (dots + 1) % 4;
            textView.setText(text + "...".substring(0, dots));
            textView.postDelayed(this, STEP_MILLIS);
        }
    };

    private JumpingBeans(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
        textView.post(step);
    }

    public void stopJumping() {
        textView.removeCallbacks(step);
    }

    public static class Builder {

        private TextView textView;

        public Builder appendJumpingDots(TextView textView) {
            this.textView = textView;
            return this;
        }

        public JumpingBeans build() {
            return new JumpingBeans(textView);
        }
    }
}
