/*
 * Lets the user add a withdrawal bank card or change an existing one. When the launching bundle
 * has "types" equal to "edit" and a card under "dataList", the card fills the form. That card
 * field also decides which request save sends: an add request when it is null, or an edit request
 * that carries the card's bank id. Save first checks the fields, and the screen closes only when
 * the server answers with code 1.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.AddBankCardEntity;
import com.quatadex.app.entity.BankCardListEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

//添加 ("add", rushbuy/useraddbrank) 或修改 ("edit", rushbuy/useryhkcz) 提现银行卡
public class BindBankCardActivity extends XFBaseActivity {

    /**
     * Null means add mode. It is set only in edit mode, and save then sends its bankid so the
     * server changes that card.
     */
    private BankCardListEntity.ListBean card;
    private EditText etRealName;
    private EditText etCardNumber;
    private EditText etBankName;
    private EditText etBranchName;
    private CheckBox cbDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle, a default title bundle is built. It has no "types" key, so the screen
        // runs in add mode, and later bundle lookups never meet a null bundle.
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_bind_bank_card))
                    .setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        etRealName = findViewById(R.id.et_real_name);
        etCardNumber = findViewById(R.id.et_card_number);
        etBankName = findViewById(R.id.et_bank_name);
        etBranchName = findViewById(R.id.et_branch_name);
        cbDefault = findViewById(R.id.cb_default);
        if ("edit".equals(bundle.getString("types"))) {
            // If "types" is "edit" but "dataList" holds no card, card stays null and save adds a
            // new card instead.
            card = (BankCardListEntity.ListBean) bundle.getSerializable("dataList");
        }
        if (card != null) {
            etRealName.setText(card.getReal_name());
            etCardNumber.setText(card.getYhk_number());
            etBankName.setText(card.getYhk_name());
            etBranchName.setText(card.getYhk_zhname());
            // The server marks the default card with ismr 1. The checkbox mirrors it, and save
            // sends 1 or 0 back.
            cbDefault.setChecked(card.getIsmr() == 1);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (check()) {
                save();
            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first failure, focusing that field and
     * showing a toast. The branch name is optional. The card number check is length only: after
     * trimming, an 11-character entry fails and a 12-character entry passes.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etRealName.getText().toString().trim())) {
            etRealName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("持卡人姓名不能为空");
            return false;
        }
        if (etCardNumber.getText().toString().trim().length() < 12) {
            etCardNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的银行卡号");
            return false;
        }
        if (VerifyUtils.isEmpty(etBankName.getText().toString().trim())) {
            etBankName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("开户银行不能为空");
            return false;
        }
        return true;
    }

    private void save() {
        // The user id sent with both requests comes from SPUtils.getOpenid.
        String uid = SPUtils.getOpenid(mActivity);
        String realName = etRealName.getText().toString().trim();
        String number = etCardNumber.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String branchName = etBranchName.getText().toString().trim();
        int ismr = cbDefault.isChecked() ? 1 : 0;
        // The loading dialog is hidden on every path: directly in onError, and through done in
        // onSuccess.
        showLoading();
        if (card == null) {
            RxHttpUtils.createApi(ApiService.class)
                    .addBankCard(uid, realName, number, bankName, branchName, ismr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<AddBankCardEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed request only logs and hides the loader. It shows no toast
                            // and the screen stays open, so the user can press save again.
                            LogUtils.e("==== onError ====" + errorMsg);
                            hideLoading();
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<AddBankCardEntity> model) {
                            done(model.getCode(), model.getMsg());
                        }
                    });
        } else {
            // An edit uses the same endpoint as delete, with the action "edit" and the card's
            // bankid naming the card to change.
            RxHttpUtils.createApi(ApiService.class)
                    .modifyAndDeleteBankCard(uid, "edit", card.getBankid(), realName, number, bankName, branchName, ismr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hideLoading();
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            done(model.getCode(), model.getMsg());
                        }
                    });
        }
    }

    //成功后关闭, 银行卡列表在 onResume 中刷新
    private void done(int code, String msg) {
        hideLoading();
        // A non-empty server message wins. Otherwise a fixed text is chosen by code: code 1 with
        // an empty message shows the success text, and code 0 with an empty message shows the
        // failure text.
        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(msg) ? (code == 1 ? "保存成功" : "保存失败") : msg);
        if (code == 1) {
            finish();
        }
    }
}
