/*
 * Adapts RxJava's subscribe callback to a download, so the Disposable created when a download's
 * request is subscribed ends up on the download that made the request.
 */
package com.garsavel.merchantassistant.module.function.download;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The subscribe hook of a download's request: keeps the request's Disposable on the download
 * (AbstractDownload.setDisposable), so that the download can cancel it. kind tells the call sites
 * apart and changes nothing.
 */
public final class DownloadSubscribeConsumer implements Consumer<Disposable> {
    public final int kind;
    public final AbstractDownload target;

    public DownloadSubscribeConsumer(AbstractDownload target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Disposable disposable) {
        target.setDisposable(disposable);
    }
}
