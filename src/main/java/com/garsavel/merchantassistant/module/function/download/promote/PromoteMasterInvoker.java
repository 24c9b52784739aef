package com.garsavel.merchantassistant.module.function.download.promote;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import kh.j_2;

import pg.b_2;

import wh.k_2;

/**
 * One invoker per callback role. kind picks which DownloadPromoteMaster static is called and what
 * value is cast to.
 */
public final class PromoteMasterInvoker implements k_2 {
    public final DownloadPromoteMaster master;
    public final int kind;

    public PromoteMasterInvoker(DownloadPromoteMaster master, int kind) {
        this.kind = kind;
        this.master = master;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: return DownloadPromoteMaster.setMasterDetailDisposable(master, (b_2) value);
            case 1: return DownloadPromoteMaster.handleMasterDetailFailure(master, (HttpResult) value);
            case 2: return DownloadPromoteMaster.setSyncTimeStampDisposable(master, (b_2) value);
            // Every kind other than 0, 1 and 2 lands here, so value must then be a j_2.
            default: return DownloadPromoteMaster.runSyncPromoteTimeStamp(master, (j_2) value);
        }
    }
}
