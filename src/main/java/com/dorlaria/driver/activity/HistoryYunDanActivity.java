/*
 * Keeps a four-tab strip and a ViewPager in step. A swipe reaches selectTab through the page
 * listener, while a tab tap goes through showPage, which moves the pager and recolours the tabs at
 * once. onCreate must bind the views before initViews, because initViews reads the bound tabs,
 * pager and search field. The editor action on the search field is the only place a search is
 * posted.
 */
package com.dorlaria.driver.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.adapter.TabFragmentAdapter;
import com.dorlaria.driver.fragment.YunDanListFragment;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.UtilBox;

/**
 * 我的运单: one YunDanListFragment per waybill state (待装货 "1", 待卸货 "2", 待收货 "3", 已完成 "4")
 * under a tab strip, and a waybill-number search. The search posts the number on
 * "updateYunDanListFragment"; every list observes that key and reloads narrowed to it (an empty
 * number lifts the filter).
 */
public class HistoryYunDanActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.vp_yundan)
    ViewPager vpYundan;

    private TabFragmentAdapter mAdapter;
    /**
     * Tab views in page order, so index i here matches pager position i; it is filled in initViews
     * and read by selectTab.
     */
    private TextView[] tabs;

    @Override
    public int setBaseView() {
        return R.layout.activity_history_yun_dan;
    }

    @Override
    public String setTitleText() {
        return "我的运单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Status bar and title bar share themeColor, with white title text and a back icon on top.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        initViews();
    }

    private void initViews() {
        tabs = new TextView[]{tvTab1, tvTab2, tvTab3, tvTab4};
        mAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // The third argument is the state code passed with each list; the order of these calls
        // must match the tabs array and the tv_tab ids in onViewClicked.
        mAdapter.addTab(new YunDanListFragment(), "待装货", "1");
        mAdapter.addTab(new YunDanListFragment(), "待卸货", "2");
        mAdapter.addTab(new YunDanListFragment(), "待收货", "3");
        mAdapter.addTab(new YunDanListFragment(), "已完成", "4");
        // All four lists stay alive, so each of them hears a search.
        vpYundan.setOffscreenPageLimit(3);
        vpYundan.setAdapter(mAdapter);
        vpYundan.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the page shown first, so the first tab is coloured by
        // hand.
        selectTab(0);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives with a KeyEvent and any actionId; only its
                // ACTION_DOWN counts, so one key press runs one search, not one for down and one
                // for up.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    search();
                    // Returning true consumes the action so the editor does not also handle it.
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // A field holding only spaces is sent as an empty string.
        String number = etSearch.getText().toString().trim();
        UtilBox.hintKeyboard(this);
        // Nothing comes back here; each list that observes the key reloads itself.
        LiveEventBus.get("updateYunDanListFragment").post(number);
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_1:
                showPage(0);
                break;
            case R.id.tv_tab_2:
                showPage(1);
                break;
            case R.id.tv_tab_3:
                showPage(2);
                break;
            case R.id.tv_tab_4:
                showPage(3);
                break;
        }
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes, so the direct
     * selectTab call keeps the colours right when the tab already shown is tapped.
     */
    private void showPage(int position) {
        vpYundan.setCurrentItem(position);
        selectTab(position);
    }

    /**
     * The selected tab is themeColor, the others color99.
     */
    private void selectTab(int position) {
        int selected = ContextCompat.getColor(mContext, R.color.themeColor);
        int normal = ContextCompat.getColor(mContext, R.color.color99);
        // Reads tabs, so initViews must have filled the array before the first call.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? selected : normal);
        }
    }
}
