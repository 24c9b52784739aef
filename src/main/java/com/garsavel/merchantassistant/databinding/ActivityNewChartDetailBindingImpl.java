/*
 * Binds the newer chart-detail activity layout, which adds a title-row binding, a top list, a left
 * column, two side lists, a horizontal scroll view and a ViewStub beside the included search
 * layout. The flow matches ActivityChartDetailBindingImpl: mapBindings fills a 10-slot array and
 * the constructor passes the views to the superclass. Setters and child callbacks set bits in
 * mDirtyFlags under a lock, and executeBindings clears them, forwards the view model to the search
 * binding and runs pending child work. Only the full-invalidation bit 0x4 resizes rvTop, so its
 * minimum width is set on the first pass and after each invalidateAll.
 */
package com.garsavel.merchantassistant.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import b7.ScreenUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.Tools;

public class ActivityNewChartDetailBindingImpl extends ActivityNewChartDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 10 slots. Slot 0 is the root and slot 5 holds the included search binding.
        // Slots 1 and 2 are not in the ID table and are found by tag, which is why the constructor
        // clears tags on llLeft and rvTop.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_chart_detail_search"}, new int[]{5}, new int[]{R.layout.layout_chart_detail_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.item_chart_detail_title, 4);
        sViewsWithIds.put(R.id.viewStub, 6);
        sViewsWithIds.put(R.id.rvLeft, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rvRight, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNewChartDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityNewChartDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped with ItemChartDetailTitleBinding.bind only when present; that bind
        // throws if its ivSort or tv child is missing.
        super(bindingComponent, root, 1
                , bindings[4] != null ? com.garsavel.merchantassistant.databinding.ItemChartDetailTitleBinding.bind((android.view.View) bindings[4]) : null
                , (com.garsavel.merchantassistant.databinding.LayoutChartDetailSearchBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.HorizontalScrollView) bindings[8]
                , bindings[3] != null ? TitleBar1Binding.bind((android.view.View) bindings[3]) : null
                , new ViewStubProxy((ViewStub) bindings[6])
        );
        setContainedBinding(this.layoutChartDetailSearch);
        // Clears the tags mapBindings used to locate these views, leaving the tags free for other
        // use.
        this.llLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTop.setTag(null);
        // Ties the stub's future binding to this one so executeBindings can run it once the stub
        // is inflated.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending bits. 0x4 still matches both the 0x6
            // view-model test and the 0x4 width test.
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
        if (layoutChartDetailSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 selects the view model; any other id returns false and nothing is stored.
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
        // Only field id 0 sets bit 0x1. executeBindings does not test that bit, so it only keeps
        // hasPendingBindings true until the next pass clears all flags.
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
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel viewModel = mViewModel;
        // Mask 0x6 is the view-model bit 0x2 plus the invalidation bit 0x4, so a change reported
        // only by the search child (0x1) does not resend the view model.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutChartDetailSearch.setViewModel(viewModel);
        }
        // Only invalidateAll, including the call in the constructor, sets 0x4. A new view model or
        // a child change alone does not recompute the width.
        if ((dirtyFlags & 0x4L) != 0) {
            // Uses the system display metrics, not the activity's. With density 3.0, 95 * 3
            // + 0.5 = 285.5, which truncates to 285; a 1080 px screen then gives a minimum width of
            // 795.
            Tools.setMinWidth(this.rvTop, ScreenUtils.getScreenWidth() - (int) (95.0F * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        }
        // Runs after the view model is forwarded so the search child binds the current value.
        executeBindingsOn(layoutChartDetailSearch);
        // getBinding stays null until the stub is inflated with a bound layout, so this step is
        // skipped before then.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutChartDetailSearch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
