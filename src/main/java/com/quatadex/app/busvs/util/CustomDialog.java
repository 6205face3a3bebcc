package com.quatadex.app.busvs.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog with the given theme whose whole content is the given view. */
public class CustomDialog extends Dialog {

    /**
     * The theme goes to Dialog before the content is set; with 0 the context's default dialog
     * theme is used.
     */
    public CustomDialog(Context context, View view, int themeResId) {
        super(context, themeResId);
        setContentView(view);
    }
}
