/*
 * Acts as the single adapter between DeliveryReturnInDetailActivity and the many callback
 * interfaces its base order-detail screen, list adapter, popup and network layer expect. Each
 * interface method casts its argument to the type the activity handler wants and passes the stored
 * activity along. The type code matters only for onNext, where it tells apart four kinds of loaded
 * lists; every other method ignores it, so one instance with any code can be registered for those
 * roles.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class DeliveryReturnInDetailCallback
implements io.reactivex.functions.Consumer,
IOrderEditView.OnItemClickListener,
BaseOrderDetailAty.OnBackClickListener,
BaseOrderDetailAty.SearchItemCall,
IOrderEditView.AdapterConverter,
OnSuccessListener,
BaseOrderDetailAty.OnRemarkListener,
OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener {
    /**
     * Read only by onNext; other callbacks behave the same whatever its value.
     */
    public final int type;
    public final DeliveryReturnInDetailActivity activity;

    public DeliveryReturnInDetailCallback(DeliveryReturnInDetailActivity deliveryReturnInDetailActivity, int n) {
        this.type = n;
        this.activity = deliveryReturnInDetailActivity;
    }

    @Override
    public void accept(Object object) {
        DeliveryReturnInDetailActivity.acceptItemList(this.activity, (List)object);
    }

    /**
     * The boolean comes straight from handleBack, so that handler decides whether the back press
     * counts as consumed.
     */
    @Override
    public boolean onBack() {
        return DeliveryReturnInDetailActivity.handleBack(this.activity);
    }

    @Override
    public void onClick(View view, String title) {
        DeliveryReturnInDetailActivity.onPopupTitleClick(this.activity, view, title);
    }

    /**
     * Binds one adapter row; the item must be a DetailBean or the cast throws.
     */
    @Override
    public void onConvert(BaseViewHolder baseViewHolder, Object object) {
        DeliveryReturnInDetailActivity.convertDetailItem(this.activity, baseViewHolder, (DetailBean)object);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object object, int position) {
        DeliveryReturnInDetailActivity.onDetailItemChildClick(this.activity, adapter, view, (DetailBean)object, position);
    }

    /**
     * Codes 7, 6 and 5 route to the scan, search and detail list handlers; the empty default only
     * leaves the switch, so every other code, such as 0 or 8, falls through to onImportListLoaded.
     */
    @Override
    public void onNext(Object object) {
        switch (this.type) {
            case 7: {
                DeliveryReturnInDetailActivity.onScanListLoaded(this.activity, (List)object);
                return;
            }
            case 6: {
                DeliveryReturnInDetailActivity.onSearchListLoaded(this.activity, (List)object);
                return;
            }
            case 5: {
                DeliveryReturnInDetailActivity.onDetailListLoaded(this.activity, (List)object);
                return;
            }
            default: 
        }
        DeliveryReturnInDetailActivity.onImportListLoaded(this.activity, (List)object);
    }

    /**
     * Remark text arrives as Object and is cast to String; a null remark passes the cast
     * unchanged.
     */
    @Override
    public void result(Object object) {
        DeliveryReturnInDetailActivity.onRemarkResult(this.activity, (String)object);
    }

    /**
     * Overloads the single-argument result above; Java picks this one by its two-parameter
     * signature, so the two do not clash.
     */
    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        DeliveryReturnInDetailActivity.onSearchItemResult(this.activity, list, searchItemFrom);
    }
}
