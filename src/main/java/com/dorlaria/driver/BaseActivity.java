/*
 * Hosts each subclass's own layout under a shared title bar with back and "more" controls, and
 * sets up the window on creation. onCreate sets the shell layout, hides the soft keyboard on
 * start, makes the window resize for it, locks portrait, colours the status bar, and then runs
 * initView. initView inflates the subclass layout from setBaseView into the content frame, shows
 * or hides the title bar from setTitleText, and routes clicks to overridable hooks. Each instance
 * is added to ActivityUtils on create and removed on destroy. The view fields stay null until
 * initView runs, so the setters only work after super.onCreate returns.
 */
package com.dorlaria.driver;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dorlaria.driver.utils.ActivityUtils;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.UtilBox;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Assigned in onCreate, so subclasses can use it only after super.onCreate.
     */
    protected Context mContext;
    private View base_activity_divider_line;
    private TextView base_activity_moretext;
    private ImageView base_activity_back;
    private FrameLayout base_activity_father_view;
    private ImageView base_activity_more;
    private RelativeLayout base_activity_title;
    private TextView base_activity_title_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout must be in place before initView looks up its views by id.
        setContentView(R.layout.activity_base);
        UtilBox.Log("BaseActivity" + getClass().getName());
        mContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Subclasses can change the status bar after super.onCreate, for example with
        // SetStatusBarColor or SetTranslanteBar.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(BaseActivity.this,R.color.themeColor));
        StatusBarCompat.setStatusBar(this, true, false);
        // The abstract setBaseView and setTitleText are called here, inside super.onCreate, before
        // any subclass code that follows its super call has run.
        initView();
        // Registered only after the views are built; onDestroy removes it again.
        ActivityUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().removeActivity(this);
    }

    /**
     * Replaces the default back handling: it hides the keyboard and finishes without calling
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        UtilBox.hintKeyboard(BaseActivity.this);
        finish();
    }

    /**
     * Layout resource id that initView inflates into the content frame.
     */
    public abstract int setBaseView();

    /**
     * A null or empty result hides the title bar and the divider.
     */
    public abstract String setTitleText();

    private void initView() {
        base_activity_divider_line = findViewById(R.id.base_activity_divider_line);
        base_activity_moretext = findViewById(R.id.base_activity_moretext);
        base_activity_back = findViewById(R.id.base_activity_back);
        base_activity_father_view = findViewById(R.id.base_activity_father_view);
        base_activity_more = findViewById(R.id.base_activity_more);
        base_activity_title = findViewById(R.id.base_activity_title);
        base_activity_title_text = findViewById(R.id.base_activity_title_text);

        // View.inflate with a null root does not apply the inflated root's own layout_ attributes
        // as layout params.
        base_activity_father_view.addView(View.inflate(BaseActivity.this, setBaseView(), null));
        // setTitleText is called twice here, so it should return the same value each time. A
        // non-empty title shows the bar, but the divider keeps its layout visibility.
        if (TextUtils.isEmpty(setTitleText())) {
            base_activity_title.setVisibility(View.GONE);
            base_activity_divider_line.setVisibility(View.GONE);
        } else {
            base_activity_title.setVisibility(View.VISIBLE);
        }
        base_activity_title_text.setText(setTitleText());
        base_activity_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        base_activity_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener();
            }
        });
        base_activity_moretext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moretextListener();
            }
        });
    }

    /**
     * Default handler for the title-bar back icon. Subclasses override it to change what back
     * does.
     */
    public void backListener() {
        UtilBox.hintKeyboard(BaseActivity.this);
        finish();
    }

    /**
     * Empty hook for the "more" image; it does nothing unless overridden.
     */
    public void moreImgListener() {
    }

    /**
     * Empty hook for the "more" text; it does nothing unless overridden.
     */
    public void moretextListener() {
    }

    public void setTitle(String title) {
        base_activity_title_text.setText(title);
    }

    /**
     * Shows only the image and hides the text, the opposite of setMoreText.
     */
    public void setMoreImg(int imgResId) {
        base_activity_moretext.setVisibility(View.GONE);
        base_activity_more.setVisibility(View.VISIBLE);
        base_activity_more.setImageResource(imgResId);
    }

    public void setMoreText(String text) {
        base_activity_moretext.setVisibility(View.VISIBLE);
        base_activity_more.setVisibility(View.GONE);
        base_activity_moretext.setText(text);
    }

    /**
     * Shows both the image and the text at once.
     */
    public void setMoreImgText(int imgResId, String text) {
        base_activity_moretext.setVisibility(View.VISIBLE);
        base_activity_more.setVisibility(View.VISIBLE);
        base_activity_more.setImageResource(imgResId);
        base_activity_moretext.setText(text);
    }

    /**
     * Color.parseColor accepts strings such as "#FFFFFF" and throws IllegalArgumentException for
     * unknown colours.
     */
    public void setBaseBack(String color_backgreound) {
        base_activity_father_view.setBackgroundColor(Color.parseColor(color_backgreound));
    }

    public void showBack(boolean show) {
        if (show) {
            base_activity_back.setVisibility(View.VISIBLE);
        } else {
            base_activity_back.setVisibility(View.GONE);
        }
    }

    public void setBackImg(int backImg) {
        base_activity_back.setImageResource(backImg);
    }

    /**
     * true hides the divider and false shows it.
     */
    public void goinLine(boolean hide) {
        if (hide) {
            base_activity_divider_line.setVisibility(View.GONE);
        } else {
            base_activity_divider_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources.
     */
    public void setTitleTextColor(int colorResId){
        base_activity_title_text.setTextColor(getResources().getColor(colorResId));
    }

    public void setTitleBackground(int colorResId){
        base_activity_title.setBackgroundColor(getResources().getColor(colorResId));
    }
    public void setTitleBackgroundImg(int res){
        base_activity_title.setBackgroundResource(res);
    }

    protected void SetStatusBarColor(int colorResId) {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(BaseActivity.this,colorResId));
    }
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(this);
    }

}
