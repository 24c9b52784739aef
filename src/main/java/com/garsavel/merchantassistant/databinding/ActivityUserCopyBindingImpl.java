/*
 * Fills the user-copy screen's included rows with fixed labels, lengths and flags, and tracks
 * changes coming from those six rows. The constructor maps the view tree into slots, passes them
 * to the parent, registers each row as contained and calls invalidateAll. Changes are kept as bits
 * in mDirtyFlags under a lock. executeBindings takes and clears those bits, pushes the row
 * settings when the 0x40 bit is set, then runs pending bindings on every row. ErpVersionType
 * decides which rows are hidden.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.app.ErpVersionType;

public class ActivityUserCopyBindingImpl extends ActivityUserCopyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 9 is the total slot count: slot 0 is the root, slot 1 the title bar, slots 2 to 7 the
        // included rows and slot 8 the save text.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The includes sit under slot 0; the three arrays line up by position, so slots 2 to 6 are
        // editor rows and slot 7 is the order row.
        sIncludes.setIncludes(0, new String[] {"layout_editor_row", "layout_editor_row", "layout_editor_row", "layout_editor_row", "layout_editor_row", "layout_order_row"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_editor_row,
                com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_editor_row,
                com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_order_row});
        // Maps view ids that are not includes to their slots, so mapBindings puts the title bar
        // view in slot 1 and the save text in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.ViewIds.top, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.ViewIds.tv_save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array from the tree using both static tables before the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observed fields, matching the six ids handled in onFieldChange.
        // Slots feed the parent as 7 branch, 2 code, 3 login name, 4 name, 6 password, 5 phone.
        // The title bar is bound from slot 1 only when that slot holds a view; otherwise top is
        // null.
        super(bindingComponent, root, 6
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[7]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[2]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[3]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[4]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[6]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[5]
            , (bindings[1]!=null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding against root.
        this.mboundView0.setTag(null);
        // The rows are registered before invalidateAll runs, so they are already linked when the
        // first rebind is requested.
        setContainedBinding(this.rowBranch);
        setContainedBinding(this.rowCode);
        setContainedBinding(this.rowLoginName);
        setContainedBinding(this.rowName);
        setContainedBinding(this.rowPassword);
        setContainedBinding(this.rowPhone);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces all pending bits with just 0x40, including the
                // all-ones starting value of mDirtyFlags; 0x40 is the bit that makes
                // executeBindings push the row settings.
                mDirtyFlags = 0x40L;
        }
        // Each row is invalidated outside the lock so its own work is scheduled too; requestRebind
        // then queues a pass for this binding.
        rowCode.invalidateAll();
        rowLoginName.invalidateAll();
        rowName.invalidateAll();
        rowPhone.invalidateAll();
        rowPassword.invalidateAll();
        rowBranch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when this binding has any dirty bit or any row reports pending
            // bindings; the rows are checked in a fixed order and the first true returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowCode.hasPendingBindings()) {
            return true;
        }
        if (rowLoginName.hasPendingBindings()) {
            return true;
        }
        if (rowName.hasPendingBindings()) {
            return true;
        }
        if (rowPhone.hasPendingBindings()) {
            return true;
        }
        if (rowPassword.hasPendingBindings()) {
            return true;
        }
        if (rowBranch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects a row: 0 phone, 1 name, 2 login name, 3 branch, 4 password, 5 code.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowPhone((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 1 :
                return onChangeRowName((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 2 :
                return onChangeRowLoginName((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 3 :
                return onChangeRowBranch((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 4 :
                return onChangeRowPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 5 :
                return onChangeRowCode((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowPhone(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPhone, int fieldId) {
        // Only fieldId 0 sets this row's bit and reports a change; any other field id returns
        // false and marks nothing. The five handlers below follow the same pattern with bits 0x2
        // to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowName(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLoginName(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowLoginName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowBranch(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowCode(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowCode.setLifecycleOwner(lifecycleOwner);
        rowLoginName.setLifecycleOwner(lifecycleOwner);
        rowName.setLifecycleOwner(lifecycleOwner);
        rowPhone.setLifecycleOwner(lifecycleOwner);
        rowPassword.setLifecycleOwner(lifecycleOwner);
        rowBranch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        // The layout declares no variables, so every variableId is reported as set and viewModel
        // is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean erpVersionTypeIsZhiYing = false;
        boolean notErpVersionTypeIsYunFan = false;

        // Only the 0x40 bit triggers work here; row bits 0x1 to 0x20 on their own skip to the
        // per-row executeBindingsOn calls. After invalidateAll the snapshot is 0x40, so both
        // ErpVersionType checks run once.
        if ((dirtyFlags & 0x40L) != 0) {
            erpVersionTypeIsZhiYing = ErpVersionType.isZhiYing();
            boolean erpVersionTypeIsYunFan = ErpVersionType.isYunFan();
            if ((dirtyFlags & 0x40L) != 0) {
                if (erpVersionTypeIsZhiYing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (erpVersionTypeIsYunFan) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Kept inverted because two setters below must hide the login-name row when the type
            // is not YunFan.
            notErpVersionTypeIsYunFan = !erpVersionTypeIsYunFan;
        }
        // Pushes constant settings into the rows. With isZhiYing true, rowBranch is hidden. With
        // isYunFan false, notErpVersionTypeIsYunFan is true and both the line and the whole
        // login-name row are hidden. The labels and numeric input types are passed to the rows as
        // literals.
        if ((dirtyFlags & 0x40L) != 0) {
            rowBranch.setLabelName("所属机构");
            rowBranch.setHideLine(true);
            rowBranch.setHideRoot(erpVersionTypeIsZhiYing);
            rowCode.setLabelName("编码");
            rowCode.setMaxLength(8);
            rowCode.setShowMi(true);
            rowLoginName.setLabelName("登录账号");
            rowLoginName.setHideLine(notErpVersionTypeIsYunFan);
            rowLoginName.setHideRoot(notErpVersionTypeIsYunFan);
            rowLoginName.setShowMi(true);
            rowName.setLabelName("姓名");
            rowName.setMaxLength(10);
            rowName.setShowMi(true);
            rowPassword.setInputType(129);
            rowPassword.setLabelName("密码");
            rowPassword.setMaxLength((10));
            rowPassword.setShowMi(true);
            rowPhone.setInputType(3);
            rowPhone.setLabelName("手机号");
            rowPhone.setMaxLength(11);
        }
        // Each row runs its own pending bindings after the settings above have been set on it, so
        // those values reach the row views in this same pass.
        executeBindingsOn(rowCode);
        executeBindingsOn(rowLoginName);
        executeBindingsOn(rowName);
        executeBindingsOn(rowPhone);
        executeBindingsOn(rowPassword);
        executeBindingsOn(rowBranch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RowPhone
        flag 1 (0x2L): RowName
        flag 2 (0x4L): RowLoginName
        flag 3 (0x8L): RowBranch
        flag 4 (0x10L): RowPassword
        flag 5 (0x20L): RowCode
        flag 6 (0x40L): null
    flag mapping end*/
}
