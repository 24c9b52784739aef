/*
 * Packs the arguments for one of five composable calls into a single Kotlin Function2, so the call
 * can be run later with a Composer and an int supplied at that time. Each constructor fixes the
 * variant and stores its arguments in the same four Object slots, one boolean and two ints. invoke
 * casts the slots back according to the variant and appends the two values it receives. A
 * constructor does not always write its parameters to the slot of the same position, so each case
 * in invoke must read the slots in the order its constructor assigned them, or the casts fail at
 * run time.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse;
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CustPriceScreenLambda implements Function2 {
    // Selects which composable call this instance forwards to.
    public final int variant;
    /**
     * These slots are shared by every variant and their runtime type depends on the variant, so
     * they are read only through the casts in invoke.
     */
    public final Object firstArg;
    public final boolean flag;
    public final Object fourthArg;
    /**
     * Both ints are passed through unchanged, just before the Composer, in every target call; this
     * class never reads or alters them.
     */
    public final int primaryInt;
    public final Object secondArg;
    public final int secondaryInt;
    public final Object thirdArg;

    /**
     * Variant 0: the price response goes in firstArg, the two Function1 callbacks in secondArg and
     * thirdArg, and the Function0 in fourthArg, matching the order that
     * renderCustPriceItemListItem takes them in.
     */
    public CustPriceScreenLambda(CustLevelPriceResp firstArg, boolean flag, Function1 secondArg, Function1 thirdArg, Function0 fourthArg, int primaryInt, int secondaryInt) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Variant 1: unlike variant 0, the boolean follows the three object slots in the target call,
     * and fourthArg holds the Function0 callback.
     */
    public CustPriceScreenLambda(Activity firstArg, NavController secondArg, FreshWeighScaleSettingViewModel thirdArg, boolean flag, Function0 fourthArg, int primaryInt, int secondaryInt) {
        this.variant = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.fourthArg = fourthArg;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Variant 2: the first parameter lands in fourthArg, and invoke passes fourthArg first again,
     * so the four Function0 callbacks reach the target in the order they were given here.
     */
    public CustPriceScreenLambda(Function0 fourthArg, Function0 firstArg, Function0 secondArg, Function0 thirdArg, boolean flag, int primaryInt, int secondaryInt) {
        this.variant = 2;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Both strings go to firstArg and thirdArg, while secondArg holds the Function1.
     */
    public CustPriceScreenLambda(String firstArg, String thirdArg, boolean flag, Function1 secondArg, Function2 fourthArg, int primaryInt, int secondaryInt) {
        this.variant = 3;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Variant 4 stores only data objects in the four slots, with the boolean following them in the
     * target call.
     */
    public CustPriceScreenLambda(ShelvesOutDetailViewModel firstArg, ShelvesOutData.Detail secondArg, List thirdArg, WMSGoodsShelfInventorySearchResponse fourthArg, boolean flag, int primaryInt, int secondaryInt) {
        this.variant = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each case casts the slots to exactly the types its constructor accepted, so a slot
        // mix-up shows up as a ClassCastException here and not at construction.
        switch (this.variant) {
            case 0:
                return CustPriceMgmtScreenKt.renderCustPriceItemListItem((CustLevelPriceResp) this.firstArg, this.flag, (Function1) this.secondArg, (Function1) this.thirdArg, (Function0) this.fourthArg, this.primaryInt, this.secondaryInt, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return FreshWeighSettingScreenKt.showFreshWeighSettingScreen((Activity) this.firstArg, (NavController) this.secondArg, (FreshWeighScaleSettingViewModel) this.thirdArg, this.flag, (Function0) this.fourthArg, this.primaryInt, this.secondaryInt, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return PurchaseGoodsPropertySetScreenKt.callPurchaseGoodsPropertySetScreen((Function0) this.fourthArg, (Function0) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, this.flag, this.primaryInt, this.secondaryInt, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ShelvesOutAssembleListScreenKt.shelvesOnHeaderItemWrapper((String) this.firstArg, (String) this.thirdArg, this.flag, (Function1) this.secondArg, (Function2) this.fourthArg, this.primaryInt, this.secondaryInt, (Composer) p1, ((Integer) p2).intValue());
            // Reached for variant 4, since no constructor sets any value other than 0 to 4.
            default:
                return ShelvesOutDetailScreenKt.renderShelvesOutDetail((ShelvesOutDetailViewModel) this.firstArg, (ShelvesOutData.Detail) this.secondArg, (List) this.thirdArg, (WMSGoodsShelfInventorySearchResponse) this.fourthArg, this.flag, this.primaryInt, this.secondaryInt, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
