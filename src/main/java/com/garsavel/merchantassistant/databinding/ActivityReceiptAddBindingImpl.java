/*
 * Concrete binding for activity_receipt_add, with no variables or expressions to evaluate. The
 * constructor has mapBindings gather the views into an array indexed by sViewsWithIds and passes
 * each slot to the superclass fields. It then tags the root and marks itself dirty. After that the
 * dirty flag is the only state: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityReceiptAddBindingImpl extends ActivityReceiptAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include layouts are declared here, so the title bar with id top is collected like any
        // other view and wrapped by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.cl_name, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.cl_type, 5);
        sViewsWithIds.put(R.id.tv_width, 6);
        sViewsWithIds.put(R.id.rbReceipt, 7);
        sViewsWithIds.put(R.id.rbA4, 8);
        sViewsWithIds.put(R.id.cl_width, 9);
        sViewsWithIds.put(R.id.width, 10);
        sViewsWithIds.put(R.id.et_width, 11);
        sViewsWithIds.put(R.id.tv_width_unit, 12);
        sViewsWithIds.put(R.id.cl_height, 13);
        sViewsWithIds.put(R.id.height, 14);
        sViewsWithIds.put(R.id.et_height, 15);
        sViewsWithIds.put(R.id.tv_height_unit, 16);
        sViewsWithIds.put(R.id.v, 17);
        sViewsWithIds.put(R.id.ok, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReceiptAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and returns the filled slots, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never
        // asks for a rebind. Slot 1 is wrapped only when present; otherwise top is null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , bindings[1] != null ? TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root view itself. Its tag is cleared before setRootTag stores this binding
        // on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer for mDirtyFlags, so the all-ones start value is
        // replaced by 0x1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags, which makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1. Every read
     * and write above holds the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
