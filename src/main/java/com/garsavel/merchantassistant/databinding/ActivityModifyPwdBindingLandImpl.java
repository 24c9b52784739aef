/*
 * Connects a second layout of the password-change screen to the same binding fields; here an extra
 * LinearLayout sits between the root and the three editor rows. mapBindings places the views in a
 * 7-slot array described by the static tables, and the private constructor passes those slots to
 * the parent. mDirtyFlags carries the refresh state shared by invalidateAll, onFieldChange and
 * executeBindings, and each of them touches it under this object's lock.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityModifyPwdBindingLandImpl extends ActivityModifyPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the outer root and 1 the inner LinearLayout that holds the includes; 3
        // to 5 are the editor rows, and 2 and 6 are filled from sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_editor_row", "layout_editor_row", "layout_editor_row"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_editor_row,
                R.layout.layout_editor_row,
                R.layout.layout_editor_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // top and tv_save sit at slots 2 and 6, one higher each than in the other layout because
        // of the extra container at slot 1.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.tv_save, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner container around the rows; it is kept only so its tag can be reset.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill all 7 slots before the private constructor indexes into them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPwdBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the old password row, 4 the new password row and 5 the confirm row. Slot
        // 2 is wrapped in TitleBar1Binding only when a view was found there; otherwise null is
        // passed.
        super(bindingComponent, root, 3
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[5]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[4]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[3]
            , (bindings[2]) != null ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both container views get their tags reset; neither one is exposed outside this class.
        this.mboundView1.setTag(null);
        // Each row is linked to this binding as its container before the first rebind is
        // requested.
        setContainedBinding(this.rowConfirmPassword);
        setContainedBinding(this.rowNewPassword);
        setContainedBinding(this.rowOldPassword);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Turns the all-ones starting value into just 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. The rows are invalidated separately, because
                // this flag word covers only this binding's own setters.
                mDirtyFlags = 0x8L;
        }
        rowOldPassword.invalidateAll();
        rowNewPassword.invalidateAll();
        rowConfirmPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means work is pending; otherwise each row is asked in turn, and the
            // first row that answers true ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowOldPassword.hasPendingBindings()) {
            return true;
        }
        if (rowNewPassword.hasPendingBindings()) {
            return true;
        }
        if (rowConfirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The rows get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rowOldPassword.setLifecycleOwner(lifecycleOwner);
        rowNewPassword.setLifecycleOwner(lifecycleOwner);
        rowConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to the old password, confirm and new password rows; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowOldPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 1 :
                return onChangeRowConfirmPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 2 :
                return onChangeRowNewPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowOldPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowOldPassword, int fieldId) {
        // Only fieldId 0 sets this row's bit; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowConfirmPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowNewPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowNewPassword, int fieldId) {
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
            // The flags are read and cleared together under the lock, so a bit set during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Same values as the other layout, in a different call order: setHideLine(true), input
            // type 129, the label, a maximum length of 10 and setShowMi(true) for each row. These
            // run only when 0x8 is set, so a row-only bit such as 0x4 skips them.
            rowConfirmPassword.setHideLine(true);
            rowConfirmPassword.setInputType(129);
            rowConfirmPassword.setLabelName("确认密码");
            rowConfirmPassword.setMaxLength(10);
            rowConfirmPassword.setShowMi(true);
            rowNewPassword.setHideLine(true);
            rowNewPassword.setInputType(129);
            rowNewPassword.setLabelName("新密码");
            rowNewPassword.setMaxLength(10);
            rowNewPassword.setShowMi(true);
            rowOldPassword.setHideLine(true);
            rowOldPassword.setInputType(129);
            rowOldPassword.setLabelName("原密码");
            rowOldPassword.setMaxLength(10);
            rowOldPassword.setShowMi(true);
        }
        // Each row's own bindings run on every pass, even when no bit was set.
        executeBindingsOn(rowOldPassword);
        executeBindingsOn(rowNewPassword);
        executeBindingsOn(rowConfirmPassword);
    }
}

/* flag mapping
    flag 0 (0x1L): rowOldPassword
    flag 1 (0x2L): rowConfirmPassword
    flag 2 (0x4L): rowNewPassword
    flag 3 (0x8L): null
flag mapping end*/
