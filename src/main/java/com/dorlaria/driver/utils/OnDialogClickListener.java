/*
 * Callback for a dialog click, passed the View that was clicked.
 */
package com.dorlaria.driver.utils;

import android.view.View;

public interface OnDialogClickListener {
	void onDialogClick(View view);
}
