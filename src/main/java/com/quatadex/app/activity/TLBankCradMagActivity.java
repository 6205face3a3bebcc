/*
 * Shows the user's bound bank cards in a pull-to-refresh list, with an add-card footer and
 * per-item unbinding. onCreate sets the title from the incoming "bundle" extra, or a default one,
 * and reads the types and Tag extras; initView then wires the adapter to dataList and loads the
 * list. getBankCardList replaces dataList with the server response, and deleteBankCard calls an
 * unbind endpoint chosen by card type and removes the row on success. When types is "select",
 * tapping a card posts a BankCardEvent and closes the screen, and a result code of 200 from
 * another screen triggers a reload.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.BankTlCardListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BusinessCashActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.BankCardEvent;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TLBankCradMagActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BankTlCardListAdapter cardAdapter;
    private int totalPages = 0;
    /**
     * Read from the "types" extra; only the value "select" makes item taps return a card to the
     * caller.
     */
    private String types;
    private int pageNo = 1;

    /**
     * Backs the adapter directly, so it must be changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    List<TlbindbankListEnt.DataBean.ListBean> dataList;

    /**
     * Compared with BusinessCashActivity.Tag to restrict selection to type 2 cards; it stays null
     * when no bundle was passed.
     */
    public String Tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tlbank_crad_mag);
        ButterKnife.bind(this);

        // The same bundle supplies the title, the types value and Tag; when it is absent, a
        // default card-management title is built instead.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_bank_card_manage))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        if (!VerifyUtils.isEmpty(bundle)) {
            types = bundle.getString("types");
        }
        try {
            Tag = bundle.getString("Tag");
        } catch (Exception e) {
            // bundle may be missing; Tag stays null
        }

        initView();
    }

    private void initView() {

        dataList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        cardAdapter = new BankTlCardListAdapter(R.layout.item_tllist_bank_card_layout, dataList);

        // Inflated with a null parent and added as an adapter footer, so the add-card entry
        // follows the card rows rather than being one of them.
        View addFooterView = LayoutInflater.from(mActivity).inflate(R.layout.item_add_bank_card_layout, null);
        addFooterView.findViewById(R.id.add_bank_card_layout).setOnClickListener(new AddBankCardClickListener(this));
        cardAdapter.addFooterView(addFooterView);

        recyclerView.setAdapter(cardAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets pageNo and reloads the full list; getBankCardList stops the
                // refresh indicator in its error path and whenever a non-empty response arrives.
                pageNo = 1;
                getBankCardList();
            }
        });
        //支持自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //获取数据
        getBankCardList();

        refreshLayout.setEnableLoadMore(false);
        //删除
        cardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_delete:
                    // The dialog's confirm action captures position at tap time and passes that
                    // card's bankid, turned into a string, to deleteBankCard.
                    msgDialogBuilder("\u662f\u5426\u89e3\u9664\u6b64\u5361\u7ed1\u5b9a?", (dialogInterface, i) -> deleteBankCard(dataList.get(position).bankid + "", position))
                            .create()
                            .show();
                    break;
            }
        });
        cardAdapter.setOnItemClickListener((adapter, view11, position) -> {
            // Each field falls back to an empty string when VerifyUtils.isEmpty reports it empty,
            // so in that case the event receives "" instead of the raw value.
            String bankId = VerifyUtils.isEmpty(dataList.get(position).bankid) ? "" : dataList.get(position).bankid + "";
            String yhkName = VerifyUtils.isEmpty(dataList.get(position).yhk_name) ? "" : dataList.get(position).yhk_name;
            String yhkNumber = VerifyUtils.isEmpty(dataList.get(position).yhk_number) ? "" : dataList.get(position).yhk_number;
            String yhkZhname = VerifyUtils.isEmpty(dataList.get(position).yhk_zhname) ? "" : dataList.get(position).yhk_zhname;
            String realName = VerifyUtils.isEmpty(dataList.get(position).real_name) ? "" : dataList.get(position).real_name;
            // Taps do nothing unless the screen was opened with types "select".
            if ("select".equals(types)) {
                // When opened from the business cash screen, only type 2 cards may be chosen; any
                // other type shows a toast and keeps the screen open.
                if (Tag != null && Tag.equals(BusinessCashActivity.Tag)) {
                    if (dataList.get(position).type == 2){
                        EventBus.getDefault().post(new BankCardEvent(bankId, yhkName, yhkNumber, yhkZhname, realName));
                        TLBankCradMagActivity.this.finish();
                    }else {
                        ToastUtil.showToast(TLBankCradMagActivity.this,"\u8bf7\u9009\u62e9\u5546\u5bb6\u7c7b\u578b\u7684\u5361");
                    }
                } else {
                    // Any other caller accepts every card type.
                    EventBus.getDefault().post(new BankCardEvent(bankId, yhkName, yhkNumber, yhkZhname, realName));
                    TLBankCradMagActivity.this.finish();
                }
            }
        });
    }

    /**
     * Chooses the endpoint and parameters by the card's type: type 1 sends agreeid to pay/unbind;
     * type 2 sends the stored openid as uid plus bankid to Rushbuy/business_card; any other type
     * posts an empty map to pay/unbind.
     */
    private void deleteBankCard(String bankid, int position) {

        String url = "pay/unbind";
        HashMap<String, String> map = new HashMap<>();
        if (dataList.get(position).type == 1){
            map.put("agreeid", bankid);
            url = "pay/unbind";
        }else if (dataList.get(position).type == 2){
            map.put("uid", SPUtils.getOpenid(mActivity));
            map.put("bankid",bankid);
            url = "Rushbuy/business_card";
        }

        showLoading();
        postData(url, map)
                .execute(new JsonCallback<Result<TlbindbankListEnt>>() {
                    @Override
                    public void onSuccess(Result<TlbindbankListEnt> infoResult, Call call, Response response) {

                        hideLoading();
                        // Removes the row at the index captured when the dialog was shown, then
                        // shows the server's message.
                        dataList.remove(position);
                        cardAdapter.notifyDataSetChanged();
                        showMsgDialog(infoResult.msg);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the list is left unchanged and the exception message is shown
                        // as a toast.
                        super.onError(call, response, e);
                        hideLoading();
                        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
                    }
                });


    }


    /**
     * 获取列表数据
     */
    private void getBankCardList() {

        showLoading();

        // Requests the cards bound to the stored openid and handles the reply in the observer
        // below. Loading is hidden in the error callback and whenever a non-empty response
        // arrives.
        RxHttpUtils.createApi(ApiService.class)
                .bindbankList(SPUtils.getOpenid(mActivity))
                .compose(Transformer.<XFBaseModel<TlbindbankListEnt.DataBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TlbindbankListEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);

                        hideLoading();

                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TlbindbankListEnt.DataBean> baseModelEnt) {

                        LogUtils.i("====" + baseModelEnt);
                        if (!VerifyUtils.isEmpty(baseModelEnt)) {
                            hideLoading();

                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }

                            // A code of 1 with data counts as success; any other code shows the
                            // server's message and leaves the list as it was.
                            if (1 == baseModelEnt.getCode() && !VerifyUtils.isEmpty(baseModelEnt.getData())) {

                                // Only a non-empty list replaces the current rows; an empty or
                                // null list keeps the old rows and shows a toast instead.
                                if (baseModelEnt.getData().list != null && baseModelEnt.getData().list.size() > 0) {
                                    dataList.clear();
                                    dataList.addAll(baseModelEnt.getData().list);
                                    cardAdapter.notifyDataSetChanged();
                                } else {
                                    cardAdapter.notifyDataSetChanged();
                                    ToastUtils.getInstanc(mActivity).showToast("\u6682\u65e0\u6570\u636e!");
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModelEnt.getMsg());
                            }
                        } else {
                            // Reached when VerifyUtils.isEmpty reports the whole response empty.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 200 from any started screen reloads the list; other codes, including
        // RESULT_OK, which is -1, leave it as it is.
        if (resultCode == 200) {
            getBankCardList();
        }


    }
}
