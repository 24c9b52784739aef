/*
 * Zero-argument Kotlin function that, by a fixed caseId, returns a binding or intent-derived value
 * from a static method of RoleMemberActivity or RolePermissionsActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import com.garsavel.merchantassistant.base.BaseDaggerActivity;

import kotlin.jvm.functions.Function0;

public final class RolePermissionsSupplier implements Function0 {
  public final int caseId;

  /**
   * Declared as the common base type; invoke casts it to the concrete activity the case needs.
   */
  public final BaseDaggerActivity activity;

  public RolePermissionsSupplier(BaseDaggerActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Cases 0 and 1 need a RoleMemberActivity. Every other value needs a RolePermissionsActivity,
    // so a mismatch throws ClassCastException.
    switch (caseId) {
      case 0 :
        return RoleMemberActivity.inflateBinding((RoleMemberActivity) activity);
      case 1 :
        return RoleMemberActivity.loadRoleFromIntent((RoleMemberActivity) activity);
      default:
        return RolePermissionsActivity.createBinding((RolePermissionsActivity) activity);
    }
  }
}
