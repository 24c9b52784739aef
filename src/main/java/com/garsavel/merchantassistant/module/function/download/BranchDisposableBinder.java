/*
 * Adapts one DownloadItemSupByBranch to two RxJava callbacks. accept stores the subscription's
 * Disposable on that download, and apply maps each HttpResult through
 * DownloadItemSupByBranch.convertItemSupResult for the same branch.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class BranchDisposableBinder implements Consumer, Function {
    public final DownloadItemSupByBranch branch;

    public BranchDisposableBinder(DownloadItemSupByBranch downloadItemSupByBranch) {
        this.branch = downloadItemSupByBranch;
    }

    @Override
    public final void accept(Object obj) {
        this.branch.setDisposable((Disposable) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any emitted item that is not an HttpResult.
        return DownloadItemSupByBranch.convertItemSupResult(this.branch, (HttpResult) obj);
    }
}
