/*
 * Shows the merchants of one second-level category, chosen by the "id" extra, in a paged
 * pull-to-refresh list. The list is headed by a banner and a grid of up to ten sub-categories.
 * initView wires the controls, then requests the sub-categories and the banner images, and starts
 * the first merchant page through autoRefresh. Each filter choice (distance, sub-category, sort
 * type) and each search keyword is stored in a field, and getCateBsList reads these fields on the
 * refresh that the choice itself starts. Tab clicks pass through the single-click aspect into
 * onClick_aroundBody0, which sets the filter fields and opens a dropdown whose rows depend on the
 * tab.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.example.zhouwei.library.CustomPopWindow;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.adapter.BsCateListAdapter;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BsCateSecondEnt;
import com.quatadex.app.databinding.ActivityBsCateListBinding;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 2级分类的列表
 */
public class BsCateListActivity extends BBActivity<ActivityBsCateListBinding> implements  View.OnClickListener{
    /**
     * Static join point for onClick, built once in ajc$preClinit and passed to Factory.makeJP on
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * One-based page sent as page_num: reset to 1 on refresh, raised before a load-more and
     * lowered again if that load fails or returns nothing.
     */
    private int page_num = 1;
    /**
     * Merchant list adapter; it must exist before initViewHead runs, because initViewHead adds the
     * header view to it.
     */
    BsCateListAdapter adapter;
    private Intent mIntent;
    private String bscte_id;
    private String title;
    private Banner banner;
    View headerView;
    List<NearbBsList.ListBean.DataBean> beanList = new ArrayList<>();
    private String mKeywords = "";
    private RecyclerView headrecycler_view;
    /**
     * Radius sent as "distance"; the start value matches the last dropdown option, so the list
     * first covers the whole city.
     */
    private int distance = 100000000;
    /**
     * Per-tab flags that each click of the matching tab flips.
     */
    private boolean iSfirs = true;
    private boolean iSsecond = true;
    private boolean iSthird = true;
    private boolean iSFour = true;
    private String city = "贵阳市";
    private String type = "";
    /**
     * Set by each tab click (1, 2, 3 or 0); getCateBsList does not send it.
     */
    private int sorttype = 1;
    private String Tag;
    /*距离多少米过滤*/
    List<String> listdistance = new ArrayList<>();
    /*全部分类*/
    List<BsCateSecondEnt.ListBean> listBeans = new ArrayList<>();
    /*综合排序*/
    List<String> znxxlsit = new ArrayList<>();

    /**
     * At most the first ten sub-categories, shown in the five-column header grid, so up to two
     * rows.
     */
    List<BsCateSecondEnt.ListBean> headcatelist = new ArrayList<>();

    static {
        // Builds the static join point before any instance can receive a click.
        ajc$preClinit();
    }

    // join point for the single-click aspect woven around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("BsCateListActivity.java", BsCateListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BsCateListActivity", "android.view.View",
                        "v", "", "void"), 359);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_cate_list;
    }

    @Override
    protected void initView() {
        // The super call runs first, so mBinding is ready before the listeners below use it.
        super.initView();
            mIntent = getIntent();
            Tag = mIntent.getStringExtra("Tag");
            bscte_id = mIntent.getStringExtra("id");
            title = mIntent.getStringExtra("title");
        // Without a category id nothing is wired or requested, so the screen stays inert.
        if (bscte_id == null) {
            return;
        }
        mBinding.ivReturn.setOnClickListener((View v) -> finish());

        mBinding.btnFilter.setOnClickListener(this);
        mBinding.btnGlobal.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);
        mBinding.btnSalseVolume.setOnClickListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down and autoRefresh both land here: back to page 1 and the list is replaced.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page_num = 1;
            getCateBsList(Constants.RequestMode.FRIST);
        });
        // Advances the page before requesting it; getCateBsList undoes the increment on error or
        // when no data comes back.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page_num++;
            getCateBsList(Constants.RequestMode.LOAD_MORE);
        });
        // 搜索
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action with an empty field only shows a toast and is not consumed.
                if (!TextUtils.isEmpty(getKeyWord())) {
                    // Only the search action commits the keyword; autoRefresh then reloads page 1
                    // with it as shop_name.
                    if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                        KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                        mKeywords = getKeyWord();
                        page_num = 1;
                        mBinding.refreshLayout.autoRefresh();
                        return true;
                    }
                } else {
                    showToast("请输入搜索关键字");
                }
                return false;
            }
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
                // Shows the clear button only while the field has text.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    mBinding.backTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.backTv.setVisibility(View.GONE);
                }
            }
        });
        // Clearing also drops the stored keyword, so the next request has no shop_name.
        mBinding.backTv.setOnClickListener(view -> {
            mBinding.etSearch.setText("");
            mKeywords = "";
            mBinding.refreshLayout.autoRefresh();
        });
        adapter = new BsCateListAdapter(R.layout.item_bscate_br_list, beanList);
        mBinding.recyclerView.setAdapter(adapter);
        // Inflated against the list's parent only for layout params (attach is false), then added
        // to the adapter as a header in initViewHead.
        headerView = getLayoutInflater().inflate(R.layout.item_bscatelist_head, (ViewGroup) mBinding.recyclerView.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        headrecycler_view =(RecyclerView) headerView.findViewById(R.id.recyclerview);
        initViewHead();

        // The order of these labels matters: handleLogic maps the clicked position to 1000, 3000,
        // 5000 or 100000000 meters.
        listdistance.add("1km");
        listdistance.add("3km");
        listdistance.add("5km");
        listdistance.add("全城");

        // Position order maps to type "1", "2", "3" in handleLogic.
        znxxlsit.add("离我最近");
        znxxlsit.add("人气最高");
        znxxlsit.add("好评优先");

        // These two requests and the first page load run in parallel; none waits for another.
        getSecondList();
        getCateBannerImage();
        mBinding.refreshLayout.autoRefresh();
    }



    private void getCateBannerImage() {
        postData("merchant/getMerchantCateBannerImage", new HashMap<>()).execute(new JsonCallback<Result<HomeSlideEntity>>() {
            @Override
            public void onSuccess(Result<HomeSlideEntity> result, Call call, Response response) {
                // A missing list leaves the banner unstarted, so the header shows no slides.
                if (result.data != null && result.data.getList() != null) {
                    setBanner(result.data.getList());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * Adapter of the header grid; getSecondList refreshes it once headcatelist is filled.
     */
    private CommonAdapter<BsCateSecondEnt.ListBean> cateadapter;


    private void initViewHead() {
        headrecycler_view.setLayoutManager(new GridLayoutManager(mActivity, 5));
        cateadapter = new CommonAdapter<BsCateSecondEnt.ListBean>(this,R.layout.item_home_catelist,headcatelist) {
            @Override
            protected void convert(ViewHolder holder, BsCateSecondEnt.ListBean item, int position) {
                PicasooUtil.setImageResource(item.logo, R.mipmap.icon_default_image, (ImageView) holder.getView(R.id.entrance_image), 0);
                holder.setText(R.id.entrance_name,item.cate_title);
                // Each grid cell opens the child-category screen with the parent id, the cell's id
                // as class_id and its title.
                holder.getConvertView().setOnClickListener((View v)->{
                    Bundle bundle = new Bundle();
                    bundle.putString("id",bscte_id);
                    bundle.putString("Tag","全部分类");
                    bundle.putInt("class_id",item.id);
                    bundle.putString("title",item.cate_title);
                    openActivity(BsSonCateListActivity.class,bundle);
                });

            }
        };
        headrecycler_view.setAdapter(cateadapter);
        // Needs adapter from initView, so initViewHead may only run after the adapter is created.
        adapter.addHeaderView(headerView);
    }

    private void getSecondList() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("parent_level_class_id", bscte_id);
        postData("merchant/reclassif", hashMap).execute(new JsonCallback<Result<BsCateSecondEnt>>() {
            @Override
            public void onSuccess(Result<BsCateSecondEnt> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.data != null && result.data.list != null) {
                    listBeans.clear();
                    headcatelist.clear();
                    listBeans.addAll(result.data.list);
                    // Caps the header grid at ten: a reply of 14 sub-categories puts items 0 to 9
                    // in the grid and all 14 in listBeans.
                    if (result.data.list.size()>=10){
                        headcatelist.addAll(result.data.list.subList(0,10));
                    }else {
                        headcatelist.addAll(result.data.list);

                    }
                }
                // The "全部" entry is inserted at index 0 even when the reply had no list, so the
                // category dropdown always has at least this row; with 14 replies it holds 15
                // rows.
                BsCateSecondEnt.ListBean listBean = new BsCateSecondEnt.ListBean();
                listBean.cate_title = "全部";
                listBeans.add(0, listBean);
                cateadapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Sub-category filter sent as class_id; 0 is used when the "全部" row is picked.
     */
    private int class_id = 0;

    /**
     * Reads every filter field at call time, so a dropdown choice only needs to set its field and
     * call autoRefresh.
     */
    private void getCateBsList(Constants.RequestMode mode) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Coordinates come from static fields of NearbyBsFragment and are sent as text, so a null
        // value is sent as the string "null".
        hashMap.put("latitude", "" + NearbyBsFragment.latitude);
        hashMap.put("longitude", "" + NearbyBsFragment.longitude);
        hashMap.put("page_num", "" + page_num);
        hashMap.put("distance", "" + distance);
        hashMap.put("parent_level_class_id", bscte_id);
        hashMap.put("class_id", "" + class_id);
        hashMap.put("city", NearbyBsFragment.Cityname);
        // type and shop_name are only sent when non-empty; an empty value means no sort or no
        // keyword filter.
        if (!type.equals("")) {
            hashMap.put("type", type);
        }
        if (mKeywords != null && !mKeywords.equals("")) {
            hashMap.put("shop_name", mKeywords);
        }
        postData("merchant/nearbymerchant", hashMap).execute(new JsonCallback<Result<NearbBsList>>() {
            @Override
            public void onSuccess(Result<NearbBsList> result, Call call, Response response) {
                // Both finish calls run whatever the mode, so the refresh header and the load-more
                // footer always stop spinning.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A first-page reply replaces the list; an empty or missing list shows the
                // no-merchants toast.
                if (mode == Constants.RequestMode.FRIST) {
                    if (result.data != null && result.data.list != null && result.data.list.data != null) {
                        beanList.clear();
                        beanList.addAll(result.data.list.data);
                        if (result.data.list.data.size() == 0) {
                            showToast("该分类暂无商家数据");
                        }
                    } else {
                        showToast("该分类暂无商家数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // A load-more reply is appended to the list.
                    if (result.data != null && result.data.list != null && result.data.list.data != null) {
                        List<NearbBsList.ListBean.DataBean> beanArrayList = result.data.list.data;
                        beanList.addAll(beanArrayList);
                    } else {
                        // A missing page marks the end and steps page_num back, so the next
                        // load-more asks for the same page again.
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        page_num--;
                    }
                }
                // Notifies for every mode so clears and appends both show up.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only load-more moved page_num, so only load-more steps it back.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page_num--;
                }
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Banner 部分
     *
     * @param dataList
     */
    private void setBanner(final List<HomeSlideEntity.ListBean> dataList) {

        // An empty or null list leaves the banner unconfigured.
        if (!VerifyUtils.isEmpty(dataList)) {
            List images = new ArrayList<String>();
            for (HomeSlideEntity.ListBean ImagePath : dataList) {
                images.add(ImagePath.getThumb());
            }
            // Slides change every 3000 ms with centered indicators; the images are the thumb URLs
            // in list order.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(images);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    String path;
                    // An empty link is passed as an empty path rather than null.
                    if (VerifyUtils.isEmpty(dataList.get(position).getLink())) {
                        path = "";
                    } else {
                        path = dataList.get(position).getLink();
                    }

                    // Opens the browse screen with a title bundle plus the banner item's link
                    // under "path".
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setTitleText("详情")
                            .setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("path", path);
                    intoActivity(BrowsePathActivity.class, bundle);


                }
            });
        }

    }

    /**
     * Trimmed text, so a field of only spaces counts as empty.
     */
    private String getKeyWord() {
        return mBinding.etSearch.getText().toString().trim();
    }


    /**
     * The real click body, reached only through the closure when the aspect proceeds; being
     * static, it works on the passed activity's fields.
     */
    static final void onClick_aroundBody0(BsCateListActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {

            case R.id.btn_global:

                // The flag flips, but both branches set the same icon.
                if (activity.iSfirs) {
                    activity.iSfirs = false;
                    activity.mBinding.imgGlobal.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    activity.iSfirs = true;
                    activity.mBinding.imgGlobal.setImageResource(R.mipmap.red_down_ioc);
                }
                // The distance tab clears type, so any sort picked earlier is dropped from the
                // next request.
                activity.sorttype = 1;
                activity.type = "";
                // The dialog kind picks the list: 2 is distance, 1 is sub-category, 3 is sort.
                activity.showAllCateDialog(2);
                break;
            case R.id.btn_salse_volume:
                if (activity.iSsecond) {
                    activity.iSsecond = false;
                    activity.mBinding.imgTvSalse.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    activity.iSsecond = true;
                    activity.mBinding.imgTvSalse.setImageResource(R.mipmap.red_down_ioc);
                }
                activity.sorttype = 2;
                activity.type = "";
                activity.showAllCateDialog(1);
                break;
            case R.id.btn_price:
                if (activity.iSthird) {
                    activity.iSthird = false;
                    activity.mBinding.imgPrice.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    activity.iSthird = true;
                    activity.mBinding.imgPrice.setImageResource(R.mipmap.red_down_ioc);
                }
                // The sort tab sets type "2" before its dropdown opens; a row pick then overwrites
                // it.
                activity.sorttype = 3;
                activity.type = "2";
                activity.showAllCateDialog(3);
                break;
            case R.id.btn_filter:
                if (activity.iSFour) {
                    activity.iSFour = false;
                    activity.mBinding.imgFilter.setImageResource(R.mipmap.red_down_ioc);
                } else {
                    activity.iSFour = true;
                    activity.mBinding.imgFilter.setImageResource(R.mipmap.red_down_ioc);
                }
                // The filter tab only sets fields and opens no dropdown; the new type is sent on
                // the next refresh.
                activity.sorttype = 0;
                activity.type = "3";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // route the click through the single-click aspect
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The aspect gets a closure holding this, v and the join point, and decides whether
            // onClick_aroundBody0 runs.
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new BsCateListActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Lets a checked Throwable from the aspect leave onClick, which declares none,
            // unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Latest popup; row clicks call dissmiss on it, so each open replaces the reference.
     */
    CustomPopWindow mCustomPopWindow = null;
    CommonAdapter<String> commonAdapter;
    CommonAdapter<String> zNadapter;
    /**
     * The dropdown adapters are rebuilt each time a dropdown opens, so they show the current
     * lists.
     */
    CommonAdapter<BsCateSecondEnt.ListBean> alladapter ;


    private void showAllCateDialog(int kind) {
        // The popup is shown before handleLogic fills it; on dismiss only the arrow of the
        // matching kind goes back to pointing down.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_list_cate, null);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(() -> {
                    switch (kind) {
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
        //处理弹窗显示内容
        handleLogic(contentView, kind);
    }


    private void handleLogic(View contentView, int kind) {
        RecyclerView linearLayout = contentView.findViewById(R.id.recyclerview);
        linearLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turns the tab arrow up while open; each row click closes the popup, puts the arrow back
        // down, shows the choice on the tab and reloads.
        if (kind == 1) {
            mBinding.imgTvSalse.setImageResource(R.mipmap.up_ioc);
            alladapter = new CommonAdapter<BsCateSecondEnt.ListBean>(mActivity, R.layout.pop_item_list, listBeans) {
                @Override
                protected void convert(ViewHolder holder, BsCateSecondEnt.ListBean item, int position) {
                    holder.setText(R.id.km_tv, item.cate_title);
                    holder.getConvertView().setOnClickListener(v -> {
                        mCustomPopWindow.dissmiss();
                        mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                        mBinding.tvSalseVolume.setText(item.cate_title);

                        // A title containing "全部" clears the class filter; any other row filters
                        // by its id.
                        if (item.cate_title.contains("全部")){
                            class_id = 0;
                            mBinding.refreshLayout.autoRefresh();

                        }else {
                            class_id =item.id;
                            mBinding.refreshLayout.autoRefresh();
                        }
                    });
                }
            };
            linearLayout.setAdapter(alladapter);
        } else if (kind == 2) {
            mBinding.imgGlobal.setImageResource(R.mipmap.up_ioc);
            commonAdapter = new CommonAdapter<String>(mActivity, R.layout.pop_item_list, listdistance) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.km_tv, item);
                    holder.getConvertView().setOnClickListener(v -> {
                        mBinding.tvGlobal.setText(item);
                        mCustomPopWindow.dissmiss();
                        mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                        // Position follows listdistance: tapping "3km" (position 1) sends
                        // distance=3000, and "全城" (position 3) restores the whole-city radius.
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
            linearLayout.setAdapter(commonAdapter);
        } else if (kind == 3) {
            mBinding.imgPrice.setImageResource(R.mipmap.up_ioc);
            zNadapter = new CommonAdapter<String>(mActivity, R.layout.pop_item_list, znxxlsit) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.km_tv, item);
                    holder.getConvertView().setOnClickListener(v -> {
                        mBinding.tvPrice.setText(item);
                        mCustomPopWindow.dissmiss();
                        mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                        // Position follows znxxlsit: row 0, 1 or 2 sends type "1", "2" or "3".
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
            linearLayout.setAdapter(zNadapter);
        }


    }


    /**
     * Colors the chosen tab red and the others black, and resets the arrows of the other tabs; any
     * value outside 0 to 3 changes nothing.
     */
    private void SortionImgStatus(int sorttypr) {
        switch (sorttypr) {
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
            case 0:
                mBinding.imgGlobal.setImageResource(R.mipmap.down_ioc);
                mBinding.imgTvSalse.setImageResource(R.mipmap.down_ioc);
                mBinding.imgPrice.setImageResource(R.mipmap.down_ioc);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvFilter.setTextColor(getResources().getColor(R.color.red));
                break;
        }
    }

    /**
     * The unchecked cast to the erased T lets any Throwable be thrown as if unchecked; the method
     * never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
