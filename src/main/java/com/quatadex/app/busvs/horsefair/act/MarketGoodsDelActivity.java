/*
 * Shows one market goods item taken from the launching Intent's "data" extra, with a quantity
 * picker bounded by 1 and the item's stock, a buy button and a share dialog. Clicks on the minus,
 * plus and buy views reach onClick, which packs the activity, the view and a join point into an
 * OnClickClosure and hands it to SingleClickAspect's around advice. The closure's run then calls
 * onClickBody, where the handling lives. The fields item and sum_ber are shared by these paths,
 * and item is set only in initView, so a missing extra leaves it null.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.horsefair.entity.MarketGoodsLis;
import com.quatadex.app.databinding.ActivityMarketGoodsDelBinding;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ShareUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarketGoodsDelActivity extends BBActivity<ActivityMarketGoodsDelBinding> implements View.OnClickListener{

    /**
     * Static description of onClick's execution, built once at class load and reused to make a
     * fresh join point for each click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_PART;

    static {
        Factory factory = new Factory("MarketGoodsDelActivity.java", MarketGoodsDelActivity.class);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.horsefair.act.MarketGoodsDelActivity",
                        "android.view.View", "v", "", "void"), 99);
    }

    Intent intent;
    MarketGoodsLis.ListBean item;
    /**
     * Selected quantity, starting at 1. It is re-read from the displayed number before each
     * change, so the text view really holds the count.
     */
    private int sum_ber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_goods_del;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.shopListItemSub.setOnClickListener(this);
        mBinding.shopListItemAdd.setOnClickListener(this);
        mBinding.buyBtn.setOnClickListener(this);
        //设置图片宽高相同
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DisplayUtil.getScreenWidth(this));
        // The height is the screen width in pixels, so a full-width banner comes out square.
        mBinding.bannerLayout.setLayoutParams(params);

        intent = getIntent();
        item = (MarketGoodsLis.ListBean) intent.getSerializableExtra("data");
        // Without an item the screen stays unfilled and the share icon gets no handler.
        if(item==null) return;
        setInfoShow();

        mBinding.metitle.setrImgClick(v -> {
            // A non-empty user id is needed because the share link carries it as agentid.
            // Otherwise the login screen opens and this one closes.
            if(getUserId_2()!=null&&!getUserId_2().equals("")){
                showShareDialog();
            }else{
                openActivity(Login2Activity.class);
                finish();
            }
            });
    }

    private void setInfoShow() {
        mBinding.tvGoodsName.setText(item.goods_title);
        mBinding.tvGoodsPrice.setText("价格："+item.goods_price);
        mBinding.packageStock.setText("库存："+item.package_stock);

        PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, mBinding.goodsImg,0);
        PicasooUtil.setImageResource(item.headimg, R.mipmap.icon_default_image, mBinding.userImg,360);

        mBinding.userName.setText(item.nickname);
        // The goods description is wrapped in a page whose style forces every image to full width
        // and removes body margins.
        String html_str="<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"+item.goods_content+"</body></html>";
        mBinding.wbView.loadDataWithBaseURL(null,html_str,"text/html", "UTF-8",null);

    }



    @Override
    protected void initData() {
        super.initData();
    }

    // Body of onClick, run through SingleClickAspect
    static final void onClickBody(MarketGoodsDelActivity activity, View v, JoinPoint point) {
        switch (v.getId()){
            case R.id.shop_list_item_sub:
                if(activity.item!=null){
                    activity.sum_ber=Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    activity.sum_ber--;
                    if(activity.sum_ber<1){
                        activity.sum_ber++;
                        activity.showToast(activity.getString_tx(R.string.minimum_quantity));
                    }else{
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                }else{
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.shop_list_item_add:
                if(activity.item!=null){
                    activity.sum_ber=Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    // Because the test is >=, a stock of 0 or less refuses every increase.
                    if(activity.sum_ber>=activity.item.package_stock){
                        activity.showToast(activity.getString_tx(R.string.over_inventory));
                    }else{
                        activity.sum_ber++;
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                }else{
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.buy_btn:
                // Only when isLogin returns true is the item forwarded, under the same "data" key,
                // to RushOrderBuyActivity.
                if(activity.isLogin(Login2Activity.class)){ //判断是否登录
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",activity.item);
                    activity.openActivity(RushOrderBuyActivity.class,bundle);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The activity serves as both this and target, with v as the single argument. The
            // aspect's around advice decides whether the closure, and through it onClickBody,
            // runs.
            JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, leave onClick without a throws
            // clause.
            throw rethrow(throwable);
        }
    }

    private void showShareDialog(){
        String title=item.goods_title;
        BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        // Share link: a fixed base, then the item id, then the current user as agentid.
        String url= Constants.market_goods_share_url+ item.id +"&agentid="+getUserId_2();

        // Each platform entry shares the title, link and goods logo, then dismisses the dialog.
        // Cancel only dismisses.
        Dialog mDialog = new Dialog(mActivity, R.style.loading_dialog);
        mDialog.setContentView(R.layout.dialog_share_layout);
        TextView share_title=mDialog.findViewById(R.id.tv_share_title);
        share_title.setText("请选择分享平台");
        mDialog.findViewById(R.id.share_wechat_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity).shareToWechat(Wechat.NAME, 4,"【示例商店】", title , url, item.goods_logo,null, null, null);
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity).shareToWechat(WechatMoments.NAME, 4,"【示例商店】", title , url, item.goods_logo, null, null, null);
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.share_qq).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity).shareToQQ(QQ.NAME,"【示例商店】", title, url, item.goods_logo,null, null, null);
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.share_qzone_on).setOnClickListener(v -> {
            ShareUtils.getInstance(mActivity).shareToQQ(QZone.NAME,"【示例商店】", title , url, item.goods_logo,null, null, null);
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.btn_cancel).setOnClickListener(view -> mDialog.dismiss());

        mDialog.show();
        // Together with keyListener, this stops outside taps and back presses from closing the
        // dialog, so only its buttons close it.
        mDialog.setCanceledOnTouchOutside(false);
        //屏蔽返回键功能
        mDialog.setOnKeyListener(keyListener);
        // Once the dialog is shown, the window is placed at the bottom with the dialog animation
        // and no decor padding.
        Window window = mDialog.getWindow();
        //view出现的位置
        window.setGravity(Gravity.BOTTOM);
        //设置动画
        window.setWindowAnimations(R.style.dialog_style);
        //去除虚构布局距离上下左右边框的距离
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Returning true consumes back key events whose repeat count is 0, so the dialog's default
     * back handling does not see them. Repeated events of a held key return false.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        //屏蔽返回键功能
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    };

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so any Throwable passes without a
        // throws clause. The method never returns, and its RuntimeException return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

}
