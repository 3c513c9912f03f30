/*
 * Stand-in for afinal's AjaxCallBack (no registry serves afinal): what FinalHttp calls on the main
 * thread as a request starts, succeeds with the body, or fails.
 */
package net.tsz.afinal.http;

/**
 * Lacks afinal's onLoading progress callback and its progress switch, so no upload or download
 * progress is ever reported.
 */
public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
