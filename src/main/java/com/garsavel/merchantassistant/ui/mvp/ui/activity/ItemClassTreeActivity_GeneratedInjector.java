package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@Generated("dagger.hilt.android.processor.internal.generatesrootinput.GeneratesRootInputProcessor")
@OriginatingElement(
    topLevelClass = ItemClassTreeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ItemClassTreeActivity_GeneratedInjector {
  void injectItemClassTreeActivity(ItemClassTreeActivity unsafeCastHiltActivity);
}
