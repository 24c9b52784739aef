/*
 * Holds one int kind and three captured objects, and implements many listener interfaces at once,
 * so the same object can be passed wherever any of them is expected. Each callback method casts
 * the fields to the types its target needs and appends its own arguments last. Within a method,
 * the default branch takes every kind that is not listed. Methods without a switch call the same
 * handler for any kind. The constructor chosen decides which argument lands in which field, so a
 * kind must be built with the field order its handler casts to.
 */
package callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.dialog.SaleSaleDialog;
import com.garsavel.merchantassistant.ui.dialog.VipInfoDialog;
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStorageDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.fragment.AssistantSyncFragment;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchHelper;
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;
import com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanActivity;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallGiftCardView;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleSortAty;
import com.garsavel.merchantassistant.ui.view.cardview.GiftCardView;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;
import com.garsavel.merchantassistant.util.FreshScaleCodePrintUtils;
import com.garsavel.merchantassistant.util.ScanUtils;
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleWithResultInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import kotlin.jvm.functions.Function1;

import picker.PickerListener;

import selectors.Selector;
import io.reactivex.functions.Function;

/**
 * Kinds of DispatchCallback that R8 merged in and that nothing in the app builds: they call lambda
 * bodies the screens no longer hold under these names, so this class stays out of the build.
 *
 * Forwards every callback to the static handler chosen by {@code kind},
 * passing the three captured values along.
 */
public final class DispatchCallbackInternals implements BaseQuickAdapter.OnItemChildClickListener, Selector, BaseQuickAdapter.OnItemClickListener, Function, OnSuccessListener, BusinessActivity.OnBusinessResult, XddPayExceptionDialog.OnClickListener, PickerListener, DefaultItemLifeCycleWithResultInterceptor.CallBack, VipInfoDialog.VipInfoCall, FreshScaleCodePrintUtils.UsbStartPrint, Callback, DateDialog.CallBack, ObservableOnSubscribe {
    /**
     * Final once set, but their real types depend on kind. A value of the wrong type throws
     * ClassCastException when the callback fires, not when the object is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * An unlisted value does not fail; it falls to each switch's default branch.
     */
    public final int kind;

    /**
     * Takes kind first, with first and second typed String, matching handlers that cast both to
     * String, such as kinds 4 and 3 of apply and kind 0 of subscribe.
     */
    public DispatchCallbackInternals(int kind, String first, String second, Object third) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind comes last, and the arguments are not stored in order: fragment goes to second,
     * syncStartTime to first and allList to third.
     */
    public DispatchCallbackInternals(Object fragment, String syncStartTime, Object allList, int kind) {
        this.kind = kind;
        this.second = fragment;
        this.first = syncStartTime;
        this.third = allList;
    }

    /**
     * No switch: every instance forwards the three progress ints after casting first to the
     * fragment and the other two fields to ArrayLists.
     */
    @Override
    public void onSyncProgress(int i, int i2, int i3) {
        AssistantSyncFragment.onTimeSelected((AssistantSyncFragment) first, (ArrayList) second, (ArrayList) third, i, i2, i3);
    }

    /**
     * Kind 23 reaches MallGiftCardView; any other kind reaches GiftCardView, with the same Context
     * and Map layout.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        switch (kind) {
            case 23: MallGiftCardView.onItemChildClick((MallGiftCardView) this.first, (Context) this.second, (Map) this.third, adapter, view, pos);
                return;
            default: GiftCardView.onItemChildClick((GiftCardView) this.first, (Context) this.second, (Map) this.third, adapter, view, pos);
        }
    }

    /**
     * Returns whatever the chosen handler returns. Kind 4 expects an HttpResult argument, while
     * kind 3 and the default expect a List. The default reads its owner from second, not third.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 4: return LoginModel.handleUserFunctionsResponse((LoginModel) third, (String) first, (String) second, (HttpResult) object);
            case 3: return SaleSaleDialog.extractPrice((SaleSaleDialog) third, (String) first, (String) second, (List) object);
            default: return ProcurementPlanDetailPresenter.createPriceObservable((ProcurementPlanDetailPresenter) second, (List) third, (String) first, (List) object);
        }
    }

    /**
     * Most branches take owner, small-class adapter, PopupWindow, then the click arguments. Kind
     * 21 instead passes a Function1 and a List. Any kind other than 25, 20 and 21 reaches
     * WholesaleSortAty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 25: StockLimitSetActivity.onPopWindowItemClick((StockLimitSetActivity) first, (PopWindowItemSmallClsAdapter) second, (PopupWindow) third, adapter, view, position);
                return;
            case 20: PurchaseGoodsPropertySetActivity.onPopSmallClassItemClick((PurchaseGoodsPropertySetActivity) this.first, (PopWindowItemSmallClsAdapter) this.second, (PopupWindow) this.third, adapter, view, position);
                return;
            case 21: InventoryPlanActivity.onRangeItemPicked((Function1) first, (List) second, (PopupWindow) third, adapter, view, position);
                return;
            default: WholesaleSortAty.onPopSubClassClick((WholesaleSortAty) first, (PopWindowItemSmallClsAdapter) second, (PopupWindow) third, adapter, view, position);
        }
    }

    /**
     * The emitted value is cast to a List for every kind; kinds 8 and 5 pick the two detail
     * presenters.
     */
    @Override
    public void onNext(Object obj) {
        switch (kind) {
            case 8: ProcurementStorageDetailPresenter.onPurchasePriceList((ProcurementStorageDetailPresenter) this.first, (List) this.second, (Callback) this.third, (List) obj);
                return;
            case 5: GoodsPricingDetailPresenter.afterOrderSaveBridge((GoodsPricingDetailPresenter) this.first, (MasterBean) this.second, (OrderDetaiReq) this.third, (List) obj);
                return;
            default: ProcurementStoragePresenter.invokeGetOrderData((ProcurementStoragePresenter) this.first, (Tab) this.second, (ProcurementStorageActivity) this.third, (List) obj);
        }
    }

    /**
     * Kind sits second, which tells this overload apart from the others; the three values are
     * stored in argument order.
     */
    public DispatchCallbackInternals(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Both branches take a RptQuery and a TextView; only the owner type in third differs.
     */
    @Override
    public void onOperatorResult(Operator operator) {
        switch (kind) {
            case 17: ChartSearchActivity.onOperatorSelected((RptQuery) this.first, (TextView) this.second, (ChartSearchActivity) this.third, operator);
                return;
            default: ChartSearchHelper.onSingleSalesManSelected((RptQuery) this.first, (TextView) this.second, (ChartSearchHelper) this.third, operator);
        }
    }

    /**
     * Fixes kind at 7, which no switch lists, so apply takes its default branch. For example,
     * apply(prices) calls createPriceObservable(presenter, allBatch, key, prices).
     */
    public DispatchCallbackInternals(ProcurementPlanDetailPresenter presenter, List allBatch, String key) {
        this.kind = 7;
        this.second = presenter;
        this.third = allBatch;
        this.first = key;
    }

    /**
     * Ignores kind and always calls finishInputParse.
     */
    @Override
    public void run() {
        WholeSaleOrdersDetailPresenter.finishInputParse((WholeSaleOrdersDetailPresenter) first, (ArrayList) second, (ArrayList) third);
    }

    /**
     * The argument is a Boolean for kinds 22, 1 and the default, and a List for kinds 6 and 10.
     * Every unlisted kind reaches ScanUtils, so a new kind needs its own case.
     */
    @Override
    public void callBack(Object obj) {
        switch (kind) {
            case 22: InventoryEntryDetailActivity.onBeforeAddItemResult((InventoryEntryDetailActivity) this.first, (DetailBean) this.second, (SearchItemFrom) this.third, (Boolean) obj);
                return;
            case 6: ProcurementOrderDetailPresenter.onSuppliersLoaded((ProcurementOrderDetailPresenter) this.first, (DetailBean) this.second, (Callback) this.third, (List) obj);
                return;
            case 1: BaseOrderDetailAty.onGoodsInterceptResult((BaseOrderDetailAty) this.first, (DetailBean) this.second, (SearchItemFrom) this.third, (Boolean) obj);
                return;
            case 10: PurchaseReturnDetailPresenter.handleSupplierList((PurchaseReturnDetailPresenter) this.first, (DetailBean) this.second, (Callback) this.third, (List) obj);
                return;
            default: ScanUtils.initScanWithPermission((ScanUtils) first, (Activity) second, (ScanUtils.OnScanResultListener) third, (Boolean) obj);
        }
    }

    /**
     * Ignores kind and passes the dialog's two doubles after the captured dialog, reply and view
     * model.
     */
    @Override
    public void onConfirm(double d, double d2) {
        SalePromoteScreenKt.refreshPriceFromDialog((VipInfoDialog) this.first, (VipInfoResp) this.second, (SalePromoteViewModel) this.third, d, d2);
    }

    /**
     * Ignores kind and passes the chosen USB device after the delegate, bitmap and label profile.
     */
    @Override
    public void start(UsbDevice usbDevice) {
        FreshScaleCodePrintUtils.printBitmapToUsbDevice((FreshScaleCodePrintUtils.LabelPrintDelegate) this.first, (Bitmap) this.second, (LabelProfile) this.third, usbDevice);
    }

    /**
     * Kind 11 captures arrays, whose elements stay writable although the fields are final. Kind 12
     * captures lists and a line, and any other kind reaches collectSearchResult.
     */
    @Override
    public void callBack(DefaultItemLifeCycleWithResultInterceptor.Result result) {
        switch (kind) {
            case 11: RequestGoodsDetailPresenter.storeInterceptResult((boolean[]) this.first, (String[]) this.second, (DetailBean[]) this.third, result);
                return;
            case 12: RequestGoodsDetailPresenter.collectInterceptResult((List) this.first, (DetailBean) this.second, (List) this.third, result);
                return;
            default: WholeSaleOrdersDetailPresenter.collectSearchResult((List) this.first, (ChineseChangeToNumber.GoodsInfo) this.second, (List) this.third, result);
        }
    }

    /**
     * Here the activity sits in second and a String in first. The captured dialog in third comes
     * before the dialog that reports the click.
     */
    @Override
    public void onClick(XddPayExceptionDialog dialog, View view, String txt) {
        ClientSettlePayActivity.onXddPayExceptionDialogClick((ClientSettlePayActivity) second, (String) first, (XddPayExceptionDialog) third, dialog, view, txt);
    }

    /**
     * Ignores kind and passes the picked start and end after two TextViews and the activity.
     */
    @Override
    public void back(String start, String end) {
        ChartSearchActivity.applyDateRange((TextView) first, (ChartSearchActivity) second, (TextView) third, start, end);
    }

    /**
     * Kind 0 passes two Strings and the helper; any other kind has the Api in second. The handler
     * receives the emitter, so it decides when to emit, complete or fail.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0: MarkDetailHelper.subscribeUpdateSheetNo((String) this.first, (String) this.second, (MarkDetailHelper) this.third, emitter);
                return;
            default: Api.uploadFileTask((Api) second, (String) first, (List) third, emitter);
        }
    }
}
