// Stand-in for the HTLoading library (com.superlht.htloading.view), not the real thing.
package com.superlht.htloading.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A loading dialog: an indeterminate progress bar in the given style, until dismiss(). */
public class HTLoading {
    private final Context context;
    private Dialog dialog;

    public HTLoading(Context context) {
        this.context = context;
    }

    /** Shows the loading dialog; styleRes styles its progress bar (e.g. SpinKitView.Large.Wave). */
    public void showSpinKit(int styleRes) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context, null, 0, styleRes));
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        if (w != null) w.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    public void dismiss() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (RuntimeException windowAlreadyGone) {
            // the activity went away first
        }
        dialog = null;
    }
}
