/*
 * Finds each view of the inflated receipt-edit layout by id, passes them to
 * ActivityReceiptEditBinding's constructor, and tracks whether a rebind is pending. The static
 * sViewsWithIds table maps each view id to a slot in the array that mapBindings fills from the
 * hierarchy, with slot 0 for the root; the private constructor reads those slots by index. With no
 * fields or variables bound, a rebind only touches mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under synchronized(this).
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReceiptEditBindingImpl extends ActivityReceiptEditBinding {

    /**
     * Null because R.id.title_bar is treated as an ordinary id in slot 1 and wrapped in
     * TitleBar1Binding by the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index in the array that mapBindings fills; the listed slots run from 1
     * to 53.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor reads. For example,
        // title_bar → 1 is read as bindings[1], and centerView → 43 as bindings[43], the first
        // view argument.
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.title_bar, 1);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tabLayout, 2);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.col_edit_header, 3);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cl_x, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.x, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_x, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.unit, 7);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cl_y, 8);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.y, 9);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_y, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.unit_y, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cl_width, 12);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.width, 13);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_width, 14);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.unit_width, 15);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cl_height, 16);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.height, 17);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_height, 18);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.unit_height, 19);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.heightBar, 20);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_bar_height, 21);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_edit, 22);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.scroll_view, 23);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.fieldTempView, 24);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.templateView, 25);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rl_insert, 26);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.insert, 27);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v_i, 28);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_text, 29);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_column, 30);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_divider, 31);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_image, 32);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v_operate, 33);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rl_operate, 34);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.operate, 35);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.v_o, 36);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_move, 37);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_copy, 38);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_rotate, 39);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_property, 40);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.lin_delete, 41);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.rl_direction, 42);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.centerView, 43);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_move_left, 44);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_move_right, 45);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_move_up, 46);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_move_down, 47);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cl_bottom, 48);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_default_template, 49);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_print, 50);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tv_save, 51);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.line1, 52);
        // 53 is the highest slot. With slot 0 for the root the array needs 54 entries, the size
        // passed to mapBindings.
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.line2, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Runs mapBindings over root to collect the 54 slots, then delegates. A new entry in the table
     * needs this size raised so its slot fits.
     */
    public ActivityReceiptEditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The casts are not checked at compile time, so a slot holding
     * a view of another class fails here with ClassCastException.
     */
    private ActivityReceiptEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which observes nothing. Arguments follow
        // the parent constructor's parameter order, not slot order: centerView (slot 43) comes
        // first and clBottom (slot 48) second. An empty slot 1 yields a null titleBar instead of
        // calling TitleBar1Binding.bind.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.garsavel.merchantassistant.module.function.label.TemplateView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[20]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (com.garsavel.merchantassistant.module.function.label.LabelLinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.garsavel.merchantassistant.ui.view.TemplateScrollView) bindings[23]
            , (com.garsavel.merchantassistant.base.orderlist.TabViewLayout) bindings[2]
            , (com.garsavel.merchantassistant.module.function.label.TemplateView) bindings[25]
            , bindings[1] != null ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the layout's root LinearLayout. It has no public field, so it is kept
        // privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings. setRootTag then stores this binding
        // on the root, so a later lookup of the root's binding returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so a pending-bindings check right after construction reports work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
