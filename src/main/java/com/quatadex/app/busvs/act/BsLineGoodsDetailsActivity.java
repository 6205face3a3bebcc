/*
 * Shows one goods item fetched by id and lets the user choose a quantity and a spec combination,
 * then add it to the cart, start a purchase, bookmark it or share it. initView reads goodsId from
 * the Intent and wires the clicks; initData posts the id and, on code 1, parses goods_info into
 * infoBean, keeps the raw reply in result_str and fills the banner, texts and web view. Clicks
 * pass through an AspectJ single-click around-advice into handleClick, and most actions there need
 * infoBean to be loaded. The spec dialog rebuilds ggList and specsBeanList from infoBean and
 * result_str, tracks picks through each item's isCheck flag, and matches the picked titles against
 * goods_spec to set guige_info. The page's shop_list_item_num view holds the one quantity that the
 * page, the dialog and both requests read.
 */
package com.quatadex.app.busvs.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;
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
import com.quatadex.app.busvs.entity.BsGoodsDetail;
import com.quatadex.app.busvs.entity.SpecsBean;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.util.DataTools_a;
import com.quatadex.app.busvs.view.FlowTagLayout;
import com.quatadex.app.busvs.view.flowTagLayoutInf.OnTagSelectListener;
import com.quatadex.app.databinding.ActivityBsLineGoodsDetailsBinding;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.BannerGlideImageLoader;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class BsLineGoodsDetailsActivity extends BBActivity<ActivityBsLineGoodsDetailsBinding> implements View.OnClickListener {

    /**
     * Join-point descriptor for onClick, built once by the static block and handed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private Intent mIntent;
    private String goodsid;
    Gson gson = new Gson();
    private BsGoodsDetail.GoodsInfoBean infoBean;

    /**
     * Raw JSON reply of the detail request, stored only after code 1; goodsShowDialog passes it to
     * DataTools_a.parse to build specsBeanList.
     */
    private String result_str;
    /**
     * Replaced with a new Bundle on each shop navigation, so no extras carry over between taps.
     */
    private Bundle bundle;
    private int base = 2;

    static {
        initStaticParts();
    }

    /**
     * Describes onClick (public, one View parameter v, returning void) to AspectJ so the join
     * point built per click carries this signature; it runs in the static block so it exists
     * before the first click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("BsLineGoodsDetailsActivity.java", BsLineGoodsDetailsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BsLineGoodsDetailsActivity",
                        "android.view.View", "v", "", "void"), 215);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_line_goods_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> {
            finish();
        });

        mIntent = getIntent();
        goodsid = mIntent.getStringExtra("goodsId");
        // Without a goodsId the method returns before any listener is set or the banner is sized,
        // so none of the page buttons respond.
        if (null == goodsid) {
            return;
        }
        // Sets the banner height to the screen width, so the banner area is square; a 1080 px wide
        // screen gives a 1080 x 1080 area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(this));
        mBinding.bannerLayout.setLayoutParams(layoutParams);
        mBinding.shopListItemSub.setOnClickListener(this);
        mBinding.shopListItemAdd.setOnClickListener(this);
        mBinding.shopLayout.setOnClickListener(this);
        mBinding.customerServiceLayout.setOnClickListener(this);
        mBinding.lookShoppingCart.setOnClickListener(this);
        mBinding.goodsEvaluate.setOnClickListener(this);
        mBinding.shopIn.setOnClickListener(this);
        mBinding.tvAddShoppingCart.setOnClickListener(this);
        mBinding.tvBuyNow.setOnClickListener(this);
        // packageStock and freeTv are INVISIBLE, so they keep their space; setGoodsDetails fills
        // their text but never changes their visibility.
        mBinding.rlGoodDetailJin.setVisibility(View.GONE);
        mBinding.goodsEvaluate.setVisibility(View.GONE);
        mBinding.packageStock.setVisibility(View.INVISIBLE);
        mBinding.freeTv.setVisibility(View.INVISIBLE);
        // The right title image opens the share dialog, which reads title, id and logo straight
        // from infoBean.
        mBinding.metitle.setrImgClick(view -> {
            showShareDialog();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        showProgressDialog();
        // The reply's data field is itself a JSON string, so it is parsed a second time to reach
        // goods_info.
        postData("good/getdetailbygoodsid", map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dismissProgressDialog();
                // A null body, a code other than 1 or a JSONException leaves infoBean null, which
                // makes the click handlers show the overdue-purchase toast.
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            infoBean = gson.fromJson(jsonObject1.getString("goods_info"), BsGoodsDetail.GoodsInfoBean.class);
                            setGoodsDetails(infoBean);
                            result_str = s;
                            // Both shop entry layouts are hidden once the details load.
                            mBinding.shopLayoutA.setVisibility(View.GONE);
                            mBinding.shopLayout.setVisibility(View.GONE);
                        } else {
                            showToast("没有商品信息");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    private void setGoodsDetails(BsGoodsDetail.GoodsInfoBean infoBean) {
        // goods_image holds one URL or several joined by "|"; "a.jpg|b.jpg" gives a two-page
        // banner, and a value without "|" becomes a one-item list.
        if (infoBean.goods_image.contains("|")) {
            String[] arr = infoBean.goods_image.split("\\|");
            setBanner(Arrays.asList(arr));
        } else {
            List<String> imgList = new ArrayList<>();
            imgList.add(infoBean.goods_image);
            setBanner(imgList);
        }
        mBinding.tvGoodsPrice.setText("￥:"+infoBean.goods_price);
        // The second price is shown only when it is present and parses to more than zero;
        // otherwise tvPrice keeps its layout visibility.
        if (infoBean.price != null && Double.parseDouble(infoBean.price) > 0) {
            mBinding.tvPrice.setVisibility(View.VISIBLE);
            mBinding.tvPrice.setText("￥" + infoBean.price);
        }
        mBinding.tvGoodsName.setText(infoBean.goods_title);
        mBinding.freeTv.setText("运费：" + infoBean.freight_price);
        mBinding.packageStock.setText("库存：" + infoBean.package_stock);
        if (null != infoBean.goods_desc && !infoBean.goods_desc.equals("")) {
            mBinding.tvGoodsDesc.setVisibility(View.VISIBLE);
            mBinding.tvGoodsDesc.setText(infoBean.goods_desc);
        }
        mBinding.tvPackageSale.setText("销量："+infoBean.package_sale);
        // goods_content is an HTML fragment, wrapped in a page whose style stretches every image
        // to the full width and removes the body margin.
        String html = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" + infoBean.goods_content + "</body></html>";
        mBinding.wbView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }



    /**
     * Sets a 3000 ms switch delay, a centred indicator and a Glide-based loader before the images;
     * start() comes last so it uses this configuration.
     */
    private void setBanner(List<String> imgList) {
        mBinding.banner.setDelayTime(3000);
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        mBinding.banner.setImages(imgList);
        mBinding.banner.start();
    }

    /**
     * The closure carries this, v and the join point so the advice can call handleClick; any
     * Throwable from the advice is rethrown unchecked through sneakyThrow.
     */
    @Override
    @SingleClick(value = 2000)
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            // SingleClickAspect decides whether the click reaches handleClick
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new BsLineGoodsDetailsOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static and given the activity explicitly because the aspect closure calls it, not the
     * instance; both shop entries open BSOnlineShopDetActivity with shop_id as a string under
     * "shopid".
     */
    static final void handleClick(BsLineGoodsDetailsActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.shop_in:
                if (activity.infoBean != null) {
                    activity.bundle = new Bundle();
                    activity.bundle.putString("shopid", "" + activity.infoBean.shop_id);
                    activity.openActivity(BSOnlineShopDetActivity.class, activity.bundle);
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.look_shopping_cart:
                AppManager.getInstance().finishAllActivityNoMain();
                MainActivity.setCar();
                break;
            case R.id.shop_layout:
                if (activity.infoBean != null) {
                    activity.bundle = new Bundle();
                    activity.bundle.putString("shopid", "" + activity.infoBean.shop_id);
                    activity.openActivity(BSOnlineShopDetActivity.class, activity.bundle);
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.customer_service_layout:
                // This entry posts a collection request through collectionGoods, and only after
                // the isLogin check passes.
                if (activity.isLogin(Login2Activity.class)) {
                    if (activity.infoBean != null) {
                        activity.collectionGoods();
                    } else {
                        activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                    }
                }
                break;
            case R.id.goods_evaluate:
                activity.showToast("正在极速建设中,请稍候再来...");
                break;
            case R.id.shop_list_item_sub:
                if (activity.infoBean != null) {
                    // The count is read back from the page text view, so that view is the single
                    // source; "1" drops to 0, is restored to 1 and only a toast appears.
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    activity.sum_ber--;
                    if (activity.sum_ber < 1) {
                        activity.sum_ber++;
                        activity.showToast(activity.getString_tx(R.string.minimum_quantity));
                    } else {
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.shop_list_item_add:
                if (activity.infoBean != null) {
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    // package_stock is the upper bound; with stock 5, "5" is refused with a toast
                    // and "4" becomes "5".
                    if (activity.sum_ber >= activity.infoBean.package_stock) {
                        activity.showToast(activity.getString_tx(R.string.over_inventory));
                    } else {
                        activity.sum_ber++;
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.tv_add_shopping_cart:
                if (activity.isLogin(Login2Activity.class)) {
                    if (activity.infoBean == null) {
                        activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                    } else if (activity.infoBean.spec_names == null || activity.infoBean.spec_names.equals("")) {
                        activity.AddShopCart("");
                    } else {
                        activity.goodsShowDialog("add");
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (activity.isLogin(Login2Activity.class)) {
                    // Buying needs a positive package_stock; items without spec_names go straight
                    // to the order page with guige_info still empty, the others open the dialog in
                    // buy mode.
                    if (activity.infoBean == null || activity.infoBean.package_stock <= 0) {
                        activity.showToast("此商品已售馨,去选择其他商品吧...");
                        return;
                    }
                    if (activity.infoBean == null || activity.infoBean.spec_names == null || activity.infoBean.spec_names.equals("")) {
                        activity.starBuyAct();
                    } else {
                        activity.goodsShowDialog("buy");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id, types "1" and the goods id under the key "goog_id" to Collection/add,
     * then shows the server's msg as a toast.
     */
    private void collectionGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("types", "1");
        map.put("goog_id", "" + infoBean.id);
        showProgressDialog();
        postData("Collection/add", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> noDataEntResult, Call call, Response response) {
                dismissProgressDialog();
                showToast(noDataEntResult.msg);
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
     * Holds the good_dialog1 views, found once for each dialog; goods_silver_price_tv is filled
     * only when a full spec combination matches.
     */
    class VHolder {
        ImageView cancle_ioc;
        ImageView pro_def;
        TextView goods_price_tv;
        TextView goods_productprice_tv;
        TextView goods_silver_price_tv;
        TextView goods_stock;
        ImageView shop_sub;
        ImageView shop_add;
        TextView shop_list_item_num;
        Button determine_btn;
        RecyclerView spec_recyclerview;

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

    /**
     * Replaced on every row bind, so it refers to the adapter of the last row bound.
     */
    GoodsSpAdapter spAdapter;

    CommonAdapter<SpecsBean> specsAdapter;

    private Dialog dialog;

    /**
     * The goods_spec entry that last matched the picked combination, set by setSelectPrice.
     */
    BsGoodsDetail.GoodsInfoBean.GoodsSpecBean specBean;

    /**
     * Scratch count shared by the page steppers and the dialog steppers; each handler reloads it
     * from a text view before use.
     */
    private int sum_ber;

    /**
     * JSON of the chosen spec names and values; emptied on each selection change and stays empty
     * until a full combination matches.
     */
    private String guige_info = "";

    public int Isposition = -1;

    /**
     * type is "add" or "buy" and decides only what the confirm button does; each call builds a new
     * Dialog and rebinds the lists.
     */
    private void goodsShowDialog(String type) {
        ggList.clear();
        // spec_names lists the spec group names joined by "_"; "color_size" gives [color, size],
        // and these names go into guige_info as spec_name.
        if (infoBean.spec_names.contains("_")) {
            String[] arr = infoBean.spec_names.split("\\_");
            List<String> list = Arrays.asList(arr);
            ggList.addAll(list);
        } else {
            ggList.add(infoBean.spec_names);
        }

        specsBeanList.clear();
        if (null != DataTools_a.parse(result_str))
            specsBeanList.addAll(DataTools_a.parse(result_str));

        View view = this.getLayoutInflater().inflate(R.layout.good_dialog1, null);
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window sits at x 0, y equal to the screen height, full width, with a height of two
        // thirds of the screen (1920 px gives 1280 px).
        lp.x = 0;
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = screenHeight;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (Tools.getScreenHeight(this) * 2 / 3);
        dialog.onWindowAttributesChanged(lp);
        // The dialog ignores outside touches and the back key, so only the close icon or a
        // successful confirm closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        VHolder vHolder = new VHolder(view);
        // The dialog starts with the item's default price and stock until setSelectPrice finds a
        // full match.
        initDefShow(vHolder);
        // The dialog count starts from the page count so both show the same number.
        vHolder.shop_list_item_num.setText(mBinding.shopListItemNum.getText().toString());
        vHolder.spec_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        vHolder.cancle_ioc.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        vHolder.shop_sub.setOnClickListener(view12 -> {
            // Same lower bound of 1 as the page stepper, but it writes to both views so the page
            // count, which the requests read, stays in step.
            sum_ber = Integer.parseInt(vHolder.shop_list_item_num.getText().toString());
            sum_ber--;
            if (sum_ber < 1) {
                sum_ber++;
                showToast(getString_tx(R.string.minimum_quantity));
            } else {
                vHolder.shop_list_item_num.setText(String.valueOf(sum_ber));
                mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });
        // Same package_stock upper bound as the page stepper, checked against the dialog's count.
        vHolder.shop_add.setOnClickListener(view13 -> {
            sum_ber = Integer.parseInt(vHolder.shop_list_item_num.getText().toString());
            if (sum_ber >= infoBean.package_stock) {
                showToast(getString_tx(R.string.over_inventory));
            } else {
                sum_ber++;
                vHolder.shop_list_item_num.setText(String.valueOf(sum_ber));
                mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
            }
        });

        // One row per SpecsBean: a title and a FlowTagLayout of that row's items, each with its
        // own GoodsSpAdapter.
        vHolder.spec_recyclerview.setAdapter(specsAdapter = new CommonAdapter<SpecsBean>(this, R.layout.item_spec, specsBeanList) {
            @Override
            protected void convert(ViewHolder holder, SpecsBean specsBean, int position) {
                holder.setText(R.id.goods_spec_tv, specsBean.title);
                FlowTagLayout view = holder.getView(R.id.speci_hot_grid);
                view.setTagCheckedMode(1);
                spAdapter = new GoodsSpAdapter(mContext, specsBean.items);
                view.setAdapter(spAdapter);
                spAdapter.notifyDataSetChanged();
                view.setOnTagSelectListener(new OnTagSelectListener() {
                    @Override
                    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                        // Picking tag i checks item i of this row and unchecks the rest, so each
                        // row holds at most one checked item; clearing the row unchecks all
                        // without calling setSelectPrice, so the shown price and guige_info keep
                        // the last match.
                        if (selectedList != null && selectedList.size() > 0) {
                            for (int i : selectedList) {
                                SpecsBean.ItemsBean itemsBean = (SpecsBean.ItemsBean) parent.getAdapter().getItem(i);
                                for (int j = 0; j < specsBeanList.get(position).items.size(); j++) {
                                    if (i == j) {
                                        specsBeanList.get(position).items.get(j).isCheck = true;
                                    } else {
                                        specsBeanList.get(position).items.get(j).isCheck = false;
                                    }
                                }
                                setSelectPrice(vHolder);
                            }
                        } else {
                            for (int j = 0; j < specsBeanList.get(position).items.size(); j++) {
                                specsBeanList.get(position).items.get(j).isCheck = false;
                            }
                        }
                    }
                });
            }

        });
        // Confirm needs one pick in every row; "add" sends the joined titles even if no goods_spec
        // entry matched, while "buy" also needs guige_info to be set.
        vHolder.determine_btn.setOnClickListener(view1 -> {
            if (Calculated_numBer()) {
                if (type.equals("add")) {
                    AddShopCart(Calculated_id());
                    dialog.dismiss();
                } else {
                    if (guige_info.equals("")) {
                        showToast("该规格暂无商品");
                        return;
                    }
                    starBuyAct();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens OrderDetailsActivity with title arguments, the goods id, orderType "1" and guige_info,
     * which stays empty for items without specs.
     */
    public void starBuyAct() {
        Bundle arguments = new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_order_details))
                .setPreviousName(getString(R.string.tv_return))
                .build();
        arguments.putString("mGoodId", "" + infoBean.id);
        // The quantity comes from the page view, which the dialog keeps in step. guige_info is
        // emptied on each selection change and set again only when a full combination matches.
        arguments.putInt("quantity", Integer.parseInt(mBinding.shopListItemNum.getText().toString()));
        arguments.putString("orderType", "1");
        arguments.putString("goods_spec", "" + guige_info);
        intoActivity(OrderDetailsActivity.class, arguments);
    }

    /**
     * Posts to good/addcar with the page count as number; str is the picked titles joined by "_"
     * and is sent as "text" only when it is not empty.
     */
    private void AddShopCart(String str) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("goodid", "" + infoBean.id);
        map.put("number", mBinding.shopListItemNum.getText().toString());
        if (!str.equals("")) {
            map.put("text", str);
        }
        map.put("type", "1");
        showProgressDialog();
        postData("good/addcar", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> noDataEntResult, Call call, Response response) {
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

    /**
     * Runs only when every row has a pick; each goods_spec entry's values are joined with "_" and
     * compared with Calculated_id, so spec ["red","L"] gives "red_L" and matches picks red and L
     * in that row order.
     */
    private void setSelectPrice(VHolder vHolder) {
        guige_info = "";
        if (Calculated_numBer1()) {
            for (int i = 0; i < infoBean.goods_spec.size(); i++) {
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < infoBean.goods_spec.get(i).spec.size(); j++) {
                    builder.append(infoBean.goods_spec.get(i).spec.get(j));
                    builder.append("_");
                }
                // Removes the trailing "_" added after the last value.
                builder.deleteCharAt(builder.toString().length() - 1);
                if (builder.toString().equals(Calculated_id())) {
                    vHolder.goods_price_tv.setText("￥" + infoBean.goods_spec.get(i).info.price);
                    vHolder.goods_productprice_tv.setText("￥ " + infoBean.goods_spec.get(i).info.goods_price);
                    vHolder.goods_silver_price_tv.setText("银马 " + infoBean.goods_spec.get(i).info.silver_price);
                    vHolder.goods_stock.setText("库存" + infoBean.goods_spec.get(i).info.cur_stock);
                    // Stores the names and values together, for example
                    // {"spec_name":["color","size"],"spec":["red","L"]}, as the value starBuyAct
                    // sends as goods_spec.
                    Map<String, Object> map = new HashMap<>();
                    map.put("spec_name", ggList);
                    map.put("spec", infoBean.goods_spec.get(i).spec);
                    guige_info = gson.toJson(map);

                    LogUtils.e("选中后封装的规格" + guige_info);

                    specBean = infoBean.goods_spec.get(i);
                }
            }
        }
    }

    /**
     * Group names split from spec_names, cleared and refilled each time the dialog opens.
     */
    private List<String> ggList = new ArrayList<>();

    /**
     * 拼接已选中的规格名称，以下划线分隔
     */
    public String Calculated_id() {
        // Walks the rows in order, so titles come out in row order, for example "red_L".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    builder.append(specsBeanList.get(i).items.get(j).title);
                    builder.append("_");
                }
            }
        }
        return builder.deleteCharAt(builder.toString().length() - 1).toString();
    }

    /**
     * 检查每组规格是否都已选中，未选全时提示
     */
    public boolean Calculated_numBer() {
        // Each row holds at most one checked item, so num is the number of rows picked; three rows
        // with one picked gives a toast naming 2.
        int num = 0;
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    num++;
                }
            }
        }
        if (num < specsBeanList.size()) {
            showToast(getString_tx(R.string.also) + (specsBeanList.size() - num) + getString_tx(R.string.not_selected));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rows parsed from result_str; the dialog adapter, tag listeners and the three calculations
     * all read this one list.
     */
    List<SpecsBean> specsBeanList = new ArrayList<>();

    /**
     * 检查每组规格是否都已选中
     */
    public boolean Calculated_numBer1() {
        // Same count with no toast, used while picking so that partial picks produce no match.
        int num = 0;
        for (int i = 0; i < specsBeanList.size(); i++) {
            for (int j = 0; j < specsBeanList.get(i).items.size(); j++) {
                if (specsBeanList.get(i).items.get(j).isCheck) {
                    num++;
                }
            }
        }
        if (num < specsBeanList.size()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The logo is loaded with a placeholder only when it is non-empty; prices and stock show the
     * item's defaults.
     */
    private void initDefShow(VHolder holder) {
        if (infoBean.goods_logo != null && !infoBean.goods_logo.equals("")) {
            PicasooUtil.setImageResource(infoBean.goods_logo, R.mipmap.icon_default_image, holder.pro_def, 0);
        }
        holder.goods_price_tv.setText("￥" + infoBean.price);
        holder.goods_productprice_tv.setText("￥ " + infoBean.goods_price);
        holder.goods_stock.setText("库存 " + infoBean.package_stock);
    }

    /**
     * Builds a bottom share sheet; the link is Constants.share_url followed by the goods id, and
     * each platform button calls ShareUtils.getInstance before the static share call and then
     * closes the sheet.
     */
    private void showShareDialog() {
        String title = infoBean.goods_title;
        BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        String url = Constants.share_url + infoBean.id;
        Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tvTitle = dialog.findViewById(R.id.tv_share_title);
        tvTitle.setText("请选择分享平台");
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(Wechat.NAME, 4, "【火马商城】", title, url, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToWechat(WechatMoments.NAME, 4, "【火马商城】", title, url, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QQ.NAME, "【火马商城】", title, url, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.share_qzone_on).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity);
            ShareUtils.shareToQQ(QZone.NAME, "【火马商城】", title, url, infoBean.goods_logo, null, null, null);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The window is set up after show(): bottom gravity, slide style, no decor padding, full
        // width and content height.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Returns true for back key events with a repeat count of 0, which consumes them, so the back
     * key does not close the share sheet; the cancel button does.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    /**
     * Rethrows any Throwable without declaring it; the RuntimeException return type lets callers
     * write throw sneakyThrow(t) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
