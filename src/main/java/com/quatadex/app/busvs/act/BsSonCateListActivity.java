/*
 * Lists the merchants under one parent category, fetched page by page from merchant/nearbymerchant
 * and narrowed by a keyword and by three drop-down popups (subcategory, distance, sort). initView
 * reads the intent extras, wires the listeners, loads the subcategory list from merchant/reclassif
 * for the category popup, and then starts a refresh. The filters live in mutable fields (page_num,
 * distance, class_id, type, mKeywords), and each request is built from their current values. A
 * popup or search action therefore only writes those fields and calls autoRefresh. Results go into
 * beanList, which the adapter displays: a first-page load replaces its contents and a load-more
 * appends to them.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.leo.click.SingleClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.adapter.BsCateListAdapter;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BsCateSecondEnt;
import com.quatadex.app.databinding.ActivityBsSonCateListBinding;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.KeyBordUtil;
import com.youth.banner.Banner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles clicks for the four filter-bar buttons through onClick; the back arrow uses its own
 * lambda.
 */
public class BsSonCateListActivity extends BBActivity<ActivityBsSonCateListBinding> implements View.OnClickListener {
    BsCateListAdapter adapter;
    /**
     * One-based page index sent with every request. It is raised before a load-more and lowered
     * again when that page is empty or fails.
     */
    private int page_num = 1;
    /**
     * The adapter is built on this exact list, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<NearbBsList.ListBean.DataBean> beanList = new ArrayList<>();
    /**
     * Changes only on a search action or the clear button, not while typing, so text that has not
     * been submitted never reaches a request.
     */
    private String mKeywords = "";
    /**
     * The default equals the value for the last distance option, so the first load matches that
     * choice.
     */
    private int distance = 100000000;
    private boolean iSfirs = true;//全域
    private boolean iSsecond = true;//分类
    private boolean iSthird = true;//智能分类
    private boolean iSFour = true;//筛选
    private String city = "贵阳市";//定位
    /**
     * Sent as "type" only when non-empty; onClick and the sort popup write it.
     */
    private String type = "";//排序方式
    private int sorttype = 1;//排序条件

    /**
     * Popup labels whose indexes 0 to 3 match the switch that sets distance in showAllCateDialog.
     */
    List<String> listdistance = new ArrayList<>();
    CommonAdapter<String> commonAdapter;

    /**
     * Subcategories as returned, with a placeholder inserted at index 0 by getSecondList.
     */
    List<BsCateSecondEnt.ListBean> listBeans = new ArrayList<>();//全部分类
    CommonAdapter<BsCateSecondEnt.ListBean> alladapter;

    List<String> znxxlsit = new ArrayList<>();
    CommonAdapter<String> zNadapter;

    /**
     * Holds at most the first 10 subcategories.
     */
    List<BsCateSecondEnt.ListBean> headcatelist = new ArrayList<>();//头部list
    private RecyclerView headrecycler_view;
    View headerView;
    private Banner banner;

    private String bscte_id;
    private CommonAdapter<BsCateSecondEnt.ListBean> cateadapter;
    /**
     * Zero means no subcategory filter, and it is still sent as "0".
     */
    private int class_id=0;
    private Intent mIntent;
    private String title;
    private String Tag;

    @Override
    protected void initView() {
        super.initView();
        mIntent = getIntent();
        Tag = mIntent.getStringExtra("Tag");
        bscte_id = mIntent.getStringExtra("id");
        title = mIntent.getStringExtra("title");
        class_id=mIntent.getIntExtra("class_id",0);

        // Without an id the method returns before any listener or adapter is set, so the screen
        // loads nothing and its controls do nothing.
        if (bscte_id == null)
            return;

        // A nonzero class_id means the screen was opened on one subcategory, so its title labels
        // the category button.
        if (class_id!=0) {
            mBinding.tvSalseVolume.setText(title);
        }

        mBinding.ivReturn.setOnClickListener(view -> finish());
        mBinding.btnFilter.setOnClickListener(this);
        mBinding.btnGlobal.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);
        mBinding.btnSalseVolume.setOnClickListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A refresh always goes back to page 1 in FRIST mode, which replaces the list.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page_num = 1;
            getCateBsList(Constants.RequestMode.FRIST);
        });

        // The page is raised before the request, so a failed or empty load-more must undo it (see
        // getCateBsList).
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page_num++;
            getCateBsList(Constants.RequestMode.LOAD_MORE);
        });

        // Blank text shows a toast and returns false. Text with a non-search action also returns
        // false, so only the search key applies a keyword.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (!TextUtils.isEmpty(getKeyWord())) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                    mKeywords = getKeyWord();
                    page_num=1;
                    // autoRefresh starts the refresh flow, whose listener reloads page 1 with the
                    // new keyword.
                    mBinding.refreshLayout.autoRefresh();
                    return true;
                }
            } else {
                showToast("请输入搜索关键字");
            }
            return false;
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tests the raw text rather than getKeyWord, so whitespace alone still shows the
                // clear button.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.backTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.backTv.setVisibility(View.GONE);
                }
            }
        });

        // Empties both the field and the stored keyword before refreshing, so the reload sends no
        // shop_name.
        mBinding.backTv.setOnClickListener(view -> {
            mBinding.etSearch.setText("");
            mKeywords = "";
            mBinding.refreshLayout.autoRefresh();
        });

        adapter = new BsCateListAdapter(R.layout.item_bscate_br_list, beanList);
        mBinding.recyclerView.setAdapter(adapter);

        // Order matters: positions 0 to 3 map to 1000, 3000, 5000 and 100000000 in
        // showAllCateDialog.
        listdistance.add("1km");
        listdistance.add("3km");
        listdistance.add("5km");
        listdistance.add("全城");

        // Positions 0 to 2 map to type "1", "2" and "3" in the sort popup.
        znxxlsit.add("离我最近");
        znxxlsit.add("人气最高");
        znxxlsit.add("好评优先");

        // The subcategory request and the first page load are started together, and neither waits
        // for the other.
        getSecondList();

        mBinding.refreshLayout.autoRefresh();
    }

    //获取二级分类
    private void  getSecondList() {
        // Both callbacks dismiss the dialog, so it closes on success and on error.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("parent_level_class_id", bscte_id);
        postData("merchant/reclassif", map).execute(new JsonCallback<Result<BsCateSecondEnt>>() {
            @Override
            public void onSuccess(Result<BsCateSecondEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // A response without data or list leaves listBeans and headcatelist as they were.
                if (result.data != null && result.data.list != null) {

                    listBeans.clear();
                    headcatelist.clear();
                    listBeans.addAll(result.data.list);
                    // Example: 14 subcategories put all 14 into listBeans (15 with the
                    // placeholder) and the first 10 into headcatelist.
                    if (result.data.list.size()>=10){
                        headcatelist.addAll(result.data.list.subList(0,10));
                    }else
                        headcatelist.addAll(result.data.list);

                }
                // Added even when the response had no list, so the category popup always has this
                // entry; getSecondList runs once, from initView.
                BsCateSecondEnt.ListBean listBean=new BsCateSecondEnt.ListBean();
                listBean.cate_title="全部";
                // The placeholder keeps the default id, so the popup matches it by title and sets
                // class_id to 0 instead of using that id.
                listBeans.add(0,listBean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    //获取当前二级上的商家
    private void getCateBsList(Constants.RequestMode mode) {
        // Every request carries all the current filter fields, so a popup only needs to change a
        // field and refresh.
        HashMap<String, String> map = new HashMap<>();
        // Coordinates and city come from static fields of NearbyBsFragment, not from this
        // activity's city field.
        map.put("latitude", NearbyBsFragment.latitude + "");
        map.put("longitude", NearbyBsFragment.longitude + "");
        map.put("page_num", page_num + "");
        map.put("distance", distance + "");
        map.put("parent_level_class_id", bscte_id);
        map.put("class_id", class_id + "");
        map.put("city", NearbyBsFragment.Cityname);

        // The sort type is left out when empty, as after the btn_global or btn_salse_volume
        // buttons reset it.
        if (!type.equals("")) {
            map.put("type", type);
        }

        // shop_name is sent only for a non-null, non-empty keyword.
        if (mKeywords != null) {
            if (!mKeywords.equals("")) {
                map.put("shop_name", mKeywords);
            }
        }
        postData("merchant/nearbymerchant", map).execute(new JsonCallback<Result<NearbBsList>>() {
            @Override
            public void onSuccess(Result<NearbBsList> result, Call call, Response response) {
                // Both indicators are stopped whatever the mode, so neither stays spinning.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // FRIST replaces the list; a missing payload keeps the old rows but still shows
                // the no-merchants toast.
                if (mode == Constants.RequestMode.FRIST) {
                    if (result.data != null && result.data.list != null &&
                            result.data.list.data != null) {
                        beanList.clear();
                        beanList.addAll(result.data.list.data);

                        if (result.data.list.data.size() == 0)
                            showToast("该分类暂无商家数据");
                    } else
                        showToast("该分类暂无商家数据");

                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // A present but empty page adds nothing and leaves page_num raised, so the
                    // next load-more asks for the page after it.
                    if (result.data != null && result.data.list != null &&
                            result.data.list.data != null) {
                        List<NearbBsList.ListBean.DataBean> data = result.data.list.data;
                        beanList.addAll(data);
                    } else {
                        // A missing payload ends paging and lowers page_num back to the last page
                        // requested before it, e.g. 3 back to 2.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page_num--;
                    }
                }
                // The whole list is redrawn after either mode.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Only a load-more raised the page, so only it is rolled back; e.g. a failed
                // request for page 3 returns page_num to 2 and the next load-more asks for 3
                // again.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page_num--;
                }
                showToast(e.getMessage());
            }
        });
    }

    private String getKeyWord() {
        // Trimmed, so a keyword of only spaces counts as empty.
        return mBinding.etSearch.getText().toString().trim();
    }


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_global://全域
                if (iSfirs) {
                    iSfirs = false;
                    mBinding.imgGlobal.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    iSfirs = true;
                    mBinding.imgGlobal.setImageResource(R.mipmap.red_down_ioc);
                }
                // Clears any sort type and opens the distance popup (pos 2). Nothing is reloaded
                // until an item is picked.
                sorttype = 1;
                type = "";
                showAllCateDialog(2);
                break;
            case R.id.btn_salse_volume://分类
                if (iSsecond) {
                    iSsecond = false;
                    mBinding.imgTvSalse.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    iSsecond = true;
                    mBinding.imgTvSalse.setImageResource(R.mipmap.red_down_ioc);
                }
                // Clears the sort type and opens the subcategory popup (pos 1).
                sorttype = 2;
                type = "";
                showAllCateDialog(1);

                break;
            case R.id.btn_price://智能分类
                if (iSthird) {
                    iSthird = false;
                    mBinding.imgPrice.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    iSthird = true;
                    mBinding.imgPrice.setImageResource(R.mipmap.red_down_ioc);
                }
                // Presets type "2" before the sort popup opens; picking an item there overwrites
                // it.
                sorttype = 3;
                type = "2";
                showAllCateDialog(3);
                break;
            case R.id.btn_filter:
                if (iSFour) {
                    iSFour = false;
                    mBinding.imgFilter.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    iSFour = true;
                    mBinding.imgFilter.setImageResource(R.mipmap.red_down_ioc);
                }
                // Sets type "3" without opening a popup or refreshing, so it applies only from the
                // next load.
                sorttype = 0;
                type = "3";
                break;

        }
    }

    /**
     * Kept in a field so the item-click lambdas can dismiss the current popup; each
     * showAllCateDialog call replaces it.
     */
    CustomPopWindow mCustomPopWindow = null;

    /**
     * pos 1 is the subcategory list, 2 the distances and 3 the sort options. It selects both the
     * data shown and the arrow icon reset on dismiss.
     */
    private void showAllCateDialog(final int pos) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_list_cate, null);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(view)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOnDissmissListener(() -> {
                    // Dismissing by any means, item click or outside tap, puts the matching arrow
                    // back to the down icon.
                    switch (pos) {
                        case 1:
                            mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                            break;
                        case 2:
                            mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                            break;
                        case 3:
                            mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                            break;
                    }
                })
                .create()
                .showAsDropDown(mBinding.topLayout, 0, 0);

        RecyclerView view1 = (RecyclerView) view.findViewById(R.id.recyclerview);
        view1.setLayoutManager(new LinearLayoutManager(mActivity));
        // The arrow points up while the popup is open.
        if (pos == 1) {
            mBinding.imgTvSalse.setImageResource(R.mipmap.up_ioc);
            alladapter = new CommonAdapter<BsCateSecondEnt.ListBean>(mActivity, R.layout.pop_item_list, listBeans) {
                @Override
                protected void convert(ViewHolder holder, BsCateSecondEnt.ListBean cate, int position) {
                    holder.setText(R.id.km_tv, cate.cate_title);
                    holder.getConvertView().setOnClickListener(view -> {
                        mCustomPopWindow.dissmiss();
                        mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                        mBinding.tvSalseVolume.setText(cate.cate_title);
                        // Matches the placeholder by its title, so a real subcategory whose title
                        // contains the same text would also clear the filter.
                        if (cate.cate_title.contains("全部")){
                            class_id=0;
                            mBinding.refreshLayout.autoRefresh();

                        }else {
                            // A chosen subcategory's id becomes the class_id for every later
                            // request until another is picked.
                            class_id=cate.id;
                            mBinding.refreshLayout.autoRefresh();
                        }
                    });
                }
            };
            view1.setAdapter(alladapter);
        } else if (pos == 2) {
            mBinding.imgGlobal.setImageResource(R.mipmap.up_ioc);
            commonAdapter = new CommonAdapter<String>(mActivity, R.layout.pop_item_list, listdistance) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.km_tv, s);
                    holder.getConvertView().setOnClickListener(view -> {
                        mBinding.tvGlobal.setText(s);
                        mCustomPopWindow.dissmiss();
                        mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                        // Example: tapping "3km" at position 1 sets distance to 3000 before the
                        // refresh.
                        switch (position) {
                            case 0:
                                distance = 1000;
                                break;
                            case 1:
                                distance = 3000;
                                break;
                            case 2:
                                distance = 5000;
                                break;
                            case 3:
                                distance = 100000000;
                                break;
                        }
                        mBinding.refreshLayout.autoRefresh();
                    });
                }
            };
            view1.setAdapter(commonAdapter);
        } else if (pos == 3) {
            mBinding.imgPrice.setImageResource(R.mipmap.up_ioc);
            zNadapter = new CommonAdapter<String>(mActivity, R.layout.pop_item_list, znxxlsit) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.km_tv, s);
                    holder.getConvertView().setOnClickListener(view -> {
                        mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                        mBinding.tvPrice.setText(s);
                        mCustomPopWindow.dissmiss();
                        // Example: position 1 sets type "2"; this choice holds until one of the
                        // filter buttons changes it.
                        switch (position) {
                            case 0:
                                type = "1";
                                break;
                            case 1:
                                type = "2";
                                break;
                            case 2:
                                type = "3";
                                break;
                        }

                        mBinding.refreshLayout.autoRefresh();
                    });
                }
            };
            view1.setAdapter(zNadapter);
        }

    }

    /**
     * Highlights one filter label in red and sets the other buttons' arrows down. Here 0 is the
     * filter button, 1 global, 2 subcategory and 3 price, which differs from showAllCateDialog's
     * pos numbering.
     */
    private void SortionImgStatus(int pos) {
        switch (pos) {
            case 0:
                mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);

                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                mBinding.imgFilter.setImageResource(R.mipmap.down_ioc);

                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                mBinding.imgFilter.setImageResource(R.mipmap.down_ioc);

                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                mBinding.imgFilter.setImageResource(R.mipmap.down_ioc);

                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_son_cate_list;
    }
}
