/*
 * Provider for OCRBillDetailRepository. create always returns the same factory, while get builds a
 * new repository on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import javax.inject.Provider;

public final class OCRBillDetailRepository_Factory implements Provider {

    public static OCRBillDetailRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OCRBillDetailRepository newInstance() {
        return new OCRBillDetailRepository();
    }

    @Override
    public OCRBillDetailRepository get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Holder idiom: INSTANCE is created lazily and thread-safely by JVM class initialization
         * when create first runs.
         */
        static final OCRBillDetailRepository_Factory INSTANCE = new OCRBillDetailRepository_Factory();

        private InstanceHolder() {}
    }
}
