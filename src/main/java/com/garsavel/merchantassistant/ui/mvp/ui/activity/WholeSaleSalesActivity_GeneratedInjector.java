/*
 * Hilt entry point, installed in ActivityComponent, that lets the activity component inject a
 * WholeSaleSalesActivity's members.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WholeSaleSalesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WholeSaleSalesActivity_GeneratedInjector {
  void injectWholeSaleSalesActivity(WholeSaleSalesActivity wholeSaleSalesActivity);
}
