/*
 * Concrete binding for promotion_editor_switch that pushes labelName into the title text and
 * checked into the switch. Each setter records a bit in mDirtyFlags under the object's lock and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. The constructor calls invalidateAll, so the first pass writes both
 * views. No observable fields are tracked, so only the setters or setVariable drive updates.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class PromotionEditorSwitchBindingImpl extends PromotionEditorSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id go into fixed slots of the bindings array: cl_index into slot 3 and
        // line into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_index, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public PromotionEditorSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array. The private constructor casts
        // slots 0 to 2 to llIndex, tvTitle and switchBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PromotionEditorSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These tags served only to locate the views during mapping, so they are reset to null.
        this.llIndex.setTag(null);
        this.switchBtn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the value. Bit 0x4 alone already makes both update
                // branches in executeBindings run, because both masks include it.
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
        boolean variableSet = true;
        // Id 14 routes to labelName and id 2 to checked. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (14 == variableId) {
            setLabelName((String) variable);
        }
        else if (2 == variableId) {
            setChecked((Boolean) variable);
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
            // The bit is set under the lock before the rebind is requested. executeBindings clears
            // the flags under the same lock, so the change cannot be dropped.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified with the same id that setVariable maps to checked.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLabelName(@Nullable String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The snapshot and reset happen together under the lock. A setter that runs after this
            // point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelName = mLabelName;
        java.lang.Boolean checked = mChecked;

        boolean checkedCheckedBoolean0 = false;

        // Mask 0x6 combines the checked bit 0x2 and the invalidateAll bit 0x4. For example, after
        // only setLabelName the flags are 0x1, so this block and the switch update are both
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // a null value reads as false
                checkedCheckedBoolean0 = safeUnbox(checked);
            if((dirtyFlags & 0x6L) != 0) {
                if(checkedCheckedBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The switch is written only when its current state differs, so an unchanged value
            // does not call setChecked again.
            if (this.switchBtn.isChecked() != checkedCheckedBoolean0) {
                this.switchBtn.setChecked(checkedCheckedBoolean0);
            }
        }
        // Mask 0x5 is the labelName bit 0x1 plus the invalidateAll bit 0x4. With flags 0x1 the
        // title text is set and the switch is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelName
        flag 1 (0x2L): checked
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
