/*
 * Collects a post's title, text, place and picked images. The 发布 button uploads the images before
 * the post is sent. Each picked image is first copied into the cache directory. uploadNext() works
 * through images in order and adds each returned imgUrl to uploaded. Once the two lists are the
 * same size, it calls publish(), which sends the text fields with the URLs joined by commas to the
 * node named by the "category" extra. The place comes back from NearLocationActivity under "name".
 */
package com.xd.miyun360.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xd.miyun360.AppApplication;
import com.xd.miyun360.R;
import com.xd.miyun360.techan.common.BaseActivity;
import com.xd.miyun360.techan.common.HttpTask;
import com.xd.miyun360.url.UrlCommon;

import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布: a post's title, text, place and images for the node of the extras category / topicName;
 * the images are uploaded one by one, then the post is made.
 */
public class PublishActivity extends BaseActivity {

	/**
	 * These request codes tell onActivityResult which picker is answering.
	 */
	private static final int REQUEST_IMAGE = 1;
	private static final int REQUEST_PLACE = 2;

	/**
	 * Copies of the picked images, in the order they were picked; the current size also names the
	 * next copy file.
	 */
	private final List<File> images = new ArrayList<File>();
	/**
	 * Server URLs of the images uploaded so far. Its size is the index of the next image to
	 * upload, so it grows by one per successful upload.
	 */
	private final List<String> uploaded = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish);
		setTitle(getIntent().getStringExtra("topicName"));
		setMore("发布");
		setMoreListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(text(R.id.title))) {
					showErrorMsg("请输入标题");
					return;
				}
				// Clearing first makes each tap start again from the first image, so a run that
				// failed part way leaves no old URLs behind.
				uploaded.clear();
				uploadNext();
			}
		});
		findViewById(R.id.address).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(PublishActivity.this, NearLocationActivity.class), REQUEST_PLACE);
			}
		});
		findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_IMAGE);
			}
		});
	}

	private String text(int id) {
		return textView(id).getText().toString().trim();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or one that returns no intent, changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_PLACE) {
			textView(R.id.address).setText(data.getStringExtra("name"));
		} else if (requestCode == REQUEST_IMAGE) {
			try {
				// data.getData() is the picked image's content URI. If reading it fails, images
				// and the count text are left unchanged.
				images.add(copy(data.getData()));
				textView(R.id.take_photo).setText("已选 " + images.size() + " 张图片");
			} catch (IOException e) {
				showErrorMsg("图片读取失败");
			}
		}
	}

	/** The picked image, copied to a file of the app's own for the upload. */
	private File copy(Uri uri) throws IOException {
		// Files are named by position, so the third pick is written to publish2.jpg. Each new
		// screen starts again at publish0.jpg and overwrites any earlier copy of that name.
		File file = new File(getCacheDir(), "publish" + images.size() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			// read returns -1 at the end of the stream; the loop also stops on a read of 0 bytes.
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
		}
		return file;
	}

	private void uploadNext() {
		// With no images this is true at once, and the post is sent with an empty imgs value.
		if (uploaded.size() == images.size()) {
			publish();
			return;
		}
		AjaxParams params = new AjaxParams();
		try {
			// Putting a File opens it for upload, which is why this can throw
			// FileNotFoundException. That failure ends the chain without posting.
			params.put("file", images.get(uploaded.size()));
		} catch (FileNotFoundException e) {
			showErrorMsg("图片读取失败");
			return;
		}
		new HttpTask(this, UrlCommon.UPLOAD_IMG_URL, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					uploaded.add(json.getJSONObject("response").getString("imgUrl"));
					// Calling the next step from the success callback keeps the uploads one after
					// another. A failed upload shows failText and stops, so the post is not sent.
					uploadNext();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}

	private void publish() {
		AjaxParams params = new AjaxParams();
		params.put("userId", AppApplication.getApp().getLoginUserId());
		// The node comes from "category" while the title came from "topicName", so the caller
		// supplies both extras.
		params.put("topicNodeName", getIntent().getStringExtra("category"));
		params.put("topicTitle", text(R.id.title));
		params.put("topicContent", text(R.id.content));
		params.put("pushAddress", text(R.id.address));
		// For example, uploaded ["a.jpg", "b.jpg"] is sent as "a.jpg,b.jpg".
		params.put("imgs", TextUtils.join(",", uploaded));
		new HttpTask(this, UrlCommon.POST_PUBLISHTIE, params) {
			@Override
			public void onSuccess(String response) {
				JSONObject json = JSON.parseObject(response);
				if ("ok".equals(json.getString("result"))) {
					showErrorMsg("发布成功");
					finish();
				} else {
					showErrorMsg(json.getJSONObject("response").getString("failText"));
				}
			}
		}.withLoadingDialog(true).startRequest();
	}
}
