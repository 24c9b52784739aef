/*
 * Zero-argument counterpart of the set-activity callbacks, each call passing the captured
 * activity. Mode 0 inflates the binding, mode 1 reads the role from the intent, and every other
 * mode calls onLeftPermissionChanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

public final class RolePermissionsSetProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final RolePermissionsSetActivity activity;

    public RolePermissionsSetProvider(RolePermissionsSetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // This class caches nothing, so every invoke reruns the selected static method.
        switch (mode) {
            case 0:
                return RolePermissionsSetActivity.inflateBinding(activity);
            case 1:
                return RolePermissionsSetActivity.getRoleFromIntent(activity);
            default:
                return RolePermissionsSetActivity.onLeftPermissionChanged(activity);
        }
    }
}
