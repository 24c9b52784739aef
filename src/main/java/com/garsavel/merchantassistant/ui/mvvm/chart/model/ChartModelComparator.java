package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import androidx.compose.foundation.lazy.layout.x_2;

import app.util2.d_2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/**
 * kind picks how target is used: 0 treats it as a ContentAdapterPairFunction, 1 as an x_2, and any
 * other value as a Function1 array.
 */
public final class ChartModelComparator implements Comparator {
  public final int kind;
  public final Object target;

  public ChartModelComparator(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final int compare(Object arg1, Object arg2) {
    switch (kind) {
      case 0:
        return ChartModel.invokeSortComparator(
            (ContentAdapterPairFunction) target, arg1, arg2);
      case 1:
        return ChartModel.invokeFirstColumnComparator(
            (x_2) target, arg1, arg2);
      default:
        {
          // Compare by each selector in turn until one differs
          Function1[] selectors = (Function1[]) target;
          // Stays 0 when selectors is empty or every selector ties, so the two items compare
          // equal.
          int result = 0;
          for (Function1 selector : selectors) {
            int comparison = d_2.g((Comparable) selector.invoke(arg1),
                (Comparable) selector.invoke(arg2));
            if (comparison != 0) {
              result = comparison;
              break;
            }
          }
          return result;
        }
    }
  }
}
