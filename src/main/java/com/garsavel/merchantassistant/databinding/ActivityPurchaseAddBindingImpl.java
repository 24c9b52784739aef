/*
 * Binds the purchase-add screen: a root LinearLayout holding a title bar, a save TextView and
 * three included editor rows, each with its own binding. The constructor maps the view tree into
 * six slots, hands them to the superclass, registers the rows as contained bindings and marks
 * everything dirty. A change reported by a row sets one bit in mDirtyFlags through onFieldChange.
 * executeBindings takes and clears those bits, and it writes fixed labels and input settings to
 * the rows only when bit 0x8 is set. It then runs each row's own pending bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPurchaseAddBindingImpl extends ActivityPurchaseAddBinding {

    /**
     * Slot 0, the root, contains three included layouts placed in slots 2, 3 and 4; six is the
     * total slot count and must match the count passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_editor_row", "layout_editor_selected", "layout_editor_label"},
            new int[] {2, 3, 4},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_editor_row,
                com.garsavel.merchantassistant.R.layout.layout_editor_selected,
                com.garsavel.merchantassistant.R.layout.layout_editor_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_save, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPurchaseAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's tree and returns a six-entry array indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observed local fields, matching the three cases in onFieldChange;
        // slot 1 becomes a TitleBar1Binding only when that view was found, otherwise top is null.
        super(bindingComponent, root, 3
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[2]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorLabelBinding) bindings[4]
            , (bindings[1] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rowPhone);
        setContainedBinding(this.rowRole);
        setContainedBinding(this.rowTime);
        setRootTag(root);
        // Schedules the first bind pass, which applies the fixed row settings because
        // invalidateAll sets bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x8 alone makes executeBindings reapply
                // every fixed setting, and the rows are invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        rowPhone.invalidateAll();
        rowRole.invalidateAll();
        rowTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowPhone.hasPendingBindings()) {
            return true;
        }
        if (rowRole.hasPendingBindings()) {
            return true;
        }
        if (rowTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; every id and value is accepted
        // and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rowPhone.setLifecycleOwner(lifecycleOwner);
        this.rowRole.setLifecycleOwner(lifecycleOwner);
        this.rowTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to rowPhone, rowTime and rowRole; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowPhone((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 1 :
                return onChangeRowTime((com.garsavel.merchantassistant.databinding.LayoutEditorLabelBinding) object, fieldId);
            case 2 :
                return onChangeRowRole((com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowPhone(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPhone, int fieldId) {
        // Only field id 0, the whole row binding, counts as a change; returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowTime(com.garsavel.merchantassistant.databinding.LayoutEditorLabelBinding RowTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowRole(com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBinding RowRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Row-change bits 0x1 to 0x4 alone skip this block, so the labels, phone input type and
        // 11-character limit are set only after invalidateAll; with dirtyFlags 0x1 control goes
        // straight to the executeBindingsOn calls.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rowPhone.setLabelName("手机");
            this.rowPhone.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
            this.rowPhone.setMaxLength(11);
            this.rowPhone.setShowMi(true);
            this.rowRole.setLabelName("角色");
            this.rowRole.setShowMi(true);
            this.rowTime.setLabelName("最近登录时间");
        }
        executeBindingsOn(rowPhone);
        executeBindingsOn(rowRole);
        executeBindingsOn(rowTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowPhone
        flag 1 (0x2L): rowTime
        flag 2 (0x4L): rowRole
        flag 3 (0x8L): null
    flag mapping end*/
}
