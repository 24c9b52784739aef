/*
 * Declares the single method through which the component injects a SelectGatherManAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectGatherManAty_GeneratedInjector {
    void injectSelectGatherManAty(SelectGatherManAty activity);
}
