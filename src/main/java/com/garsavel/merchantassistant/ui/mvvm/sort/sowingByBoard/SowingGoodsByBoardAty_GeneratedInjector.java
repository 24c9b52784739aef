/*
 * Contract that Hilt_SowingGoodsByBoardAty casts its activity component to before injecting
 * SowingGoodsByBoardAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

public interface SowingGoodsByBoardAty_GeneratedInjector {
  void injectSowingGoodsByBoardAty(SowingGoodsByBoardAty sowingGoodsByBoardAty);
}
