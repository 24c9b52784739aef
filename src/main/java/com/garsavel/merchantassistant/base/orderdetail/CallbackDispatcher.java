/*
 * One object implements eight callback interfaces, so the order detail screen can hand it wherever
 * an RxJava function or consumer, or a filter, remark, scan, delete or difference listener is
 * expected. Each method casts its argument and passes it, together with the stored activity, to a
 * matching static BaseOrderDetailAty method. Only callBack reads the selector; every other method
 * behaves the same whatever its value.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.FilterPopupWindow;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ScanUtils;

import java.util.List;

public final class CallbackDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, FilterPopupWindow.OnFilterSelectedListener, BaseOrderDetailAty.OnRemarkListener, ScanUtils.OnScanResultListener, Callback, IOrderEditView.OnItemDeleteListener, MathDifferenceHelper2.Difference {
    public final int selector;
    public final BaseOrderDetailAty orderDetail;

    public CallbackDispatcher(BaseOrderDetailAty orderDetail, int selector) {
        this.selector = selector;
        this.orderDetail = orderDetail;
    }


    /**
     * Consumer side: the emitted value must be a List, or the cast throws ClassCastException
     * before the activity is reached.
     */
    @Override
    public final void accept(Object obj) {
        BaseOrderDetailAty.onShopCartItemsSelected(this.orderDetail, (List) obj);
    }

    /**
     * Function side: maps an Integer to whatever loadShopCartItems returns for the stored
     * activity; a value of any other type fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseOrderDetailAty.loadShopCartItems(this.orderDetail, (Integer) obj);
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.FilterPopupWindow.OnFilterSelectedListener
    public final void onFilterSelected(boolean bl) {
        BaseOrderDetailAty.selectFilter(this.orderDetail, bl);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemDeleteListener
    public final void onItemDelete(Object obj, int i) {
        BaseOrderDetailAty.deleteOrderItem(this.orderDetail, (DetailBean) obj, i);
    }

    /**
     * This Object overload treats the value as the memo text. A non-String fails the cast.
     */
    @Override
    public final void result(Object obj) {
        BaseOrderDetailAty.onMemoChanged(this.orderDetail, (String) obj);
    }

    /**
     * This String overload is chosen by its parameter type and treats the value as search input,
     * not as memo text.
     */
    @Override
    public final void result(String string) {
        BaseOrderDetailAty.searchByInput(this.orderDetail, string);
    }

    @Override // com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2.Difference
    public final void difference(int i, int i2, int i3) {
        BaseOrderDetailAty.onDifferenceRecalculated(this.orderDetail, i, i2, i3);
    }

    @Override
    public final void callBack(Object obj) {
        // Selector 5 sends the picked DetailBean to onManualGoodsSearch; any other value sends it
        // to onSearchGoodsPicked.
        switch (this.selector) {
            case 5:
                BaseOrderDetailAty.onManualGoodsSearch(this.orderDetail, (DetailBean) obj);
                return;
            default:
                BaseOrderDetailAty.onSearchGoodsPicked(this.orderDetail, (DetailBean) obj);
                return;
        }
    }
}
