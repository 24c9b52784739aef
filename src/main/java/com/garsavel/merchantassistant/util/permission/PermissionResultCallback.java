/*
 * Routes an activity result back into permission handling. It stores the activity, the Kotlin
 * callback and the requested permissions. onActivityResult passes these, plus the request code,
 * result code and intent, to one of four KmPermissionUtils handlers picked by type.
 */
package com.garsavel.merchantassistant.util.permission;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements ActivityResultCallback {
    //决定结果分派到哪一种处理
    public final int type;
    public final Function1 callback;
    public final FragmentActivity activity;
    public final String[] permissions;

    /**
     * The three-argument constructor fixes type to 1, so its results always go to
     * onFileManagerResult.
     */
    public PermissionResultCallback(FragmentActivity activity, Function1 callback, String[] permissions) {
        this.type = 1;
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Type 0 goes to onPermissionSettingResult, 1 to onFileManagerResult, 2 to the
        // externalStoragePermission$2 handler, and any other value to the
        // externalStoragePermission$3 handler.
        switch (type) {
            case 0:
                KmPermissionUtils.onPermissionSettingResult(activity, callback, permissions, requestCode, resultCode, data);
                return;
            case 1:
                KmPermissionUtils.onFileManagerResult(activity, callback, permissions, requestCode, resultCode, data);
                return;
            case 2:
                KmPermissionUtils$externalStoragePermission$2.onResult(activity, callback, permissions, requestCode, resultCode, data);
                return;
            default:
                KmPermissionUtils$externalStoragePermission$3.onResult(activity, callback, permissions, requestCode, resultCode, data);
                return;
        }
    }

    /**
     * Use this constructor to reach the other branches, for example type 0 for
     * onPermissionSettingResult or 2 for the first external-storage handler.
     */
    public PermissionResultCallback(FragmentActivity activity, Function1 callback, String[] permissions, int type) {
        this.type = type;
        this.activity = activity;
        this.callback = callback;
        this.permissions = permissions;
    }
}
