/*
 * Lets Hilt_ShelfSequenceAty.inject() cast its component to this interface and inject a
 * ShelfSequenceAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

public interface ShelfSequenceAty_GeneratedInjector {
  void injectShelfSequenceAty(ShelfSequenceAty unsafeCastShelfSequenceAty);
}
