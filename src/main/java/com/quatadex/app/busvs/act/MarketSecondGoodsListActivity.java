/*
 * Shows a searchable two-column grid of second-market goods, fetched page by page from the
 * "market/secondary" endpoint. initView wires up the search box, the clear button,
 * pull-to-refresh, load-more and the two sort buttons. Each of these paths ends in
 * getGoodsListData, either directly or through the refresh layout's autoRefresh, which runs the
 * refresh listener. The fields pageno, time and price_type carry request state from these
 * listeners to the request builder. listBeans is the list the response callback fills and the
 * adapter renders, and tapping a tile opens MarketGoodsDelActivity with that item.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.act.MarketGoodsDelActivity;
import com.quatadex.app.busvs.horsefair.entity.MarketGoodsLis;
import com.quatadex.app.databinding.ActivityMarketSecondGoodsListBinding;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.PicasooUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MarketSecondGoodsListActivity extends BBActivity<ActivityMarketSecondGoodsListBinding> implements View.OnClickListener {
    private Intent mIntent;
    private String mKeywords = "";
    /**
     * One-based page sent as "page". Refresh resets it to 1, and load-more raises it before the
     * request and lowers it again when that page comes back empty or fails. So an empty page 3
     * leaves it at 2, and the next load-more asks for page 3 again.
     */
    private int pageno = 1;
    CommonAdapter<MarketGoodsLis.ListBean> adapter;
    List<MarketGoodsLis.ListBean> listBeans = new ArrayList<>();
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    /**
     * Sets the price direction: true makes the next price tap send price_type 1 and flip this to
     * false, while false sends 2 and flips it back.
     */
    private boolean iSthird = true;
    /**
     * Flips on each filter tap and only decides which arrow icon the filter button shows.
     */
    private boolean iSFour = true;
    /**
     * Chooses which header SortionImgStatus highlights: 0 for the filter button, 3 for price.
     */
    private int sorttype = 1;
    /**
     * Value sent as "time", where -1 leaves the key out. A filter tap sets this and clears
     * price_type, and a price tap does the reverse, so a request never carries both.
     */
    private int time = -1;
    private int price_type = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_second_goods_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivReturn.setOnClickListener(view -> finish());
        mIntent = getIntent();
         // The search text comes from the "title" extra. When that extra is absent the method
         // returns below, which skips the grid layout, every listener and the first request.
         mKeywords = mIntent.getStringExtra("title");
         if (mKeywords == null){
             return;
         } else {
             mBinding.etSearch.setText(mKeywords);
         }
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this,2));
        // The empty check runs before the action check. Any editor action on a blank box shows the
        // toast and returns false, and only the search action with text hides the keyboard and
        // reloads.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (TextUtils.isEmpty(getKeyWord())) {
                showToast("请输入关键字");
            }else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                //搜索
                mKeywords = getKeyWord();
                // autoRefresh fires the refresh listener below, which resets pageno and loads page
                // 1 with the box's current text.
                mBinding.refreshlayout.autoRefresh();
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tests the untrimmed text, so the clear button also appears when the box holds
                // only spaces.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.backTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.backTv.setVisibility(View.GONE);
                }
            }
        });
        mBinding.backTv.setOnClickListener(view -> {
            // Emptying the box first makes getKeyWord return empty, so the refreshed request
            // carries no Keyword.
            mBinding.etSearch.setText("");
            mBinding.refreshlayout.autoRefresh();
        });
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getGoodsListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getGoodsListData(Constants.RequestMode.LOAD_MORE);
        });
        mBinding.btnFilter.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);
        setAdapter();
        // Runs after setAdapter because the response callback calls notifyDataSetChanged on the
        // adapter.
        getGoodsListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<MarketGoodsLis.ListBean>(this, R.layout.item_market_child_goodslist, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MarketGoodsLis.ListBean listBean, int position) {
                ImageView goodsImgv = holder.getView(R.id.iv_goods_picture);
                ViewGroup.LayoutParams lyp = goodsImgv.getLayoutParams();
                // Half the screen width minus a 20dp margin. If dip2px(20) gives 60 on a
                // 1080px-wide screen, the picture height is (1080 - 60) / 2 = 510.
                lyp.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
                goodsImgv.setLayoutParams(lyp);
                PicasooUtil.setImageResource(listBean.goods_logo,R.mipmap.icon_default_image,goodsImgv,0);
                holder.setText(R.id.tv_goods_name,listBean.goods_title);
                holder.setText(R.id.tv_price,"￥"+listBean.goods_price);
                holder.setText(R.id.tv_stock_hint,"库存:"+listBean.package_stock);
                PicasooUtil.setImageResource(listBean.headimg,R.mipmap.icon_default_image,(ImageView) holder.getView(R.id.user_img),360);
                holder.setText(R.id.user_name,listBean.nickname);
                // Each bind replaces the tile's click listener, so a recycled view opens the item
                // it currently shows.
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",listBean);
                    openActivity(MarketGoodsDelActivity.class,bundle);
                });
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the form body from pageno, the trimmed box text and whichever sort value is set, then
     * posts it. The result is applied by mode: FRIST replaces listBeans and LOAD_MORE appends to
     * it.
     */
    private void getGoodsListData (Constants.RequestMode mode) {
        showProgressDialog();
        Map<String,String> body = new HashMap<>();
        body.put("page",pageno+"");

        // The keyword is read from the box when the request is sent, not from mKeywords.
        if (!TextUtils.isEmpty(getKeyWord())){
            body.put("Keyword",getKeyWord());
        }
        if (time != -1){
            body.put("time",time+"");
        }
        if (price_type != -1){
            body.put("price_type",price_type+"");
        }
        postData("market/secondary",body).execute(new JsonCallback<Result<MarketGoodsLis>>() {
            @Override
            public void onSuccess(Result<MarketGoodsLis> result, Call call, Response response) {
                dismissProgressDialog();
                // Content is shown first, and an empty first page then swaps in the empty view.
                mBinding.emptyLayout.showContent();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                if (mode == Constants.RequestMode.FRIST) {
                    // The list is cleared before the data is checked, so an empty first page also
                    // empties the grid.
                    listBeans.clear();
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        listBeans.addAll(result.data.list);
                    } else {
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,"暂无商品数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE){
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        List<MarketGoodsLis.ListBean> temp = result.data.list;
                        listBeans.addAll(temp);
                        mBinding.refreshlayout.finishLoadMore();
                    } else {
                        // An empty later page marks the end for the refresh layout and undoes the
                        // increment made by the load-more listener.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        pageno--;
                        showToast("数据加载完毕");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more moved pageno forward, so only that mode rolls it back. In either
                // mode the grid is then covered by the empty view showing the exception message.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                dismissProgressDialog();
                showToast(e.getMessage());
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,e.getMessage());
            }
        });
    }
    /**
     * Trimmed, so a box holding only spaces counts as empty both for the search check and for the
     * Keyword parameter.
     */
    private String getKeyWord() {
        return mBinding.etSearch.getText().toString().trim();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        //点击防抖由 SingleClickAspect 织入
        switch (v.getId()) {
            // Both branches set time to 1 and differ only in the arrow icon drawn. price_type is
            // cleared so that price sorting drops out of the request.
            case R.id.btn_filter:
                if (iSFour) {
                    iSFour = false;
                    mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price_up);

                    time = 1;
                } else {
                    iSFour = true;
                    mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    time = 1;
                }
                sorttype = 0;
                price_type = -1;
                SortionImgStatus(sorttype);
                break;
            // Alternates price_type between 1 and 2 on each tap, starting with 1. time is cleared
            // so that only the price order is sent.
            case R.id.btn_price:
                if (iSthird) {
                    iSthird = false;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                    price_type = 1;
                } else {
                    iSthird = true;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    price_type = 2;
                }
                sorttype = 3;
                time = -1;
                SortionImgStatus(sorttype);
                break;
        }
    }

    /**
     * Order 0 turns the filter label red and resets the global, sales and price icons. Order 3
     * turns the price label red and resets the global, sales and filter icons. Every order then
     * resets pageno and triggers autoRefresh, so each sort tap reloads from page 1.
     */
    private void SortionImgStatus(int order) {
        switch (order) {
            case 0:
                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
            case 3:
                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));

                break;

        }
        pageno = 1;
        mBinding.refreshlayout.autoRefresh();
    }
}
