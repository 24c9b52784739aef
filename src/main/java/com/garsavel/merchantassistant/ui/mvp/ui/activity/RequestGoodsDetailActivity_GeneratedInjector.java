/*
 * Hilt entry point, installed in ActivityComponent, through which the component injects the fields
 * of RequestGoodsDetailActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestGoodsDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RequestGoodsDetailActivity_GeneratedInjector {
  void injectRequestGoodsDetailActivity(RequestGoodsDetailActivity requestGoodsDetailActivity);
}
