package com.dorlaria.driver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.activity.LoginActivity;
import com.dorlaria.driver.adapter.GuideAdapter;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: three plain placeholder pages with one dot per page; the last one reads 点击进入.
 * A tap on the last page marks the guide as seen (isFirst = true) and opens the login screen.
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager_guide)
    ViewPager viewPager_guide;
    @BindView(R.id.layout_guide)
    LinearLayout layout_guide;

    /** Page backgrounds, one colour resource per page; GuideAdapter sets them. */
    private final int[] pageColors = {R.color.guide_page_1, R.color.guide_page_2, R.color.guide_page_3};
    private final List<View> pages = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_guide;
    }

    @Override
    public String setTitleText() {
        // Null hides the title bar and its divider.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < pageColors.length; i++) {
            if (i == pageColors.length - 1) {
                // The last page enters the app and says so.
                TextView enter = new TextView(mContext);
                enter.setText(R.string.guide_enter);
                enter.setTextColor(Color.WHITE);
                enter.setTextSize(24);
                enter.setGravity(Gravity.CENTER);
                pages.add(enter);
            } else {
                pages.add(new View(mContext));
            }

            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density));
            lp.leftMargin = (int) (5 * density);
            lp.rightMargin = (int) (5 * density);
            dot.setLayoutParams(lp);
            dots.add(dot);
            layout_guide.addView(dot);
        }
        selectDot(0);

        GuideAdapter adapter = new GuideAdapter(pages, pageColors);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last page leads on; taps on the others do nothing.
                if (position == pages.size() - 1) {
                    SharedPreferenceUtil.SaveData("isFirst", true);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }
            }
        });
        viewPager_guide.setAdapter(adapter);
        viewPager_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * The selected dot is opaque and twice as wide; the others are translucent.
     */
    private void selectDot(int position) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < dots.size(); i++) {
            View dot = dots.get(i);
            boolean selected = i == position;
            dot.setSelected(selected);
            dot.setBackgroundResource(selected ? R.color.guide_dot_selected : R.color.guide_dot_normal);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
            lp.width = (int) ((selected ? 16 : 8) * density);
            dot.setLayoutParams(lp);
        }
    }
}
