/*
 * Fluent builder around a single TextView, made with centered gravity in the constructor. Each
 * setter changes that view at once and returns the builder, so the calls chain in any order. build
 * returns the same instance every time, so setters called later still change a view already built
 * and placed.
 */
package com.sylarix.androidframe.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 逐项设置后生成居中显示的TextView
 */
public class TextViewBuilder {

    private final TextView textView;

    public TextViewBuilder(Context context) {
        textView = new TextView(context);
        // Set before any setter, so text given later stays centered unless gravity is changed on
        // the built view.
        textView.setGravity(Gravity.CENTER);
    }

    public TextViewBuilder setLayoutParams(ViewGroup.LayoutParams params) {
        textView.setLayoutParams(params);
        return this;
    }

    public TextViewBuilder setBackgroundResource(int resId) {
        textView.setBackgroundResource(resId);
        return this;
    }

    public TextViewBuilder setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
        return this;
    }

    public TextViewBuilder setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /**
     * 字号，单位sp
     */
    public TextViewBuilder setTextSize(float size) {
        textView.setTextSize(size);
        return this;
    }

    public TextViewBuilder setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public TextView build() {
        return textView;
    }
}
