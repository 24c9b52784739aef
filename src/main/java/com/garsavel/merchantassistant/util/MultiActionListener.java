/*
 * One class that serves three callback interfaces, where the meaning of target depends on which
 * interface is called and on type. As a Consumer, type 2 treats target as a ScanResultFunction and
 * any other type as a FunctionDispatcher, and both go to ViewClick. As a Function, target is a
 * String suffix passed with the File to UploadErrorFileUtils.mapFile. As an item-child click
 * listener, target must be a MapSelectDialog; a target of the wrong kind throws ClassCastException
 * when called.
 */
package com.garsavel.merchantassistant.util;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiActionListener implements BaseQuickAdapter.OnItemChildClickListener, Function, Consumer {
    public final int type;
    public final Object target;

    public MultiActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 2:
                ViewClick.invokeConsumer((ScanResultFunction) target, o);
                return;
            default:
                ViewClick.invokeCallback((com.garsavel.merchantassistant.ui.view.FunctionDispatcher) target, o);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        String suffix = (String) this.target;
        return UploadErrorFileUtils.mapFile((File) o, suffix);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MapUtils.MapSelectDialog.onItemChildClick((MapUtils.MapSelectDialog) target, adapter, view, position);
    }
}
