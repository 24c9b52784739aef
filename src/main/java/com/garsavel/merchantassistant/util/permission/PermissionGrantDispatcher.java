/*
 * Forwards a permission result, together with the Kotlin callback, to one of three
 * KmPermissionUtils handlers selected by a type code fixed at construction.
 */
package com.garsavel.merchantassistant.util.permission;

import java.util.ArrayList;

import permissions.PermissionsResultListener;

import kotlin.jvm.functions.Function1;

public final class PermissionGrantDispatcher implements PermissionsResultListener {
    //决定结果分派到哪一种处理
    public final int type;
    public final Function1 callback;

    /**
     * Argument order is callback then type, the same as in NormalPermissionCallback.
     */
    public PermissionGrantDispatcher(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }


    @Override
    public final void onPermissionsResult(boolean isAllGranted, ArrayList allPermissions, ArrayList granted, ArrayList denied) {
        // Type 0 goes to the requestFileManagerAndPermission handler, type 1 to
        // onPermissionRequestResult, and any other value to the requestPermission handler under
        // externalStoragePermission.
        switch (type) {
            case 0:
                KmPermissionUtils$externalStoragePermission$requestFileManagerAndPermission$1$1.onResult(callback, isAllGranted, allPermissions, granted,
                        denied);
                return;
            case 1:
                KmPermissionUtils.onPermissionRequestResult(callback, isAllGranted, allPermissions, granted, denied);
                return;
            default:
                KmPermissionUtils$externalStoragePermission$requestPermission$1.onResult(callback, isAllGranted, allPermissions, granted, denied);
                return;
        }
    }

}
