/*
 * Swaps a target view with another view in the target's slot in its parent and can put the target
 * back. On the first swap it records the parent, the index and the layout params. Every later swap
 * removes whatever sits at that index and adds the new view there with the same params.
 */
package com.jalrevo.core.view.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view in the place of a target view inside its parent, and puts the target back.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * Runs lazily on the first showLayout, so the target must already be attached to a ViewGroup
     * by then. Until that point, getCurrentLayout returns null.
     */
    private void init() {
        params = view.getLayoutParams();
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            init();
        }
        if (currentView == layout) {
            return;
        }
        currentView = layout;
        // A view can have only one parent, so it is detached from its old one before it is added
        // here.
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Removes what currently fills the slot, which is either the target or an earlier
        // replacement, so the slot always holds exactly one of them.
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }

    @Override
    public void showLayout(int layoutResId) {
        showLayout(inflate(layoutResId));
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }
}
