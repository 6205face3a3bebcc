/*
 * Shows one product's detail screen and lets a logged-in user buy it alone, start or join a group
 * buy, add it to the cart, save it as a favourite or share it. initView reads the goodsId extra
 * and wires the buttons, then initData calls getGoodsInfo. That response fills infoBean and
 * result_str, which every later dialog and purchase step reads. For group-buy goods,
 * getAssembleInfo loads open groups into allptList, which both the scrolling marquee and the group
 * list dialog show. The spec dialog keeps each option's checked flag in specsBeanList and matches
 * the chosen combination against infoBean.goods_spec to build guige_info. starBuyAct sends
 * guige_info and the main quantity counter to the order screen.
 */
package com.quatadex.app.busvs.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.leo.click.SingleClick;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.OrderDetailsActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.adapter.GoodsSpAdapter;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.entity.AssemblelistEnt;
import com.quatadex.app.busvs.entity.BsGoodsDetail;
import com.quatadex.app.busvs.entity.CollageList;
import com.quatadex.app.busvs.entity.JoinDelegatEnt;
import com.quatadex.app.busvs.entity.ShopInfoEnt;
import com.quatadex.app.busvs.entity.SpecsBean;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.util.DataTools_a;
import com.quatadex.app.busvs.view.FlowTagLayout;
import com.quatadex.app.busvs.view.flowTagLayoutInf.OnTagSelectListener;
import com.quatadex.app.databinding.ActivityBsGoodsDetailsBinding;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ShareUtils;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.BannerConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货常规商品详情
 */

public class BsGoodsDetailsActivity extends BBActivity<ActivityBsGoodsDetailsBinding> implements View.OnClickListener {

    private Intent mIntent;
    private Bundle bundle;
    private Dialog dialog;
    /**
     * Product id taken from the launching intent; it is posted as goods_id to the detail request
     * and as goog_id to the first group-list request.
     */
    private String goodsid;
    /**
     * Raw response text of the detail request, saved so goodsShowDialog can parse the spec groups
     * again through DataTools_a.parse; it stays null until a detail response with code 1 has been
     * handled.
     */
    private String result_str;
    /**
     * Static reference to the running screen, set in initView and cleared in onDestroy so it does
     * not keep pointing at a destroyed activity.
     */
    public static BsGoodsDetailsActivity instance = null;
    /**
     * Product data from the detail response; it is null until that response arrives, which is why
     * most click branches test it before reading fields.
     */
    private BsGoodsDetail.GoodsInfoBean infoBean;
    Gson gson = new Gson();
    /**
     * JSON of the chosen spec, built by setSelectPrice; the empty string means no complete spec
     * combination matched, and the confirm button then refuses to buy.
     */
    private String guige_info = "";
    CollageList collageList;
    private int base = 2;

    Dialog dialog_pd;
    CommonAdapter<AssemblelistEnt.ListBean> commonAdapter;
    /**
     * Open groups for this product; the list object itself is kept and refilled, because the group
     * dialog adapter is built directly on it.
     */
    List<AssemblelistEnt.ListBean> allptList = new ArrayList<>();
    /**
     * Scratch quantity shared by the page counter and the spec dialog counter; each handler first
     * reads it back from the TextView it changes.
     */
    private int sum_ber;
    /**
     * Copy of infoBean.assembletype, set only when the product is a group-buy item, so it stays 0
     * for plain goods.
     */
    private int assembletype = 0;
    private double assemblediscount = 0.00;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared last so the static field no longer refers to this destroyed activity.
        instance = null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The order of the checks matters: the null test comes before equals, so a null user id
        // is sent to login. finish() does not stop the rest of initView from running.
        if (getUserId_2() == null || getUserId_2().equals("")) {
            openActivity(Login2Activity.class);
            finish();
        }
        // The left title image closes the screen.
        mBinding.metitle.setlImgClick(view -> {
            finish();
        });

        mIntent = getIntent();
        instance = this;
        goodsid = mIntent.getStringExtra("goodsId");
        // Without a product id, no click listener below is attached, so every button on the page
        // stays inert.
        if (goodsid == null) {
            return;
        }
        //设置轮播图宽高
        mBinding.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(this)));

        // Each of these views is routed to onClick, which picks the action by view id.
        mBinding.shopListItemSub.setOnClickListener(this);//减
        mBinding.shopListItemAdd.setOnClickListener(this);//加
        mBinding.shopLayout.setOnClickListener(this);//店铺
        mBinding.customerServiceLayout.setOnClickListener(this);//收藏
        mBinding.lookShoppingCart.setOnClickListener(this);//购物车
        mBinding.goodsEvaluate.setOnClickListener(this);//评论
        mBinding.shopIn.setOnClickListener(this);//进入店铺
        mBinding.tvAddShoppingCart.setOnClickListener(this);//加入购物车
        mBinding.tvBuyNow.setOnClickListener(this);//直接购买
        mBinding.aloneLayout.setOnClickListener(this);//单独购买
        mBinding.assembleLayout.setOnClickListener(this);//拼团购买
        mBinding.pingtuanLayout.setOnClickListener(this);//多人拼团

        // Login is checked again at tap time; the share dialog reads infoBean, which is filled
        // only once the detail response has arrived.
        mBinding.metitle.setrImgClick(v -> {
            if (getUserId_2() == null || getUserId_2().equals("")) {
                openActivity(Login2Activity.class);
                finish();
            } else {
                showShareDialog();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts here; everything else on the page waits for the detail response.
        getGoodsInfo();
    }

    /**
     * Fetches product detail and configures the page from it. The response is parsed by hand:
     * "data" is read as a string and parsed again, and only its goods_info object is mapped to
     * infoBean with Gson. On success it also starts the shop request, and the group-list request
     * when the product is a group-buy item.
     */
    private void getGoodsInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        // Both callbacks dismiss this progress dialog first, so it closes whatever the outcome.
        showProgressDialog();
        postData("good/getdetailbygoodsid", map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dismissProgressDialog();
                // A null body leaves the page unfilled and shows no message.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        // Any code other than 1 shows the no-product toast and leaves infoBean
                        // unchanged.
                        if (code == 1) {
                            String jsonString = jsonObject.getString("data");
                            JSONObject dataObject = new JSONObject(jsonString);
                            //商品基本数据
                            infoBean = gson.fromJson(dataObject.getString("goods_info"), BsGoodsDetail.GoodsInfoBean.class);
                            setGoodsDetails(infoBean);
                            // The raw text is stored only after setGoodsDetails has run, so a
                            // failure while filling the page leaves result_str unset.
                            result_str = s;
                            // A shop_id of 0 means the goods have no shop; both shop sections are
                            // then hidden instead of requesting shop info.
                            if (infoBean.shop_id != 0) {
                                getShopInfo(infoBean.shop_id + "");
                            } else {
                                mBinding.shopLayoutA.setVisibility(View.GONE);
                                mBinding.shopLayout.setVisibility(View.GONE);
                            }
                            // Group-buy goods (assembletype 1) swap the cart and buy-now buttons
                            // for separate alone and group buttons, each with its own price.
                            if (infoBean.assembletype == 1) {
                                mBinding.aloneLayout.setVisibility(View.VISIBLE);
                                mBinding.assembleLayout.setVisibility(View.VISIBLE);
                                mBinding.tvAddShoppingCart.setVisibility(View.GONE);
                                mBinding.tvBuyNow.setVisibility(View.GONE);
                                mBinding.alonePrice.setText("￥" + infoBean.goods_price);
                                // Group price is goods_price scaled by assemblediscount divided by
                                // 10; for example a price of "100" with a discount of 8 gives 100
                                // × 0.8 = 80 before formatting with df.
                                mBinding.assemblePrice.setText("￥" + df.format(Double.parseDouble(infoBean.goods_price) * (infoBean.assemblediscount / 10.00)));
                                assembletype = infoBean.assembletype;
                                getAssembleInfo();
                            } else {
                                mBinding.aloneLayout.setVisibility(View.GONE);
                                mBinding.assembleLayout.setVisibility(View.GONE);
                                mBinding.tvAddShoppingCart.setVisibility(View.VISIBLE);
                                mBinding.tvBuyNow.setVisibility(View.VISIBLE);
                            }

                        } else {
                            showToast("没有商品信息");
                        }

                    } catch (JSONException e) {
                        // A malformed response is only printed; the progress dialog has already
                        // been dismissed above.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // The exception message is shown to the user as is.
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Loads the list of open groups for this product. It posts type "1" with an empty uid to the
     * same endpoint that getJoinDelegationData calls with type "2". A non-empty list refills
     * allptList and rebuilds the marquee pages.
     */
    private void getAssembleInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goog_id", goodsid);
        map.put("type", "1");
        map.put("uid", "");
        postData("Rushbuy/assemblelist", map).execute(new JsonCallback<Result<AssemblelistEnt>>() {
            @Override
            public void onSuccess(Result<AssemblelistEnt> result, Call call, Response response) {
                // A null or empty list hides the group section and leaves allptList holding
                // whatever it held before.
                if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                    mBinding.pingtuanLayout.setVisibility(View.VISIBLE);
                    // Clearing and refilling the same list keeps the group dialog adapter bound to
                    // current data.
                    allptList.clear();
                    allptList.addAll(result.data.list);
                    setShowData();
                } else {
                    mBinding.pingtuanLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request changes nothing on the page.
                super.onError(call, response, e);
            }
        });

    }

    /**
     * Builds one marquee page per group, filling slot A from entry i and slot B from entry i + 1.
     * For three groups the pages are (0,1), (1,2) and (2), with slot B hidden on the last page.
     * The pages are then handed to the marquee in one call.
     */
    private void setShowData() {
        List<View> viewList = new ArrayList<>();
        mBinding.countTv.setText(allptList.size() + "人正在拼单,可直接参与");
        //每页显示当前项和下一项，逐项滚动
        for (int i = 0; i < allptList.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.itme_queeview, null);
            RelativeLayout layoutA = view.findViewById(R.id.layout_a);
            ImageView headImgA = view.findViewById(R.id.headimg_a);
            TextView nameATv = view.findViewById(R.id.nickname_a);
            TextView numberTv_a = view.findViewById(R.id.number_a);
            CountdownView mCountdownView_a = view.findViewById(R.id.dowm_countdown_view_a);
            TextView pdbtnTv_a = view.findViewById(R.id.pd_btn_a);
            // These TextViews carry uid, count, addtime and id as text; the slot's click listener
            // later reads its values back from them rather than from the list.
            TextView idTv_a = view.findViewById(R.id.id_a_tv);
            TextView countTv_a = view.findViewById(R.id.count_a_tv);
            TextView addtimeTv_a = view.findViewById(R.id.endtime_a_tv);
            TextView idsTv_a = view.findViewById(R.id.ids_a_tv);

            RelativeLayout layoutB = view.findViewById(R.id.layout_b);
            ImageView headImgB = view.findViewById(R.id.headimg_b);
            TextView nameBTv = view.findViewById(R.id.nickname_b);
            TextView numberTv_b = view.findViewById(R.id.number_b);
            CountdownView mCountdownView_b = view.findViewById(R.id.dowm_countdown_view_b);
            TextView pdbtnTv_b = view.findViewById(R.id.pd_btn_b);
            TextView idTv_b = view.findViewById(R.id.id_b_tv);
            TextView countTv_b = view.findViewById(R.id.count_b_tv);
            TextView timeTv_b = view.findViewById(R.id.endtime_b_tv);
            TextView idsTv_b = view.findViewById(R.id.ids_b_tv);

            PicasooUtil.setImageResource(allptList.get(i).headimg, R.mipmap.icon_default_image,
                headImgA, 360);
            nameATv.setText(allptList.get(i).nickname);
            numberTv_a.setText(allptList.get(i).count + "人");
            idTv_a.setText(allptList.get(i).uid + "");
            countTv_a.setText(allptList.get(i).count + "");
            addtimeTv_a.setText(allptList.get(i).addtime + "");
            idsTv_a.setText(allptList.get(i).id + "");
            // A countdown runs only for a positive addtime: addtime × 1000 minus
            // DateUtils.getTimeStame(). For example addtime 5000 against a timestamp of 4,000,000
            // leaves 1,000,000. A zero or negative remainder leaves the countdown unstarted.
            if (allptList.get(i).addtime > 0) {
                mCountdownView_a.setTag("test12");

                long resultTime = allptList.get(i).addtime * 1000 - DateUtils.getTimeStame();
                if (resultTime > 0) {
                    mCountdownView_a.start(resultTime);
                }
            }

            // stutic 0 is a waiting group; 1 and 2 are finished groups whose slot is disabled, so
            // taps on it are not delivered.
            if (allptList.get(i).stutic == 0) {
                layoutA.setEnabled(true);
                //0等待拼团
                if (allptList.get(i).count == 0) {
                    pdbtnTv_a.setText("拼团结束");
                } else {
                    //自己发起的拼团显示邀请，否则显示参团
                    if (allptList.get(i).uid.equals(getUserId_2())) {
                        pdbtnTv_a.setText("邀请好友");
                    } else {
                        pdbtnTv_a.setText("去拼团");
                    }
                }
            } else if (allptList.get(i).stutic == 1) {
                pdbtnTv_a.setText("拼团成功");
                layoutA.setEnabled(false);
            } else if (allptList.get(i).stutic == 2) {
                pdbtnTv_a.setText("拼团失败");
                layoutA.setEnabled(false);
            }
            // Tapping joins only when the label contains the join text, passing the group leader's
            // uid and the group id; any other enabled label opens the share dialog for that group.
            layoutA.setOnClickListener(v -> {
                if (pdbtnTv_a.getText().toString().contains("去拼团")) {
                    getJoinDelegationData(idTv_a.getText().toString(), idsTv_a.getText().toString());
                } else {
                    // The stored addtime and count texts are parsed back into numbers, so they
                    // must hold the plain numeric text written above.
                    showShareFriendDialog(Long.parseLong(addtimeTv_a.getText().toString()),
                        infoBean.goods_title, infoBean.id + "",
                        idTv_a.getText().toString(),
                        infoBean.goods_logo,
                        Integer.parseInt(countTv_a.getText().toString()),
                        idsTv_a.getText().toString());
                }
            });

            // Slot B is filled only when a next entry exists.
            if (allptList.size() > i + 1) {
                PicasooUtil.setImageResource(allptList.get(i + 1).headimg, R.mipmap.icon_default_image,
                    headImgB, 360);
                nameBTv.setText(allptList.get(i + 1).nickname);
                numberTv_b.setText(allptList.get(i + 1).count + "人");
                idTv_b.setText(allptList.get(i + 1).uid + "");
                countTv_b.setText(allptList.get(i + 1).count + "");
                timeTv_b.setText(allptList.get(i + 1).addtime + "");
                idsTv_b.setText(allptList.get(i + 1).id + "");

                if (allptList.get(i + 1).addtime > 0) {
                    mCountdownView_b.setTag("test11");
                    long resultTime = allptList.get(i + 1).addtime * 1000 - DateUtils.getTimeStame();
                    if (resultTime > 0) {
                        mCountdownView_b.start(resultTime);
                    }
                }

                if (allptList.get(i + 1).stutic == 0) {
                    if (allptList.get(i + 1).count == 0) {
                        pdbtnTv_b.setText("拼团结束");
                    } else {
                        //自己发起的拼团显示邀请，否则显示参团
                        if (allptList.get(i + 1).uid.equals(getUserId_2())) {
                            pdbtnTv_b.setText("邀请好友");
                        } else {
                            pdbtnTv_b.setText("去拼团");
                        }
                    }
                    layoutB.setEnabled(true);
                } else if (allptList.get(i + 1).stutic == 1) {
                    pdbtnTv_b.setText("拼团成功");
                    layoutB.setEnabled(false);
                } else if (allptList.get(i + 1).stutic == 2) {
                    pdbtnTv_b.setText("拼团失败");
                    layoutB.setEnabled(false);
                }
            } else {
                // On the last page slot B is hidden; the listener below is still attached but
                // cannot be tapped.
                layoutB.setVisibility(View.GONE);
            }

            // Same branching as slot A, reading slot B's stored texts.
            layoutB.setOnClickListener(v -> {
                if (pdbtnTv_b.getText().toString().contains("去拼团")) {
                    getJoinDelegationData(idTv_b.getText().toString(), idsTv_b.getText().toString());
                } else {
                    showShareFriendDialog(Long.parseLong(timeTv_b.getText().toString()),
                        infoBean.goods_title, infoBean.id + "",
                        idTv_b.getText().toString(),
                        infoBean.goods_logo,
                        Integer.parseInt(countTv_b.getText().toString()),
                        idsTv_b.getText().toString());
                }
            });
            viewList.add(view);
        }
        mBinding.marquee.setViews(viewList);
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo(String shopId) {
        // Requests shop logo and name for the shop row; the user id is sent only when one is
        // present.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        if (getUserId_2() != null && !getUserId_2().equals("")) {
            map.put("user_id", getUserId_2());
        }
        postData("merchant/getmerchantinfobyshopid", map).execute(new JsonCallback<Result<ShopInfoEnt>>() {
            @Override
            public void onSuccess(Result<ShopInfoEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // Logo and name are filled only when the response carries data; otherwise the shop
                // row keeps its layout defaults.
                if (result.data != null) {
                    PicasooUtil.setImageResource(result.data.info.shop_logo, R.mipmap.icon_default_banner,
                        mBinding.shopImg, 10);
                    mBinding.shopName.setText(result.data.info.shop_name);
                }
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
     * Fills the banner, price, coupon, name, freight, stock, description, sales and HTML body from
     * the product bean.
     */
    private void setGoodsDetails(BsGoodsDetail.GoodsInfoBean bean) {
        // goods_image may hold several URLs separated by "|": "a.jpg|b.jpg" gives two banner
        // pages, while a value without "|" gives one.
        if (bean.goods_image.contains("|")) {
            List<String> strings = Arrays.asList(bean.goods_image.split("\\|"));
            setBanner(strings);
        } else {
            List<String> strings = new ArrayList<>();
            strings.add(bean.goods_image);
            setBanner(strings);
        }

        mBinding.tvGoodsPrice.setText("￥" + bean.goods_price);
        // The coupon line appears only for a positive preferential amount and is otherwise left as
        // the layout defines it.
        if (bean.preferential > 0) {
            mBinding.youhuiqTv.setVisibility(View.VISIBLE);
            mBinding.youhuiqTv.setText("可使用" + bean.preferential_name + "抵扣" + bean.preferential + "元");
        }

        if (bean.price != null) {
            double posPrice = Double.parseDouble(bean.price);
        }

        mBinding.tvGoodsName.setText(bean.goods_title);
        mBinding.freeTv.setText("运费：" + bean.freight_price);
        mBinding.packageStock.setText("库存：" + bean.package_stock);
        // The description row is shown only for non-empty text.
        if (bean.goods_desc != null && !bean.goods_desc.equals("")) {
            mBinding.tvGoodsDesc.setVisibility(View.VISIBLE);
            mBinding.tvGoodsDesc.setText(bean.goods_desc);
        }
        mBinding.tvPackageSale.setText("销量：" + bean.package_sale);

        // The product HTML is wrapped in a page whose style forces every image to the view's full
        // width, with zero body margins; the base URL is null.
        String html = "<html><head><style>img{width:100% !important;}</style></head>" +
            "<body style='margin:0;padding:0'>" + bean.goods_content + "</body></html>";
        mBinding.wbView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Configures the banner with a 3000 ms page delay, centered indicator and Glide loader, then
     * starts it.
     */
    private void setBanner(List<String> urls) {
        //轮播间隔
        mBinding.banner.setDelayTime(3000);
        //设置指示器位置
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        mBinding.banner.setImages(urls);
        mBinding.banner.start();
    }

    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_list_item_add://加1
                if (infoBean != null) {
                    // Adding reads the shown count and refuses once it reaches package_stock; with
                    // a stock of 5 and 5 shown, a toast appears and the count stays 5.
                    sum_ber = Integer.parseInt(mBinding.shopListItemNum.getText().toString());
                    if (sum_ber >= infoBean.package_stock) {
                        showToast(getString_tx(R.string.over_inventory));
                    } else {
                        sum_ber++;
                        mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
                    }
                } else {
                    showToast(getString_tx(R.string.overdue_purchase));
                }
                break;

            case R.id.shop_list_item_sub://减1
                if (infoBean != null) {
                    sum_ber = Integer.parseInt(mBinding.shopListItemNum.getText().toString());
                    // The count is lowered first and restored if it drops below 1: showing 1 gives
                    // 0, goes back to 1, and the minimum toast appears.
                    --sum_ber;
                    if (sum_ber < 1) {
                        ++sum_ber;
                        showToast(getString_tx(R.string.minimum_quantity));
                    } else {
                        mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
                    }
                } else {
                    showToast(getString_tx(R.string.overdue_purchase));
                }

                break;

            // Both shop entries open the same shop screen with the shop id as the "shopid" extra.
            case R.id.shop_layout://店铺介绍
            case R.id.shop_in://进入店铺
                if (infoBean != null) {
                    bundle = new Bundle();
                    bundle.putString("shopid", infoBean.shop_id + "");
                    openActivity(BSOnlineShopDetActivity.class, bundle);
                } else {
                    showToast(getString_tx(R.string.overdue_purchase));
                }
                break;

            case R.id.goods_evaluate://评论
                showToast("正在极速建设中,请稍候再来...");
                break;

            case R.id.customer_service_layout://收藏
                // isLogin gates the favourite request; the product must also be loaded.
                if (isLogin(Login2Activity.class)) {
                    if (infoBean != null) {
                        collectionGoods();
                    } else {
                        showToast(getString_tx(R.string.overdue_purchase));
                    }
                }

                break;

            case R.id.look_shopping_cart://购物车
                // Calls AppManager's finishAllActivityNoMain and then MainActivity.setCar, in that
                // order.
                AppManager.getInstance().finishAllActivityNoMain();
                MainActivity.setCar();
                break;

            case R.id.tv_add_shopping_cart: //添加购物车
                if (isLogin(Login2Activity.class)) {
                    // Goods with spec names open the spec dialog in "add" mode; goods without them
                    // are added directly with an empty spec string, so no "text" field is sent.
                    if (infoBean != null && infoBean.spec_names != null && !infoBean.spec_names.equals("")) {
                        goodsShowDialog("add", 0, "");
                    } else {
                        AddShopCart("");
                    }
                }

                break;

            case R.id.tv_buy_now://立即购买
                if (isLogin(Login2Activity.class)) {
                    // Buy-now requires stock above 0 and uses cluster type 0, so prices in the
                    // spec dialog are undiscounted.
                    if (infoBean != null && infoBean.package_stock > 0) {
                        if (infoBean != null && infoBean.spec_names != null && !infoBean.spec_names.equals("")) {
                            goodsShowDialog("buy", 0, "");
                        } else {
                            starBuyAct(0, "");
                        }
                    } else {
                        showToast("此商品已售馨,去选择其他商品吧...");
                    }
                }
                break;

            case R.id.alone_layout://单独购买
                if (isLogin(Login2Activity.class)) {
                    // Buying alone takes the same path as buy-now, cluster type 0.
                    if (infoBean != null && infoBean.package_stock > 0) {
                        if (infoBean != null && infoBean.spec_names != null && !infoBean.spec_names.equals("")) {
                            goodsShowDialog("buy", 0, "");
                        } else {
                            starBuyAct(0, "");
                        }
                    } else {
                        showToast("此商品已售馨,去选择其他商品吧...");
                    }
                }
                break;

            case R.id.assemble_layout://拼团购买
                if (isLogin(Login2Activity.class)) {
                    // Buying as a group uses cluster type 1, so the spec dialog shows discounted
                    // prices and the order screen receives assembleuidtypes "1".
                    if (infoBean != null && infoBean.package_stock > 0) {
                        if (infoBean != null && infoBean.spec_names != null && !infoBean.spec_names.equals("")) {
                            goodsShowDialog("buy", 1, "");
                        } else {
                            starBuyAct(1, "");
                        }
                    } else {
                        showToast("此商品已售馨,去选择其他商品吧...");
                    }
                }
                break;

            case R.id.pingtuan_layout://多人拼团
                // Opens the list of all open groups; no login check is made at this step.
                showAssembleDialog();
                break;
        }
    }

    /**
     * Shows every open group in a dialog list bound directly to allptList. Each row repeats the
     * marquee's state labels and countdown logic, and its button either joins the group or opens
     * the share dialog.
     */
    private void showAssembleDialog() {
        dialog_pd = new Dialog(this, R.style.Dialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_normal_spelling, null);
        dialog_pd.setContentView(inflate);
        dialog_pd.show();
        inflate.findViewById(R.id.cancel_ioc).setOnClickListener(v -> {
            dialog_pd.dismiss();
        });
        //设置适配器
        RecyclerView assmbleRc = inflate.findViewById(R.id.recyclerview);
        assmbleRc.setLayoutManager(new LinearLayoutManager(mActivity));
        assmbleRc.setAdapter(commonAdapter = new CommonAdapter<AssemblelistEnt.ListBean>(mActivity, R.layout.itme_normal_spelling, allptList) {
            @Override
            protected void convert(ViewHolder holder, AssemblelistEnt.ListBean assm, int position) {
                PicasooUtil.setImageResource(assm.headimg, R.mipmap.icon_default_image,
                    holder.getView(R.id.headimg_a), 360);
                holder.setText(R.id.nickname_a, assm.nickname);
                holder.setText(R.id.number_a, (assm.count + "人"));
                CountdownView mCountdownView = holder.getView(R.id.dowm_countdown_view_a);
                TextView pdbtnTv = holder.getView(R.id.pd_btn_a);
                LinearLayout timeLayout = holder.getView(R.id.time_layout);
                // Same status codes as the marquee: 0 waiting, 1 succeeded, 2 failed; only waiting
                // rows keep the button enabled.
                switch (assm.stutic) {
                    case 0:
                        //0等待拼团
                        if (assm.count == 0) {
                            holder.setText(R.id.pd_btn_a, "拼团结束");
                        } else {
                            //自己发起的拼团显示邀请，否则显示参团
                            if (assm.uid.equals(getUserId_2())) {
                                holder.setText(R.id.pd_btn_a, "邀请好友");
                            } else {
                                holder.setText(R.id.pd_btn_a, "去拼团");
                            }
                        }
                        pdbtnTv.setEnabled(true);
                        break;
                    case 1:
                        holder.setText(R.id.pd_btn_a, "拼团成功");
                        pdbtnTv.setEnabled(false);
                        break;
                    case 2:
                        holder.setText(R.id.pd_btn_a, "拼团失败");
                        pdbtnTv.setEnabled(false);
                        break;
                }

                if (assm.addtime > 0) {
                    // Each row's countdown is tagged with its position, for example "Tag3" for the
                    // fourth row.
                    mCountdownView.setTag("Tag" + position);
                    //设置倒计时时间
                    long resultTime = assm.addtime * 1000 - DateUtils.getTimeStame();
                    // A remaining time above zero shows the time row and starts the countdown; an
                    // expired time stops it and hides the row without removing its space.
                    if (resultTime > 0) {
                        timeLayout.setVisibility(View.VISIBLE);
                        mCountdownView.start(resultTime);//  开启倒计时
                    } else {
                        mCountdownView.stop();// 停止倒计时
                        timeLayout.setVisibility(View.INVISIBLE);
                    }
                }

                // Only the last row shows the bottom text.
                if (position == allptList.size() - 1) {
                    holder.setVisible(R.id.bottom_tv, true);
                } else {
                    holder.setVisible(R.id.bottom_tv, false);
                }

                //按钮文字决定参团或分享
                holder.setOnClickListener(R.id.pd_btn_a, v -> {
                    // The list dialog closes before joining or sharing, so only one dialog is open
                    // at a time.
                    dialog_pd.dismiss();
                    if (pdbtnTv.getText().toString().contains("去拼团")) {
                        getJoinDelegationData(assm.uid + "", assm.id + "");
                    } else {
                        showShareFriendDialog(assm.addtime, infoBean.goods_title, infoBean.id + "",
                            assm.uid, infoBean.goods_logo, assm.count, assm.id + "");
                    }
                });
            }
        });
    }

    /**
     * Fetches one group's details with type "2", passing the goods id, the leader uid and the
     * group id. If the response has a leader ("pin"), it builds beanList as leader first, then
     * members, and opens the join dialog.
     */
    private void getJoinDelegationData(String uid, String assemid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goog_id", infoBean.id + "");
        map.put("type", "2");
        map.put("uid", uid + "");
        map.put("assembid", assemid);
        showProgressDialog();
        postData("Rushbuy/assemblelist", map).execute(new JsonCallback<Result<JoinDelegatEnt>>() {
            @Override
            public void onSuccess(Result<JoinDelegatEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // The member list is cleared before the check, so a response without a leader
                // leaves it empty and opens no dialog.
                beanList.clear();
                if (result.data != null && result.data.pin != null) {
                    // The leader is copied into a list bean so it can appear at position 0, which
                    // the join dialog marks as the leader.
                    JoinDelegatEnt.ListBean bean = new JoinDelegatEnt.ListBean();
                    bean.uid = result.data.pin.uid;
                    bean.headimg = result.data.pin.headimg;
                    bean.nickname = result.data.pin.nickname;
                    beanList.add(bean);
                    if (result.data.list != null) {
                        beanList.addAll(result.data.list);
                    }
                    JoinDelegation(result.data);
                }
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
     * Adapter, members list and dialog for the join-group view; beanList is refilled by
     * getJoinDelegationData before each opening.
     */
    CommonAdapter<JoinDelegatEnt.ListBean> pinZAdapter;
    List<JoinDelegatEnt.ListBean> beanList = new ArrayList<>();
    Dialog joindialog;

    /**
     * 参与拼团
     */
    private void JoinDelegation(JoinDelegatEnt result) {
        // Shows the group leader, member count, remaining time and member avatars, with a button
        // that starts the purchase as a join (cluster type 2).
        joindialog = new Dialog(this, R.style.Dialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_team_jumping, null);
        joindialog.setContentView(inflate);
        joindialog.show();
        inflate.findViewById(R.id.cancel_ioc).setOnClickListener(v -> {
            joindialog.dismiss();
        });

        //设置适配器
        RecyclerView pinziRc = inflate.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pinziRc.setLayoutManager(manager);

        TextView numberTv = inflate.findViewById(R.id.number_a);
        TextView nicknameTv = inflate.findViewById(R.id.user_name_tv);
        CountdownView countdownView = inflate.findViewById(R.id.dowm_countdown_view_a);
        TextView pd_btn = inflate.findViewById(R.id.pd_btn_a);

        nicknameTv.setText("参与" + result.pin.nickname + "的拼团");
        numberTv.setText("" + result.count);
        // The countdown starts only for a positive remaining time, computed as in the marquee.
        if (result.pin.addtime > 0) {
            countdownView.setTag("test9");
            //设置倒计时时间
            long resultTime = result.pin.addtime * 1000 - DateUtils.getTimeStame();
            if (resultTime > 0) {
                countdownView.start(resultTime);//  开启倒计时
            }
        }
        // A type of 1 marks the group as timed out and disables the join button; otherwise a count
        // of 0 shows the queue-jump label and any other count shows the join label.
        if (result.type == 1) { //1 已超时
            pd_btn.setText("已超时");
            pd_btn.setEnabled(false);
        } else {
            pd_btn.setEnabled(true);
            if (result.count == 0) {
                pd_btn.setText("插队拼单");
            } else {
                pd_btn.setText("参与拼单");
            }
        }


        pinziRc.setAdapter(pinZAdapter = new CommonAdapter<JoinDelegatEnt.ListBean>(this, R.layout.itme_joindelegation, beanList) {
            @Override
            protected void convert(ViewHolder holder, JoinDelegatEnt.ListBean list, int position) {
                ImageView imageView = holder.getView(R.id.headimg_a);
                PicasooUtil.setImageResource(list.headimg, R.mipmap.icon_default_image,
                    imageView, 360);
                // Only the first avatar, the leader added first in beanList, shows the leader
                // marker.
                if (position == 0) {
                    holder.setVisible(R.id.is_pingzhu, true);
                } else {
                    holder.setVisible(R.id.is_pingzhu, false);
                }
            }
        });

        // Joining needs login; the leader's group id (pin.id) is passed on as the assemble id,
        // through the spec dialog when the goods have specs.
        pd_btn.setOnClickListener(v -> {
            if (isLogin(Login2Activity.class)) {
                joindialog.dismiss();
                if (infoBean != null && infoBean.spec_names != null && !infoBean.spec_names.equals("")) {
                    goodsShowDialog("buy", 2, result.pin.id + "");
                } else {
                    starBuyAct(2, result.pin.id + "");
                }
            }
        });
    }

    /**
     * 收藏商品操作
     */
    private void collectionGoods() {
        // Posts a favourite request with types "1" for this product and shows the server's message
        // whatever its content.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("types", "1");
        map.put("goog_id", infoBean.id + "");
        showProgressDialog();
        postData("Collection/add", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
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
     * Spec group names split from spec_names on "_", for example "color_size" gives ["color",
     * "size"]; they go into guige_info as spec_name.
     */
    private List<String> ggList = new ArrayList<>();
    GoodsSpAdapter spAdapter;
    CommonAdapter<SpecsBean> specsAdapter;
    /**
     * The goods_spec entry that last matched the user's full selection.
     */
    BsGoodsDetail.GoodsInfoBean.GoodsSpecBean specBean;

    public int Isposition = -1;

    /**
     * Opens the bottom spec picker. type "add" adds to the cart and any other value buys;
     * cluster_type 0, 1 or 2 sets undiscounted or discounted prices; assembleId is the group to
     * join or empty. Every tag tap recomputes price and stock through setSelectPrice, and
     * confirming checks that every group has a choice.
     */
    private void goodsShowDialog(String type, int cluster_type, String assembleId) {
        ggList.clear();
        if (infoBean.spec_names.contains("_")) {
            List<String> strings = Arrays.asList(infoBean.spec_names.split("\\_"));
            ggList.addAll(strings);
        } else {
            ggList.add(infoBean.spec_names);
        }

        // Spec groups are rebuilt from the saved detail response on each opening, so the dialog
        // needs getGoodsInfo to have succeeded first.
        specsBeanList.clear();
        if (DataTools_a.parse(result_str) != null) {
            specsBeanList.addAll(DataTools_a.parse(result_str));
        }

        View view = getLayoutInflater().inflate(R.layout.good_dialog1, null);
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.x = 0; //坐标都是相对于屏幕中心点的坐标
        // y is set to the display height so the dialog sits at the bottom; its height is two
        // thirds of the screen, for example 1280 on a 1920-pixel screen.
        wlp.y = getWindowManager().getDefaultDisplay().getHeight();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = Tools.getScreenHeight(this) * 2 / 3;
        dialog.onWindowAttributesChanged(wlp);//参数保存到属性中


        // Neither an outside tap nor the back key closes this dialog; only the close icon or a
        // successful confirm does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        VHolder vHolder = new VHolder(view);
        initDefShow(vHolder);
        //设置当前默认数量
        vHolder.shop_list_item_num.setText(mBinding.shopListItemNum.getText().toString());

        vHolder.spec_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        vHolder.cancle_ioc.setOnClickListener(v -> {
            dialog.dismiss();
        });

        vHolder.shop_sub.setOnClickListener(v -> {
            sum_ber = Integer.parseInt(vHolder.shop_list_item_num.getText().toString());
            --sum_ber;
            if (sum_ber < 1) {
                ++sum_ber;
                showToast(getString_tx(R.string.minimum_quantity));
            } else {
                vHolder.shop_list_item_num.setText(String.valueOf(sum_ber));
                mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });

        vHolder.shop_add.setOnClickListener(v -> {
            sum_ber = Integer.parseInt(vHolder.shop_list_item_num.getText().toString());
            // The upper limit is the product-wide package_stock, not the matched spec's stock.
            if (sum_ber >= infoBean.package_stock) {
                showToast(getString_tx(R.string.over_inventory));
            } else {
                sum_ber++;
                vHolder.shop_list_item_num.setText(String.valueOf(sum_ber));
                mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });

        // One row per spec group, each with its own GoodsSpAdapter of tags; the spAdapter field
        // ends up holding the last one bound.
        vHolder.spec_recyclerview.setAdapter(specsAdapter = new CommonAdapter<SpecsBean>(this, R.layout.item_spec, specsBeanList) {
            @Override
            protected void convert(ViewHolder holder, SpecsBean specsBean, int position) {
                holder.setText(R.id.goods_spec_tv, specsBean.title);
                FlowTagLayout FlowLayout = holder.getView(R.id.speci_hot_grid);
                FlowLayout.setTagCheckedMode(1);
                spAdapter = new GoodsSpAdapter(mContext, specsBean.items);
                FlowLayout.setAdapter(spAdapter);
                spAdapter.notifyDataSetChanged();

                //规格属性标签点击事件
                FlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // For each selected index, that item in this group is checked and all
                        // others are cleared, so at most one item per group stays checked.
                        if (selectedList != null && selectedList.size() > 0) {
                            for (int index : selectedList) {
                                SpecsBean.ItemsBean info = (SpecsBean.ItemsBean) parent.getAdapter().getItem(index);//选中后的sku

                                for (int j = 0; j < specsBeanList.get(position).items.size(); j++) {
                                    if (index == j) {
                                        specsBeanList.get(position).items.get(j).isCheck = true;
                                    } else {
                                        specsBeanList.get(position).items.get(j).isCheck = false;
                                    }
                                }

                                // Price and stock are recomputed after each selection; they change
                                // only once every group has a choice.
                                setSelectPrice(vHolder, cluster_type);
                            }
                        } else {
                            // An empty selection clears the whole group.
                            for (int i = 0; i < specsBeanList.get(position).items.size(); i++) {
                                specsBeanList.get(position).items.get(i).isCheck = false;
                            }
                        }
                    }
                });
            }
        });

        // 确定
        vHolder.determine_btn.setOnClickListener(v -> {
            // Confirming first requires one checked item in every group; otherwise
            // Calculated_numBer shows how many are missing.
            if (Calculated_numBer()) {
                if (type.equals("add")) { //加入购物车
                    AddShopCart(Calculated_id());
                    dialog.dismiss();
                } else {//购买
                    // For buying, an empty guige_info means the full selection matched no
                    // goods_spec entry, so the dialog stays open with a toast.
                    if (guige_info.equals("")) {
                        showToast("该规格暂无商品");
                        return;
                    }
                    starBuyAct(cluster_type, assembleId);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 点击购买按钮
     */
    public void starBuyAct(int assembleType, String assembleUid) {
        // Opens the order screen with the goods id, the quantity from the page counter, order type
        // "1", guige_info as goods_spec, the cluster type as assembleuidtypes (0 alone, 1 start, 2
        // join), and the group id or "" as assembleuid.
        Bundle bundle = new TitleResourceBuilder(this)
            .setTitleText(getString(R.string.tv_order_details))
            .setPreviousName(getString(R.string.tv_return)).build();
        //商品id
        bundle.putString("mGoodId", infoBean.id + "");
        //商品需要的数量
        int sum_num = Integer.parseInt(mBinding.shopListItemNum.getText().toString());
        bundle.putInt("quantity", sum_num);
        bundle.putString("orderType", "1");
        //商品规格
        bundle.putString("goods_spec", guige_info + "");
        bundle.putString("assembleuidtypes", assembleType + "");
        bundle.putString("assembleuid", assembleUid);
        intoActivity(OrderDetailsActivity.class, bundle);
    }

    /*** 添加购物车
     */
    private void AddShopCart(String idretinai) {
        // Adds the product to the cart with the page counter as quantity and type "1". A non-empty
        // spec string, the joined titles such as "Red_L", is sent as "text". onSuccess shows the
        // fixed success text without reading result.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("goodid", infoBean.id + "");
        map.put("number", mBinding.shopListItemNum.getText().toString());
        if (!idretinai.equals("")) {
            map.put("text", idretinai);
        }
        map.put("type", "1");
        showProgressDialog();
        postData("good/addcar", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast("添加成功");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    //选中规格
    private void setSelectPrice(VHolder vHolder, int cluster_type) {
        // Called after every tag change. guige_info is reset first, so it holds a value only while
        // the current full selection matches an entry.
        guige_info = "";
        // Nothing is matched until every group has a checked item.
        if (Calculated_numBer1()) {
            for (int i = 0; i < infoBean.goods_spec.size(); i++) {
                StringBuilder zuheSB = new StringBuilder();
                // Each goods_spec entry's values are joined with "_" and the trailing "_" removed,
                // for example ["Red", "L"] gives "Red_L".
                for (int j = 0; j < infoBean.goods_spec.get(i).spec.size(); j++) {
                    zuheSB.append(infoBean.goods_spec.get(i).spec.get(j)).append("_");
                }
                String zuhe = zuheSB.deleteCharAt(zuheSB.toString().length() - 1).toString();

                // The match depends on order: the values of goods_spec must come in the same group
                // order as specsBeanList, because Calculated_id joins the checked titles in that
                // order.
                if (zuhe.equals(Calculated_id())) {
                    //1开团 2参团
                    if (cluster_type == 1 || cluster_type == 2) {
                        // Cluster types 1 and 2 show the spec's price scaled by assemblediscount /
                        // 10, for example "50" with a discount of 9 gives 45; type 0 shows the
                        // price unchanged.
                        vHolder.goods_productprice_tv.setText("￥ " + df.format(Double.parseDouble(infoBean.goods_spec.get(i).info.goods_price) * (infoBean.assemblediscount / 10.00)));
                    } else if (cluster_type == 0) {
                        vHolder.goods_productprice_tv.setText("￥ " + infoBean.goods_spec.get(i).info.goods_price);
                    }
                    vHolder.goods_stock.setText("库存" + infoBean.goods_spec.get(i).info.cur_stock);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("spec_name", ggList);
                    map.put("spec", infoBean.goods_spec.get(i).spec);
                    // The chosen spec, as JSON {"spec_name": [...], "spec": [...]}, is kept in
                    // guige_info and later passed to the order screen as goods_spec. It is cleared
                    // on each selection change and set again only on a match.
                    guige_info = gson.toJson(map);
                    LogUtils.e("选中后封装的规格" + guige_info);
                    // Keeps the matched entry for later reference.
                    specBean = infoBean.goods_spec.get(i);
                }
            }
        }
    }

    /*****
     * 得到当前选中规格的商品的id
     *****/
    public String Calculated_id() {
        // Joins the titles of all checked items in group order with "_", dropping the final
        // separator; with "Red" checked in the first group and "L" in the second it returns
        // "Red_L".
        StringBuilder idS = new StringBuilder();
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    idS.append(specsBeanList.get(i).items.get(j).title).append("_");
                }
            }
        }

        return idS.deleteCharAt(idS.toString().length() - 1).toString();
    }

    /*****
     * 计算当前点击的次数规格数量是否等于引进数量
     ******/
    public boolean Calculated_numBer() {
        // Counts checked items across all groups; because tag selection keeps at most one per
        // group, the count equals the number of groups with a choice.
        int isClick = 0;
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    isClick++;
                }
            }
        }
        //如果点击次数小于类型总集合长度 就说明有未选中的
        if (isClick < specsBeanList.size()) {
            // The toast reports how many groups still lack a choice, for example 3 groups with 1
            // chosen reports 2.
            int ret = specsBeanList.size() - isClick;
            showToast(getString_tx(R.string.also) + ret + getString_tx(R.string.not_selected));
            return false;
        }
        return true;
    }

    /*****
     * 计算当前点击的次数规格数量是否等于引进数量
     ******/
    public boolean Calculated_numBer1() {
        // Same count as Calculated_numBer without the toast, so setSelectPrice can test
        // completeness silently on every tap.
        int isClick = 0;
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    isClick++;
                }
            }
        }
        //如果点击次数小于类型总集合长度 就说明有未选中的
        if (isClick < specsBeanList.size()) {
            return false;
        }
        return true;
    }

    /**
     * One entry per spec group, parsed from result_str; each item's isCheck flag is the selection
     * state the dialog methods read.
     */
    List<SpecsBean> specsBeanList = new ArrayList<>();

    /**
     * 显示商品选择
     */
    private void initDefShow(VHolder vHolder) {
        // The product logo is loaded only when a non-empty URL exists.
        if (infoBean.goods_logo != null && !infoBean.goods_logo.equals("")) {
            PicasooUtil.setImageResource(infoBean.goods_logo, R.mipmap.icon_default_image, vHolder.pro_def, 0);
        }

        // Shows product-wide defaults (price, goods_price and package_stock) until setSelectPrice
        // replaces the price and stock for a matched spec.
        vHolder.goods_price_tv.setText("￥" + infoBean.price);
        vHolder.goods_productprice_tv.setText("￥ " + infoBean.goods_price);
        vHolder.goods_stock.setText("库存 " + infoBean.package_stock);

    }

    /**
     * Looks up the spec dialog's views once from its inflated layout so the dialog's listeners can
     * share them.
     */
    class VHolder {
        ImageView cancle_ioc;//关闭按钮
        ImageView pro_def;//商品图
        TextView goods_price_tv;//商品价格
        TextView goods_productprice_tv;//商品价格
        TextView goods_silver_price_tv;//商品白银价格
        TextView goods_stock;//商品库存
        ImageView shop_sub;//减
        TextView shop_list_item_num;//数量
        ImageView shop_add;//加

        RecyclerView spec_recyclerview;//商品选择
        Button determine_btn;//确定按钮

        public VHolder(View view) {
            cancle_ioc = view.findViewById(R.id.cancle_ioc);
            determine_btn = view.findViewById(R.id.determine_btn);
            pro_def = view.findViewById(R.id.goods_img);
            goods_price_tv = view.findViewById(R.id.goods_price_tv);
            goods_stock = view.findViewById(R.id.goods_stock);
            shop_sub = view.findViewById(R.id.shop_sub);
            shop_add = view.findViewById(R.id.shop_add);
            shop_list_item_num = view.findViewById(R.id.shop_list_item_num);
            goods_productprice_tv = view.findViewById(R.id.goods_productprice_tv);
            spec_recyclerview = view.findViewById(R.id.spec_recyclerview);
            goods_silver_price_tv = view.findViewById(R.id.goods_silver_price_tv);
        }
    }

    Dialog sharedialog;

    /**
     * 分享框
     */
    private void showShareDialog() {
        // Shares the product page to a chosen platform: WeChat friends, WeChat Moments, QQ or
        // QZone. The link is Constants.share_url followed by the goods id and the current user id
        // as agentid.
        final String title = infoBean.goods_title;
        final String appName = Constants.share_url;
        final Bitmap appIcon = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        String shareurl = appName + infoBean.id + "&agentid=" + getUserId_2();

        Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView shareTitleTv = dialog.findViewById(R.id.tv_share_title);
        shareTitleTv.setText("请选择分享平台");
        //微信好友
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(v -> {
            // ShareUtils.getInstance is called with this activity before each static share call.
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(Wechat.NAME, 4, "【示例小店】", title, shareurl,
                infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        //朋友圈
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(WechatMoments.NAME, 4, "【示例小店】", title,
                shareurl, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        //分享至QQ好友
        dialog.findViewById(R.id.share_qq).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QQ.NAME, "【示例小店】", title,
                shareurl, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        //分享至QQ空间
        dialog.findViewById(R.id.share_qzone_on).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QZone.NAME, "【示例小店】", title,
                shareurl, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        //关闭分享框
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // Outside taps do not close the share sheet; back key events go first to keyListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        // The sheet is pinned to the bottom, stretched to full width with no decor padding and
        // wrapped to its content height.
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialog_style);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //最后把attributes交给window
        window.setAttributes(attributes);
    }

    /**
     * Returns true for back key events whose repeat count is 0, reporting them as handled by the
     * listener; every other key event returns false.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, KeyCode, event) -> KeyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

    /**
     * Shows a share dialog for one group with its member count and remaining time, and shares a
     * link carrying the leader uid, goods id and group id to the chosen platform.
     */
    private void showShareFriendDialog(long addtime, String goodsTitle, String id, String uid, String goodsLogo, int count, String assembleId) {
        sharedialog = new Dialog(this, R.style.Dialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_share_jumping, null);
        sharedialog.setContentView(inflate);
        sharedialog.show();

        TextView numberTv = inflate.findViewById(R.id.number_a);
        CountdownView countdownView = inflate.findViewById(R.id.dowm_countdown_view_a);
        numberTv.setText("" + count);
        // The countdown is hidden when addtime is not positive or the computed remaining time is
        // already used up.
        if (addtime > 0) {
            long resultTime = addtime * 1000 - DateUtils.getTimeStame();
            if (resultTime > 0) {
                countdownView.start(resultTime);//  开启倒计时
            } else {
                countdownView.setVisibility(View.INVISIBLE);
            }
        } else {
            countdownView.setVisibility(View.INVISIBLE);
        }

        //分享处理start
        final Bitmap appIcon = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        String shareUrlinfo = "http://app.example/index/reg/booking_share2?uid=" + uid + "&goodid=" + id + "&assembid=" + assembleId;
        // The built share link is written to the error log under the tag "Tag".
        Log.e("Tag", "shareLink=" + shareUrlinfo);
        //微信好友
        inflate.findViewById(R.id.share_wechat_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(Wechat.NAME, 4, "【一起来拼团】", goodsTitle, shareUrlinfo,
                goodsLogo, null, null, null);
            sharedialog.dismiss();
        });
        //朋友圈
        inflate.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(WechatMoments.NAME, 4, "【一起来拼团】", goodsTitle,
                shareUrlinfo, goodsLogo, null, null, null);
            sharedialog.dismiss();
        });
        //分享至QQ
        inflate.findViewById(R.id.share_qq).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QQ.NAME, "【一起来拼团】", goodsTitle,
                shareUrlinfo, goodsLogo, null, null, null);
            sharedialog.dismiss();
        });
        //分享至QQ空间
        inflate.findViewById(R.id.share_qzone_on).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QZone.NAME, "【一起来拼团】", goodsTitle,
                shareUrlinfo, goodsLogo, null, null, null);
            sharedialog.dismiss();
        });

        // The close icon is the dialog's own dismiss control.
        inflate.findViewById(R.id.cancel_ioc).setOnClickListener(v -> {
            sharedialog.dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that backs mBinding for this screen.
        return R.layout.activity_bs_goods_details;
    }
}
