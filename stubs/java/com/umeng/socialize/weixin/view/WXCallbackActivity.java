/*
 * Stand-in for the social SDK's WeChat callback activity: the sign-in service is not rebuilt, so the
 * callback screen just closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands no result back, unlike the SDK's activity, which passes WeChat's answer on.
        finish();
    }
}
