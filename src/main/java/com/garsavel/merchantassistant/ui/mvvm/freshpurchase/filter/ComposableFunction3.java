/*
 * Funnels four three-argument calls through one Function3 class that holds a single Function0
 * source. invoke hands source and its three arguments to the helper picked by index and returns
 * that helper's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.util.aLiServiceInit.AliServiceUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposableFunction3 implements Function3 {
  public final int index;

  public final Function0 source;

  public ComposableFunction3(Function0 source, int index) {
    this.index = index;
    this.source = source;
  }

  // index selects which helper this shared lambda class forwards to
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // Argument types differ by branch: 0 takes a LazyItemScope, and 1 and 2 take a RowScope, each
    // followed by a Composer and an Integer. Index 3 and above take two Strings and a Boolean, so
    // each instance must be built with the index that matches what its caller passes.
    switch (index) {
      case 0:
        return FreshPurchaseListItemFilterScreenKt.invokeSupplierSelectionSection(source, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
      case 1:
        return PermissionAtyKt.invokePermissionContent(source, (RowScope) p1, (Composer) p2, (Integer) p3);
      case 2:
        return SalePromoteScreenKt.invokePromoteContent(source, (RowScope) p1, (Composer) p2, (Integer) p3);
      default:
        return AliServiceUtil.invokeResultCallback(source, (String) p1, (String) p2, (Boolean) p3);
    }
  }
}
