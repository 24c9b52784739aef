/*
 * keepFieldType keeps the view-model type referenced, and lazyClassKeyName records its fully
 * qualified class name as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public final class TodayDeliveryTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TodayDeliveryTaskViewModel keepFieldType;

  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel";
}
