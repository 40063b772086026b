// Stand-in for the Android-PickerView library: picks one item of a list, shown as an AlertDialog
// with the title and one row per item; a choice calls onOptionsSelect(index, 0, 0, null).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        // The wheel's look has no counterpart in a list dialog; these only keep the calls valid.
        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        /**
         * The decor view is ignored. The library adds the picker into that view, but this dialog
         * opens as its own window.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final List<CharSequence> labels = new ArrayList<>();
    private AlertDialog dialog;

    private OptionsPickerView(Builder b) {
        context = b.context;
        listener = b.listener;
        title = b.title;
    }

    public <T> void setPicker(List<T> items) {
        labels.clear();
        if (items != null) {
            for (T item : items) {
                if (item instanceof IPickerViewData) {
                    labels.add(((IPickerViewData) item).getPickerViewText());
                } else {
                    labels.add(String.valueOf(item));
                }
            }
        }
    }

    /**
     * One tap on a row picks it and closes the list, while the library's wheel reports a choice
     * only when its confirm button is pressed.
     */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels.toArray(new CharSequence[0]), (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .create();
        dialog.show();
    }
}
