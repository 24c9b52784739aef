/*
 * Binds a ConstraintLayout-rooted layout to a GoodsEditMoreSupplierViewModel, and the only value
 * it computes is the visibility of clInPrice. The public constructor has mapBindings walk the root
 * into a 19-slot array. The private constructor casts those slots into the base class's view
 * fields and calls invalidateAll to schedule the first pass. setViewModel and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits
 * under a lock, asks the view model for haveInPricePermission and applies the visibility derived
 * from it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGoodsEditMoreSupplierBindingLandImpl extends ActivityGoodsEditMoreSupplierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * mapBindings fills them from the views' binding tags, which the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.title_bar, 2);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.containerLayout, 3);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvSupplierNameStart, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvSupplierNameHint, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvSupplierName, 6);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ivSupplierName, 7);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.viewSupplierName, 8);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvBarcodeHint, 9);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvBarcode, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ivBarcode, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.viewBarcode, 12);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvInPriceStart, 13);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvInPriceHint, 14);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.edInPrice, 15);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.viewInPrice, 16);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_btn, 17);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.tvSave, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoodsEditMoreSupplierBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, 18 for tvSave, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEditMoreSupplierBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, so onFieldChange has nothing to handle.
        // The title bar slot is null-checked so that a missing title bar view gives a null binding
        // instead of calling bind on null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , bindings[2] != null ? TitleBar1Binding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            );
        this.clInPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value; 0x2 alone is enough
                // because executeBindings tests with mask 0x3.
                mDirtyFlags = 0x2L;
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
        // 25 is the variable id this binding uses for its view model, the same id setViewModel
        // passes to notifyPropertyChanged. Any other id leaves the binding untouched and returns
        // false.
        if (25 == variableId) {
            setViewModel((com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a bit already waiting, such as 0x2 from invalidateAll, so a pass
            // scheduled for everything is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked block means a setViewModel that runs during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHaveInPricePermission = false;
        com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel viewModel = mViewModel;

        // Mask 0x3 covers the view-model bit and the invalidate-all bit. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the permission is read; with a
        // null view model the value stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHaveInPricePermission = viewModel.haveInPricePermission();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clInPrice.setVisibility(com.garsavel.merchantassistant.util.ktExpand.DataBindingUtilsKt.convertBoolean2Visible(androidxDatabindingViewDataBindingSafeUnboxViewModelHaveInPricePermission));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
