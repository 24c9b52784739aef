/*
 * Concrete binding for the reset-password layout. It maps the inflated views into an index array,
 * keeps the included password row as a contained binding, and on the first bind pushes fixed
 * settings into that row. Its state lives in mDirtyFlags, a bitmask read and changed only while
 * synchronized on this: bit 0x1 marks a change reported by the row, and bit 0x2 marks a full
 * reset. invalidateAll sets the reset bit and asks for a rebind. executeBindings then takes and
 * clears the mask, applies the settings when the reset bit is set, and always lets the row run its
 * own bindings last.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityUserResetPwdBindingImpl extends ActivityUserResetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title bar, 2 the included password row and 3 the save
        // view. Slot 2 comes from an include inside the root (index 0) that uses
        // layout_editor_row.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_editor_row"},
            new int[] {2},
            new int[] {R.layout.layout_editor_row});
        // Maps view ids to their slots in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 4-entry array indexed as set up in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUserResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields; that single field, id 0, is the password row
        // watched through onFieldChange.
        super(bindingComponent, root, 1
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[2]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included row so that its change notices arrive at onFieldChange as local
        // field 0.
        setContainedBinding(this.rowPassword);
        setRootTag(root);
        // Ensures the first executeBindings pass applies the fixed row settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the reset bit alone; the row is invalidated
                // separately right after.
                mDirtyFlags = 0x2L;
        }
        rowPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending if this binding has dirty bits or the included row has work of its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the row so that anything it observes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rowPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPassword, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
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
        // The mask is taken and cleared under the lock, so a change that lands during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the reset bit triggers these calls; the values are constants, so they are pushed
        // once per invalidateAll and not again when the row reports bit 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rowPassword.setInputType(129);
            this.rowPassword.setLabelName("密码");
            this.rowPassword.setMaxLength(20);
            this.rowPassword.setShowMi(true);
            this.rowPassword.setHideLine(true);
        }
        // Runs the row's pending bindings now, after its inputs were set above, rather than
        // waiting for the row's own scheduled pass.
        executeBindingsOn(rowPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowPassword
        flag 1 (0x2L): null
    flag mapping end*/
}
