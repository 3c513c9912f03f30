/*
 * Builds a gender-choice dialog from a title, two optional radio-button labels with click
 * callbacks, and a default choice. The Builder gathers these through chained setters, and create
 * inflates the layout, fills the title, checks the button whose label matches the default, and
 * wires each button click to its DialogInterface listener. A label left unset hides its button.
 */
package com.xd.miyun360.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xd.miyun360.R;

public class SexDialog extends Dialog {

	public SexDialog(Context context, int theme) {
		super(context, theme);

	}

	public SexDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String man, woman, title;
		DialogInterface.OnClickListener confirmButtonClickListener;
		DialogInterface.OnClickListener backButtonClickListener;

		/**
		 * Compared in create against "男" for the man button and "女" for the woman button; it must
		 * be non-null whenever either label is set, since equals is called on it.
		 */
		private String default_sex;

		/**
		 * 指定上下文以及默认性别
		 * 
		 * @param context
		 * @param default_sex
		 */
		public Builder(Context context, String default_sex) {
			// The context is used for resource text lookups, the layout inflater and the dialog
			// itself in create.
			this.context = context;
			this.default_sex = default_sex;
		}

		/**
		 * 设置标题
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		private View contentView;

		/**
		 * 设置内容视图
		 * 
		 * @param v
		 * @return
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * 设置"男"选项以及被点击后的回调方法
		 * 
		 * @param backButtonText
		 * @param listener
		 * @return
		 */
		public Builder setBackButton(int backButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			// The back-button setters fill the man option; its clicks reach the listener as
			// BUTTON_NEGATIVE.
			this.man = (String) context.getText(backButtonText);
			this.backButtonClickListener = listener;
			return this;
		}

		public Builder setBackButton(String backButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.man = backButtonText;
			this.backButtonClickListener = listener;
			return this;
		}

		/**
		 * 设置"女"选项以及被点击后的回调方法
		 * 
		 * @param confirmButtonText
		 * @param listener
		 * @return
		 */
		public Builder setConfirmButton(int confirmButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			// The confirm-button setters fill the woman option; its clicks reach the listener as
			// BUTTON_POSITIVE.
			this.woman = (String) context.getText(confirmButtonText);
			this.confirmButtonClickListener = listener;
			return this;
		}

		public Builder setConfirmButton(String confirmButtonText,
				android.content.DialogInterface.OnClickListener listener) {
			this.woman = confirmButtonText;
			this.confirmButtonClickListener = listener;
			return this;
		}

		/**
		 * 创建性别选择dialog
		 * 
		 * @return
		 */
		public SexDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 在此处，用上面设置的主题来初始化一个dialog

			final SexDialog dialog = new SexDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_sex, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

			// Example: with default_sex "男" and both labels set, the man button starts checked and
			// the woman button does not.
			if (man != null) {
				RadioButton bckButton = ((RadioButton) layout
						.findViewById(R.id.man));
				bckButton.setText(man);
				if (default_sex.equals("男")) {
					bckButton.setChecked(true);
				} else {
					bckButton.setSelected(false);
				}

				// The listener receives the built dialog, and nothing here dismisses it, so
				// closing is up to the callback.
				if (backButtonClickListener != null) {
					bckButton
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View view) {
									backButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				// 如果"男"选项为空，则默认隐藏
				layout.findViewById(R.id.man).setVisibility(View.GONE);
			}

			if (woman != null) {
				RadioButton cfmButton = ((RadioButton) layout
						.findViewById(R.id.woman));
				cfmButton.setText(woman);
				if (default_sex.equals("女")) {
					cfmButton.setChecked(true);
				} else {
					cfmButton.setSelected(false);
				}

				if (confirmButtonClickListener != null) {

					cfmButton
							.setOnClickListener(new android.view.View.OnClickListener() {
								@Override
								public void onClick(View view) {
									confirmButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				// 如果"女"选项为空，则默认隐藏
				layout.findViewById(R.id.woman).setVisibility(View.GONE);
			}

			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Each call builds a fresh dialog from the current builder fields and shows it; the dialog
		 * is not returned.
		 */
		public void show() {
			create().show();
		}

	}
}
