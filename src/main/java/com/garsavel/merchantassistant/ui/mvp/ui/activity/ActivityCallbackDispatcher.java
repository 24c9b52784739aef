/*
 * Routes callbacks from many listener interfaces to static handler methods on several activity
 * classes. These include network success, dialogs, Rx consumer and function, adapter clicks and a
 * difference helper. Each instance holds a target, an extra argument and an int mode, all fixed at
 * construction. Methods that serve more than one screen switch on mode; the others ignore it and
 * always call one handler. Target and argument are stored as Object and cast only when the event
 * fires, so the types passed in must match the mode or the cast throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.net.response.DeliveryPrice;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.response.WxVipCodeResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.SaleListAdp;
import com.garsavel.merchantassistant.ui.dialog.DraftListItemClick;
import com.garsavel.merchantassistant.ui.dialog.QuickInventoryDialog;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.util.Callback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

// Shared callback; mode selects which screen handler receives the event.
public final class ActivityCallbackDispatcher implements OnSuccessListener, DraftListItemClick, QuickInventoryDialog.CallBack, Function, VipInfoDialog.VipInfoCall, Callback, Consumer, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, MathDifferenceHelper2.Difference {
    /**
     * Extra value handed to the handler next to the event payload, such as a String, a bean, a
     * list, a dialog or a listener; its type depends on the mode.
     */
    public final Object argument;
    /**
     * Read only by the switching methods. Any value not named in a switch falls to that method's
     * default branch, so one number can pick different handlers on different interfaces.
     */
    public final int mode;
    /**
     * Usually the activity that owns the handler, but under mode 14 it holds a String.
     */
    public final Object target;

    /**
     * General constructor: i becomes mode, obj the target and obj2 the argument.
     */
    public ActivityCallbackDispatcher(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public void accept(Object o) {
        // Mode 8 sends the list to the sale screen; every other mode goes to the goods-selection
        // screen. Both receive the captured String argument.
        switch (mode) {
            case 8:
                SaleActivity.onSearchResult((SaleActivity) target, (String) argument, (List) o);
                break;
            default:
                SelectGoodsActivity.onSearchResult((SelectGoodsActivity) target, (String) argument, (List) o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Ignores mode: combines the captured list with the incoming one, and the handler's return
        // value becomes the Rx Function result.
        return RequestGoodsDetailActivity.mapLists((RequestGoodsDetailActivity) target, (List) argument, (List) o);
    }

    @Override
    public void btnOk(String str, String str2, String str3, String str4) {
        // Ignores mode; the four strings from the quick-inventory dialog travel with the
        // DetailBean captured at creation.
        QuickInventoryDetailActivity.onQuickInventoryConfirm((QuickInventoryDetailActivity) target, (DetailBean) argument, str, str2, str3, str4);
    }

    @Override
    public void callBack(Object o) {
        // The payload type follows the branch: Integer for mode 7, Boolean for mode 11 and String
        // for every other mode.
        switch (mode) {
            case 7:
                SaleActivity.onVipCallBack((SaleActivity) target, (VipInfoResp) argument, (Integer) o);
                break;
            case 11:
                SelectGoodsActivity.onAddItemConfirmed((SelectGoodsActivity) target, (DetailBean) argument, (Boolean) o);
                break;
            default:
                WholeSaleOrdersDetailActivity.onSheetNoResult((WholeSaleOrdersDetailActivity) target, (MasterBean) argument, (String) o);
                break;
        }
    }

    @Override
    public void difference(int i, int i2, int i3) {
        // Mode 15 goes to the transfer-in screen and any other mode to transfer-out. The three
        // ints pass through unchanged with the SaveListener argument.
        switch (mode) {
            case 15:
                TransferInDetailActivity.onMathDiffConfirmed((TransferInDetailActivity) target, (SaveListener) argument, i, i2, i3);
                break;
            default:
                TransferOutDetailActivity.onMathDiffResult((TransferOutDetailActivity) target, (SaveListener) argument, i, i2, i3);
                break;
        }
    }

    @Override
    public void onConfirm(double d, double d2) {
        // Ignores mode; the VipInfoDialog stored as argument is forwarded together with the two
        // confirmed amounts.
        SaleActivity.onVipInfoConfirm((SaleActivity) target, (VipInfoDialog) argument, d, d2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores mode; forwards adapter, clicked view and position along with the
        // ShopCartActivity.ChangedListener held in argument.
        ShopCartActivity.onCartItemChildClick((ShopCartActivity) target, (ShopCartActivity.ChangedListener) argument, baseQuickAdapter, view, i);
    }

    @Override
    public void onItemClick(int i) {
        // Ignores mode; passes the captured ArrayList and the clicked index to the draft-click
        // handler.
        QuickInventoryActivity.onDraftItemClick((QuickInventoryActivity) target, (ArrayList) argument, i);
    }

    @Override
    public void onNext(Object o) {
        // Payload by mode: WxVipCodeResp for 0, DeliveryPrice for 3, a List for 4, an uncast
        // Object for 14, and otherwise a List sent to the transfer-in screen with a Runnable
        // argument.
        switch (mode) {
            case 0:
                QueryVipActivity.handleWxCardResult((QueryVipActivity) target, (String) argument, (WxVipCodeResp) o);
                break;
            case 3:
                RequestGoodsDetailActivity.onDeliveryPriceLoaded((RequestGoodsDetailActivity) target, (DetailBean) argument, (DeliveryPrice) o);
                break;
            case 4:
                RequestGoodsDetailActivity.onSearchItemsLoaded((SearchItemFrom) argument, (RequestGoodsDetailActivity) target, (List) o);
                break;
            case 14:
                // Argument order differs from the other branches: the argument comes first, the
                // raw payload second and the String target last.
                SystemSettingActivity.onSettingResult((String) argument, o, (String) target);
                break;
            default:
                TransferInDetailActivity.onOriginalDetailLoaded((TransferInDetailActivity) target, (Runnable) argument, (List) o);
                break;
        }
    }

    /**
     * Settings constructor: fixes mode at 14 and stores str as argument and str2 as target, the
     * order in which case 14 of onNext reads them.
     */
    public ActivityCallbackDispatcher(String str, String str2) {
        int i = 14;
        mode = i;
        argument = str;
        target = str2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Mode 9 goes to the sale-query screen with its SaleListAdp. Every other mode goes to
        // SingleItemClsLevelActivity, where target holds the adapter object and argument the
        // activity, the reverse of the usual layout.
        switch (mode) {
            case 9:
                SaleQueryActivity.onSaleItemClick((SaleQueryActivity) target, (SaleListAdp) argument, baseQuickAdapter, view, i);
                break;
            default:
                SingleItemClsLevelActivity.handleItemClick((SingleItemClsLevelActivity$initData$adapter$1) target, (SingleItemClsLevelActivity) argument, baseQuickAdapter, view, i);
                break;
        }
    }
}
