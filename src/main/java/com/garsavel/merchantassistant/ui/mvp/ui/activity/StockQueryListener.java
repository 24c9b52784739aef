package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Kind only affects a(Object). Load-more and item-click forward the same way for every instance.
 */
public final class StockQueryListener
        implements  BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        androidx.activity.result.ActivityResultCallback {

    public StockQueryListener( StockQueryActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which result handler of the activity is called
    public final int kind;
    public final StockQueryActivity activity;

    @Override
    public void onActivityResult( Object obj ) {
        // Kinds 2, 3 and 4 select the supplier, shop and brand handlers. Every other kind,
        // including 0 and 1, is handled as a status result. All of them cast the value to androidx.activity.result.ActivityResult.
        switch( kind ) {
            case 2:
                StockQueryActivity.onSupplierResult( activity, (androidx.activity.result.ActivityResult) obj );
                break;
            case 3:
                StockQueryActivity.onShopResult( activity, (androidx.activity.result.ActivityResult) obj );
                break;
            case 4:
                StockQueryActivity.onBrandResult( activity, (androidx.activity.result.ActivityResult) obj );
                break;
            default:
                StockQueryActivity.onStatusResult( activity, (androidx.activity.result.ActivityResult) obj );
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        StockQueryActivity.onLoadMoreRequested( activity );
    }

    @Override
    public final void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
        StockQueryActivity.onItemClick( activity, adapter, view, position );
    }

}
