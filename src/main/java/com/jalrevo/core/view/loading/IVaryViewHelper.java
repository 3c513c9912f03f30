/*
 * Declares the view operations LoadViewHelper relies on: inflate builds its status layout,
 * showLayout displays it, restoreView backs restore.
 */
package com.jalrevo.core.view.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    View getCurrentLayout();

    void restoreView();

    void showLayout(View view);

    View inflate(int layoutId);

    void showLayout(int layoutResId);

    Context getContext();

    View getView();
}
