/*
 * Pages through the guide images passed as a serializable list under piclist. It builds a
 * ViewPager in code and adds it to the layout's root. The last page's enter button and a missing
 * or empty list both lead to intoApp, which stores the appfirstinto flag, opens MainActivity and
 * closes this screen.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatadex.app.R;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.util.SPUtils;
import com.quatadex.app.databinding.ActivityGuidePageBinding;
import com.quatadex.app.util.PicasooUtil;

import java.util.ArrayList;
import java.util.List;

//首次启动引导页: 翻看 SplashActivity 传来的引导图, 最后一页进入首页
public class GuidePageActivity extends BBActivity<ActivityGuidePageBinding> {

    /**
     * Starts empty, so an absent extra falls through to intoApp rather than leaving a null list.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        super.initView();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("piclist") != null) {
            // Unchecked cast: the extra is taken to be a List of image URLs.
            picList = (List<String>) extras.getSerializable("piclist");
        }
        if (picList.isEmpty()) {
            intoApp();
            return;
        }
        // The pager is created in code and added as the root's last child, filling it. The root
        // must be a ViewGroup.
        ViewPager viewPager = new ViewPager(this);
        ((ViewGroup) mBinding.getRoot()).addView(viewPager,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, since instantiateItem returns the inflated view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.item_guide_page, container, false);
                PicasooUtil.setNoImageResource(picList.get(position), (ImageView) page.findViewById(R.id.iv_guide_pic), 0);
                // 只有最后一页显示"立即体验"
                if (position == picList.size() - 1) {
                    View into = page.findViewById(R.id.tv_into_app);
                    into.setVisibility(View.VISIBLE);
                    into.setOnClickListener(v -> intoApp());
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed here and inflated again when they come back
                // into view.
                container.removeView((View) object);
            }
        });
    }

    //记下已看过引导页, 以后启动直接进首页
    private void intoApp() {
        // SPUtils here is the one from busvs.common.util, not the com.quatadex.app.util class used
        // by the other screens.
        SPUtils.put(this, "appfirstinto", "1");
        openActivity(MainActivity.class);
        // finish keeps Back from returning to the guide.
        finish();
    }
}
