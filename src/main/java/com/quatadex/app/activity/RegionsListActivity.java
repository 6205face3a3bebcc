/*
 * Lets the user pick a province, then a city, then a district, fetching each level from ApiService
 * and returning the chosen names to the caller. Provinces load once from initView; a tap in a list
 * stores that entry's name and id, records in showTemp1 which level the next response fills, and
 * requests the entry's children by id. A non-empty response fills the next list and setShowList
 * shows it; an empty one, or a district tap, ends the screen through setData. The title back icon,
 * the back key and onBack all step back one level using showTemp, which setShowList keeps in step
 * with the visible list.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.ProvinceEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 选择地区
 */

public class RegionsListActivity extends XFBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Views assigned by ButterKnife.bind in onCreate; they are package-private so the binding
     * class in this package can set them, and they are null before binding and after unbind.
     */
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.show_address)
    TextView showAddress;
    @BindView(R.id.rgo_province_lv)
    ListView rgoProvinceLv;
    @BindView(R.id.rgo_city_lv)
    ListView rgoCityLv;
    @BindView(R.id.rgo_area_lv)
    ListView rgoAreaLv;
    /**
     * The street list is only ever hidden by setShowList and gets no item listener.
     */
    @BindView(R.id.rgo_street_lv)
    ListView rgoStreetLv;

    /**
     * Level that the pending getRegionData response fills: 2 means cities, 3 means districts.
     * onItemClick sets it just before each request, and the success callback switches on it.
     */
    private int showTemp1 = 1;

    /**
     * Written only by setShowList and read by onBack, onKeyDown and the back icon listener to
     * decide whether to finish or step back one level.
     */
    int showTemp = 1;// 显示选择的地址层级 1为省 2为市 3为区

    /**
     * Each of these lists is cleared and refilled on a successful fetch, and onItemClick indexes
     * it by the tapped row, so its order must match its adapter's rows.
     */
    List<ProvinceEntity.DataBean> province_data = new ArrayList<>(); //省级数据

    List<ProvinceEntity.DataBean> city_data = new ArrayList<>(); //市级数据

    List<ProvinceEntity.DataBean> district_data = new ArrayList<>(); //区县级数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regions_list);
        // Binding has to happen before initView, which uses ibBack and the ListViews.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Leaving the district list clears city_add first, so the address line shown over the city
     * list no longer includes the city name.
     */
    @Override
    public void onBack(View v) {
        switch (showTemp) {
            case 1:
                finish();
                break;
            case 2:
                setShowList(1);
                break;
            case 3:
                city_add = "";
                setShowList(2);
                break;
            case 4:
                area_add = "";
                setShowList(3);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The caller's "bundle" extra is used as the title settings when present; otherwise a
        // default title with a back icon is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.address_cha))
                .setPreviousName(getString(R.string.tv_return)).build()
                : bundle, ToolBarStyle.TITLE_B_T));
        ibBack.setOnClickListener(new RegionsListActivityBackListener(this));

        rgoProvinceLv.setOnItemClickListener(RegionsListActivity.this);
        rgoCityLv.setOnItemClickListener(RegionsListActivity.this);
        rgoAreaLv.setOnItemClickListener(RegionsListActivity.this);
        // Listeners are attached before the provinces are requested.
        initData();
    }

    //获取省数据
    private void initData() {
        // showLoading is paired with hideLoading in both callbacks, so the indicator is cleared
        // whether the request fails or succeeds.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .provinces()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<List<ProvinceEntity.DataBean>>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<List<ProvinceEntity.DataBean>> resultEntity) {
                        hideLoading();
                        // Only code 1 with non-null data replaces the province list; any other
                        // response leaves the current list as it is.
                        if (resultEntity.getCode() == 1) {
                            if (resultEntity.getData() != null) {
                                province_data.clear();
                                province_data.addAll(resultEntity.getData());
                                // Each row maps the entry's city_name under "name", the key the
                                // adapter copies into are_adapter_tv.
                                List<HashMap<String, String>> tMap = setTmap(province_data, 1);
                                SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, tMap, R.layout.area_simpadapter_layout,
                                        new String[]{"name"}, new int[]{R.id.are_adapter_tv});
                                rgoProvinceLv.setAdapter(simpleAdapter);
                            }
                        }
                    }

                });
    }

    /**
     * Names of the chosen province, city and district; setShowList and setData join them, and an
     * empty string means that level is not chosen.
     */
    private String pro_add = "";
    String city_add = "";
    String area_add = ""; // 选择的 省市区的信息
    private String pro_add_id = "";
    private String city_add_id = "";
    private String area_add_id = "";
    /**
     * Row indexes of the last tap in each list, used to read the matching entry from the data
     * lists.
     */
    private int province_post;
    private int city_post;
    private int area_post;

    @SingleClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped list is told apart by its view id; the street list has no listener and never
        // reaches this switch.
        switch (parent.getId()) {
            case R.id.rgo_province_lv:
                province_post = position;

                pro_add = province_data.get(province_post).city_name;
                pro_add_id = province_data.get(province_post).id + "";
                //             将选择的省信息
                showTemp1 = 2;
                // The province id becomes the parent id of the city request.
                getRegionData(province_data.get(province_post).id);
                break;
            case R.id.rgo_city_lv:
                city_post = position;
                city_add = city_data.get(city_post).city_name;
                city_add_id = city_data.get(city_post).id + "";
                //             将选择的市信息
                showTemp1 = 3;
                getRegionData(city_data.get(city_post).id);
                break;
            case R.id.rgo_area_lv:
                area_post = position;
                area_add = district_data.get(area_post).city_name;
                area_add_id = district_data.get(area_post).id + "";
                // A district completes the address, so the result is returned at once with no
                // further request.
                setData();
                break;
            default:
                break;
        }
    }

    private void getRegionData(int parent_id) {
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .city(parent_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<List<ProvinceEntity.DataBean>>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<List<ProvinceEntity.DataBean>> resultEntity) {
                        hideLoading();
                        if (resultEntity.getCode() == 1) {
                            if (resultEntity.getData() != null) {
                                // showTemp1 was set by the tap that started this request, so it
                                // decides whether the children are cities or districts.
                                switch (showTemp1) {
                                    case 2:// 获取市级数据
                                        if (resultEntity.getData().size() > 0) {
                                            city_data.clear();
                                            city_data.addAll(resultEntity.getData());
                                            setShowList(2);
                                            List<HashMap<String, String>> tMap = setTmap(city_data, 2);
                                            SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, tMap, R.layout.area_simpadapter_layout,
                                                    new String[]{"name"}, new int[]{R.id.are_adapter_tv});
                                            rgoCityLv.setAdapter(simpleAdapter);
                                        } else {
                                            // An empty child list means the chosen place has no
                                            // lower level; for example, a province with no cities
                                            // finishes with an address made of the province name
                                            // alone.
                                            setData();
                                        }
                                        break;
                                    case 3: // 获取区县数据
                                        if (resultEntity.getData().size() > 0) {
                                            setShowList(3);
                                            district_data.clear();
                                            district_data.addAll(resultEntity.getData());
                                            List<HashMap<String, String>> tMap = setTmap(district_data, 3);
                                            SimpleAdapter simpleAdapter = new SimpleAdapter(RegionsListActivity.this, tMap, R.layout.area_simpadapter_layout,
                                                    new String[]{"name"}, new int[]{R.id.are_adapter_tv});
                                            rgoAreaLv.setAdapter(simpleAdapter);
                                        } else {
                                            setData();
                                        }
                                        break;
                                    default: break;
                                }
                            }
                        }
                    }

                });
    }

    String parent_id = "0";

    /**
     * Builds the SimpleAdapter rows; all three levels map the same way, and a ti outside 1 to 3
     * yields an empty list.
     */
    private List<HashMap<String, String>> setTmap(List<ProvinceEntity.DataBean> data, int ti) {
        List<HashMap<String, String>> list = new ArrayList<>();

        switch (ti) {
            case 1:
                for (int i = 0; i < data.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", data.get(i).city_name);
                    list.add(map);
                }
                break;
            case 2:
                for (int i = 0; i < data.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", data.get(i).city_name);
                    list.add(map);
                }
                break;
            case 3:
                for (int i = 0; i < data.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", data.get(i).city_name);
                    list.add(map);
                }
                break;
            default:
                break;
        }

        return list;
    }

    /**
     * Records the level, refreshes the address line and shows only the matching list. A dash joins
     * a name only when the next one is set: pro_add "A", city_add "B", area_add "" gives "A—B",
     * and only "A" set gives "A". A ttt outside 1 to 3 still updates showTemp and the text but
     * leaves list visibility unchanged.
     */
    final void setShowList(int ttt) {
        this.showTemp = ttt;
        showAddress.setVisibility(View.VISIBLE);
        if (!city_add.equals("") && !area_add.equals("")) {
            showAddress.setText(pro_add + "—" + city_add + "—" + area_add);
        } else if (!city_add.equals("") && area_add.equals("")) {
            showAddress.setText(pro_add + "—" + city_add + area_add);
        } else if (city_add.equals("") && area_add.equals("")) {
            showAddress.setText(pro_add + city_add + area_add);
        } else {
            showAddress.setText(pro_add + city_add + area_add);
        }
        switch (ttt) {
            case 1:
                rgoProvinceLv.setVisibility(View.VISIBLE);
                rgoCityLv.setVisibility(View.GONE);
                rgoAreaLv.setVisibility(View.GONE);
                rgoStreetLv.setVisibility(View.GONE);
                break;
            case 2:
                rgoProvinceLv.setVisibility(View.GONE);
                rgoCityLv.setVisibility(View.VISIBLE);
                rgoAreaLv.setVisibility(View.GONE);
                rgoStreetLv.setVisibility(View.GONE);
                break;
            case 3:
                rgoProvinceLv.setVisibility(View.GONE);
                rgoCityLv.setVisibility(View.GONE);
                rgoAreaLv.setVisibility(View.VISIBLE);
                rgoStreetLv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled level by level, as in onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (showTemp) {
                case 1:
                    finish();
                    break;
                case 2:
                    setShowList(1);
                    break;
                case 3:
                    city_add = "";
                    setShowList(2);
                    break;
                case 4:
                    area_add = "";
                    setShowList(3);
                    break;
                default:
                    break;
            }
        }
        // Every key returns false, so the event is reported as not consumed; only the back key
        // changes the level here.
        return false;
    }

    /**
     * Sends result code 200 with the three names joined without separators, e.g. "A" + "B" + ""
     * gives "AB" for a city with no districts, then closes the screen.
     */
    public void setData() {
        Intent intent = new Intent();
        intent.putExtra("address", pro_add + city_add + area_add);
        intent.putExtra("pro_add_id", pro_add);
        intent.putExtra("city_add_id", city_add);
        intent.putExtra("area_add_id", area_add);
        setResult(200, intent);
        finish();
    }
}
