/*
 * Serves several download callbacks from one class, holding an owner and a payload whose types
 * depend on kind. As an RxJava Consumer it ignores kind and passes each ItemUnitBranchPrice to
 * DownloadUnitItemPrice$1 with the ArrayList payload. As a version listener it hands the received
 * stamp string to the handler that kind selects.
 */
package com.garsavel.merchantassistant.module.function.download;

import com.garsavel.merchantassistant.db.bean.ItemUnitBranchPrice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class DownloadCallbackAdapter implements AbstractDownload.OnVersionResultListener, Consumer {
    public final int kind;
    public final Object owner;
    public final Object data;

    public DownloadCallbackAdapter(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DownloadUnitItemPrice$1.collectMatchingBranchPrices((DownloadUnitItemPrice$1) this.owner, (ArrayList) this.data, (ItemUnitBranchPrice) obj);
    }

    @Override // com.garsavel.merchantassistant.module.function.download.AbstractDownload.OnVersionResultListener
    public final void onResult(String str) {
        // Kind 0 expects a DownloadItemSup$1 owner with String data. Kind 1 expects a
        // DownloadItemSupByBranch$1 with a List, and kind 3 a DownloadUnitItemPrice$1 with a List.
        // Kind 2 and any other value go to AbstractDownload with String data; a mismatched pairing
        // throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                DownloadItemSup$1.saveStampsAndFinish((DownloadItemSup$1) this.owner, (String) this.data, str);
                return;
            case 1:
                DownloadItemSupByBranch$1.invokeFirstItemDownload((DownloadItemSupByBranch$1) this.owner, (List) this.data, str);
                return;
            case 3:
                DownloadUnitItemPrice$1.fetchFromFirstBranchPrice((DownloadUnitItemPrice$1) this.owner, (List) this.data, str);
                return;
            default:
                AbstractDownload.saveStampAndSucceed((AbstractDownload) this.owner, (String) this.data, str);
                return;
        }
    }
}
