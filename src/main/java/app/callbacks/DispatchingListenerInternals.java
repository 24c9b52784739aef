/*
 * Routes callbacks from RxJava, list adapters, dialogs and helper interfaces to static handler
 * methods, so one object can stand in for many small listeners. An instance is built with a kind
 * and two captured values, and every interface method reads them on each call; nothing changes
 * after construction. Each method either switches on kind to pick a handler or ignores kind and
 * always calls one handler. The handler receives first and second cast to the types it needs,
 * followed by the callback's own arguments. A kind paired with the wrong captured types fails with
 * ClassCastException only when the callback fires, not when the instance is built.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderlist.BaseOrderListAty;
import com.garsavel.merchantassistant.base.product.base.BaseSearchItem;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean;
import com.garsavel.merchantassistant.module.function.label.LabelUtil;
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper;
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType;
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog;
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;
import com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleSalesPresenter;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailController;
import com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment;
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInActivity;
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInActivity$onScanInit$1;
import com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity$initAdapter$goodsAdapter$1;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity$initClassAdapt$itemBigClsAdapter$1;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity$initGoodsAdapt$goodsAdapter$1;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.ChineseChangeToNumber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

import app.tasks.ResultMapper;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import io.reactivex.functions.Consumer;
import selectors.ItemClickListener2;
import io.reactivex.functions.Predicate;

import streams.StreamHandle;

/**
 * Single listener type that forwards each callback to the target selected by {@code kind},
 * passing along the two captured values.
 */
/**
 * Kinds of DispatchingListener that R8 merged in and that nothing in the app builds: they call lambda
 * bodies the screens no longer hold under these names, so this class stays out of the build.
 */
public final class DispatchingListenerInternals implements io.reactivex.ObservableOnSubscribe, Predicate, Consumer, IOrderEditView.OnItemClickListener, ItemClickListener2, OnSuccessListener, SupPriceDialog.CallBack, PosNumDialog.Listener, Callback, MathDifferenceHelper2.Difference, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * first and second are passed to the target as its first two arguments; their types depend on
     * kind.
     */
    public final Object first;
    public final Object second;
    /**
     * Each interface method maps kind to a target. Kinds a method does not list take its default
     * branch.
     */
    public final int kind;

    /**
     * The fields are final and assigned only here, so every later callback on this instance sees
     * the same kind and captured values, however many times it fires.
     */
    public DispatchingListenerInternals(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 4, 11, 13 and 16 have their own targets. Every other kind reaches onGoodsInfoError,
     * whose casts fail unless the captured objects happen to match.
     */
    @Override
    public void accept(final Object o) {
        // The kind picks the handler and the received value o becomes its third argument. For
        // example, kind 13 calls onLabelList with first as the presenter, second as a List and o
        // as the received List.
        switch (this.kind) {
            case 4: {
                BaseOrderDetailAty.onSearchResult((BaseOrderDetailAty)this.first, (String)this.second, (List)o);
                return;
            }
            case 11: {
                // The received value is cast to StreamHandle here, so kind 11 only fits a stream
                // whose items are StreamHandle objects.
                UpLoadOrderModel.onUploadSubscribe((UpLoadOrderModel)this.first, (PosSalessMasterBean)this.second, (StreamHandle)o);
                return;
            }
            case 13: {
                LabelPrintPresenter.onLabelList((LabelPrintPresenter)this.first, (List)this.second, (List)o);
                return;
            }
            case 16: {
                // Both captured values are lists here and no owner object is passed, unlike the
                // other named cases.
                RequestGoodsDetailPresenter.onInputTypeResult((ArrayList)this.first, (ArrayList)this.second, (InputTypeResult)o);
                return;
            }
            default: {
                // On this path o is cast to Throwable, while the named cases expect data values,
                // so an ordinary value arriving under an unlisted kind throws ClassCastException.
                WholeSaleOrdersDetailPresenter.onGoodsInfoError((ArrayList)this.first, (ChineseChangeToNumber.GoodsInfo)this.second, (Throwable)o);
                return;
            }
        }
    }

    /**
     * Kinds 7 and 15 are named. Every other kind goes to runOrderDataLambda with second cast to
     * int[].
     */
    @Override
    public Object apply(final Object o) {
        // The default label is written first, but a Java switch still matches 7 and 15 before
        // falling back, so the label order does not change which handler runs.
        switch (this.kind) {
            default: {
                // The handler's return value is handed back unchanged as the mapped result, so its
                // type decides what the downstream stream receives.
                return WholeSaleSalesPresenter.runOrderDataLambda((WholeSaleSalesPresenter)this.first, (int[])this.second, (List)o);
            }
            case 7: {
                return BaseSearchItem.applyFreshQty((BaseSearchItem)this.first, (String)this.second, (List)o);
            }
            case 15: {
                return RequestGoodsDetailPresenter.mapGoodsList((RequestGoodsDetailPresenter)this.first, (ChineseChangeToNumber.GoodsInfo)this.second, (List)o);
            }
        }
    }

    /**
     * Kinds 20, 23 and 24 are named. All others go to handleUsbDeviceResult, which expects first
     * as Function0 and second as Function1.
     */
    @Override
    public void callBack(final Object o) {
        // The type of o depends on kind: an ActivityResult for kind 24 and the default, and a
        // Boolean for kinds 20 and 23.
        switch (this.kind) {
            case 24: {
                DeliveryReturnInActivity.handleDetailResult((MasterBean)this.first, (DeliveryReturnInActivity)this.second, (ActivityResult)o);
                return;
            }
            case 23: {
                DeliveryInActivity$onScanInit$1.handleScanResult((DeliveryInActivity)this.first, (DetailBean)this.second, (Boolean)o);
                return;
            }
            case 20: {
                // This BaseOrderDetailAty is written fully qualified because the imported simple
                // name refers to a different class in another package.
                com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty.onScanItemFound((com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty)this.first, (DetailBean)this.second, (Boolean)o);
                return;
            }
            default: {
                // The captured values are functions here rather than a screen object, so first
                // must be a Function0 and second a Function1.
                FreshWeighPurchaseDetailActivity.handleUsbDeviceResult((Function0)this.first, (Function1)this.second, (ActivityResult)o);
                return;
            }
        }
    }

    /**
     * Ignores kind: every instance forwards the three values to the same target.
     */
    @Override
    public void difference(final int n, final int n2, final int n3) {
        // Because kind is not read, any instance whose first is not an OrderDetailController fails
        // here with ClassCastException, whatever kind it was built with.
        OrderDetailController.forwardCalculateComplete((OrderDetailController)this.first, (Function3)this.second, n, n2, n3);
    }

    /**
     * Also ignores kind; first must be a DetailBean and second a Callback.
     */
    @Override
    public void ok(final SupPriceBean supPriceBean) {
        // The dialog's SupPriceBean is passed without a cast, so only first and second can raise a
        // ClassCastException on this path.
        ProcurementOrderDetailPresenter.onSupplierPicked((DetailBean)this.first, (Callback)this.second, supPriceBean);
    }

    /**
     * Ignores kind. The item is cast to DetailBean, so the adapter must hold DetailBean rows.
     */
    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, final Object o, final int n) {
        // second is cast to IOrderEditView.OnItemClickListener, the same interface this class
        // implements, so an instance can capture another listener as its second value.
        BaseOrderDetailAty.onItemChildClicked((BaseOrderDetailAty)this.first, (IOrderEditView.OnItemClickListener)this.second, adapter, view, (DetailBean)o, n);
    }

    /**
     * Only kind 22 is named; any other kind goes to the big-class item handler.
     */
    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // Both handlers receive the adapter, view and position n as given; only the captured pair
        // differs by kind.
        switch (this.kind) {
            default: {
                PurchaseGoodsPropertySetActivity.onBigClassItemClick((PurchaseGoodsPropertySetActivity$initClassAdapt$itemBigClsAdapter$1)this.first, (PurchaseGoodsPropertySetActivity)this.second, baseQuickAdapter, view, n);
                return;
            }
            case 22: {
                // For kind 22, first is a view holder and second the fragment that owns the list.
                ChartListFragment.ChartListAdapter.ViewHolder.onItemClick((ChartListFragment.ChartListAdapter.ViewHolder)this.first, (ChartListFragment)this.second, baseQuickAdapter, view, n);
                return;
            }
        }
    }

    /**
     * Kind 10 is named. Others go to onCheckKmBalanceResult with the emitted value cast to List.
     */
    @Override
    public void onNext(final Object o) {
        // The emitted value is always cast to List here, so both branches expect a stream of
        // lists.
        switch (this.kind) {
            default: {
                FormCategoryPresenter.onCheckKmBalanceResult((FormCategoryPresenter)this.first, (Activity)this.second, (List)o);
                return;
            }
            case 10: {
                // first is a List and second the callback that receives the result, with the
                // emitted List passed last.
                ShopCartHelper.applyDeliveryPriceByApi((List)this.first, (ShopCartHelper.OnDeliveryPriceCallback)this.second, (List)o);
                return;
            }
        }
    }

    /**
     * Ignores kind and passes the dialog's three numbers and two strings through in order.
     */
    @Override
    public void onResult(final double n, final double n2, final double n3, final String s, final String s2) {
        SalePresenter.applyPosNumDialog((SalePresenter)this.first, (DetailBean)this.second, n, n2, n3, s, s2);
    }

    /**
     * Kinds 2, 3 and 8 are named; all others go to emitConnectResult.
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // Each branch hands the emitter to a handler, which must then call onNext, onError or
        // onComplete on it; this method emits nothing itself.
        switch (this.kind) {
            default: {
                PrintDeviceUtils.emitConnectResult((List)this.first, (DeviceType)this.second, emitter);
                return;
            }
            case 8: {
                LabelUtil.writeResponseBodyToTemplate((String)this.first, (ResponseBody)this.second, emitter);
                return;
            }
            case 3: {
                // Kinds 2 and 3 both capture a MarkDetailHelper but differ in second: a List for
                // the insert path and a String for the sync path.
                MarkDetailHelper.subscribeInsertMarkList((MarkDetailHelper)this.first, (List)this.second, emitter);
                return;
            }
            case 2: {
                MarkDetailHelper.subscribeSyncMarkList((MarkDetailHelper)this.first, (String)this.second, emitter);
                return;
            }
        }
    }

    /**
     * Kind 0 passes values that compare at or above second under the ResultMapper in first. Other
     * kinds call matchesStatus.
     */
    @Override
    public boolean test(final Object o) {
        // Kind 0 casts neither o nor second; both go to compare as Object, so only the
        // ResultMapper checks their types. A compare result of -1 drops the item, while 1 keeps
        // it.
        switch (this.kind) {
            case 0: {
                // A compare result of zero counts as a match, so equal values pass.
                return ((ResultMapper)this.first).compare(o, this.second) >= 0;
            }
            default: {
                // Other kinds cast o to MasterBean, so the filtered stream must carry MasterBean
                // items.
                return BaseOrderListAty.matchesStatus((BaseOrderListAty)this.first, (MasterBean.OrderStatus)this.second, (MasterBean)o);
            }
        }
    }

    /**
     * BaseQuickAdapter overload. Kinds 26 and 27 are named; others go to onGoodsItemChildClick.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        // first is the adapter callback object and second its activity, except kind 26, which
        // captures a FreshWeighPurchaseDetailViewModel and a FreshWeighPurchaseDetailActivity.
        switch (this.kind) {
            default: {
                PurchaseGoodsPropertySetActivity.onGoodsItemChildClick((PurchaseGoodsPropertySetActivity$initGoodsAdapt$goodsAdapter$1)this.first, (PurchaseGoodsPropertySetActivity)this.second, baseQuickAdapter, view, n);
                return;
            }
            case 27: {
                PurchaseGoodsPropertySearchActivity.onGoodsChildClick((PurchaseGoodsPropertySearchActivity$initAdapter$goodsAdapter$1)this.first, (PurchaseGoodsPropertySearchActivity)this.second, baseQuickAdapter, view, n);
                return;
            }
            case 26: {
                FreshWeighPurchaseDetailViewModel.onAdapterItemChildClick((FreshWeighPurchaseDetailViewModel)this.first, (FreshWeighPurchaseDetailActivity)this.second, baseQuickAdapter, view, n);
                return;
            }
        }
    }
}
