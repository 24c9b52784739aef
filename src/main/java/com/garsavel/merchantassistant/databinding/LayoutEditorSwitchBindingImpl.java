/*
 * Implements the switch editor binding. Each of the four setters stores its value, sets its own
 * bit in mDirtyFlags, notifies observers under its property id and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then updates only what changed.
 * hideRoot sets the visibility of clIndex, hideLine sets the visibility of line, checked sets the
 * SwitchButton state and labelName sets the tvTitle text. Both static tables are null, so
 * mapBindings locates all four views without an id table, and the constructor clears their tags
 * before invalidating.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;


public class LayoutEditorSwitchBindingImpl extends LayoutEditorSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEditorSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEditorSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clIndex.setTag(null);
        this.line.setTag(null);
        this.switchBtn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll's 0x10 flag lies inside every mask that executeBindings tests (0x11, 0x12,
        // 0x14 and 0x18), so the first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHideLine((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setHideRoot((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHideLine(@Nullable Boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHideRoot(@Nullable Boolean HideRoot) {
        this.mHideRoot = HideRoot;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLabelName(@Nullable String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one synchronized block. A setter that runs during this
        // pass therefore sets fresh bits for the next pass and its change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLine = mHideLine;
        java.lang.String labelName = mLabelName;
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean hideRoot = mHideRoot;
        int hideLineViewGONEViewVISIBLE = 0;
        boolean checkedSafeUnbox = false;
        int hideRootViewGONEViewVISIBLE = 0;

        // each block also records which branch of its variable was taken
        if ((dirtyFlags & 0x11L) != 0) {
                boolean hideLineSafeUnbox = ViewDataBinding.safeUnbox(hideLine);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hideLineSafeUnbox ? 0x100L : 0x80L;
            }
                hideLineViewGONEViewVISIBLE = ((hideLineSafeUnbox) ? (8) : (0));
        }
        // Example: setChecked(null) sets 0x4. Since 0x4 & 0x14 is nonzero and safeUnbox(null)
        // gives false, the switch is unchecked if it was checked.
        if ((dirtyFlags & 0x14L) != 0) {
                checkedSafeUnbox = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= checkedSafeUnbox ? 0x400L : 0x200L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                boolean hideRootSafeUnbox = ViewDataBinding.safeUnbox(hideRoot);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hideRootSafeUnbox ? 0x40L : 0x20L;
            }
                hideRootViewGONEViewVISIBLE = ((hideRootSafeUnbox) ? (8) : (0));
        }
        // When hideRoot is true, the whole clIndex row goes GONE. setHideRoot(true) alone gives
        // flags 0x8, which matches only the 0x18 mask, so line, switch and title keep their
        // current state.
        if ((dirtyFlags & 0x18L) != 0) {
            this.clIndex.setVisibility(hideRootViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.line.setVisibility(hideLineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            SwitchButton switchBtn = this.switchBtn;
            // only touch the switch when its state actually differs
            if (switchBtn.isChecked() != checkedSafeUnbox) {
                switchBtn.setChecked(checkedSafeUnbox);
            }
        }
        // The 0x12 mask matches a labelName change or a full invalidation. A null label is passed
        // to TextViewBindingAdapter.setText as is.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: hideLine
        0x2L: labelName
        0x4L: checked
        0x8L: hideRoot
        0x10L: null
        0x20L / 0x40L: hideRoot false / true
        0x80L / 0x100L: hideLine false / true
        0x200L / 0x400L: checked false / true
    flag mapping end*/
}
