/*
 * Binds a ShelvesOutListViewModel and one ShelvesOutData.ListItem into a no-argument call. The
 * selector picks which view-model helper runs for that item, and invoke passes the model first and
 * the item second.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutListItemThunk implements Function0 {
    public final int selector;
    public final ShelvesOutData.ListItem item;
    public final ShelvesOutListViewModel model;

    public ShelvesOutListItemThunk(ShelvesOutListViewModel shelvesOutListViewModel, ShelvesOutData.ListItem listItem, int i) {
        this.selector = i;
        this.model = shelvesOutListViewModel;
        this.item = listItem;
    }

    @Override
    public final Object invoke() {
        // Case 0 goes to the getPuBillStopSourc helper and case 1 to handleDeleteClick. Cases 2, 3
        // and 4 go to the take, finish and fallback calls of toJudgeShelvesStatus. Every other
        // selector goes to toShowGetTask.
        switch (selector) {
            case 0:
                return ShelvesOutListViewModel$getPuBillStopSourc$1.callToJudgeShelvesStatus(this.model, this.item);
            case 1:
                return ShelvesOutListViewModel$handleDeleteClick$1.callDeleteOrder(this.model, this.item);
            case 2:
                return ShelvesOutListViewModel$toJudgeShelvesStatus$1.callTakeTask(this.model, this.item);
            case 3:
                return ShelvesOutListViewModel$toJudgeShelvesStatus$1.callFinishTask(this.model, this.item);
            case 4:
                return ShelvesOutListViewModel$toJudgeShelvesStatus$1.callTakeTaskFallback(this.model, this.item);
            default:
                return ShelvesOutListViewModel$toShowGetTask$1.callTakeTask(this.model, this.item);
        }
    }
}
