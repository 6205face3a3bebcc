/*
 * Shows a screen of nearby merchants made from three entries in listdata: slides, categories and a
 * merchant list. Network requests fill these, and they reload on a location fix, a city pick,
 * pull-to-refresh or load-more. baseInitView wires search, the city picker and the refresh
 * listeners, adds the three entries and loads slides and categories. The merchant list is first
 * requested once the fragment becomes visible. The static latitude, longitude and Cityname are the
 * query state shared by the location listener, the picker and getBsListData. Each response refills
 * one list in place and then calls notifyDataSetChanged on the adapter.
 */
package com.quatadex.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.NearbyBsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BSSearchGoodsActivity;
import com.quatadex.app.busvs.common.base.baseFragment.BBFragment;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.busvs.util.SjLocationService;
import com.quatadex.app.databinding.FragmentNearbyBsBinding;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.entity.NearbyBsCoustEntity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.mob.tools.utils.DeviceHelper;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 附近商家
 * */
public class NearbyBsFragment extends BBFragment<FragmentNearbyBsBinding> {
    public static final String Tag = "NearbyBsFragment";
    private SjLocationService locationService;
    /**
     * These are static, so every instance shares the last fix and it outlives the fragment. These
     * starting values are sent until the location listener replaces them.
     */
    public static double latitude = 26.650078;
    public static double longitude = 106.628105;
    public static String Cityname="贵阳";
    /**
     * Holds the adapter's rows. setListData adds three entries, typed 1, 2 and 3, one for each
     * content list below.
     */
    public List<NearbyBsCoustEntity> listdata=new ArrayList<>();
    public List<HomeSlideEntity.ListBean> advList=new ArrayList<>();
    List<BaCateEnt.DataBean.CatesBean> catesBeanList=new ArrayList<>();
    /**
     * Holds the merchant rows. A FRIST reply replaces them and a LOAD_MORE reply appends to them.
     */
    public List<NearbBsList.ListBean.DataBean> bsListList=new ArrayList<>();
    NearbyBsAdapter bsAdapter;
    Bundle bundle;
    /**
     * Sent as the distance parameter on every list request and never changed here.
     */
    private int distance=10000000;
    private List<HotCity> hotCities = new ArrayList<>();
    /**
     * province and CityCode are only used to build the LocatedCity sent back to the picker. A city
     * pick sets CityCode but not province.
     */
    private String province="";
    private String CityCode="";
    /**
     * Set when the user taps the picker's locate entry and never reset, so every later location
     * callback also reports to the picker.
     */
    private boolean isClick = false;
    /**
     * Guards the one-time location start and the delayed first list request in setUserVisibleHint.
     */
    private boolean isFirst = false;
    /**
     * Sent as page_num and starts at 1. Load-more raises it before the request, and the callbacks
     * step it back when the request fails or returns nothing.
     */
    private int page=1;

    public static NearbyBsFragment newInstance() {
        NearbyBsFragment fragment = new NearbyBsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_nearby_bs;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.tvSearch.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putString("Tag","HomeFragment");
            openActivity(BSSearchGoodsActivity.class,bundle);
        });
        // initCity replaces hotCities with a new list. The picker lambda reads the field only when
        // clicked, so the picker shows this list.
        initCity();
        /*
         * 地址选择点击事件
         * */
        mBinding.addLocation.setOnClickListener(v ->
                CityPicker.from(getActivity())
                        .enableAnimation(true)
                        .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                Cityname=data.getName();
                                CityCode=data.getCode();
                                mBinding.addLocation.setText(Cityname);
                                // A picked city changes only Cityname and CityCode; latitude and
                                // longitude stay at the last fix, and page is reset to 1 here.
                                page=1;
                                getBsListData(Constants.RequestMode.FRIST);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.getInstanc(mContext).showToast("取消选择");
                            }

                            @Override
                            public void onLocate() {
                                // Restarting the service gets a new fix that arrives in mListener.
                                // That listener reports back to the picker because isClick is now
                                // true.
                                isClick=true;
                                locationService.stop();
                                locationService.start();
                            }
                        })
                        .show());
        // Adds the three entries to listdata before the adapter receives it. Each call appends
        // three more entries, so it runs once here.
        setListData();
        bsAdapter = new NearbyBsAdapter(listdata);
        mBinding.recyclerView.setAdapter(bsAdapter);
        /**
         * 刷新监听
         **/
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The slide and merchant callbacks both call finishRefresh, so whichever answers first
            // ends the refresh state.
            getHomeSlide();
            getCate();
            page=1;
            getBsListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request so it asks for the next page. The callbacks undo
            // the raise on an error or an empty result.
            page++;
            getBsListData(Constants.RequestMode.LOAD_MORE);
        });
        // Only slides and categories load here. The merchant list waits for visibility and a
        // location fix.
        initData();
    }

    /**
     * Each entry carries one list and null in the other two slots, matching types 1 (slides), 2
     * (categories) and 3 (merchants).
     */
    public void setListData(){
        listdata.add(new NearbyBsCoustEntity(1,advList,null,null));
        listdata.add(new NearbyBsCoustEntity(2,null,catesBeanList,null));
        listdata.add(new NearbyBsCoustEntity(3,null,null,bsListList));
    }

    /**
     * Builds a new list on each call instead of appending, so repeated calls still leave six
     * entries.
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
    private void initData() {
        getHomeSlide();
        getCate();
    }

    /*
    * 获取附近商家列表
    * */
    private void getBsListData(Constants.RequestMode mode) {
        // Sends the current static coordinates, city name and page as strings, with type always
        // "1". For example, after two load-more scrolls page_num is "3". The mode decides whether
        // the reply replaces or extends bsListList.
        HashMap map = new HashMap<>();
        map.put("latitude", ""+latitude);
        map.put("longitude", ""+longitude);
        map.put("page_num", page+"");
        map.put("distance", distance+"");
        map.put("city", Cityname);
        map.put("type","1");
        postData("merchant/nearbymerchant", map)
                .execute(new JsonCallback<Result<NearbBsList>>() {
                    @Override
                    public void onSuccess(Result<NearbBsList> data, Call call, Response response) {
                        dismissProgressDialog();
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        if (mode == Constants.RequestMode.FRIST) {
                            // A FRIST reply replaces the list. An empty or missing page clears it,
                            // so a city with no merchants shows an empty section and a toast.
                            if (data.data!=null && data.data.list!=null && data.data.list.data.size()>0) {
                                bsListList.clear();
                                bsListList.addAll(data.data.list.data);
                            } else {
                                bsListList.clear();
                                ToastUtils.getInstanc(mContext).showToast("该城市暂无商家数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (data.data!=null && data.data.list!=null && data.data.list.data.size()>0) {
                                List<NearbBsList.ListBean.DataBean> dataBeanList=data.data.list.data;
                                bsListList.addAll(dataBeanList);
                            } else {
                                // An empty page ends loading and undoes the increment, so page
                                // again names the last page that had rows. For example, if page 3
                                // is empty, page goes back to 2.
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                page--;
                            }
                        }
                        // Runs in both modes and also after an empty FRIST reply, so a cleared
                        // list is shown as empty.
                        bsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only LOAD_MORE raised page before the request, so only it is rolled
                        // back.
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            page--;
                        }
                        showToast(e.getMessage());
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Loads slide entries into advList. Transformer.switchSchedulers sets which threads the
     * request and its callbacks use.
     */
    private void getHomeSlide() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getHomeSlide_b()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeSlideEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // finishRefresh runs on both outcomes so a pull-to-refresh does not stay
                        // open when the slides fail.
                        if (!VerifyUtils.isEmpty(mBinding.refreshLayout)) {
                            mBinding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeSlideEntity> model) {
                        LogUtils.i( "====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            if (!VerifyUtils.isEmpty(mBinding.refreshLayout)) {
                                mBinding.refreshLayout.finishRefresh();
                            }
                            // Only code 1 with a non-empty list replaces advList. Any other reply
                            // leaves the previous slides shown and only logs a message.
                            if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                                if (!VerifyUtils.isEmpty(model.getData().getList()) && model.getData().getList().size() > 0) {
                                    advList.clear();
                                    advList.addAll(model.getData().getList());
                                    bsAdapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "暂无数据!" : model.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(model.getMsg()) ? "数据加载失败!" : model.getMsg());
                            }
                        }
                    }
                });
    }
    /*
     * 获取首页分类接口
     * */
    private void getCate() {
        // Category request. Unlike the slide request it never calls finishRefresh, and it reports
        // failures with a toast.
        RxHttpUtils.createApi(ApiService.class).cates()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BaCateEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }
                    @Override
                    protected void onSuccess(XFBaseModel<BaCateEnt.DataBean> model) {
                        LogUtils.i(  "====" + model);
                        if (VerifyUtils.isEmpty(model)
                                || model.getCode() != 1) {
                            // This branch is also taken when the model is empty, so getMsg is then
                            // called only when a model exists.
                            showToast(VerifyUtils.isEmpty(model) ? "数据加载失败!" : model.getMsg());
                            return;
                        }
                        if (model.getData() != null && model.getData().cates != null) {
                            // The list is cleared only when both data and cates are present, so a
                            // reply missing them keeps the old categories.
                            catesBeanList.clear();
                            // More than nine categories are cut to the first nine plus a tenth
                            // item whose only set field is cate_title "更多". For example, 12
                            // categories give 9 real entries and that extra one. Nine or fewer are
                            // shown as they are.
                            if (model.getData().cates.size() > 9) {
                            List<BaCateEnt.DataBean.CatesBean> list =  model.getData().cates;
                              catesBeanList.addAll(list.subList(0,9));
                              BaCateEnt.DataBean.CatesBean bean =new BaCateEnt.DataBean.CatesBean();
                              bean.cate_title="更多";
                              catesBeanList.add(bean);
                            } else {
                                catesBeanList.addAll(model.getData().cates);
                            }
                            bsAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Each time the page is shown, message 1 goes to the handler, which applies the dark
            // status-bar font.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
            // Only the first visible call registers the listener and starts locating. The list
            // request is posted one second later with whatever coordinates are set by then. The
            // listener requests the list again when its result arrives.
            if (isFirst == false) {
                locationService = ((XFBaseApplication) DeviceHelper.getApplication()).mLocationService;
                locationService.setLocationOption(locationService.getDefaultLocationClientOption());
                locationService.registerListener(mListener);
                locationService.start();
                isFirst = true;
                new Handler().postDelayed(() -> getBsListData(Constants.RequestMode.FRIST),1000);
            }
        }else if (!isVisibleToUser){
            // Hiding the fragment calls onPause directly, and here onPause only runs the
            // superclass method.
            onPause();
        }
    }

    /**
     * Acts only on what == 1 and ignores other messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImmersionBar.with(getActivity())
                        .statusBarDarkFont(true)
                        .flymeOSStatusBarFontColor(R.color.black)
                        .init();
            }
        }
    };
    /**
     * 实现百度定位实时监听
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or one with the server-error type goes to the else branch. A latitude
            // equal to Double.MIN_VALUE is also treated as a failed location.
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
                if (bdLocation.getLatitude() == Double.MIN_VALUE) {
                    showToast("定位失败,请检查网络或GPS是否打开");
                    mBinding.addLocation.setText( "定位失败");
                    if (isClick) {
                        // The CityPicker only expects a locate result when the user pressed its
                        // locate entry (isClick), so picker updates stay behind that flag.
                        CityPicker.from(getActivity()).locateComplete(new LocatedCity(Cityname,
                                province, CityCode), LocateState.FAILURE);
                    }
                    // This early return skips the list request at the end. The other failure
                    // branch still sends the request with the previous coordinates.
                    return;
                }
                dismissProgressDialog();
                mBinding.addLocation.setText( bdLocation.getCity());
                Log.e("MapChoiceAddActivity", "location.getLatitude():" + bdLocation.getLatitude());
                // A good fix overwrites the shared coordinates and city, so the next list request
                // and any later picker report use them.
                latitude = bdLocation.getLatitude();
                longitude= bdLocation.getLongitude();
                // Updates stop after one good fix. Only the picker's locate entry starts the
                // service again.
                locationService.stop();
                Cityname=bdLocation.getCity();
                province=bdLocation.getProvince();
                CityCode=bdLocation.getCityCode();
                LogUtils.e("city"+Cityname+province+CityCode);
                if (isClick) {
                    CityPicker.from(getActivity()).locateComplete(new LocatedCity(Cityname,
                            province, CityCode), LocateState.SUCCESS);
                }
            } else {
                dismissProgressDialog();
                if (isClick) {
                    CityPicker.from(getActivity()).locateComplete(new LocatedCity(Cityname,
                            province, CityCode), LocateState.FAILURE);
                }
                showToast("定位失败,请检查网络或GPS是否打开");
                mBinding.addLocation.setText( "定位失败");
                locationService.stop();
            }
            // Reached after a good fix and after a null or server-error result, so in both cases
            // the list reloads from page 1.
            page=1;
            getBsListData(Constants.RequestMode.FRIST);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationService is only set on the first visible call, so it can still be null when the
        // fragment is destroyed.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }
}
