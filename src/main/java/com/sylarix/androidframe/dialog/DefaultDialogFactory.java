/*
 * Hands out one shared factory whose methods each return a new light-themed MaterialDialog builder
 * with the frame's positive and negative button colors already set.
 */
package com.sylarix.androidframe.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sylarix.androidframe.R;

/**
 * 功能描述：Dialog的Builder构建帮助类
 */

public final class DefaultDialogFactory {

    private static final String TAG = "DefaultDialog";

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object.
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    private static volatile DefaultDialogFactory instance = null;

    public static DefaultDialogFactory getInstance() {
        if (instance == null) {
            synchronized (DefaultDialogFactory.class) {
                if (instance == null) {
                    instance = new DefaultDialogFactory();
                }
            }
        }
        return instance;
    }

    private DefaultDialogFactory() {

    }


    /**
     * 获取默认设置的Builder 包含 [确认 取消] 按钮 文本颜色
     */
    public MaterialDialog.Builder createConfirmBuilder(Context context) {
        return new MaterialDialog.Builder(context).theme(Theme.LIGHT)
                .positiveText("确定")
                .negativeText("取消")
                .positiveColorRes(R.color.u1city_frame_dialog_positive_color)
                .negativeColorRes(R.color.u1city_frame_dialog_negative_color);
    }

    /**
     * Same theme and colors as createConfirmBuilder but with no button texts, leaving those to the
     * caller.
     */
    public MaterialDialog.Builder createBuilder(Context context){
        return new MaterialDialog.Builder(context).theme(Theme.LIGHT)
                .positiveColorRes(R.color.u1city_frame_dialog_positive_color)
                .negativeColorRes(R.color.u1city_frame_dialog_negative_color);
    }

}
