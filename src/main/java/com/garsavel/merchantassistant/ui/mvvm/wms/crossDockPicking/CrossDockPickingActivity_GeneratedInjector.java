/*
 * Entry point through which a Hilt component injects a CrossDockPickingActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking;

public interface CrossDockPickingActivity_GeneratedInjector {
  void injectCrossDockPickingActivity(CrossDockPickingActivity crossDockPickingActivity);
}
