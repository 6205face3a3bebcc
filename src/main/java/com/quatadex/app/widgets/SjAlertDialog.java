/*
 * Shows a one-message dialog built from a layout resource, with a single button whose click goes
 * to an optional listener. Callers create an instance, register the listener with
 * setOnCancelButton, then call showDialog.
 */
package com.quatadex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;

public class SjAlertDialog {
    private Context context;
    /**
     * Replaced on each showDialog call, so dismiss only reaches the dialog built last.
     */
    private Dialog dailog;
    private onButtonListener cancelListener;
    private int contentColor,layoutHeight;
    public SjAlertDialog(Context context) {
        super();
        this.context=context;
    }
    public static SjAlertDialog getInstance(Context context) {
        return new SjAlertDialog(context);
    }

    public void showDialog(final String msg, boolean isBckCancel) {
        dailog = new Dialog(context, R.style.dialog);
        View layout = LinearLayout.inflate(context, R.layout.item_sj_sucesss_dialog, null);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        TextView btn_confirm = layout.findViewById(R.id.btn_confirm);
        tv_content.setText(msg);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs. With no listener registered, the
                // click neither closes the dialog nor notifies anyone.
                if (cancelListener != null) {
                   dismiss();
                    cancelListener.OnClick();
                }
            }
        });
        // When isBckCancel is false, the back key no longer dismisses the dialog, which leaves the
        // button as the way out.
        if (!isBckCancel)
            dailog.setCancelable(false);
        dailog.setContentView(layout);
        if (dailog != null && !dailog.isShowing()) {
            dailog.show();
        }
    }
    public void setDialogPrtion(int color){
            contentColor=color;
    }
    public void setDialogHeight(int height){
            layoutHeight=height;
    }


    public void dismiss() {
        if (dailog != null)
            dailog.dismiss();
    }
    public void setOnCancelButton(onButtonListener cancelListener) {
        this.cancelListener = cancelListener;
    }



    public interface onButtonListener {
        void OnClick();
    }
}
