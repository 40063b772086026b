/*
 * Uses the same full-screen prompt layout as DialogHint and is shown immediately from the
 * constructor, but both buttons report to the caller and taps elsewhere do not close it. Confirm
 * and cancel each pass their own button to the listener before dismissing, so the caller tells
 * them apart by view id.
 */
package com.dorlaria.driver.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorlaria.driver.R;

/**
 * 提示对话框
 */
public class DialogHint2 extends PopupWindow {

    public DialogHint2(Context context, String confStr, String msgStr, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog, null);
        TextView msgTV = view.findViewById(R.id.pw_dialog_msg);
        msgTV.setText(msgStr);
        TextView confBtn = view.findViewById(R.id.pw_dialog_confirm);
        confBtn.setText(confStr);
        confBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss here, the reverse of DialogHint's confirm
                // handler.
                onDialogClick.onClick(view);
                dismiss();
            }
        });

        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also reaches the listener, with the cancel button as the view.
                onDialogClick.onClick(view);
                dismiss();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 外部不可点击，弹出窗体可获取焦点
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        // 设置弹出窗体背景和动画效果
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Swallows touches that no child handles, without dismissing, so tapping the dimmed area
        // does nothing.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Called for both buttons; view.getId() distinguishes pw_dialog_confirm from pw_dialog_cancel.
     */
    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
