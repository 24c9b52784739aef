/*
 * One-argument Kotlin function that routes to one of four RoleMemberActivity static handlers by a
 * caseId chosen at construction. The routes are two click handlers, the members-loaded handler and
 * the action-result handler. It returns whatever the handler returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoleMemberFunction implements Function1 {
  public final int caseId;

  public final RoleMemberActivity activity;

  public RoleMemberFunction(RoleMemberActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {
    // Cases 0 and 1 expect views and case 2 a List; every other caseId, for example 3 or 7,
    // expects a Boolean. A mismatched argument throws ClassCastException.
    switch (caseId) {
      case 0 :
        return RoleMemberActivity.onActionButtonClick(activity, (ImageButton) arg);
      case 1 :
        return RoleMemberActivity.onActionTextClick(activity, (TextView) arg);
      case 2 :
        return RoleMemberActivity.onMembersLoaded(activity, (List) arg);
      default:
        return RoleMemberActivity.onActionResult(activity, (Boolean) arg);
    }
  }
}
