/*
 * Search and input fields across several screens share this editor-action listener. Kind selects
 * the static handler, and target is cast to that handler's owner. The handler's boolean is
 * returned as the listener result, which Android reads as whether the action was consumed.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

// Routes editor actions to the handler selected by kind.
public final class EditorActionRouter implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Usually an activity, but kind 0 expects a BaseViewHolder used by
     * SelectGoodsActivity$RvAdapter$1.
     */
    public final Object target;

    public EditorActionRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                return SelectGoodsActivity$RvAdapter$1.onEditorAction((BaseViewHolder) this.target, textView, i, keyEvent);
            case 1:
                return CouponListActivity.onSearchEditorAction((CouponListActivity) this.target, textView, i, keyEvent);
            case 2:
                return GoodsEditorActivity.handleEditorAction((GoodsEditorActivity) this.target, textView, i, keyEvent);
            case 3:
                return QueryVipActivity.onEditorAction((QueryVipActivity) this.target, textView, i, keyEvent);
            case 4:
                return ReturnActivity.onOrderEditorAction((ReturnActivity) this.target, textView, i, keyEvent);
            case 5:
                return SearchItemForGoodsListActivity.handleEditorAction((SearchItemForGoodsListActivity) this.target, textView, i, keyEvent);
            case 6:
                return SearchItemForShoppingCartActivity.onSearchEditorAction((SearchItemForShoppingCartActivity) this.target, textView, i, keyEvent);
            case 7:
                return StockQueryActivity.onSearchEditorAction((StockQueryActivity) this.target, textView, i, keyEvent);
            default:
                // Kind 8 and all values outside 0 to 7 fall here, so target must then be a
                // WholesaleGoodsImportCopyActivity.
                return WholesaleGoodsImportCopyActivity.onSearchEditorAction((WholesaleGoodsImportCopyActivity) this.target, textView, i, keyEvent);
        }
    }
}
