/*
 * Routes observed values into SupEditorActivity as a Kotlin Function1: a YouCaiUser, a region city
 * list, sheet number info, supplier info, a user list, a String for wxaCodeObserver, or a delete
 * result. The type set at construction selects the handler and the cast, and the handler's return
 * value comes back as is.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData;
import com.garsavel.merchantassistant.ui.mvvm.entity.SheetNoInfo;

import java.util.List;

public final class SupEditorFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final SupEditorActivity activity;

    public SupEditorFunction(SupEditorActivity supEditorActivity, int i) {
        this.type = i;
        this.activity = supEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 1 and 4 both cast to a raw List but reach different observers, so the type, not
        // the element type, decides the handler; 6 and any other value expect a Boolean.
        switch (this.type) {
            case 0:
                return SupEditorActivity.initObserveData$lambda$21(this.activity, (PurchaseData.YouCaiUser) obj);
            case 1:
                return SupEditorActivity.regionCityObserver$lambda$41(this.activity, (List) obj);
            case 2:
                return SupEditorActivity.sheetNoObserver$lambda$23(this.activity, (SheetNoInfo) obj);
            case 3:
                return SupEditorActivity.infoObserver$lambda$45(this.activity, (SupInfo) obj);
            case 4:
                return SupEditorActivity.usersObserver$lambda$44(this.activity, (List) obj);
            case 5:
                return SupEditorActivity.wxaCodeObserver$lambda$47(this.activity, (String) obj);
            default:
                return SupEditorActivity.deleteUserObserver$lambda$13(this.activity, (Boolean) obj);
        }
    }
}
