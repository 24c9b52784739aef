/*
 * Injection entry point for RoleMemberActivity, reached by casting the activity's component.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

public interface RoleMemberActivity_GeneratedInjector {
    void injectRoleMemberActivity(RoleMemberActivity roleMemberActivity);
}
