/*
 * Fetches the newest offered version from the application's npi, compares its dotted name with the
 * installed version, and can then show a dialog that opens the download URL, or a toast saying the
 * app is current. needUpdate stores the offer in newVersion, and showUpdateDialog reads that
 * field, so needUpdate must be called first.
 */
package com.jalrevo.core.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalrevo.core.R;
import com.jalrevo.core.application.BaseApplication;
import com.jalrevo.core.bean.VersionInfo;
import com.jalrevo.core.util.PackageUtil;

/**
 * Compares the version the npi offers with the installed one and tells the user about it.
 */
public class VersionUpdateHelper {

    private final Context context;
    private VersionInfo newVersion;

    public VersionUpdateHelper(Context context) {
        this.context = context;
    }

    /**
     * True when the offered version name is greater than the installed one, part by part.
     */
    public boolean needUpdate() {
        // Kept in the field so that showUpdateDialog can show the same version name and open the
        // same URL.
        newVersion = BaseApplication.getInstance().getNpi().getAppNewVersion();
        if (newVersion == null || newVersion.getVersion() == null) {
            return false;
        }
        String[] offered = newVersion.getVersion().split("\\.");
        String[] current = PackageUtil.getVersion(context).split("\\.");
        // Compares part by part, up to the longer of the two names. Example: "1.10.0" against
        // "1.9" gives 1 = 1, then 10 > 9, so true. "1.2" against "1.2.0" pads the missing part
        // with 0 and ends equal, which gives false.
        for (int i = 0; i < Math.max(offered.length, current.length); i++) {
            int diff = part(offered, i) - part(current, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    /**
     * A missing part or one that is not a number counts as 0, so "1.a" compares like "1.0". Spaces
     * around a part are trimmed first.
     */
    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A null listener on the cancel button means the button only closes the dialog.
     */
    public void showUpdateDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.version_update_title)
                .setMessage(context.getString(R.string.version_update_newver) + newVersion.getVersion())
                .setPositiveButton(R.string.version_update_immediately, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newVersion.getUrl())));
                    }
                })
                .setNegativeButton(R.string.version_cancel, null)
                .show();
    }

    public void notNewVersionShow() {
        Toast.makeText(context, R.string.version_current_is_newset, Toast.LENGTH_SHORT).show();
    }
}
