/*
 * Hilt injection interface that receives dependencies for MorePackagPriceActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MorePackagPriceActivity.class
)
public interface MorePackagPriceActivity_GeneratedInjector {
  void injectMorePackagPriceActivity(MorePackagPriceActivity MorePackagPriceActivity);
}
