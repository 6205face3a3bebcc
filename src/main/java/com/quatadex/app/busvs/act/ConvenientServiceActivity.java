/*
 * Shows a three-column grid of nine fixed bill-payment entries and the current city, which it gets
 * from the location service shared through the application object. initView creates the adapter,
 * registers the location listener and starts locating. onDestroy unregisters the listener and
 * stops the service. initData fills the menu and hot-city list and calls notifyDataSetChanged on
 * the adapter, so it relies on initView having run first. Tapping the city label opens CityPicker
 * with the hot cities, and the chosen name replaces the label. Tapping a grid item only shows a
 * hint dialog.
 */
package com.quatadex.app.busvs.act;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.leo.click.SingleClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.util.SjLocationService;
import com.quatadex.app.databinding.ActivityConvenientServiceBinding;
import com.quatadex.app.entity.MultiEntity;
import com.quatadex.app.util.VerifyUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务
 */
public class ConvenientServiceActivity extends BBActivity<ActivityConvenientServiceBinding> implements View.OnClickListener {

    /**
     * Wraps menuLis directly; initData adds to that list and then notifies.
     */
    CommonAdapter<MultiEntity> adapter;
    
    /**
     * Taken from the application in initLocation and null before that, hence the null check in
     * onDestroy.
     */
    private SjLocationService locationService;
    private List<MultiEntity> menuLis = new ArrayList<>();
    /**
     * Starts as 贵阳. It is replaced by a picked city and reported back to the picker as the located
     * city in onLocate.
     */
    String city = "贵阳";
    /**
     * Replaced by initCity and read when the picker opens, so the picker always gets the latest
     * list.
     */
    private List<HotCity> hotCities = new ArrayList<>();

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every callback closes the progress dialog opened in initLocation, whether the fix
            // worked or not.
            dismissProgressDialog();
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                //判断定位的类型
                if (location.getLatitude() == Double.MIN_VALUE) {
                    showToast("定位失败,请检查网络或GPS是否打开");
                    mBinding.addLocationTv.setText("定位失败");
                } else {
                    mBinding.addLocationTv.setText(location.getCity());
                }
            } else {
                showToast("定位失败,请检查网络或GPS是否打开");
                mBinding.addLocationTv.setText("定位失败");
                // Only a null location or a server error stops the service here; the other failure
                // leaves it running.
                locationService.stop();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenient_service;
    }

    @Override
    protected void initView() {
        super.initView();
        //标题必须调用的动作
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });
        // Three columns, so the nine entries from initData fill three rows.
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonAdapter<MultiEntity>(this, R.layout.item_sercive_menu_layout, menuLis) {
            @Override
            protected void convert(ViewHolder holder, MultiEntity entry, int position) {
                // Falls back to a default image when VerifyUtils reports the icon empty, and to
                // blank text when the name is empty.
                holder.setImageResource(R.id.iv_image, VerifyUtils.isEmpty(entry.moduleIcon) ? R.mipmap.icon_default_image : entry.moduleIcon)
                        .setText(R.id.tv_menu_name, VerifyUtils.isEmpty(entry.moduleName) ? "" : entry.moduleName);
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        mBinding.addLocationTv.setOnClickListener(this);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        initLocation();
    }

    private void initLocation() {
        showProgressDialog();
        // The service belongs to the application, so registering here must be matched by the
        // unregister in onDestroy.
        locationService = ((XFBaseApplication) getApplication()).mLocationService;
        // Resets the service to its default client options each time this activity starts
        // locating.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each entry holds a key, a label and two mipmap ids; the order added here is the order
        // shown in the grid.
        menuLis.add(new MultiEntity("dianfei", "电费", R.mipmap.dianfei_u, R.mipmap.dianfei_s));
        menuLis.add(new MultiEntity("shuifei", "水费", R.mipmap.shuifei_u, R.mipmap.shuifei_s));
        menuLis.add(new MultiEntity("ranqifei", "燃气费", R.mipmap.ranqi_u, R.mipmap.ranqi_s));
        menuLis.add(new MultiEntity("guhuafei", "固话费", R.mipmap.guhua_u, R.mipmap.guhua_s));
        menuLis.add(new MultiEntity("kuandaifei", "宽带费", R.mipmap.kuandai_u, R.mipmap.kuandai_s));
        menuLis.add(new MultiEntity("youxiands", "有线电视费", R.mipmap.youxian_u, R.mipmap.youxian_s));
        menuLis.add(new MultiEntity("youkachongzhi", "油卡充值", R.mipmap.chongzhi_u, R.mipmap.chongzhi_s));
        menuLis.add(new MultiEntity("dianhuafei", "电话费", R.mipmap.shouji_u, R.mipmap.shouji_s));
        menuLis.add(new MultiEntity("wuyefei", "物业费", R.mipmap.wuye_u, R.mipmap.wuye_s));
        // The adapter was already bound to menuLis in initView, so a notify is enough to show the
        // new rows.
        adapter.notifyDataSetChanged();
        initCity();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
        /**
         * Keeps an explicit reference to the activity and forwards each tap through
         * setOnItemClick.
         */
        final ConvenientServiceActivity activity;

        ItemClickListener(ConvenientServiceActivity activity) {
            this.activity = activity;
        }
        @SingleClick(2000)
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            activity.setOnItemClick(position);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    }

    /*
     当前业务暂停，敬请期待。
     */
    final void setOnItemClick(int position) {
        // Every position shows the same hint dialog, so no grid entry has an action of its own.
        showHintDialog("敬请期待...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            // The listener is removed before the shared service stops, so later location callbacks
            // no longer reach this finished activity.
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        // add_location_tv is the only view that has this listener set.
        if (v.getId() == R.id.add_location_tv) {
            //默认参数指定
            CityPicker.from(this)
                    .enableAnimation(true)
                    .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                    .setLocatedCity(null)
                    .setHotCities(hotCities)//重新设置热门城市
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // Choosing a city only changes the label and the city field; the
                            // location service is not touched.
                            city = data.getName();
                            mBinding.addLocationTv.setText(city);
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消选择");
                        }

                        @Override
                        public void onLocate() {
                            //开始定位，这里模拟一下定位
                            CityPicker.from(ConvenientServiceActivity.this)
                                    .locateComplete(new LocatedCity(city, "贵州省", "10000"), LocateState.SUCCESS);
                        }
                    })
                    .show();
        }
    }

    private void initCity() {
        // Builds a new list on each call, so repeated calls do not add the cities twice.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("贵阳", "贵州", "101210146"));
    }
}
