/*
 * Binds a ShelvesOutDetailAty into a no-argument call. The selector picks a static read or action
 * on the activity or on ShelvesOutDetailScreenKt.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutDetailAtyThunk implements Function0 {
    public final int selector;
    public final ShelvesOutDetailAty aty;

    public ShelvesOutDetailAtyThunk(ShelvesOutDetailAty shelvesOutDetailAty, int i) {
        this.selector = i;
        this.aty = shelvesOutDetailAty;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 4 call ShelvesOutDetailAty and 5 calls goToGoodsList. Every other value,
        // including negatives, calls finishScreen.
        switch (selector) {
            case 0:
                return ShelvesOutDetailAty.onGoodsAtyRequested(this.aty);
            case 1:
                return ShelvesOutDetailAty.readSheetId(this.aty);
            case 2:
                return ShelvesOutDetailAty.readDrawTime(this.aty);
            case 3:
                return ShelvesOutDetailAty.readBranchName(this.aty);
            case 4:
                return ShelvesOutDetailAty.readListItem(this.aty);
            case 5:
                return ShelvesOutDetailScreenKt.goToGoodsList(this.aty);
            default:
                return ShelvesOutDetailScreenKt.finishScreen(this.aty);
        }
    }
}
