/*
 * Shows the signed-in user's shopping cart as a list of shops, each with a nested list of goods,
 * and keeps selection flags, quantities and the checkout total in step. A reload posts
 * good/carlist, replaces or extends shopdatas, derives each item's unit price and zeroes the total
 * bar; both adapters read from and every click handler writes to that same shopdatas list.
 * Checkbox handlers flip dpIsCheck and chIsCheck, then sync select-all, redraw and call
 * calculatePri. Quantity edits go through shopCarAlert to good/carplus, deletions through
 * good/delcar plus an auto refresh, and checkout sends the ticked item ids to
 * OrderDetailsActivity.
 */
package com.quatadex.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.OrderDetailsActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.common.base.baseFragment.BBFragment;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.NumberUtils;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.FragmentShoppingCartBinding;
import com.quatadex.app.entity.ShopCartListEnt;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BBFragment<FragmentShoppingCartBinding> {
    /*列表的适配器*/
    CommonAdapter<ShopCartListEnt.ListBean> shopCartAdapter;
    /**
     * Replaced each time a shop row is bound, so this field only refers to the goods adapter of
     * the last shop row drawn; every row's nested list keeps the adapter set on it.
     */
    CommonAdapter<ShopCartListEnt.ListBean.GoodsBean> goodsAdapter;
    /*列表请求参数*/
    private int pageNo = 1;
    /*商铺数据*/
    private List<ShopCartListEnt.ListBean> shopdatas = new ArrayList<>();
    public static final String Tag = "ShoppingCartFragment";
    /**
     * Modify_Position and Modify_Number hold the item index and new count of the latest
     * shopCarAlert call; its success callback reads these fields back instead of its own
     * arguments.
     */
    int Modify_Position;
    int Modify_Number;
    /**
     * Formats totals with exactly two decimals, e.g. 12.5 shows as 12.50 and 0 as 0.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set to the host activity in baseInitView and used as the context for the layout manager,
     * toasts, the input dialog and the stored openid.
     */
    public static Activity instance;
    private boolean isFirst = false;

    /**
     * Message code 1, sent whenever the fragment becomes visible, switches the status bar to dark
     * text through ImmersionBar; any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ImmersionBar.with(getActivity())
                        .statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                        .init();

            }

        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void baseInitView() {
        super.baseInitView();
        // Must be assigned before initView runs, because initView builds the layout manager with
        // instance as its context.
        instance = getActivity();
        initView();

    }

    private void initView() {
        mBinding.functionlist.setLayoutManager(new LinearLayoutManager(instance));
        /*关闭加载更多*/
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        // Load-more stays disabled here, so in this code the cart is only requested through
        // pull-to-refresh, resume and refresh events.
        mBinding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh starts again at page 1 and unticks select-all before the FRIST request
        // replaces the list.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            mBinding.frgSelcAll.setChecked(false);
            getShoppingCartList(Constants.RequestMode.FRIST);

        });
        // Moves to the next page; if that page comes back empty, the success callback steps pageNo
        // back down.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getShoppingCartList(Constants.RequestMode.LOAD_MORE);

        });
        initAdapter();
        // isChecked is read after the box has already toggled, so it holds the new state that
        // allselect applies to every shop and item.
        mBinding.frgSelcAll.setOnClickListener(view -> allselect(mBinding.frgSelcAll.isChecked()));
        mBinding.frgSubShop.setOnClickListener(view -> {
            // getSlectShop returns only shops that have at least one ticked item, so a size of
            // zero means nothing is selected for checkout.
            if (getSlectShop().size() > 0) {
                /*调转到下单界面去结算*/

                Bundle bundle = new TitleResourceBuilder(instance).setTitleText(getString(R.string.tv_order_details)).setPreviousName(getString(R.string.tv_return)).build();
                // The single-good fields are sent with fixed empty values and orderType "1"; the
                // chosen goods reach the order screen through ids instead.
                bundle.putString("mGoodId", "0");//商品id
                bundle.putInt("quantity", 0);//商品数量
                bundle.putString("orderType", "1");//订单类型
                bundle.putString("goods_spec", "");//商品的规格
                bundle.putString("Tag", "ShoppingCartFragment");//来源标记
                // Only the comma-joined item ids go to the order screen from here; no prices or
                // quantities are put in this bundle.
                bundle.putString("ids", batchDel());//多个商品的ID
                //点击去结算
                intoActivity(OrderDetailsActivity.class, bundle);
            } else {
                ToastUtils.getInstanc(instance).showToast("请选择要结算的商品");
            }

        });
    }


    /**
     * 请求网络数据列表
     */
    private void getShoppingCartList(Constants.RequestMode requestMode) {
        // Requests one page of the cart for the stored openid; requestMode decides in the callback
        // whether that page replaces shopdatas or is appended to it.
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", SPUtils.getOpenid(instance));
        hashMap.put("page", pageNo + "");

        postData("good/carlist", hashMap).execute(new JsonCallback<Result<ShopCartListEnt>>() {
            @Override
            public void onSuccess(Result<ShopCartListEnt> response, Call call, okhttp3.Response response2) {
                // Both finish calls run whichever way the request started, so the refresh header
                // and the load-more footer stop spinning.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                mBinding.emptyLayout.showContent();
                mBinding.frgShopBottom.setVisibility(View.VISIBLE);
                // A FRIST page with items replaces the whole list; an empty or null page hides the
                // checkout bar and shows the empty-cart view instead.
                if (requestMode == Constants.RequestMode.FRIST) {
                    if (response.data.list != null && response.data.list.size() > 0) {
                        shopdatas.clear();
                        shopdatas.addAll(response.data.list);

                    } else {
                        //购物车为空
                        mBinding.frgShopBottom.setVisibility(View.GONE);
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "您的购物车空空如也");
                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // An empty or null next page marks the end of data and undoes the earlier
                    // pageNo increment, so a later load-more asks for the same page again.
                    if (response.data.list != null && response.data.list != null && response.data.list.size() > 0) {
                        List<ShopCartListEnt.ListBean> tempList = response.data.list;
                        shopdatas.addAll(tempList);
                    } else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        pageNo--;
                    }
                }
                /**计算每个商品的单价*/
                if (shopdatas.size() > 0) {
                    for (int i = 0; i < shopdatas.size(); i++) {
                        for (int j = 0; j < shopdatas.get(i).goods.size(); j++) {
                            // unit_price is price divided by total, e.g. price 30.0 with total 3
                            // gives 10.0; the item row and calculatePri multiply it back by the
                            // current quantity, so a later quantity change needs no new unit
                            // price.
                            shopdatas.get(i).goods.get(j).unit_price = shopdatas.get(i).goods.get(j).price / shopdatas.get(i).goods.get(j).total;
                        }
                    }
                }
                if (shopCartAdapter != null) {
                    shopCartAdapter.notifyDataSetChanged();
                }
                // After every load the checkout label and the total show zero until the next
                // selection change calls calculatePri.
                mBinding.frgSubShop.setText("结算(0)");
                mBinding.fragShopCarPri.setText(df.format(0));


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure both spinners stop, the progress dialog is dismissed and the
                // exception message is shown as a toast; shopdatas is left unchanged.
                super.onError(call, response, e);
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                dismissProgressDialog();
                ToastUtils.getInstanc(instance).showToast(e.getMessage());
            }
        });
    }


    /**
     * 初始化商铺Adapter
     */
    private void initAdapter() {
        // Draws one row per shop from shopdatas; each row builds its own goods adapter over that
        // shop's goods list and wires the shop checkbox.
        shopCartAdapter = new CommonAdapter<ShopCartListEnt.ListBean>(getActivity(), R.layout.item_shopcart_list, shopdatas) {
            @Override
            protected void convert(ViewHolder holder, ShopCartListEnt.ListBean bean, int dp_position) {
                /*显示商铺名字名字*/
                holder.setText(R.id.dp_name, bean.shop_name);
                    /*初始化自元素 */
                RecyclerView shoplist = holder.getView(R.id.chifunction_list);
                shoplist.setFocusableInTouchMode(false);
                shoplist.setLayoutManager(new LinearLayoutManager(mContext));
                shoplist.setTag(R.id.chifunction_list, 1);
                /*子元素的点击事件*/
                goodsAdapter = new CommonAdapter<ShopCartListEnt.ListBean.GoodsBean>(mContext, R.layout.frg_shop_car_list_item, bean.goods) {
                    // Each item row attaches onShopNumchange to its minus, plus and quantity
                    // views, onChils to its checkbox, and a delete call carrying the item's id to
                    // the bin icon.
                    @Override
                    protected void convert(ViewHolder chidHolder, ShopCartListEnt.ListBean.GoodsBean ch_bean, int chid_position) {
                        /**
                         * 数量
                         */
                        TextView numTv = chidHolder.getView(R.id.shop_list_item_num);
                        /**
                         * 标题
                         */
                        chidHolder.setText(R.id.shop_list_item_title, ch_bean.goods_title);
                        /**
                         * 数量
                         */
                        chidHolder.setText(R.id.shop_list_item_num, ch_bean.total + "");
                        /**
                         * 价格
                         */
                        double price = ch_bean.price;
                        int num = ch_bean.total;
                        // numTv has just been set to total, so the shown price follows the
                        // quantity after a change, e.g. unit price 10.0 with quantity 4 formats
                        // 40.0.
                        chidHolder.setText(R.id.shop_list_item_price, NumberUtils.formatPrice(ch_bean.unit_price * Integer.parseInt(numTv.getText().toString().trim())));

                        /**
                         * 规格
                         */
                        if (ch_bean.goods_specinfo != null && ch_bean.goods_specinfo.size() > 0) {
                            // Joins the spec values with underscores and drops the trailing one,
                            // e.g. red and L give red_L.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < ch_bean.goods_specinfo.size(); i++) {
                                stringBuffer.append(ch_bean.goods_specinfo.get(i));
                                stringBuffer.append("_");
                            }
                            chidHolder.setText(R.id.spec_tv, stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString());
                        }

                        /**
                         * 选中状态
                         */
                        chidHolder.setChecked(R.id.shop_list_item_checkobx, ch_bean.chIsCheck);
                        /**
                         * 图片
                         */
                        Glide.with(mContext).load(ch_bean.goods_logo)
                                .placeholder(R.mipmap.icon_default_image)
                                .error(R.mipmap.icon_default_image)
                                .into((ImageView) chidHolder.getView(R.id.shop_list_item_img));
                        /**
                         * 减操作
                         */
                        chidHolder.setOnClickListener(R.id.shop_list_item_sub, new onShopNumchange(dp_position, chid_position, numTv));
                        /**
                         * 加操作
                         */
                        chidHolder.setOnClickListener(R.id.shop_list_item_add, new onShopNumchange(dp_position, chid_position, numTv));
                        /**
                         * 点击数量
                         */
                        chidHolder.setOnClickListener(R.id.shop_list_item_num, new onShopNumchange(dp_position, chid_position, numTv));
                        /**
                         * 子项的点击事件
                         */
                        chidHolder.setOnClickListener(R.id.shop_list_item_checkobx, new onChils(dp_position, chid_position));

                        /**
                         * 删除操作
                         */
                        chidHolder.setOnClickListener(R.id.del_carimg, view -> DeleteCart(ch_bean.id + ""));


                    }
                };

                shoplist.setAdapter(goodsAdapter);
                /*父项的点击事件*/
                CheckBox tempCheck = holder.getView(R.id.item_checkobx);
                // The shop box is set from dpIsCheck on every bind, so the flag, not the view,
                // holds the selection.
                tempCheck.setChecked(bean.dpIsCheck);
                // Clicking a shop box flips dpIsCheck and gives every item in that shop the same
                // value, so the shop ends fully ticked or fully cleared.
                tempCheck.setOnClickListener(view -> {
                    /**
                     * 如果选中的话取消
                     */
                    if (shopdatas.get(dp_position).dpIsCheck) {
                        shopdatas.get(dp_position).dpIsCheck = false;
                        /**
                         * 子元素也要取消选中
                         */
                        for (int i = 0; i < shopdatas.get(dp_position).goods.size(); i++) {
                            shopdatas.get(dp_position).goods.get(i).chIsCheck = false;
                        }
                    } else {//如果没选中的话，选中
                        shopdatas.get(dp_position).dpIsCheck = true;
                        //子元素也要选中
                        for (int i = 0; i < shopdatas.get(dp_position).goods.size(); i++) {
                            shopdatas.get(dp_position).goods.get(i).chIsCheck = true;
                        }
                    }
                    /**
                     * 刷新列表
                     */
                    getGrsIScheck();//看是否全选
                    // getGrsIScheck has already synced select-all; the rows now redraw from the
                    // flags, then calculatePri recounts the totals.
                    shopCartAdapter.notifyDataSetChanged();//刷新列表
                    calculatePri();//计算钱数和商品数量

                });

            }


        };
        // Attaching the adapter here lets notifyDataSetChanged calls elsewhere in the fragment
        // redraw the shop list.
        mBinding.functionlist.setAdapter(shopCartAdapter);
    }


    /**
     * 弹出输入框修改商品数量
     */
    private void inPut_Dailog(int num, int dp_position, int chid_position) {
        // Shows a modal number dialog filled with the current quantity; the back key and outside
        // taps can't close it, only its two buttons.
        final Dialog dialog = new Dialog(instance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.input_dialog);
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setCanceledOnTouchOutside(false);
        EditText input_edt = dialog.findViewById(R.id.input_edt);
        input_edt.setFocusable(true);
        // The soft keyboard is requested 500 ms after the dialog opens, from a Timer thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) input_edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(input_edt, 0);

            }

        }, 500);

        input_edt.setText(num + "");
        input_edt.setInputType(InputType.TYPE_CLASS_NUMBER);//只能输入0-9

        Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
        Button ok_btn = dialog.findViewById(R.id.ok_btn);
        cancel_btn.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Accepts 1 to 100: empty text or 0 shows an invalid-value toast, above 100 shows the
        // purchase-limit toast, otherwise shopCarAlert sends the number and the dialog closes
        // without waiting for the reply, e.g. 7 is sent and 150 is refused.
        ok_btn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(input_edt.getText().toString())) {
                ToastUtils.getInstanc(instance).showToast("请输入有效值");
            } else if (Integer.parseInt(input_edt.getText().toString()) > 100) {
                ToastUtils.getInstanc(instance).showToast("已经超过最大限购数量");
            } else if (Integer.parseInt(input_edt.getText().toString()) == 0) {
                ToastUtils.getInstanc(instance).showToast("请输入有效值");
            } else {
                shopCarAlert(dp_position, chid_position, Integer.parseInt(input_edt.getText().toString()));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }


            }
        });

    }



    /*
     * 全选或取消全选
     */
    public void allselect(boolean checked) {
        // Sets every shop and item flag to the given state, then redraws and recounts; with an
        // empty cart the loops do nothing and calculatePri leaves the bar as it was.
        if (checked) {
            for (int i = 0; i < shopdatas.size(); i++) {
                shopdatas.get(i).dpIsCheck = true;
                for (int j = 0; j < shopdatas.get(i).goods.size(); j++) {
                    shopdatas.get(i).goods.get(j).chIsCheck = true;

                }
            }

        } else {
            for (int i = 0; i < shopdatas.size(); i++) {
                shopdatas.get(i).dpIsCheck = false;
                for (int j = 0; j < shopdatas.get(i).goods.size(); j++) {
                    shopdatas.get(i).goods.get(j).chIsCheck = false;

                }
            }
        }
        shopCartAdapter.notifyDataSetChanged();
        calculatePri();

    }

    /*
     * 获取全选接口
     */
    private boolean getGrsIScheck() {
        /*记录选中店铺的数量*/
        int tepnum = 0;
        // Counts ticked shops; select-all is ticked only when every shop is ticked and at least
        // one exists, e.g. 3 shops with 2 ticked gives false and an empty cart gives false.
        for (int i = 0; i < shopdatas.size(); i++) {
            if (shopdatas.get(i).dpIsCheck) {
                tepnum++;
            }
        }
        if (tepnum == shopdatas.size() && tepnum > 0) {
            mBinding.frgSelcAll.setChecked(true);
            return true;
        } else {
            mBinding.frgSelcAll.setChecked(false);
        }


        return false;
    }


    /**
     * 点击按钮的点击事件，商品数量的加减
     */
    class onShopNumchange implements View.OnClickListener {
        /**
         * Describes this listener's onClick; it is built once in the static block and wrapped into
         * a join point on each click for the single-click aspect.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * The row's quantity view; its text, not shopdatas, is the starting count for each click.
         */
        private TextView numtv;
        private int dp_position;
        private int chid_position;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("ShoppingCartFragment.java", onShopNumchange.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.quatadex.app.fragment.ShoppingCartFragment$onShopNumchange",
                    "android.view.View", "view", "", "void"), 286);
        }

        public onShopNumchange(int dp_position, int chid_position, TextView numtv) {
            this.dp_position = dp_position;
            this.chid_position = chid_position;
            this.numtv = numtv;
        }

        /**
         * Click body, reached through the aspect's closure: reads the count from numtv and acts on
         * which view was clicked.
         */
        static final void onClick_aroundBody0(onShopNumchange numchange, View view, JoinPoint point) {
            int num = Integer.parseInt(numchange.numtv.getText().toString().trim());
            switch (view.getId()) {
                case R.id.shop_list_item_sub:
                    // Minus stops at 1, so this button never requests a count below 1, e.g. 3
                    // sends 2 to the server.
                    if (num == 1) {
                        ToastUtils.getInstanc(instance).showToast("不能再减了");
                    } else {
                        // The new count is only sent here; numtv and total change after
                        // good/carplus succeeds and the list redraws.
                        num--;
                        /*执行网络请求修改价格*/
                        numchange.outer().shopCarAlert(numchange.dp_position, numchange.chid_position, num);
                    }
                    break;
                case R.id.shop_list_item_add:
                    // Plus stops at 100, the same cap the input dialog enforces, e.g. 99 sends 100
                    // and 100 is refused.
                    if (num >= 100) {
                        ToastUtils.getInstanc(instance).showToast("已经超过最大限购数量");
                    } else {
                        num++;
                        /*执行网络请求修改价格*/
                        numchange.outer().shopCarAlert(numchange.dp_position, numchange.chid_position, num);
                    }
                    break;
                // Tapping the number opens the input dialog with the current count for free entry.
                case R.id.shop_list_item_num:
                    /**
                     * 点击出来数量，可以重新输入
                     */
                    numchange.outer().inPut_Dailog(num, numchange.dp_position, numchange.chid_position);
                    break;
            }


        }

        /**
         * 点击经防重复点击切面处理后再执行
         */
        @Override
        public void onClick(View view) {
            // Packs this listener, the view and a join point into a closure for
            // SingleClickAspect's around advice; onClick_aroundBody0 runs only if the advice
            // proceeds with that closure.
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] os = {this, view, point};
                aspect.aroundJoinPoint(new ShoppingCartFragment$onShopNumchange$AjcClosure1(os)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Throws any Throwable, checked ones included, unwrapped, since onClick cannot declare
         * checked exceptions; the RuntimeException return type only lets callers write throw
         * rethrow(...).
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static click body access to the enclosing fragment's members.
         */
        private ShoppingCartFragment outer() {
            return ShoppingCartFragment.this;
        }
    }

    /**
     * 子项的点击事件
     */
    class onChils implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        /**
         * dp_position and chpos locate the clicked item in shopdatas as of the last bind.
         */
        private int dp_position;
        private int chpos;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory;
            ajc$tjp_0 = (factory = new Factory("ShoppingCartFragment.java", onChils.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.quatadex.app.fragment.ShoppingCartFragment$onChils",
                    "android.view.View", "view", "", "void"), 375);
        }


        public onChils(int dp_position, int chpos) {
            this.dp_position = dp_position;
            this.chpos = chpos;

        }

        int tempcheckNum = 0;

        /**
         * Toggles one item's chIsCheck; unticking an item also unticks its shop, while ticking one
         * ticks the shop once the tally equals the shop's goods count, e.g. a shop of 2 goods
         * whose other item is already ticked reaches 2.
         */
        static final void onClick_aroundBody0(onChils chils, View view, JoinPoint point) {
            ShoppingCartFragment fragment = chils.outer();
            /**
             * 子元素的选中
             */
            if (fragment.shopdatas.get(chils.dp_position).goods.get(chils.chpos).chIsCheck) {
                fragment.shopdatas.get(chils.dp_position).goods.get(chils.chpos).chIsCheck = false;
                fragment.shopdatas.get(chils.dp_position).dpIsCheck = false;
            } else {
                fragment.shopdatas.get(chils.dp_position).goods.get(chils.chpos).chIsCheck = true;
                //统计选中的子元素数量
                for (int i = 0; i < fragment.shopdatas.get(chils.dp_position).goods.size(); i++) {
                    if (fragment.shopdatas.get(chils.dp_position).goods.get(i).chIsCheck) {
                        chils.tempcheckNum++;
                    }

                }
                /**
                 * 如果子元素全部选择的话，父元素也要都选中
                 */
                if (fragment.shopdatas.get(chils.dp_position).goods.size() == chils.tempcheckNum) {
                    fragment.shopdatas.get(chils.dp_position).dpIsCheck = true;
                }
            }

            /**
             * 刷新列表,计算价格
             */
            fragment.mBinding.frgSelcAll.setChecked(fragment.getGrsIScheck());//看是否全选
            // Rows redraw from the updated flags after select-all has been synced, then
            // calculatePri recounts the totals.
            fragment.shopCartAdapter.notifyDataSetChanged();
            fragment.calculatePri();//计算钱数和商品数量
        }

        /**
         * 点击经防重复点击切面处理后再执行
         */
        @Override
        public void onClick(View view) {
            try {
                // Same path as the quantity listener: the closure carries this listener, the view
                // and the join point to SingleClickAspect.
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] os = {this, view, point};
                aspect.aroundJoinPoint(new ShoppingCartFragment$onChils$AjcClosure1(os).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Throws the caught Throwable unwrapped; the return type only exists so onClick can write
         * throw rethrow(...).
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static click body reach shopdatas, mBinding and the fragment's methods.
         */
        private ShoppingCartFragment outer() {
            return ShoppingCartFragment.this;
        }
    }


    /**
     * 修改购物车商品数量
     */
    private void shopCarAlert(int dp_position, int chid_position, int num) {
        // Stores the item index and count for the callback, shows progress and posts good/carplus;
        // on success the item's total becomes the new count, and the row price and the bar follow
        // from unit_price.
        Modify_Number = num;
        Modify_Position = chid_position;
        showProgressDialog();
        postData("good/carplus", getUpdatePar(dp_position, chid_position, num)).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> response, Call call, okhttp3.Response response2) {
                dismissProgressDialog();
                ToastUtils.getInstanc(instance).showToast("修改成功");
                shopdatas.get(dp_position).goods.get(Modify_Position).total = Modify_Number;
                shopCartAdapter.notifyDataSetChanged();
                calculatePri();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                ToastUtils.getInstanc(instance).showToast(e.getMessage());
            }
        });
    }


    //获取修改购物车参数
    public HashMap<String, String> getUpdatePar(int dp_position, int chid_position, int num) {
        // Sends the new count as number and the item's own id, not its list position, as id, e.g.
        // item 42 set to 5 gives number=5 and id=42.
        HashMap hashMap = new HashMap();
        hashMap.put("number", num + "");
        hashMap.put("id", shopdatas.get(dp_position).goods.get(chid_position).id + "");
        return hashMap;
    }




    /**
     * 计算价格和商品的数量
     * <p>
     * 根据勾选的店铺计算
     */
    private void calculatePri() {
        // Sums unit_price times total over every ticked item in all shops, e.g. ticked items 10.0
        // with 2 and 3.5 with 1 give 23.50 and a count of 3 on the checkout label.
        double selectPri = 0;//勾选商品所有价格
        int selectedNum = 0;//勾选的商品数量
        // With no shops loaded, both labels are left as they are.
        if (shopdatas.size() > 0) {
            for (int i = 0; i < shopdatas.size(); i++) {
                /**
                 * 所有商品的总价计算，单品价格*数量
                 */
                List<ShopCartListEnt.ListBean.GoodsBean> child_datas = shopdatas.get(i).goods;
                if (child_datas.size() > 0) {
                    for (int j = 0; j < child_datas.size(); j++) {
                        ShopCartListEnt.ListBean.GoodsBean chdBean = child_datas.get(j);
                        if (chdBean.chIsCheck) {
                            int num = Integer.parseInt(chdBean.total + "");//这个商品的数量
                            selectPri = selectPri + (chdBean.unit_price) * num;//这个商品的价格
                            selectedNum = selectedNum + num;
                        }

                    }
                }
            }

            mBinding.frgSubShop.setText("结算(" + selectedNum + ")");
            mBinding.fragShopCarPri.setText(df.format(selectPri));
        }


    }

    /**
     * 获取选中的商品的数据
     */

    public List<ShopCartListEnt.ListBean> getSlectShop() {
        // Builds new shop beans that hold only the ticked items, copying id, name, logo and flag;
        // shops without a ticked item are left out. The goods beans added are the same objects
        // held in shopdatas.
        List<ShopCartListEnt.ListBean> list = new ArrayList<>();
        for (int i = 0; i < shopdatas.size(); i++) {
            ShopCartListEnt.ListBean bean = shopdatas.get(i);//店铺选择的数据
            List<ShopCartListEnt.ListBean.GoodsBean> goodslist = new ArrayList<>();
            for (int j = 0; j < bean.goods.size(); j++) {
                ShopCartListEnt.ListBean.GoodsBean gea = bean.goods.get(j);
                if (gea.chIsCheck) {//商品选择了的
                    goodslist.add(gea);
                }
            }
            if (goodslist != null && goodslist.size() > 0) {//商品不为空，添加
                ShopCartListEnt.ListBean newbean = new ShopCartListEnt.ListBean();
                newbean.dpIsCheck = bean.dpIsCheck;
                newbean.id = bean.id;
                newbean.shop_name = bean.shop_name;
                newbean.shop_logo = bean.shop_logo;
                //将商品添加到店铺
                newbean.goods = goodslist;
                list.add(newbean);
            }

        }
        return list;
    }

    /**
     * 拼接选中商品的ID，以逗号分隔
     */
    public String batchDel() {
        // Joins the ticked item ids with commas and trims the last comma, e.g. ids 5 and 9 give
        // 5,9.
        StringBuffer stringBuffer = new StringBuffer();
        boolean needToDel = shopdatas != null & shopdatas.size() > 0 ? true : false;
        if (needToDel) {
            for (int i = 0; i < shopdatas.size(); i++) {
                for (int k = 0; k < shopdatas.get(i).goods.size(); k++) {
                    if (shopdatas.get(i).goods.get(k).chIsCheck) {
                        stringBuffer.append(shopdatas.get(i).goods.get(k).id + "");
                        stringBuffer.append(",");
                    }
                }

            }

            // With nothing ticked it shows a toast and returns an empty string; the checkout
            // button only calls this after getSlectShop found a ticked item.
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            } else {
                ToastUtils.getInstanc(instance).showToast("请选择要移除的商品");
            }
            return stringBuffer.toString();
        } else {
            ToastUtils.getInstanc(instance).showToast("您购物车中还没有商品");
            return "";
        }

    }
    //*****************************删除购物车***********************************************************/

    private void DeleteCart(String cartid) {
        // Deletes one cart row by its id, then starts the refresh layout's refresh, whose listener
        // reloads page 1 and unticks select-all.
        showProgressDialog();
        postData("good/delcar", delCartPar(cartid)).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> response, Call call, okhttp3.Response response2) {
                dismissProgressDialog();
                ToastUtils.getInstanc(instance).showToast("删除成功");
                mBinding.refreshLayout.autoRefresh();


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                ToastUtils.getInstanc(instance).showToast(e.getMessage());
            }
        });
    }

    /**
     * carid is the item's id as a string, sent together with the user's openid.
     */
    public HashMap<String, String> delCartPar(String cartid) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("user_id", SPUtils.getOpenid(instance));
        hashMap.put("carid", cartid);
        return hashMap;
    }

    /**
     * EventBus handler: any RefreshEvent reloads the cart as a FRIST request, leaving pageNo and
     * select-all as they are.
     */
    @Subscribe
    public void onListDataChange(RefreshEvent event) {
        //刷新列表数据
        getShoppingCartList(Constants.RequestMode.FRIST);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            // onResume is called directly so a fragment that is already resumed reloads when it
            // becomes visible; onResume itself does nothing while the hint is false.
            onResume();

        }
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, message 1 goes through the handler so the
            // status-bar restyle runs as a separate message.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible fragment acts: without a stored openid it opens the login screen,
        // otherwise it unticks select-all and reloads the cart.
        if (getUserVisibleHint()) {
            if (VerifyUtils.isEmpty(SPUtils.getOpenid(instance))) {
                LogUtils.i("你还没有登录，请先登录");
                ((XFBaseActivity) getActivity()).intoActivity(Login2Activity.class, null);
            } else {
                mBinding.frgSelcAll.setChecked(false);
                getShoppingCartList(Constants.RequestMode.FRIST);
            }

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The bundle travels as a single extra named bundle, and request code 200 lets a result return
     * to this fragment.
     */
    public void intoActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), targetActivity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, 200);
    }


}
