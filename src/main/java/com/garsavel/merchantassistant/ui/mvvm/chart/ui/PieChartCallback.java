/*
 * Lets a Kotlin Function1 slot call one of two static PieChartFragment handlers, passing along the
 * fragment captured at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PieChartCallback implements Function1 {
   // Selects which observer of the fragment this callback forwards to
   public final int callbackType;
   public final PieChartFragment fragment;

   public PieChartCallback(PieChartFragment fragment, int callbackType) {
      this.callbackType = callbackType;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (callbackType) {
         case 0:
            // Type 0 expects a List argument, and the handler's return value becomes the function
            // result unchanged.
            return PieChartFragment.initDataObserver(this.fragment, (List)value);
         // Any type except 0 lands here, so the argument must be a String or the cast throws
         // ClassCastException.
         default:
            return PieChartFragment.initChartObserver(this.fragment, (String)value);
      }
   }
}
