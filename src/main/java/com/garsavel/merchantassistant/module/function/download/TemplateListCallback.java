/*
 * Forwards both stamp callbacks to one DownloadItemTemplateListNew$1. A version result goes to
 * onStampSaved with the received string, and an error goes to onStampFailed with its message. It
 * keeps no state besides that listener.
 */
package com.garsavel.merchantassistant.module.function.download;

public final class TemplateListCallback implements AbstractDownload.OnVersionResultListener, AbstractDownload.OnErrorListener {
    public final DownloadItemTemplateListNew$1 templateListener;

    public TemplateListCallback(DownloadItemTemplateListNew$1 downloadItemTemplateListNew$1) {
        this.templateListener = downloadItemTemplateListNew$1;
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnErrorListener
    public final void onError(String str) {
        DownloadItemTemplateListNew$1.onStampFailed(this.templateListener, str);
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnVersionResultListener
    public final void onResult(String str) {
        DownloadItemTemplateListNew$1.onStampSaved(this.templateListener, str);
    }
}
