/*
 * Holds three untyped values and hands them, cast to fixed types, to one of three static handlers:
 * order data from an RxJava success listener, an inventory-check result from a util Callback, or a
 * file upload run on an ObservableEmitter. Each handler casts by slot position, so a value stored
 * in the wrong slot throws ClassCastException when that handler runs.
 */
package callback;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity;
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity;
import com.garsavel.merchantassistant.util.Callback;
import java.util.List;
import io.reactivex.ObservableEmitter;

/**
 * Forwards every callback to the static handler chosen by {@code kind},
 * passing the three captured values along. The app builds the kinds 2 (file upload), 9 (order
 * data) and 22 (inventory item check); the other kinds R8 had merged in are in
 * DispatchCallbackInternals.
 */
public final class DispatchCallback implements OnSuccessListener, Callback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Stores fragment in second and syncStartTime in first, not in parameter order; subscribe
     * later reads second as Api and first as String.
     */
    public DispatchCallback(Object fragment, String syncStartTime, Object allList, int kind) {
        this.kind = kind;
        this.second = fragment;
        this.first = syncStartTime;
        this.third = allList;
    }

    @Override
    public void onNext(Object list) {
        // The incoming list becomes the fourth argument; first, second and third must already hold
        // the presenter, the Tab and the activity.
        ProcurementStoragePresenter.invokeGetOrderData((ProcurementStoragePresenter) this.first, (Tab) this.second, (ProcurementStorageActivity) this.third, (List) list);
    }

    public DispatchCallback(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void callBack(Object isCheckTypeRelation) {
        InventoryEntryDetailActivity.callHandleBeforeAddItemResult((InventoryEntryDetailActivity) this.first, (DetailBean) this.second, (SearchItemFrom) this.third, (Boolean) isCheckTypeRelation);
    }

    public void subscribe(ObservableEmitter emitter) {
        Api.dispatchUploadFile((Api) second, (String) first, (List) third, emitter);
    }
}
