/*
 * Adapts one object to four RxJava roles, each driven by the two strings and the int given to the
 * constructor. As an emission source it hands its strings and the emitter to
 * ItemHelper.subscribeQuery. As a completion Action or value Consumer it forwards the strings to a
 * static settings callback chosen by kind. As a Function it maps a String response through
 * UploadErrorFileUtils.
 */
package com.garsavel.merchantassistant.db.helper;

import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingRepository;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource;
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository;
import com.garsavel.merchantassistant.util.UploadErrorFileUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DispatchAdapter implements ObservableOnSubscribe, Consumer, Action, Function {
    /**
     * Routes differently in run and accept: kind 1 reaches SystemSettingViewModel from accept but
     * RemoteSettingsDataSource from run, and kind 2 reaches SystemSettingViewModel from run but
     * YsSettingRepository from accept.
     */
    public final int kind;
    public final String first, second;

    public DispatchAdapter(String first, String second, int kind) {

        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {

        // Emitting items, errors and completion is left to ItemHelper.subscribeQuery; this method
        // adds nothing around it.
        ItemHelper.subscribeQuery(first, second, emitter);
    }

    @Override
    public void run() {

        // Any kind other than 2 or 3 falls to RemoteSettingsDataSource, so kind 1 and unknown
        // values behave the same here.
        switch (kind) {
            case 2:
                SystemSettingViewModel.onSettingSaved(first, second);
                break;
            case 3:
                YPSettingRepository.onSettingSaved(first, second);
                break;
            default:
                RemoteSettingsDataSource.onSettingSaved(first, second);
                break;
        }
    }

    @Override
    public void accept(Object value) {

        switch (kind) {
            case 1:
                // The received value goes in the middle, between first and second, unlike the
                // other calls here.
                SystemSettingViewModel.handleSettingValue(first, value, second);
                break;
            default:
                YsSettingRepository.handleSettingValue(first, value, second);
                break;
        }
    }

    @Override
    public Object apply(Object value) {

        // The cast requires a String; any other value type throws ClassCastException, which RxJava
        // routes to the stream's error path.
        return UploadErrorFileUtils.mapResponse(first, second, (String) value);
    }
}
