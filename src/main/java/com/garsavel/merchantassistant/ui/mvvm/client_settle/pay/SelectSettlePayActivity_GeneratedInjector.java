/*
 * Implemented by the Hilt component; the base activity casts to it to inject.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

public interface SelectSettlePayActivity_GeneratedInjector {
    void injectSelectSettlePayActivity(SelectSettlePayActivity selectSettlePayActivity);
}
