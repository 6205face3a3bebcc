/*
 * Shows a paged, searchable list of nearby merchants that the user can narrow by distance, city,
 * price or filter tabs. Every query goes through the refresh layout. autoRefresh fires the refresh
 * listener, which resets to page 1 and calls getListData, while a load-more event bumps pageno and
 * fetches the next page. getListData reads the shared fields pageno, mKeywords, distance,
 * latitude, longitude, type and city, so each control first updates those fields and then triggers
 * a refresh. Tab clicks pass through a single-click aspect before reaching onClick_aroundBody0,
 * and a Baidu location listener registered in onStart reports the located city back to the city
 * picker.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.util.SjLocationService;
import com.quatadex.app.databinding.ActivityBslistNearbyBinding;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ToastUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述: BS列表页面
 */
public class BSListNearbyActivity extends BBActivity<ActivityBslistNearbyBinding> implements View.OnClickListener {


    /**
     * Backs the list adapter: setAdapter hands this same instance to CommonAdapter, so getListData
     * changes it in place and then calls notifyDataSetChanged; pointing the field at a new list
     * would detach it from the adapter.
     */
    public List<NearbBsList.ListBean.DataBean> bsListList = new ArrayList<>();
    /**
     * One-based page number sent as page_num; every refresh resets it to 1, and the load-more
     * listener increments it before each request.
     */
    private int pageno = 1;
    /**
     * Last submitted search term, kept apart from the edit text so that typing alone does not
     * change the query; it is sent as shop_name only when non-empty.
     */
    private String mKeywords = "";
    /**
     * Search radius sent with each request; the dialog maps 1km to 1000, so the value is in
     * metres, and the last choice uses 100000000.
     */
    private int distance = 1000;
    /**
     * Static, so the name is shared across instances; both the city picker and a successful
     * location fix write it, and mListener passes it back to the picker when locating fails.
     */
    public static String Cityname = "";
    /**
     * Coordinates arrive as strings from the launching intent; when latitude is missing, initView
     * stops before wiring the list.
     */
    private String latitude; // latitude（纬度）longitude（经度）
    private String longitude;
    private Intent mIntent;
    //  iSfirs全球 ，iSsecond城市，iSthird价格， iSFour筛选
    private boolean iSfirs = true, iSsecond = true, iSthird = true, iSFour = true;
    CommonAdapter<NearbBsList.ListBean.DataBean> adapter;
    /**
     * City sent with the request; initView replaces this default with the intent's Cityname extra,
     * which is null when absent, and getListData then leaves city out.
     */
    private String city ="贵阳市";
    /**
     * Request type: 2 at start and for the price tab, 3 for the filter tab, empty for the global
     * and city tabs; an empty string is still sent, because only null is skipped.
     */
    private String type = "2";
    /**
     * Selected tab as read by SortionImgStatus: 0 filter, 1 global, 2 city, 3 price.
     */
    private int sorttype = 1;
    /**
     * Taken from the application object in onStart, so it stays null until the first onStart.
     */
    private SjLocationService locationService;


    /**
     * Province and city code from the latest location fix or city pick, reported to the city
     * picker through LocatedCity.
     */
    private String province = "";  //定位信息
    private String CityCode = "";


    /**
     * Hot cities shown by the city picker; initCity rebuilds this list.
     */
    private List<HotCity> hotCities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bslist_nearby;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.ivReturn.setOnClickListener(view -> finish());//返回
        mBinding.btnFilter.setOnClickListener(this);//筛选
        mBinding.btnGlobal.setOnClickListener(this);//全球
        mBinding.btnPrice.setOnClickListener(this);//价格
        mBinding.btnSalseVolume.setOnClickListener(this);//销量
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));//默认线性列表

        //获取地址信息
        mIntent = getIntent();
        latitude = mIntent.getStringExtra("latitude");
        longitude = mIntent.getStringExtra("longitude");
        // The city tab shows the intent's city; if the extra is absent, city becomes null and the
        // tab text is empty.
        try {
            city = mIntent.getStringExtra("Cityname");
            mBinding.tvSalseVolume.setText(city);
        }catch (Exception e){

        }
        // Without a latitude, none of the refresh, load-more, adapter, search, hot-city or
        // distance-list setup below runs, and the first autoRefresh is not issued.
        if (latitude == null) return;
        // Pull-to-refresh and every autoRefresh call land here, so callers only need to set the
        // query fields; the page counter is reset before the request.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        // pageno is bumped before the request, and getListData steps it back when the page is
        // empty or fails: page 3 becomes 4, and an empty reply returns it to 3.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        setAdapter();
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Non-empty text with the search action commits it as mKeywords and refreshes; any
                // editor action on blank text only shows a toast and returns false, so the event
                // is not consumed.
                if (!TextUtils.isEmpty(getKeyWord())) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);//隐藏键盘
                        mKeywords = getKeyWord();
                        pageno = 1;
                        mBinding.refreshLayout.autoRefresh(); //执行列表查询动作
                        return true;
                    }
                } else {
                    showToast("请输入搜索关键字");
                }
                return false;
            }
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box holds text.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.backTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.backTv.setVisibility(View.GONE);
                }
            }
        });
        // Clearing drops both the text and the committed keyword; the refresh listener then resets
        // pageno to 1.
        mBinding.backTv.setOnClickListener(view -> {
            mBinding.etSearch.setText("");  //清空编辑框数据
            mKeywords = "";
            mBinding.refreshLayout.autoRefresh();//自动执行列表查询动作
        });


        // The distance labels are appended only after the latitude check; their order must match
        // the index switch in showCommonListDialog.
        initCity();
        listdistance.add("1km");
        listdistance.add("5km");
        listdistance.add("10km");
        listdistance.add("20km");
        listdistance.add("50km");
        listdistance.add("100km以上");
        mBinding.refreshLayout.autoRefresh();//自动执行列表查询动作
    }

    /**
     * Rebuilds the hot-city list that CityPickerShow passes to setHotCities.
     */
    private void initCity() {
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("贵阳", "贵州", "101210146"));
    }

    /**
     * 设置适配
     */
    private void setAdapter() {
        adapter = new CommonAdapter<NearbBsList.ListBean.DataBean>(this, R.layout.item_bs_br_list, bsListList) {
            @Override
            protected void convert(ViewHolder holder, NearbBsList.ListBean.DataBean item, int position) {
                // Each bind hides the fj_bs_relayout and total_order_num views and replaces the
                // row's click listener, so a recycled row never opens a stale item.
                holder.setVisible(R.id.fj_bs_relayout, false);
                holder.getConvertView().setOnClickListener(view -> { // 跳转到商家详情
                    Bundle bundle = new Bundle();
                    // The detail screen receives the merchant id and NearbyBsFragment's static
                    // coordinates, not this screen's latitude and longitude.
                    bundle.putString("id", "" + item.id);
                    bundle.putString("latitude", "" + NearbyBsFragment.latitude);
                    bundle.putString("longitude", "" + NearbyBsFragment.longitude);
                    openActivity(BSDetNearbyActivity.class, bundle);
                });
                holder.setText(R.id.bs_name_tv, item.shop_name);
                // A null or empty opening time leaves only the label.
                if (item.shop_time != null && !item.shop_time.equals("")) {
                    holder.setText(R.id.bs_ms_tv, "营业时间:" + item.shop_time);
                } else {
                    holder.setText(R.id.bs_ms_tv, "营业时间:");
                }
                holder.setVisible(R.id.total_order_num, false);
                holder.setText(R.id.address_rv, item.shop_address);
                holder.setText(R.id.distance_tv, item.distance);
                // Loads the logo, falling back to the default banner image.
                PicasooUtil.setImageResource(item.shop_logo, R.mipmap.icon_default_banner,
                        (ImageView) holder.getView(R.id.img_logo), 0);
            }
        };

        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Trimmed, so text of spaces alone counts as empty.
     */
    private String getKeyWord() {
        return mBinding.etSearch.getText().toString().trim();
    }

    /**
     * 请求附近商家列表
     */
    private void getListData(Constants.RequestMode mode) {
        // Values are turned into strings with the "" + prefix; page_num, distance, longitude and
        // latitude are always sent, shop_name and city only when non-empty, and type whenever it
        // is non-null.
        HashMap map = new HashMap<>();
        map.put("page_num", "" + pageno);
        if (mKeywords != null && !mKeywords.equals("")) {
            map.put("shop_name", mKeywords);
        }
        map.put("distance", "" + distance);
        map.put("longitude", "" + longitude);
        map.put("latitude", "" + latitude);
        if (type != null) {
            map.put("type", type);
        }
        if (city!= null && !city.equals("")) {
            map.put("city", city);
        }
        // The request runs asynchronously; the callback keeps the mode of this call, so refresh
        // and load-more replies are handled differently.
        postData("merchant/nearbymerchant", map).execute(new JsonCallback<Result<NearbBsList>>() {
            @Override
            public void onSuccess(Result<NearbBsList> bsResult, Call call, Response
                    response) {
                dismissProgressDialog();
                // Content is shown first and then replaced by the empty view when a refresh
                // returns nothing. On an empty refresh the old rows are cleared from bsListList.
                mBinding.emptylayout.showContent();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A refresh replaces the whole list, while a load-more appends to it.
                if (mode == Constants.RequestMode.FRIST) {
                    //刷新
                    bsListList.clear();
                    // A null at any level or an empty page counts as no data.
                    if (bsResult.data != null && bsResult.data.list != null && bsResult.data.list.data != null && bsResult.data.list.data.size() > 0) {
                        bsListList.addAll(bsResult.data.list.data);
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (bsResult.data != null && bsResult.data.list != null && bsResult.data.list.data != null &&
                            bsResult.data.list.data.size() > 0) {
                        List<NearbBsList.ListBean.DataBean> rhottext = bsResult.data.list.data;
                        bsListList.addAll(rhottext);
                    } else {
                        // An empty page ends paging and undoes the listener's pageno++, leaving
                        // pageno on the last page that had data.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        pageno--;
                    }
                }
                // Runs for both modes, including an empty refresh, so the cleared list is drawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // Only load-more advanced the counter, so only load-more rolls it back; a failed
                // refresh leaves pageno at 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // In either mode, an error replaces the list with the empty view showing the
                // exception message.
                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }


    /**
     * Static join-point description of onClick, built once by ajc$preClinit in the static
     * initializer and used by onClick for every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BSListNearbyActivity.java", BSListNearbyActivity.class);
        ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BSListNearbyActivity", "android.view.View", "v", "", "void"), 276);
    }

    /**
     * Real body of onClick, run by BSListNearbyActivity$AjcClosure1 when the single-click aspect
     * lets the tap through. Each tab sets type and sorttype, then SortionImgStatus restyles the
     * tabs; the filter and price tabs reload there, while the global and city tabs reload only
     * after a choice in the dialog or the picker.
     */
    static final void onClick_aroundBody0(BSListNearbyActivity bsListNearbyActivity, View v, JoinPoint joinPoint) {

        switch (v.getId()) {
            case R.id.btn_filter: //筛选
            {

                if (bsListNearbyActivity.iSFour) {
                    bsListNearbyActivity.iSFour = false;
                    bsListNearbyActivity.mBinding.imgFilter.setImageResource(R.mipmap.my_38);

                } else {
                    bsListNearbyActivity.iSFour = true;
                    bsListNearbyActivity.mBinding.imgFilter.setImageResource(R.mipmap.my_38);
                }

                // Filter tab: request type 3 with sorttype 0, which makes SortionImgStatus reload
                // at once.
                bsListNearbyActivity.type = "3";
                bsListNearbyActivity.sorttype = 0;
                bsListNearbyActivity.SortionImgStatus(bsListNearbyActivity.sorttype);
                return;
            }
            case R.id.btn_global: //全球
            {

                if (bsListNearbyActivity.iSfirs) {
                    bsListNearbyActivity.iSfirs = false;
                    bsListNearbyActivity.mBinding.imgGlobal.setImageResource(R.mipmap.my_38);

                } else {
                    bsListNearbyActivity.iSfirs = true;
                    bsListNearbyActivity.mBinding.imgGlobal.setImageResource(R.mipmap.my_38);
                }
                // Global tab: empty type; the list reloads only when a distance is chosen in
                // showCommonListDialog.
                bsListNearbyActivity.sorttype = 1;
                bsListNearbyActivity.type = "";
                bsListNearbyActivity.SortionImgStatus(bsListNearbyActivity.sorttype);
                bsListNearbyActivity.showCommonListDialog();


                return;
            }

            case R.id.btn_salse_volume: //销量
            {
                if (bsListNearbyActivity.iSsecond) {
                    bsListNearbyActivity.iSsecond = false;
                    bsListNearbyActivity.mBinding.imgTvSalse.setImageResource(R.mipmap.my_38);
                } else {
                    bsListNearbyActivity.iSsecond = true;
                    bsListNearbyActivity.mBinding.imgTvSalse.setImageResource(R.mipmap.my_38);
                }
                // City tab: empty type; the reload happens in the picker's onPick.
                bsListNearbyActivity.sorttype = 2;
                bsListNearbyActivity.type = "";
                bsListNearbyActivity.SortionImgStatus(bsListNearbyActivity.sorttype);
                bsListNearbyActivity.CityPickerShow();
                return;
            }

            case R.id.btn_price: //价格
            {
                if (bsListNearbyActivity.iSthird) {
                    bsListNearbyActivity.iSthird = false;
                    bsListNearbyActivity.mBinding.imgPrice.setImageResource(R.mipmap.my_38);
                } else {
                    bsListNearbyActivity.iSthird = true;
                    bsListNearbyActivity.mBinding.imgPrice.setImageResource(R.mipmap.my_38);
                }
                // Price tab: type 2, and SortionImgStatus reloads at once.
                bsListNearbyActivity.sorttype = 3;
                bsListNearbyActivity.type = "2";
                bsListNearbyActivity.SortionImgStatus(bsListNearbyActivity.sorttype);
                return;
            }
        }
    }

    /**
     * 点击事件经 SingleClickAspect 切面包装后再执行，防止重复点击
     */
    @Override
    public void onClick(View v) {
        try {
            // Packs this activity, the view and the join point into the closure state in the order
            // run unpacks them, then lets SingleClickAspect decide whether to call through.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, makeJP};
            singleClickAspect.aroundJoinPoint(new BSListNearbyActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, propagates as the same object rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given Throwable unchanged; T is erased, so checked exceptions pass without a
     * throws clause, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 切换不同的筛选时，状态图片的改变
     *
     * @param sortionType 当前选中的筛选类型
     */
    private void SortionImgStatus(int sortionType) {
        // Highlights the chosen tab's text in red and resets the other tabs' arrows and text; each
        // case leaves its own arrow alone, because onClick has just set it.
        switch (sortionType) {
            case 1: // 1: 全球
                mBinding.imgTvSalse.setImageResource(R.mipmap.my_37);
                mBinding.imgPrice.setImageResource(R.mipmap.my_37);
                mBinding.imgFilter.setImageResource(R.mipmap.my_37);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2: //2: 同城销量
                mBinding.imgGlobal.setImageResource(R.mipmap.my_37);
                mBinding.imgPrice.setImageResource(R.mipmap.my_37);
                mBinding.imgFilter.setImageResource(R.mipmap.my_37);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3: //3：价格
                mBinding.imgGlobal.setImageResource(R.mipmap.my_37);
                mBinding.imgTvSalse.setImageResource(R.mipmap.my_37);
                mBinding.imgFilter.setImageResource(R.mipmap.my_37);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 0: //筛选 type =3  状态扭转
                mBinding.imgGlobal.setImageResource(R.mipmap.my_37);
                mBinding.imgTvSalse.setImageResource(R.mipmap.my_37);
                mBinding.imgPrice.setImageResource(R.mipmap.my_37);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;


            default:
                break;
        }
        // Only the filter and price tabs reload here; the global and city tabs wait for the user's
        // choice.
        if (sortionType == 3 || sortionType == 0) {
            pageno = 1;
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 创建并初始化城市的弹出框
     */
    private void CityPickerShow() {
        // Opens the picker with no located city and the hot-city list; picking a city stores it
        // and reloads, and a locate request restarts the shared location service, whose answer
        // comes through mListener.
        CityPicker.from(mActivity)
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {

                        // city feeds the next request, while Cityname and CityCode are what
                        // mListener reports back to the picker when locating fails.
                        city = data.getName();
                        Cityname = data.getName();
                        CityCode = data.getCode();
                        mBinding.tvSalseVolume.setText(city);

                        pageno = 1;
                        mBinding.refreshLayout.autoRefresh(); // 自动刷新，执行获取数据接口
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.getInstanc(mActivity).showToast("取消选择");
                    }

                    @Override
                    public void onLocate() {
                        //重新开启定位，以获取用户当前的位置
                        locationService.stop();
                        locationService.start();

                    }


                })
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取locationservice实例
        locationService = ((XFBaseApplication) getApplication()).mLocationService;
        // The service comes from the application object, so it is shared; this screen registers
        // its own listener on every onStart, once: a restart first drops the earlier registration.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //注册监听
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is registered in onStart and removed only here, so it stays attached while
        // the activity is stopped but not destroyed.
        locationService.unregisterListener(mListener);
    }

    //百度定位监听器
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error reports failure to the picker with the last known
            // city, province and code, then stops the service.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                dismissProgressDialog();
                CityPicker.from(mActivity).locateComplete(new LocatedCity(Cityname, province, CityCode),
                        LocateState.FAILURE);
                showToast("定位失败,请检查网络或GPS是否打开");
                Log.e("MapChoiceAddActivity", "定位失败,请点击重新定位");
                locationService.stop();
                return;
            }

            // A latitude equal to Double.MIN_VALUE is treated as no fix: failure is reported, but
            // the service is left running.
            if (location.getLatitude() == Double.MIN_VALUE) {
                showToast("定位失败,请检查网络或GPS是否打开");
                CityPicker.from(mActivity).locateComplete(new LocatedCity(Cityname, province, CityCode),
                        LocateState.FAILURE);
                return;
            }
            dismissProgressDialog();
            Log.e("MapChoiceAddActivity", "location.getLatitude():" + location.getLatitude());
            // On success the service stops, the city, province and code are kept in the fields,
            // and the picker receives them as the located city.
            locationService.stop();
            Cityname = location.getCity();
            province = location.getProvince();
            CityCode = location.getCityCode();

            LogUtils.e("city" + Cityname + province + CityCode);
            CityPicker.from(mActivity).locateComplete(new LocatedCity(Cityname, province, CityCode),
                    LocateState.SUCCESS);
        }
    };

    /**
     * Distance popup, created by showDistance and set back to null on dismiss, so the next call
     * builds a new one.
     */
    PopupWindow popupWindow = null;
    List<String> listdistance = new ArrayList<>();
    List<String> listdistance_a = new ArrayList<>();
    CommonAdapter<String> commonAdapter;

    /**
     * 距离筛选
     */
    private void showDistance() {
        // Builds and shows the popup only when none is open.
        if (popupWindow == null) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_list_cate, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            popupWindow = new PopupWindow(mActivity);
            popupWindow.setContentView(view);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.showAsDropDown(mBinding.topLayout, 0, 5);
            popupWindow.setOutsideTouchable(true);
            // Dismissal clears the field, so a later showDistance call creates a fresh popup.
            popupWindow.setOnDismissListener(() -> {
                popupWindow.dismiss();
                popupWindow = null;
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

            commonAdapter = new CommonAdapter<String>(mActivity, R.layout.pop_item_list, listdistance) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    TextView km_tv = holder.getView(R.id.km_tv);
                    // The last entry keeps its label and selects 100000000; the other rows parse
                    // their text as an integer both for the label and for distance.
                    if (position == listdistance.size() - 1) {
                        km_tv.setText(item);
                    } else {
                        km_tv.setText(Integer.parseInt(item) / 1000 + "千米");
                    }

                    holder.getConvertView().setOnClickListener(v -> {
                        if (position == listdistance.size() - 1) {
                            distance = 100000000;
                        } else {
                            distance = Integer.parseInt(item);
                        }
                        mBinding.tvGlobal.setText(km_tv.getText().toString());
                        popupWindow.dismiss();
                        popupWindow = null;
                        mBinding.refreshLayout.autoRefresh();//自动执行列表查询动作
                    });
                }
            };
            recyclerView.setAdapter(commonAdapter);
        }
    }

    /**
     * Lists the listdistance labels in an AlertDialog and maps the tapped index to a radius:
     * tapping 10km (index 2) sets distance to 10000, the global tab reads 10km, and the list
     * reloads.
     */
    private void showCommonListDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.icon_app_login_logo);

        builder.setTitle("选择距离");

        // Copied into an array because setItems takes a String[]; the order is the order in which
        // initView added the labels.
        final String[] cities = new String[listdistance.size()];
        for (int i = 0; i < listdistance.size(); i++) {
            cities[i] = listdistance.get(i);
        }

        builder.setItems(cities, (dialog, which) -> {

            switch (which) {

                case 0:
                    distance = 1000;
                    break;

                case 1:
                    distance = 5000;
                    break;

                case 2:
                    distance = 10000;
                    break;

                case 3:
                    distance = 20000;
                    break;

                case 4:
                    distance = 50000;
                    break;
                case 5:
                    distance = 100000000;
                    break;
            }

            dialog.dismiss();
            mBinding.tvGlobal.setText(cities[which]);
            // The refresh listener resets pageno, so the new radius starts from page 1.
            mBinding.refreshLayout.autoRefresh();//自动执行列表查询动作
        });
        builder.create();
        builder.show();
    }
}
