/*
 * Shows one fan's profile, identified by the "id" intent extra. initData posts that id as mid to
 * center/curfan. When the reply carries data, setInfoShow copies the avatar, nickname, level,
 * phone, balance, spending, fan and partner counts and the monthly team sales into the views.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityMyFansDetBinding;
import com.quatadex.app.entity.MyFansDet;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MyFansDetActivity extends BBActivity<ActivityMyFansDetBinding> {
    private Intent mIntent;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans_det;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        if (id == null) return;
    }

    @Override
    protected void initData() {
        super.initData();
        showProgressDialog();
        HashMap<String, String> par = new HashMap<>();
        par.put("mid", id);
        postData("center/curfan", par).execute(new JsonCallback<Result<MyFansDet>>() {
            @Override
            public void onSuccess(Result<MyFansDet> result, Call call, Response response) {
                dismissProgressDialog();
                // A reply without data leaves the views as the layout sets them, with no message.
                if (result.data != null) {
                    setInfoShow(result.data);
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

    private void setInfoShow(MyFansDet det) {
        PicasooUtil.setImageUrl(MyFansDetActivity.this, det.getHeadimg(), R.mipmap.touxiang_u, mBinding.ivAvatar);
        // Each field shows an empty string when VerifyUtils.isEmpty says so. Otherwise the value
        // is joined with "" to turn it into text.
        mBinding.tvNickname.setText(VerifyUtils.isEmpty(det.getNickname()) ? "" : "" + det.getNickname());
        mBinding.tvGrade.setText(VerifyUtils.isEmpty(det.getLevename()) ? "" : "" + det.getLevename());
        mBinding.tvPhone.setText(VerifyUtils.isEmpty(det.getPhone()) ? "" : "" + det.getPhone());
        mBinding.tvBalance.setText(VerifyUtils.isEmpty(det.getGold_horse()) ? "" : "" + det.getGold_horse());
        mBinding.tvConsumption.setText(VerifyUtils.isEmpty(det.getSlefmoney()) ? "" : "" + det.getSlefmoney());
        // The two counts get the 人 suffix only when present.
        mBinding.tvFanGroup.setText(VerifyUtils.isEmpty(det.getFans_count()) ? "" : det.getFans_count() + "人");
        mBinding.tvPartner.setText(VerifyUtils.isEmpty(det.getPartner_count()) ? "" : det.getPartner_count() + "人");
        // The team-sales label always shows, and the amount is appended only when present.
        mBinding.tvTeamFlow.setText(VerifyUtils.isEmpty(det.getMoneymonth()) ? "本月团队销售业绩 ：¥" : "本月团队销售业绩 ：¥" + det.getMoneymonth());
    }
}
