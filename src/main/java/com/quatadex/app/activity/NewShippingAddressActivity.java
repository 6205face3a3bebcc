/*
 * Shows a shipping-address form that starts empty or is prefilled from an address passed in the
 * intent's bundle, then saves it to the server or deletes it. Clicks on the area row, the save
 * button and the title's right text reach onViewClicked, which passes the real work to
 * SingleClickAspect through a closure, as set by @SingleClick(2000). The area comes either from
 * RegionsListActivity's result or from a province, city and county picker. The picker's data is
 * parsed from the city.json asset on a background thread, which reports back through mHandler. A
 * successful save or delete posts an EventBus event and closes the screen.
 */
package com.quatadex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.entity.CitiesBean;
import com.quatadex.app.entity.CountiesBean;
import com.quatadex.app.entity.ProvinceBean;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.JsonDataUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 新增收货地址
 */
public class NewShippingAddressActivity extends XFBaseActivity {

    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    /**
     * The default flag sent to the server is 1 when the switch is on and 0 otherwise; initView
     * seeds it from the passed address, and the switch listener updates it.
     */
    private int isDefault = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shipping_address);
        ButterKnife.bind(this);
        // When callers pass a bundle under "bundle", it serves both as the toolbar title resource
        // and as the source of mAddressId, source and dataList.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, a default title bundle is built from the new-address title and a
        // return label.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(NewShippingAddressActivity.this).setTitleText(getString(R.string.tv_new_shipping_address))
                .setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundle)) {
            mAddressId = bundle.getString("mAddressId");
            source = bundle.getString("source");
            dataList = (AddressManageEntity.ListBean) bundle.getSerializable("dataList");
        }
        // initView must run after the bundle is read, because it prefills the form from dataList.
        initView();
    }

    private boolean isLoaded = true;

    /**
     * These three picker levels run in parallel: index i in provinceItems matches
     * cityItems.get(i), and city j of that province matches areaItems.get(i).get(j).
     */
    private List<ProvinceBean> provinceItems = new ArrayList<>();
    private List<List<CitiesBean>> cityItems = new ArrayList<>();
    private List<List<List<CountiesBean>>> areaItems = new ArrayList<>();
    /**
     * These region names are sent with a save; they are filled from dataList, the picker or
     * RegionsListActivity's result, and stay empty until one of those runs.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Starts empty and is replaced by the id from the bundle or from dataList; the same value goes
     * to both addAndModifyAddress and deleteAddress.
     */
    private String mAddressId = "";
    /**
     * When this is "order", a successful save posts OrderAddAddressEvent instead of RefreshEvent.
     */
    private String source = "";
    private AddressManageEntity.ListBean dataList;

    private void initView() {
        // Prefilling happens only when an address was passed, and any field that
        // VerifyUtils.isEmpty reports as empty falls back to an empty string.
        if (!VerifyUtils.isEmpty(dataList)) {
            mAddressId = VerifyUtils.isEmpty(dataList.getId()) ? "" : dataList.getId();
            etReceiver.setText(VerifyUtils.isEmpty(dataList.getUsername()) ? "" : dataList.getUsername());
            etPhoneNumber.setText(VerifyUtils.isEmpty(dataList.getPhone()) ? "" : dataList.getPhone());
            mProvince = VerifyUtils.isEmpty(dataList.getProvince()) ? "" : dataList.getProvince();
            mCity = VerifyUtils.isEmpty(dataList.getCity()) ? "" : dataList.getCity();
            mArea = VerifyUtils.isEmpty(dataList.getArea()) ? "" : dataList.getArea();
            // The label joins the three names with single spaces, so province A, city B and area C
            // give "A B C".
            tvArea.setText(mProvince + " " + mCity + " " + mArea);
            etAddress.setText(VerifyUtils.isEmpty(dataList.getAddress()) ? "" : dataList.getAddress());
            // Keeping the stored flag means a save made without touching the switch sends the flag
            // unchanged.
            isDefault = (VerifyUtils.isEmpty(dataList.getIs_default())) ? 0 : dataList.getIs_default();
            if (1 == dataList.getIs_default()) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
        // Message 1 starts the one-time background parse of city.json; the listener is attached
        // after setChecked, so the prefilled state does not trigger it.
        mHandler.sendEmptyMessage(1);
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                isDefault = 1;
            } else {
                isDefault = 0;
            }
        });
    }

    /**
     * This static join-point description for onViewClicked is built once when the class loads and
     * reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewShippingAddressActivity.java", NewShippingAddressActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.NewShippingAddressActivity",
                        "android.view.View", "view", "", "void"), 154);
    }

    // 实际的点击处理，由 SingleClickAspect 包裹后调用
    static final void onViewClicked_aroundBody0(NewShippingAddressActivity activity, View view, JoinPoint point) {
        // Dispatches by view id: the area row opens RegionsListActivity with request code 200,
        // save sends the address only after check() passes, and the title's right text deletes the
        // address.
        switch (view.getId()) {
            case R.id.area_layout:
                Intent intent = new Intent();
                intent.setClass(activity.mActivity, RegionsListActivity.class);
                // The result arrives in onActivityResult, which tests resultCode rather than this
                // request code.
                activity.startActivityForResult(intent, 200);
                break;
            case R.id.btn_save_address:
                if (activity.check()) activity.addAndModifyAddress();
                break;
            case R.id.tv_title_right_text:
                activity.deleteAddress();
                break;
        }
    }

    @SingleClick(value = 2000)
    @OnClick({R.id.area_layout, R.id.btn_save_address,R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        // The click is not handled here directly; the state {this, view, point} is packed in the
        // order the closure unpacks it, so the body runs only when the aspect proceeds through the
        // closure.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new NewShippingAddressActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged through
            // rethrow$ instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // The openid from SPUtils together with mAddressId identify the address; the loading
        // indicator is hidden in onError and on a non-empty response.
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .deleteAddress(openid, mAddressId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> dataList) {
                        LogUtils.i("====" + dataList);
                        if (!VerifyUtils.isEmpty(dataList)) {
                            hideLoading();
                            // On code 1 the screen shows the server message or a default toast,
                            // posts a RefreshEvent and closes; any other code is only logged.
                            if (1 == dataList.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataList.getMsg()) ? "删除成功!" : dataList.getMsg());
                                EventBus.getDefault().post(new RefreshEvent());
                                onBackPressed();
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(dataList.getMsg()) ? "删除失败!" : dataList.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 添加收货地址
     */
    private void addAndModifyAddress() {
        // The values are trimmed before sending, matching the trimmed values that check()
        // validated.
        String openid = SPUtils.getOpenid(mActivity);
        String receiver = etReceiver.getText().toString().trim();
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .addAndModifyAddress(openid, mAddressId, receiver, phoneNumber, mProvince, mCity, mArea, address, isDefault)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AddressManageEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AddressManageEntity> dataList) {
                        LogUtils.i("====" + dataList);
                        if (!VerifyUtils.isEmpty(dataList)) {
                            hideLoading();
                            if (1 == dataList.getCode() && !VerifyUtils.isEmpty(dataList.getData())) {
                                // In the order flow the saved address from the response is
                                // forwarded, with the four location parts joined without
                                // separators; for example A, B, C and "12 Road" give "ABC12 Road".
                                if ("order".equals(source)) {
                                    String mAddressId = VerifyUtils.isEmpty(dataList.getData().getId()) ? "" : dataList.getData().getId();
                                    String username = VerifyUtils.isEmpty(dataList.getData().getUsername()) ? "" : dataList.getData().getUsername();
                                    String phone = VerifyUtils.isEmpty(dataList.getData().getPhone()) ? "" : dataList.getData().getPhone();
                                    String province = VerifyUtils.isEmpty(dataList.getData().getProvince()) ? "" : dataList.getData().getProvince();
                                    String city = VerifyUtils.isEmpty(dataList.getData().getCity()) ? "" : dataList.getData().getCity();
                                    String area = VerifyUtils.isEmpty(dataList.getData().getArea()) ? "" : dataList.getData().getArea();
                                    String address = VerifyUtils.isEmpty(dataList.getData().getAddress()) ? "" : dataList.getData().getAddress();
                                    // This local isDefault shadows the field and comes from the
                                    // server's copy, not from the switch.
                                    int isDefault = (VerifyUtils.isEmpty(dataList.getData().getIs_default())) ? 0 : dataList.getData().getIs_default();
                                    EventBus.getDefault().post(new OrderAddAddressEvent(mAddressId, username, phone, province + city + area + address, isDefault, "add"));
                                } else {
                                    EventBus.getDefault().post(new RefreshEvent());
                                }
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataList.getMsg()) ? "添加成功!" : dataList.getMsg());
                                onBackPressed();
                            } else {
                                // On failure the server message or a default is shown as a toast
                                // and also logged.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(dataList.getMsg()) ? "添加失败!" : dataList.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(dataList.getMsg()) ? "数据加载失败!" : dataList.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * The checks run in order and stop at the first failure, focusing the EditText at fault. An
     * area label prefilled with three empty names reads "  ", which trims to empty and fails. An
     * address of "abc" passes the empty test but fails the length test, because 3 < 4.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etReceiver.getText().toString().trim())) {
            etReceiver.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人姓名不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号格式错误");
            return false;
        }
        if (VerifyUtils.isEmpty(tvArea.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址所在区域不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etAddress.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能为空");
            return false;
        }
        if (etAddress.getText().toString().trim().length() < 4) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能小于4个字符");
            return false;
        }
        return true;
    }

    /**
     * 选择地区
     *
     * @param title
     */
    private void showAddressPickerView(String title) {
        // The listener gets one index per level and reads the three parallel lists with them, so
        // the lists must be filled before the picker is shown.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mProvince = provinceItems.get(options1).getAreaName();
                mCity = cityItems.get(options1).get(options2).getAreaName();
                mArea = areaItems.get(options1).get(options2).get(options3).getAreaName();
                LogUtils.i("省==" + mProvince + "市==" + mCity + "区==" + mArea);
                tvArea.setText(mProvince + " " + mCity + " " + mArea);
            }
        }).setTitleText(title).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18)
                .setOutSideCancelable(false).setContentTextSize(16).setSubCalSize(16).setLineSpacingMultiplier(2.4f)
                .build();
        // The picker receives the same three lists and relies on their matching index structure.
        pvOptions.setPicker(provinceItems, cityItems, areaItems);
        pvOptions.show();
    }

    //解析数据 并 组装 省市区：
    private Thread thread;
    /**
     * This handler is bound to the looper of the thread that creates the activity and is the
     * channel from the parse thread: 1 starts parsing, 2 reports completion and 3 reports a parse
     * error.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The thread field stops a second parse from starting if message 1 is sent
                    // again.
                    if (thread == null) {//如果线程未创建
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//解析数据
                            }
                        });
                        thread.start();//开始解析地址数据
                    }
                    break;

                case 2:
                    isLoaded = true;
                    break;

                // This message is sent from parseData's catch block on the parse thread, so the
                // toast is shown here on the handler's thread instead.
                case 3:
                    ToastUtils.getInstanc(mActivity).showToast("数据解析失败...");
                    break;
            }
        }
    };

    /**
     * Runs off the UI thread. It replaces provinceItems wholesale but appends to cityItems and
     * areaItems, so it must run once per activity, which the thread check in mHandler provides.
     */
    private void initJsonData() {//解析数据
        JsonDataUtil jsonDataUtil = new JsonDataUtil();
        String JsonData = jsonDataUtil.getJson(this, "city.json");//获取assets目录下的json文件数据
        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        provinceItems = jsonBean;

        // For example, a province with city X (no counties) and city Y (counties P, Q) adds [X, Y]
        // to cityItems and [[null], [P, Q]] to areaItems.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            List<CitiesBean> ChildCityItems = new ArrayList<>();//该省的城市列表（第二级）
            List<List<CountiesBean>> areaItemsItems = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int j = 0; j < jsonBean.get(i).getCities().size(); j++) {//遍历该省份的所有城市
                //添加城市
                ChildCityItems.add(jsonBean.get(i).getCities().get(j));

                //该城市的所有地区列表
                List<CountiesBean> AreaList = new ArrayList<>();

                //无地区数据时添加 null 占位，保持三级列表长度一致
                if (jsonBean.get(i).getCities().get(j).getCounties() == null
                        || jsonBean.get(i).getCities().get(j).getCounties().size() == 0) {
                    AreaList.add(null);
                } else {
                    AreaList.addAll(jsonBean.get(i).getCities().get(j).getCounties());
                }
                areaItemsItems.add(AreaList);//添加该城市的地区数据
            }
            /**
             * 添加城市数据
             */
            cityItems.add(ChildCityItems);

            /**
             * 添加地区数据
             */
            areaItems.add(areaItemsItems);
        }
        // Completion is reported only after all three lists are filled.
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Each array element is converted on its own. On any failure the elements parsed so far are
     * returned and message 3 is sent, so a bad file yields a partial or empty list instead of an
     * exception.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the messages still queued on the handler when the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is handled. The area label takes the "address" extra, and the three
        // location fields take the pro_add_id, city_add_id and area_add_id extras, replacing any
        // prefilled or picked values.
        if (resultCode == 200) {
            tvArea.setText(data.getStringExtra("address"));
            mProvince = data.getStringExtra("pro_add_id");
            mCity = data.getStringExtra("city_add_id");
            mArea = data.getStringExtra("area_add_id");
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable is thrown as it is. The RuntimeException
     * return type lets callers write throw rethrow$(...) without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
