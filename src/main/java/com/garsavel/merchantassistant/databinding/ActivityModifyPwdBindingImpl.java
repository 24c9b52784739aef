/*
 * Connects one layout of the password-change screen to the binding fields and fills in the three
 * included editor rows. The static tables tell mapBindings where each view goes in a 6-slot array,
 * and the private constructor passes those slots to the parent fields. mDirtyFlags is the shared
 * state: invalidateAll sets the full-refresh bit 0x8, onFieldChange ORs in one bit per row, and
 * executeBindings reads and clears it under the same lock before applying setters and running each
 * row's own bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 2, 3 and 4 take the three layout_editor_row includes found
        // under slot 0. Six slots cover the root, the title bar, three rows and the save button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_editor_row", "layout_editor_row", "layout_editor_row"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_editor_row,
                R.layout.layout_editor_row,
                R.layout.layout_editor_row});
        // Views with ids but no binding expressions: top goes to slot 1 and tv_save to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.tv_save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 6-slot array from the view tree before the private constructor
        // reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches localFieldId 0 to 2 in onFieldChange. Slot 2 becomes the old password row,
        // 3 the new password row and 4 the confirm row. The title bar is bound only when slot 1
        // holds a view; otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[4]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[2]
            , (bindings[1]) != null ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root container's tag to null now that the view is held in a field.
        this.mboundView0.setTag(null);
        // Links each included row to this binding as its container.
        setContainedBinding(this.rowConfirmPassword);
        setContainedBinding(this.rowNewPassword);
        setContainedBinding(this.rowOldPassword);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flag word with 0x8, so the first executeBindings applies
        // the row setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops any pending per-row bits; 0x8 alone
                // still makes executeBindings run the setters and then every row.
                mDirtyFlags = 0x8L;
        }
        rowOldPassword.invalidateAll();
        rowNewPassword.invalidateAll();
        rowConfirmPassword.invalidateAll();
        // Rows are invalidated first, so the scheduled pass finds them dirty too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. The rows are only asked
            // when no flag is set, and the first row with pending work ends the check.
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each row as well, so all three follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rowOldPassword.setLifecycleOwner(lifecycleOwner);
        rowNewPassword.setLifecycleOwner(lifecycleOwner);
        rowConfirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the row: 0 is the old password row, 1 the confirm row and 2 the new
        // password row. Any other id is reported as unhandled.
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
        // Only fieldId 0 marks the row dirty; other field ids return false and leave the flags as
        // they are.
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
            // Taking and zeroing the flags in one locked step means a change that arrives during a
            // pass sets a fresh bit for the next pass instead of being lost. For example, after
            // construction the word is 0x8, so the setters run; after a later change to the old
            // password row it is 0x1, 0x1 & 0x8 is 0, and only the rows' own bindings run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Every row gets input type 129, a maximum length of 10, setShowMi(true) and
            // setHideLine(true); only the label text differs between rows.
            rowConfirmPassword.setInputType(129);
            rowConfirmPassword.setLabelName("确认密码");
            rowConfirmPassword.setMaxLength(10);
            rowConfirmPassword.setShowMi(true);
            rowConfirmPassword.setHideLine(true);
            rowNewPassword.setInputType(129);
            rowNewPassword.setLabelName("新密码");
            rowNewPassword.setMaxLength(10);
            rowNewPassword.setShowMi(true);
            rowNewPassword.setHideLine(true);
            rowOldPassword.setInputType(129);
            rowOldPassword.setLabelName("原密码");
            rowOldPassword.setMaxLength(10);
            rowOldPassword.setShowMi(true);
            rowOldPassword.setHideLine(true);
        }
        // Runs the rows' bindings on every pass, whatever bits were set.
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
