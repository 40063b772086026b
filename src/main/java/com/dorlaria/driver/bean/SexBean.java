/*
 * Pairs an id with a display name for a picker widget. The widget reads only the name through
 * getPickerViewText, and the id is stored but never read in this class.
 */
package com.dorlaria.driver.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器的一项（如车牌号）
 */
public class SexBean implements IPickerViewData {
    private String id;
    private String name;

    public SexBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    //选择器显示的文字
    @Override
    public String getPickerViewText() {
        return name;
    }
}
