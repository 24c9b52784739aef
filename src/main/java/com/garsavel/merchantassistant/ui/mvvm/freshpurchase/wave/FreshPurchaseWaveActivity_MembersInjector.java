/*
 * Sets the model field of a FreshPurchaseWaveActivity from a provider, and asks that provider for
 * a value again on each injection.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreshPurchaseWaveActivity_MembersInjector implements MembersInjector {
    private final Provider modelProvider;

    private FreshPurchaseWaveActivity_MembersInjector(Provider modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector create(Provider modelProvider) {
        return new FreshPurchaseWaveActivity_MembersInjector(modelProvider);
    }

    /**
     * Static so other injection code can set the field directly; it assigns the value with no null
     * check.
     */
    public static void injectModel(FreshPurchaseWaveActivity instance, FreshPurchaseWaveModel model) {
        instance.model = model;
    }

    /**
     * Untyped entry point from the MembersInjector interface; the cast throws ClassCastException
     * for any object that is not a FreshPurchaseWaveActivity.
     */
    public void injectMembers(Object instance) {
        injectMembers((FreshPurchaseWaveActivity) instance);
    }

    public void injectMembers(FreshPurchaseWaveActivity instance) {
        injectModel(instance, (FreshPurchaseWaveModel) modelProvider.get());
    }
}
