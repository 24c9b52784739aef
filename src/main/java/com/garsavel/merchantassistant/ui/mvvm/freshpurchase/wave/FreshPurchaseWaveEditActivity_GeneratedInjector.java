/*
 * Lets the activity component inject dependencies into FreshPurchaseWaveEditActivity instances.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

public interface FreshPurchaseWaveEditActivity_GeneratedInjector {
    void injectFreshPurchaseWaveEditActivity(FreshPurchaseWaveEditActivity hiltInternalFactoryFactory);
}
