/*
 * Concrete binding for the purchase-return plan detail layout. The constructor maps the view tree
 * into sixteen slots and passes them to the superclass in its parameter order. It registers the
 * included order row, rowBranch, as the single observed contained binding. invalidateAll marks bit
 * 0x2, and executeBindings then hides the row's line and sets its label text before running the
 * row's own pending bindings. A change reported by the row sets only bit 0x1, which skips those
 * fixed settings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPurchaseReturnPlanDetailBindingImpl extends ActivityPurchaseReturnPlanDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all; the root in slot 0 contains one included layout, layout_order_row,
        // placed in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_row"},
            new int[] {3},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_order_row});
        // Every other view is reached by id; slots 1 and 2 hold the title bar and goods-cart roots
        // that the constructor wraps in nested bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.goodsAdd, 2);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rv_list, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rel_total, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_total_item, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_unit, 7);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_total_num, 8);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_total_money, 9);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_btn, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_transfer, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v_line_1, 12);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_approve, 13);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v_line_3, 14);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_save, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseReturnPlanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's tree and fills a sixteen-entry array indexed by the slot
        // numbers from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseReturnPlanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example btnApprove
        // takes slot 13, btnSave 15 and btnTransfer 11. Slots 2 and 1 become
        // LayoutGoodsCartItemBinding and TitleBar1Binding only when found, otherwise null; the 1
        // is the count of observed local fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (bindings[2] != null) ? com.garsavel.merchantassistant.databinding.LayoutGoodsCartItemBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties rowBranch to this binding so executeBindingsOn below can run its bindings.
        setContainedBinding(this.rowBranch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set, not OR'd: bit 0x2 alone makes executeBindings reapply the row's fixed
                // settings.
                mDirtyFlags = 0x2L;
        }
        rowBranch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowBranch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rowBranch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; other ids report no change.
                return onChangeRowBranch((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowBranch(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock; bits set during this pass stay for the next one.
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll: with dirtyFlags 0x1 from a row change this block is
        // skipped and only executeBindingsOn runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rowBranch.setHideLine(true);
            this.rowBranch.setLabelName("门店");
        }
        executeBindingsOn(rowBranch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowBranch
        flag 1 (0x2L): null
    flag mapping end*/
}
