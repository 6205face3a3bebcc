/*
 * Collects and submits an invoice request for the one order passed in the "data" extra. onCreate
 * shows the order, wires a personal/company radio group that sets type and shows or hides four
 * company-only layouts, and lets the address row open address management. The chosen address
 * arrives through the OrderAddAddressEvent subscriber into mAddressId. The confirm button runs
 * check() and then apply(). On code 1, apply() posts a RefreshEvent, sets result 200 and closes
 * the screen.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.ApplyEntity;
import com.quatadex.app.entity.InvoiceManagementEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//为一笔订单申请发票 (center/applyInvoice): 个人只填抬头, 企业另填税号、开户行、账号、电话; 邮寄地址从地址管理选
public class InvoiceApplicationActivity extends XFBaseActivity {

    /**
     * Order being invoiced; supplies the id, price and display fields, and is non-null once
     * onCreate passes its check.
     */
    private InvoiceManagementEntity.RecordBean record;
    /**
     * 1 means personal and 2 means company; it is sent as the invoice type string and decides
     * which fields are validated and sent.
     */
    private int type = 1;
    /**
     * Stays empty until an address event arrives; check() refuses to submit while it is empty.
     */
    private String mAddressId = "";
    private EditText invTitle;
    private EditText invCode;
    private EditText bankName;
    private EditText bankCode;
    private EditText companyTel;
    private TextView addressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_update);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A caller-supplied "bundle" extra replaces the default title built here.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_invoice_details))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        record = (InvoiceManagementEntity.RecordBean) getIntent().getSerializableExtra("data");
        // Without an order there is nothing to invoice, so the screen closes before any view is
        // wired.
        if (record == null) {
            finish();
            return;
        }
        invTitle = findViewById(R.id.inv_title);
        invCode = findViewById(R.id.inv_code);
        bankName = findViewById(R.id.bank_name);
        bankCode = findViewById(R.id.bank_code);
        companyTel = findViewById(R.id.company_tel);
        addressTv = findViewById(R.id.address_tv);
        PicasooUtil.setImageResource(record.getGoods_logo(), R.mipmap.icon_default_image, (ImageView) findViewById(R.id.img_goods_logo), 0);
        ((TextView) findViewById(R.id.order_no)).setText("订单编号:   " + record.getOrder_no());
        ((TextView) findViewById(R.id.price_tv)).setText("￥" + record.getPrice());
        ((TextView) findViewById(R.id.fp_money_tv)).setText("发票金额：￥" + record.getPrice());
        ((RadioButton) findViewById(R.id.personal_btn)).setText("个人");
        ((RadioButton) findViewById(R.id.enterprise_btn)).setText("企业");
        RadioGroup radioGroup = findViewById(R.id.radiogrorup);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the company button counts as personal.
            type = checkedId == R.id.enterprise_btn ? 2 : 1;
            int visibility = type == 2 ? View.VISIBLE : View.GONE;
            findViewById(R.id.layout1).setVisibility(visibility);
            findViewById(R.id.layout2).setVisibility(visibility);
            findViewById(R.id.layout3).setVisibility(visibility);
            findViewById(R.id.layout4).setVisibility(visibility);
        });
        // Selects personal as the default. When this changes the checked button, the listener sets
        // type to 1 and hides the company layouts.
        radioGroup.check(R.id.personal_btn);
        addressTv.setHint("请选择收票地址");
        addressTv.setOnClickListener(v -> {
            Bundle address = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_address_manage))
                    .setPreviousName(getString(R.string.tv_return)).build();
            // The address screen is opened with source "order"; this activity takes the selected
            // address only through onListDataChange, not through an activity result.
            address.putString("source", "order");
            intoActivity(AddressManageActivity.class, address);
        });
        findViewById(R.id.true_bnt).setOnClickListener(v -> {
            if (check()) {
                apply();
            }
        });
    }

    //地址管理页选中的地址
    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {
        // Null or empty ids and addresses are stored as empty strings, so a blank id keeps check()
        // failing on the address.
        mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
        addressTv.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());
    }

    /**
     * Checks in order: the title always, the tax number only for company, then the address. The
     * first failure shows its toast and returns false. Bank name, account and phone are never
     * required.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(invTitle.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("请填写发票抬头");
            return false;
        }
        if (type == 2 && VerifyUtils.isEmpty(invCode.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("请填写纳税人识别号");
            return false;
        }
        if (VerifyUtils.isEmpty(mAddressId)) {
            ToastUtils.getInstanc(mActivity).showToast("请选择收票地址");
            return false;
        }
        return true;
    }

    /**
     * Sends the openid, the order id as text, the address id and the order's price. For personal
     * requests, the four company fields go as empty strings rather than whatever the hidden inputs
     * still hold.
     */
    private void apply() {
        boolean company = type == 2;
        // Every path through the observer below calls hideLoading, so the loader never stays up.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .applyInvoice(SPUtils.getOpenid(mActivity), record.getId() + "", mAddressId, record.getPrice(),
                        company ? bankName.getText().toString().trim() : "",
                        company ? bankCode.getText().toString().trim() : "",
                        company ? companyTel.getText().toString().trim() : "",
                        type + "", invTitle.getText().toString().trim(),
                        company ? invCode.getText().toString().trim() : "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ApplyEntity>>() {
                    @Override
                    protected void onError(String error) {
                        LogUtils.e("==== onError ====" + error);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(error);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ApplyEntity> baseModel) {
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMsg());
                        // The server message is toasted either way; only code 1 counts as success
                        // and leads to the refresh and close.
                        if (baseModel.getCode() == 1) {
                            RefreshEvent refreshEvent = new RefreshEvent();
                            // Id "200" is set on the event posted to the default EventBus.
                            refreshEvent.setId("200");
                            EventBus.getDefault().post(refreshEvent);
                            // Result 200 is the value InvoiceApplyActivity.onActivityResult checks
                            // before reloading its list.
                            setResult(200);
                            finish();
                        }
                    }
                });
    }
}
