/*
 * Shows a paged list of regional proxy records, filtered by a province, city and area picked from
 * three cascading spinners. On start the province list is fetched. A province pick fetches its
 * cities through getCityData with showTemp1 set to 2, and a city pick fetches its areas with
 * showTemp1 set to 3, so that flag decides which spinner the reply fills. Each pick stores the
 * chosen name in mProvince, mCity or mArea, resets pageNo and calls getCityProxyList, which sends
 * those names with the stored openid. Refresh, load-more and onResume call it too, and the reply's
 * page count bounds load-more.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatadex.app.R;
import com.quatadex.app.adapter.CityProxyRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.CityProxyInquireEntity;
import com.quatadex.app.entity.CityProxyRecordEntity;
import com.quatadex.app.entity.ProvinceEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.JsonDataUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 城市区域代理查询
 */

public class CityProxyInquireActivity extends XFBaseActivity {

    /**
     * Built over recordList itself, so getCityProxyList changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private CityProxyRecordAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.ns_province_spinner)
    NiceSpinner nsProvinceSpinner;
    @BindView(R.id.ns_city_spinner)
    NiceSpinner nsCitySpinner;
    @BindView(R.id.ns_area_spinner)
    NiceSpinner nsAreaSpinner;

    /**
     * initView creates this list empty. getAreasData indexes into it by province and city
     * position.
     */
    private List<CityProxyInquireEntity> dataList;
    /**
     * Display lists for the three spinners. setTmap puts a placeholder at index 0, so spinner
     * position p matches data index p - 1.
     */
    List<String> provinceList, cityList, areaList;
    private List<CityProxyRecordEntity.ListBean> recordList;


    /**
     * Region entries as returned by the server. The id of the picked entry is passed to
     * getCityData to load the next level down.
     */
    List<ProvinceEntity.DataBean> province_data = new ArrayList<>();
    List<ProvinceEntity.DataBean> city_data = new ArrayList<>();
    List<ProvinceEntity.DataBean> district_data = new ArrayList<>();

    /**
     * Taken from getPages() of the latest successful list reply and compared with pageNo in the
     * load-more handler.
     */
    private int totalPages = 0;
    /**
     * One-based page number sent with the list query.
     */
    int pageNo = 1;
    /**
     * Empty until a spinner item is chosen. All three are read when getCityProxyList builds its
     * request.
     */
    String mProvince = "";
    String mCity = "";
    String mArea = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_proxy_inquire);
        ButterKnife.bind(this);

        // A caller may pass a ready title bundle under the "bundle" extra. Without one, a default
        // title with a return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //修改标题
        changeTitle(new ChangeTitleEvent((null == bundle ? new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_city_proxy_inquire)).setPreviousName(getString(R.string.tv_return)).build() : bundle), ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.VISIBLE);   //标题底部下划线
        initView();
    }

    /**
     * Starts at 1, becomes 2 after a province pick and 3 after a city pick. getCityData reads it
     * when its reply arrives, not when the request is sent, and ignores a reply while it is 1.
     */
    int showTemp1 = 1;

    /**
     * The lists are created before the listeners and adapter that hold references to them. The
     * method ends by requesting provinces.
     */
    private void initView() {
        dataList = new ArrayList<>();
        recordList = new ArrayList<>();
        provinceList = new LinkedList<>();
        cityList = new LinkedList<>();
        areaList = new LinkedList<>();
        nsProvinceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("position = " + position + "=====data == " + provinceList.get(position));
                // Position 0 is the placeholder and does nothing. For example, position 3 loads
                // the cities of province_data.get(2).
                if (position != 0) {
                    showTemp1 = 2;
                    // Lower-level names are cleared so the list query below filters by province
                    // alone.
                    cityList.clear();
                    areaList.clear();
                    mCity = "";
                    mArea = "";
                    getCityData(province_data.get(position - 1).id);
                    // mProvince must be set before getCityProxyList runs, because the request
                    // reads the field at call time.
                    mProvince = VerifyUtils.isEmpty(provinceList.get(position)) ? "" : provinceList.get(position);
                    // Like the city and area handlers, the list query restarts at page 1.
                    pageNo = 1;
                    getCityProxyList(pageNo);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds the same recordList instance. Assigning a new list to the field would
        // leave the adapter showing the old one.
        adapter = new CityProxyRecordAdapter(R.layout.item_city_proxy_record_layout, recordList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are dropped before page 1 is requested, so the refreshed list does not
                // repeat earlier rows.
                pageNo = 1;
                recordList.clear();
                getCityProxyList(pageNo);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the check. With totalPages 3 and pageNo 3 it becomes 4,
                // fails 3 >= 4, and the footer shows no more data, while pageNo stays 4 until a
                // refresh sets it back to 1.
                pageNo++;
                if (totalPages >= pageNo) {
                    getCityProxyList(pageNo);
                    // The load-more indicator stops as soon as the request is sent, without
                    // waiting for the reply.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        getProvincesData();

    }

    /**
     * 获取省份列表
     */
    private void getProvincesData() {
        showLoading();
        showLoading();
        // Only a reply with code 1 and non-null data changes anything. province_data is replaced,
        // and the placeholder plus names are appended to provinceList before it is attached to the
        // spinner.
        RxHttpUtils.createApi(ApiService.class).provinces().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<List<ProvinceEntity.DataBean>>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
            }

            @Override
            protected void onSuccess(XFBaseModel<List<ProvinceEntity.DataBean>> model) {
                hideLoading();
                if (model.getCode() == 1) {
                    if (model.getData() != null) {
                        province_data.clear();
                        province_data.addAll(model.getData());
                        provinceList.addAll(setTmap(province_data));
                        nsProvinceSpinner.attachDataSource(provinceList);
                    }
                }
            }
        });
    }

    /**
     * Builds the spinner labels: the placeholder first, then each entry's city_name in order. Two
     * entries give three strings, and an empty input gives only the placeholder.
     */
    private List<String> setTmap(List<ProvinceEntity.DataBean> list) {
        List<String> themList = new ArrayList<>();
        themList.add("--请选择--");
        for (int i = 0; i < list.size(); i++) {
            themList.add(list.get(i).city_name);
        }
        return themList;
    }


    /**
     * 获取城市或区域列表
     */
    final void getCityData(int city_id) {
        showLoading();
        // The same endpoint serves the city and area levels. A reply with an empty list leaves the
        // current spinner contents as they are.
        RxHttpUtils.createApi(ApiService.class).city(city_id).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<List<ProvinceEntity.DataBean>>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(errorMsg);
            }

            @Override
            protected void onSuccess(XFBaseModel<List<ProvinceEntity.DataBean>> model) {
                hideLoading();
                if (model.getCode() == 1) {
                    if (model.getData() != null) {
                        switch (showTemp1) {
                            case 2:
                                if (model.getData().size() > 0) {
                                    city_data.clear();
                                    city_data.addAll(model.getData());
                                    cityList.clear();
                                    cityList.addAll(setTmap(city_data));
                                    nsCitySpinner.attachDataSource(cityList);
                                    // The city spinner gets its item listener here, once a city
                                    // list has been attached.
                                    setOnLick();
                                }
                                break;
                            case 3:
                                if (model.getData().size() > 0) {
                                    district_data.clear();
                                    district_data.addAll(model.getData());
                                    areaList.clear();
                                    areaList.addAll(setTmap(district_data));
                                    nsAreaSpinner.attachDataSource(areaList);
                                    setOnnsClick();
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    private void setOnLick() {
        //城市选择
        nsCitySpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A real pick sets showTemp1 to 3 before getCityData, so its reply goes to the
                // area spinner. mArea is cleared so the query filters down to city only.
                if (position != 0) {
                    pageNo = 1;
                    showTemp1 = 3;
                    LogUtils.i("position = " + position + "=====data == " + cityList.get(position));
                    if (position == 0) {
                        mCity = "";
                    } else {
                        mCity = VerifyUtils.isEmpty(cityList.get(position)) ? "" : cityList.get(position);
                    }
                    mArea = "";
                    // position - 1 skips the placeholder when mapping into city_data.
                    getCityData(city_data.get(position - 1).id);
                    getCityProxyList(pageNo);
                }
            }
        });
    }

    private void setOnnsClick() {
        nsAreaSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder here still sends a query, with mArea set back to empty,
                // which removes the area filter.
                pageNo = 1;
                LogUtils.i("position = " + position + "=====data == " + areaList.get(position));
                if (position == 0) {
                    mArea = "";
                } else {
                    mArea = VerifyUtils.isEmpty(areaList.get(position)) ? "" : areaList.get(position);
                }
                getCityProxyList(pageNo);
            }
        });
    }

    /**
     * Fills the area spinner from dataList's nested cities and counties. Both positions count the
     * placeholder, so each is reduced by 1, and nothing happens when either is 0.
     */
    private void getAreasData(int provincePosition, int cityPosition) {
        if (!VerifyUtils.isEmpty(provincePosition) && provincePosition != 0) {
            if (!VerifyUtils.isEmpty(cityPosition) && cityPosition != 0) {

                areaList.add("--请选择--");
                // Indexes province, then city, then counties. A position beyond dataList's size
                // would throw.
                List<CityProxyInquireEntity.CitiesBean.CountiesBean> counties = dataList.get(provincePosition - 1).getCities().get(cityPosition - 1).getCounties();
                for (CityProxyInquireEntity.CitiesBean.CountiesBean county : counties) {
                    areaList.add(county.getAreaName());
                }
                nsAreaSpinner.attachDataSource(areaList);

                nsAreaSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @SingleClick
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        LogUtils.i("position = " + position + "=====data == " + areaList.get(position));
                        if (position == 0) {
                            mArea = "";
                        } else {
                            mArea = VerifyUtils.isEmpty(areaList.get(position)) ? "" : areaList.get(position);
                        }
                        getCityProxyList(pageNo);
                    }
                });
            }
        }
    }

    /**
     * 查询区域代理列表
     */
    final void getCityProxyList(final int page) {
        // The openid stored in shared preferences goes with every list request.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class).getCityProxyList(openid, mProvince, mCity, mArea, page).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<CityProxyRecordEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
                // On a failed call only the spinner and the refresh header are stopped. The rows
                // already shown stay on screen.
                if (!VerifyUtils.isEmpty(refreshLayout)) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onSuccess(XFBaseModel<CityProxyRecordEntity> xfBaseModel) {
                LogUtils.i("====" + xfBaseModel);
                // A null reply only shows a load-failed toast.
                if (!VerifyUtils.isEmpty(xfBaseModel)) {
                    hideLoading();
                    if (!VerifyUtils.isEmpty(refreshLayout)) {
                        refreshLayout.finishRefresh();
                    }
                    if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                        // totalPages is updated on every successful reply, so load-more always
                        // checks against the latest count.
                        totalPages = xfBaseModel.getData().getPages();
                        emptyLayout.showContent();
                        // A reply with no rows shows the empty view with the server message, or a
                        // default text, and leaves recordList unchanged.
                        if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {
                            // The list is cleared before appending when the reply is for page 1,
                            // so a new query replaces the rows already shown.
                            if (1 == page) {
                                recordList.clear();
                            }
                            recordList.addAll(xfBaseModel.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            //显示空页面的内容
                            emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                            LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                        }
                    } else {
                        // A code other than 1, or missing data, clears the shown rows and shows
                        // the error view with the server message or a default one.
                        recordList.clear();
                        adapter.notifyDataSetChanged();
                        emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg(), null);
                        LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                    }

                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }


    /**
     * 获取assets本地数据
     */
    public List<CityProxyInquireEntity> getDataList() {
        //获取assets目录下的json文件数据
        String JsonData = new JsonDataUtil().getJson(this, "city.json");

        // Parses the assets file "city.json" into a list of region entities.
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic List type at runtime so Gson can
        // build typed elements.
        Type type = new TypeToken<List<CityProxyInquireEntity>>() {
        }.getType();

        return gson.fromJson(JsonData, type);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first list load on start comes from
        // here, while initView only loads provinces.
        super.onResume();
        // Each resume empties the list and reloads from page 1.
        pageNo = 1;
        recordList.clear();
        getCityProxyList(pageNo);
    }
}
