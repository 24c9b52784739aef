/*
 * Function2 adapter that sends two arguments to a WarehouseManagementActivity handler picked by
 * the index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Function2 implementation dispatching to WarehouseManagementActivity handlers by index.
 */
public final class WarehouseManagementBiFunction implements Function2 {
    public final WarehouseManagementActivity activity;
    public final int index;

    public WarehouseManagementBiFunction(WarehouseManagementActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Index 0 renders content from a Compose Composer and an Integer; every other index saves
        // a warehouse from a String and a Boolean. Arguments of other types throw
        // ClassCastException.
        switch (this.index) {
            case 0:
                return WarehouseManagementActivity.renderContent(this.activity, (Composer)first, (Integer)second);
            default:
                return WarehouseManagementActivity.onSaveWarehouseClicked(this.activity, (String)first, (Boolean)second);
        }
    }
}
