/*
 * Collects a membership upgrade request: the user picks a level from a server-supplied list, picks
 * a contact address, and for levels 3 and 4 must also tick an agreement whose text is fetched from
 * the server. On creation a handler message starts a worker thread that parses a bundled
 * province/city/county JSON file into three parallel nested lists, then reports back to the
 * handler. Submitting runs check() first, and only if every field passes posts the openid, the
 * chosen level id and the three address values. On success it posts a RefreshEvent and shows a
 * dialog whose cancel button finishes the activity. The address fields can be written either by
 * the region activity's result or by the local three-level picker.
 */
package com.quatadex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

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
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.ZmAgreement;
import com.quatadex.app.entity.CitiesBean;
import com.quatadex.app.entity.CountiesBean;
import com.quatadex.app.entity.MemberLevelEntity;
import com.quatadex.app.entity.ProvinceBean;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.JsonDataUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.SjAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

//会员升级
public class MemberUpgradeActivity extends XFBaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;//会员级别价格
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;//会员级别名称
    @BindView(R.id.et_name)
    EditText etName;//联系人姓名
    @BindView(R.id.et_contact_info)
    EditText etContactInfo;//联系方式
    /**
     * Holds the address text that check() requires to be non-empty; it is filled by
     * onActivityResult or by showAddressPickerView.
     */
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;//联系地址
    @BindView(R.id.btn_submit_apply)
    Button btnSubmitApply;//提交申请



    /**
     * Set to true on the main thread, through handler message 2, once initJsonData has filled the
     * three region lists.
     */
    private boolean isLoaded = false;
    /**
     * The three lists are parallel: provinceItems.get(i) matches cityItems.get(i), and
     * areaItems.get(i).get(c) holds the counties of city c in province i, so the picker can index
     * all levels with the same positions.
     */
    private List<ProvinceBean> provinceItems = new ArrayList<>();
    private List<List<CitiesBean>> cityItems = new ArrayList<>();
    private List<List<List<CountiesBean>>> areaItems = new ArrayList<>();
    /**
     * Stays 0 until a level is picked, then holds the server's level_id; ids 3 and 4 require the
     * agreement and 2 hides it.
     */
    private int vipId = 0;
    /**
     * Sent unchanged to memberUpgrade; values from the region activity are taken from its
     * "pro_add_id"/"city_add_id"/"area_add_id" extras, while the local picker stores area names
     * instead.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    /**
     * Agreement body returned by getCity_AreaXieYi, later passed as the "content" extra to
     * BrowsePathActivity; it stays empty until a fetch succeeds.
     */
    private String zmagreement = "";
    @BindView(R.id.age_layout)
    LinearLayout ageLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.xieyi_layout)
    LinearLayout xieyiLayout;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;

    /**
     * Message codes: 1 starts the region parse thread, 2 marks parsing done, 3 shows a
     * parse-failure toast; the handler uses the looper of the thread that constructs the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // The null check means only one parse thread is ever created, even if message
                    // 1 arrives again, so the lists are not filled twice.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case 2:
                    isLoaded = true;
                    break;
                case 3:
                    ToastUtils.getInstanc(mActivity).showToast("数据解析失败...");
                    break;
                default:
                    break;
            }
        }
    };
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_upgrade);
        ButterKnife.bind(this);

        // A caller may pass its own title setup in the "bundle" extra; otherwise a default title
        // is built whose right-hand text opens the upgrade record screen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(null == bundle ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_member_upgrade))
                .setTitleRightText("升级记录")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        initView();
        // Only swaps the button background to look enabled or disabled; the actual agreement
        // requirement is enforced in check().
        checkbox.setOnCheckedChangeListener((is,b)->{
            if (b){
                btnSubmitApply.setBackgroundResource(R.drawable.item_base_button_style);
            }else {
                btnSubmitApply.setBackgroundResource(R.drawable.item_btn_gray_style);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Parsing is started through the handler rather than directly, so the JSON work runs on a
        // separate thread after onCreate returns.
        mHandler.sendEmptyMessage(1);
    }

    @SingleClick(value = 2000)
    @OnClick({R.id.age_layout,R.id.tv_title_right_text,R.id.member_level_layout, R.id.tv_contact_address_layout, R.id.btn_submit_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text://升级记录
                intoActivity(UpgradeRecordActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_upgrade_record))
                        .setPreviousName(getString(R.string.tv_return)).build());
                break;
            case R.id.member_level_layout://选择会员级别
                getMemberLevel();
                break;
            case R.id.tv_contact_address_layout://联系地址
                Intent intent = new Intent();
                intent.setClass(mActivity, RegionsListActivity.class);
                // The result is handled by onActivityResult, which tests the result code (not this
                // request code) for 200, so the region screen must return 200.
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_submit_apply://提交申请
                if (check()) {
                    memberUpgrade();
                }
                break;
            case R.id.age_layout:
                Bundle bundle = new TitleResourceBuilder(this)
                        .setTitleText("详情")
                        .setPreviousName("返回")
                        .build();
                // If the agreement fetch has not finished or failed, the page opens with the empty
                // initial content.
                bundle.putString("path", "www");
                bundle.putString("title", "代理协议");
                bundle.putString("content", zmagreement);
                intoActivity(BrowsePathActivity.class, bundle);

                break;
            default:
                break;
        }
    }

    /**
     * 会员升级
     */
    private void memberUpgrade() {
        // The loading indicator is hidden in both the error and success callbacks.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .memberUpgrade(SPUtils.getOpenid(mActivity),
                        vipId,
                        mProvince,
                        mCity,
                        mArea)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(errorMsg) ? "提交申请失败!" : errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // A code of 1 counts as success; for any message, an empty server msg
                            // falls back to a fixed default text.
                            if (1 == baseModel.getCode()) {
                                LogUtils.i(VerifyUtils.isEmpty(baseModel.getMsg()) ? "提交申请成功!" : baseModel.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "提交申请成功!" : baseModel.getMsg());
                                //通知刷新
                                EventBus.getDefault().post(new RefreshEvent());

                                // The dialog's cancel button closes this activity, so the form is
                                // not left open after a successful upgrade.
                                showDialog();
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(baseModel.getMsg()) ? "提交申请失败!" : baseModel.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "提交申请失败!" : baseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 提交成功弹窗
     */
    private void showDialog() {
        SjAlertDialog dialog = new SjAlertDialog(mActivity);
        // Reads the level name from the screen at the moment of success, i.e. the last option
        // chosen in the level picker.
        dialog.showDialog("恭喜您成功升级为:" + tvMemberLevel.getText().toString(), false);
        dialog.setOnCancelButton(() -> {
            finish();
        });
    }

    /**
     * 获取会员级别
     */
    private void getMemberLevel() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getMemberLevel(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MemberLevelEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MemberLevelEntity> baseModel) {
                        LogUtils.i("====" + baseModel);

                        if (!VerifyUtils.isEmpty(baseModel)) {
                            hideLoading();
                            if (1 == baseModel.getCode()) {
                                // The picker is opened only when data exists and its list has at
                                // least one entry; otherwise the server message or a default is
                                // just logged.
                                if (!VerifyUtils.isEmpty(baseModel.getData()) && !VerifyUtils.isEmpty(baseModel.getData().getList()) && baseModel.getData().getList().size() > 0) {
                                    //设置会员级别
                                    setMemberLevel(baseModel.getData().getList());
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(baseModel.getMsg()) ? "暂无数据!" : baseModel.getMsg());
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(baseModel.getMsg()) ? "数据加载失败!" : baseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 获取市代理,区县代理 协议
     */
    private void getCity_AreaXieYi() {
        showLoading();
        // path stays null unless vipId is 3 or 4; setMemberLevel only calls this method for those
        // two ids.
        String path=null;
        if (vipId==3){
            path= "index/getcityprotocol";
            // Unchecking forces the user to accept the agreement of the newly chosen level again,
            // even if an earlier one was accepted.
            checkbox.setChecked(false);
        }else if (vipId==4){
            path="index/getareaprotocol";
            checkbox.setChecked(false);
        }

        postData(path, new HashMap<>())
                .execute(new JsonCallback<Result<ZmAgreement>>() {
                    @Override
                    public void onSuccess(Result<ZmAgreement> info, Call call, Response
                            response) {
                        hideLoading();
                        // A null data field means no agreement was returned; the server's msg is
                        // shown and zmagreement keeps its previous value.
                        if (info.data != null) {
                            zmagreement = info.data.data;
                            LogUtils.e("-----" + zmagreement);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(info.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                    }
                });

    }


    /**
     * 校验
     */
    private boolean check() {
        // Checks run in order and stop at the first failure with a toast, focusing the offending
        // input where there is one.
        if (VerifyUtils.isEmpty(tvMemberLevel.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("会员级别不能为空");
            return false;
        }

        if (VerifyUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.getInstanc(mActivity).showToast("联系人姓名不能为空");
            etName.requestFocus();
            return false;
        }

        // The empty test above uses the untrimmed text but this one trims, so a name of three
        // spaces passes the first check, trims to length 0 and is rejected here; "王五" (length 2)
        // passes.
        if (2 > etName.getText().toString().trim().length()) {
            ToastUtils.getInstanc(mActivity).showToast("联系人姓名不能少于两个汉字");
            etName.requestFocus();
            return false;
        }

        if (VerifyUtils.isEmpty(etContactInfo.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("联系方式不能为空");
            etContactInfo.requestFocus();
            return false;
        }

        // Accepts the input if it matches either the mobile-number or the fixed-line format; the
        // empty if-branch means "valid, continue".
        if (VerifyUtils.isPhoneNumber(etContactInfo.getText().toString().trim()) || VerifyUtils.isFixedPhone(etContactInfo.getText().toString().trim())) {

        } else {
            ToastUtils.getInstanc(mActivity).showToast("联系方式格式错误");
            etContactInfo.requestFocus();
            return false;
        }

        if (VerifyUtils.isEmpty(tvContactAddress.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("联系地址不能为空");
            return false;
        }

        // Only levels 3 and 4 need the agreement box ticked; other levels skip this test.
        if (vipId==3 || vipId == 4){
            if (!checkbox.isChecked()){
                ToastUtils.getInstanc(mActivity).showToast("请仔细阅读并同意代理协议");
                return false;
            }

        }

        return true;
    }

    /**
     * 设置会员级别
     */
    private void setMemberLevel(List<MemberLevelEntity.ListBean> dataResult) {

        // Builds a one-level picker over the server list; the selection callback updates the shown
        // level, price, vipId and agreement controls.
        if (!VerifyUtils.isEmpty(dataResult)) {
            //条件选择器
            OptionsPickerView optionsPickerView = new OptionsPickerBuilder(  this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String fName = dataResult.get(options1).getName();
                    // vipId takes the server's level_id, so later comparisons with 2, 3 and 4
                    // depend on the ids the server sends.
                    vipId = dataResult.get(options1).getLevel_id();

                    tvMemberLevel.setText(dataResult.get(options1).getName());
                    // An empty price is shown as an empty string rather than left unchanged.
                    tvAmount.setText(VerifyUtils.isEmpty(dataResult.get(options1).getPrice()) ? "" : dataResult.get(options1).getPrice());

                    // Fetching the agreement also resets the checkbox, which is why the button is
                    // grayed for these levels below.
                    if (vipId==3||vipId==4){
                        getCity_AreaXieYi();
                    }

                    // Level 2 gets an active button and no agreement row; 3 and 4 show a gray
                    // button and their agreement label; any other id hides the row but leaves the
                    // button background as it was.
                    switch (vipId){
                        case 2:
                            btnSubmitApply.setBackgroundResource(R.drawable.item_base_button_style);
                            xieyiLayout.setVisibility(View.GONE);
                            break;
                        case 3:
                            btnSubmitApply.setBackgroundResource(R.drawable.item_btn_gray_style);
                            xieyiTv.setText("市级代理协议");
                            xieyiLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            xieyiTv.setText("区县代理协议");
                            xieyiLayout.setVisibility(View.VISIBLE);
                            btnSubmitApply.setBackgroundResource(R.drawable.item_btn_gray_style);
                            break;
                        default:
                            xieyiLayout.setVisibility(View.GONE);
                            break;
                    }



                }
            })
                    .setTitleText("请选择会员级别")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)

                    .setContentTextSize(16)
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(2.4f)


                    .build();
            // Second and third levels are null, so only the level names are shown.
            optionsPickerView.setPicker(dataResult, null, null);
            optionsPickerView.show();
        }


    }

    /**
     * 选择省市区地址
     */
    private void showAddressPickerView(String title) {
        // The three selected positions index the parallel lists in order, e.g. options (0, 1, 2)
        // read provinceItems[0], cityItems[0][1] and areaItems[0][1][2].
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = provinceItems.get(options1).getAreaName();

                mCity = cityItems.get(options1).get(option2).getAreaName();


                mArea = areaItems.get(options1).get(option2).get(options3).getAreaName();

                LogUtils.i("省==" + mProvince + "市==" + mCity + "区==" + mArea);

                // Shown as the three names joined by single spaces, which also makes the address
                // field non-empty for check().
                tvContactAddress.setText(mProvince + " " + mCity + " " + mArea);

            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)

                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)


                .build();
        optionsPickerView.setPicker(provinceItems, cityItems, areaItems);
        optionsPickerView.show();
    }

    /**
     * Runs on the worker thread: reads city.json from assets, replaces provinceItems, and appends
     * one city list and one county list per province to cityItems and areaItems.
     */
    private void initJsonData() {//解析数据

        String JsonData = new JsonDataUtil().getJson(this,"city.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        provinceItems = jsonBean;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CitiesBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<CountiesBean>> areaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCities().get(c));//添加城市

                // For a city with counties A and B this list becomes [A, B]; with none it becomes
                // [null].
                ArrayList<CountiesBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加null占位，保证三级选项长度一致
                if (jsonBean.get(i).getCities().get(c).getCounties() == null
                        || jsonBean.get(i).getCities().get(c).getCounties().size() == 0) {
                    // The null keeps the third level the same length as the cities, so indexing by
                    // city position stays aligned.
                    city_AreaList.add(null);
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCities().get(c).getCounties());
                }

                areaList.add(city_AreaList);//添加该城市所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(cityList);

            /**
             * 添加地区数据
             */
            areaItems.add(areaList);
        }

        // Reports completion to the handler, which sets isLoaded on its own thread; this is sent
        // even if parseData failed part-way.
        mHandler.sendEmptyMessage(2);
    }

    /**
     * Converts each element of the top-level JSON array into a ProvinceBean with Gson, one object
     * at a time.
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
            // On any parse error it posts message 3 and returns the provinces parsed so far,
            // possibly none, so the caller builds lists from that partial result.
            e.printStackTrace();
            mHandler.sendEmptyMessage(3);
        }

        return detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; the address text and the three id extras replace any
        // values picked before.
        if (resultCode==200){
            tvContactAddress.setText(data.getStringExtra("address"));
            mProvince = data.getStringExtra("pro_add_id");
            mCity = data.getStringExtra("city_add_id");
            mArea = data.getStringExtra("area_add_id");


            LogUtils.d("Tag--"+mProvince);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            // Clears all pending messages so none are handled after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
