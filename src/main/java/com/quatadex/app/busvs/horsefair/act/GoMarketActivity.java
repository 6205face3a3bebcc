/*
 * Lists market goods page by page from market/gomarket in a list with pull-to-refresh and
 * load-more. The page field is shared state: refresh resets it to 1, load-more increments it
 * before the request, and hashMap reads it while the request is built. Each row's tv_btn01 opens
 * DeliveryToFairActivity with that row's item, and a 200 result reloads the first page.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.GoMarketGoodsEnt;
import com.quatadex.app.databinding.ActivityGoMarketBinding;
import com.quatadex.app.util.PicasooUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GoMarketActivity extends BBActivity<ActivityGoMarketBinding> {

    /**
     * One-based page number sent to the server; set back by one when a load-more returns nothing
     * or fails.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter notified, never
     * replaced.
     */
    List<GoMarketGoodsEnt.ListBean> listBeans = new ArrayList<>();
    CommonAdapter<GoMarketGoodsEnt.ListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_market;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> {
            finish();
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            // Reset before the request because hashMap reads page while the form is built.
            page = 1;
            getGoMarkeGoodsList(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getGoMarkeGoodsList(Constants.RequestMode.LOAD_MORE);
        });
        setAdapter();
        // setAdapter must come first, since the response callback calls
        // adapter.notifyDataSetChanged.
        getGoMarkeGoodsList(Constants.RequestMode.FRIST);
    }

    private void getGoMarkeGoodsList(Constants.RequestMode mode) {
        showProgressDialog();
        postData("market/gomarket", hashMap()).execute(new JsonCallback<Result<GoMarketGoodsEnt>>() {
            @Override
            public void onSuccess(Result<GoMarketGoodsEnt> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.emptyLayout.showContent();
                // A first-page load clears the old items before adding, so an empty response
                // leaves an empty list under the empty view.
                if (mode == Constants.RequestMode.FRIST) {
                    listBeans.clear();
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        listBeans.addAll(result.data.list);
                    } else {
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无商品数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        List<GoMarketGoodsEnt.ListBean> list = result.data.list;
                        listBeans.addAll(list);
                        mBinding.refreshlayout.finishLoadMore();
                    } else {
                        // Example: at page 3 a load-more asks for page 4; an empty reply stops
                        // further load-more and sets page back to 3.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                        showToast("数据加载完毕");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                dismissProgressDialog();
                showToast(e.getMessage());
                // A failed load-more rolls the page back and keeps the list; any other request
                // error replaces the list with the empty view showing the error text.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                } else {
                    mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the market/gomarket form from the user id and the page value at the moment of the
     * call.
     */
    private HashMap<String, String> hashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", getUserId_2());
        map.put("page", page + "");
        return map;
    }

    private void setAdapter() {
        // Rows bind straight to listBeans, so changes made in the response callback appear after
        // notifyDataSetChanged.
        adapter = new CommonAdapter<GoMarketGoodsEnt.ListBean>(GoMarketActivity.this, R.layout.item_goodslist_gomarket, listBeans) {
            @Override
            protected void convert(ViewHolder holder, GoMarketGoodsEnt.ListBean bean, int position) {
                // Hides two price views of the row layout and shows good_price with a currency
                // sign in tv_goods_price instead.
                holder.setVisible(R.id.price, false);
                holder.setVisible(R.id.silver_price, false);
                holder.setText(R.id.tv_goods_name, bean.goods_title);
                holder.setText(R.id.tv_goods_price, "￥" + bean.good_price);
                holder.setText(R.id.tv_quantity, "库存" + bean.total);
                PicasooUtil.setImageResource(bean.goods_image, R.mipmap.icon_default_banner, (ImageView) holder.getView(R.id.iv_goods_image), 0);
                holder.setOnClickListener(R.id.tv_btn01, view -> {
                    Bundle bundle = new Bundle();
                    // The key data is the one DeliveryToFairActivity.initView reads back with
                    // getSerializableExtra.
                    bundle.putSerializable("data", bean);
                    openActivity(DeliveryToFairActivity.class, bundle);
                });
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200, which DeliveryToFairActivity sets after a successful submit,
        // reloads the list from page one; other codes leave it as it is.
        if (resultCode == 200) {
            page = 1;
            getGoMarkeGoodsList(Constants.RequestMode.FRIST);
        }
    }
}
