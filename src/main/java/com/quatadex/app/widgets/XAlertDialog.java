/*
 * Builds and shows a titled message dialog. Its optional button, content text color and content
 * height are set beforehand through setters. These settings are stored in fields and only read
 * while showDialog inflates the layout, so they must be set before that call. The button's click
 * goes to the registered listener and does not close the dialog; callers use dismiss for that.
 */
package com.quatadex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;

public class XAlertDialog {
        private Context context;
        private Dialog dailog;
        private String cancelButton;
        onButtonListener cancelListener;
        private int contentColor,layoutHeight;
        public XAlertDialog(Context context) {
            super();
            this.context=context;
        }


    public static XAlertDialog getInstance(Context context) {
            return new XAlertDialog(context);
        }

        public void showDialog(final String title, final String msg, boolean isBckCancel) {
            dailog = new Dialog(context, R.style.dialog);
            View layout = LinearLayout.inflate(context, R.layout.item_xf_alert_dialog_layout, null);
            LinearLayout ll_content = (LinearLayout) layout.findViewById(R.id.rl_layout_height);
            TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
            Button btn_cancel = layout.findViewById(R.id.btn_confirm);
            // The button is made visible and wired only when setOnCancelButton stored non-empty
            // text; otherwise it keeps the visibility declared in the layout.
            if (!TextUtils.isEmpty(cancelButton)){
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText(cancelButton);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null) {
                            cancelListener.OnClick();

                        }
                    }
                });

            }
            tv_content.setText(msg);
            tv_title.setText(title);
            // Zero means no color was set, so the layout's own text color stays; a color value of
            // 0 therefore cannot be applied.
            if (contentColor != 0)
                tv_content.setTextColor(contentColor);
            if (!isBckCancel)
                dailog.setCancelable(false);
            // A height of 0 keeps the layout's size; any other value replaces the content
            // container's height in pixels, e.g. 600 fixes it at 600 px.
            if (layoutHeight != 0) {
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) ll_content.getLayoutParams();
                layoutParams.height = layoutHeight;
                ll_content.setLayoutParams(layoutParams);
            }
            dailog.setContentView(layout);
            dailog.show();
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
        /**
         * Empty or null text returns early, leaving any earlier text and listener unchanged.
         */
        public void setOnCancelButton(String text, onButtonListener cancelListener) {
            if (TextUtils.isEmpty(text))
                return;
            this.cancelButton = text;
            this.cancelListener = cancelListener;
        }



        public interface onButtonListener {
            void OnClick();
        }

        /**
         * Callers can implement only onCancel, since the default OnClick forwards to it.
         */
        public interface OnCancelListener extends onButtonListener {
            void onCancel();

            default void OnClick() {
                onCancel();
            }
        }
    }
