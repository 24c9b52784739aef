/*
 * Binds a radio row whose root is the LinearLayout llIndex, with the ConstraintLayout clIndex
 * found by id inside it. The label name is tracked through mDirtyFlags: setLabelName sets bit 0x2,
 * notifies and requests a rebind, and executeBindings writes the name into tvTitle when that bit
 * or the full-rebind bit is set. The constructor maps the seven views with mapBindings and calls
 * invalidateAll, so the title is written on the first pass.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class LayoutEditorRadioBindingImpl extends LayoutEditorRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views found by id fill slots 2 to 6; slots 0 and 1 hold the root and tvTitle, taken
        // from the layout's binding tags.
        sViewsWithIds.put(R.id.cl_index, 2);
        sViewsWithIds.put(R.id.ll_name, 3);
        sViewsWithIds.put(R.id.tv_title_mi, 4);
        sViewsWithIds.put(R.id.flow_radio, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    public LayoutEditorRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEditorRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garsavel.merchantassistant.ui.view.FlowLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the two tagged views have tags to clear; the views found by id carry none.
        this.llIndex.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the mask used by executeBindings, so this bit forces the title write
                // on the first pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id with no branch changes nothing and returns false.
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
    }
    @Override
    public void setLabelName(@Nullable java.lang.String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            // Bit 0x2 is the only per-value bit that this class sets.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelName = mLabelName;

        // 0xa is the title bit 0x2 plus the full bit 0x8; right after invalidateAll the flags are
        // 0x8, 0x8 & 0xa is nonzero, and tvTitle receives labelName, which is still null if no
        // setter has run.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag; 0x8 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
