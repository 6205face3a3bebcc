/*
 * Shows one product's details and lets the user call support, open the cart, add to cart, or
 * choose a quantity and go on to order. onCreate reads goodsId and goodsType from the intent
 * bundle. getGoodsDetails then fetches the product and fills the screen through setGoodsDetails,
 * which also sets the price, voucher, limit and quantity ceiling used later. Button clicks pass
 * through SingleClickAspect before onViewClicked_aroundBody0 dispatches them. Buy-now opens the
 * dialog from showSelectQuantity, whose listener classes and TextWatcher share the value field and
 * the static max.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.ProductDetailsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.InputFilterMinMax;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.MoneyTextExecuter;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.XAlertDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @function 商品详情界面
 */
public class ProductDetailsActivity extends XFBaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.banner_layout)       RelativeLayout banner_layout;
    @BindView(R.id.banner)              Banner banner;
    @BindView(R.id.tv_goods_price)      TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)       TextView tvGoodsName;
    @BindView(R.id.tv_silver_horse)     TextView tvSilverHorse;  //可抵扣银马
    @BindView(R.id.tv_silver_horse_hint)   TextView tv_silver_horse_hint;   //可抵扣银马,券
    @BindView(R.id.tv_purchase_limit)   TextView purchase_limit;  //限购数量
    @BindView(R.id.wb_view)             WebView wbView;


    //底部加入购物车，和立即购买
    @BindView(R.id.customer_service_layout)     LinearLayout customerServiceLayout;
    /**
     * initView hides this view and tvAddShoppingCart; both stay bound to onViewClicked.
     */
    @BindView(R.id.look_shopping_cart)          LinearLayout lookShoppingCart;
    @BindView(R.id.tv_add_shopping_cart)        TextView tvAddShoppingCart;
    @BindView(R.id.tv_buy_now)                  TextView tvBuyNow;


    //商品详细参数
    private String goodsId; // 商品id
    /**
     * The first banner image, handed to the quantity dialog as its product picture; it stays empty
     * when the product has no images.
     */
    private String goodsUrl = "";
    /**
     * Unit price for the dialog totals: the rush price for snatch goods, the goods price
     * otherwise, and 0 when missing.
     */
    private double goodsPrice = 0;
    private double killTicket = 0;  //秒杀券
    /**
     * Stays 1 until details load, then takes the server limit, or 0 when missing. For snatch goods
     * a value of 0 or less blocks add-to-cart and buy-now.
     */
    private int limitation = 1;  //商品限购数量

    /**
     * Product id as returned by the details response, passed on to order details; the requests use
     * goodsId from the intent instead.
     */
    String mGoodId = "";
    /**
     * Compared only against ordinary and snatch. Any other value, or none, leaves max unchanged
     * and takes the ordinary display branch.
     */
    String goodsType;
    /**
     * Package-private so the dialog listeners can read and write it; buy-now resets it to 1 each
     * time it opens the dialog.
     */
    int value = 1;  //购买商品数量
    /**
     * Static, so every instance shares it, and it keeps the last loaded product's ceiling until a
     * load of a known type overwrites it.
     */
    static int max = 1000;   //默认最大数量限制   MAX 为 购买数量输入框内可输入的最大值
    private static final int min = 1;  //最小值
    private MoneyTextExecuter moneyTextExecuter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailsActivity.java", ProductDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.ProductDetailsActivity", "android.view.View", "view", "", "void"), 239);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        // The caller's bundle doubles as the title bundle; a default product-details title is
        // built only when that bundle is absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (null == titleBundle) {
            titleBundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_product_details))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        // Without a bundle, goodsId and goodsType stay null, and a null goodsType matches neither
        // known type anywhere below.
        if (!VerifyUtils.isEmpty(bundle)) {
            goodsId = bundle.getString("goodsId");
            goodsType = bundle.getString("goodsType");
        }
        // Triggers the first details request. onResume, which the framework calls after onCreate
        // on a fresh start, requests them again.
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvAddShoppingCart.setVisibility(View.GONE);
        lookShoppingCart.setVisibility(View.GONE);
        // Sets the banner height to the screen width, giving a square image area across the full
        // width.
        banner_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(mActivity)));
        getGoodsDetails();
    }

    /**
     * 获取商品详情
     */
    private void getGoodsDetails() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                   .getGoodsDetails(goodsId, SPUtils.getOpenid(mActivity))
                   .compose(Transformer.switchSchedulers())
                   .subscribe(new CommonObserver<XFBaseModel<ProductDetailsEntity>>() {
                       @Override
                       protected void onError(String errorMsg) {
                           LogUtils.e("==== onError ====" + errorMsg);
                           hideLoading();
                       }

                       @Override
                       protected void onSuccess(XFBaseModel<ProductDetailsEntity> modelBean) {
                           LogUtils.i("====" + modelBean);
                           if (!VerifyUtils.isEmpty(modelBean)) {
                               hideLoading();
                               // Success needs code 1 and a data payload, and a good inside that
                               // payload before anything is shown. These failures are only logged.
                               if (1 == modelBean.getCode() && !VerifyUtils.isEmpty(modelBean.getData())) {
                                   if (!VerifyUtils.isEmpty(modelBean.getData().getGood())) {
                                       setGoodsDetails(modelBean.getData().getGood());
                                   } else {
                                       LogUtils.i(VerifyUtils.isEmpty(modelBean.getMsg()) ? "暂无数据!" : modelBean.getMsg());
                                   }
                               } else {
                                   LogUtils.i(VerifyUtils.isEmpty(modelBean.getMsg()) ? "数据加载失败!" : modelBean.getMsg());
                               }
                           } else {
                               // Only a null model reaches the user, as a load-failed toast.
                               ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                           }
                       }
                   });
    }


    /**
     * 设置商品详细参数
     *
     * @param bean
     */
    private void setGoodsDetails(ProductDetailsEntity.GoodBean bean) {
        // Most fields below fall back to a default when missing, so a partial response still fills
        // the screen.
        if (!VerifyUtils.isEmpty(bean)) {
            if (!VerifyUtils.isEmpty(bean.getGoods_image()) && bean.getGoods_image().size() > 0) {
                setBanner(bean.getGoods_image());
                // Keeps the first image for the quantity dialog; the image list is already known
                // to be non-empty here.
                goodsUrl = VerifyUtils.isEmpty(bean.getGoods_image()) ? "" : bean.getGoods_image().get(0);
            }
            killTicket = VerifyUtils.isEmpty(bean.getKill_ticket()) ? 0 : bean.getKill_ticket();
            // A missing limit becomes 0, which for snatch goods blocks buying in
            // onViewClicked_aroundBody0.
            limitation = VerifyUtils.isEmpty(bean.getLimitation()) ? 0 : bean.getLimitation();

            purchase_limit.setText("限购：" + bean.getLimitation());
            if ("ordinary".equals(goodsType)) {
                purchase_limit.setVisibility(View.GONE);
                // Ordinary goods are capped by package stock, or 1000 when stock is missing.
                // Snatch goods are capped by the purchase limit, or 0 when missing; for example, a
                // limit of 3 lets the dialog go from 1 to 3.
                max = VerifyUtils.isEmpty(bean.getPackage_stock()) ? 1000 : bean.getPackage_stock();
            } else if ("snatch".equals(goodsType)) {
                purchase_limit.setVisibility(View.VISIBLE);
                max = VerifyUtils.isEmpty(bean.getLimitation()) ? 0 : bean.getLimitation();
            }

            mGoodId = VerifyUtils.isEmpty(bean.getId()) ? "" : bean.getId();

            // Snatch goods show the rush price and kill ticket; all other goods show the regular
            // price and silver price, and goodsPrice follows the same choice.
            if ("snatch".equals(goodsType)) {  //秒杀
                tv_silver_horse_hint.setText("券");
                tvGoodsPrice.setText(VerifyUtils.isEmpty(bean.getRush_price()) ? "￥" : "￥" + bean.getRush_price());
                tvSilverHorse.setText(VerifyUtils.isEmpty(bean.getKill_ticket()) ? "：" : bean.getKill_ticket() + "");
                goodsPrice = VerifyUtils.isEmpty(bean.getRush_price()) ? 0 : VerifyUtils.toDouble(bean.getRush_price());

            } else {                          //普通
                tv_silver_horse_hint.setText("可抵扣银马");
                tvGoodsPrice.setText(VerifyUtils.isEmpty(bean.getGoods_price()) ? "￥" : "￥" + bean.getGoods_price());
                tvSilverHorse.setText(VerifyUtils.isEmpty(bean.getSilver_price()) ? "：" : bean.getSilver_price() + "");
                goodsPrice = VerifyUtils.isEmpty(bean.getGoods_price()) ? 0 : VerifyUtils.toDouble(bean.getGoods_price());
            }

            tvGoodsName.setText(VerifyUtils.isEmpty(bean.getGoods_title()) ? "：" : bean.getGoods_title() + "");

            // Wraps the HTML description so images scale to the WebView width and the body has no
            // margin or padding.
            String htmlStr = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" + bean.getGoods_content() + "</body></html>";
            wbView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
        }
    }


    /**
     * 设置广告栏图片
     *
     * @param imgUrl
     */
    private void setBanner(List<String> imgUrl) {
        // The settings go in before start, which begins showing the images; an empty or null list
        // leaves the banner untouched.
        if (!VerifyUtils.isEmpty(imgUrl)) {
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(imgUrl);
            banner.start();
        }
    }


    /**
     * Body of onViewClicked, reached only through SingleClickAspect and
     * ProductDetailsActivity$AjcClosure1. It dispatches on the clicked view id, and ids outside
     * the four bound ones do nothing.
     */
    static final void onViewClicked_aroundBody0(ProductDetailsActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.customer_service_layout:          //客服热线
                activity.callPhone();
                break;
            case R.id.look_shopping_cart:               //查看购物车
                Bundle bundle = new Bundle();
                bundle.putString("types", "Details");
                bundle.putInt("subscript", 2);
                activity.intoActivity(MainActivity.class, bundle);
                break;
            case R.id.tv_add_shopping_cart:             //加入购物车
                // Add-to-cart requires a stored openid and otherwise goes to Login2Activity. A
                // logged-in user buying snatch goods with a limit of 0 or less gets a toast
                // instead of the request.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(activity.mActivity))) {
                    if (activity.limitation <= 0 && "snatch".equals(activity.goodsType)) {
                        ToastUtils.getInstanc(activity.mActivity).showToast("您限购数量已满");
                    } else {
                        activity.addCard();
                    }
                } else {
                    LogUtils.i("你还没有登录，请先登录");
                    ((XFBaseActivity) activity.mActivity).intoActivity(Login2Activity.class, null);
                }
                break;
            case R.id.tv_buy_now:      //立即购买
                // Buy-now checks only the snatch limit, not login; the dialog's confirm button
                // checks login later.
                if (activity.limitation <= 0 && "snatch".equals(activity.goodsType)) {
                    ToastUtils.getInstanc(activity.mActivity).showToast("您限购数量已满");
                } else {
                    // Each dialog opening starts at quantity 1, whatever the previous dialog left
                    // in value.
                    activity.value = 1;
                    activity.showSelectQuantity(activity.goodsUrl, activity.goodsPrice, activity.killTicket);
                }
                break;
        }
    }

    // 点击事件交给 SingleClickAspect 处理，防止重复点击
    @SingleClick(2000)
    @OnClick({R.id.customer_service_layout, R.id.look_shopping_cart, R.id.tv_add_shopping_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        // Butterknife routes the four bound ids here. The click becomes a join point, and the
        // activity, view and join point travel in a closure to SingleClickAspect, which decides
        // whether onViewClicked_aroundBody0 runs.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new ProductDetailsActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect leave this method without a throws
            // clause.
            throw rethrow$(undeclared$);
        }
    }


    /**
     * 加入购物车
     */
    private void addCard() {
        // The cart type codes are 0 for ordinary, 1 for snatch and 0 for anything else. They
        // differ from the orderType codes 1 and 2 used when confirming an order.
        String mGoodsType = "0";
        if ("ordinary".equals(goodsType)) {
            mGoodsType = "0";
        } else if ("snatch".equals(goodsType)) {
            mGoodsType = "1";
        }

        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                   .addCar(openid, goodsId, mGoodsType)
                   .compose(Transformer.switchSchedulers())
                   .subscribe(new CommonObserver<BaseModel<String>>() {
                       @Override
                       protected void onError(String errorMsg) {
                           LogUtils.e("==== onError ====" + errorMsg);
                           hideLoading();
                       }

                       @Override
                       protected void onSuccess(BaseModel<String> modelBean) {
                           LogUtils.i("====" + modelBean);
                           if (!VerifyUtils.isEmpty(modelBean)) {
                               hideLoading();
                               // Only code 1 counts as success and gets a confirmation dialog
                               // whose button just dismisses it; other codes are only logged.
                               if (1 == modelBean.getCode()) {
                                   XAlertDialog xfAlertDialog = XAlertDialog.getInstance(mActivity);
                                   xfAlertDialog.setOnCancelButton("确定", new XAlertDialog.onButtonListener() {
                                       @Override
                                       public void OnClick() { xfAlertDialog.dismiss(); }
                                   });
                                   xfAlertDialog.showDialog("温馨提示", "加入购物车成功。", false);
                               } else {
                                   LogUtils.i(VerifyUtils.isEmpty(modelBean.getMsg()) ? "加入购物车失败!" : modelBean.getMsg());
                               }
                           } else {
                               ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                           }
                       }
                   });
    }


    /**
     * 拨打客服电话
     */
    private void callPhone() {
        XXPermissions.with(mActivity)
                .constantRequest()                          //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Dials only when every requested permission is granted; a partial grant
                        // gets a hint toast.
                        if (isAll) {
                            VerifyUtils.callPhone(mActivity, "4000000000");
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent refusal. The two branches differ only in the
                        // toast, and both then open the app's permission settings.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mActivity); //如果是被永久拒绝就跳转到应用权限系统设置页面
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }



    /**
     * 选择商品规格
     *
     * @param imageUrl 商品图片
     * @param mAccount 购买商品价格
     * @param mVoucher 购买商品赠送的抵用券
     */
    public void showSelectQuantity(String imageUrl, double mAccount, double mVoucher) {
        // Builds a bottom-anchored dialog for choosing a quantity. The three button listeners
        // receive the views plus the per-unit price and voucher they need. They and the
        // TextWatcher all write the shared value field.
        Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.item_select_specification_layout);
        ImageView iv_goods_image = dialog.findViewById(R.id.iv_goods_image);    // 商品图片
        TextView tv_account = dialog.findViewById(R.id.tv_account);             // 商品价格
        TextView tv_voucher = dialog.findViewById(R.id.tv_voucher);             // 商品赠送的抵用券
        Button btn_subtract = dialog.findViewById(R.id.btn_subtract);           // 减
        EditText et_number = dialog.findViewById(R.id.et_number);               // 数量
        Button btn_add = dialog.findViewById(R.id.btn_add);                     // 加
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);             // 立即预约

        // The close icon is one of only two dismiss paths, the other being a logged-in confirm,
        // because outside touches and the back key are blocked below.
        dialog.findViewById(R.id.iv_shut_down).setOnClickListener(new ProductDetailsActivity$4(this, dialog));

        //设置显示内容
        PicasooUtil.setImageUrl(mActivity, imageUrl, R.mipmap.icon_default_image, iv_goods_image);
        tv_account.setText("￥" + VerifyUtils.toDecimal(mAccount));
        tv_voucher.setText("赠送秒杀券：" + VerifyUtils.toDecimal(mVoucher));
        // Set before the TextWatcher is attached, so showing the initial 1 raises no min toast.
        et_number.setText(String.valueOf(value));
        moneyTextExecuter = new MoneyTextExecuter(et_number);
        // The filter is built from min and the current max, so max is copied in at this moment,
        // while the add button reads it at each click.
        et_number.setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //文字改变之前
                moneyTextExecuter.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //文字改变过程
                moneyTextExecuter.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //文字改变之后
                if (!VerifyUtils.isEmpty(s) && s.length() > 0) {
                    // parseInt throws NumberFormatException on text that is not a plain integer.
                    int p_count = Integer.parseInt(s.toString().trim());    //购买商品数量
                    value = p_count;
                    // At either bound the toast shows and that button greys; the totals follow
                    // the value in every case.
                    if (value == min) {
                        ToastUtils.getInstanc(mActivity).showToast("已达到最小值");
                        btn_subtract.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
                    } else if (value == max) {
                        ToastUtils.getInstanc(mActivity).showToast("已达到最大值");
                        btn_add.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
                    } else {
                        btn_subtract.setBackgroundResource(R.drawable.selecter_left);
                        btn_add.setBackgroundResource(R.drawable.selecter_right);
                    }
                    tv_account.setText("￥" + VerifyUtils.toDecimal(mAccount * value));
                    tv_voucher.setText("赠送秒杀券：" + VerifyUtils.toDecimal(mVoucher * value));
                } else {
                    tv_account.setText("￥");
                    tv_voucher.setText("赠送秒杀券：");
                }
            }
        });

        btn_subtract.setOnClickListener(new ProductDetailsActivity$6(this, btn_subtract, et_number, tv_account, mAccount, tv_voucher, mVoucher));

        btn_add.setOnClickListener(new ProductDetailsActivity$7(this, btn_add, et_number, tv_account, mAccount, tv_voucher, mVoucher));

        tv_confirm.setOnClickListener(new ProductDetailsActivity$8(this, dialog));
        dialog.show();
        // Outside touches are ignored and keyListener swallows the back key, so the dialog stays
        // up until a listener dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        // Removing the decor padding lets the MATCH_PARENT width span the screen edge to edge,
        // with the window anchored at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }


    /**
     * Returns true, consuming the event, for back-key events with repeat count 0, which covers
     * both the press and the release of a single tap. Held-key repeats return false and go to the
     * dialog's default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 拦截返回键，返回键不关闭对话框
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads details on every return to the screen, so price, limit and max follow the latest
        // response; on a fresh start this repeats the onCreate request.
        getGoodsDetails();
    }

    /**
     * Throws the given Throwable unchecked: T is inferred as an unchecked type at the call site,
     * so checked exceptions pass without a throws clause. The return type exists only so callers
     * can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
