/*
 * Provider for OCRRechargeRepository. create returns one shared factory, while get builds a new
 * repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import javax.inject.Provider;

public final class OCRRechargeRepository_Factory implements Provider {

    public static OCRRechargeRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OCRRechargeRepository newInstance() {
        return new OCRRechargeRepository();
    }

    @Override
    public OCRRechargeRepository get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when create first
         * touches this class.
         */
        static final OCRRechargeRepository_Factory INSTANCE = new OCRRechargeRepository_Factory();

        private InstanceHolder() {}
    }
}
