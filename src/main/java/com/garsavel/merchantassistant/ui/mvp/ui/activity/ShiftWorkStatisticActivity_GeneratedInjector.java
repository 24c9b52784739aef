/*
 * Declares the entry point that injects dependencies into ShiftWorkStatisticActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public interface ShiftWorkStatisticActivity_GeneratedInjector {
  void injectShiftWorkStatisticActivity(
      ShiftWorkStatisticActivity shiftWorkStatisticActivity);
}
