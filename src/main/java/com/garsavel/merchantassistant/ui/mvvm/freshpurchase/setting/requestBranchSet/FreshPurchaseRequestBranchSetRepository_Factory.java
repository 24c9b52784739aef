/*
 * Provides the repository without holding any state: create returns one shared factory, while get
 * and newInstance build a new repository on every call. The holder class defers building that
 * shared factory until create first runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetRepository_Factory implements javax.inject.Provider {
    @Override
    public FreshPurchaseRequestBranchSetRepository get() {
        return newInstance();
    }

    public static FreshPurchaseRequestBranchSetRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FreshPurchaseRequestBranchSetRepository newInstance() {
        return new FreshPurchaseRequestBranchSetRepository();
    }

    public static final class InstanceHolder {
        static final FreshPurchaseRequestBranchSetRepository_Factory INSTANCE = new FreshPurchaseRequestBranchSetRepository_Factory();

        private InstanceHolder() {}
    }
}
