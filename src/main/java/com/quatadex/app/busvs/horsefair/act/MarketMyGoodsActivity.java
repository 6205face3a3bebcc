/*
 * Shows the user's own market goods in two tabs, one for goods on the shelf and one for goods off
 * it, as a paged list with pull-to-refresh and load-more. Tab changes, refreshes and load-more all
 * go through getListData, which posts the shared status and pageno fields and fills listBeans, the
 * list the adapter draws from. Each row shows a countdown, price, stock and a button whose action
 * depends on status. Confirming a toggle or restore posts a request and, on success, calls
 * autoRefresh, which reloads page 1 through the refresh listener.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.MarketMyGoodsEnt;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityMarketMyGoodsBinding;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketMyGoodsActivity extends BBActivity<ActivityMarketMyGoodsBinding> {
    /**
     * Tab labels added in index order by initData, so position 0 is the first title, which
     * onTabSelected maps to status 1 and every other position to status 0.
     */
    private String[] title = {"已上架", "未上架"};
    CommonAdapter<MarketMyGoodsEnt.ListBean> adapter;
    /**
     * One-based page number sent as "page". It is reset to 1 on refresh or tab change and raised
     * before a load-more, then lowered again when that load-more returns nothing or fails, so the
     * next pull asks for the same page.
     */
    private int pageno = 1;
    /**
     * Shared by the list request, row binding and toggle request, so all three follow the
     * currently selected tab: 1 for the first tab, 0 for the second.
     */
    private int status = 1;
    /**
     * The same list instance is handed to the adapter, so results are cleared and appended in
     * place and then announced with notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    private List<MarketMyGoodsEnt.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_my_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A refresh always restarts from page 1 in FRIST mode, which replaces the list rather than
        // appending to it.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageno += 1;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        // Switching tabs changes status before reloading, so the request asks for the other shelf
        // state and rows bound afterwards get the matching button text.
        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    status = 1;
                } else {
                    status = 0;
                }
                pageno = 1;
                getListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setAdapter();
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        // Rows are bound from listBeans and read status at bind time, not per item.
        adapter = new CommonAdapter<MarketMyGoodsEnt.ListBean>(this, R.layout.item_list_marketmygoods, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MarketMyGoodsEnt.ListBean listBean, int position) {
                PicasooUtil.setImageResource(listBean.goods_logo, R.mipmap.icon_default_banner, (ImageView) holder.getView(R.id.iv_goods_image), 0);
                TextView tvBtn01 = holder.getView(R.id.tv_btn01);
                holder.setText(R.id.tv_goods_name, listBean.goods_title);
                RelativeLayout downLayout = holder.getView(R.id.down_layout_time);
                CountdownView countdownView = holder.getView(R.id.dowm_countdown_view);
                // Server times are in seconds and are scaled to milliseconds for CountdownView; a
                // missing value becomes 0, which the check below treats as having no countdown.
                long start_time = VerifyUtils.isEmpty(listBean.start_time) ? 0 : listBean.start_time * 1000L;//活动开始时间
                long end_time = VerifyUtils.isEmpty(listBean.end_time) ? 0 : listBean.end_time * 1000L;//活动结束时间
                long cur_time = listBean.cur_time * 1000L;//当前时间

                if (!VerifyUtils.isEmpty(start_time) && !VerifyUtils.isEmpty(end_time) && start_time > 0 && end_time > 0) {
                    countdownView.setTag("test5");
                    long leftTime;
                    // With start 100, end 200 and current 150 (seconds), current is past the
                    // start, so the countdown is 200000 - 150000 = 50000 ms to the end; with
                    // current 50 it would be 50000 ms to the start; when current equals start it
                    // is 0.
                    if (cur_time > start_time) {
                        leftTime = end_time - listBean.cur_time * 1000L; //结束时间-当前时间 当前时间已经在活动开始时间之后。所以倒计时剩余的就是，结束时间-当前时间
                    } else if (cur_time < start_time) {
                        leftTime = start_time - listBean.cur_time * 1000L;//活动开始时间-当前时间 ，这种情况就是当前时间在活动开始之前。所以倒计时剩余的就是活动开始时间-当前时间
                    } else {
                        leftTime = 0;
                    }

                    // A countdown that is zero or negative, for example when the end has already
                    // passed, is stopped so a recycled view does not keep ticking, and the row
                    // hides it with INVISIBLE so the layout keeps its space.
                    if (leftTime > 0) {
                        countdownView.start(leftTime);
                        downLayout.setVisibility(View.VISIBLE);
                    } else {
                        countdownView.stop();
                        downLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    downLayout.setVisibility(View.INVISIBLE);
                }

                // The price line is shown only for a present value above zero; otherwise it is
                // hidden.
                if (listBean.goods_price != null && Double.parseDouble(listBean.goods_price) > 0) {
                    holder.setVisible(R.id.price, true);
                    holder.setText(R.id.price, "价格 " + listBean.goods_price);
                } else {
                    holder.setVisible(R.id.price, false);
                }
                holder.setText(R.id.tv_quantity, "库存：" + listBean.package_stock);

                // The button names the opposite action: on the first tab (status 1) it offers
                // taking the item off the shelf, on the second (status 0) putting it on.
                if (status == 1) {
                    holder.setText(R.id.tv_btn01, "下架");
                    holder.setBackgroundRes(R.id.sj_xj_img, R.mipmap.shelves1);
                } else if (status == 0) {
                    holder.setText(R.id.tv_btn01, "上架");
                    holder.setBackgroundRes(R.id.sj_xj_img, R.mipmap.shelves);
                } else {
                    holder.setVisible(R.id.sj_xj_img, false);
                }

                // Restore asks for confirmation first and sends the item id as a string.
                holder.setOnClickListener(R.id.tv_btn02, v -> {
                    //还原
                    msgDialogBuilder("确认还原此商品？", (dialog, which) -> {
                        dialog.dismiss();
                        reductionGoods(listBean.id + "");
                    }).create().show();
                });
                // Tapping the row asks a question matching the current tab, then calls
                // GoodsForbid, which sends the opposite status for this item.
                holder.setOnClickListener(R.id.layout, view1 -> {
                    String msg = null;
                    if (status == 1) {
                        msg = "是否下架此商品？";
                    } else if (status == 0) {
                        msg = "是否上架此商品？";
                    }
                    msgDialogBuilder(msg, (dialog, which) -> {
                        dialog.dismiss();
                        GoodsForbid(listBean.id + "");
                    }).create().show();
                });
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * In FRIST mode the list is replaced and an empty result shows the empty view; in LOAD_MORE
     * mode results are appended and an empty page ends load-more.
     */
    private void getListData(final Constants.RequestMode mode) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", getUserId_2());
        params.put("status", status + "");
        params.put("page", pageno + "");
        postData("market/my_good", params).execute(new JsonCallback<Result<MarketMyGoodsEnt>>() {
            @Override
            public void onSuccess(Result<MarketMyGoodsEnt> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptyLayout.showContent();
                dismissProgressDialog();

                // A first-page load clears old rows before adding, so switching tabs never mixes
                // goods from both states.
                if (mode == Constants.RequestMode.FRIST) {
                    listBeans.clear();
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        listBeans.addAll(result.data.list);
                    } else {
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无商品数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // The footer is marked done when the server returns no list or an empty list,
                    // not from a total count.
                    if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                        List<MarketMyGoodsEnt.ListBean> list = result.data.list;
                        listBeans.addAll(list);
                        mBinding.refreshLayout.finishLoadMore();
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        // Undoes the increment from the load-more listener so pageno again points
                        // at the last page that returned data.
                        pageno--;
                        showToast("数据加载完毕");
                    }
                }
                // Runs in both modes after listBeans has been changed, so the RecyclerView redraws
                // from the updated list.
                adapter.notifyDataSetChanged();

            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more raised pageno, so only that mode lowers it; a failed first load
                // keeps page 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                dismissProgressDialog();
                showToast(e.getMessage());
                // On failure the empty view is shown carrying the exception message, whatever rows
                // were loaded before.
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Tabs are created in title order.
        for (int i = 0; i < title.length; i++) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title[i]));
        }
    }

    //还原商品
    private void reductionGoods(String good) {
        // Posts the item id and member id to the restore endpoint; on success the list reloads
        // from page 1 to show the server's new state.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", good);
        params.put("mid", getUserId_2());
        showProgressDialog();
        postData("market/good_reduction", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // autoRefresh fires the refresh listener set in initView, which resets pageno to 1
                // and reloads the current tab.
                mBinding.refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }


    //商品下架/上架(包含上架 下架)
    private void GoodsForbid(String good) {
        // Sends the target shelf state rather than the current one: on the status 0 tab it sends
        // "1" and on the status 1 tab it sends "0".
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", good);
        params.put("mid", getUserId_2());
        if (status == 0) {
            params.put("status", "1");
        } else {
            params.put("status", "0");
        }
        postData("market/good_in_off", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // The toggled item leaves the current tab's result, so reloading page 1 removes it
                // from the list.
                mBinding.refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }
}
