/*
 * Shows a paged two-column grid of market goods loaded from the "market/index" endpoint, with
 * keyword search, a time filter and a price sort. Search and pull-to-refresh go back to page 1 and
 * replace the list. Load-more asks for the next page and appends to it. Both paths run through
 * getGoodsListData, which builds its parameters from the search field and the time and price_type
 * fields. The sort buttons change those fields and their icons, then SortionImgStatus starts a
 * refresh. Tapping a goods cell opens a second list and passes it the goods title.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import cn.leo.click.SingleClick;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.MarketSecondGoodsListActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.MarketGoodsLis;
import com.quatadex.app.databinding.ActivityMarketGoodsListBinding;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.PicasooUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 市场商品列表
 */
public class MarketGoodsListActivity extends BBActivity<ActivityMarketGoodsListBinding>implements View.OnClickListener {

    /**
     * Built once in setAdapter around listBeans. Updates to that list only show on screen after
     * notifyDataSetChanged.
     */
    CommonAdapter<MarketGoodsLis.ListBean> adapter;
    private String mKeywords="";
    /**
     * Page number of the most recent request. It is reset to 1 on refresh and raised by load-more.
     * It is lowered again when a load-more returns nothing or fails.
     */
    private int pageno=1;
    /**
     * Shared with the adapter as its data source. A first-mode request clears it and a load-more
     * request appends to it.
     */
    List<MarketGoodsLis.ListBean> listBeans=new ArrayList<>();
    private boolean iSfirs=true;
    private boolean iSsecond=true;
    private boolean iSthird=true;
    private boolean iSFour=true;

    /**
     * Chooses which header highlighting SortionImgStatus applies: 0 for the filter button and 3
     * for the price button.
     */
    private int sorttype=1;
    /**
     * -1 means the "time" parameter is left out of the request.
     */
    private int time=-1;
    /**
     * -1 leaves "price_type" out of the request. The price button sets it to 1 on one tap and 2 on
     * the next.
     */
    private int price_type=-1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_goods_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivReturn.setOnClickListener((l)->{
            finish();
        });
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this,2));
        // The search is only accepted when the trimmed text is non-empty and the action is IME
        // search; the listener then returns true to consume the event. An empty field shows a
        // toast for any action and returns false.
        mBinding.etSearch.setOnEditorActionListener((v,actionId,event)->{
            if(TextUtils.isEmpty(getKeyWord())){
                showToast("请输入关键字");
            } else {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                    mKeywords=getKeyWord();
                    // This fires the refresh listener, so the search goes through the same page-1
                    // reload as a pull-to-refresh.
                    mBinding.refreshlayout.autoRefresh();
                    return true;
                }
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
                // The clear button is shown only while the field holds text, including whitespace.
                if(!TextUtils.isEmpty(mBinding.etSearch.getText().toString())){
                    mBinding.backTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.backTv.setVisibility(View.GONE);
                }
            }
        });
        mBinding.backTv.setOnClickListener((l)->{
            // Clearing the text also hides this button through afterTextChanged. The refresh that
            // follows then loads without a "key" parameter.
            mBinding.etSearch.setText("");
            mBinding.refreshlayout.autoRefresh();
        });
        mBinding.refreshlayout.setOnRefreshListener((l)->{
            pageno=1;
            getGoodsListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener((l)->{
            // Raised before the request. The callbacks lower it again if no page arrives, so the
            // next load-more asks for the same page.
            pageno++;
            getGoodsListData(Constants.RequestMode.LOAD_MORE);
        });
        mBinding.btnFilter.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);
        setAdapter();
        // Initial load: page 1 with no keyword, time or price_type parameters.
        getGoodsListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<MarketGoodsLis.ListBean>(this, R.layout.item_marketgoodslist, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MarketGoodsLis.ListBean bean, int position) {
                ImageView imageView=holder.getView(R.id.iv_goods_picture);
                ViewGroup.LayoutParams params= imageView.getLayoutParams();
                // Makes each image square-ish to half the screen width, less a 20dp margin. For
                // example, with a 1080 px screen and dip2px(20) returning 60, the height is (1080
                // - 60) / 2 = 510 px.
                params.height=(DisplayUtil.getScreenWidth(mContext)-DisplayUtil.dip2px(20.0F))/2;
                imageView.setLayoutParams(params);
                PicasooUtil.setImageResource(bean.goods_logo,R.mipmap.icon_default_image,imageView,0);
                holder.setText(R.id.tv_goods_name, bean.goods_title);
                holder.setText(R.id.tv_stock_hint, "库存:"+bean.count);
                // Set again on every bind, so a recycled view always opens the title of the bean
                // it currently shows.
                holder.getConvertView().setOnClickListener((l) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.goods_title);
                    openActivity(MarketSecondGoodsListActivity.class,bundle);
                });
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * @获取市场商品列表
     */
    private void getGoodsListData(Constants.RequestMode mode) {
        showProgressDialog();
        HashMap hashMap=new HashMap();
        hashMap.put("page",""+pageno);
        // The keyword comes from the field's current trimmed text at request time, so a load-more
        // keeps the same filter as the list it extends.
        if(!TextUtils.isEmpty(getKeyWord())){
            hashMap.put("key",getKeyWord());
        }
        if(time!=-1){
            hashMap.put("time",""+time);
        }
        if(price_type!=-1){
            hashMap.put("price_type",""+price_type);
        }
        postData("market/index",hashMap).execute(new JsonCallback<Result<MarketGoodsLis>>() {
            @Override
            public void onSuccess(Result<MarketGoodsLis> data, Call call, Response response) {
                dismissProgressDialog();
                mBinding.emptyLayout.showContent();
                // Both the refresh and load-more indicators are stopped whatever the mode, because
                // only one of them is running.
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                if(mode==Constants.RequestMode.FRIST){
                    // Refresh results replace the list rather than add to it. A null or empty page
                    // therefore leaves the list empty and shows the empty-state view.
                    listBeans.clear();
                    if(data.data!=null&&data.data.list!=null&&data.data.list.size()>0) {
                        listBeans.addAll(data.data.list);
                    } else {
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无商品数据");
                    }
                } else if(mode==Constants.RequestMode.LOAD_MORE){
                    if(data.data!=null&&data.data.list!=null&&data.data.list.size()>0) {
                        List<MarketGoodsLis.ListBean> list=data.data.list;
                        listBeans.addAll(list);
                        mBinding.refreshlayout.finishLoadMore();
                    } else {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        // A page with no items is not kept. For example, if page 3 comes back
                        // empty, pageno goes back to 2.
                        pageno--;
                        showToast("数据加载完毕");
                    }
                }
                // Runs in both modes, after listBeans has changed.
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
                // Only load-more undoes its increment; a failed refresh keeps pageno at 1.
                if(mode==Constants.RequestMode.LOAD_MORE){
                    pageno--;
                }
                // The error message is shown in the empty-state view even when earlier pages are
                // still in listBeans.
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data,e.getMessage());

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Trimmed, so whitespace-only input counts as empty both for the search action and for the
     * "key" parameter.
     */
    private String getKeyWord(){
        return mBinding.etSearch.getText().toString().trim();
    }


    /**
     * Calls arrive through an AspectJ around advice, whose closure calls onClick with the activity
     * and the clicked view.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_filter:{
                if(iSFour) {
                    iSFour=false;
                    mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price_up);
                    time=1;
                } else {
                    iSFour=true;
                    mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price_down);
                    time=1;
                }
                sorttype=0;
                price_type=-1;
                SortionImgStatus(sorttype);
            }
            break;

            case R.id.btn_price:{
                if(iSthird) {
                    iSthird=false;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                    // Each tap switches iSthird, so taps alternate between price_type 1 with the
                    // up icon and 2 with the down icon.
                    price_type=1;
                } else {
                    iSthird=true;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    price_type=2;
                }
                sorttype=3;
                // Clearing time means a price sort request carries only price_type, and the filter
                // branch likewise clears price_type.
                time=-1;
                SortionImgStatus(sorttype);
            }
            break;
        }

    }


    /**设置排序
     *
     * @param sortType
     */
    private void SortionImgStatus(int sortType) {
        switch (sortType){
            case 0:{
                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.red));

            }
            break;

            case 3:{

                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgFilter.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
            }
            break;


        }
        // Setting this to 1 before autoRefresh keeps the page number consistent, because the
        // refresh listener also resets it and then requests in first mode.
        pageno=1;
        mBinding.refreshlayout.autoRefresh();
    }

}
