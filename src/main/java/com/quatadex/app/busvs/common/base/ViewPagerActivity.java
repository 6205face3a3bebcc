/*
 * Shows a black full-screen ViewPager of the image URLs passed in the "piclist" extra, starting at
 * the "position" extra, with an "n/total" counter at the bottom. The layout is built in code. Each
 * page is an ImageView that is created on demand and filled by Glide, and tapping any page
 * finishes the activity. A page-change listener keeps the counter current, and the counter is also
 * set once after the start page is chosen.
 */
package com.quatadex.app.busvs.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Full-screen image viewer: extras "piclist" (list of image URLs) and "position"; a tap closes it. */
public class ViewPagerActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> pics = (List<String>) getIntent().getSerializableExtra("piclist");
        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on null.
        final List<String> urls = pics == null ? new ArrayList<>() : pics;
        int position = getIntent().getIntExtra("position", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // This is raw pixels, not dp, so the gap varies with screen density.
        lp.bottomMargin = 48;
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identities is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(ViewPagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(ViewPagerActivity.this).load(urls.get(index)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Removes the same view that instantiateItem added to the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + urls.size());
            }
        });
        // With no URLs there is no page to select, and the counter stays blank.
        if (!urls.isEmpty()) {
            // Clamps the requested index into 0..size-1. For 3 URLs a position of 7 starts at 2
            // and shows "3/3", and a negative position starts at 0.
            int start = Math.min(Math.max(position, 0), urls.size() - 1);
            pager.setCurrentItem(start);
            // The counter is set directly because selecting the page the pager is already on, such
            // as 0, fires no onPageSelected.
            indicator.setText((start + 1) + "/" + urls.size());
        }
    }
}
