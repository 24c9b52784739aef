/*
 * Routes six RolePermissionsSetActivity callbacks through one Function1 class, passing the
 * activity captured at construction first. The mode picks both the handler and the type the
 * argument is cast to: clicked views for modes 0 and 1, a permission tree item for 2 and 3, a
 * String for 4, and a List for anything else.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RolePermissionsSetCallback implements Function1 {
    public final int mode;

    public final RolePermissionsSetActivity activity;

    public RolePermissionsSetCallback(RolePermissionsSetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                return RolePermissionsSetActivity.onSaveButtonClick(activity,(TextView) value);
            case 1:
                return RolePermissionsSetActivity.onBackButtonClick(activity,(ImageButton) value);
            case 2:
                return RolePermissionsSetActivity.onPermissionTreeItemSelected(activity,(RolePermissionExpandableTreeItem) value);
            case 3:
                return RolePermissionsSetActivity.onRightPermissionChanged(activity,(RolePermissionExpandableTreeItem) value);
            case 4:
                return RolePermissionsSetActivity.onSavePermissionSuccess(activity,(java.lang.String) value);
            default:
                // Mode 5 and any value outside 0–4 end here, so the argument must be a List or the
                // cast throws ClassCastException.
                return RolePermissionsSetActivity.onRoleListLoaded(activity,(List) value);
        }
    }
}
