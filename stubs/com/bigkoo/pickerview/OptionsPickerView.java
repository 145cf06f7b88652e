/*
 * Stand-in for the Android-PickerView library's com.bigkoo.pickerview.OptionsPickerView, which no
 * registry here serves. Instead of a wheel, show() opens a dialog listing the options; tapping
 * one closes the dialog and calls onOptionsSelect(index, 0, 0, the tapped row); "取消" closes
 * it without a choice. Only one level of options (setPicker(List)) is supported, as the app uses.
 * Tapping a row is the submit, so there is no submit button for setSubmitColor to colour.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final List<String> items = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<String> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
    }

    public void show() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(builder.context,
                android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (builder.textColorCenter != 0) {
                    view.setTextColor(builder.textColorCenter);
                }
                return view;
            }
        };
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setAdapter(adapter, null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        dialog.getListView().setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(position, 0, 0, view);
        });
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (builder.cancelColor != 0) {
            cancel.setTextColor(builder.cancelColor);
        }
        if (builder.subCalSize != 0) {
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize;
        private int cancelColor;
        private int textColorCenter;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
