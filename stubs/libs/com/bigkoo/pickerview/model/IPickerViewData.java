// Stand-in for the Android-PickerView library: an item that names its own picker text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
