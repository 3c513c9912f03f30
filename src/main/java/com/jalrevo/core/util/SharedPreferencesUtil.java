/*
 * Wraps a SharedPreferences with typed getters and setters that commit each change synchronously.
 * Lists are stored as a JSON array string under one key. Each list mutator reads the whole array
 * with getList, changes it in memory and writes the whole string back under the same key.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;

import java.util.List;

public class SharedPreferencesUtil {

    private SharedPreferences msPreferences;

    public SharedPreferencesUtil(Context context) {
        // Uses the app's default preferences file.
        msPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferencesUtil(SharedPreferences preferences) {
        this.msPreferences = preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return msPreferences;
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously on the calling thread; its success result is not returned.
        msPreferences.edit().putBoolean(key, value).commit();
    }

    public Boolean getBoolean(String key, boolean _default) {
        return msPreferences.getBoolean(key, _default);
    }

    public void putInt(String key, int value) {
        msPreferences.edit().putInt(key, value).commit();
    }

    public Integer getInt(String key, int _default) {
        return msPreferences.getInt(key, _default);
    }

    public void putString(String key, String value) {
        msPreferences.edit().putString(key, value).commit();
    }

    public String getString(String key, String _default) {
        return msPreferences.getString(key, _default);
    }

    public void putFloat(String key, float value) {
        msPreferences.edit().putFloat(key, value).commit();
    }

    public Float getFloat(String key, float _default) {
        return msPreferences.getFloat(key, _default);
    }

    public void putLong(String key, long value) {
        msPreferences.edit().putLong(key, value).commit();
    }

    public Long getLong(String key, long _default) {
        return msPreferences.getLong(key, _default);
    }

    public void putList(String key, List<?> list) {
        JSONArray json_array = new JSONArray();
        // A null list throws here before anything is written.
        json_array.addAll(list);
        msPreferences.edit().putString(key, json_array.toJSONString()).commit();
    }

    public <T> void addListItem(String key, T t) {
        JSONArray array = getList(key);
        array.add(t);
        msPreferences.edit().putString(key, array.toString()).commit();
    }

    public <T> void addListItemPosition(String key, T t, int posttion) {
        JSONArray array = getList(key);
        // A position outside 0..size throws IndexOutOfBoundsException and the stored list is left
        // unchanged.
        array.add(posttion, t);
        msPreferences.edit().putString(key, array.toString()).commit();
    }

    public <T> void removeListItem(String key, T t) {
        JSONArray array = getList(key);
        // Because t is generic, this binds to remove(Object) even for an Integer. So
        // removeListItem(key, 2) removes the first value equal to 2, not index 2, comparing
        // against items parsed back from JSON.
        array.remove(t);
        msPreferences.edit().putString(key, array.toString()).commit();
    }

    public <T> void removeListItemPosition(String key, int position) {
        JSONArray array = getList(key);
        // Removes by index; an index past the end throws and nothing is written.
        array.remove(position);
        msPreferences.edit().putString(key, array.toString()).commit();
    }

    public JSONArray getList(String key) {
        final String oldInfo = msPreferences.getString(key, null);
        JSONArray oldInfoArray;

        // A missing key and text that fails to parse both give an empty array, so the mutators
        // above start from an empty list.
        if (oldInfo == null) {
            oldInfoArray = new JSONArray();
        } else {
            try {
                oldInfoArray = JSONArray.parseArray(oldInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                oldInfoArray = new JSONArray();
            }
        }

        return oldInfoArray;
    }
}
