/*
 * Hilt entry point, installed in ActivityComponent, whose single method lets the activity
 * component inject a YoupiPaymentSettingActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YoupiPaymentSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YoupiPaymentSettingActivity_GeneratedInjector {
  void injectYoupiPaymentSettingActivity(YoupiPaymentSettingActivity youpiPaymentSettingActivity);
}
