/*
 * Declares the single method through which the component injects a SelectPSBranchAndStockAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectPSBranchAndStockAty_GeneratedInjector {
    void injectSelectPSBranchAndStockAty(SelectPSBranchAndStockAty activity);
}
