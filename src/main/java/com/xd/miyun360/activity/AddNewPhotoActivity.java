/*
 * Album-adding screen: inflates the addnewphoto layout and gives its top bar the title "相册" and a
 * "确认" action button.
 */
package com.xd.miyun360.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.xd.miyun360.R;
import com.xd.miyun360.utils.TopBar;

/**
 * 添加相册
 */
public class AddNewPhotoActivity extends Activity {
	private TopBar new_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewphoto);
		initview();
	}

	private void initview() {
		new_bar = (TopBar) findViewById(R.id.new_bar);
		new_bar.setTitle("相册");
		new_bar.setMore("确认", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});
	}

}
