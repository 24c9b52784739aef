/*
 * Lets the activity component inject dependencies into FreshPurchaseWaveActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

public interface FreshPurchaseWaveActivity_GeneratedInjector {
    void injectFreshPurchaseWaveActivity(FreshPurchaseWaveActivity hiltInternalFactoryFactory);
}
