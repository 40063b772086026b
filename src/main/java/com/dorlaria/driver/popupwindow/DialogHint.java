/*
 * Builds a full-screen confirm/cancel popup over a translucent dark background and shows it
 * centred as soon as the constructor runs, so callers do not show it themselves. The confirm
 * button dismisses the popup and then passes itself to the caller's listener. Cancel and taps on
 * the background only dismiss, with no callback.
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
public class DialogHint extends PopupWindow {

    public DialogHint(Context context, String confStr, String msgStr, final DialogHint.setOnDialogClickListener onDialogClick) {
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
                dismiss();
                // Runs after dismiss; the view passed is the confirm button.
                onDialogClick.onClick(view);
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
        // Receives touches that no child consumes, such as on the dimmed area, and dismisses the
        // popup; returning true consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Notified only for confirm, never for cancel or a background tap.
     */
    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
