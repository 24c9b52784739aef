/*
 * Turns a Context into a VipChargeActivity by casting it.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity;

public class VipChargeModule {
    public VipChargeActivity providePresenter(Context activity){
        // Throws ClassCastException for any other Context; null passes through.
        return (VipChargeActivity) activity;
    }
}
