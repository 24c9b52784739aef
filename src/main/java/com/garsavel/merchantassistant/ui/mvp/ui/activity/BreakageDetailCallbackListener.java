/*
 * Lets one object serve as the memo dialog, popup title, item, back, search result and branch
 * change listener for a breakage detail screen. Each interface method forwards its arguments to a
 * static method of BreakageDetailActivity, with the stored activity first, so all six callbacks
 * act on the same screen instance.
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
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class BreakageDetailCallbackListener
        implements TextMemoDialog.CallBack, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener,
                   IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener,
                   BaseOrderDetailAty.SearchItemCall, BranchView.OnBranchChangeListener {

    public BreakageDetailCallbackListener( BreakageDetailActivity activity ) {
        this.activity = activity;
    }

    /**
     * Screen instance that receives every callback; set once in the constructor and never
     * replaced.
     */
    public final BreakageDetailActivity activity;

    @Override
    public final void btnOk( String info ){
        BreakageDetailActivity.onMemoConfirmed( activity, info );
    }

    @Override
    public final void onChange( BranchInfo info ) {
        BreakageDetailActivity.onChange( activity, info );
    }

    @Override
    public final boolean onBack( ) {
        // The boolean from the activity is returned unchanged to the caller of onBack.
        return BreakageDetailActivity.handleBack( activity );
    }

    @Override
    public final void onClick( View view, String s ) {
        BreakageDetailActivity.onClick( activity, view, s );
    }

    @Override
    public void onItemChildClick( RecyclerView.Adapter adapter, View view, Object item, int position ){
        // The untyped item is cast to DetailBean, so the rows behind this adapter must be
        // DetailBean objects or the cast throws.
        BreakageDetailActivity.onItemChildClick( activity, adapter, view, (DetailBean) item, position );
    }

    @Override
    public void result( List items, SearchItemFrom from ) {
        BreakageDetailActivity.result( activity, items, from );
    }

} // end final class BreakageDetailCallbackListener
