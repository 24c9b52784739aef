/*
 * Function0 that lets one class act as eight no-argument lambdas over a
 * ShelvesOutAssembleItemActivity. The which value fixed at construction picks the static function
 * that invoke calls. Cases 0 to 5 call activity helpers, including helpers for sheet id, location
 * code, branch name and the need-finish flag. Case 6 and the default pass the activity to
 * back-handling functions of the assemble list screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutAssembleItemProvider implements Function0 {
    public final int which;
    public final ShelvesOutAssembleItemActivity activity;

    public ShelvesOutAssembleItemProvider(ShelvesOutAssembleItemActivity shelvesOutAssembleItemActivity, int i) {
        this.which = i;
        this.activity = shelvesOutAssembleItemActivity;
    }

    // Returns the value or runs the action selected by which
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // which is not range-checked, so 7 and any other value fall to the default back-click
        // handler.
        switch (this.which) {
            case 0:
                return ShelvesOutAssembleItemActivity.readSheetId(this.activity);
            case 1:
                return ShelvesOutAssembleItemActivity.readLocationCodeNum(this.activity);
            case 2:
                return ShelvesOutAssembleItemActivity.readLocationCode(this.activity);
            case 3:
                return ShelvesOutAssembleItemActivity.readBranchName(this.activity);
            case 4:
                return ShelvesOutAssembleItemActivity.readNeedFinish(this.activity);
            case 5:
                return ShelvesOutAssembleItemActivity.runToUpItemCollectCode(this.activity);
            case 6:
                return ShelvesOutAssembleListScreenKt.onActivityBack(this.activity);
            default:
                return ShelvesOutAssembleListScreenKt.onActivityBackClick(this.activity);
        }
    }
}
