/*
 * On each invoke, calls RolePermissionsModel.provideRolePermissionsService and returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

public final class RolePermissionsModelProvider implements kotlin.jvm.functions.Function0 {
    public RolePermissionsModelProvider() {
    }

    @Override
    public final Object invoke() {
        return RolePermissionsModel.provideRolePermissionsService();
    }
}
