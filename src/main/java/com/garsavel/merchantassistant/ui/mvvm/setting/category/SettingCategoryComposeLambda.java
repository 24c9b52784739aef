/*
 * Packs the arguments of four composable calls into one Function2, invoked with a Composer and a
 * boxed integer. invoke unboxes the integer and forwards it, the Composer and the stored fields to
 * the screen function for the stored type. The general constructor serves types 0 and 1, the
 * response constructor fixes 2 and the list-item constructor fixes 3. Because data and target
 * change meaning per type, each branch recasts them, and a field set by the wrong constructor
 * fails only at invoke time.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.category;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

// The type value picks the composable that is invoked with the captured values.
public final class SettingCategoryComposeLambda implements Function2 {
    /**
     * The general constructor accepts any value, and anything outside 0 to 2 reaches the shelves
     * branch, which casts target to ShelvesOnListItem.
     */
    public final int type;
    public final boolean flag;
    /**
     * Holds a Function1 for type 0, a Modifier for 1, a QueryReplenishItemListResponse for 2 and a
     * Function1 for 3.
     */
    public final Object data;
    /**
     * Holds a Function0 for types 0 to 2.
     */
    public final Object target;
    /**
     * Passed on unchanged, together with defaults, to the target function on every invoke.
     */
    public final int changed;
    public final int defaults;

    public SettingCategoryComposeLambda(QueryReplenishItemListResponse queryReplenishItemListResponse, boolean flag, Function0 noArgFunction, int changed, int defaults) {
        // Here the Function0 goes into target and the response into data, matching the casts in
        // branch 2.
        this.type = 2;
        this.data = queryReplenishItemListResponse;
        this.flag = flag;
        this.target = noArgFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for types 0 and 1. For type 0, data must be a Function1; for type 1, it must match
     * the cast in the upload branch.
     */
    public SettingCategoryComposeLambda(boolean flag, Function0 noArgFunction, Object obj, int changed, int defaults, int type) {
        this.type = type;
        this.flag = flag;
        this.target = noArgFunction;
        this.data = obj;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes type 3. Here target holds the list item and data holds the Function1, which
     * reverses the layout of the other constructors.
     */
    public SettingCategoryComposeLambda(ShelvesOnListItem shelvesOnListItem, Function1 unaryFunction, boolean flag, int changed, int defaults) {
        this.type = 3;
        this.target = shelvesOnListItem;
        this.data = unaryFunction;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; it is unboxed with intValue, so null
        // throws NullPointerException.
        switch (this.type) {
            case 0:
                return SettingCategoriesScreenKt.invokeCategoriesScreenLambda(this.flag, (Function0) this.target, (Function1) this.data, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                boolean uploadFlag = this.flag;
                return TodayDeliveryTaskOnUpLoadScreenKt.invokeUploadScreenLambda(uploadFlag, (Function0) this.target, (Modifier) this.data, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // The locals only unpack fields in the order the restock function takes them:
                // response, flag, then callback.
                QueryReplenishItemListResponse queryReplenishItemListResponse = (QueryReplenishItemListResponse) this.data;
                boolean restockFlag = this.flag;
                Function0 noArgFunction = (Function0) this.target;
                return RestockScreenKt.invokeRestockScreenLambda(queryReplenishItemListResponse, restockFlag, noArgFunction, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Used for type 3 and any other unmatched value; target is cast to the list item
                // and data to Function1.
                boolean shelvesFlag = this.flag;
                return ShelvesOnListScreenKt.invokeShelvesOnListLambda((ShelvesOnListItem) this.target, (Function1) this.data, shelvesFlag, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
