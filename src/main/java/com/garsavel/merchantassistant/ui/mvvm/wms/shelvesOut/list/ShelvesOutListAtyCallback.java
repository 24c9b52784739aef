/*
 * Adapts one Callback to five activity-result handlers of a ShelvesOutListAty, chosen by kind: 0
 * onInitDataResult, 1 onAddTaskResult, 2 onEditTaskResult, 3 onQuickScanResult, and any other
 * value onTipsDialogResult. Each branch casts the argument to ActivityResult and passes target
 * along, so a non-ActivityResult argument throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class ShelvesOutListAtyCallback implements Callback {
    public final int kind;
    public final ShelvesOutListAty target;

    public ShelvesOutListAtyCallback(ShelvesOutListAty target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void callBack(Object it) {
        switch (kind) {
            case 0:
                ShelvesOutListAty$initData$2$1.onInitDataResult(target, (ActivityResult) it);
                return;
            case 1:
                ShelvesOutListAty.onAddTaskResult(target, (ActivityResult) it);
                return;
            case 2:
                ShelvesOutListAty.onEditTaskResult(target, (ActivityResult) it);
                return;
            case 3:
                ShelvesOutListAty.onQuickScanResult(target, (ActivityResult) it);
                return;
            default:
                ShelvesOutListAty$showUnFinishTaskTipsDialog$1.onTipsDialogResult(target, (ActivityResult) it);
                return;
        }
    }
}
