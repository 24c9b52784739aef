/*
 * Binds a UserManagerActivity and a type code into a Function1 that forwards its argument to one
 * of three static handlers on that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class UserManagerCallback implements Function1 {

    public final int type;
    public final UserManagerActivity activity;

    public UserManagerCallback(UserManagerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 and 1 both take BaseData1 but reach separate result handlers. Every other value,
        // such as 2, is treated as an ImageButton click.
        switch (type) {
            case 0:
                return UserManagerActivity.onFirstBaseDataResult(activity, (BaseData1) obj);
            case 1:
                return UserManagerActivity.onSecondBaseDataResult(activity, (BaseData1) obj);
            default:
                return UserManagerActivity.onImageButtonClick(activity, (ImageButton) obj);
        }
    }
}
