/*
 * Shows a two-pane category browser: top-level categories on the left and, for the selected one,
 * its subcategories on the right, each with a two-column grid of child categories. On first view
 * creation it fetches the top-level list, stores it in dataList1, requests the right-hand data for
 * the first entry and builds the left adapter. SortLeftItemClickListener shares dataList1,
 * mAdapter and getRightRecyclerData to switch categories, and tapping a grid child opens a product
 * filter screen with that child's id. Becoming visible to the user also restyles the status bar
 * through a Handler message.
 */
package com.quatadex.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.gyf.barlibrary.ImmersionBar;
import com.quatadex.app.R;
import com.quatadex.app.activity.BsProductFilterListActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.adapter.SortLeftAdapter;
import com.quatadex.app.adapter.SortRightAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseViewHolder;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseFragment;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.base.XFBaseRecyclerViewAdapter;
import com.quatadex.app.entity.SortLeftEntity;
import com.quatadex.app.entity.SortRightEntity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class SortFragment extends XFBaseFragment {


    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.left_list_view)
    ListView leftListView;
    @BindView(R.id.right_recycler)
    RecyclerView rightRecycler;
    /**
     * Kept across view recreations so the inflated layout and its bindings are reused; see
     * onCreateView.
     */
    protected View rootView;
    Unbinder unbinder;

    /**
     * Built by setLeftRecyclerData over dataList1; the left click listener calls
     * notifyDataSetChanged on it after changing selection flags.
     */
    SortLeftAdapter mAdapter;
    /**
     * Becomes true once a top-level response arrives with code 1 and a non-empty payload, even
     * when its list is empty; from then on onViewCreated skips the fetch.
     */
    private boolean isFirst = false;

    /**
     * Backs the left list. The same instance is handed to SortLeftAdapter, so it is cleared and
     * refilled in place rather than replaced, and the click listener reads and flips selection
     * flags on its entries.
     */
    List<SortLeftEntity.ListBean> dataList1 = new ArrayList<>();

    public static SortFragment newInstance() {
        Bundle args = new Bundle();
        SortFragment fragment = new SortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and binds the layout. Later calls return the same view, first
        // detaching it from its old parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (null == rootView) {
            rootView = View.inflate(getActivity(), R.layout.fragment_sort, null);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped after the first successful load, so a recreated view keeps the cached content
        // instead of requesting categories again.
        if (!isFirst) {
            initView();
        }

    }

    private void initView() {
        getLeftRecyclerData();
    }

    /*获取左侧一级分类数据*/
    private void getLeftRecyclerData() {
        ((MainActivity)mActivity).showLoading();
        // The loading indicator shown just above is hidden in both callbacks, so every outcome of
        // this request pairs show with hide.
        RxHttpUtils.createApi(ApiService.class)
                .getPrimaryClassList()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SortLeftEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        ((MainActivity)mActivity).hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SortLeftEntity> data) {
                        LogUtils.i("====" + data);
                        ((MainActivity)mActivity).hideLoading();
                        if (!VerifyUtils.isEmpty(data)) {
                            // Code 1 marks success; any other code, or a missing payload, only
                            // logs the server message or a default text.
                            if (1 == data.getCode() && !VerifyUtils.isEmpty(data.getData())) {
                                isFirst = true;
                                if (!VerifyUtils.isEmpty(data.getData().getList()) && data.getData().getList().size() > 0) {
                                    dataList1.clear();
                                    dataList1.addAll(data.getData().getList());
                                    // The first category is loaded on the right and marked
                                    // selected in setLeftRecyclerData, so both panes start on
                                    // index 0; a missing id is sent as an empty string.
                                    String cateId = VerifyUtils.isEmpty(dataList1.get(0).getId()) ? "" : dataList1.get(0).getId();
                                    getRightRecyclerData(cateId);
                                    setLeftRecyclerData();
                                } else {
                                    LogUtils.i(VerifyUtils.isEmpty(data.getMsg()) ? "暂无数据!" : data.getMsg());
                                }

                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(data.getMsg()) ? "数据加载失败!" : data.getMsg());
                            }
                        } else {
                            // A null response model is the only case surfaced to the user as a
                            // toast; the other failures here are only logged.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    private void setLeftRecyclerData() {

        if (!VerifyUtils.isEmpty(dataList1)) {
            // A new adapter is created on each call and wraps dataList1 directly, so selection
            // flags set on the list items show up on the next redraw.
            mAdapter = new SortLeftAdapter(mActivity, dataList1);
            dataList1.get(0).setSelect(true);
            if (!VerifyUtils.isEmpty(mAdapter) && !VerifyUtils.isEmpty(leftListView)) {
                leftListView.setAdapter(mAdapter);
                leftListView.setOnItemClickListener(new SortLeftItemClickListener(this));
            }
        }
    }

    /**
     * Package-private so SortLeftItemClickListener can reload the right pane when a left item is
     * tapped. Unlike the left request it shows no loading indicator, and failures only log or
     * toast without touching the pane.
     */
    final void getRightRecyclerData(String cateId) {
        RxHttpUtils.createApi(ApiService.class)
                .getPrimaryClassList(cateId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SortRightEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SortRightEntity> data) {
                        LogUtils.i("====" + data);
                        if (!VerifyUtils.isEmpty(data)) {
                            if (1 == data.getCode() && !VerifyUtils.isEmpty(data.getData())) {
                                if (!VerifyUtils.isEmpty(data.getData().getList()) && data.getData().getList().size() > 0) {
                                    setRightRecyclerData(data.getData().getList());
                                } else {
                                    // An empty or null list still replaces the adapter, so the
                                    // previous category's rows disappear instead of lingering.
                                    setRightRecyclerData(data.getData().getList());
                                    LogUtils.i(VerifyUtils.isEmpty(data.getMsg()) ? "暂无数据!" : data.getMsg());
                                }

                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(data.getMsg()) ? "数据加载失败!" : data.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Replaces the right pane's layout manager and adapter on every call; each row binds its title
     * and builds its own nested grid in convertItem.
     */
    private void setRightRecyclerData(List<SortRightEntity.ListBean> dataList) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        if (!VerifyUtils.isEmpty(rightRecycler)) {
            rightRecycler.setLayoutManager(manager);
            XFBaseRecyclerViewAdapter mAdapter = new XFBaseRecyclerViewAdapter<SortRightEntity.ListBean>(mActivity, null, rightRecycler, dataList, R.layout.item_sort_right_layout) {
                @Override
                public void convertItem(Context mContext, RecyclerView.ViewHolder holder, int position, SortRightEntity.ListBean item) {
                    // Rows whose holder is not a BaseViewHolder are left unbound.
                    if (!(holder instanceof BaseViewHolder)) {
                        return;
                    }
                    BaseViewHolder myViewHolder = (BaseViewHolder) holder;
                    // Any exception while binding one row is logged and swallowed, leaving that
                    // row partly bound instead of failing the whole list.
                    try {
                        String cate_title = VerifyUtils.isEmpty(item.getCate_title()) ? "" : item.getCate_title();
                        myViewHolder.setText(R.id.tv_sort_name, cate_title);

                        RecyclerView recyclerView = myViewHolder.getView(R.id.recycler_view);
                        // Only rows that have children get a nested grid; a row without children
                        // has its inner list cleared.
                        if (!VerifyUtils.isEmpty(item.getChild()) && item.getChild().size() > 0) {
                            setRightGoodsRecyclerData(recyclerView, item.getChild());
                        } else {
                            // Clearing matters because holders are recycled and would otherwise
                            // still show the grid of the row they last displayed.
                            recyclerView.setAdapter(null);
                        }

                    } catch (Exception e) {
                        LogUtils.e("============" + e);
                        e.printStackTrace();
                    }
                }
            };
            rightRecycler.setAdapter(mAdapter);
        }
    }

    private void setRightGoodsRecyclerData(RecyclerView recyclerView, final List<SortRightEntity.ListBean.ChildBean> child) {

        if (!VerifyUtils.isEmpty(child) && child.size() > 0) {
            // Two columns, laid out vertically, inside each right-hand row.
            GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            SortRightAdapter mAdapter = new SortRightAdapter(R.layout.item_sort_right_goods_layout, child);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The tapped child's id goes out as the "mCateId" extra, empty when missing; e.g.
                // tapping position 1 in a two-child grid sends the second child's id. Title and
                // back labels travel in the same bundle from TitleResourceBuilder.
                String cateId = VerifyUtils.isEmpty(child.get(position).getId()) ? "" : child.get(position).getId();
                TitleResourceBuilder builder = new TitleResourceBuilder(mActivity)
                        .setTitleText(mActivity.getString(R.string.tv_limited_buying))
                        .setPreviousName(mActivity.getString(R.string.tv_return));
                Bundle bundle = builder.build();
                bundle.putString("mCateId", cateId);
                ((XFBaseActivity) mActivity).intoActivity(BsProductFilterListActivity.class, bundle);
            });
        } else {
            ToastUtils.getInstanc(mActivity).showToast("商品分类数据为空");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The restyling is posted as a message with what 1 rather than run inline, so it runs
            // on the handler's looper after this call returns.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; only what 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImmersionBar.with(getActivity())
                        .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                        .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                        .init();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
