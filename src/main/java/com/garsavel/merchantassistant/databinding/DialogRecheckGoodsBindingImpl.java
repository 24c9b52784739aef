/*
 * Puts the recheck-goods dialog binding into practice. It resolves all twenty-two views in one
 * pass and shows three text fields of a SortOrderDetail. The first constructor calls mapBindings,
 * which walks the view tree once and fills an array: tagged views land in slots 0 to 3, and views
 * listed in sViewsWithIds land in slots 4 to 21. The private constructor passes those slots to the
 * superclass in parameter order. setData stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later clears the bits under a lock and writes the item name, size and sub number
 * into tvName, tvSize and tvBarcode.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;


public class DialogRecheckGoodsBindingImpl extends DialogRecheckGoodsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.tv_unit_view, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.iv_v1, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.ed_num, 9);
        sViewsWithIds.put(R.id.tv_remark_view, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.tv_v1, 13);
        sViewsWithIds.put(R.id.tvAuxiliary, 14);
        sViewsWithIds.put(R.id.tv_v2, 15);
        sViewsWithIds.put(R.id.tv_stock, 16);
        sViewsWithIds.put(R.id.v_v1, 17);
        sViewsWithIds.put(R.id.tv_pre, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
        sViewsWithIds.put(R.id.tv_ok, 20);
        sViewsWithIds.put(R.id.v_d_v1, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRecheckGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, covering slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogRecheckGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields matches onFieldChange always returning false. Each index must
        // line up with the superclass parameter; for example, slot 9 becomes edNum and slot 2
        // becomes tvBarcode.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags were needed only to find these views, so they are cleared here and the
        // views' tags are left free.
        this.mboundView0.setTag(null);
        this.tvBarcode.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        setRootTag(root);
        // Schedules the first full bind, so the three text views are written even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1. After construction executeBindings sees 0x2 & 0x3 = 2, which
                // is non-zero, so the text views are written with whatever data holds, possibly
                // null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no nested bindings, so pending work is only this object's own dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of data
        if (3 == variableId) {
            setData((com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail) variable);
        }
        else {
            // Returning false lets a caller tell that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail Data) {
        // mData is assigned before the flag is set, so the pass that the flag triggers reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules executeBindings and does not run it, so several setData calls before the
        // next pass collapse into one view update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setData that arrives during the view
        // writes sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail data = mData;
        java.lang.String dataItemName = null;
        java.lang.String dataItemSize = null;
        java.lang.String dataItemSubNo = null;

        // The 0x3 mask matches both a data change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three strings stay null, so the text views are set to empty
                // rather than keeping old text.
                if (data != null) {
                    // read data.itemName
                    dataItemName = data.getItemName();
                    // read data.itemSize
                    dataItemSize = data.getItemSize();
                    // read data.itemSubNo
                    dataItemSubNo = data.getItemSubNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the new text equals the current text, so repeated
            // binds with the same data do not reset the view.
            TextViewBindingAdapter.setText(this.tvBarcode, dataItemSubNo);
            TextViewBindingAdapter.setText(this.tvName, dataItemName);
            TextViewBindingAdapter.setText(this.tvSize, dataItemSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
