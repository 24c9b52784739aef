/*
 * Binds five nullable variables of a row layout to its views: three Booleans decide whether the
 * root container, a divider and an arrow are shown, and two Strings fill the title and detail
 * text. Each setter stores its value, sets one bit in mDirtyFlags under the object's lock and asks
 * for a rebind. executeBindings later takes and clears those bits in one locked step. It then
 * updates only the views whose bit, or the full-refresh bit 0x20, is set. The constructor calls
 * invalidateAll last so the first pass writes every view.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class LayoutEditorRightBindingImpl extends LayoutEditorRightBinding {

    /**
     * Both stay null because this layout includes no other layouts and every bound view is found
     * through its binding tag, not through an id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Scans the root for five bound views and hands them on as an array whose slots the private
     * constructor casts to fixed types; slot 0 is the root ConstraintLayout.
     */
    public LayoutEditorRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEditorRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Sets each view's tag, which held the binding marker used during the scan, to null, then
        // records this binding on the root.
        this.clIndex.setTag(null);
        this.line.setTag(null);
        this.tvArrow.setTag(null);
        this.tvDetail.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show only what the layout itself
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of adding to them: 0x20 is part of every mask in
        // executeBindings, so it alone makes each view be rewritten from the current fields.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it holds no included bindings; any set bit
        // means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric id to the matching typed setter and returns false for an id it
     * does not know; a value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHideLine((Boolean) variable);
        }
        else if (14 == variableId) {
            setLabelName((String) variable);
        }
        else if (8 == variableId) {
            setHideArrow((Boolean) variable);
        }
        else if (10 == variableId) {
            setHideRoot((Boolean) variable);
        }
        else if (15 == variableId) {
            setLabelText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its own dirty bit while locked,
     * notify listeners with the same id that setVariable accepts, then request a rebind.
     */
    @Override
    public void setHideLine(@Nullable Boolean HideLine) {
        // Null is accepted; executeBindings unboxes null to false, so the divider stays visible.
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
    public void setHideArrow(@Nullable Boolean HideArrow) {
        this.mHideArrow = HideArrow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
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
    public void setLabelText(@Nullable String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Returns false because the base constructor was given a local field count of 0, so no
     * observable field is tracked that could report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means a setter that runs during this pass sets its
        // bit on the fresh zero and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once after the lock, so one pass works from a single value per
        // field.
        java.lang.Boolean hideLine = mHideLine;
        java.lang.String labelName = mLabelName;
        java.lang.Boolean hideArrow = mHideArrow;
        java.lang.Boolean hideRoot = mHideRoot;
        java.lang.String labelText = mLabelText;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideArrow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideLine = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideRoot = false;
        int androidxDatabindingViewDataBindingSafeUnboxHideLineViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHideArrowViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHideRootViewGONEViewVISIBLE = 0;

        // Mask 0x21 means hideLine changed or a full refresh is due. Example: setHideLine(true)
        // leaves bit 0x1, safeUnbox gives true, and the divider becomes View.GONE;
        // setHideLine(null) unboxes to false and yields View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLine)
                androidxDatabindingViewDataBindingSafeUnboxHideLine = androidx.databinding.ViewDataBinding.safeUnbox(hideLine);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideLine) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideLine) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideLineViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHideLine ? View.GONE : View.VISIBLE;
        }
        // Same pattern for the arrow: bit 0x4 or 0x20 recomputes its visibility from hideArrow.
        if ((dirtyFlags & 0x24L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideArrow)
                androidxDatabindingViewDataBindingSafeUnboxHideArrow = androidx.databinding.ViewDataBinding.safeUnbox(hideArrow);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideArrow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideArrow) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideArrowViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHideArrow ? View.GONE : View.VISIBLE;
        }
        // hideRoot, bit 0x8, sets the visibility of clIndex, the root container, so true hides
        // every child view along with it.
        if ((dirtyFlags & 0x28L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideRoot)
                androidxDatabindingViewDataBindingSafeUnboxHideRoot = androidx.databinding.ViewDataBinding.safeUnbox(hideRoot);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideRoot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(hideRoot) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideRootViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxHideRoot ? View.GONE : View.VISIBLE;
        }
        // Views are written only after all values are computed; each write repeats its value's
        // mask, so a variable that did not change leaves its view untouched.
        if ((dirtyFlags & 0x28L) != 0) {

                this.clIndex.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideRootViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.line.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideLineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.tvArrow.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideArrowViewGONEViewVISIBLE);
        }
        // labelText goes to tvDetail and labelName goes to tvTitle. Both are written through
        // TextViewBindingAdapter.setText, not TextView.setText.
        if ((dirtyFlags & 0x30L) != 0) {

                // Bit 0x10 marks labelText; together with the full-refresh bit the mask is 0x30.
                TextViewBindingAdapter.setText(this.tvDetail, labelText);
        }
        // Mask 0x22 pairs labelName's bit 0x2 with the full-refresh bit.
        if ((dirtyFlags & 0x22L) != 0) {

                TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hideLine
        flag 1 (0x2L): labelName
        flag 2 (0x4L): hideArrow
        flag 3 (0x8L): hideRoot
        flag 4 (0x10L): labelText
        flag 5 (0x20L): null
        flag 6 (0x40L): !hideRoot
        flag 7 (0x80L): hideRoot
        flag 8 (0x100L): !hideLine
        flag 9 (0x200L): hideLine
        flag 10 (0x400L): !hideArrow
        flag 11 (0x800L): hideArrow
    flag mapping end*/
}
