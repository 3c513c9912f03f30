/*
 * Checks on a background thread whether the helper reports that an update is needed. Back on the
 * UI thread it shows the helper's update dialog, or calls notNewVersionShow instead when
 * isShowDialog(true) was set. The progress dialog carries a version-check message set at
 * construction.
 */
package com.jalrevo.core.task;

import android.content.Context;

import com.jalrevo.core.R;
import com.jalrevo.core.helper.VersionUpdateHelper;

public class VersionUpdateTask extends BaseCommonAsyncTask<Boolean> {

    private VersionUpdateHelper versionUpdateHelper;
    private boolean isShow;

    public VersionUpdateTask(Context context) {
        // Passing false keeps the progress dialog shown during the check.
        this(context, false);
    }

    public VersionUpdateTask(Context context, boolean closeDialog) {
        super(context, closeDialog);
        setLoadMessage(context.getResources().getString(R.string.version_infoing));
        versionUpdateHelper = new VersionUpdateHelper(context);
    }


    /**
     * 如果不是新版本，是否需要提示
     */
    public VersionUpdateTask isShowDialog(boolean isShow) {
        // Returns this so it can be chained before execute, for example new
        // VersionUpdateTask(ctx).isShowDialog(true).execute().
        this.isShow = isShow;
        return this;
    }


    @Override
    protected Boolean onDoInBackgound() {
        return versionUpdateHelper.needUpdate();
    }

    @Override
    protected void onAfterRefresh(Boolean t) {
        // A null result comes from a failed check that the base class swallowed.
        if (Boolean.TRUE.equals(t)) {
            versionUpdateHelper.showUpdateDialog();
        } else if (isShow) {
            versionUpdateHelper.notNewVersionShow();
        }
    }
}
