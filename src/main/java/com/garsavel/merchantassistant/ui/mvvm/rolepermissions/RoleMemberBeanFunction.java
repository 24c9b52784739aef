package com.garsavel.merchantassistant.ui.mvvm.rolepermissions;

import java.util.List;

import functional.UnaryFunction;

/**
 * Holds no state; it converts a List into beans through RoleMemberActivity.Bean.fromList.
 */
public final class RoleMemberBeanFunction implements UnaryFunction {
  @Override
  public final Object invoke(Object arg) {
    return RoleMemberActivity.Bean.fromList((List) arg);
  }
}
