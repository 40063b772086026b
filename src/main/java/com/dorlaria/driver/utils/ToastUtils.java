/*
 * Shows short toasts with a custom layout at the bottom centre, 150 pixels up. One Toast and its
 * inflated view are built on first use from the application context and kept in static fields.
 * Every later call reuses them and only sets new text on the same TextView.
 */
package com.dorlaria.driver.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlaria.driver.MyApplication;
import com.dorlaria.driver.R;

public class ToastUtils {
	private static Toast toast;
	private static TextView textView_toast;
	private static View view;

	/**
	 * Toast窗口
	 */
	public static void showToast(String message) {
		if (toast == null) {
			toast = new Toast(MyApplication.getApp().getApplicationContext());
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 150);
			toast.setDuration(Toast.LENGTH_SHORT);
			//自定义布局
			view = LayoutInflater.from(MyApplication.getApp().getApplicationContext()).inflate(R.layout.item_toast, null);
			textView_toast = view.findViewById(R.id.textView_toast);
			textView_toast.setText(message);
		} else {
			textView_toast.setText(message);
		}
		toast.setView(view);
		toast.show();
	}

}
