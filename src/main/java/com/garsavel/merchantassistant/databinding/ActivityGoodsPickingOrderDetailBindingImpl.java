/*
 * Concrete binding for the picking-order-detail layout. It maps a 10-slot view array, wires two
 * copies of one order-row include as rowOrder and rowOperator, and observes both. It declares no
 * variables, and its only bindings are fixed properties on the two rows, applied when the
 * full-refresh flag is set. Each executeBindings pass clears the flags and runs both rows' pending
 * bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.BR;
import com.garsavel.merchantassistant.R;

public class ActivityGoodsPickingOrderDetailBindingImpl extends ActivityGoodsPickingOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which holds two copies of layout_order_row bound into
        // slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_order_row", "layout_order_row"}, new int[] {3, 4}, new int[] {R.layout.layout_order_row, R.layout.layout_order_row});
        // The remaining views are found by id. Slots 1 and 2 are wrapped with plain bind calls,
        // and slots 5 to 9 are cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.filterRow, 2);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.tv_done, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsPickingOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsPickingOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two order rows. Following the superclass parameter
        // order, slot 4 becomes rowOperator and slot 3 rowOrder; likewise slot 7 is tvAmount and
        // slot 6 is tvCount.
        super(bindingComponent, root, 2
            , (bindings[2] != null) ? LayoutPickingFilterRowBinding.bind((View) bindings[2]) : null
            , (LayoutOrderRowBinding) bindings[4]
            , (LayoutOrderRowBinding) bindings[3]
            , (RecyclerView) bindings[5]
            , (bindings[1] != null) ? TitleBar1Binding.bind((View) bindings[1]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both rows are registered so their changes reach onFieldChange as ids 0 and 1.
        setContainedBinding(this.rowOperator);
        setContainedBinding(this.rowOrder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x4, so the fixed row properties are reapplied only on a
                // full refresh.
                mDirtyFlags = 0x4L;
        }
        rowOrder.invalidateAll();
        rowOperator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowOrder.hasPendingBindings()) {
            return true;
        }
        if (rowOperator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id and value is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to both rows.
        rowOrder.setLifecycleOwner(lifecycleOwner);
        rowOperator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is rowOperator (bit 0x1) and id 1 is rowOrder (bit 0x2); other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowOperator((LayoutOrderRowBinding) object, fieldId);
            case 1 :
                return onChangeRowOrder((LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowOperator(LayoutOrderRowBinding RowOperator, int fieldId) {
        // Only BR._all marks the row dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowOrder(LayoutOrderRowBinding RowOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4. This pass therefore hides the operator row's arrow
        // and line, sets its fixed label, and hides the order row's arrow. A later row change sets
        // only 0x1 or 0x2 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
                this.rowOperator.setHideArrow(true);
                this.rowOperator.setHideLine(true);
                this.rowOperator.setLabelName("分拣员");
                this.rowOrder.setHideArrow(true);
        }
        // Both rows run their own pending bindings on every pass.
        executeBindingsOn(rowOrder);
        executeBindingsOn(rowOperator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowOperator
        flag 1 (0x2L): rowOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
