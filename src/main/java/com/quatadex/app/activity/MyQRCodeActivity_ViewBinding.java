/*
 * Connects MyQRCodeActivity's avatar, phone, level and QR image fields and routes clicks on the QR
 * image and on the title-bar right image to the same onViewClicked. The activity tells the two
 * apart by view id. unbind() clears the fields, detaches both listeners and may run only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyQRCodeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private MyQRCodeActivity target;
    /**
     * Both clickable views are held here so unbind() can detach their listeners. The title image
     * has no matching field in the activity, so this is its only reference.
     */
    private View viewQrCode;
    private View viewTitleRightImage;

    @UiThread
    public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
        super(target, source);
        this.target = target;
        // The avatar must be a CircleImageView; a plain ImageView with that id would throw here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // The QR image is both a bound field and a click source, so it is found once and then cast
        // to ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        this.viewQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This lookup only registers a click handler; its description names just the method
        // because no activity field holds this view.
        View view2 = Utils.findRequiredView(source, R.id.iv_title_right_image, "method 'onViewClicked'");
        this.viewTitleRightImage = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyQRCodeActivity target = this.target;
        // A second unbind() finds target null and throws. The first nulls the four fields, removes
        // both listeners, then lets the parent binding clean up.
        if (target != null) {
            this.target = null;
            target.ivAvatar = null;
            target.tvPhone = null;
            target.tvLevel = null;
            target.ivQrCode = null;
            this.viewQrCode.setOnClickListener(null);
            this.viewQrCode = null;
            this.viewTitleRightImage.setOnClickListener(null);
            this.viewTitleRightImage = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
