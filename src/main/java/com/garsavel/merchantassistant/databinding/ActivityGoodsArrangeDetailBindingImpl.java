/*
 * Binds a screen whose one observed part is the included order-row binding held in rowBranch. The
 * constructor maps 13 view slots, passes them to the superclass, registers rowBranch as a
 * contained binding and calls invalidateAll, which sets flag 0x2 and invalidates rowBranch too.
 * executeBindings writes a fixed label and a hidden divider into rowBranch only while 0x2 is set,
 * and on every pass forwards pending work to rowBranch. A change reported by rowBranch sets flag
 * 0x1, which makes hasPendingBindings true but adds no work beyond that forwarding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.BR;
import com.garsavel.merchantassistant.R;

/**
 * Concrete binding whose view fields are filled by the superclass from the mapped slots; the only
 * state it adds is the root view and the dirty flags.
 */
public class ActivityGoodsArrangeDetailBindingImpl extends ActivityGoodsArrangeDetailBinding  {

    /**
     * One include at slot 0: the layout_order_row layout goes into slot 3 of the bindings array,
     * which becomes rowBranch.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_order_row"},
            new int[] {3},
            new int[] {R.layout.layout_order_row});
        // Maps view ids to slots of the 13-entry bindings array; slot 0 is the root and slot 3 is
        // covered by sIncludes, so neither is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.goodsAdd, 2);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.ll_btn, 5);
        sViewsWithIds.put(R.id.btn_transfer, 6);
        sViewsWithIds.put(R.id.v_line_1, 7);
        sViewsWithIds.put(R.id.btn_tag_apply, 8);
        sViewsWithIds.put(R.id.v_line_2, 9);
        sViewsWithIds.put(R.id.btn_approve, 10);
        sViewsWithIds.put(R.id.v_line_3, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsArrangeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots indexed as in sIncludes and sViewsWithIds; the
        // private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsArrangeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching localFieldId 0 in onFieldChange.
        // Slots 1 and 2 are wrapped in their own bindings only when present, otherwise those
        // fields get null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (bindings[2] != null) ? com.garsavel.merchantassistant.databinding.LayoutGoodsCartItemBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties rowBranch to this binding before invalidateAll schedules the first pass.
        setContainedBinding(this.rowBranch);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces the all-ones initial value of the field
                // on the constructor's call, and drops a pending 0x1, since 0x2 already forces a
                // full pass.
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
        // A change pending only inside the included row still counts, because executeBindings
        // pushes it through.
        if (rowBranch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any id and stores nothing; this binding keeps no variable fields.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included row follows the same lifecycle as this screen.
        rowBranch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowBranch((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowBranch(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowBranch, int fieldId) {
        // Only a notification with fieldId equal to BR._all sets flag 0x1; any other fieldId
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock lets changes that arrive during the pass set fresh
        // flags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) rewrites the row's label and hide-line value; a row-only
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

                this.rowBranch.setLabelName("门店");
                this.rowBranch.setHideLine(Boolean.TRUE);
        }
        // Runs on every pass so the row applies its own pending bindings after the values above.
        executeBindingsOn(rowBranch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RowBranch
        flag 1 (0x2L): null
    flag mapping end*/
}
