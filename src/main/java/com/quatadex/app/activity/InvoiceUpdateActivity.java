/*
 * Screen for editing an existing order invoice: it loads the invoice by id, fills the form, lets
 * the user choose personal or enterprise and pick an address, then submits the edit. onCreate sets
 * the title and, only when an id extra is present, installs the address and submit listeners and
 * starts the load. The radio-group listener keeps type and the four enterprise rows in step. The
 * address id comes from the loaded invoice or a later OrderAddAddressEvent. sumbData, reached
 * through SubmitClickListener after validation, sends everything and closes the screen on success.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bumptech.glide.Glide;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.AppUpdatelyEntity;
import com.quatadex.app.entity.EditInvoiceDelEnt;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceUpdateActivity extends XFBaseActivity {


    @BindView(R.id.img_goods_logo)
    ImageView imgGoodsLogo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.fp_money_tv)
    TextView fpMoneyTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.personal_btn)
    RadioButton personalBtn;
    @BindView(R.id.enterprise_btn)
    RadioButton enterpriseBtn;
    @BindView(R.id.radiogrorup)
    RadioGroup radiogrorup;
    @BindView(R.id.inv_title)
    EditText invTitle;
    @BindView(R.id.inv_code)
    EditText invCode;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.bank_code)
    EditText bankCode;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.company_tel)
    EditText companyTel;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.true_bnt)
    Button trueBnt;
    private Intent intent;
    /**
     * Invoice id from the launch intent; 0 means none was passed.
     */
    private int id;
    private String inv_code;
    private String bank_name;
    private String bank_code;
    private String company_tel;
    /**
     * Package-private so SubmitClickListener can check it; set when the invoice loads or an
     * address event arrives, and "" makes submit validation fail.
     */
    String mAddressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_update);
        ButterKnife.bind(this);
        // Callers may pass a ready-made title bundle; otherwise a default title with a return
        // label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null)
            bundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_invoice_update))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // Without an id nothing is loaded and no click listeners are set, so the form stays inert.
        if (id == 0) {
            return;
        }
        initView();
        getEditInvoice();
    }

    private void initView() {
        addressTv.setOnClickListener(new AddressClickListener(this));
        trueBnt.setOnClickListener(new SubmitClickListener(this));
    }

    private void getEditInvoice() {
        // Each callback below hides the loading indicator, whether the request fails or succeeds.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .editInvoice(id + "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<EditInvoiceDelEnt>>() {

                    @Override
                    protected void onError(String error) {
                        LogUtils.e("==== onError ====" + error);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(error);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<EditInvoiceDelEnt> baseModel) {
                        hideLoading();
                        // Only code 1 with a data payload fills the form; any other reply shows
                        // the server's message.
                        if (baseModel.getCode() == 1 && baseModel.getData() != null) {
                            setDataShow(baseModel.getData());
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(baseModel.getMsg());
                        }
                    }
                });
    }


    private void setDataShow(EditInvoiceDelEnt ent) {
        Glide.with(this).load(ent.goods_logo).into(imgGoodsLogo);
        orderNo.setText("订单编号:   " + ent.order_no);
        priceTv.setText("￥" + ent.price);
        // Registered before the initial setChecked call so that call fires it and sets type and
        // row visibility; in the other order, type would stay -1 and submit would be refused.
        radiogrorup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checkedButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            // Matching is by label text, not by button id: a label containing 个人 selects type 1
            // and hides the four enterprise rows, and any other selection sets type 2 and shows
            // them.
            if (checkedButton.getText().toString().contains("个人")) {
                type = 1;
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.GONE);
                layout4.setVisibility(View.GONE);
            } else {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.VISIBLE);
                type = 2;
            }
        });
        // Any type other than 2, including 0 or 1, checks the personal button.
        if (ent.type == 2) {
            enterpriseBtn.setChecked(true);
        } else {
            personalBtn.setChecked(true);
        }
        mAddressId = ent.addressid + "";
        invTitle.setText(ent.inv_title);
        invCode.setText(ent.inv_code);
        bankName.setText(ent.bank_name);
        bankCode.setText(ent.bank_code);
        companyTel.setText(ent.company_tel);
    }

    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {
        // An empty id or address becomes ""; an empty id therefore makes submission fail its
        // address check.
        if (!VerifyUtils.isEmpty(event)) {
            mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
            addressTv.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());
        }
    }

    /**
     * -1 means no choice yet, 1 personal, 2 enterprise; set only by the radio-group listener and
     * sent as a string.
     */
    int type = -1;


    /**
     * Callers must validate first; SubmitClickListener does so before calling.
     */
    final void sumbData() {
        showLoading();
        // Enterprise fields are read only for type 2; otherwise blanks are sent even if the hidden
        // fields still hold loaded values.
        if (type == 2) {
            inv_code = invCode.getText().toString();
            bank_name = bankName.getText().toString();
            bank_code = bankCode.getText().toString();
            company_tel = companyTel.getText().toString();
        } else {
            inv_code = "";
            bank_name = "";
            bank_code = "";
            company_tel = "";
        }
        RxHttpUtils.createApi(ApiService.class)
                .submitdit(id, invTitle.getText().toString(), inv_code, mAddressId, bank_name, bank_code, company_tel, type + "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AppUpdatelyEntity>>() {

                    @Override
                    protected void onError(String error) {
                        LogUtils.e("==== onError ====" + error);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(error);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AppUpdatelyEntity> baseModel) {
                        hideLoading();
                        // The server message is shown for success and failure alike; only code 1
                        // continues.
                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMsg());
                        if (baseModel.getCode() != 1) {
                            return;
                        }
                        // Notifies subscribers with id "200", then returns result code 200 to the
                        // caller before closing.
                        RefreshEvent refreshEvent = new RefreshEvent();
                        refreshEvent.setId("200");
                        EventBus.getDefault().post(refreshEvent);
                        setResult(200);
                        finish();
                    }
                });
    }
}
