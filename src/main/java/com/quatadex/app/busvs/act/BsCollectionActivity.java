/*
 * Lists the user's saved goods or saved shops in one RecyclerView, switches between them with a
 * radio group, and lets each entry be opened or removed. The shared fields page and type decide
 * what LogdinDataType fetches: type 0 posts to Collection/goodsche and type 1 to
 * Collection/shopche, each with the user id and page number. Pull-to-refresh resets page to 1 and
 * rebuilds the chosen list, while load-more raises page and appends to it. A removal posts to
 * Collection/remes and then triggers a refresh, so the current list reloads from page 1.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.CollectionBsList;
import com.quatadex.app.busvs.entity.CollectionGoodsList;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsCollectionBinding;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.PicasooUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品及店铺收藏
 */
public class BsCollectionActivity extends BBActivity<ActivityBsCollectionBinding> {

    /**
     * page starts at 1. It is rolled back whenever a load-more brings nothing or fails, so the
     * next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * 0 selects the goods list and 1 the shop list; the radio group listener in initView sets it.
     */
    private int type = 0;


    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());

        mBinding.radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The choice comes from the button's label: any label containing 商品 picks goods, and
            // every other label picks shops.
            RadioButton rb = group.findViewById(checkedId);
            String str = rb.getText().toString();
            // Resetting page here keeps a switch from carrying on the other list's page count; the
            // refresh listener then resets it again.
            page = 1;
            if (str.contains("商品")) {
                type = 0;
                mBinding.refreshLayout.autoRefresh();
            } else {
                type = 1;
                mBinding.refreshLayout.autoRefresh();
            }
        });
        // This runs after the listener is attached, so if it changes the group's selection the
        // listener sees it and starts the first refresh.
        mBinding.goodsBtn.setChecked(true);

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            LogdinDataType(Constants.RequestMode.FRIST);
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request goes out; the callbacks lower it again if that
                // page comes back empty or the request fails.
                page++;
                LogdinDataType(Constants.RequestMode.LOAD_MORE);
            }
        });

    }

    /**
     * Dispatch depends on type at call time, so a load-more after a switch continues whichever
     * list is shown now.
     */
    private void LogdinDataType(Constants.RequestMode mode) {
        if (type == 0) {
            getGoodslist(mode);
        } else {
            getBSList(mode);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_collection;
    }

    CommonAdapter<CollectionGoodsList.DataBean> adapter;

    private List<CollectionGoodsList.DataBean> goodsList = new ArrayList<>();

    /**
     * 获取商品收藏数据
     */
    public void getGoodslist(Constants.RequestMode mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("page", page + "");
        postData("Collection/goodsche", map).execute(new JsonCallback<Result<CollectionGoodsList>>() {
            @Override
            public void onSuccess(Result<CollectionGoodsList> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                // A first-page load replaces the list, and an empty or missing page shows the
                // empty state. Example: page 1 returns 3 items, so the list holds 3; a load-more
                // for page 2 returning nothing stops further load-more and sets page back to 1.
                if (mode == Constants.RequestMode.FRIST) {
                    goodsList.clear();
                    if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                        goodsList.addAll(result.data.data);
                    } else
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无收藏数据");
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                        List<CollectionGoodsList.DataBean> data = result.data.data;
                        goodsList.addAll(data);
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                // The adapter step runs even when the first page was empty, so the rebuilt adapter
                // shows the cleared list.
                setBsGoods_Adapter(mode);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // A failed load-more only undoes the page increment and keeps the items already
                // shown; a failed refresh shows the error text in the empty layout.
                if (mode == Constants.RequestMode.LOAD_MORE)
                    page--;
                else
                    mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }

    private void setBsGoods_Adapter(Constants.RequestMode mode) {
        // A new adapter is built on every first-page load, or when none exists yet; a load-more
        // only notifies the current one. Both lists share one RecyclerView, and the refresh after
        // a tab switch runs as FRIST, so it installs that list's adapter.
        if (mode == Constants.RequestMode.FRIST || adapter == null) {
            adapter = new CommonAdapter<CollectionGoodsList.DataBean>(mActivity, R.layout.item_goods_conllection, goodsList) {

                @Override
                protected void convert(ViewHolder holder, CollectionGoodsList.DataBean bean, int position) {
                    holder.setText(R.id.tv_goods_name, bean.goods_title);
                    PicasooUtil.setImageResource(bean.goods_logo, R.mipmap.icon_default_banner, (ImageView) holder.getView(R.id.iv_goods_image), 0);
                    holder.setText(R.id.tv_goods_price, "￥" + bean.goods_price);
                    holder.setText(R.id.tv_quantity, bean.shop_name);

                    holder.getConvertView().setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", bean.goog_id + "");
                        bundle.putString("goodsType", "ordinary");
                        openActivity(BsGoodsDetailsActivity.class, bundle);
                    });

                    // Removal sends the collection record's id, while opening the detail page uses
                    // goog_id.
                    holder.setOnClickListener(R.id.sales_volume, v -> delCoGoods(bean.id + ""));
                }
            };
            mBinding.recyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    CommonAdapter<CollectionBsList.DataBean> bsAdapter;
    List<CollectionBsList.DataBean> bsList = new ArrayList<>();

    private void getBSList(Constants.RequestMode mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("page", page + "");
        postData("Collection/shopche", map).execute(new JsonCallback<Result<CollectionBsList>>() {
            @Override
            public void onSuccess(Result<CollectionBsList> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                if (mode == Constants.RequestMode.FRIST) {
                    bsList.clear();
                    if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                        bsList.addAll(result.data.data);
                    } else
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无收藏店铺");
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // Same paging rule as the goods list: an empty load-more ends further loading
                    // and gives the page number back.
                    if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                        List<CollectionBsList.DataBean> data = result.data.data;
                        bsList.addAll(data);
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                setBsList_Adapter(mode);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                if (mode == Constants.RequestMode.LOAD_MORE)
                    page--;
                else
                    mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }

    private void setBsList_Adapter(Constants.RequestMode mode) {
        // Same rebuild-or-notify rule as setBsGoods_Adapter, applied to bsList and bsAdapter.
        if (mode == Constants.RequestMode.FRIST || bsAdapter == null) {
            bsAdapter = new CommonAdapter<CollectionBsList.DataBean>(mActivity, R.layout.item_bs_list_collection, bsList) {
                @Override
                protected void convert(ViewHolder holder, CollectionBsList.DataBean bean, int i) {

                    holder.getConvertView().setOnClickListener(v -> {
                        // is_online chooses the detail screen: 1 opens the online shop page, and 0
                        // opens the nearby page with the coordinates held in NearbyBsFragment's
                        // static fields. Any other value makes the tap do nothing.
                        if (bean.is_online == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shopid", bean.goog_id + "");
                            openActivity(BSOnlineShopDetActivity.class, bundle);
                        } else if (bean.is_online == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.goog_id + "");
                            bundle.putString("latitude", NearbyBsFragment.latitude + "");
                            bundle.putString("longitude", NearbyBsFragment.longitude + "");
                            openActivity(BSDetNearbyActivity.class, bundle);
                        }

                    });

                    holder.setText(R.id.bs_name_tv, bean.shop_name);
                    // A null or empty shop_time leaves only the label prefix.
                    if (bean.shop_time != null && !bean.shop_time.equals("")) {
                        holder.setText(R.id.bs_ms_tv, "营业时间:" + bean.shop_time);
                    } else {
                        holder.setText(R.id.bs_ms_tv, "营业时间:");
                    }
                    holder.setText(R.id.address_rv, bean.shop_address);
                    PicasooUtil.setImageResource(bean.shop_logo, R.mipmap.icon_default_banner, (ImageView) holder.getView(R.id.img_logo), 0);
                    // Shops are removed through the same delCoGoods call as goods, by their
                    // collection record id.
                    holder.setOnClickListener(R.id.total_order_num, v -> delCoGoods(bean.id + ""));
                }
            };
            mBinding.recyclerview.setAdapter(bsAdapter);
        } else
            bsAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a progress dialog until the reply comes back. On success it shows the server message,
     * and autoRefresh reloads the current list from page 1 through the refresh listener. On
     * failure the list is left unchanged.
     */
    private void delCoGoods(String id) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", getUserId_2());
        postData("Collection/remes", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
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
}
