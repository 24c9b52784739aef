/*
 * Adapts a Kotlin two-argument function so one class can route two order lists to one of two
 * static entry points on WaiMaiLoopService, carrying the service and the abnormal-order bean
 * along. The index picks the target, so a single class can stand in for both callbacks.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import com.garsavel.merchantassistant.db.bean.TakeawayAbnormalBean;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TakeawayListCombiner implements Function2 {
    public final int index;
    public final WaiMaiLoopService waiMaiLoopService;
    public final TakeawayAbnormalBean abnormalBean;

    public TakeawayListCombiner(WaiMaiLoopService waiMaiLoopService, TakeawayAbnormalBean abnormalBean, int index) {
        this.index = index;
        this.waiMaiLoopService = waiMaiLoopService;
        this.abnormalBean = abnormalBean;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An index of 0 selects the check path. Any other value, not only 1, selects the recheck
        // path.
        int index = this.index;
        // Both arguments are cast without a check, so anything that is not a List throws
        // ClassCastException here.
        List list = (List) obj;
        List list2 = (List) obj2;
        switch (index) {
            case 0:
                return WaiMaiLoopService.callCheckAbnormalOrders(this.waiMaiLoopService, this.abnormalBean, list, list2);
            default:
                return WaiMaiLoopService.callRecheckAbnormalOrders(this.waiMaiLoopService, this.abnormalBean, list, list2);
        }
    }
}
