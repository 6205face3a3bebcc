/*
 * Draws a vertical logistics timeline in a plain RecyclerView adapter: each entry becomes a row
 * with its status text, its time, a status dot and a connecting line. Position 0 is styled as the
 * latest step, with a larger red dot, red text and a line that starts below the dot. Every later
 * row gets a small gray dot and gray text. The list given to the constructor is read directly, and
 * a null list yields zero rows.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.entity.LogisticsEntity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsAdapterHolder> {

    private List<LogisticsEntity> dataEntity;
    private LayoutInflater mLayoutInflater;
    private Context context;


    public LogisticsAdapter(Context context, List<LogisticsEntity> data) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.dataEntity = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return dataEntity == null ? 0 : dataEntity.size();
    }

    @Override
    public LogisticsAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the view; RecyclerView attaches it itself.
        return new LogisticsAdapterHolder(mLayoutInflater.inflate(R.layout.item_logistics_recycle_layout, parent, false));
    }

    static class LogisticsAdapterHolder extends RecyclerView.ViewHolder {


        TextView tv_status;
        TextView tv_time;
        ImageView iv_status;
        ImageView iv_line;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        LogisticsAdapterHolder(View itemView) {
            super(itemView);

            iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

    @Override
    public void onBindViewHolder(LogisticsAdapterHolder holder, int position) {
        // Any exception while binding, such as a position past the end of the list, is printed and
        // swallowed, which can leave the row partly bound.
        try {
            holder.tv_status.setText(dataEntity.get(position).getContext());
            holder.tv_time.setText(dataEntity.get(position).getTime());

            // Both branches replace the dot's and the line's layout params and both text colors,
            // so a recycled row never keeps the other row's style.
            if (position == 0) {
                holder.iv_status.setImageResource(R.drawable.item_logistics_shape_circle_red);
                // A 20dp square dot centered in its parent; later rows use 10dp.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(layoutParams);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.red_ff41));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_ff41));
                // 1dp wide and -1 (MATCH_PARENT) high, placed below the dot; later rows omit BELOW
                // and center the line over the full row.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(1.0F), -1);
                layoutParams1.addRule(RelativeLayout.BELOW, R.id.iv_status);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(layoutParams1);

            } else {

                holder.iv_status.setImageResource(R.drawable.item_logistics_shape_circle_gray);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(10.0F));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_status.setLayoutParams(layoutParams);
                holder.tv_time.setTextColor(context.getResources().getColor(R.color.gray_66));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.gray_66));
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DensityUtil.dp2px(1.0F), -1);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.iv_line.setLayoutParams(layoutParams1);
            }


        } catch (Exception e) {

            e.printStackTrace();
        }


    }

}
