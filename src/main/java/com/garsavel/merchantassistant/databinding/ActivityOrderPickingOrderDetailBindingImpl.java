/*
 * Concrete binding for the order-picking detail layout: it maps the inflated tree into nine slots,
 * hands them to the abstract parent, and applies fixed settings to the two included order rows.
 * Its state is a dirty-flag bitmask guarded by synchronized(this); invalidateAll and the row
 * change callbacks set bits, and executeBindings reads and clears them in one step before applying
 * values. Each invalidateAll, including the one at construction, makes the next pass write the row
 * settings again. Invalidation, pending-binding checks and the lifecycle owner are passed on to
 * both rows.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.BR;

public class ActivityOrderPickingOrderDetailBindingImpl extends ActivityOrderPickingOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; slot 0, the root LinearLayout, contains two includes of
        // layout_order_row, placed in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_row", "layout_order_row"},
            new int[] {2, 3},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_order_row,
                com.garsavel.merchantassistant.R.layout.layout_order_row});
        // Maps view IDs to slot indexes so mapBindings can put each found view in its slot; for
        // example R.id.tv_done goes to slot 7, which the constructor passes as tvDone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rv_list, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_print_carton, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_print_plastic, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_done, 7);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderPickingOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of nine slots using both tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPickingOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per observed row: field 0 is rowOperator and field 1 is
        // rowOrder, matching onFieldChange. Slot 3 becomes rowOperator and slot 2 rowOrder, and
        // top is bound only when slot 1 was filled, else it is null.
        super(bindingComponent, root, 2
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Links each included row to this binding as its container, so rebind requests from a row
        // go through this binding.
        setContainedBinding(this.rowOperator);
        setContainedBinding(this.rowOrder);
        setRootTag(root);
        // Sets the initial dirty bits and requests the first rebind, which is the pass that writes
        // the row settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 2 alone; the row bits are not needed because
                // the rows are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        rowOrder.invalidateAll();
        rowOperator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock; the rows are then asked outside it, and pending
            // work in either row counts.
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
        // Sets nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both rows so observable data inside them follows the same
        // lifecycle.
        rowOrder.setLifecycleOwner(lifecycleOwner);
        rowOperator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the observed fields counted in the constructor; any other value
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowOperator((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 1 :
                return onChangeRowOrder((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowOperator(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowOperator, int fieldId) {
        // Only a whole-binding change, BR._all, sets the row's bit; a change to a single field
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowOrder(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowOrder, int fieldId) {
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
            // Copies and clears the flags in one locked step, so changes made while values are
            // applied set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 2 triggers these writes, so a pass caused only by a row bit applies nothing
        // here. For example, after construction mDirtyFlags is 0x4, the test gives 0x4 & 0x4 =
        // 0x4, which is non-zero, and the four setters run.
        if ((dirtyFlags & 0x4L) != 0) {
        	
                this.rowOperator.setHideArrow(true);
                this.rowOperator.setHideLine(true);
            this.rowOperator.setLabelName("分拣员");
                this.rowOrder.setHideArrow(true);
        }
        // Runs pending bindings of the included rows on every pass, whether or not any bit was
        // set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(rowOrder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rowOperator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowOperator
        flag 1 (0x2L): rowOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
