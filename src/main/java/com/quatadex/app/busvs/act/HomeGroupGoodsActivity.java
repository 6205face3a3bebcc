/*
 * Shows the goods of one group as a two-column grid that loads page by page. Tapping the search
 * field opens a separate search screen, and tapping a card opens that item's details. initView
 * reads the group id and tag from the intent, registers the refresh, load-more and search
 * listeners, requests the first page and builds the adapter. getGoodsList posts the group id and
 * current page, then replaces or extends listBeans in its callback. listBeans is the same list the
 * adapter renders, so each success ends with notifyDataSetChanged. page_num is shared state: the
 * listeners set it before each request, and the callback may roll it back.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.busvs.entity.GoodsListEntity;
import com.quatadex.app.databinding.ActivityHomeGroupGoodsBinding;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeGroupGoodsActivity extends BBActivity<ActivityHomeGroupGoodsBinding> {

    private Intent mIntent;
    /**
     * Read from the "groupid" extra and sent as "group_id" with every page request.
     */
    private String goods_groupid;
    /**
     * Read from the "Tag" extra and only forwarded to the search screen.
     */
    private  String Tag;

    /**
     * Backing list handed to the adapter in setAdapter, so changes here show up after
     * notifyDataSetChanged.
     */
    List<GoodsListEntity.ListBean> listBeans = new ArrayList<>();
    CommonAdapter<GoodsListEntity.ListBean> adapter;
    /**
     * One-based page index: refresh resets it to 1, and load-more increments it before the request
     * is sent.
     */
    private int page_num = 1;


    @Override
    protected void initView() {
        super.initView();
        // The status bar is styled here directly, while isImmersionBarEnabled returns false below.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mIntent = getIntent();
        initLoadingView(mBinding.refreshlayout);
        goods_groupid = mIntent.getStringExtra("groupid");
        Tag=mIntent.getStringExtra("Tag");
        // Without a group id nothing below runs, so there is no back button, no listeners, no
        // request and no adapter.
        if (goods_groupid == null) {
            return;
        }
        mBinding.ivReturnBack.setOnClickListener(view -> {
            finish();
        });
        // Two columns, matching the half-screen card width computed in convert.
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        //下拉刷新
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the FRIST response replace the list instead of appending to it.
            page_num=1;
            getGoodsList(Constants.RequestMode.FRIST);
        });
        //上拉加载
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented first so the request asks for the next page; the callback decrements it
            // again if the response has no list.
            page_num++;
            getGoodsList(Constants.RequestMode.LOAD_MORE);
        });
        getGoodsList(Constants.RequestMode.FRIST);

        mBinding.caneTv.setOnClickListener(view -> {
        });
        //取消按钮事件
        mBinding.cancelIoc.setOnClickListener(view -> {
            mBinding.etSearch.setText("");
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the field does not
                // shift while typing.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    mBinding.cancelIoc.setVisibility(View.VISIBLE);
                } else {
                    mBinding.cancelIoc.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //搜索
        mBinding.etSearch.setOnClickListener(view -> {

            // The field acts as a button: the search runs on another screen, which receives the
            // Tag.
            Bundle bundle = new Bundle();
            bundle.putString("Tag", Tag);
            Intent intent = new Intent(mActivity, BSSearchGoodsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        setAdapter();
    }

    private void setAdapter() {
        // Binds each ListBean into item_home_goods_layout from the shared listBeans list.
        adapter = new CommonAdapter<GoodsListEntity.ListBean>(HomeGroupGoodsActivity.this, R.layout.item_home_goods_layout, listBeans) {
            @Override
            protected void convert(ViewHolder holder, GoodsListEntity.ListBean goods, int position) {
                CardView cardView = holder.getView(R.id.card_layout);
                ImageView iv_goods_picture = holder.getView(R.id.iv_goods_picture);

                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                // Half the screen minus a 20dp allowance. For example, a 1080px screen with
                // dip2px(20) returning 60 gives (1080 - 60) / 2 = 510px.
                layoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
                cardView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams pullToRefreshGridImageParams = iv_goods_picture.getLayoutParams();
                pullToRefreshGridImageParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
                // The height subtracts 40dp instead of 20dp, so the image is a little shorter than
                // it is wide. With dip2px(40) returning 120 it is (1080 - 120) / 2 = 480px against
                // a 510px width.
                pullToRefreshGridImageParams.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(40)) / 2;
                iv_goods_picture.setLayoutParams(pullToRefreshGridImageParams);


                TextView tv_sold_out = holder.getView(R.id.tv_sold_out);
                holder.getLayoutPosition();
                // Zero or negative stock shows the sold-out label; it is hidden again for recycled
                // rows with stock.
                if (goods.package_stock <= 0) {
                    tv_sold_out.setVisibility(View.VISIBLE);
                } else {
                    tv_sold_out.setVisibility(View.GONE);

                }

                PicasooUtil.setImageResource(goods.goods_logo, R.mipmap.icon_default_image, iv_goods_picture, 0);
                // Missing title or price is shown as an empty string; the currency sign and stock
                // label are fixed texts.
                holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(goods.goods_title) ? "" : goods.goods_title)
                        .setText(R.id.tv_type_text, "￥")
                        .setText(R.id.tv_price, VerifyUtils.isEmpty(goods.goods_price) ? "" : goods.goods_price)
                        .setText(R.id.tv_stock_hint, "库存：")
                        .setText(R.id.tv_stock, VerifyUtils.isEmpty(goods.package_stock) ? "" : goods.package_stock + "");
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the id as a string plus goodsType "ordinary".
                    bundle.putString("goodsId", goods.id + "");
                    bundle.putString("goodsType", "ordinary");
                    openActivity(BsGoodsDetailsActivity.class, bundle);
                });
            }
        };
        mBinding.recyclerview.setAdapter(adapter);

    }

    /**
     * 获取分组商品列表
     */
    private void getGoodsList(Constants.RequestMode requestMode) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("group_id", goods_groupid);
        // Both values are sent as strings; page_num already reflects the mode chosen by the
        // caller.
        postMap.put("page_num", page_num + "");
        postData("index/getgoodslistbygroupid", postMap).execute(new JsonCallback<Result<GoodsListEntity>>() {
            @Override
            public void onSuccess(Result<GoodsListEntity> result, Call call, Response response) {
                closeView();
                // Both indicators are stopped whatever the mode, because this callback serves
                // refresh and load-more alike.
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // On a first load, a missing or empty list shows the empty view and leaves
                // listBeans as it was; otherwise its contents are replaced.
                if (requestMode == Constants.RequestMode.FRIST) {
                    if (result.data == null || result.data.list == null
                            || result.data.list.size() <= 0) {
                        showEmptyView("暂无数据!");
                    } else {
                        if (result.data.list.size() > 0) {
                            listBeans.clear();
                            listBeans.addAll(result.data.list);
                        } else {
                            showEmptyView("暂无数据!");
                        }
                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // On load-more, a null list marks the end and undoes the earlier increment. An
                    // empty but non-null list appends nothing and keeps the incremented page.
                    if (result.data == null || result.data.list == null) {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page_num--;
                    } else {
                        if (result.data.list.size() > 0) {
                            List<GoodsListEntity.ListBean> lietem = result.data.list;
                            listBeans.addAll(lietem);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // Tapping the empty view calls autoRefresh, which runs the refresh listener and so
                // restarts from page 1.
                showEmptyView(e.getMessage(), view -> {
                    mBinding.refreshlayout.autoRefresh();
                });
            }
        });
    }


    @Override
    protected void initData() {
        // No extra data loading here; the first request is already sent from initView.
        super.initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_group_goods;
    }


    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
