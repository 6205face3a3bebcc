/*
 * Binds shopping-cart entries to reusable rows of a list view and forwards each row action to two
 * callback interfaces that the host sets. The host passes the list through
 * setShoppingCartBeanList, which redraws the rows. Each getView call reuses or inflates a row,
 * fills it from the entry at that position, and attaches fresh click listeners. A checkbox click
 * writes the checked state into the entry before calling checkGroup. Plus, minus and delete only
 * call ModifyCountInterface, so the host changes counts and removes items, and both interfaces
 * must be set before any row is clicked.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.entity.ShoppingCartEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.CustomDialog;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {

    Context context;
    /**
     * The adapter holds the caller's list itself, not a copy, and it stays null until
     * setShoppingCartBeanList is called.
     */
    private List<ShoppingCartEntity.ListBean> dataList;
    CheckInterface checkInterface;
    ModifyCountInterface modifyCountInterface;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    public void setShoppingCartBeanList(List<ShoppingCartEntity.ListBean> dataList) {
        this.dataList = dataList;
        // This makes the list view query getCount and getView again, so the rows match the new
        // list.
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not called before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only positions below getCount are valid here.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // On the first use the row is inflated and its holder is stored as the tag, and a recycled
        // row reuses that holder instead of looking up its child views again.
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCartEntity.ListBean cartEntity = dataList.get(position);
        // Both branches set the checkbox, so a recycled row never keeps the previous entry's check
        // state.
        if (cartEntity.isChoosed()) {
            viewHolder.cbSelect.setChecked(true);
        } else {
            viewHolder.cbSelect.setChecked(false);
        }
        viewHolder.tvGoodsName.setText(VerifyUtils.isEmpty(cartEntity.getGoods_title()) ? "" : cartEntity.getGoods_title());
        // When the price is empty the field shows blank; otherwise it shows the currency sign and
        // the value formatted by VerifyUtils.toDecimal.
        viewHolder.tvGoodsPrice.setText(VerifyUtils.isEmpty(cartEntity.getPrice()) ? "" : "￥" + VerifyUtils.toDecimal(cartEntity.getPrice()));
        // Appending "" turns the total into a String whatever type the getter returns.
        viewHolder.tvCont.setText(VerifyUtils.isEmpty(cartEntity.getTotal()) ? "" : cartEntity.getTotal() + "");
        PicasooUtil.setImageResource(cartEntity.getGoods_logo(), R.mipmap.icon_default_image, viewHolder.ivGoodsPicture, 0);
        // The listeners are replaced on every bind, so a recycled row's handlers capture this
        // call's position and entry instead of the ones from before.
        viewHolder.cbSelect.setOnClickListener(new View.OnClickListener(){

            @SingleClick
            @Override
            public void onClick(View view) {
                // The entry is updated first, so checkGroup already sees the model holding the new
                // state.
                cartEntity.setChoosed(((CheckBox) view).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
            }
        });
        viewHolder.tvPlus.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View view) {
                // The count view is passed as showCountView, so the callback writes the new count
                // there.
                modifyCountInterface.doIncrease(position, viewHolder.tvCont,viewHolder.cbSelect.isChecked());
            }
        });
        viewHolder.tvReduce.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View view) {
                // Like the plus button, this passes the count view and the current checkbox state,
                // and the host decides the new count.
                modifyCountInterface.doDecrease(position, viewHolder.tvCont,viewHolder.cbSelect.isChecked());
            }
        });
        viewHolder.ivDeleteItem.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View view) {
                // Each delete click gets its dialog from CustomDialog.getInstance before the
                // buttons are configured.
                final CustomDialog dialog = CustomDialog.getInstance(context);
                // The left button only dismisses the dialog and leaves the cart unchanged.
                dialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setBakButton("确定", new CustomDialog.RightListener() {
                    @Override
                    public void OnClick() {
                        // The delete callback runs before the dialog closes, using the position
                        // captured when this row was last bound.
                        modifyCountInterface.childDelete(position);
                        dialog.dismiss();
                    }
                });
                dialog.showDialog("您确定要将这些商品从购物车中移除吗？", true);

            }
        });

        return convertView;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position      元素位置
         * @param showCountView 用于展示改变后数量的View
         * @param isChecked     元素选中与否
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 删子项操作
         *
         * @param position      元素位置
         */
        void childDelete(int position);

        /**
         * 删减操作
         * @param position      元素位置
         * @param showCountView 用于展示改变后数量的View
         * @param isChecked     元素选中与否
         */
        void doDecrease(int position, View showCountView, boolean isChecked);
    }

    /**
     * Holds the child views of one inflated row, so binding does not need to search the layout
     * again.
     */
    class ViewHolder {
        CheckBox cbSelect;
        ImageView ivGoodsPicture;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvPlus;
        TextView tvCont;
        TextView tvReduce;
        ImageView ivDeleteItem;

        ViewHolder(View view) {
            cbSelect = (CheckBox) view.findViewById(R.id.cb_select);
            ivGoodsPicture = (ImageView) view.findViewById(R.id.iv_goods_picture);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            tvPlus = (TextView) view.findViewById(R.id.tv_plus);
            tvCont = (TextView) view.findViewById(R.id.tv_cont);
            tvReduce = (TextView) view.findViewById(R.id.tv_reduce);
            ivDeleteItem = (ImageView) view.findViewById(R.id.iv_delete_item);
        }
    }
}
