/*
 * Forwards a click, together with a stored data item, to one of two adapter handlers selected by
 * the construction-time id: 0 edits a function group in the form-category adapter, and any other
 * id deletes a multi-item entity in the wholesale class editor.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.bean.FunctionGroup;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final Object data;
    public final int switchId;

    public AdapterItemClickListener(BaseQuickAdapter adapter, Object obj, int i) {
        this.switchId = i;
        this.adapter = adapter;
        this.data = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Both adapter and data are cast at click time, so a mismatched pair throws
        // ClassCastException only when the view is clicked.
        switch (this.switchId) {
            case 0:
                FormCategoryAdapter.onEditClick((FormCategoryAdapter) this.adapter, (FunctionGroup) this.data, v);
                return;
            default:
                WholesaleClassEditorAdapter.onDeleteClick((WholesaleClassEditorAdapter) this.adapter, (MultiItemEntity) this.data, v);
                return;
        }
    }
}
