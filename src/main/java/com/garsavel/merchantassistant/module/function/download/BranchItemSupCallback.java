/*
 * Routes AbstractDownload error and version-result callbacks to static handlers on one
 * DownloadItemSupByBranch$1. The kind given at construction picks the failure handler; onResult
 * ignores kind and always reports row-version success with the received string.
 */
package com.garsavel.merchantassistant.module.function.download;

public final class BranchItemSupCallback implements AbstractDownload.OnErrorListener, AbstractDownload.OnVersionResultListener {
    public final int kind;
    public final DownloadItemSupByBranch$1 download;

    public BranchItemSupCallback(DownloadItemSupByBranch$1 downloadItemSupByBranch$1, int i) {
        this.kind = i;
        this.download = downloadItemSupByBranch$1;
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnErrorListener
    public final void onError(String str) {
        // Kind 0 reports a failure from the row-version step. Any other kind, 1 for example,
        // reports it from the next step.
        switch (this.kind) {
            case 0:
                DownloadItemSupByBranch$1.invokeDownloadFailedFromRowVersion(this.download, str);
                return;
            default:
                DownloadItemSupByBranch$1.invokeDownloadFailedFromNext(this.download, str);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnVersionResultListener
    public final void onResult(String str) {
        DownloadItemSupByBranch$1.invokeRowVersionSuccess(this.download, str);
    }
}
