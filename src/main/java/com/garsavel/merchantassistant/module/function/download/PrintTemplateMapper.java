/*
 * Implements a Kotlin Function1 whose kind picks one of four DownloadPrintTemplate steps. Each
 * step is called with the stored printTemplate and the argument cast to the type it takes. Kind 0
 * takes a TemplateGroup, 1 a List, 2 an HttpResult, and 3 or any other value a Pair. An argument
 * of the wrong type throws ClassCastException.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

public final class PrintTemplateMapper implements Function1 {
    public final int kind;
    public final DownloadPrintTemplate printTemplate;

    public PrintTemplateMapper(DownloadPrintTemplate downloadPrintTemplate, int i) {
        this.kind = i;
        this.printTemplate = downloadPrintTemplate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DownloadPrintTemplate.selectGroupTemplate(this.printTemplate, (DownloadPrintTemplate.TemplateGroup) obj);
            case 1:
                return DownloadPrintTemplate.handleDownloadedList(this.printTemplate, (List) obj);
            case 2:
                return DownloadPrintTemplate.handleDownloadError(this.printTemplate, (HttpResult) obj);
            default:
                return DownloadPrintTemplate.downloadTemplateFile(this.printTemplate, (Pair) obj);
        }
    }
}
