/*
 * Adapts two RolePermissionsActivity handlers to Kotlin's Function1. The constructor fixes the
 * activity and a mode, and invoke casts its argument and forwards both to the static handler that
 * mode selects.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.widget.ImageButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RolePermissionsActivityCallback implements Function1 {
    public final int mode;

    public final RolePermissionsActivity activity;

    public RolePermissionsActivityCallback(RolePermissionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                return RolePermissionsActivity.onAddGrantClick(activity,(ImageButton) value);
            default:
                // Every mode other than 0 lands here, so the argument must be a List or the cast
                // throws ClassCastException.
                return RolePermissionsActivity.onRoleListLoaded(activity,(List) value);
        }
    }
}
