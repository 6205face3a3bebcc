/*
 * Shows, read-only, the two sets of refund remarks stored for one order, each as text plus a
 * horizontal strip of thumbnails. initView reads order_id from the launching intent and sets up
 * both strips. When the id is present, setAdapter binds adapters over imgList_1 and imgList_2.
 * initData posts the id and hands the returned records to setDataShow, which fills the text fields
 * and the lists the adapters already hold. Tapping a thumbnail opens ViewPagerActivity on that
 * strip's full list.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.base.ViewPagerActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ImageManager;
import com.quatadex.app.busvs.entity.BsReasonsUser;
import com.quatadex.app.databinding.ActivityBsReasonsUserRefundBinding;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BsReasonsUserRefundActivity extends BBActivity<ActivityBsReasonsUserRefundBinding> {


    Intent mIntent;
    private String order_id;
    /**
     * Last record list received from the server; it is replaced wholesale on each successful
     * response.
     */
    List<BsReasonsUser.ListBean> listBeans = new ArrayList<>();
    /**
     * Image URLs for records with status 0, shown in applyRecview. The adapter holds this same
     * list object, so it is cleared and refilled rather than reassigned.
     */
    List<String> imgList_1 = new ArrayList<>();
    /**
     * Image URLs for records with any other status, shown in phoneRecview; it is kept as one
     * object for the same reason.
     */
    List<String> imgList_2 = new ArrayList<>();
    CommonAdapter<String> imgadapter_1;
    CommonAdapter<String> imgadapter_2;

    @Override
    protected void initView() {
        super.initView();
        // Each RecyclerView needs its own layout manager instance, so two horizontal ones are
        // built.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);


        mBinding.phoneRecview.setLayoutManager(layoutManager1);
        mBinding.applyRecview.setLayoutManager(layoutManager2);
        mBinding.metitle.setlImgClick(v -> finish());

        mIntent = getIntent();
        order_id = mIntent.getStringExtra("order_id");
        // Without an order id no adapters are bound and both strips stay empty.
        if (order_id == null) {
            return;
        }

        setAdapter();

    }


    /**
     * Binds one adapter per strip. Both render the same item layout with the cancel badge hidden,
     * load each URL into the image view, and never remove entries.
     */
    private void setAdapter() {
        mBinding.applyRecview.setAdapter(imgadapter_1 = new CommonAdapter<String>(this, R.layout.item_evorder_imglist, imgList_1) {
            @Override
            protected void convert(ViewHolder holder, String s, final int i) {
                holder.setVisible(R.id.cancel_img, false);
                ImageManager.loadUrlImage(s, (ImageView) holder.getView(R.id.title_right_img));
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The viewer gets the tapped index and the whole backing list; the cast to
                    // Serializable holds because the field is an ArrayList.
                    bundle.putInt("position", i);
                    bundle.putSerializable("piclist", (Serializable) imgList_1);
                    BsReasonsUserRefundActivity.this.openActivity(ViewPagerActivity.class, bundle);
                });

            }
        });
        imgadapter_1.notifyDataSetChanged();


        mBinding.phoneRecview.setAdapter(imgadapter_2 = new CommonAdapter<String>(this, R.layout.item_evorder_imglist, imgList_2) {
            @Override
            protected void convert(ViewHolder holder, String s, final int i) {
                holder.setVisible(R.id.cancel_img, false);
                ImageManager.loadUrlImage(s, (ImageView) holder.getView(R.id.title_right_img));
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    // Same as the first strip, but pages through imgList_2.
                    bundle.putSerializable("piclist", (Serializable) imgList_2);
                    BsReasonsUserRefundActivity.this.openActivity(ViewPagerActivity.class, bundle);
                });

            }
        });
        imgadapter_2.notifyDataSetChanged();


    }

    /**
     * Requests the reason records for order_id; the progress dialog is closed on both success and
     * error.
     */
    @Override
    protected void initData() {
        super.initData();
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        postData("order/getrefuserefundresonbyorderid", map).execute(new JsonCallback<Result<BsReasonsUser>>() {
            @Override
            public void onSuccess(Result<BsReasonsUser> result, Call call, Response response) {
                dismissProgressDialog();
                // A missing payload or list leaves the current display as it was, with the dialog
                // already dismissed.
                if (result.data == null || result.data.list == null) {
                    return;
                }
                // Clearing first means a repeated response replaces listBeans rather than
                // appending to it.
                listBeans.clear();
                listBeans.addAll(result.data.list);
                setDataShow();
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
     * Walks every record and routes it by status: 0 goes to reasonEdt and imgList_1, any other
     * value to reasonEdt1 and imgList_2. When several records land on one side, the last record's
     * text is kept while all their images accumulate. Both lists are cleared first, so rerunning
     * does not duplicate thumbnails. It needs the adapters created in setAdapter.
     */
    private void setDataShow() {
        imgList_1.clear();
        imgList_2.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).status == 0) {
                mBinding.reasonEdt.setText(listBeans.get(i).remarks);
                if (listBeans.get(i).remarks_img != null && !listBeans.get(i).remarks_img.equals("")) {
                    // remarks_img holds one URL or several joined by '|'. For example,
                    // "a.jpg|b.jpg" splits into two entries, while "a.jpg" is added as is. The
                    // pipe is escaped because split takes a regex.
                    if (listBeans.get(i).remarks_img.contains("|")) {
                        List<String> stringList = Arrays.asList(listBeans.get(i).remarks_img.split("\\|"));
                        imgList_1.addAll(stringList);
                        imgadapter_1.notifyDataSetChanged();
                    } else {
                        imgList_1.add(listBeans.get(i).remarks_img);
                        imgadapter_1.notifyDataSetChanged();
                    }
                }
            } else {
                // Every non-zero status lands on this second side.
                mBinding.reasonEdt1.setText(listBeans.get(i).remarks);
                if (listBeans.get(i).remarks_img != null && !listBeans.get(i).remarks_img.equals("")) {
                    if (listBeans.get(i).remarks_img.contains("|")) {
                        List<String> stringList = Arrays.asList(listBeans.get(i).remarks_img.split("\\|"));
                        imgList_2.addAll(stringList);
                        imgadapter_2.notifyDataSetChanged();
                    } else {
                        imgList_2.add(listBeans.get(i).remarks_img);
                        imgadapter_2.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_reasons_user_refund;
    }
}
