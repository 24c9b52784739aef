/*
 * Combines RxJava Function, Predicate and Consumer adapters over one target object, with kind
 * deciding how the target is cast and which static handler runs. The Consumer stores the incoming
 * Disposable on one of four AbstractDownload subclasses. The Predicate and the Function forward
 * stream items to DownloadPrintTemplate mappers.
 */
package com.garsavel.merchantassistant.module.function.download;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class DownloadTargetAdapter implements Function, Predicate, Consumer {
    public final int kind;
    public final Object target;

    public DownloadTargetAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        AbstractDownload abstractDownload;
        // Kinds 4, 5 and 6 select the spec-price, supplier and system downloads, and every other
        // kind assumes a DownloadUnitItemPrice. Each is an AbstractDownload, so the single
        // setDisposable call below serves all four.
        switch (this.kind) {
            case 4:
                abstractDownload = (DownloadSpecPrice) this.target;
                break;
            case 5:
                abstractDownload = (DownloadSupplier) this.target;
                break;
            case 6:
                abstractDownload = (DownloadSystem) this.target;
                break;
            default:
                abstractDownload = (DownloadUnitItemPrice) this.target;
                break;
        }
        abstractDownload.setDisposable((Disposable) obj);
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // test ignores kind and always casts target to k_2.
        return DownloadPrintTemplate.applyBooleanMapper((androidx.compose.runtime.snapshots.k_2) this.target, obj);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kind 0 needs a DownloadDispatchFunction target. Kind 1 and every other kind need a
        // PrintTemplateMapper.
        switch (this.kind) {
            case 0:
                return DownloadPrintTemplate.applyTripleMapper((DownloadDispatchFunction) this.target, obj);
            case 1:
                return DownloadPrintTemplate.applyHandlerPairMapper((PrintTemplateMapper) this.target, obj);
            default:
                return DownloadPrintTemplate.applyObservableMapper((PrintTemplateMapper) this.target, obj);
        }
    }
}
