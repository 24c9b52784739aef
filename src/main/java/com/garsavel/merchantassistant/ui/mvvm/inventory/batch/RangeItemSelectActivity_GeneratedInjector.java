/*
 * Declares one method that takes a RangeItemSelectActivity to be injected.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

public interface RangeItemSelectActivity_GeneratedInjector {
  void injectRangeItemSelectActivity(RangeItemSelectActivity rangeItemSelectActivity);
}
