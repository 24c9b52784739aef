/*
 * Concrete binding for the date editor row. The constructor gathers eight views into an array,
 * with six of them found by id, hands them to the parent and marks all state stale. setLabelName
 * stores the label, sets bit 0x2 and requests a rebind. executeBindings copies the label into the
 * title when that bit or the invalidate-all bit 0x4 is set.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class LayoutEditorDateBindingImpl extends LayoutEditorDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view found by id gets a fixed slot in the eight-slot bindings array. Slots 0 and 1
        // are left for the container and the title.
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_name, 2);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_title_mi, 3);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_start, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_div, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_end, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.line, 7);
    }

    public LayoutEditorDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must exceed the highest slot used, which is 7 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEditorDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 7 is the
        // divider and slot 1 is the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.clIndex.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the invalidate-all bit, and the title mask 0x6 includes it.
                mDirtyFlags = 0x4L;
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
        // variable ids: 9 hideLine, 14 labelName
        boolean variableSet = true;
        // Ids other than 9 and 14 return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setHideLine((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLine(@Nullable java.lang.Boolean HideLine) {
        this.mHideLine = HideLine;
    }
    @Override
    public void setLabelName(@Nullable java.lang.String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            // Bit 0x2 marks the title text as stale.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing schedules a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setter that races this pass schedules
        // another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelName = mLabelName;

        // 0x6 combines labelName (0x2) with invalidate-all (0x4). For example, after
        // setLabelName("Date") the flags are 0x2, and 0x2 & 0x6 is non-zero, so the title is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // read TextViewBindingAdapter.setText(tvTitle,labelName)
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLine
        flag 1 (0x2L): labelName
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
