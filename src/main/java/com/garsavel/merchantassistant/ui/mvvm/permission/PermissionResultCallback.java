/*
 * Connects the app's Callback to PermissionAty's static result handlers. caseIndex 0 sends the
 * Boolean to onPhoneStateResult, and any other index sends it to onCameraResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.permission;

import com.garsavel.merchantassistant.util.Callback;

public final class PermissionResultCallback implements Callback {
    public final int caseIndex;
    public final PermissionAty permissionAty;
    public PermissionResultCallback(PermissionAty permissionAty, int caseIndex) {
        this.caseIndex = caseIndex;
        this.permissionAty = permissionAty;
    }

   @Override
   public final void callBack(final Object result) {
      switch (this.caseIndex) {
         case 0:
            // The cast only narrows the type without unboxing, so a null result reaches the
            // handler as null.
            PermissionAty.onPhoneStateResult(this.permissionAty, (Boolean) result);
            break;
         default:
            PermissionAty.onCameraResult(this.permissionAty, (Boolean) result);
      }

   }
}
