/*
 * Collects a maximum and a minimum load in a full-screen popup that shows itself from the
 * constructor. Confirm calls back only when both fields have non-whitespace text; if either is
 * blank a toast appears and the popup stays open with the input kept. Cancel and background taps
 * dismiss without a callback.
 */
package com.dorlaria.driver.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.driver.R;
import com.dorlaria.driver.utils.ToastUtils;

/**
 * 输入载货量最大值最小值对话框
 */
public class DialogMaxMin extends PopupWindow {

    /**
     * Collects two load values. The callback receives the max field as maxNumber and the min field as
     * minNumber, both as raw, untrimmed text.
     */
    public DialogMaxMin(Context context,
                        String confStr,
                        String msgStr, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses its own layout, which must contain both number fields as well as the shared
        // pw_dialog ids.
        final View view = inflater.inflate(R.layout.pwminmax_dialog, null);
        TextView msgTV = view.findViewById(R.id.pw_dialog_msg);
        EditText et_maxnumber = view.findViewById(R.id.et_maxnumber);
        EditText et_minnumber = view.findViewById(R.id.et_minnumber);
        msgTV.setText(msgStr);
        TextView confBtn = view.findViewById(R.id.pw_dialog_confirm);
        confBtn.setText(confStr);
        confBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must pass; e.g. max "10" with min "  " fails the trimmed check and
                // shows the toast. Only emptiness is checked here: the values are not parsed or
                // compared.
                if (et_maxnumber.getText().toString().trim().length() > 0 && et_minnumber.getText().toString().trim().length() > 0) {
                    dismiss();
                    // Dismisses first, then reports through the listener, the same order as
                    // DialogHint and DialogJian.
                    onDialogClick.onClick(view, et_maxnumber.getText().toString(), et_minnumber.getText().toString());
                } else {
                    ToastUtils.showToast("输入载货量不能为空");
                }
            }
        });

        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that reach the root view, such as on the dimmed area, close the popup and drop
        // whatever was typed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * The argument order is max then min, matching et_maxnumber and et_minnumber.
     */
    public interface setOnDialogClickListener {
        void onClick(View view, String maxNumber, String minNumber);
    }
}
