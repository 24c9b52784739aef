/*
 * Declares the single method through which the component injects a SelectDriverAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectDriverAty_GeneratedInjector {
    void injectSelectDriverAty(SelectDriverAty activity);
}
