/*
 * Holds the red packet dialog's avatar, name and message views, found once in the constructor.
 * setData fills them from a RedPacketEntity, loading the avatar URL through Glide. Taps on the
 * open and close images are forwarded to a listener that can be set at any time.
 */
package com.quatadex.app.busvs.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quatadex.app.R;

/** Binds the red packet dialog's views (dialog_red_packet) and forwards its open and close taps. */
public class RedPacketViewHolder {
    private final Context context;
    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvMsg;
    /**
     * May stay null. Taps are then ignored.
     */
    private OnRedPacketDialogClickListener listener;

    public RedPacketViewHolder(Context context, View view) {
        this.context = context;
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvMsg = view.findViewById(R.id.tv_msg);
        // The listener field is read at tap time, so setting it after construction still takes
        // effect.
        view.findViewById(R.id.iv_open).setOnClickListener(v -> {
            if (listener != null) listener.onOpenClick();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) listener.onCloseClick();
        });
    }

    public void setData(RedPacketEntity entity) {
        // Glide is bound to the context passed to the constructor.
        Glide.with(context).load(entity.avatar).into(ivAvatar);
        tvName.setText(entity.name);
        tvMsg.setText(entity.remark);
    }

    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener listener) {
        this.listener = listener;
    }
}
