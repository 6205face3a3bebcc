/*
 * Shows a shop's sales figures. initData posts the shop id saved in preferences to the sales
 * statistics endpoint. On success, setDataShow writes the totals and period incomes to text views
 * and feeds three order counts to an arc chart through an adapter that reads each Times entry's
 * value and label.
 */
package com.quatadex.app.busvs.act;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityBsstatisticsBinding;
import com.quatadex.app.entity.BsStatisticsEnt;
import com.quatadex.app.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BSStatisticsActivity extends BBActivity<ActivityBsstatisticsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsstatistics;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        getBsStatistics();
    }

    //数据图表
    private void getBsStatistics() {
        HashMap<String, String> map = new HashMap<>();
        // The shop comes from saved preferences, not from the intent.
        map.put("shop_id", SPUtils.getShopid(this));
        postData("merchant/salesstatistics", map).execute(new JsonCallback<Result<BsStatisticsEnt>>() {
            @Override
            public void onSuccess(Result<BsStatisticsEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // With null data the screen keeps its layout defaults; only the progress dialog is
                // closed.
                if (result.data != null) {
                    setDataShow(result.data);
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

    private void setDataShow(BsStatisticsEnt data) {
        // Totals are shown as received, while the three period incomes get the yuan suffix.
        mBinding.totalMoney.setText(data.allIncome);
        mBinding.sumOrder.setText(data.allOrderNum);
        mBinding.todayMoney.setText(data.todayIncome + "元");
        mBinding.aWeekMoney.setText(data.recentlySevenDayIncome + "元");
        mBinding.aMonthMoney.setText(data.thisMonthIncome + "元");
        // Entries go in as month, today, last seven days; e.g. 12 orders this month gives chart
        // value 12 and the label "本月订单:12单".
        times.add(new Times(data.thisMonthOrderNum, "本月订单:" + data.thisMonthOrderNum + "单"));
        times.add(new Times(data.todayOrderNum, "今日订单:" + data.todayOrderNum + "单"));
        times.add(new Times(data.recentlySevenDayOrderNum, "近七日订单:" + data.recentlySevenDayOrderNum + "单"));
        //绑定表
        mBinding.arc.new ArcViewAdapter<Times>() {
            @Override
            public double getValue(Times object) {
                return object.hour;
            }

            @Override
            public String getText(Times object) {
                return object.text;
            }
        }.setData(times);
        mBinding.arc.setMaxNum(3);
    }

    List<Times> times = new ArrayList<>();

    class Times {
        public Times(double hour, String text) {
            this.hour = hour;
            this.text = text;
        }

        /**
         * Chart value of the entry; setDataShow stores an order count in it.
         */
        double hour;
        String text;
    }
}
