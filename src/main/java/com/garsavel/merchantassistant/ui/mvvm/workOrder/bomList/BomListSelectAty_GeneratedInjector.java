/*
 * Injection hook that the Hilt activity component exposes for BomListSelectAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList;

public interface BomListSelectAty_GeneratedInjector {
  void injectBomListSelectAty(BomListSelectAty bomListSelectAty);
}
