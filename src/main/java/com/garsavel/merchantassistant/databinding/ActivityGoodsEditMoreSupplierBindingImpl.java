/*
 * Implements the supplier-editing binding: the constructor maps 17 view slots, passes them to the
 * abstract parent and calls invalidateAll, which sets dirty flag 0x2. setViewModel, which
 * setVariable calls for id 25, stores the model, sets flag 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and, when either is set, asks the model for
 * haveInPricePermission, converts the answer with DataBindingUtilsKt.convertBoolean2Visible and
 * applies the result as clInPrice's visibility. Nothing is observed, so onFieldChange always
 * returns false.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel;
import com.garsavel.merchantassistant.util.ktExpand.DataBindingUtilsKt;

public class ActivityGoodsEditMoreSupplierBindingImpl extends ActivityGoodsEditMoreSupplierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Covers slots 2 to 16; slot 0 is the root and slot 1 is clInPrice, neither of which is
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tvSupplierNameHint, 3);
        sViewsWithIds.put(R.id.tvSupplierName, 4);
        sViewsWithIds.put(R.id.tvSupplierNameStart, 5);
        sViewsWithIds.put(R.id.ivSupplierName, 6);
        sViewsWithIds.put(R.id.viewSupplierName, 7);
        sViewsWithIds.put(R.id.tvBarcodeHint, 8);
        sViewsWithIds.put(R.id.tvBarcode, 9);
        sViewsWithIds.put(R.id.ivBarcode, 10);
        sViewsWithIds.put(R.id.viewBarcode, 11);
        sViewsWithIds.put(R.id.tvInPriceHint, 12);
        sViewsWithIds.put(R.id.edInPrice, 13);
        sViewsWithIds.put(R.id.tvInPriceStart, 14);
        sViewsWithIds.put(R.id.viewInPrice, 15);
        sViewsWithIds.put(R.id.tvSave, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityGoodsEditMoreSupplierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEditMoreSupplierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no fields are observed, matching the empty switch in
        // onFieldChange. Slot 2 is wrapped in a TitleBar1Binding only when present.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , null
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , null
            , (bindings[2] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            );
        // clInPrice is the one view executeBindings updates.
        this.clInPrice.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones initial value on the
                // constructor's call; 0x2 alone already passes the 0x3 test in executeBindings, so
                // a pending 0x1 adds nothing.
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
        // Only variable id 25 is accepted, the same id setViewModel announces; any other id
        // returns false and changes nothing.
        if (25 == variableId) {
            setViewModel((GoodsEditMoreSupplierViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsEditMoreSupplierViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 alone triggers the recomputation: 0x1 & 0x3 = 0x1, which is non-zero.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 25 before scheduling the rebind that applies the new
        // model.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because nothing is observed; every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a setViewModel call made during the pass
            // from being lost, since it sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsEditMoreSupplierViewModel viewModel = mViewModel;
        boolean viewModelHaveInPricePermission = false;
        int convertBooleanToVisibleClInPriceJavaLangObjectNullViewVisibleViewGone = 0;

        // True after invalidateAll, after setViewModel, or both; for example 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the permission stays false, and the converted value of false
                // is still computed and applied to clInPrice.
                if (viewModel != null) {
                    // read viewModel.haveInPricePermission
                    viewModelHaveInPricePermission = viewModel.haveInPricePermission();
                }
            // read DataBindingUtilsKt.convertBoolean2Visible(viewModel.haveInPricePermission)
            convertBooleanToVisibleClInPriceJavaLangObjectNullViewVisibleViewGone = DataBindingUtilsKt.convertBoolean2Visible(viewModelHaveInPricePermission);
        }
        // Same mask as above, so the value applied is always the one just computed; with neither
        // flag set, clInPrice is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clInPrice.setVisibility(convertBooleanToVisibleClInPriceJavaLangObjectNullViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
