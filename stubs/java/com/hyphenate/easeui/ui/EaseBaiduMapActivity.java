/*
 * Stand-in for the chat UI library's map screen: the map SDK is not rebuilt, so the screen shows the
 * coordinates it is given (extras latitude and longitude, as doubles).
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class EaseBaiduMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("纬度 " + getIntent().getDoubleExtra("latitude", 0) + "\n经度 " + getIntent().getDoubleExtra("longitude", 0));
        setContentView(text);
    }
}
