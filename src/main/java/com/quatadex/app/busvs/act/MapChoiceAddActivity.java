/*
 * Lets the user pick an address from a Baidu map and hands it back to the caller. On start, the
 * shared location service takes a fix, and that fix centres the map at zoom 16.5. The map centre
 * is then reverse-geocoded into nearby points of interest: first the fix, then wherever the user
 * drags or zooms the map. Those points, minus any without coordinates, replace the contents of
 * datas, which backs the RecyclerView adapter. Tapping a row returns that PoiInfo and the province
 * of the latest successful reverse-geocode result with result code 100, then closes the screen.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.util.SjLocationService;
import com.quatadex.app.databinding.ActivityMapChoiceAddBinding;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**地图选址
 *
 */
public class MapChoiceAddActivity extends BBActivity<ActivityMapChoiceAddBinding> {

    /**
     * Backing list for the adapter, which holds this same list object. Each reverse-geocode result
     * clears and refills it in place, so a notifyDataSetChanged call is enough to refresh the
     * rows.
     */
    private List<PoiInfo> datas = new ArrayList<>();
    private CommonAdapter<PoiInfo> adapter;
    private BitmapDescriptor bitmap;
    private SjLocationService locationService;

    BaiduMap mBaiduMap;

    MapView mMapView;

    String address ="贵阳市" ;
    GeoCoder geoCoder = null;
    /**
     * Province sent back with a chosen point. It starts as this default and is overwritten by
     * every successful reverse-geocode result.
     */
    private String province="贵州省";

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(view -> finish());
        BaiduMapOptions options = new BaiduMapOptions();
        options.zoomControlsEnabled(false);
        // The map view is built in code with the zoom buttons turned off and added to the
        // container, so mMapView exists only after initView runs; initMapView and onDestroy both
        // use it.
        mMapView = new MapView(this,options);
        mBinding.relayout.addView(mMapView);
        initSetingView();
    }

    private void initSetingView() {

        geoCoder = GeoCoder.newInstance();

        mBinding.addressRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PoiInfo>(this,R.layout.item_near_txt,datas) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
                holder.setText(R.id.text,poiInfo.address);
                // Each bound row gets a fresh click listener that captures that row's PoiInfo,
                // because row views are reused for other positions.
                holder.getConvertView().setOnClickListener(view -> {
                    //选择成功
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("poiInfo",poiInfo);
                    bundle.putString("province",province);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // The caller must match on result code 100 and read the keys poiInfo and
                    // province from the extras.
                    setResult(100,intent);

                    finish();
                });
            }
        };
        mBinding.addressRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The first listener on geoCoder. It serves the forward geocode from the location
        // callback, and any reverse result that arrives before latlngToAddress replaces it.
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                //获取地理编码结果
                if (geoCodeResult == null || geoCodeResult.error != (SearchResult.ERRORNO.NO_ERROR)){
                    //没有检索到结果
                    showToast("没有检索到地址");
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //获取反向编码结果
                if (result == null
                        || result.error != (SearchResult.ERRORNO.NO_ERROR)) {
                    //没有检索到结果
                    showToast("没有检索到地址");
                    return;
                }
                List<PoiInfo> poiInfos = result.getPoiList();
                //过滤数据
                List<PoiInfo> filterpoiInfos = new ArrayList<>();
                // Example: a result with 5 POIs, 2 of them lacking a location, leaves 3 rows.
                for (PoiInfo poiInfo : poiInfos) {
                    //定位不能为null
                    if (poiInfo.location != null) {
                        filterpoiInfos.add(poiInfo);
                    }
                }
                datas.clear();
                datas.addAll(filterpoiInfos);
                adapter.notifyDataSetChanged();
                // On an error result, neither the list nor the province changes.
                province = result.getAddressDetail().province;//设置默认省份
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);

        //定位
        mBinding.locAddimg.setOnClickListener(view -> {
            // The progress dialog shown here is dismissed by mListener once a fix or a failure
            // arrives, except when the latitude is Double.MIN_VALUE; in that case the dialog stays
            // up.
            showProgressDialog();
            //重新定位
            locationService.start();
        });
        mBaiduMap = mMapView.getMap();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location service is stopped in onDestroy and not in onStop. onStart registers
        // mListener again each time, after dropping the earlier registration.
        mMapView.onDestroy();
        // Teardown removes mListener and stops the shared service, so it no longer reports fixes
        // for this screen. It then releases the geocoder, which initView created.
        locationService.unregisterListener(mListener);
        locationService.stop();
        geoCoder.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取locationservice实例
        locationService = ((XFBaseApplication) getApplication()).mLocationService;
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.unregisterListener(mListener);
        locationService.registerListener(mListener);

        showProgressDialog();
        //重新定位
        locationService.start();
    }

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null location or a server-error fix type goes to the failure branch. Both outer
            // branches stop the service, so a successful fix is used once per start or per tap on
            // the locate button.
            if (location != null && location.getLocType()!=BDLocation.TypeServerError) {

                // A latitude of Double.MIN_VALUE is treated as no fix: the user is told to retry,
                // and the service keeps running.
                if (location.getLatitude() == Double.MIN_VALUE){
                    showToast("定位失败,请点击重新定位");
                    return;
                }
                dismissProgressDialog();
                Log.e("MapChoiceAddActivity", "location.getLatitude():"+location.getLatitude() );
                //初始化地图位置
                initMapView(location.getLatitude(),location.getLongitude());
                // Besides centring the map, the fix's city and address string are
                // forward-geocoded. The forward callbacks only act on failure, so the list itself
                // comes from the reverse geocode that initMapView starts.
                geoCoder.geocode(new GeoCodeOption().city(location.getCity()).address(location.getAddrStr()));
                locationService.stop();
            } else {
                dismissProgressDialog();
                showToast("定位失败");
                Log.e("MapChoiceAddActivity", "定位失败,请点击重新定位");
                locationService.stop();
            }
        }
    };

    private void initMapView(double latitude, double longitude) {

        MapStatus.Builder builder = new MapStatus.Builder();
        LatLng point = new LatLng(latitude, longitude);
        // 16.5 is the zoom level at which the map opens on the fix.
        builder.target(point).zoom(16.5f);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.setMapStatus(statusUpdate);
        //关闭个性化地图样式
       mMapView.setMapCustomEnable(false);
        mMapView.getMap().clear();

        //地图状态变化的监听事件
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                //地图状态改变开始时
                showProgressDialog();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图状态改变完成时
                dismissProgressDialog();
                latlngToAddress(mapStatus.target);
            }
        });
        // Fills the list for the fix position right away, without waiting for any status-change
        // callback.
        latlngToAddress(point);

    }

    private void latlngToAddress(LatLng loc) {
        // The request is sent before the listener is replaced. The new listener stays on geoCoder
        // for every later geocode and reverse geocode, and each call installs another listener
        // equivalent to the last.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(loc));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //获取反向编码结果
                if (result == null
                        || result.error != (SearchResult.ERRORNO.NO_ERROR)) {
                    //没有检索到结果
                    showToast("找不到该地址!");
                    return;
                }

                List<PoiInfo> poiInfos = result.getPoiList();
                //过滤数据
                List<PoiInfo> filterpoiInfos = new ArrayList<>();
                for (PoiInfo poiInfo : poiInfos) {
                    //定位不能为null
                    if (poiInfo.location != null) {
                        filterpoiInfos.add(poiInfo);
                    }
                }
                // Unlike the first listener, this one sets province before refreshing the list,
                // and it shows a different message on failure.
                province = result.getAddressDetail().province;
                datas.clear();
                datas.addAll(filterpoiInfos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout resource behind ActivityMapChoiceAddBinding.
        return R.layout.activity_map_choice_add;
    }
}
