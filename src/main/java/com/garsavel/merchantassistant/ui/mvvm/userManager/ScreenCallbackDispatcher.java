/*
 * Gathers thirty single-argument callbacks from many screens (user manager, WeChat login,
 * wholesale orders and mall, restock, shelf and store settings) behind one Function1 class chosen
 * by an integer code. Unlike the activity-bound callbacks in this package, it holds no activity or
 * other state. Every target is a static method that receives only the cast argument, and it
 * returns that method's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.text.input.TextFieldValue;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.net.response.WholesaleGoodsRes;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.GetAccessTokenResp;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginUtil;
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatUserInfo;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster;

import kotlin.jvm.functions.Function1;

public final class ScreenCallbackDispatcher implements Function1 {

    /**
     * Selects the target in invoke and never changes after construction. A code from 0 to 28 maps
     * to its own case, and every other value, including 29 and any negative number, reaches the
     * default branch.
     */
    public final int type;

    public ScreenCallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the target's parameter type before the call, so a code paired
        // with the wrong argument type throws ClassCastException. For example, code 18 given a
        // String fails at the Integer cast.
        switch (type) {
            case 0:
                return UserManagerViewModel.handleString((String) obj);
            // Codes 1 to 3 serve the WeChat login flow: the access-token response, the user info
            // and a Throwable error.
            case 1:
                return WechatLoginUtil.onAccessTokenResp((GetAccessTokenResp) obj);
            case 2:
                return WechatLoginUtil.onUserInfo((WechatUserInfo) obj);
            case 3:
                return WechatLoginUtil.onError((Throwable) obj);
            // Codes 4, 5 and 6 each take a DetailBean but go to three separate
            // WholeSaleOrderDetailAty handlers, so the code alone decides which one runs.
            case 4:
                return WholeSaleOrderDetailAty.onFirstDetailBean((DetailBean) obj);
            case 5:
                return WholeSaleOrderDetailAty.onSecondDetailBean((DetailBean) obj);
            case 6:
                return WholeSaleOrderDetailAty.onThirdDetailBean((DetailBean) obj);
            // Codes 7 and 8 serve the wholesale classify screen: an error from the activity and a
            // goods result handled by the view model.
            case 7:
                return WholesaleClassifyActivity.onError((Throwable) obj);
            case 8:
                return WholesaleClassifyViewModel.onGoodsResult((WholesaleGoodsRes) obj);
            // Codes 9 to 15 go to the restock screens. Code 9 takes a TextFieldValue for the
            // detail screen. Codes 10, 11, 12 and 14 take Strings, and 13 and 15 take
            // QueryReplenishItemListResponse values.
            case 9:
                return RestockDetailScreenKt.onTextFieldValueChange((TextFieldValue) obj);
            case 10:
                return RestockScreenKt.onFirstString((String) obj);
            case 11:
                return RestockScreenKt.onSecondString((String) obj);
            case 12:
                return RestockScreenKt.onThirdString((String) obj);
            case 13:
                return RestockScreenKt.onFirstReplenishItem((QueryReplenishItemListResponse) obj);
            case 14:
                return RestockScreenKt.onFourthString((String) obj);
            case 15:
                return RestockScreenKt.onSecondReplenishItem((QueryReplenishItemListResponse) obj);
            // Codes 16 to 19 go to the shelves inventory search screen: three String handlers and
            // one Integer handler.
            case 16:
                return ShelvesInventorySearchScreenKt.onFirstString((String) obj);
            case 17:
                return ShelvesInventorySearchScreenKt.onSecondString((String) obj);
            case 18:
                return ShelvesInventorySearchScreenKt.onInteger((Integer) obj);
            case 19:
                return ShelvesInventorySearchScreenKt.onThirdString((String) obj);
            // Code 20 goes to the store list view model's error handler, and code 21 to the shelf
            // inventory query screen's Integer handler.
            case 20:
                return StoreListViewModel.onError((Throwable) obj);
            case 21:
                return ShelfInventoryQueryScreenKt.onInteger((Integer) obj);
            // Codes 22 to 25 go to the shelf select screen, which has two GoodsLocation handlers
            // and two String handlers, and code 26 goes to the transfer shelf screen.
            case 22:
                return ShelfSelectScreenKt.onFirstGoodsLocation((GoodsLocation) obj);
            case 23:
                return ShelfSelectScreenKt.onFirstString((String) obj);
            case 24:
                return ShelfSelectScreenKt.onSecondString((String) obj);
            case 25:
                return ShelfSelectScreenKt.onSecondGoodsLocation((GoodsLocation) obj);
            case 26:
                return TransferShelfScreenKt.onString((String) obj);
            // Code 27 takes a LazyListScope, so this instance can serve as the content lambda of a
            // lazy list, and code 28 takes an Integer.
            case 27:
                return ShelvesInventoryListScreenKt.listContent((LazyListScope) obj);
            case 28:
                return ShelvesInventoryListScreenKt.onInteger((Integer) obj);
            // Catches every remaining code and treats its argument as a ShelvesInventoryMaster.
            default:
                return ShelvesInventoryListScreenKt.onInventoryMaster((ShelvesInventoryMaster) obj);
        }
    }
}
