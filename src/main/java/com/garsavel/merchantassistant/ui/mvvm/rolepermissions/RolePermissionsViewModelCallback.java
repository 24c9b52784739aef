/*
 * Lets RolePermissionsViewModel expose its own steps as Function1 values; RolePermissionsRouter's
 * mode 3 and default mappers take an instance of this class as their target. Each instance binds
 * the view model and a mode, and invoke casts the argument to the type that mode's static method
 * accepts.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import com.garsavel.merchantassistant.net.request.InsertOperRoleResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RolePermissionsViewModelCallback implements Function1 {
    public final int mode;

    public final RolePermissionsViewModel model;

    public RolePermissionsViewModelCallback(RolePermissionsViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                return RolePermissionsViewModel.buildRequestDetails(model,(ArrayList) value);
            case 1:
                return RolePermissionsViewModel.publishRoleList(model,(List) value);
            case 2:
                // Mode 2 expects the InsertOperRoleResponse returned by the save request.
                return RolePermissionsViewModel.publishSaveSuccess(model,(InsertOperRoleResponse) value);
            case 3:
                return RolePermissionsViewModel.convertPermissionsList(model,(List) value);
            case 4:
                return RolePermissionsViewModel.publishPermissionsList(model,(List) value);
            case 5:
                // Mode 5 passes the value uncast, so any type is accepted here.
                return RolePermissionsViewModel.publishSaveRoleMembersSuccess(model,value);
            default:
                // Mode 6 and any unlisted mode arrive here and must carry a List.
                return RolePermissionsViewModel.storeOperMenus(model,(List) value);
        }
    }
}
