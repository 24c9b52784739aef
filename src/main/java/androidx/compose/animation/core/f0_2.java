/*
 * Defers one of several actions as a zero-argument callback: a constructor captures an integer
 * selector and up to four arguments, and invoke casts them back and passes them to the action the
 * selector picks. Case 0 is the only branch with its own logic: it pushes a new from/to range into
 * a d0_2 controller, but only when the range changed. Cases 1 to 8 each forward their four stored
 * values, in the order b, c_2, d, e, to a single static method and return whatever that method
 * returns.
 */
package androidx.compose.animation.core;

import android.widget.EditText;

import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse;
import com.garsavel.merchantassistant.net.request.UpdateOnlineOrderReq;
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;
import com.garsavel.merchantassistant.net.response.PriceLevelResp;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchasePresenter;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallPromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several stored actions, selected by a, on the captured arguments.
public final class f0_2 implements Function0 {
    /**
     * Selector read only by invoke; the general constructor takes it as its last parameter, while
     * the Float constructor fixes it at 0.
     */
    public final int a;
    public final Object b;
    public final Object d;
    public final Object c_2;
    public final Object e;

    /**
     * The second argument goes to c_2 and the third to d, and invoke reads c_2 before d, so
     * callers pass arguments in the order the chosen target method expects.
     */
    public f0_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.a = kind;
        this.b = first;
        this.c_2 = second;
        this.d = third;
        this.e = fourth;
    }

    /**
     * Builds the case 0 callback; unlike the general constructor, the controller lands in d and
     * the target value in c_2.
     */
    public f0_2(Float from, d0_2 widgetController, Float to, c0 element) {
        this.a = 0;
        this.b = from;
        this.d = widgetController;
        this.c_2 = to;
        this.e = element;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                Float from = (Float) this.b;
                d0_2 widgetController = (d0_2) this.d;
                Float to = (Float) this.c_2;
                c0 element = (c0) this.e;
                // from must be non-null because equals is called on it. With the controller
                // holding 0f..1f, invoking with 0f..1f changes nothing, while 0f..2f reassigns
                // both endpoints and rebuilds d.
                if (!from.equals(widgetController.a) || !to.equals(widgetController.b)) {
                    widgetController.a = from;
                    widgetController.b = to;
                    // The controller's d is replaced by a new d1_2 built from the element and the
                    // new endpoints, so it never keeps the previous range.
                    widgetController.d = new d1_2(element, c.j, from, to, null);
                    widgetController.h.b.setValue(Boolean.TRUE);
                    widgetController.e = false;
                    widgetController.f = true;
                }
                // Function0 must return an object, so the changed and unchanged paths both return
                // Unit.
                return kotlin.Unit.INSTANCE;
            case 1:
                return WaiMaiLoopModel.takeOrderSucceeded((TakeawayListBean) this.b, (WaiMaiLoopModel) this.c_2, (UpdateOnlineOrderReq) this.d, (Function0) this.e);
            case 2:
                return PriceLevelEditorScreenKt.applySaveResult((PriceLevelResp) this.b, (String) this.c_2, (String) this.d, (PriceLevelEditorAty) this.e);
            case 3:
                return ScaleSettingScreenKt.onSelectorItemClick((String) this.b, (Function1) this.c_2, (androidx.compose.runtime.MutableState) this.d, (androidx.compose.runtime.MutableState) this.e);
            case 4:
                return PurchaseGoodsPropertyDetailScreenKt.onInitialStockConfirmed((kotlinx.coroutines.CoroutineScope) this.b, (androidx.compose.runtime.MutableState) this.c_2, (GetPriceMarkupGoodsListResponse) this.d, (androidx.compose.material.i0_2) this.e);
            case 5:
                return FreshPurchasePresenter.onItemsLoaded((FreshPurchasePresenter) this.b, (String) this.c_2, (String) this.d, (List) this.e);
            case 6:
                return FreshPurchaseClsSettingScreenKt.launchDeleteCls((kotlinx.coroutines.CoroutineScope) this.b, (androidx.compose.material.i0_2) this.c_2, (Function1) this.d, (FreshPurchaseItemCls) this.e);
            case 7:
                return MallPromotionColumnView.onDaysSelected((HashMap) this.b, (ArrayList) this.c_2, (PromotionColumnInfo) this.d, (EditText) this.e);
            // Any selector outside 0 to 7, negative ones included, reaches this branch.
            default:
                return ShelvesInventoryListScreenKt.showDeleteConfirm((ShelvesInventoryListAty) this.b, (kotlinx.coroutines.CoroutineScope) this.c_2, (androidx.compose.material.i0_2) this.d, (Function0) this.e);
        }
    }
}
