/*
 * Concrete binding for layout_editor_branch that turns the hideLine and hideRoot variables into
 * view visibility. Setters store a value and, for those two variables only, OR a dirty bit (0x1
 * for hideLine, 0x8 for hideRoot), notify observers and request a rebind. invalidateAll uses 0x10
 * to mean "everything". executeBindings takes a snapshot of the flags and updates line and clIndex
 * only when their bit or 0x10 is set. labelName and checked are stored but never read by
 * executeBindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

public class LayoutEditorBranchBindingImpl extends LayoutEditorBranchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 to 5. Slots 0 and 1, the root clIndex and line, are
        // found by tag instead, which is why only those two have their tags cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 2);
        sViewsWithIds.put(R.id.rb_1, 3);
        sViewsWithIds.put(R.id.rb_2, 4);
        sViewsWithIds.put(R.id.btn_select, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutEditorBranchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, line at 1, and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEditorBranchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        this.clIndex.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x10 is in both masks used by executeBindings (0x11
                // and 0x18), so the next pass refreshes both visibilities.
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
        // A value of the wrong type for a known id throws ClassCastException; an unknown id
        // returns false.
        boolean variableSet = true;
        // variable ids: 9 hideLine, 14 labelName, 2 checked, 10 hideRoot
        if (9 == variableId) {
            setHideLine((Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((String) variable);
        }
        else if (2 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (10 == variableId) {
            setHideRoot((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideLine(@Nullable Boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            // Bit 0x1 marks hideLine. It is OR-ed so other pending bits survive until
            // executeBindings clears them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLabelName(@Nullable String LabelName) {
        // Only stores the value: no dirty bit, no notification and no rebind. executeBindings
        // never reads mLabelName, so no view changes.
        this.mLabelName = LabelName;
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        // Stores only. executeBindings never reads mChecked, so the radio buttons are not driven
        // by this value.
        this.mChecked = Checked;
    }
    @Override
    public void setHideRoot(@Nullable Boolean HideRoot) {
        this.mHideRoot = HideRoot;
        synchronized(this) {
            // Bit 0x8 marks hideRoot, which drives the visibility of clIndex.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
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
            // The snapshot is taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideLine = mHideLine;
        java.lang.Boolean hideRoot = mHideRoot;
        int hideLineVisibility = 0;
        int hideRootVisibility = 0;
        boolean hideLineBoolean = false;
        boolean hideRootBoolean = false;

        // Mask 0x11 is the hideLine bit or the invalidate bit. For example, after
        // setHideLine(true) the flags are 0x1, this block runs, and hideLineVisibility becomes
        // GONE.
        if ((dirtyFlags & 0x11L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLine)
                hideLineBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hideLine);
            if((dirtyFlags & 0x11L) != 0) {
                if(hideLineBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // hideLine ? View.GONE : View.VISIBLE
            hideLineVisibility = ((hideLineBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideRoot)
                hideRootBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hideRoot);
            if((dirtyFlags & 0x18L) != 0) {
                if(hideRootBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // hideRoot ? View.GONE : View.VISIBLE
            hideRootVisibility = ((hideRootBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each view is set only when its own bit or 0x10 is set. setHideRoot(true) alone gives
            // 0x8, which hides clIndex and leaves line as it was.
            this.clIndex.setVisibility(hideRootVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.line.setVisibility(hideLineVisibility);
        }
    }
}
