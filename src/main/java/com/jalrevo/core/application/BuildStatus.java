/*
 * Reports debug mode from a boolean DEBUG entry in the application's meta-data, defaulting to
 * false when the entry or meta-data is absent or the package lookup fails.
 */
package com.jalrevo.core.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class BuildStatus {

    public static boolean DEBUG(){
        boolean isDebug = false;
        // Needs BaseApplication's onCreate to have run; otherwise context is null and the next
        // call throws.
        Context context = BaseApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info= pm.getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                isDebug = info.metaData.getBoolean("DEBUG",false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isDebug;
    }
}
