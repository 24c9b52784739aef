/*
 * Sets the receiptSettingModel field of a ReceiptAddActivity from a Provider, asking the provider
 * again on every injectMembers call.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel;

public final class ReceiptAddActivity_MembersInjector implements dagger.MembersInjector {
    /**
     * A raw Provider, so its value is cast to ReceiptSettingModel only when injectMembers runs; a
     * wrong type fails there, not in create.
     */
    private final javax.inject.Provider receiptSettingModelProvider;

    private ReceiptAddActivity_MembersInjector(javax.inject.Provider receiptSettingModelProvider) {
        this.receiptSettingModelProvider = receiptSettingModelProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new ReceiptAddActivity_MembersInjector(provider);
    }

    public void injectMembers(ReceiptAddActivity instance) {
        injectReceiptSettingModel(instance, (ReceiptSettingModel) receiptSettingModelProvider.get());
    }

    /**
     * Untyped entry point for the raw MembersInjector interface; any argument that is not a
     * ReceiptAddActivity throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ReceiptAddActivity) instance);
    }

    /**
     * Static, so the field can be set without building an injector. Because it writes the field
     * directly, that field cannot be private.
     */
    public static void injectReceiptSettingModel(ReceiptAddActivity target, ReceiptSettingModel receiptSettingModel) {
        target.receiptSettingModel = receiptSettingModel;
    }
}
