/*
 * Runs a subclass's work off the UI thread behind an optional progress dialog and hands the result
 * back on the UI thread. onPreExecute shows the dialog unless closeDialog is true. doInBackground
 * calls onDoInBackgound and turns any exception into a logged null result. onPostExecute dismisses
 * the dialog and passes the result to onAfterRefresh. Call setLoadMessage before execute, since
 * the message is only read when the dialog is built.
 */
package com.jalrevo.core.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.jalrevo.core.R;
import com.jalrevo.core.constant.CorePreferences;
import com.jalrevo.core.exception.NetworkUnavailableException;
import com.jalrevo.core.exception.ReflectException;

public abstract class BaseCommonAsyncTask<T> extends AsyncTask<Object, Object, Object> {

    protected Context context;
    private ProgressDialog progressDialog;
    private String loadMessage;
    /**
     * True suppresses the progress dialog entirely.
     */
    private boolean closeDialog;

    public void setLoadMessage(String loadMessage) {
        this.loadMessage = loadMessage;
    }

    public BaseCommonAsyncTask(Context context) {
        this.context = context;
    }

    public BaseCommonAsyncTask(Context context, boolean closeDialog) {
        this.context = context;
        this.closeDialog = closeDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!closeDialog) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                // Uses the library's loading text when no message was set.
                loadMessage = loadMessage == null ? context.getResources().getString(R.string.text_loading) : loadMessage;
                progressDialog.setMessage(loadMessage);
            }
            progressDialog.show();
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        T result = null;
        try {
            result = onDoInBackgound();
        } catch (Exception e) {
            CorePreferences.ERROR("a erroe occus while doInBackground", e);
        }
        return result;
    }

    protected abstract T onDoInBackgound() throws NetworkUnavailableException, ReflectException;

    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Dismissed before the finishing check, so the dialog is closed even when onAfterRefresh
        // is skipped.
        if (progressDialog != null)
            progressDialog.dismiss();
        // A finishing Activity gets no callback, so subclasses must not rely on onAfterRefresh
        // always running.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        onAfterRefresh((T) result);
    }

    protected abstract void onAfterRefresh(T result);
}
