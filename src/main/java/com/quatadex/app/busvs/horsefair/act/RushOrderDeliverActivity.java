/*
 * Lets the user pick goods from a rush order passed in as the "listBean" extra, set a quantity for
 * each, and submit them as a delivery request or a market listing, chosen by the "Tag" extra,
 * which also sets the title. initView reads the extras, wires select-all and the settle button,
 * and builds the list adapter. The adapter's rows write isChek and select_num back into the shared
 * goods list, which goodsidAll and goodnumdAll later join into comma lists for sumBdata. When Tag
 * contains 一键代发 the address panel is shown, validated by check and sent with the request. The area
 * text and ids come back from RegionsListActivity through onActivityResult, and area clicks pass
 * through SingleClickAspect before onClickBody runs.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.RegionsListActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityRushOrderDeliverBinding;
import com.quatadex.app.entity.SnatchRecordEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 一键代发出货界面（适用于抢单订单待发出货）
 */
public class RushOrderDeliverActivity extends BBActivity<ActivityRushOrderDeliverBinding> implements View.OnClickListener {
    /**
     * Order from the intent; its ordergoods list is the adapter's data and also holds each item's
     * selection state, so every handler reads and writes the same objects.
     */
    SnatchRecordEntity.ListBean listBean;
    CommonAdapter<SnatchRecordEntity.ListBean.OrdergoodsBean> adapter;
    /**
     * Set to 1 when at least one item is checked, else -1; recomputed on every settle tap.
     */
    private int num = -1;
    Intent mIntent;
    /**
     * Scratch quantity shared by the plus and minus handlers of all rows; each tap reloads it from
     * the row's text before changing it.
     */
    int sum_ber = 0;
    /**
     * Region ids filled by onActivityResult; they stay empty strings until a region is picked, and
     * check tests only the area text, not these.
     */
    private String mProvince = "", mCity = "", mArea = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush_order_deliver;
    }

    /**
     * Drives the title, address panel visibility, request URL and post-success navigation, so the
     * caller must supply it.
     */
    private String Tag;

    @Override
    protected void initView() {
        super.initView();
        ((ActivityRushOrderDeliverBinding) mBinding).metitle.setlImgClick(v -> finish());//返回
        ((ActivityRushOrderDeliverBinding) mBinding).itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIntent = getIntent();
        Tag = mIntent.getStringExtra("Tag");
        ((ActivityRushOrderDeliverBinding) mBinding).metitle.setcTxt(Tag);
        if (Tag.contains("一键代发")) {
            //将发货地址面板显示出来
            ((ActivityRushOrderDeliverBinding) mBinding).addressInfoLayout.setVisibility(View.VISIBLE);
        }
        listBean = (SnatchRecordEntity.ListBean) mIntent.getSerializableExtra("listBean");
        // Without an order nothing below runs, so the buttons and list get no listeners or
        // adapter.
        if (listBean == null) return;
        ((ActivityRushOrderDeliverBinding) mBinding).tvOrderNo.setText("订单号" + listBean.getOrder_no());
        if (listBean.getStatus() == 4) {
            ((ActivityRushOrderDeliverBinding) mBinding).tvOrderStatus.setText("待确认");
        }

        //结算
        ((ActivityRushOrderDeliverBinding) mBinding).tvSettlement.setOnClickListener(v -> {
            // Stops at the first checked item; with none checked, or an empty list, num ends as
            // -1.
            for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
                if (listBean.getOrdergoods().get(i).isChek) {
                    num = 1;
                    break;
                } else {
                    num = -1;
                }
            }
            if (num == -1) {
                showToast("请选择要申请发货的商品");
                return;
            }
            // Wrapping in commas lets a plain contains match a whole 0 entry: quantities "3,0"
            // become ",3,0," and match, while "10" becomes ",10," and does not. select_num is 0
            // when convert copied a stock_num of 0 into it.
            if (("," + goodnumdAll() + ",").contains(",0,")) {
                showToast("改商品已经全部申请发货完成");
                return;
            }
            // One-click delivery also needs the receiver and address from the address panel.
            if (Tag.contains("一键代发") && !check()) {
                return;
            }
            //确认提交
            msgDialogBuilder("是否确认提交?", (dialog, which) -> {
                dialog.dismiss();
                // Submission happens only from the confirm dialog, after every check has passed.
                sumBdata();
            }).create().show();
        });

        //全选
        ((ActivityRushOrderDeliverBinding) mBinding).cbSelectAll.setOnCheckedChangeListener((buttonView, isChek) -> {
            // Both branches write the same value to every item and refresh; an empty list skips
            // the refresh.
            if (listBean.getOrdergoods().size() > 0) {
                if (isChek) {
                    for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
                        listBean.getOrdergoods().get(i).isChek = isChek;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
                        listBean.getOrdergoods().get(i).isChek = isChek;
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        });
        ((ActivityRushOrderDeliverBinding) mBinding).tvArea.setOnClickListener(this);
        setAdapter();
    }

    private void setAdapter() {
        // The adapter holds the same list object, so changes to isChek or select_num show on the
        // next notifyDataSetChanged.
        adapter = new CommonAdapter<SnatchRecordEntity.ListBean.OrdergoodsBean>(RushOrderDeliverActivity.this, R.layout.item_orderdeliver_rush_layout, listBean.getOrdergoods()) {
            @Override
            protected void convert(ViewHolder holder, SnatchRecordEntity.ListBean.OrdergoodsBean entity, final int position) {
                //商品图片
                PicasooUtil.setImageUrl(mContext, entity.getGoods_image(), R.mipmap.icon_default_image, (ImageView) holder.getView(R.id.iv_goods_picture));
                //商品名称
                holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(entity.getGoods_title()) ? "" : entity.getGoods_title())
                        //商品价格
                        .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(entity.getRush_price()) ? "¥ " : "¥ " + entity.getRush_price())
                        //商品数量
                        .setText(R.id.num_tv, VerifyUtils.isEmpty(entity.getTotal()) ? "" : "x" + entity.getTotal());
                //剩余数量
                holder.setText(R.id.stock_num_tv, "剩余 " + entity.stock_num);
                //item选中数量
                if (listBean.getOrdergoods().get(position).select_num == 0) {
                    listBean.getOrdergoods().get(position).select_num = entity.stock_num;
                }
                holder.setText(R.id.tv_cont, listBean.getOrdergoods().get(position).select_num + "");
                holder.setChecked(R.id.cb_select, entity.isChek);
                // Single choice: the tapped row becomes the only checked item, which also replaces
                // an earlier select-all.
                holder.setOnClickListener(R.id.cb_select, v -> {
                    for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
                        //单选操作
                        if (i == position) {
                            listBean.getOrdergoods().get(i).isChek = true;
                        } else {
                            listBean.getOrdergoods().get(i).isChek = false;
                        }
                    }
                    //刷新adapter
                    adapter.notifyDataSetChanged();
                });
                TextView view = holder.getView(R.id.tv_cont);
                //减号
                holder.setOnClickListener(R.id.tv_reduce, v -> {
                    // Reads the displayed number rather than select_num, so the text view must
                    // always hold an integer.
                    sum_ber = Integer.parseInt(view.getText().toString());
                    sum_ber--;
                    // Text "1" gives 0, which is restored to 1 with a toast; text "4" gives 3,
                    // which is shown and stored.
                    if (sum_ber < 1) {
                        sum_ber++;
                        showToast("数量最低为1");
                    } else {
                        view.setText(String.valueOf(sum_ber));
                        listBean.getOrdergoods().get(position).select_num = sum_ber;
                    }
                });
                //加号
                holder.setOnClickListener(R.id.tv_plus, v -> {
                    sum_ber = Integer.parseInt(view.getText().toString());
                    // Capped at remaining stock: with stock_num 5, text "5" is refused and text
                    // "4" becomes 5.
                    if (sum_ber >= entity.stock_num) {
                        showToast("已超过最大剩余数量" + entity.stock_num);
                    } else {
                        sum_ber++;
                        view.setText(String.valueOf(sum_ber));
                        listBean.getOrdergoods().get(position).select_num = sum_ber;
                    }
                });
            }
        };
        ((ActivityRushOrderDeliverBinding) mBinding).itemRecyclerView.setAdapter(adapter);
    }


    //申请发货\出货到集市
    private void sumBdata() {
        showProgressDialog();
        // Default endpoint when Tag matches neither phrase, such as a tag with only 一键代发.
        String url = "order/create_deliver";
        HashMap<String, String> map = new HashMap<>();
        if (Tag.contains("发货申请")) {
            url = "order/create_deliver";
        } else if (Tag.contains("出货到集市")) {
            url = "market/create";
        }
        // id and num are parallel comma lists in list order, so the n-th id pairs with the n-th
        // quantity.
        map.put("id", goodsidAll());
        map.put("mid", getUserId_2());
        map.put("num", goodnumdAll());
        // One-click delivery sends the address panel under the keys RushOrderOnekeySendActivity uses.
        if (Tag.contains("一键代发")) {
            map.put("express_name", ((ActivityRushOrderDeliverBinding) mBinding).etReceiver.getText().toString());
            map.put("express_mobile", ((ActivityRushOrderDeliverBinding) mBinding).etPhoneNumber.getText().toString());
            map.put("express_province", mProvince);
            map.put("express_city", mCity);
            map.put("express_area", mArea);
            map.put("express_address", ((ActivityRushOrderDeliverBinding) mBinding).etAddress.getText().toString());
        }
        postData(url, map)
                .execute(new JsonCallback<Result<NoDataEnt.DataBean>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt.DataBean> result, Call call, Response response) {
                        dismissProgressDialog();
                        showToast(result.msg);
                        // Market listings open GoMarketActivity before this screen closes; other
                        // modes only close.
                        if (Tag.contains("出货到集市")) {
                            startActivity(new Intent(mActivity, GoMarketActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Hides the progress dialog and shows the exception message; the screen
                        // stays open so the user can submit again.
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }

                });
    }

    //获取所有选中商品id，逗号隔开
    private String goodsidAll() {
        // Callers run this only after the settle handler found a checked item, since deleteCharAt
        // needs a trailing comma to remove; ids 7 and 9 give "7,9," and then "7,9".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
            if (listBean.getOrdergoods().get(i).isChek) {
                sb.append(listBean.getOrdergoods().get(i).id);
                sb.append(",");
            }
        }
        sb.deleteCharAt(sb.toString().length() - 1);
        return sb.toString();
    }

    //获取所有选中商品数量，逗号隔开
    private String goodnumdAll() {
        // Same order and filter as goodsidAll, so each quantity lines up with its id.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < listBean.getOrdergoods().size(); i++) {
            if (listBean.getOrdergoods().get(i).isChek) {
                sb.append(listBean.getOrdergoods().get(i).select_num);
                sb.append(",");
            }
        }
        sb.deleteCharAt(sb.toString().length() - 1);
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled, and the request code is not checked. The address text
        // goes to tvArea, which check tests, and the three ids are sent with the request.
        if (resultCode == 200) {
            String mAddress = data.getStringExtra("address");  //地址
            mProvince = data.getStringExtra("pro_add_id");//省标识
            mCity = data.getStringExtra("city_add_id");//市标识
            mArea = data.getStringExtra("area_add_id");//区标识
            ((ActivityRushOrderDeliverBinding) mBinding).tvArea.setText(mAddress);
        }
    }

    /**
     * Checks run in field order and stop at the first failure, moving focus to the failing input
     * for the name and phone fields.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(((ActivityRushOrderDeliverBinding) mBinding).etReceiver.getText().toString().trim())) {
            ((ActivityRushOrderDeliverBinding) mBinding).etReceiver.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人姓名不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(((ActivityRushOrderDeliverBinding) mBinding).etPhoneNumber.getText().toString().trim())) {
            ((ActivityRushOrderDeliverBinding) mBinding).etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号不能为空");
            return false;
        }

        if (!VerifyUtils.isPhoneNumber(((ActivityRushOrderDeliverBinding) mBinding).etPhoneNumber.getText().toString().trim())) {
            ((ActivityRushOrderDeliverBinding) mBinding).etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("收货人手机号格式错误");
            return false;
        }
        if (VerifyUtils.isEmpty(((ActivityRushOrderDeliverBinding) mBinding).tvArea.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址所在区域不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(((ActivityRushOrderDeliverBinding) mBinding).etAddress.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能为空");
            return false;
        }
        // Length is counted after trimming, so "  ab  " counts as 2 and is rejected.
        if (((ActivityRushOrderDeliverBinding) mBinding).etAddress.getText().toString().trim().length() < 4) {
            ToastUtils.getInstanc(mActivity).showToast("详细地址不能小于4个字符");
            return false;
        }
        return true;
    }

    /**
     * Static description of onClick's execution, built once by the static initializer before any
     * click can happen.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    //点击事件经由SingleClickAspect防止重复点击
    @SingleClick(2000)
    @Override
    public void onClick(android.view.View view) {
        try {
            // Packs this, the view and the join point into a closure, so SingleClickAspect decides
            // whether the closure, and so onClickBody, runs.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            Object[] state = new Object[]{this, view, joinPoint};
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new RushOrderDeliverOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RushOrderDeliverActivity.java", RushOrderDeliverActivity.class);
        // Describes onClick as a public method of this class taking one View named v and returning
        // void, matching the method that builds join points from it.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.horsefair.act.RushOrderDeliverActivity", "android.view.View", "v", "", "void"), 256);
    }

    /**
     * The click handling itself; only tv_area uses this listener, and it opens the region picker
     * with request code 200, whose result reaches onActivityResult.
     */
    static final void onClickBody(RushOrderDeliverActivity mActivity, android.view.View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_area:
                Intent intent = new Intent();
                intent.setClass(mActivity.mActivity, RegionsListActivity.class);
                mActivity.startActivityForResult(intent, 200);
                break;
        }
    }

    //不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, which satisfies Java's
        // checked-exception rules without a throws clause; the unchecked cast does nothing at
        // runtime, so the original exception propagates.
        throw (T) thrown;
    }
}
