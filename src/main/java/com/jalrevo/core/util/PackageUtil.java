/*
 * Reads this app's own manifest data from the PackageManager: the application meta-data bundle and
 * the version name.
 */
package com.jalrevo.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PackageUtil {

    /**
     * 获取 AndroidManifest.xml 里面的参数
     */
    public static Bundle getAppMetaData(Context context) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA | PackageManager.GET_ACTIVITIES);
            // Null when the manifest has no meta-data or the package lookup failed.
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * 获取程序的版本号
     */
    public static String getVersion(Context context) {
        // Stays empty if the lookup fails, so callers get "" rather than an exception.
        String versionName = "";
        try {
            // Flags 0, since only the version name is read.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }
}
