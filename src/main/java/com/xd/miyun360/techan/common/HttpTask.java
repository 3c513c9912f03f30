package com.xd.miyun360.techan.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.jalrevo.core.application.BaseFragment;
import com.jalrevo.core.listener.PullableCallback;
import com.jalrevo.core.view.StatefulLayout;
import com.jalrevo.core.view.pullableview.FinishStatus;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Posts form fields to a server path and hands the answer's body to onSuccess, or the failure to
 * onError, on the main thread. It shows a loading dialog or its host's loading page while it runs,
 * and finishes its host's pull-to-refresh when the answer comes.
 */
public class HttpTask {

	private final Context context;
	private final PullableCallback host;
	private final String url;
	private final AjaxParams params;
	private boolean loadingDialog;
	private boolean loadingPage;
	private ProgressDialog dialog;

	public HttpTask(BaseActivity activity, String url, AjaxParams params) {
		this(activity, activity, url, params);
	}

	public HttpTask(BaseFragment fragment, String url, AjaxParams params) {
		this(fragment.getActivity(), fragment, url, params);
	}

	private HttpTask(Context context, PullableCallback host, String url, AjaxParams params) {
		this.context = context;
		this.host = host;
		this.url = url;
		this.params = params;
	}

	public HttpTask withLoadingDialog(boolean loadingDialog) {
		this.loadingDialog = loadingDialog;
		return this;
	}

	public HttpTask withLoadingPage(boolean loadingPage) {
		this.loadingPage = loadingPage;
		return this;
	}

	public void startRequest() {
		if (loadingDialog) {
			dialog = ProgressDialog.show(context, null, "正在加载...");
		}
		showPage(StatefulLayout.ViewState.Loading);
		new FinalHttp().post(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				finish(FinishStatus.SUCCESS, StatefulLayout.ViewState.Normal);
				HttpTask.this.onSuccess(String.valueOf(t));
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				finish(FinishStatus.FAILED, StatefulLayout.ViewState.NoNetwork);
				onError(strMsg);
			}
		});
	}

	private void showPage(StatefulLayout.ViewState state) {
		if (loadingPage && host.getStatefulLayout() != null) {
			host.getStatefulLayout().show(state);
		}
	}

	private void finish(FinishStatus status, StatefulLayout.ViewState state) {
		if (dialog != null) {
			dialog.dismiss();
		}
		showPage(state);
		PullToRefreshLayout refresh = host.getRefreshLayout();
		if (refresh != null) {
			refresh.finishRefresh(status);
			refresh.finishLoadMore(status);
		}
	}

	/** The answer's body. */
	public void onSuccess(String response) {
	}

	/** The failure, shown as a toast. */
	public void onError(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
