/*
 * Contract that Hilt_SowingGoodsAty casts its activity component to, then calls to inject
 * SowingGoodsAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

public interface SowingGoodsAty_GeneratedInjector {
  void injectSowingGoodsAty(SowingGoodsAty sowingGoodsAty);
}
