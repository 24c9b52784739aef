/*
 * The activity's Hilt component is cast to this interface so that inject() can hand it the
 * SelectShelfActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

public interface SelectShelfActivity_GeneratedInjector {
  void injectSelectShelfActivity(SelectShelfActivity selectShelfActivity);
}
