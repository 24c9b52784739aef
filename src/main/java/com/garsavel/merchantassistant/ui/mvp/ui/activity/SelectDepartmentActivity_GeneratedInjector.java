/*
 * Declares one method that takes a SelectDepartmentActivity so its dependencies can be injected.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface SelectDepartmentActivity_GeneratedInjector {
  void injectSelectDepartmentActivity(SelectDepartmentActivity selectDepartmentActivity);
}
