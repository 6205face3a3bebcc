/*
 * Builds and shows an Android dialog with a message and up to two optional buttons, configured
 * through setters that showDialog reads only when it builds the view, so they must be called
 * first. Taps on the buttons go to listener classes that read leftListener or rightListener from
 * this instance at click time. dismiss closes the dialog from the latest showDialog call.
 */
package com.quatadex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;

public class CustomDialog {

    private Dialog dialog;
    private Context context;
    private int contentColor;
    private int layoutHeight;
    private String leftButton;
    private String rightButton;
    /**
     * Package-private so the click listener classes can read it when a tap arrives; if it is null,
     * the tap does nothing.
     */
    CustomDialog.LeftListener leftListener;
    CustomDialog.RightListener rightListener;

    private CustomDialog(Context context) {
        this.context = context;
    }

    public static CustomDialog getInstance(Context context) {
        return new CustomDialog(context);
    }

    /**
     * When isc is false the dialog ignores back presses and outside touches; when it is true the
     * Dialog keeps its default cancel behaviour. Each call creates a new Dialog and replaces the
     * field, so dismiss reaches only the latest one.
     */
    public void showDialog(String message, boolean isc) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LinearLayout.inflate(context, R.layout.item_custom_dialog_layout, null);
        RelativeLayout rl_height = (RelativeLayout) view.findViewById(R.id.rl_layout_height);
        Button btn_left = (Button) view.findViewById(R.id.left_button);
        Button btn_right = (Button) view.findViewById(R.id.right_button);
        // A button is made visible and wired only when a label was set, so with no setters called
        // the layout's own button state stands.
        if (!TextUtils.isEmpty(leftButton)) {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setText(leftButton);
            btn_left.setOnClickListener(new LeftButtonClickListener(this));
        }
        if (!TextUtils.isEmpty(rightButton)) {
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setText(rightButton);
            btn_right.setOnClickListener(new RightButtonClickListener(this));
        }
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(message);
        // Zero means "not set", so a colour whose int value is 0 can never be applied here.
        if (contentColor != 0) {
            tv_content.setTextColor(contentColor);
        }
        if (!isc) {
            dialog.setCancelable(false);
        }
        // Zero keeps the layout's own height; otherwise the value is stored as
        // LayoutParams.height, so pixel sizes or the negative MATCH_PARENT and WRAP_CONTENT
        // constants both work.
        if (layoutHeight != 0) {
            ViewGroup.LayoutParams params = rl_height.getLayoutParams();
            params.height = layoutHeight;
            rl_height.setLayoutParams(params);
        }
        dialog.setContentView(view);
        dialog.show();
    }

    public void setDialogPrtion(int color) {
        contentColor = color;
    }

    public void setDialogHeight(int height) {
        layoutHeight = height;
    }
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setPonButton(String message, CustomDialog.LeftListener listener) {
        // A null or empty label is ignored and keeps any earlier label and listener, so passing ""
        // cannot remove a button.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        leftButton = message;
        leftListener = listener;
    }

    public void setBakButton(String message, CustomDialog.RightListener listener) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        rightListener = listener;
        rightButton = message;
    }


    public interface LeftListener {
        public void OnClick();
    }

    public interface RightListener {
        public void OnClick();
    }
}
