/*
 * Declares the single method through which the component injects a SelectFreshCenterActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector;

public interface SelectFreshCenterActivity_GeneratedInjector {
    void injectSelectFreshCenterActivity(SelectFreshCenterActivity activity);
}
