/*
 * Declares the one injection method that Hilt_ShelfSeqAdjustAty.inject calls on the activity's
 * component.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

public interface ShelfSeqAdjustAty_GeneratedInjector {
    void injectShelfSeqAdjustAty(ShelfSeqAdjustAty shelfSeqAdjustAty);
}
