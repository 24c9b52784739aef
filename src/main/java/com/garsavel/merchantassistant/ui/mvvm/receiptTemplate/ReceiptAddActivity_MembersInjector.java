package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel;

/**
 * Sets receiptSettingModel on a ReceiptAddActivity, reading a value from the provider on every
 * injectMembers call.
 */
public final class ReceiptAddActivity_MembersInjector implements bg.a_2 {
    private final lg.d_2 receiptSettingModelProvider;

    private ReceiptAddActivity_MembersInjector(lg.d_2 receiptSettingModelProvider) {
        this.receiptSettingModelProvider = receiptSettingModelProvider;
    }

    public static bg.a_2 create(lg.d_2 provider) {
        return new ReceiptAddActivity_MembersInjector(provider);
    }

    public void injectMembers(ReceiptAddActivity instance) {
        injectReceiptSettingModel(instance, (ReceiptSettingModel) receiptSettingModelProvider.get());
    }

    /**
     * Untyped overload; any instance that is not a ReceiptAddActivity throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ReceiptAddActivity) instance);
    }

    public static void injectReceiptSettingModel(ReceiptAddActivity target, ReceiptSettingModel receiptSettingModel) {
        target.receiptSettingModel = receiptSettingModel;
    }
}
