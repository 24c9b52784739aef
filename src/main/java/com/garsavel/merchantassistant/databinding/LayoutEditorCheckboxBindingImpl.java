/*
 * Binds a checkbox-style editor row to two values. The constructor collects the layout's views
 * into a four-slot array, passes them to the parent class and marks every binding stale. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover:
 * hideLine sets the divider's visibility and labelName sets the title text.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class LayoutEditorCheckboxBindingImpl extends LayoutEditorCheckboxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The flow container is found by its id and stored at slot 3 of the bindings array, which
        // the constructor casts from.
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.flow_checkbox, 3);
    }

    public LayoutEditorCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, so every index the private constructor reads (0
        // to 3) must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEditorCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garsavel.merchantassistant.ui.view.FlowLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views have been mapped, and the root gets its binding tag
        // through setRootTag.
        this.clIndex.setTag(null);
        this.line.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, because mDirtyFlags becomes the
        // invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and both masks in executeBindings (0x9 and 0xa)
                // include it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view has not yet received its latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 hideLine, 14 labelName, 15 labelText
        boolean variableSet = true;
        // Ids other than 9, 14 and 15 return false, so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setHideLine((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLine(@Nullable java.lang.Boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            // Bit 0x1 selects the divider update, and the lock keeps this write from interleaving
            // with executeBindings, which reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLabelName(@Nullable java.lang.String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable java.lang.String LabelText) {
        this.mLabelText = LabelText;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a setter that runs during the pass sets
        // a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLine = mHideLine;
        java.lang.String labelName = mLabelName;
        int hideLineViewGONEViewVISIBLE = 0;

        // Example: setHideLine(true) sets 0x1, and 0x1 & 0x9 is non-zero, so the line becomes
        // GONE. A null hideLine unboxes to false, which leaves the line VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // read hideLine ? View.GONE : View.VISIBLE
            hideLineViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(hideLine))? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.line.setVisibility(hideLineViewGONEViewVISIBLE);
        }
        // 0xa combines labelName (0x2) with invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // read TextViewBindingAdapter.setText(tvTitle,labelName)
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLine
        flag 1 (0x2L): labelName
        flag 2 (0x4L): labelText
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
