/*
 * Shows a full-screen popup anchored to the bottom as soon as it is constructed, offering camera,
 * picture and cancel actions. The camera and picture rows report to the same listener with their
 * own view, so the caller tells them apart by id, and both dismiss afterwards. The close view and
 * the cancel row dismiss without any callback.
 */
package com.dorlaria.driver.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorlaria.driver.R;
import com.dorlaria.driver.utils.OnDialogClickListener;

/**
 * 拍照或从本地选择照片上传
 */
public class UploadPic extends PopupWindow {

    Context context;

    public UploadPic(Context context, final OnDialogClickListener clickListener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.pw_upload_pic, null);
        view.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss; the view is tv_pw_uploadPic_camera.
                clickListener.onDialogClick(view);
                dismiss();
            }
        });

        view.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDialogClick(view);
                dismiss();
            }
        });
        // Closing through view_pw_uploadPic_close or the cancel row gives no callback, so the
        // caller is not told the choice was abandoned.
        view.findViewById(R.id.view_pw_uploadPic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(new View.OnClickListener() {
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
        // Gravity.BOTTOM anchors this window at the bottom, unlike the centred prompt popups.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
