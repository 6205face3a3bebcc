/*
 * Hosts the app's five main pages in a NoTouchViewPager switched by a radio group, and opens a
 * chosen page when the intent bundle has "types" set to "Details" with an index in "subscript". On
 * creation it also checks for a newer app version and starts an update when the server's version
 * is higher. It shows a buying-tips dialog for users with a stored openid, and shows the latest
 * notice when its status is 1. A back press shows a hint, and a second press within two seconds
 * exits the app.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.busvs.common.updateapp.UpdateManager;
import com.quatadex.app.entity.NewsEntity;
import com.quatadex.app.entity.VersionUpdatesEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.fragment.HomeFragment;
import com.quatadex.app.fragment.MineFragment;
import com.quatadex.app.fragment.SetupShopFragment;
import com.quatadex.app.fragment.SortFragment;
import com.quatadex.app.fragment.ShoppingCartFragment;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.AppUtils;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.NoTouchViewPager;
import com.quatadex.app.widgets.ProgressDialog;
import com.quatadex.app.widgets.XAlertDialog;
import com.ycbjie.ycupdatelib.UpdateUtils;

import java.util.ArrayList;

/**
 * 功能:首页主界面
 */

public class MainActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_sort)
    RadioButton rbSort;
    @BindView(R.id.rb_open_shop)
    RadioButton rbOpenShop;
    public static RadioButton rbShoppingCart;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    public static NoTouchViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * True for 2000 ms after a first back press; a second press within that window exits.
     */
    private boolean mIsExit;
    private ProgressDialog progressDialog;
    /**
     * Read from the bundle: an mType of "Details" makes initView open page mPlace.
     */
    private String mType = "";
    private int mPlace = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up before ButterKnife.bind because they are static; the bound buttons are used in
        // initView, which must run after bind.
        rbShoppingCart = (RadioButton) findViewById(R.id.rb_shopping_cart);
        viewPager = (NoTouchViewPager) findViewById(R.id.view_pager);
        ButterKnife.bind(this);
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (!VerifyUtils.isEmpty(bundleExtra)) {
            mType = bundleExtra.getString("types");
            // Bundle.getInt gives 0 when "subscript" is absent, and getString gives null for a
            // missing "types".
            mPlace = bundleExtra.getInt("subscript");
        }
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        initView();
        // Three requests start together: the update check shows the loading dialog, the buying
        // tips run only when an openid is stored, and the notice is always requested. Their
        // replies can arrive in any order, and each may open a dialog.
        getAppVersionUpdates();
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
            getBuyingTips();
        }
        getNews();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    private void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // Created here so the update check, started right after initView, has a dialog;
        // showLoading recreates it if it is missing.
        progressDialog = new ProgressDialog(mActivity);
        fragmentList = new ArrayList<>();
        // The add order fixes the page indices used by onCheckedChanged, selectPlace and setCar.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new ShoppingCartFragment());
        fragmentList.add(new MineFragment());
        fragmentList.add(new SortFragment());
        fragmentList.add(new SetupShopFragment());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        rgGroup.setOnCheckedChangeListener(this);
        // Any other type, or no bundle, leaves the pager on page 0, with no button checked by this
        // code.
        if (!VerifyUtils.isEmpty(mType) && "Details".equals(mType)) {
            selectPlace(mPlace);
        }
    }

    /**
     * Page indices must match the fragmentList order: 0 home, 1 cart, 2 mine, 3 sort, 4 shop. An index of 3 or
     * more moves the pager without checking any button.
     */
    public void selectPlace(int mPlace) {
        // An index that VerifyUtils treats as empty goes to home; index 0 reaches the same result
        // through case 0 below.
        if (VerifyUtils.isEmpty(mPlace)) {
            viewPager.setCurrentItem(0);
            rbHome.setChecked(true);
        } else {
            viewPager.setCurrentItem(mPlace);
            // Checking a button also fires onCheckedChanged, which sets the same page again.
            switch (mPlace) {
                case 0:
                    rbHome.setChecked(true);
                    break;
                case 1:
                    rbShoppingCart.setChecked(true);
                    break;
                case 2:
                    rbMine.setChecked(true);
                    break;
            }
        }
    }


    /**
     * Static, so it works without an instance, but a MainActivity must have run onCreate first so
     * that both static views are set.
     */
    public static void setCar() {
        viewPager.setCurrentItem(1);
        rbShoppingCart.setChecked(true);
    }

    /*
     * 再按一次退出
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at 0 s shows the hint, and back again at 1.5 s exits the app; after 2 s
        // the flag has been reset, so the next press shows the hint again. Returning true consumes
        // the key, so the default back handling does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                AppManager.getInstance().appExit(mActivity);
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_exit_app_hint));
                mIsExit = true;
                // Created on the UI thread, so the reset runs on that thread, where mIsExit is
                // also read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000L);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to the fragmentList indices; an unlisted id changes nothing.
        switch (checkedId) {
            case R.id.rb_home:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_shopping_cart:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_mine:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rb_sort:
                viewPager.setCurrentItem(3);
                break;
            case R.id.rb_open_shop:
                viewPager.setCurrentItem(4);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Recreates the dialog when it is missing, then shows it; hideLoading skips the dismiss
        // when there is no dialog.
        if (VerifyUtils.isEmpty(progressDialog)) {
            progressDialog = new ProgressDialog(mActivity);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (!VerifyUtils.isEmpty(progressDialog)) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取app版本更新接口信息
     */
    private void getAppVersionUpdates() {
        // The dialog covers only this request; both callbacks hide it.
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getVersionUpdates()
                .compose(Transformer.<XFBaseModel<VersionUpdatesEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<VersionUpdatesEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hideLoading();
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<VersionUpdatesEntity> rspDataVersionUpdatesEntityVersionUpdatesEntityModel) {
                        LogUtils.i("====" + rspDataVersionUpdatesEntityVersionUpdatesEntityModel);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel)) {
                            // This API reports success as code 1; any other code, or a reply with
                            // no data, logs and toasts msg and offers no update.
                            if (1 == rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getCode()) {
                                if (!VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getData())) {
                                    String versionNo = VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getData().getVersion_no()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getData().getVersion_no();
                                    // Versions are compared component by component, numerically:
                                    // "1.10" compares higher than "1.9". A server version of ""
                                    // yields a value of 0 or less, so no update happens.
                                    int i = compareVersion(versionNo, AppUtils.getVersionName(mActivity));
                                    // Any positive result means the server version is newer; the
                                    // string fallback in compareVersion can return values above 1,
                                    // so this is a range check, not an equality test.
                                    if (1 <= i) {
                                        appUpdate(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getData());
                                    } else {
                                        LogUtils.e("当前应用已经是最新版本");
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());

                            }
                        } else {
                            LogUtils.e(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg()) ? "" : rspDataVersionUpdatesEntityVersionUpdatesEntityModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Splits both versions on dots and pads the shorter one with "0" parts, so "1.2" equals
     * "1.2.0". Parts compare as numbers; a part that is not a number, or is too big for a long,
     * falls back to String.compareTo. For "1.2a" against "1.10", "2a" is compared with "10", and
     * '2' sorting after '1' gives a positive result. The first unequal part decides.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            String p = k < x.length ? x[k].trim() : "0";
            String q = k < y.length ? y[k].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 应用更新
     */
    private void appUpdate(VersionUpdatesEntity mData) {
        UpdateUtils.clearDownload(getResources().getString(R.string.app_name));
        String packagePath = VerifyUtils.isEmpty(mData.getPackage_path()) ? "" : mData.getPackage_path();
        String desc = VerifyUtils.isEmpty(mData.getDesc()) ? "" : mData.getDesc();
        AppUtils.getPackageName(mActivity);
        UpdateManager updateManager = new UpdateManager(this);
        // finish is passed as the callback, so when UpdateManager invokes it this activity closes.
        updateManager.checkUpdateInfo(desc, mData.getVersion_no(), packagePath, () -> finish());
    }

    /**
     * 获取最新购买提示信息
     */
    public void getBuyingTips() {
        // Runs without the loading dialog; failures are only logged.
        RxHttpUtils
                .createApi(ApiService.class)
                .getBuyingTips(SPUtils.getOpenid(mActivity))
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> rspDataBaseModelBaseModel) {
                        LogUtils.i("====" + rspDataBaseModelBaseModel);
                        if (!VerifyUtils.isEmpty(rspDataBaseModelBaseModel)) {
                            if (1 == rspDataBaseModelBaseModel.getCode()) {
                                // Shows the server msg in a 180 dp dialog with tag 1, so closing
                                // it stores no news status.
                                showHintDialog("温馨提示", rspDataBaseModelBaseModel.getMsg(), "确认", 180, 1);
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(rspDataBaseModelBaseModel.getMsg()) ? "获取抢购流水信息失败" : rspDataBaseModelBaseModel.getMsg());
                            }
                        } else {
                            LogUtils.i(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /*
     * 获取最新公告
     * */
    public void getNews() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getNews()
                .compose(Transformer.<XFBaseModel<NewsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<NewsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<NewsEntity> rspDataNewsEntityXFBaseModel) {
                        LogUtils.i("====" + rspDataNewsEntityXFBaseModel);
                        if (!VerifyUtils.isEmpty(rspDataNewsEntityXFBaseModel)) {
                            // The notice dialog needs code 1, data present and a data status of 1;
                            // code 1 with any other status does nothing, not even a log.
                            if (1 == rspDataNewsEntityXFBaseModel.getCode() && !VerifyUtils.isEmpty(rspDataNewsEntityXFBaseModel.getData())) {
                                if (1 == rspDataNewsEntityXFBaseModel.getData().getStatus()) {
                                    // Tag 0 marks this as the notice, so its button stores
                                    // "browse" as the news status.
                                    showHintDialog(rspDataNewsEntityXFBaseModel.getData().getTitle(), rspDataNewsEntityXFBaseModel.getData().getContent(), "知道了", 320, 0);
                                }
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(rspDataNewsEntityXFBaseModel.getMsg()) ? "获取公告失败" : rspDataNewsEntityXFBaseModel.getMsg());
                            }
                        } else {
                            LogUtils.i(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    /**
     * 显示最新公告和购买提示
     */
    private void showHintDialog(String title, String content, String mSubscript, int height, int mTage) {
        XAlertDialog xfAlertDialog = XAlertDialog.getInstance(mActivity);
        xfAlertDialog.setOnCancelButton(mSubscript, new XAlertDialog.onButtonListener() {
            @Override
            public void OnClick() {
                // Only tag 0, the notice, saves the news status; both tags then dismiss the
                // dialog.
                if (mTage == 0) {
                    SPUtils.setNewsStatus(mActivity, "browse");
                }
                xfAlertDialog.dismiss();
            }
        });
        // height is in dp: 320 for the notice and 180 for the tips.
        xfAlertDialog.setDialogHeight(DisplayUtil.dip2px(height));
        xfAlertDialog.showDialog(title, content, false);
    }

    /**
     * Serves the fragments from the list by position; FragmentPagerAdapter keeps created pages in
     * the FragmentManager, so getItem is called only for pages not yet created.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Gives the same value as size(); an empty list gives 0 pages.
            return fragments.isEmpty() ? 0 : fragments.size();
        }
    }

}
