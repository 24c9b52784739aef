/*
 * Static getters return url strings held by LabelService's companion, one per attachment or
 * print-data endpoint, so Java callers need not reach into Companion. Each getter adds nothing and
 * returns the string as the companion supplies it.
 */
package com.garsavel.merchantassistant.net.service;

public abstract class LabelServiceKt {
    public static String getDeleteAttachmentUrl() {
        return LabelService.Companion.getDeleteAttachment();
    }

    public static String getEditAttachmentUrl() {
        return LabelService.Companion.getEditAttachment();
    }

    public static String getAttachmentDetailUrl() {
        return LabelService.Companion.getGetAttachmentDetail();
    }

    public static String getAttachmentListUrl() {
        return LabelService.Companion.getGetAttachmentList();
    }

    public static String getItemPrintColumnUrl() {
        return LabelService.Companion.getGetItemPrintColumn();
    }

    public static String getItemPrintDataUrl() {
        return LabelService.Companion.getGetItemPrintData();
    }

    /**
     * The exposed name drops the companion getter's MaPrGet prefix, but the value is the same.
     */
    public static String getFreshScaleCodeUrl() {
        return LabelService.Companion.getMaPrGetFreshScaleCode();
    }
}
