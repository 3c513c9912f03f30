/*
 * Base fragment that holds a stateful layout, a pull-to-refresh layout and an adapter, which
 * subclasses assign through setters. It caches the host activity once that activity is created.
 * findViewById searches containView. startActivityForResult hands the request to the topmost
 * ancestor fragment when this fragment is nested.
 */
package com.jalrevo.core.application;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.core.listener.PullableCallback;
import com.jalrevo.core.view.BaseDataAdapter;
import com.jalrevo.core.view.StatefulLayout;
import com.jalrevo.core.view.pullableview.PullToRefreshLayout;

public class BaseFragment extends Fragment implements PullableCallback {

 /**
  * Nothing here assigns containView; a subclass must set it before calling findViewById.
  */
 protected	View containView;
	protected Activity mActivity;
	private StatefulLayout mStatefulLayout;
	private PullToRefreshLayout mRefreshLayout;
	private BaseDataAdapter<?> mAdapter;

	public StatefulLayout getStatefulLayout() {
		return mStatefulLayout;
	}

	public void setStatefulLayout(StatefulLayout statefulLayout) {
		mStatefulLayout = statefulLayout;
	}

	public PullToRefreshLayout getRefreshLayout() {
		return mRefreshLayout;
	}

	public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
		mRefreshLayout = refreshLayout;
	}

	public BaseDataAdapter<?> getAdapter() {
		return mAdapter;
	}

	public void setAdapter(BaseDataAdapter<?> adpater) {
		mAdapter = adpater;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onDestroyView() {
		super.onDestroyView();
	};

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mActivity stays null until this callback runs, so earlier lifecycle methods cannot use
		// it.
		mActivity = getActivity();
	};

	protected View findViewById(int viewId) {
		// Fails fast with a clear message rather than a NullPointerException from the lookup.
		if(containView==null){
			throw new RuntimeException("containView can not be null !!!");
		}
		return containView.findViewById(viewId);
	}
	
	public void startActivityForResult(Intent intent, int requestCode) {
		Fragment rootFragment = getRootFragment();
		// A top-level fragment has no root ancestor and starts the activity itself.
		if (rootFragment == null) {
			super.startActivityForResult(intent, requestCode);
		} else {
			rootFragment.startActivityForResult(intent, requestCode);
		}
	}
	
	// topmost parent fragment, or null when this fragment has no parent
	protected Fragment getRootFragment() {
		Fragment fragment = getParentFragment();
		// Example: C sits inside B, which sits inside A. Starting from B, B has parent A, so the
		// loop moves to A; A has no parent, so A is returned.
		while (fragment != null && fragment.getParentFragment() != null) {
			fragment = fragment.getParentFragment();
		}
		return fragment;
	}

}
