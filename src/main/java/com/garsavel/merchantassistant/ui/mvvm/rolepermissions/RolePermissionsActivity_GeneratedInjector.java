/*
 * Injection entry point for RolePermissionsActivity, reached by casting the activity's component.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

public interface RolePermissionsActivity_GeneratedInjector {
    void injectRolePermissionsActivity(RolePermissionsActivity rolePermissionsActivity);
}
