/*
 * Binds the stock query screen: search and quantity fields, a type spinner, a stock section and
 * five included order-row layouts that each receive a label. Two Boolean variables drive it:
 * showMore decides whether the brand and status rows hide their root, and showStock decides
 * whether llStock is visible or gone. Setters and child callbacks set bits in mDirtyFlags under a
 * lock. executeBindings takes and clears them, derives the two values, writes labels and
 * visibility, then runs every row's pending bindings. Bits 0x1 to 0x10 track the five rows, 0x20
 * tracks showMore, 0x40 tracks showStock and 0x80 tracks a full invalidation.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class ActivityStockQueryBindingImpl extends ActivityStockQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 18 slots. The same order-row layout is included five times inside the view in
        // slot 1, and those five bindings fill slots 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_order_row", "layout_order_row", "layout_order_row", "layout_order_row", "layout_order_row"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.layout_order_row, R.layout.layout_order_row, R.layout.layout_order_row, R.layout.layout_order_row, R.layout.layout_order_row});
        sViewsWithIds = new SparseIntArray();
        // ID-mapped views fill slot 3 and slots 9 to 17. Slots 0 to 2 are located by tag instead,
        // so the constructor clears the tags on the root, clV1 and llStock.
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.spinner_Type, 11);
        sViewsWithIds.put(R.id.et_qty, 12);
        sViewsWithIds.put(R.id.cl_more, 13);
        sViewsWithIds.put(R.id.tv_expand, 14);
        sViewsWithIds.put(R.id.img_expand, 15);
        sViewsWithIds.put(R.id.tv_search, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityStockQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityStockQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 declares five observed local fields, ids 0 to 4, one per included row, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[1]
                , (com.garsavel.merchantassistant.ui.view.ClearEditText) bindings[12]
                , (com.garsavel.merchantassistant.ui.view.ClearEditText) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[7]
                , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[4]
                , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[6]
                , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
                , bindings[3] != null ? TitleBar1Binding.bind((android.view.View) bindings[3]) : null
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
        );
        this.clV1.setTag(null);
        // Registers each row as a child so its changes reach onFieldChange and it is rebound with
        // this binding.
        setContainedBinding(this.llBrand);
        setContainedBinding(this.llCategory);
        setContainedBinding(this.llShop);
        setContainedBinding(this.llStatus);
        this.llStock.setTag(null);
        setContainedBinding(this.llSupplier);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80 and schedules the first pass, which writes
        // the labels and both visibility values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops pending bits. 0x80 falls inside both the 0xa0 and the 0xc0 masks, so
            // labels, hidden rows and stock visibility are all reapplied.
            mDirtyFlags = 0x80L;
        }
        // Each row is invalidated as well so it rebinds in full on its own next pass.
        llCategory.invalidateAll();
        llSupplier.invalidateAll();
        llShop.invalidateAll();
        llBrand.invalidateAll();
        llStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any row with pending work makes the whole screen report pending bindings, checked in the
        // same order the rows were invalidated.
        if (llCategory.hasPendingBindings()) {
            return true;
        }
        if (llSupplier.hasPendingBindings()) {
            return true;
        }
        if (llShop.hasPendingBindings()) {
            return true;
        }
        if (llBrand.hasPendingBindings()) {
            return true;
        }
        if (llStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is showMore and id 23 is showStock. A value that is not a Boolean fails the cast
        // with ClassCastException, and any other id returns false.
        if (22 == variableId) {
            setShowMore((Boolean) variable);
        } else if (23 == variableId) {
            setShowStock((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowMore(@Nullable Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized (this) {
            // Sets showMore's bit 0x20, which executeBindings reads through the 0xa0 mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShowStock(@Nullable Boolean ShowStock) {
        this.mShowStock = ShowStock;
        synchronized (this) {
            // Sets showStock's bit 0x40, which executeBindings reads through the 0xc0 mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits as follows: 0 supplier 0x1, 1 status 0x2, 2 brand 0x4, 3 category
        // 0x8, 4 shop 0x10. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLlSupplier((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 1:
                return onChangeLlStatus((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 2:
                return onChangeLlBrand((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 3:
                return onChangeLlCategory((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 4:
                return onChangeLlShop((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlCategory(LayoutOrderRowBinding LlCategory, int fieldId) {
        // Only field id 0 sets a row bit. executeBindings tests none of the row bits, so they only
        // keep hasPendingBindings true until the next pass clears all flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlSupplier(LayoutOrderRowBinding LlSupplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlShop(LayoutOrderRowBinding LlShop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlBrand(LayoutOrderRowBinding LlBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLlStatus(LayoutOrderRowBinding LlStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llCategory.setLifecycleOwner(lifecycleOwner);
        llSupplier.setLifecycleOwner(lifecycleOwner);
        llShop.setLifecycleOwner(lifecycleOwner);
        llBrand.setLifecycleOwner(lifecycleOwner);
        llStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock keeps bits that a setter sets mid-pass for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMore = mShowMore;
        java.lang.Boolean showStock = mShowStock;
        // These defaults are never written to a view, because each write below checks the same
        // mask that guards the computation.
        int stockLlStockAndroidViewViewGONE = 0;
        boolean notShowMore = false;

        // Mask 0xa0 is showMore 0x20 plus invalidation 0x80. safeUnbox turns a null Boolean into
        // false, so a null showMore gives notShowMore true and hides both rows.
        if ((dirtyFlags & 0xa0L) != 0) {
            boolean safeUnboxShowMore = ViewDataBinding.safeUnbox(showMore);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (safeUnboxShowMore) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            notShowMore = !safeUnboxShowMore;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0 is showStock 0x40 plus invalidation 0x80.
            boolean safeUnboxShowStock = ViewDataBinding.safeUnbox(showStock);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (safeUnboxShowStock) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // For example, showStock null unboxes to false and yields View.GONE; only true gives
            // View.VISIBLE.
            stockLlStockAndroidViewViewGONE = safeUnboxShowStock ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Brand and status follow the same value, so they hide or show together. Supplier,
            // category and shop rows are never hidden here.
            this.llBrand.setHideRoot(notShowMore);
            this.llStatus.setHideRoot(notShowMore);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Labels are fixed strings that depend on neither variable, so they are written only
            // when 0x80 is set.
            this.llBrand.setLabelName("\u54c1\u724c");
            this.llCategory.setLabelName("\u7c7b\u522b");
            this.llShop.setLabelName("\u4ed3\u5e93");
            this.llStatus.setLabelName("\u72b6\u6001");
            this.llSupplier.setLabelName("\u4f9b\u5e94\u5546");
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.llStock.setVisibility(stockLlStockAndroidViewViewGONE);
        }
        // Each row runs after its label and hide value were pushed in, so it binds the values set
        // in this pass.
        executeBindingsOn(llCategory);
        executeBindingsOn(llSupplier);
        executeBindingsOn(llShop);
        executeBindingsOn(llBrand);
        executeBindingsOn(llStatus);
    }
    /* flag mapping
        flag 0 (0x1L): llSupplier
        flag 1 (0x2L): llStatus
        flag 2 (0x4L): llBrand
        flag 3 (0x8L): llCategory
        flag 4 (0x10L): llShop
        flag 5 (0x20L): showMore
        flag 6 (0x40L): showStock
        flag 7 (0x80L): null
    flag mapping end*/
}
