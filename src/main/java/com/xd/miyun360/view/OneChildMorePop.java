/*
 * Shows a two-level category picker: tapping a top-level row swaps in that category's children,
 * and tapping a child saves its name as the parent's chosen label and returns to the top level.
 * The button reports the whole list to the OnSelectListener on the top level and only goes back on
 * the child level. isfirstView and parent_position carry the level and the open parent between
 * onItemClick and the button.
 */
package com.xd.miyun360.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.xd.miyun360.R;
import com.xd.miyun360.adapter.OneChildMoreAdapter;
import com.xd.miyun360.bean.Category;

import java.util.List;

public class OneChildMorePop extends RelativeLayout implements
		AdapterView.OnItemClickListener {

	private ListView mListView;
	private Button bt_more;

	private boolean isfirstView = true;// 默认展示第一级

	private List<Category> categories;

	private OnSelectListener mOnSelectListener;
	private OneChildMoreAdapter adapter;

	/**
	 * Top-level index whose children are shown; set on a top-level tap and read by the next child
	 * tap.
	 */
	private int parent_position = -1;

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public OneChildMorePop(Context context, List<Category> categories) {
		super(context);
		this.categories = initCategories(categories);
		init(context);
	}

	public OneChildMorePop(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化Category数据, 给出默认选中的名字
	 */
	private List<Category> initCategories(List<Category> categories) {
		// Gives every category the same default label; the elements of the passed list are changed
		// in place and the same list is returned.
		for (int i = 0; i < categories.size(); i++) {
			String default_str = "不限";
			categories.get(i).setDefault_child(default_str);
		}

		return categories;
	}

	/**
	 * 是否显示第一级
	 * 
	 * @param isfirstView
	 * @param categories
	 */
	private void showList(boolean isfirstView, List<Category> categories) {

		if (isfirstView) {
			bt_more.setText(R.string.text_select);
		} else {
			bt_more.setText(R.string.text_back);
		}

		adapter.setfirstView(isfirstView);// 是否展示第一级
		// Clearing first keeps the previous level's rows out of the new list.
		adapter.clearList();// 清除原先的数据
		adapter.addAll(categories);
		adapter.notifyDataSetChanged();
	}

	private void init(Context context) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_one_child_more, this, true);

		mListView = (ListView) findViewById(R.id.listView);
		bt_more = (Button) findViewById(R.id.btn_distance_more);
		bt_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The listener gets the list itself, including each parent's chosen child name.
				if (isfirstView) {
					if (mOnSelectListener != null) {
						mOnSelectListener.getValue(OneChildMorePop.this,
								categories);
					}

				} else {
					isfirstView = !isfirstView;
					showList(isfirstView, categories);
				}
			}
		});
		adapter = new OneChildMoreAdapter(context);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);

		showList(true, categories);

	}

	/**
	 * ListView点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (isfirstView) {
			isfirstView = !isfirstView;
			showList(isfirstView, categories.get(position)
					.getChild_categories());
			parent_position = position;
		} else {
			isfirstView = !isfirstView;
			// 此处把被选中的名字，替换掉之前保存的名字
			String child = categories.get(parent_position)
					.getChild_categories().get(position).getC_name();

			// Example: tapping parent 2, then child 0, sets category 2's default child to child
			// 0's name, which the top level then shows.
			categories.get(parent_position).setDefault_child(child);
			showList(isfirstView, categories);
		}
	}

	public interface OnSelectListener {
		public void getValue(View view, List<Category> categories);
	}

}
