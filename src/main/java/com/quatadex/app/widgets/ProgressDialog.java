package com.quatadex.app.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** Loading dialog: a spinner that cannot be dismissed by touching outside. */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        // Only a touch outside is blocked; setCancelable is untouched, so the back key can still
        // dismiss the dialog.
        setCanceledOnTouchOutside(false);
        // A transparent background leaves only the spinner visible; getWindow() may return null.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
