/*
 * Asks for a piece count in a full-screen popup that is shown from the constructor. Confirm hands
 * the typed text to the listener only when it has non-whitespace content; otherwise a toast asks
 * for input and the popup stays open. Cancel and taps on the dimmed area dismiss without calling
 * the listener.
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
 * 输入件数提示对话框
 */
public class DialogJian extends PopupWindow {

    public DialogJian(Context context,
                      String confStr,
                      String msgStr, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pwjian_dialog, null);
        TextView msgTV = view.findViewById(R.id.pw_dialog_msg);
        EditText et_jianshu = view.findViewById(R.id.et_jianshu);
        msgTV.setText(msgStr);
        TextView confBtn = view.findViewById(R.id.pw_dialog_confirm);
        confBtn.setText(confStr);
        confBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed only for this check; the text passed on is untrimmed, e.g.
                // " 5 " arrives as " 5 ", while input made only of spaces is rejected.
                if (et_jianshu.getText().toString().trim().length() > 0) {
                    dismiss();
                    // Dismissed before the callback; the count is passed as a string and any
                    // parsing is left to the caller.
                    onDialogClick.onClick(view, et_jianshu.getText().toString());


                } else {
                    ToastUtils.showToast("输入件数不能为空");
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
        // Touches that no child consumes, such as on the background, dismiss the popup and discard
        // the input.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    public interface setOnDialogClickListener {
        /**
         * number is the raw text of et_jianshu.
         */
        void onClick(View view, String number);
    }
}
