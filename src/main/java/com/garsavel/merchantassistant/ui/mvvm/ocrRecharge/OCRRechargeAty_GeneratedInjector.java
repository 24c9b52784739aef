/*
 * Injection contract: Hilt_OCRRechargeAty.inject casts its component to this type and passes
 * itself in.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

public interface OCRRechargeAty_GeneratedInjector {
    void injectOCRRechargeAty(OCRRechargeAty activity);
}
