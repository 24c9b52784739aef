/*
 * Kotlin one-argument function that keeps a key string and a case number from construction. When
 * invoked with a String, it passes the key and that argument to one of two static
 * BasicSettingPresenter methods.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import kotlin.jvm.functions.Function1;

/**
 * 携带一个字符串,按 caseIndex 调用 BasicSettingPresenter 的静态方法
 */
public final class BasicSettingStringInvoker implements Function1 {
    public final String keyVal;
    public final int caseIndex;

    public BasicSettingStringInvoker(String keyVal, int caseIndex) {
        this.keyVal = keyVal;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // caseIndex 0 picks applyWithKey, and any other value, negatives included, picks
        // applyWithKeyDefault. A non-String argument throws ClassCastException, while null passes
        // the cast.
        switch (caseIndex) {
            case 0:
                return BasicSettingPresenter.applyWithKey(keyVal, (String) obj);
            default:
                return BasicSettingPresenter.applyWithKeyDefault(keyVal, (String) obj);
        }
    }
}
