/*
 * Keeps the Context it is built with for subclasses and gives list-named wrappers over the base
 * data adapter's append (addToFoot) and clear (clearData).
 */
package com.jalrevo.core.adapter;

import android.content.Context;

import com.jalrevo.core.view.BaseDataAdapter;

import java.util.List;

/**
 * An adapter over a list; the subclass writes getView.
 */
public abstract class BaseListAdapter<T> extends BaseDataAdapter<T> {

    protected Context context;

    public BaseListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends the items after those already held rather than replacing them; use clearList first
     * to replace.
     */
    public void addAll(List<T> items) {
        addToFoot(items);
    }

    public void clearList() {
        clearData();
    }
}
