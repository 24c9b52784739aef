/*
 * Bridges a permission result to a Callback. It forwards the grant flag and the three permission
 * lists, together with the callback, to one of two KmPermissionUtils result handlers chosen by the
 * type given at construction.
 */
package com.garsavel.merchantassistant.util.permission;

import com.garsavel.merchantassistant.util.Callback;

import java.util.ArrayList;

import permissions.PermissionsResultListener;

public final class NormalPermissionCallback implements PermissionsResultListener {

    //决定结果分派到哪一种处理
    public final int type;
    public final Callback callback;

    public NormalPermissionCallback(Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void onPermissionsResult(boolean isAllGranted, ArrayList allPermissions, ArrayList granted, ArrayList denied) {
        // Type 0 selects the first handler; every other value, negatives included, falls to the
        // second, so only zero versus non-zero matters.
        switch (type) {
            case 0:
                KmPermissionUtils$requestNormalPermission$1.onResult(callback, isAllGranted, allPermissions, granted, denied);
                return;
            default:
                KmPermissionUtils$requestNormalPermission$2.onResult(callback, isAllGranted, allPermissions, granted, denied);
                return;
        }
    }
}
