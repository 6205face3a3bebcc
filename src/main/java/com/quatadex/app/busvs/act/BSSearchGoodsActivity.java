/*
 * Searches goods or shops, depending on which screen opened the activity as given by the "Tag"
 * intent extra: goods inside one shop, goods across the whole mall, or shops. The home entry adds
 * a goods/shop radio toggle. initView wires the search box, pull-to-refresh and load-more so each
 * of them resets or advances the shared page counter and calls LogdinDataType, which picks the
 * request from Tag and Search_Typ1. Each request callback fills goodsList or onlineShops,
 * replacing them for a first page and appending for load-more. It then passes the mode to the
 * matching adapter setter, which either builds a new adapter or only notifies the existing one.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BSOnlineShop;
import com.quatadex.app.busvs.entity.BsGoodsListEnt;
import com.quatadex.app.databinding.ActivityBssearchGoodsBinding;
import com.quatadex.app.util.KeyBordUtil;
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

public class BSSearchGoodsActivity extends BBActivity<ActivityBssearchGoodsBinding> {
    /**
     * Read once in initView and compared against three fixed screen names there and in
     * LogdinDataType; any other value sets up no extra views and sends no search request.
     */
    private String Tag;// 用以区分是从哪进的
    /**
     * Set only for the shop-detail entry and sent as shop_id in the in-shop goods request.
     */
    private String bs_id;
    Intent mIntent;
    /**
     * Also sent as the "type" field of the home search, so one value picks both the request method
     * and the kind the server is asked for.
     */
    private int Search_Typ1 = 0;//0，商品，1，商家
    /**
     * One-based page number sent as page_num; set to 1 for a new search, refresh or tab switch,
     * raised before a load-more and lowered again when that load fails or returns no list.
     */
    private int page = 1;
    /**
     * Handed to the goods adapter by reference, so it is cleared and appended in place and never
     * replaced.
     */
    List<BsGoodsListEnt.ListBean> goodsList = new ArrayList<>();//商品
    public List<BSOnlineShop.ListBean> onlineShops = new ArrayList<>();//商家
    /**
     * Last submitted query; refresh and load-more reuse it rather than whatever is typed now, so
     * paging stays on the same search.
     */
    private String keyWord = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bssearch_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.ivReturn.setOnClickListener(view -> finish());
        mIntent = getIntent();
        Tag = mIntent.getStringExtra("Tag");
        if (Tag.equals("BSOnlineShopDetActivity")) {
            bs_id = mIntent.getStringExtra("bs_id");
        } else if (Tag.equals("NearbyBsFragment")) {
            mBinding.etSearch.setHint("请输入商家名称");
        } else if (Tag.equals("HomeFragment")) {
            mBinding.etSearch.setHint("请输入关键字进行搜索");
            mBinding.divView.setVisibility(View.GONE);
            mBinding.radiogroup.setVisibility(View.VISIBLE);
            // Switching tab only resets page and the search type and sends no request, so the
            // previous tab's results stay on screen until the next search or refresh.
            mBinding.radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
                RadioButton radioButton = radioGroup.findViewById(i);
                String typ = radioButton.getText().toString();
                page = 1;
                // The kind is taken from the button label: any text containing the goods word
                // means goods (0), anything else means shops (1).
                if (typ.contains("商品")) {
                    Search_Typ1 = 0;
                } else {
                    Search_Typ1 = 1;
                }
            });
            // Checking the goods button after the listener is attached lets the listener set the
            // starting goods mode.
            mBinding.goodsBtn.setChecked(true);
        }
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshLayout.setOnRefreshListener(RefreshLayout -> {
            page = 1;
            LogdinDataType(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout RefreshLayout) {
                // Advanced before the request so LogdinDataType asks for the next page; the
                // callbacks step it back on failure or a missing list.
                page++;
                LogdinDataType(Constants.RequestMode.LOAD_MORE);
                // The load-more indicator is closed at once; the callbacks close it again when the
                // response arrives.
                mBinding.refreshLayout.finishLoadMore();
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled; returning true consumes it even when
                // the box is empty and only a toast is shown.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!getKeyWord().equals("")) {
                        KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                        // The trimmed text becomes the active query, e.g. typing "  tea " searches
                        // "tea" from page 1.
                        keyWord = getKeyWord();
                        page = 1;
                        LogdinDataType(Constants.RequestMode.FRIST);
                    } else {
                        showToast("请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Routes one request by entry screen: shop detail asks for goods in bs_id (type 1), the nearby
     * entry goes to getLineBSList, and home asks for all goods (type 2) or for shops, depending on
     * Search_Typ1.
     */
    private void LogdinDataType(Constants.RequestMode mode) {
        showProgressDialog();
        if (Tag.equals("BSOnlineShopDetActivity")) {
            getOnLineBSGoods(mode, 1);//商铺内商品
        } else if (Tag.equals("NearbyBsFragment")) {
            getLineBSList(mode);
        } else if (Tag.equals("HomeFragment")) {
            if (Search_Typ1 == 0) {
                getOnLineBSGoods(mode, 2);//全商城商品
            } else {
                getLineOnBSList(mode);//商家
            }
        }
    }

    private String getKeyWord() {
        return mBinding.etSearch.getText().toString().trim();
    }

    /**
     * Type 1 posts shop_id, page_num, a type of 1 and goods_title to the shop goods endpoint; any
     * other type posts name, the current Search_Typ1 and page_num to the search endpoint that the
     * shop search also uses.
     */
    private void getOnLineBSGoods(Constants.RequestMode mode, int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        String urlType;
        if (type == 1) {
            map.put("shop_id", bs_id);
            map.put("page_num", (page + ""));
            map.put("type", type + "");
            map.put("goods_title", keyWord);
            urlType = "merchant/merchantgoodslist";
        } else {
            map.put("name", keyWord);
            map.put("type", Search_Typ1 + "");
            map.put("page_num", (page + ""));
            urlType = "index/searchgoodsormerchant";
        }
        postData(urlType, map).execute(new JsonCallback<Result<BsGoodsListEnt>>() {
            @Override
            public void onSuccess(Result<BsGoodsListEnt> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.emptylayout.showContent();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A first page replaces the list; if it has no items, the empty view replaces the
                // content shown just above.
                if (mode == Constants.RequestMode.FRIST) {
                    goodsList.clear();
                    if ((null != result.data) && (null != result.data.list)) {
                        if (result.data.list.size() > 0) {
                            goodsList.addAll(result.data.list);
                        } else {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                        }
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // On load-more, a null data or list is taken as the end: no-more-data is set
                    // and page steps back, so a later attempt asks for the same page.
                    if ((null != result.data) && (null != result.data.list)) {
                        if (result.data.list.size() > 0) {
                            List<BsGoodsListEnt.ListBean> ents = result.data.list;
                            goodsList.addAll(ents);
                        }
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                // Called for both modes, so new load-more items reach the existing adapter through
                // a notify.
                setPlatGoods_BsGoods_Adapter(mode);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more advanced page, so only it is stepped back; a failed first page
                // keeps page at 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                dismissProgressDialog();
                mBinding.emptylayout.showError();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Ends the refresh and load-more indicators without sending any request.
     */
    private void getLineBSList(Constants.RequestMode mode) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

    }

    /**
     * Follows the goods search flow but for shops: Search_Typ1 is 1 on this path, and the response
     * is parsed as BSOnlineShop into onlineShops.
     */
    private void getLineOnBSList(Constants.RequestMode mode) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", keyWord);
        map.put("type", Search_Typ1 + "");
        map.put("page_num", page + "");
        postData("index/searchgoodsormerchant", map).execute(new JsonCallback<Result<BSOnlineShop>>() {
            @Override
            public void onSuccess(Result<BSOnlineShop> result, Call call, Response response) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                dismissProgressDialog();
                if (mode == Constants.RequestMode.FRIST) {
                    onlineShops.clear();
                    if ((null != result.data) && (null != result.data.list)) {
                        if (result.data.list.size() > 0) {
                            onlineShops.addAll(result.data.list);
                        } else {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                        }
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if ((null != result.data) && (null != result.data.list)) {
                        if (result.data.list.size() > 0) {
                            List<BSOnlineShop.ListBean> beans = result.data.list;
                            onlineShops.addAll(beans);
                        }
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                setLineOnBSListAdapter(mode);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptylayout.showError();
            }
        });
    }

    /**
     * Shop adapter, built for a first page and reused for later pages.
     */
    CommonAdapter<BSOnlineShop.ListBean> shopCommonAdapter;

    //商家列表
    public void setLineOnBSListAdapter(Constants.RequestMode mode) {
        // A first page, or the first use, builds and attaches a new adapter over onlineShops.
        if (mode == Constants.RequestMode.FRIST || shopCommonAdapter == null) {
            shopCommonAdapter = new CommonAdapter<BSOnlineShop.ListBean>(this, R.layout.item_online_bs_br_list, onlineShops) {
                @Override
                protected void convert(ViewHolder holder, BSOnlineShop.ListBean bean, int position) {
                    holder.setText(R.id.bs_ms_tv, "营业时间:" + bean.shop_time);
                    holder.setText(R.id.address_rv, bean.shop_address);
                    holder.setText(R.id.bs_name_tv, bean.shop_name);
                    PicasooUtil.setImageResource(bean.shop_logo, R.mipmap.icon_default_banner, holder.getView(R.id.img_logo), 0);
                    //店铺详情
                    holder.getConvertView().setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        // The detail screen gets the shop id as a string under "shopid".
                        bundle.putString("shopid", bean.id + "");
                        openActivity(BSOnlineShopDetActivity.class, bundle);
                    });
                }
            };
            mBinding.recyclerview.setAdapter(shopCommonAdapter);
        } else {
            // The adapter already exists here; a load-more before any first-page shop search
            // builds it in the branch above.
            shopCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Goods adapter, built for a first page and reused by load-more.
     */
    CommonAdapter<BsGoodsListEnt.ListBean> adapter;//商品数据

    public void setPlatGoods_BsGoods_Adapter(Constants.RequestMode mode) {
        if (mode == Constants.RequestMode.FRIST || adapter == null) {
            adapter = new CommonAdapter<BsGoodsListEnt.ListBean>(BSSearchGoodsActivity.this, R.layout.item_goods_bsonline, goodsList) {
                @Override
                protected void convert(ViewHolder holder, BsGoodsListEnt.ListBean bean, int position) {
                    holder.setText(R.id.tv_goods_name, bean.goods_title);
                    PicasooUtil.setImageResource(bean.goods_logo, R.mipmap.icon_default_banner, holder.getView(R.id.iv_goods_image), 0);
                    // The price is hidden when it is null or exactly the string "0.00"; other text
                    // such as "0" or "0.0" is shown with the price label.
                    if ((bean.goods_price == null || bean.goods_price.equals("0.00"))) {
                        holder.setVisible(R.id.tv_goods_price, false);
                    } else {
                        holder.setVisible(R.id.tv_goods_price, true);
                        holder.setText(R.id.tv_goods_price, "价格" + bean.goods_price);
                    }
                    holder.setText(R.id.sales_volume, bean.package_sale+"人付款");
                    holder.setText(R.id.tv_quantity,"库存"+ bean.package_stock);
                    holder.getConvertView().setOnClickListener(view -> {
                        Bundle bundle = new Bundle();
                        // Every result opens the detail screen as the "ordinary" goods type.
                        bundle.putString("goodsId", bean.id + "");
                        bundle.putString("goodsType", "ordinary");
                        openActivity(BsGoodsDetailsActivity.class, bundle);
                    });
                }
            };
            mBinding.recyclerview.setAdapter(adapter);
        }else {
            // As for the shop list, the adapter already exists here; a load-more before any
            // first-page goods search builds it in the branch above.
            adapter.notifyDataSetChanged();
        }

    }

    //商品view
    private void setAdapter() {
        if (Tag.equals("BSOnlineShopDetActivity")) {
            setPlatGoods_BsGoods_Adapter();
        } else if (Tag.equals("NearbyBsFragment")) {

        }
    }

    /**
     * Builds a simpler goods adapter showing title, price and goods_image, with no zero-price
     * check, sales, stock or click handling.
     */
    public void setPlatGoods_BsGoods_Adapter() {
        adapter = new CommonAdapter<BsGoodsListEnt.ListBean>(this, R.layout.item_goods_bsonline, goodsList) {
            @Override
            protected void convert(ViewHolder holder, BsGoodsListEnt.ListBean bean, int position) {
                holder.setText(R.id.tv_goods_name, bean.goods_title);
                holder.setText(R.id.tv_goods_price, "价格" + bean.goods_price);
                PicasooUtil.setImageResource(bean.goods_image, R.mipmap.icon_default_banner, holder.getView(R.id.iv_goods_image), 0);

            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }


}
