/*
 * Binds the chart-detail activity layout and forwards one view model to an included search layout.
 * mapBindings fills an 8-slot array from the static tables, and the constructor hands those views
 * to the superclass. State lives in mDirtyFlags: 0x1 marks a change reported by the included
 * binding, 0x2 a new view model and 0x4 a full invalidation. Setters and the change callback set
 * bits under a lock. executeBindings takes and clears the bits, pushes the view model down, then
 * runs the included binding's own pending work.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityChartDetailBindingImpl extends ActivityChartDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 8 slots. Slot 0 is the root and slot 2 receives the included
        // search binding, so every index used here and in the constructor must stay below 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_chart_detail_search"}, new int[]{2}, new int[]{R.layout.layout_chart_detail_search});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view ID to its slot. The title_bar view in slot 1 is wrapped with
        // TitleBar1Binding.bind only when it was found, otherwise null is passed.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rvSumaryArea, 3);
        sViewsWithIds.put(R.id.tvChartName, 4);
        sViewsWithIds.put(R.id.fragment, 5);
        sViewsWithIds.put(R.id.llTableTitle, 6);
        sViewsWithIds.put(R.id.rvOrderList, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityChartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which is the included search binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[5]
                , (com.garsavel.merchantassistant.databinding.LayoutChartDetailSearchBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , bindings[1] != null ? TitleBar1Binding.bind((android.view.View) bindings[1]) : null
                , (android.widget.TextView) bindings[4]
        );
        // Registers the included binding as a child so its changes reach onFieldChange and it is
        // rebound along with this one.
        setContainedBinding(this.layoutChartDetailSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the invalidation bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits, but 0x4 alone still passes
            // the 0x6 test in executeBindings, so the view model is resent.
            mDirtyFlags = 0x4L;
        }
        layoutChartDetailSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true while the included search binding has unbound changes, even when this
        // binding's own flags are clear.
        if (layoutChartDetailSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 selects the view model; any other id returns false so the caller knows the
        // variable is not handled here.
        if (25 == variableId) {
            setViewModel((com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutChartDetailSearch((com.garsavel.merchantassistant.databinding.LayoutChartDetailSearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutChartDetailSearch(LayoutChartDetailSearchBinding LayoutChartDetailSearch, int fieldId) {
        // Only field id 0 from the child sets bit 0x1. executeBindings does not test that bit, so
        // it only keeps hasPendingBindings true until the next pass clears all flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutChartDetailSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel viewModel = mViewModel;
        // Mask 0x6 covers the view model bit 0x2 and the invalidation bit 0x4. A change coming
        // only from the child (0x1) leaves the child's view model as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutChartDetailSearch.setViewModel(viewModel);
        }
        // Runs the child's pending bindings after its view model may have been replaced, so it
        // binds against the current value.
        executeBindingsOn(layoutChartDetailSearch);
    }
    /* flag mapping
        flag 0 (0x1L): layoutChartDetailSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
