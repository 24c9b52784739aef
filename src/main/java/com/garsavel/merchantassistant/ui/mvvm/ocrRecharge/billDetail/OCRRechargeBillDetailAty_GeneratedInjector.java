/*
 * Injection contract: Hilt_OCRRechargeBillDetailAty.inject casts its component to this type and
 * passes itself in.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

public interface OCRRechargeBillDetailAty_GeneratedInjector {
    void injectOCRRechargeBillDetailAty(OCRRechargeBillDetailAty activity);
}
