/*
 * Kotlin one-argument callback that passes the order list returned by one query back into
 * XQWaiMaiLoopAutoHandelService. It carries the query's end time, and the index picks whether the
 * result counts as the page list or the retry list.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TakeawayOrderCallback implements Function1 {
    public final int index;
    public final XQWaiMaiLoopAutoHandelService service;
    public final String date;

    public TakeawayOrderCallback(XQWaiMaiLoopAutoHandelService service, String date, int index) {
        this.index = index;
        this.service = service;
        this.date = date;
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.index) {
            // Index 0 marks the page list. Any other index marks the retry list. The date is
            // passed on so both halves can be matched to the same query window.
            case 0: return XQWaiMaiLoopAutoHandelService.callProcessLoopOrderPage(service, date, (List)data);
            default: return XQWaiMaiLoopAutoHandelService.callProcessLoopOrderRetry(service, date, (List)data);
        }
    }
}
