/*
 * Maps the inflated quick-adjust view tree into a seven-slot array, wires the four included order
 * rows as contained bindings and fills their labels on the first binding pass. A long bit mask
 * records what needs rebinding: bit 0x10 means full invalidation, and bits 0x1 to 0x8 each mark a
 * change in one row; every update to the mask runs under a lock on this object. executeBindings
 * snapshots and clears the mask, writes the labels only when the full-invalidation bit was set,
 * then lets each row run its own pending bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsavel.merchantassistant.R;

public class ActivityQuickAdjustBindingImpl extends ActivityQuickAdjustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root LinearLayout, 1 the title bar view, 2 to 5 the included
        // rows and 6 the next text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The rows are included directly under slot 0 and land in slots 2, 3, 4 and 5, matching
        // the order of the name and layout arrays.
        sIncludes.setIncludes(0, 
            new String[] {"layout_order_row", "layout_order_row", "layout_order_row", "layout_order_row"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_order_row, R.layout.layout_order_row, R.layout.layout_order_row, R.layout.layout_order_row});
        sViewsWithIds = new SparseIntArray();
        // These views are located by id rather than by tag; top lands in slot 1 and tv_next in
        // slot 6.
        sViewsWithIds.put(R.ViewIds.top, 1);
        sViewsWithIds.put(R.ViewIds.tv_next, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuickAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQuickAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: slot 2 becomes rowType, 3 rowRange, 4 rowCenter and 5
        // rowWave; the title bar is wrapped only when its view was found, otherwise top is null.
        super(bindingComponent, root, 4
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[4]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[2]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[5]
            , bindings[1] != null ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used while mapping the layout, then links each row as a contained binding
        // and tags the root so this binding can be found from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.rowCenter);
        setContainedBinding(this.rowRange);
        setContainedBinding(this.rowType);
        setContainedBinding(this.rowWave);
        setRootTag(root);
        // Runs last so the first pass sees the full-invalidation bit and writes the labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, dropping pending row bits, since
                // executeBindings runs every row's bindings regardless.
                mDirtyFlags = 0x10L;
        }
        rowType.invalidateAll();
        rowRange.invalidateAll();
        rowCenter.invalidateAll();
        rowWave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are asked only after this binding's own mask, and the first row with pending work
        // ends the check.
        if (rowType.hasPendingBindings()) {
            return true;
        }
        if (rowRange.hasPendingBindings()) {
            return true;
        }
        if (rowCenter.hasPendingBindings()) {
            return true;
        }
        if (rowWave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowType.setLifecycleOwner(lifecycleOwner);
        rowRange.setLifecycleOwner(lifecycleOwner);
        rowCenter.setLifecycleOwner(lifecycleOwner);
        rowWave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as 0 rowType, 1 rowRange, 2 rowCenter and 3 rowWave; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowType((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 1 :
                return onChangeRowRange((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 2 :
                return onChangeRowCenter((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 3 :
                return onChangeRowWave((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole included binding.
    private boolean onChangeRowType(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowRange(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowCenter(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowWave(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowWave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        // Labels depend only on the full-invalidation bit; a row bit such as 0x2 from rowRange is
        // cleared above but rewrites nothing, and the rows still run their own bindings below.
        if ((dirtyFlags & 0x10L) != 0) {
            rowCenter.setLabelName("配送中心");
            rowRange.setLabelName("调价范围");
            rowType.setLabelName("调价类型");
            rowWave.setHideLine(true);
            rowWave.setLabelName("波次");
        }
        executeBindingsOn(rowType);
        executeBindingsOn(rowRange);
        executeBindingsOn(rowCenter);
        executeBindingsOn(rowWave);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
