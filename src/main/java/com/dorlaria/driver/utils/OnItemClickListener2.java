/*
 * Click callback for nested lists, locating the item by row and column.
 */
package com.dorlaria.driver.utils;

import android.view.View;

public interface OnItemClickListener2 {
	void onItemClick(View view, int row, int column);//两个RV条目点击

}
