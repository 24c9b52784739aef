/*
 * onCreate runs Dialog's own set-up first and then initData. Each subclass sets its layout and
 * widgets in initData, which runs every time the dialog is created.
 */
package com.library.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * 对话框基类：创建时调用 initData()，子类在其中设置布局和控件。
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected abstract void initData();
}
