/*
 * Lists the content of each SystemMessage kept in the local FinalDb store whose type equals
 * type(). MinePinglun reuses the whole screen by overriding title() and type(). The rows are read
 * once in onCreate, so a message stored later shows only when the screen is opened again.
 */
package com.xd.miyun360.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xd.miyun360.R;
import com.xd.miyun360.bean.SystemMessage;
import com.xd.miyun360.techan.common.BaseActivity;

import net.tsz.afinal.FinalDb;

import java.util.ArrayList;
import java.util.List;

/**
 * 提到我的: the mentions the server has reported, as kept on the device.
 */
public class MineTidaoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minetidao);
		setTitle(title());
		List<String> rows = new ArrayList<String>();
		// The query passes no condition, so the type filter is applied in this loop rather than in
		// the database.
		for (SystemMessage message : FinalDb.create(this).findAllByWhere(SystemMessage.class, null)) {
			// type() is called for each message: 1 for this screen and 0 for MinePinglun.
			if (message.getType() == type()) {
				rows.add(message.getContent());
			}
		}
		((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	protected String title() {
		return "提到我的";
	}

	protected int type() {
		return 1;
	}
}
