/*
 * Binds a sectioned menu list. Each MineMultiItemEntity has an item type from 1 to 7, all mapped
 * to one row layout, and convert sends it to the section method for that type together with that
 * type's menu list. A section method with a non-empty list sets the row's icon, title and
 * description. It then lays the row's nested RecyclerView out as a vertical grid, fills it with a
 * new MineMenuAdapter and attaches the matching listener, MineMultiAdapter$1 through $7. Those
 * listeners keep this adapter for its mContext and dataList, and keep the menu list to resolve
 * click positions.
 */
package com.quatadex.app.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.OrdinaryOrderActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.entity.MineMultiItemEntity;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class MineMultiAdapter extends BaseMultiItemQuickAdapter<MineMultiItemEntity, BaseViewHolder> {

    /**
     * Holds the list given to the constructor. MineMultiAdapter$3 reads entry 0 of it for the
     * share status and poundage, so that entry must exist when the share menu is tapped.
     */
    List<MineMultiItemEntity> dataList;
    public MineMultiAdapter(List<MineMultiItemEntity> data) {
        super(data);
        dataList=data;
        // All seven types share one layout, since the section methods differ only in what they put
        // into it.
        addItemType(1, R.layout.item_mine_multi_layout);
        addItemType(2, R.layout.item_mine_multi_layout);
        addItemType(3, R.layout.item_mine_multi_layout);
        addItemType(4, R.layout.item_mine_multi_layout);
        addItemType(5, R.layout.item_mine_multi_layout);
        addItemType(6, R.layout.item_mine_multi_layout);
        addItemType(7, R.layout.item_mine_multi_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineMultiItemEntity item) {
        // Dispatch is by type, and each type reads its own getter. For example, type 3 reads
        // getMenuList3 and goes to goldenHorseCenter. Any type outside 1 to 7 matches no case, and
        // the row is left unbound.
        switch (item.getItemType()) {
            case 1:
                consumption(helper,item.getMenuList1());
                break;
            case 2:
                transactionManage(helper,item.getMenuList2());
                break;
            case 3:
                goldenHorseCenter(helper,item.getMenuList3());
                break;
            case 4:
                fanManage(helper,item.getMenuList4());
                break;
            case 5:
                mallOrder(helper,item.getMenuList5());
                break;
            case 6:
                FirehorsesecurityCenter(helper,item.getMenuList6());
                break;
            case 7:
                securityCenter(helper,item.getMenuList7());
                break;
        }
    }

    /**
     *消费
     * @param helper
     * @param menuList
     */
    private void consumption(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        // The row is filled only when VerifyUtils.isEmpty rejects the list and it holds at least
        // one entry. Otherwise nothing is set on the row's views.
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.icon_golden_horse_center);
            tvMenuName.setText("消费");
            tvDescription.setText("消费管理");
            // This is the only five-column section. Seven menus, for example, take two rows, five
            // and then two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            // Items fill each row left to right and then wrap downward.
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Each bind with a non-empty list builds a new nested adapter and layout manager,
            // replacing whatever the recycled row held before.
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // The listener keeps this adapter and the same menuList, so grid positions index the
            // list directly.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$1(this, menuList));
        }
    }

    /**
     * 交易管理
     *
     * @param helper
     * @param menuList
     */
    private void transactionManage(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.icon_transaction_manage);
            tvMenuName.setText("交易管理");
            tvDescription.setText("抢购、秒杀、寄卖、提货");
            // Four columns: nine menus lay out as 4, 4 and 1 across three rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // MineMultiAdapter$2 resolves taps on this grid by each entry's mark.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$2(this, menuList));
        }
    }

    /**
     * 金马中心
     *
     * @param helper
     * @param menuList
     */
    private void goldenHorseCenter(BaseViewHolder helper, List<MineMenuEntity> menuList) {

        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.icon_golden_horse_center);
            // Shown as the balance center. Its taps go to MineMultiAdapter$3, which also reads
            // dataList entry 0.
            tvMenuName.setText("余额中心");
            tvDescription.setText("我的余额管理");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // The listener for this grid is the one that also reads this adapter's dataList.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$3(this, menuList));
        }
    }

    /**
     * 粉丝管理
     *
     * @param helper
     * @param menuList
     */
    private void fanManage(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.icon_fan_manage);
            tvMenuName.setText("粉丝管理");
            tvDescription.setText("我的粉丝");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // Taps here are routed by MineMultiAdapter$4.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$4(this, menuList));
        }
    }

    /**
     * 商城订单
     *
     * @param helper
     * @param menuList
     */
    private void mallOrder(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // Only this section wires the row header (relayout) as well as the grid.
            RelativeLayout relayout = helper.getView(R.id.relayout);
            ivMenuImage.setImageResource(R.mipmap.icon_mall_order);
            tvMenuName.setText("商城订单");
            tvDescription.setText("全部订单");
            // The login check runs at tap time, not at bind time, so logging in after the row is
            // bound takes effect on the next tap.
            relayout.setOnClickListener( v -> {
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mContext))) {
                    Bundle orderBundle = new TitleResourceBuilder(mContext)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText(mContext.getString(R.string.tv_ordinary_order))
                            .setPreviousName(mContext.getString(R.string.tv_return))
                            .build();
                    // Position 0 comes from the header; the grid entries handled by
                    // MineMultiAdapter$5 send 1, 3, 4 or 5 to the same screen.
                    orderBundle.putInt("position", 0);
                    ((XFBaseActivity) mContext).intoActivity(OrdinaryOrderActivity.class, orderBundle);
                } else {
                    // Without an openid the toast comes first, then the login screen is requested.
                    ToastUtils.getInstanc(mContext).showToast("你还没有登录，请先登录");
                    ((XFBaseActivity) mContext).intoActivity(Login2Activity.class, null);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // Grid taps here go through MineMultiAdapter$5 and its single-click aspect; the header
            // listener above does not.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$5(this, menuList));
        }
    }

    /**
     * 火马集市
     * @param helper
     * @param menuList
     */
    private void FirehorsesecurityCenter(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.my_25);
            tvMenuName.setText("火马集市");
            tvDescription.setText("集市管理");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // MineMultiAdapter$6 matches taps on this grid by module name, not by mark.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$6(this, menuList));
        }
    }

    /**
     * 个人中心
     * @param helper
     * @param menuList
     */
    private void securityCenter(BaseViewHolder helper, List<MineMenuEntity> menuList) {
        if (!VerifyUtils.isEmpty(menuList) && menuList.size() > 0) {
            ImageView ivMenuImage = helper.getView(R.id.iv_menu_image);
            TextView tvMenuName = helper.getView(R.id.tv_menu_name);
            TextView tvDescription = helper.getView(R.id.tv_description);
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            ivMenuImage.setImageResource(R.mipmap.icon_security_center);
            tvMenuName.setText("个人中心");
            tvDescription.setText("个人中心");
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            MineMenuAdapter mineMenuAdapter = new MineMenuAdapter(R.layout.item_mine_menu_layout, menuList);
            recyclerView.setAdapter(mineMenuAdapter);
            // MineMultiAdapter$7 handles this grid and opens its screens without checking the
            // openid.
            mineMenuAdapter.setOnItemClickListener(new MineMultiAdapter$7(this, menuList));
        }
    }
}
