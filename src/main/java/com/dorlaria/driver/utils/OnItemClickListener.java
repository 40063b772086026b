/*
 * Click callback for one list item, given its view and position.
 */
package com.dorlaria.driver.utils;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View view, int position);//单个RV条目点击
}
