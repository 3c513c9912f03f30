package com.jalrevo.core.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list; the subclass writes getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> list = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
    }

    public void clearList() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
