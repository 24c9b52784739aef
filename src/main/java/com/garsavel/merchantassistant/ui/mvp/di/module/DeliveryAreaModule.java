/*
 * Treats the given Context as the DeliveryAreaActivity; any other Context makes the cast throw
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity;

/**
 * Description: 配送范围
 */
public class DeliveryAreaModule {

    public DeliveryAreaActivity provideView(Context context) {
        return (DeliveryAreaActivity) context;
    }

}
