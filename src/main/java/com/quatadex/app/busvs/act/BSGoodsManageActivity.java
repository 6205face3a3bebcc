/*
 * Shows a shop's goods in a paged, pull-to-refresh list split across two tabs, and lets the
 * merchant delete a good or move it between the tabs. The type field (0 for the first tab, 1 for
 * the second) is the shared state. getListData reads it to pick the list endpoint, and the adapter
 * reads it at bind time to label the second button and the confirm prompt. That label is then
 * handed to GoodsForbid to pick the status endpoint. pageno is reset to 1 for every fresh load,
 * stepped up before a load-more, and stepped back when that page fails or comes back empty. After
 * a delete or status change, autoRefresh fires the refresh listener, which reloads page 1.
 */
package com.quatadex.app.busvs.act;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BSGoodsEnt;
import com.quatadex.app.busvs.entity.NoData;
import com.quatadex.app.databinding.ActivityBsgoodsManageBinding;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//商家端
//商品管理
public class BSGoodsManageActivity extends BBActivity<ActivityBsgoodsManageBinding> {

    /**
     * Built once in setAdapter over bsListList; every load changes that list in place and then
     * calls notifyDataSetChanged.
     */
    CommonAdapter<BSGoodsEnt.ListBean> adapter;

    /**
     * Tab labels, added in initData in array order; that order fixes the positions onTabSelected
     * maps to type 0 and 1.
     */
    private String[] title = new String[]{"出售中", "已下架"};
    public List<BSGoodsEnt.ListBean> bsListList = new ArrayList<>();
    /**
     * One-based page index sent as page_num; load-more increments it before requesting.
     */
    private int pageno = 1;
    /**
     * 0 for the first tab, 1 for the second; it also decides the second button's label and prompt
     * in convert.
     */
    private int type = 0;
    /**
     * Overwritten by getListData on every call, so this initial value just matches type 0.
     */
    private String url = "good/goodsonsale";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsgoods_manage;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(v -> finish());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh and autoRefresh both land here: restart at page 1 and replace the list.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        // The page is bumped before the request; getListData undoes it if that page brings nothing
        // back.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });

        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 counts as the second tab; paging restarts because the
                // new tab lists different goods.
                if (tab.getPosition() == 0) {
                    type = 0;
                } else {
                    type = 1;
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

        setAdapter();

        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<BSGoodsEnt.ListBean>(this, R.layout.item_bs_goodsmanage, bsListList) {
            @Override
            protected void convert(ViewHolder holder, BSGoodsEnt.ListBean item, int position) {
                // Kept so the click handler reads the label the row was bound with, which
                // GoodsForbid uses to choose the endpoint.
                TextView tv02 = holder.getView(R.id.tv_btn02);

                holder.setText(R.id.tv_goods_name, item.goods_title);
                // A price shows only when present and above zero; a value like "0" or "0.00" hides
                // the view. The same rule applies to goods_price and silver_price below.
                if (item.price!=null && Double.parseDouble(item.price)>0){
                    holder.setVisible(R.id.price,true);
                    holder.setText(R.id.price, "￥" + item.price);
                }else {
                    holder.setVisible(R.id.price,false);
                }

                if (item.goods_price!=null && Double.parseDouble(item.goods_price)>0) {
                    holder.setVisible(R.id.tv_goods_price,true);
                    holder.setText(R.id.tv_goods_price, "￥" + item.goods_price);
                }else {
                    holder.setVisible(R.id.tv_goods_price,false);
                }

                if (item.silver_price!=null && Double.parseDouble(item.silver_price)>0) {
                    holder.setVisible(R.id.silver_price,true);
                    holder.setText(R.id.silver_price, "银马" + item.silver_price);
                }else {
                    holder.setVisible(R.id.silver_price,false);
                }


                holder.setText(R.id.tv_quantity, "库存：" + item.package_stock);

                PicasooUtil.setImageResource(item.goods_logo,R.mipmap.icon_default_banner,
                        holder.getView(R.id.iv_goods_image), 0);

                // Labels follow the current tab, so rows bound after a tab switch get the other
                // action text.
                if (type == 0) {
                    holder.setText(R.id.tv_btn02, "下架");
                } else if (type == 1) {
                    holder.setText(R.id.tv_btn02, "上架");
                }

                holder.setOnClickListener(R.id.tv_btn01, v -> {
                    msgDialogBuilder("确认删除此商品？", (dialog, which) -> {
                        dialog.dismiss();
                        // Deletion runs only after the dialog's confirm button; delShopGoods
                        // reloads the list on success.
                        delShopGoods(item.id + "");
                    }).create().show();
                });
                // The prompt is chosen from type at click time; since type is only ever 0 or 1,
                // str is always set.
                holder.setOnClickListener(R.id.tv_btn02, v -> {
                    String str = null;
                    if (type == 0) {
                        str = "是否下架此商品？";
                    } else if (type == 1) {
                        str = "是否上架此商品？";
                    }
                    msgDialogBuilder(str, (dialog, which) -> {
                        dialog.dismiss();
                        // Passes the button's label, not type. With type 0 the label is 下架, which
                        // does not contain 上架, so GoodsForbid calls good/forbid.
                        GoodsForbid(tv02.getText().toString(), item.id + "");
                    }).create().show();
                });

            }
        };
        mBinding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();

        for (int i = 0; i < title.length; i++) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title[i]));
        }
    }

    /**
     * Fetches one page for the current tab, then either replaces (FRIST) or appends to (LOAD_MORE)
     * bsListList and redraws all rows.
     */
    private void getListData(Constants.RequestMode mode){
        if(type == 0){
            url = "good/goodsonsale";
        }else {
            url = "good/forbidgoods";
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Scopes the list to the shop id saved in SPUtils.
        map.put("shop_id", SPUtils.getShopid( this));
        map.put("page_num", pageno+"");
        postData(url,map)
                .execute(new JsonCallback<Result<BSGoodsEnt>>() {
                    @Override
                    public void onSuccess(Result<BSGoodsEnt> result, Call call, Response response) {
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        // Content is shown first; a FRIST response without a list then swaps in
                        // the empty state.
                        mBinding.emptyLayout.showContent();
                        dismissProgressDialog();
                        if(mode == Constants.RequestMode.FRIST){
                            // Old rows are dropped before the null check, so an empty first page
                            // clears the list rather than keeping stale goods.
                            bsListList.clear();
                            if(result.data !=null && result.data.list !=null) {
                                bsListList.addAll(result.data.list);
                            }else {
                                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,"暂无商品数据");
                            }
                        }else if(mode == Constants.RequestMode.LOAD_MORE){
                            if(result.data !=null && result.data.list !=null) {
                                List<BSGoodsEnt.ListBean> listBeans = result.data.list;
                                bsListList.addAll(listBeans);
                                mBinding.refreshLayout.finishLoadMore();
                            }else {
                                // A missing list ends paging. For example, with pageno at 3 the
                                // load-more asked for page 4; the decrement puts it back to 3, so
                                // a later load-more asks for 4 again.
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                pageno--;
                                showToast("数据加载完毕");
                            }
                        }
                        // Runs in both modes, including after a clear with nothing added, so
                        // cleared rows also leave the screen.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        dismissProgressDialog();
                        // The exception message is both toasted and shown as the empty-layout
                        // text.
                        showToast(e.getMessage());
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,e.getMessage());
                        // Only a failed load-more rolls the page back; a failed refresh leaves
                        // pageno at 1.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageno--;
                        }
                    }
                });
    }

    /**
     * Deletes one good of this shop by id. On success autoRefresh reloads page 1 of the current
     * tab; on failure the list is left as is.
     */
    private void delShopGoods(String id) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodid", id);
        map.put("shop_id", SPUtils.getShopid(this));
        postData("good/del", map)
                .execute(new JsonCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result, Call call, Response response) {
                        dismissProgressDialog();
                        showToast(result.msg);
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Chooses the endpoint from the button label: a label containing 上架 goes to good/resumed, and
     * any other label, 下架 included, goes to good/forbid. The local url shadows the field, so the
     * list endpoint is untouched.
     */
    private void GoodsForbid(String status, String id) {
        String url = null;
        if (status.contains("上架")) {
            url = "good/resumed";
        } else {
            url = "good/forbid";
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("goodid", id);
        map.put("shop_id", SPUtils.getShopid(this));
        postData(url, map)
                .execute(new JsonCallback<Result<NoData>>() {
                    @Override
                    public void onSuccess(Result<NoData> result, Call call, Response response) {
                        dismissProgressDialog();
                        showToast(result.msg);
                        // Reloads page 1 of the current tab so it reflects the changed status.
                        mBinding.refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });
    }

}
