/*
 * Shows the merchant categories in a four-column grid. getCates fetches them through ApiService
 * and, on success, replaces catesList and refreshes the adapter. On failure it shows the error
 * state, and on an empty answer the empty state. The same call runs on first load and on
 * pull-to-refresh, and both outcomes finish the refresh and dismiss the progress dialog. Tapping a
 * category opens BsCateListActivity with its id, title and a fixed Tag as plain extras.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.databinding.ActivityBusMoreClassBinding;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

//全部商家分类 (入口里的"更多"): merchant/cates, 点分类进入该分类的商家列表
public class BusMoreClassActivity extends BBActivity<ActivityBusMoreClassBinding> {

    /**
     * Backing list shared with the adapter. It is changed in place, so the adapter keeps seeing
     * the same reference.
     */
    private List<BaCateEnt.DataBean.CatesBean> catesList = new ArrayList<>();
    private CommonAdapter<BaCateEnt.DataBean.CatesBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_more_class;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // Each cell reuses the home-entrance item layout: the name and logo of one category.
        adapter = new CommonAdapter<BaCateEnt.DataBean.CatesBean>(this, R.layout.item_home_entrance, catesList) {
            @Override
            protected void convert(ViewHolder holder, BaCateEnt.DataBean.CatesBean bean, int position) {
                holder.setText(R.id.entrance_name, bean.cate_title);
                PicasooUtil.setImageResource(bean.logo, R.mipmap.icon_default_image, (ImageView) holder.getView(R.id.entrance_image), 0);
                // The listener is set again on each bind, so it captures the bean now bound at
                // this position.
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.id);
                    bundle.putString("Tag", "全部分类");
                    bundle.putString("title", bean.cate_title);
                    openActivity(BsCateListActivity.class, bundle);
                });
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> getCates());
        // Only pull-to-refresh is used: getCates sends no paging parameters, so load-more is
        // turned off.
        mBinding.refreshlayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        getCates();
    }

    private void getCates() {
        showProgressDialog();
        // switchSchedulers switches threads, so both callbacks can touch the views.
        RxHttpUtils.createApi(ApiService.class).cates()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BaCateEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.emptylayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<BaCateEnt.DataBean> model) {
                        dismissProgressDialog();
                        mBinding.refreshlayout.finishRefresh();
                        // Any of these counts as no data: a missing model, a code other than 1, or
                        // null data or cates. catesList is left as it was.
                        if (VerifyUtils.isEmpty(model) || model.getCode() != 1 || model.getData() == null || model.getData().cates == null) {
                            mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无分类");
                            return;
                        }
                        // Clearing before addAll makes a refresh replace the list rather than
                        // append to it.
                        catesList.clear();
                        catesList.addAll(model.getData().cates);
                        adapter.notifyDataSetChanged();
                        // showContent undoes an error or empty state left by an earlier call.
                        mBinding.emptylayout.showContent();
                    }
                });
    }
}
