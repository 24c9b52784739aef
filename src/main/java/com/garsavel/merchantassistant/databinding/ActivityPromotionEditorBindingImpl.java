/*
 * Gives the concrete promotion editor binding, which finds its views in one pass and keeps a
 * dirty-flag word that the binding pass clears. The public constructor has mapBindings collect
 * views into an array indexed by the slots in sViewsWithIds. A private constructor then hands
 * those slots to the abstract parent's fields. This layout has no variables or observable fields,
 * so the rebind cycle only sets and clears the dirty flag.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

public class ActivityPromotionEditorBindingImpl extends ActivityPromotionEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array from mapBindings. Slot 0 is left for the
     * root, which is why the numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.top, 1);
        sViewsWithIds.put(R.ViewIds.ll_column, 2);
        sViewsWithIds.put(R.ViewIds.tv_state, 3);
        sViewsWithIds.put(R.ViewIds.tv_confirm, 4);
    }

    public ActivityPromotionEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root slot plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPromotionEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , bindings[1] != null ? TitleBar1Binding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared, then setRootTag records this binding on the root so a later
        // bind on the same view can find it.
        this.llIndex.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag check is done under the same lock that invalidateAll and executeBindings
            // use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a pass only has to clear the flags so
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    // All bits set means every binding is dirty until the first pass runs.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
