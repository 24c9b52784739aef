/*
 * Keeps an input row's views in step with seven bindable values: a setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind, and executeBindings later reads and clears the bits
 * and pushes only the changed values into the title, the right text and the EditText. The
 * constructor finds the views with mapBindings, then calls invalidateAll so the first pass writes
 * every bound view. mDirtyFlags is read and written under the instance lock because setters can
 * run while executeBindings swaps it to zero.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class LayoutEditorInputBindingImpl extends LayoutEditorInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views found by id into slots 4 to 7 of the bindings array, while slots 0 to 3 come
        // from the layout's binding tags, so the casts in the constructor depend on both
        // numberings staying in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.tv_title_mi, 5);
        sViewsWithIds.put(R.id.ll_input, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public LayoutEditorInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot per view the constructor casts; adding
        // a view needs a larger count and, if it has no tag, a new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEditorInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find these four views; the views found by id
        // carry no such tag.
        this.clIndex.setTag(null);
        this.etDetail.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-rebind bit so that the first
        // executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than or-ing is enough, because 0x80 is in every mask in executeBindings
        // and on its own forces every view update.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as pending until executeBindings
            // swaps the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter; an id with no branch changes nothing and returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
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
        this.mInputType = InputType;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setLabelName(@Nullable java.lang.String LabelName) {
        // Bit 0x2 marks the title dirty; notifyPropertyChanged(14) informs observers, and
        // requestRebind schedules executeBindings instead of writing the view now, so several
        // setters in a row share one pass.
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        // Bit 0x4 drives only the max-length branch; the setters below use 0x10 for the edit text,
        // 0x20 for the right text and 0x40 for the hint.
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowMi(@Nullable java.lang.Boolean ShowMi) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs after this point
        // sets a fresh bit and gets a later pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelName = mLabelName;
        java.lang.Integer maxLength = mMaxLength;
        boolean showMiSafeUnbox = false;
        java.lang.String editText = mEditText;
        java.lang.String rightText = mRightText;
        java.lang.String hintText = mHintText;
        int showMiMaxLengthSafeUnboxInt2 = 0;

        // Example: setMaxLength(20) leaves flags at 0x4, this branch runs and 20 is applied;
        // setMaxLength(0), or a first full pass with no max length ever set, gives safeUnbox 0 and
        // so 99.
        if ((dirtyFlags & 0x84L) != 0) {

                // a missing or zero max length falls back to 99
                showMiSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(maxLength) == 0;
                if((dirtyFlags & 0x84L) != 0) {
                    if(showMiSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                showMiMaxLengthSafeUnboxInt2 = showMiSafeUnbox ? 99 : androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
        }
        // Each mask pairs one setter bit with the full-rebind bit 0x80: edit text 0x10, hint 0x40,
        // max length 0x4, right text 0x20 and title 0x2, so each setter updates only its own view.
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.etDetail, editText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The hint is set on the EditText directly, not through TextViewBindingAdapter.
            this.etDetail.setHint(hintText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.etDetail, showMiMaxLengthSafeUnboxInt2);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.tvRight, rightText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag; 0x80 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
