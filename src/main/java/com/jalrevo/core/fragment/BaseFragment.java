package com.jalrevo.core.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment that builds its view in onCreateView(LayoutInflater) and can store, reset and clear
 * its data.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container and saved state are dropped; subclasses build their view from the inflater
        // alone.
        return onCreateView(inflater);
    }

    protected abstract View onCreateView(LayoutInflater inflater);

    public abstract void reStoreData();

    public abstract void resetData();

    public abstract void clearData();

    /**
     * Works only once the subclass has stored its built view in the field view; until then it
     * throws NullPointerException.
     */
    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
