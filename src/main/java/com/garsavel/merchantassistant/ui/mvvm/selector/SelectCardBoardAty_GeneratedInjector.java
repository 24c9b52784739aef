/*
 * Declares the single method through which the component injects a SelectCardBoardAty.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectCardBoardAty_GeneratedInjector {
    void injectSelectCardBoardAty(SelectCardBoardAty activity);
}
