/*
 * A concrete binding for the branch archive detail layout: it maps the view tree into 13 slots and
 * copies five BranchInfo strings into five TextViews that have no ids. All state lives in one
 * dirty-flag word guarded by synchronized(this). invalidateAll and setData set bits and schedule a
 * rebind; executeBindings reads and clears the bits before touching any view. A null BranchInfo
 * clears all five texts. No observable fields are tracked, so the views change only after setData
 * or invalidateAll.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityBranchArchiveDetailBindingImpl extends ActivityBranchArchiveDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.ll_basic_info, 7);
        sViewsWithIds.put(R.id.cl_youpi, 8);
        sViewsWithIds.put(R.id.tv_youpi, 9);
        sViewsWithIds.put(R.id.img_add, 10);
        sViewsWithIds.put(R.id.img_share, 11);
        sViewsWithIds.put(R.id.rcv_youpi, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityBranchArchiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so every entry fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBranchArchiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (bindings[6] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views sit in the array, their layout tags have served their purpose, so they
        // are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This runs after the dirty-flag field's initializer, so its 0x2 replaces the all-ones
        // start value. The first bind then runs even if setData is never called, and the texts
        // start as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones value held until
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class accepts for its data variable, the same id setData reports to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A non-BranchInfo
        // value throws ClassCastException at the cast.
        if (3 == variableId) {
            setData((com.garsavel.merchantassistant.db.bean.BranchInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garsavel.merchantassistant.db.bean.BranchInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears the same
            // field.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 3 first, then a rebind is scheduled; the texts change only
        // when that rebind runs, not during this call.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no change can arrive here, and false is
        // always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setData that races with this call
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataGetBranchId = null;
        java.lang.String dataGetRegionName = null;
        java.lang.String dataGetPropertyName = null;
        java.lang.String dataGetBranchName = null;
        java.lang.String dataGetUpbranchName = null;
        com.garsavel.merchantassistant.db.bean.BranchInfo data = mData;

        // 0x3 covers both flags. For example, after setData alone dirtyFlags is 0x1, and 0x1 & 0x3
        // = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null, and the five texts below are cleared.
                if (data != null) {
                    // read data.getBranchId()
                    dataGetBranchId = data.getBranchId();
                    // read data.getRegionName()
                    dataGetRegionName = data.getRegionName();
                    // read data.getPropertyName()
                    dataGetPropertyName = data.getPropertyName();
                    // read data.getBranchName()
                    dataGetBranchName = data.getBranchName();
                    // read data.getUpbranchName()
                    dataGetUpbranchName = data.getUpbranchName();
                }
        }
        // This uses the same mask as the read above, so values are written exactly when they were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataGetBranchId);
            TextViewBindingAdapter.setText(this.mboundView2, dataGetBranchName);
            TextViewBindingAdapter.setText(this.mboundView3, dataGetPropertyName);
            TextViewBindingAdapter.setText(this.mboundView4, dataGetUpbranchName);
            TextViewBindingAdapter.setText(this.mboundView5, dataGetRegionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
