/*
 * One object serves four callback interfaces, and each one reads target and index in its own way.
 * accept treats target as a SettingViewModel for applyPackingTiming, and callBack as an
 * ActivityResultCallback for dispatchActivityResult. perform treats it as a SideSheetBehavior and
 * sets its state to index; subscribe treats it as a String for CookPrinter.subscribeConnectTest.
 * Only the method that matches what target holds can be called; any other throws
 * ClassCastException.
 */
package com.garsavel.merchantassistant.base;

import accessibility.ViewActionArguments;
import accessibility.ViewActionCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.garsavel.merchantassistant.module.function.print.CookPrinter;
import com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.Callback;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableOnSubscribe;
import reactive.ResultEmitter;

import results.ActivityResultData;

public final class MultiCallbackAdapter implements Callback,
        ObservableOnSubscribe,
        Consumer,
        ViewActionCommand {

    public final int index;
    public final Object target;

    /**
     * Typed constructor for the accept case.
     */
    public MultiCallbackAdapter(int i, SettingViewModel settingViewModel) {
        this.index = i;
        this.target = settingViewModel;
    }

    /**
     * General constructor; note the argument order is reversed compared with the one above.
     */
    public MultiCallbackAdapter(Object obj, int i) {
        this.target = obj;
        this.index = i;
    }

    @Override
    public void accept(Object obj) {
        SettingViewModel.applyPackingTiming(index, (SettingViewModel) target, obj);
    }

    @Override
    public void callBack(Object obj) {
        BaseActivity.dispatchActivityResult((ActivityResultCallback) target, index, (ActivityResultData) obj);
    }

    @Override
    public boolean perform(View view, ViewActionArguments arguments) {
        ((SideSheetBehavior) target).setState(index);
        return true;
    }

    @Override
    public void subscribe(ResultEmitter emitter) {
        CookPrinter.subscribeConnectTest((String) target, index, emitter);
    }
}
