/*
 * Base activity for a paged list with pull to refresh and load more, whose rows are of type T and
 * are parsed from JSON responses. The constructor reads T from the subclass declaration so Gson
 * can build an ArrayList<T>. initView wires the refresh callbacks and an adapter that hands row
 * binding to fillValue, then requests the first page. getData posts the subclass's Querys() and,
 * on code 1, either replaces or appends to mList before notifying the adapter. The page counter
 * and mList are shared state between the refresh callbacks and getData.
 */
package com.quatadex.app.busvs.common.base.baseFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.databinding.ActivityBaselistBinding;
import com.quatadex.app.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T must be given a concrete type by the direct subclass, for example extends
 * BaseListActivity<Bus>, or the constructor throws.
 */
public abstract class BaseListActivity<T> extends BBActivity<ActivityBaselistBinding> {

    /**
     * The adapter is built over this same list object, so updates are made in place with clear and
     * addAll, followed by a notify.
     */
    protected List<T> mList = new ArrayList<>();
    protected CommonAdapter<T> mAdapter;
    /**
     * page is reset to 1 on refresh and retry, incremented before a load-more request, and
     * decremented again when that page comes back empty.
     */
    protected int page = 1;
    protected int pageSize = 10;
    private Type type;

    public BaseListActivity() {
        // getClass() returns the runtime subclass, so the type argument read here is the one that
        // subclass declared.
        type =  getSuperclassTypeParameter(getClass());
    }

    //获取泛型
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass, or a subclass of a concrete subclass such as B extends A where A extends
        // BaseListActivity<Bus>, has a plain Class as its superclass and fails here.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only the first and only type argument is taken, then canonicalized for use with Gson's
        // type helpers.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baselist;
    }


    @Override
    protected void initView() {
        super.initView();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(BaseListActivity.this));
        mBinding.twrefreslayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                getData(Constants.RequestMode.FRIST);
                // Load more is re-enabled because an earlier empty page may have turned it off.
                mBinding.twrefreslayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request is made; the success handler rolls it
                // back if the page is empty.
                page++;
                getData(Constants.RequestMode.LOAD_MORE);
            }
        });
        mAdapter = new CommonAdapter<T>(BaseListActivity.this, getItemLayout(), mList) {
            @Override
            public void convert(ViewHolder holder, T t, int position) {
                fillValue(holder, t, position);
            }

        };
        mBinding.recyclerview.setAdapter(mAdapter);
        BaseListActivity.this.setTitle();


        initLoadingView(mBinding.recyclerview);

        // The first load shows the loading view before the request goes out.
        showLoading();
        getData(Constants.RequestMode.FRIST);


    }

    /**
     * 处理数据
     *
     * @param holder 填充控件
     * @param t      数据
     * @param i      位置
     */
    public abstract void fillValue(ViewHolder holder, T t, int i);

    /**
     * @return 扩展布局
     */
    public abstract int getItemLayout();


    /**
     * 获取数据
     *
     * @param flag 加载模式
     */
    protected void getData(final Constants.RequestMode flag) {
        postData(Querys())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // Both indicators are stopped whatever started the request, so a finished
                        // refresh or load more never stays spinning.
                        closeView();
                        mBinding.twrefreslayout.finishRefreshing();
                        mBinding.twrefreslayout.finishLoadmore();

                        // An empty body leaves the list unchanged.
                        if (TextUtils.isEmpty(result))
                            return;
                        try {
                            JSONObject js = new JSONObject(result);
                            // A missing code or data field throws JSONException, which is only
                            // printed below.
                            if (js.getInt("code") == 1) {
                                String data = js.getString("data");
                                // The list type is built at runtime, so data "[{...},{...}]" with
                                // T=Bus yields two Bus items.
                                ArrayList<T> temp = new Gson().fromJson(data,
                                        $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, type));

                                // On a first-page request with an empty result, the old items are
                                // kept and the empty view is shown.
                                if (flag == Constants.RequestMode.FRIST) {
                                    if (temp != null && temp.size() > 0) {
                                        mList.clear();
                                        mList.addAll(temp);
                                    } else {
                                        showEmptyView("暂无数据显示");
                                    }
                                } else if (flag == Constants.RequestMode.LOAD_MORE) {
                                    if (temp != null && temp.size() > 0) {
                                        mList.addAll(temp);
                                    } else {
                                        // Example: page 3 comes back empty, so page returns to 2
                                        // and load more stays off until the next refresh.
                                        page--;
                                        mBinding.twrefreslayout.setEnableLoadmore(false);
                                        ToastUtils.getInstanc(BaseListActivity.this).showToast("数据加载完毕");
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Any code other than 1 shows the server message, then an error
                                // view whose retry restarts from page 1.
                                mBinding.twrefreslayout.finishRefreshing();
                                mBinding.twrefreslayout.finishLoadmore();
                                ToastUtils.getInstanc(BaseListActivity.this).showToast(js.getString("message"));

                                showNetWorkError(view -> {
                                    showLoading();
                                    page = 1;
                                    getData(Constants.RequestMode.FRIST);
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mBinding.twrefreslayout.finishRefreshing();
                        mBinding.twrefreslayout.finishLoadmore();
                        ToastUtils.getInstanc(BaseListActivity.this).showToast(e.getMessage());
                        // The retry shows the loading view, resets page to 1 and requests the
                        // first page again.
                        showNetWorkError(view -> {
                            showLoading();
                            page = 1;
                            getData(Constants.RequestMode.FRIST);
                        });
                    }
                });
    }

    /**
     * The endpoint is supplied by each subclass.
     */
    protected abstract String getUrl();


    /**
     * @return 设置当前页面请求参数
     */
    protected abstract Map<String, String> Querys();

    /**
     * 设定页面标题
     */
    protected abstract void setTitle();

    /**
     * 设置默认数据
     */
    protected abstract void setDefDataShow();

}
