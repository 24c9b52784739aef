/*
 * Concrete binding for activity_goods_shelf_manager. It maps the inflated tree into six slots,
 * wires in the two included order rows and the title bar, and fills in fixed labels on the rows. A
 * long of dirty flags, guarded by synchronizing on this, records what needs rebinding: one bit for
 * each included row plus a bit for full invalidation. invalidateAll and changes to the rows set
 * bits. executeBindings reads and clears them, applies the labels only when the full-invalidation
 * bit is set, and then flushes the child bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.BR;

public class ActivityGoodsShelfManagerBindingImpl extends ActivityGoodsShelfManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all. Slot 0 is the root, and it holds two layout_order_row includes
        // whose bindings go into slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"layout_order_row", "layout_order_row"},
            new int[] {2, 3},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_order_row,
                com.garsavel.merchantassistant.R.layout.layout_order_row});
        // Maps the remaining view ids to their slots, 1, 4 and 5, so mapBindings knows where to
        // store each view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.titleBar, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rvGoods, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvAdd, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsShelfManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsShelfManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 registers two observed local fields, rowBranch and rowGoods. By argument order,
        // rowBranch takes slot 3 and rowGoods takes slot 2. The title bar is bound from slot 1
        // only when that view exists; otherwise titleBar is null.
        super(bindingComponent, root, 2
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view by mapping, since this view carries no binding
        // expressions.
        this.mboundView0.setTag(null);
        // Registering the included bindings routes their changes to onFieldChange and lets this
        // binding drive their rebinds.
        setContainedBinding(this.rowBranch);
        setContainedBinding(this.rowGoods);
        setRootTag(root);
        // Runs at construction so the first frame applies the fixed labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-invalidation bit, dropping any row bits, since a full
                // rebind covers them.
                mDirtyFlags = 0x4L;
        }
        // The included rows are invalidated as well, so the whole tree rebinds together.
        rowGoods.invalidateAll();
        rowBranch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flags are set or either included row has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowGoods.hasPendingBindings()) {
            return true;
        }
        if (rowBranch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored, yet the call reports true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowGoods.setLifecycleOwner(lifecycleOwner);
        rowBranch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is rowBranch and 1 is rowGoods; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowBranch((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 1 :
                return onChangeRowGoods((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowBranch(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowBranch, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks this binding dirty; changes
        // to single fields are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowGoods(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowGoods, int fieldId) {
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
        // Copying and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The labels are set only on full invalidation. For example, after the constructor the
        // flags are 0x4, so the labels are applied. A later rowGoods change sets only 0x2, which
        // skips the labels but still flushes the children below.
        if ((dirtyFlags & 0x4L) != 0) {
                    rowBranch.setHideLine(true);
                    rowBranch.setLabelName("仓库");
                    rowGoods.setLabelName("商品");
        }
        // Each included row runs its own pending bindings after receiving any new label values.
        executeBindingsOn(rowGoods);
        executeBindingsOn(rowBranch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowBranch
        flag 1 (0x2L): rowGoods
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
