/*
 * Builds and shows a dialog that takes a payment code and passes the finished input to a listener
 * the caller supplies. Call setForgetPayPwdListener before showDialog, because showDialog reads
 * the stored link text and listener when it builds the view. Tapping the empty area outside the
 * content asks the hosting activity to go back and then closes the dialog.
 */
package com.quatadex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.util.DateUtils;

public class PayCodeDialog {
    private Dialog dailog;
    Context context;
    private String mForgetPayPwd;
    public TextView tvForgetPayPwd;
    ForgetPayPwdListener forgetPayPwdListener;
    private PayCodeDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new instance, so no dialog or link text is shared between callers.
     */
    public static PayCodeDialog getInstance(Context context) {
        return new PayCodeDialog(context);
    }

    /**
     * Each call creates a new Dialog and replaces the stored one, so dismiss closes only the most
     * recent dialog. The context must be an XFBaseActivity, or the empty-area click fails with a
     * ClassCastException.
     */
    public void showDialog(String title, PayPwdEditText.OnTextFinishListener onTextFinishListener, boolean canCancle) {
        dailog = new Dialog(context, R.style.dialog);
         View ll_dialog= LinearLayout.inflate(context, R.layout.input_code_adn_psd_dialog_lyaout,null);
        RelativeLayout empty_layout = (RelativeLayout) ll_dialog.findViewById(R.id.empty_layout);
        TextView tv_dialog_title = (TextView) ll_dialog.findViewById(R.id.tv_title);
        tvForgetPayPwd = (TextView) ll_dialog.findViewById(R.id.tv_forget_pay_password);
        PayPwdEditText pwdView = (PayPwdEditText) ll_dialog.findViewById( R.id.pay_password);
        CountdownView countdownView= (CountdownView)ll_dialog.findViewById(R.id.countdown_view);
        long timeStame = DateUtils.getTimeStame();
        empty_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ((XFBaseActivity) context).onBackPressed();
                dismiss();
            }
        });
        // The link keeps the visibility set in its layout unless non-empty text was stored
        // earlier.
        if (!TextUtils.isEmpty(mForgetPayPwd)) {
            tvForgetPayPwd.setVisibility(View.VISIBLE);
            tvForgetPayPwd.setText(mForgetPayPwd);
            tvForgetPayPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // The stored listener can be null if the setter was given non-empty text with
                    // a null listener.
                    if (forgetPayPwdListener != null) {
                        forgetPayPwdListener.OnClick();
                    }
                }
            });
        }
        // The entry view is styled with the item background and gray_99 colors before the caller's
        // finish listener is attached.
        pwdView.initStyle(R.drawable.item_edit_num_bg,6,0.5f,R.color.gray_99,R.color.gray_99,28);
        pwdView.setOnTextFinishListener(onTextFinishListener);
        // A null or empty title becomes an empty string, so the layout's placeholder title is
        // cleared.
        String titleValue = TextUtils.isEmpty(title) ? "" : title;
        tv_dialog_title.setText(titleValue);
        // When canCancle is true, the dialog keeps its default cancelable behavior.
        if (!canCancle) {
            dailog.setCancelable(false);
        }
        dailog.setContentView(ll_dialog);

        dailog.show();



    }

    public void dismiss() {
        if (dailog != null) {
            dailog.dismiss();
        }
    }

    public interface ForgetPayPwdListener {
        void OnClick();
    }

    /**
     * Null or empty text returns early without storing anything, so an earlier text and listener
     * stay in effect.
     */
    public void setForgetPayPwdListener(String mForgetPayPwd, ForgetPayPwdListener forgetPayPwdListener) {
        if(TextUtils.isEmpty(mForgetPayPwd)){
            return;
        }
        this.mForgetPayPwd=mForgetPayPwd;
        this.forgetPayPwdListener=forgetPayPwdListener;
    }
}
