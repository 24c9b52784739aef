/*
 * Renders the info editor row from four values. Each setter stores its value, sets its own dirty
 * bit under the lock, notifies property listeners and requests a rebind. executeBindings then
 * takes the flags and updates only the views whose bit, or the invalidate-all bit 0x10, is set.
 * hideRoot sets the container's visibility and hideLine the divider's, while labelName and
 * labelText fill the title and the start text.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class LayoutEditorInfoBindingImpl extends LayoutEditorInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means mapBindings uses no id lookups for this layout.
        sViewsWithIds = null;
    }

    public LayoutEditorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: container 0, title 1, start text 2 and divider 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEditorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on all four views once they have been mapped.
        this.clIndex.setTag(null);
        this.line.setTag(null);
        this.tvStart.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so all four views refresh.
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
        // variable ids: 9 hideLine, 10 hideRoot, 14 labelName, 15 labelText
        boolean variableSet = true;
        // Ids 9, 14, 10 and 15 go to their setters and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setHideLine((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHideRoot((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setHideRoot(@Nullable java.lang.Boolean HideRoot) {
        this.mHideRoot = HideRoot;
        synchronized(this) {
            // Bit positions follow the flag mapping at the end of the class, not the variable ids,
            // so hideRoot uses bit 2 (0x4).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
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
        synchronized(this) {
            // labelText uses bit 3 (0x8).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a concurrent setter schedules a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLine = mHideLine;
        java.lang.String labelName = mLabelName;
        java.lang.Boolean hideRoot = mHideRoot;
        int hideLineViewGONEViewVISIBLE = 0;
        int hideRootViewGONEViewVISIBLE = 0;
        java.lang.String labelText = mLabelText;

        // 0x11 combines hideLine with invalidate-all. A null Boolean unboxes to false, which gives
        // VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read hideLine ? View.GONE : View.VISIBLE
            hideLineViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(hideLine))? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x14 combines hideRoot with invalidate-all. Example: setHideRoot(true) leaves the flags
        // at 0x4, and 0x4 & 0x14 is non-zero, so clIndex becomes GONE along with everything inside
        // it.
        if ((dirtyFlags & 0x14L) != 0) {
            // read hideRoot ? View.GONE : View.VISIBLE
            hideRootViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(hideRoot))? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.clIndex.setVisibility(hideRootViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.line.setVisibility(hideLineViewGONEViewVISIBLE);
        }
        // 0x18 combines labelText with invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
            // read TextViewBindingAdapter.setText(tvStart,labelText)
            TextViewBindingAdapter.setText(this.tvStart, labelText);
        }
        // 0x12 combines labelName with invalidate-all. Setting only labelText (0x8) leaves the
        // title alone, because 0x8 & 0x12 is 0.
        if ((dirtyFlags & 0x12L) != 0) {
            // read TextViewBindingAdapter.setText(tvTitle,labelName)
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLine
        flag 1 (0x2L): labelName
        flag 2 (0x4L): hideRoot
        flag 3 (0x8L): labelText
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
