/*
 * Keeps the items of an Android list adapter in one list and answers the BaseAdapter count, item
 * and id queries from it, while subclasses still supply getView. The set, add, clear and remove
 * methods all change the one list in mData, which is either a fresh ArrayList or the list the
 * caller passed in.
 */
package com.jalrevo.core.view;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public BaseDataAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list is replaced by an empty ArrayList, so mData is not null after construction. A
     * non-null list is kept by reference, so later changes through this adapter also change the
     * caller's list.
     */
    public BaseDataAdapter(Context context, List<T> data) {
        this.mContext = context;
        if (data == null) {
            this.mData = new ArrayList<T>();
        } else {
            this.mData = data;
        }
    }

    public void setData(List<T> data) {
        setData(data, false);
    }

    /**
     * A null argument leaves the data as it is. Otherwise the contents are replaced in place, and
     * the view is told only when autoRefresh is true.
     */
    public void setData(List<T> data, boolean autoRefresh) {
        if (data != null) {
            this.mData.clear();
            this.mData.addAll(data);
            if (autoRefresh) {
                notifyDataSetChanged();
            }
        }
    }
    
    public void addToHead(List<T> data)
    {
    	addToHead(data,false);
    }

    /**
     * Inserts the whole list at index 0 in its given order, so adding [c, d] to [a, b] gives [c,
     * d, a, b].
     */
    public void addToHead(List<T> data, boolean autoRefresh) {
        if (data != null) {
            this.mData.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    public void addToFoot(List<T> data) {
        addToFoot(data, false);
    }

    public void addToFoot(List<T> data, boolean autoRefresh) {
        if (data != null) {
            this.mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addItem(T data, boolean autoRefresh){
    	this.mData.add(data);
    	notifyDataSetChanged();
    }
    
    public void addItem(T data){
    	addItem(data,false);
    }
    
    public void clearData() {
        clearData(false);
    }

    public void clearData(boolean autoRefresh) {
        this.mData.clear();
        if (autoRefresh) {
            this.notifyDataSetChanged();
        }
    }

    /**********
     * override @{BaseAdapter}
     ************/
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isEmpty() {
        return mData == null ? true : mData.isEmpty();
    }

    /**
     * No notification is sent here, and an index outside the list throws from List.remove.
     */
    public T remove(int i) {
        return this.mData.remove(i);
    }

    @Override
    public T getItem(int position) {
        // A position out of range gives null here and -1 from getItemId instead of throwing; an id
        // in range is simply the position.
        return (position < 0 || position >= getCount()) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (position < 0 || position >= getCount()) ? -1 : position;
    }

    public List<T> getData(){
    	return this.mData;
    }
}
