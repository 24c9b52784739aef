/*
 * Binds a search-header layout to a ChartDetailViewModel, showing its salesQty and branch values
 * in tvDays and tvBranch. Setters and change callbacks only set bits in mDirtyFlags under a lock.
 * executeBindings later takes and clears those bits, refreshes only the text views whose inputs
 * changed, and re-registers the two observed values each time it reads them.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.f_2;
import androidx.databinding.s_2;
import androidx.databinding.x_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.p0_2;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel;

import g1.c;

public class LayoutChartDetailSearchBindingImpl extends LayoutChartDetailSearchBinding {

    private static final s_2 sIncludes = null;
    /**
     * Maps layout ids to slots 3 to 10 of the 11-slot array built by mapBindings. Slots 0 to 2
     * hold the root and the two text views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.compose_view, 4);
        sViewsWithIds.put(R.id.ll_days, 5);
        sViewsWithIds.put(R.id.tv_days_name, 6);
        sViewsWithIds.put(R.id.tv_days_symbol, 7);
        sViewsWithIds.put(R.id.tv_day_desc, 8);
        sViewsWithIds.put(R.id.llRadioGroup, 9);
        sViewsWithIds.put(R.id.rgSingle, 10);
    }
    private final LinearLayout mboundView0;

    public LayoutChartDetailSearchBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, x_2.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutChartDetailSearchBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed local fields, ids 0 and 1, that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 2
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only after mapping has read them, and invalidateAll then schedules the
        // first full bind.
        this.mboundView0.setTag(null);
        this.tvBranch.setTag(null);
        this.tvDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone passes both the 0xd and 0xe
                // tests in executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 25 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 25: id of the viewModel variable
        if (25 == variableId) {
            setViewModel((ChartDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChartDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model makes executeBindings
            // reread both salesQty and branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration, 0 for salesQty and
        // 1 for branch; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSalesQty((p0_2) object, fieldId);
            case 1 :
                return onChangeViewModelBranch((p0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSalesQty(p0_2 ViewModelSalesQty, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranch(p0_2 ViewModelBranch, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock means a change that arrives during the
        // bind sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSalesQtyGet = null;
        java.lang.String viewModelBranchGet = null;
        ChartDetailViewModel viewModel = mViewModel;
        k0_2 viewModelSalesQty = null;
        k0_2 viewModelBranch = null;

        // 0xf is any of the four bits; 0xd is salesQty, viewModel or full refresh, and 0xe is
        // branch, viewModel or full refresh. For example, a salesQty change alone gives 0x1, which
        // passes 0xd but not 0xe, so only tvDays is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.salesQty
                            viewModelSalesQty = viewModel.getSalesQty();
                        }
                        // Registration runs even when viewModel is null, so slot 0 always follows
                        // the current view model's salesQty, or null when there is none.
                        updateLiveDataRegistration(0, viewModelSalesQty);

                        if (viewModelSalesQty != null) {
                            // read viewModel.salesQty.getValue()
                            viewModelSalesQtyGet = (java.lang.String) viewModelSalesQty.d();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.branch
                            viewModelBranch = viewModel.getBranch();
                        }
                        updateLiveDataRegistration(1, viewModelBranch);

                        if (viewModelBranch != null) {
                            // read viewModel.branch.getValue()
                            viewModelBranchGet = (java.lang.String) viewModelBranch.d();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model or a null value, c.F receives null for the text.
            c.F(this.tvBranch, viewModelBranchGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            c.F(this.tvDays, viewModelSalesQtyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.salesQty
        flag 1 (0x2L): viewModel.branch
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
