/*
 * Shows a shop's wallet flow records in a paged, pull-to-refresh list under two tabs, each tab
 * sending a different flow_type to merchant/flowdetails. Tab selection, refresh and load-more all
 * funnel into getListData. That method reads the shared pageno and flow_type fields, then either
 * replaces or extends listBeans before redrawing the adapter. pageno is reset to 1 on refresh or
 * tab change and stepped back when a load-more fails or returns no list.
 */
package com.quatadex.app.busvs.act;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BSIncomeDetails_Ent;
import com.quatadex.app.databinding.ActivityBsmerchantWalletBinding;
import com.quatadex.app.util.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//商家端
//商家钱包
public class BSMerchantWalletActivity extends BBActivity<ActivityBsmerchantWalletBinding> {
    /**
     * Bound to listBeans in setAdapter; loads change that list in place.
     */
    CommonAdapter<BSIncomeDetails_Ent.ListBean> adapter;
    private int pageno = 1;
    List<BSIncomeDetails_Ent.ListBean> listBeans = new ArrayList<>();

    /**
     * Tab labels added in initData; onTabSelected maps position 0 to flow_type 1 and any other
     * position to 3.
     */
    private String[] title = new String[]{"余额", "现金类型"};
    /**
     * Sent as flow_type; starts at 1 to match the first tab and is later only ever set to 1 or 3.
     */
    private int flow_type = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsmerchant_wallet;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(v -> finish());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // For position 0 this is 0 + 1 = 1; the second tab skips 2 and uses 3.
                    flow_type = tab.getPosition() + 1;
                } else {
                    flow_type = 3;
                }
                pageno = 1;
                getListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Refresh restarts at page 1 for the current flow_type.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        // Incremented before the request; getListData decrements it again if that page fails or is
        // empty.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });

        setAdapter();

        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<BSIncomeDetails_Ent.ListBean>(this,
                R.layout.item_bs_merchantwallet, listBeans) {
            @Override
            protected void convert(ViewHolder holder, BSIncomeDetails_Ent.ListBean item, int position) {
                holder.setText(R.id.type_name,item.nickname);
                holder.setText(R.id.money_tv,"￥"+item.money);
                holder.setText(R.id.time_tv,item.create_time);
                // The type label is always hidden, so each row shows only the nickname, the amount
                // with a ￥ prefix, and the creation time.
                holder.setVisible(R.id.type_tv,false);
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < title.length; i++) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title[i]));
        }
    }

    /**
     * Requests one page for the current shop, flow_type and pageno; FRIST replaces listBeans,
     * LOAD_MORE appends.
     */
    private void getListData(Constants.RequestMode mode){
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", SPUtils.getShopid( mActivity));
        map.put("flow_type", flow_type + "");
        map.put("page_num", pageno+"");
        showProgressDialog();
        postData("merchant/flowdetails", map)
                .execute(new JsonCallback<Result<BSIncomeDetails_Ent>>() {
                    @Override
                    public void onSuccess(Result<BSIncomeDetails_Ent> result, Call call, Response response) {
                        mBinding.emptyLayout.showContent();
                        dismissProgressDialog();
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        if(mode == Constants.RequestMode.FRIST){
                            // Cleared before the null check so an empty first page leaves no stale
                            // rows; the empty layout then replaces the content shown above.
                            listBeans.clear();
                            if(result.data !=null && result.data.list !=null) {
                                listBeans.addAll(result.data.list);
                            }else {
                                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,"暂无数据");
                            }
                        }else if(mode == Constants.RequestMode.LOAD_MORE){
                            if(result.data !=null && result.data.list !=null) {
                                // This local shadows the field, hence the qualified
                                // BSMerchantWalletActivity.this.listBeans on the next line.
                                List<BSIncomeDetails_Ent.ListBean> listBeans = result.data.list;
                                BSMerchantWalletActivity.this.listBeans.addAll(listBeans);
                            }else {
                                // No list means no more pages. For example, a load-more for page 5
                                // that returns nothing puts pageno back to 4 and marks the layout
                                // as having no more data.
                                pageno--;
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only load-more rolls back; a refresh or tab change stays at page 1. The
                        // error message is shown only in the empty layout, with no toast.
                        if(mode == Constants.RequestMode.LOAD_MORE){
                            pageno--;
                        }
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        dismissProgressDialog();
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,e.getMessage());
                    }

                });

    }

}
