/*
 * Implements seven listener interfaces for a delivery-out detail screen and forwards each event,
 * with the stored activity, to a static handler of DeliveryOutDetailActivity. Three methods branch
 * on the kind set at construction: the result taking a code and a value, onNext and onChange. The
 * others ignore the kind. One instance therefore behaves differently depending on which interface
 * calls it and which kind it was built with. For example, a listener of kind 1 sends result to the
 * master bean handler, but its onNext goes to the fourth list handler, because onNext does not
 * list 1.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class DeliveryOutDetailListener implements
        OnSuccessListener, BaseOrderDetailAty.OnActivityResultListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, IOrderEditView.OnItemClickListener,
        BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall,
        BranchView.OnBranchChangeListener {

    public DeliveryOutDetailListener( DeliveryOutDetailActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which callback of the activity is called
    public final int kind;
    /**
     * Activity passed to every handler; fixed for the life of the listener.
     */
    public final DeliveryOutDetailActivity activity;

    @Override
    public final void result( int code, Object obj ) {
        // Kind 1 casts the value to MasterBean and kind 10 to BranchInfo. Every other kind also
        // casts to BranchInfo but reaches the second branch handler. The request code is passed
        // through untouched.
        switch( kind ) {
            case 1:
                DeliveryOutDetailActivity.onMasterResult( activity, code, (MasterBean) obj );
                break;
            case 10:
                DeliveryOutDetailActivity.onBranchResult( activity, code, (BranchInfo) obj );
                break;
            default:
                DeliveryOutDetailActivity.onSecondBranchResult( activity, code, (BranchInfo) obj );
                break;
        }
    }

    @Override
    public final void result( List results, SearchItemFrom where ) {
        // Ignores the kind; the search results and their source are forwarded as received.
        DeliveryOutDetailActivity.result( activity, results, where );
    }

    @Override
    public final boolean onBack() {
        // Returns the activity's answer unchanged as the result of the back event.
        return DeliveryOutDetailActivity.handleBack( activity );
    }

    @Override
    public final void onNext( Object obj ) {
        // Kinds 0, 8 and 9 pick the first three list handlers and every other value picks the
        // fourth; each branch casts the emitted value to List.
        switch( kind ) {
            case 0:
                DeliveryOutDetailActivity.onFirstListLoaded( activity, (List) obj );
                break;
            case 8:
                DeliveryOutDetailActivity.onSecondListLoaded( activity, (List) obj );
                break;
            case 9:
                DeliveryOutDetailActivity.onThirdListLoaded( activity, (List) obj );
                break;
            default:
                DeliveryOutDetailActivity.onFourthListLoaded( activity, (List) obj );
                break;
        }
    }

    @Override
    public final void onClick( View view, String title ) {
        DeliveryOutDetailActivity.onClick( activity, view, title );
    }

    @Override
    public final void onChange( BranchInfo info ) {
        // Only kind 6 reaches the first branch change handler; all other kinds go to the second.
        switch( kind ) {
            case 6:
                DeliveryOutDetailActivity.onBranchChange( activity, info );
                break;
            default:
                DeliveryOutDetailActivity.onSecondBranchChange( activity, info );
                break;
        }
    }

    @Override
    public final void onItemChildClick( RecyclerView.Adapter adapter, View view, Object item,
                                       int position ) {
        // Casts the row item to DetailBean before forwarding, so the adapter's rows must be
        // DetailBean instances.
        DeliveryOutDetailActivity.onItemChildClick( activity, adapter, view, (DetailBean) item, position );
    }

} // end final class DeliveryOutDetailListener
