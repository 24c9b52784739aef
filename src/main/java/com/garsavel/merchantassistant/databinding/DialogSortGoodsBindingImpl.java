/*
 * Implements the dialog_sort_goods binding by copying fields of a SortOrderDetail into five text
 * views. The constructor maps the inflated hierarchy into a 23-slot array, hands the slots to the
 * parent's fields, and then marks everything dirty. setData and setVariable record the value, set
 * a dirty bit and request a rebind. executeBindings later takes and clears the bits under the lock
 * and rewrites the text views only when a relevant bit is set. The dirty-flag word is the mutable
 * state shared by the setter side and the binding pass, which is why each access to it is
 * synchronized.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;


import app.net.CommonUtils;

/**
 * 分拣确认单个商品框
 */
public class DialogSortGoodsBindingImpl extends DialogSortGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array. Slots 0 to 5, the root and the five text
        // views that receive data, are absent from this table and are filled by mapBindings
        // without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.tv_unit_view, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.iv_v1, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.ed_num, 11);
        sViewsWithIds.put(R.id.tv_remark_view, 12);
        sViewsWithIds.put(R.id.tv_remark, 13);
        sViewsWithIds.put(R.id.guideline1, 14);
        sViewsWithIds.put(R.id.tv_v1, 15);
        sViewsWithIds.put(R.id.tv_v2, 16);
        sViewsWithIds.put(R.id.tv_stock, 17);
        sViewsWithIds.put(R.id.v_v1, 18);
        sViewsWithIds.put(R.id.tv_pre, 19);
        sViewsWithIds.put(R.id.tv_next, 20);
        sViewsWithIds.put(R.id.tv_ok, 21);
        sViewsWithIds.put(R.id.v_d_v1, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSortGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one more than 22, the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogSortGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange tracking
        // nothing.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the five data-bound text views, the slots that are
        // not in the id table.
        this.mboundView0.setTag(null);
        this.tvBarcode.setTag(null);
        this.tvName.setTag(null);
        this.tvShelf.setTag(null);
        this.tvShelfYunfan.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass runs even if setData is never called,
        // which sets the data-driven text views from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x2 alone is enough because
                // executeBindings tests the combined mask 0x3.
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
        // 3 is the id used for data, the same id that setData passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setData((com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // The flags are read and zeroed inside one lock, so a setData that arrives after this
            // snapshot sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringConcat2OdsSubNoTextViewAndroidStringTvShelfCom0 = null;
        com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail data = mData;
        java.lang.String stringConcat2DataOdsSubNoTextViewAndroidStringTvShelfCom = null;
        java.lang.String dataShelfNo = null;
        java.lang.String dataItemSubNo = null;
        java.lang.String dataItemName = null;
        java.lang.String dataItemSize = null;

        // Example: after setData(d) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the four
        // getters of d are read. After invalidateAll the flags are 0x2, which also passes. When
        // data is null, every getter is skipped and all four values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.itemName
                    dataItemName = data.getItemName();
                    // read data.itemSize
                    dataItemSize = data.getItemSize();
                    // read data.shelfNo
                    dataShelfNo = data.getShelfNo();
                    // read data.itemSubNo
                    dataItemSubNo = data.getItemSubNo();
                }

                // Both shelf views show the same shelfNo, each behind its own fixed prefix.
                // concat2 is called even when dataShelfNo is null.
                stringConcat2DataOdsSubNoTextViewAndroidStringTvShelfCom = CommonUtils.concat2("库位编码：", dataShelfNo);
                stringConcat2OdsSubNoTextViewAndroidStringTvShelfCom0 = CommonUtils.concat2("货位：", dataShelfNo);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The barcode view shows itemSubNo; there is no separate barcode field.
            TextViewBindingAdapter.setText(this.tvBarcode, dataItemSubNo);
            TextViewBindingAdapter.setText(this.tvName, dataItemName);

            TextViewBindingAdapter.setText(this.tvShelf, stringConcat2OdsSubNoTextViewAndroidStringTvShelfCom0);
            TextViewBindingAdapter.setText(this.tvShelfYunfan, stringConcat2DataOdsSubNoTextViewAndroidStringTvShelfCom);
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
