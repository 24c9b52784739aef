package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@Generated("dagger.hilt.android.processor.internal.generatesrootinput.GeneratesRootInputProcessor")
@OriginatingElement(
    topLevelClass = ItemClassActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ItemClassActivity_GeneratedInjector {
  void injectItemClassActivity(ItemClassActivity unsafeCastHiltActivity);
}
