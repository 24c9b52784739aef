/*
 * Declares the single method through which the component injects a SelectCarAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectCarAty_GeneratedInjector {
    void injectSelectCarAty(SelectCarAty activity);
}
