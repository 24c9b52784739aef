/*
 * Holds the same ShelfSequenceViewModel class-name key as the BindsModule counterpart, for the
 * KeyModule provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

public final class ShelfSequenceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ShelfSequenceViewModel keepFieldType;
  public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceViewModel";
}
