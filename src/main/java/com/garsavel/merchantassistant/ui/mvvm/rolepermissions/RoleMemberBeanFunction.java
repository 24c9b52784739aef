/*
 * Function that converts a list argument into the result of RoleMemberActivity.Bean.fromList.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoleMemberBeanFunction implements Function1 {
  @Override
  public final Object invoke(Object arg) {
    // A non-List argument throws ClassCastException before fromList is reached.
    return RoleMemberActivity.Bean.fromList((List) arg);
  }
}
