/*
 * Records the fully qualified class name of SowingGoodsByBoardViewModel as a string key, with a
 * static field of the same type.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

public final class SowingGoodsByBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SowingGoodsByBoardViewModel keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardViewModel";
}
