/*
 * Implements the spinner editor binding with a dirty-flag bitmask. setHideLine and setLabelName
 * store their value, set a bit in mDirtyFlags, notify observers and request a rebind.
 * executeBindings later copies and clears those bits under the object lock and pushes only the
 * affected values into the views. hideLine controls the visibility of line and labelName sets the
 * text of tvTitle, while checked is stored but read by no binding here. setVariable offers an
 * id-based route into the same setters.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class LayoutEditorSpinnerBindingImpl extends LayoutEditorSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinner is the only view reached by its id, in slot 3 of the four-slot bindings
        // array; the constructor clears the tags of the other three views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 3);
    }

    public LayoutEditorSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEditorSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clIndex.setTag(null);
        this.line.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which both masks in executeBindings include, so the first pass
        // applies line visibility and title text even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 9, 14 and 2 route to setHideLine, setLabelName and setChecked. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (9 == variableId) {
            setHideLine((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLine = mHideLine;
        java.lang.String labelName = mLabelName;
        int hideLineViewGONEViewVISIBLE = 0;

        // Example: after setHideLine(true) the flags are 0x1. Since 0x1 & 0x9 is nonzero,
        // safeUnbox gives true and line gets 8 (GONE). Since 0x1 & 0xa is zero, the title is left
        // alone. A null hideLine unboxes to false, which leaves line VISIBLE (0).
        if ((dirtyFlags & 0x9L) != 0) {
                boolean hideLineSafeUnbox = ViewDataBinding.safeUnbox(hideLine);
            if ((dirtyFlags & 0x9L) != 0) {
                // record which branch of hideLine was taken
                dirtyFlags |= hideLineSafeUnbox ? 0x20L : 0x10L;
            }
                // a hidden line is GONE
                if (hideLineSafeUnbox) {
                    hideLineViewGONEViewVISIBLE = 8;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.line.setVisibility(hideLineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: hideLine
        0x2L: labelName
        0x8L: null
        0x10L: hideLine false
        0x20L: hideLine true
    flag mapping end*/
}
