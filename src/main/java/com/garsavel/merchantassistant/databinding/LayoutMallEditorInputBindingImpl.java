/*
 * Implements the editor input binding by recording in a bit set which bindable values changed,
 * then copying only those to the views when the rebind runs. Each tracked setter stores its value,
 * sets its bit under the object lock, notifies property observers and requests a rebind.
 * executeBindings then takes and clears the bits and updates the title, right text and edit field
 * for each set bit or for the everything bit. setVariable routes values to these setters by
 * numeric variable id. Input type and showMi are stored and readable but have no bit, so setting
 * them alone never touches a view.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class LayoutMallEditorInputBindingImpl extends LayoutMallEditorInputBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives four view ids fixed slots 4 to 7 in the bindings array. As the constructor casts
        // show, slots 0 to 3 hold the root, title, edit field and right text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_name, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_title_mi, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_input, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.line, 7);
    }
    // 0x2 labelName, 0x4 maxLength, 0x10 editText, 0x20 rightText, 0x40 hintText, 0x80 everything
    private long mDirtyFlags = -1L;

    public LayoutMallEditorInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMallEditorInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.clIndex.setTag(null);
        this.etDetail.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every tracked value, nulls
        // included, to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, since 0x80 alone already selects
                // every update in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x80 included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an unknown id, returns false and ignores the value. A known id given a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setLabelName((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setShowMi((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setEditText((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setRightText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setHintText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        // Only stores the value, with no dirty bit or rebind; executeBindings never reads it.
        this.mInputType = InputType;
    }
    @Override
    public void setLabelName(@Nullable java.lang.String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified first; the views change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowMi(@Nullable java.lang.Boolean ShowMi) {
        // Only stored, like inputType; executeBindings never reads it.
        this.mShowMi = ShowMi;
    }
    @Override
    public void setEditText(@Nullable java.lang.String EditText) {
        this.mEditText = EditText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable java.lang.String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable java.lang.String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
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
            // Taking and clearing the bits under the lock means a setter running concurrently sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set in between may be applied in
        // this pass and again in the next.
        java.lang.String labelName = mLabelName;
        java.lang.Integer maxLength = mMaxLength;
        java.lang.String editText = mEditText;
        java.lang.String rightText = mRightText;
        java.lang.String hintText = mHintText;
        int maxLengthInt = 0;
        int safeUnboxMaxLength = 0;
        boolean maxLengthMaxValue = false;

        // Runs when maxLength changed or on a full invalidate. For example, null unboxes to 0 and
        // becomes 99, while 20 stays 20.
        if ((dirtyFlags & 0x84L) != 0) {
            safeUnboxMaxLength = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
            maxLengthMaxValue = (safeUnboxMaxLength)== (0);
            if((dirtyFlags & 0x84L) != 0) {
                if(maxLengthMaxValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // an unset or zero max length falls back to 99
            maxLengthInt = ((maxLengthMaxValue) ? (99) : (safeUnboxMaxLength));
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // Each update fires on its own bit or on 0x80. After only setLabelName, the flags are
            // 0x2, so only tvTitle changes.
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.tvRight, rightText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.etDetail.setHint(hintText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Set before the text, so on a pass that changes both, the new length filter already
            // applies to the text being set.
            TextViewBindingAdapter.setMaxLength(this.etDetail, maxLengthInt);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.etDetail, editText);
        }
    }
}
