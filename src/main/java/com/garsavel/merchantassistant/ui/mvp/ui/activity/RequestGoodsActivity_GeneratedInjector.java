/*
 * Hilt entry point, installed in ActivityComponent, through which the component injects
 * RequestGoodsActivity's fields.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestGoodsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RequestGoodsActivity_GeneratedInjector {
  void injectRequestGoodsActivity(RequestGoodsActivity requestGoodsActivity);
}
