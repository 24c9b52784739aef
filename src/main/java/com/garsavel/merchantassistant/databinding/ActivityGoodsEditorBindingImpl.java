/*
 * Connects an ItemInfo to the four data-bound sections Part1, Part2, Price and Part3, which bind
 * the item's fields themselves. The constructor maps views and include bindings into a 16-slot
 * array, registers the four sections as contained bindings and schedules a full pass. setItemInfo
 * and changes reported by the sections set bits in mDirtyFlags. executeBindings clears those bits
 * under a lock and forwards the item when the item bit or the invalidate-all bit is set. It then
 * always lets each section run its own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each extend their work to the same four sections.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGoodsEditorBindingImpl extends ActivityGoodsEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, mboundView1, holds four includes whose bindings land in slots 6 to 9 in the
        // order part1, part2, price, part3. mapBindings stores binding objects there, which is why
        // the constructor casts those slots directly instead of calling bind.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            1, new String[] {"layout_goods_basic_info_part1", "layout_goods_basic_info_part2", "layout_goods_basic_info_price", "layout_goods_basic_info_part3"},
            new int[] {6, 7, 8, 9},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part1, com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part2, com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_price, com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part3});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are plain views found by id and wrapped with bind in the constructor; slots
        // 10 to 15 are ordinary widgets.
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 2);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_barcode, 3);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_packge, 4);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_supplier, 5);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.scroll_view, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_Goods, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.ll_btn, 12);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cb_stay_here, 13);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_approve, 14);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_save, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityGoodsEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot, 15 for btn_save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four sections handled in
        // onFieldChange. Slot 9 (part3) is passed before slot 8 (price) because the base
        // constructor takes Part3 before Price.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , bindings[3] != null ? LayoutGoodsBasicInfoMoreBarcodeBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? LayoutGoodsBasicInfoMorePackgeBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? LayoutGoodsBasicInfoMoreSupplierBinding.bind((android.view.View) bindings[5]) : null
            , (LayoutGoodsBasicInfoPart1Binding) bindings[6]
            , (LayoutGoodsBasicInfoPart2Binding) bindings[7]
            , (LayoutGoodsBasicInfoPart3Binding) bindings[9]
            , (LayoutGoodsBasicInfoPriceBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[10]
            , bindings[2] != null ? TitleBar1Binding.bind((android.view.View) bindings[2]) : null
            );
        // Registering each section makes this binding its parent, so the section's changes reach
        // onFieldChange here.
        setContainedBinding(this.layoutGoodsBasicInfoPart1);
        setContainedBinding(this.layoutGoodsBasicInfoPart2);
        setContainedBinding(this.layoutGoodsBasicInfoPart3);
        setContainedBinding(this.layoutGoodsBasicInfoPrice);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind. Each section is invalidated too, so its own bindings
                // rerun and not only the hand-off of the item.
                mDirtyFlags = 0x20L;
        }
        layoutGoodsBasicInfoPart1.invalidateAll();
        layoutGoodsBasicInfoPart2.invalidateAll();
        layoutGoodsBasicInfoPrice.invalidateAll();
        layoutGoodsBasicInfoPart3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work anywhere in the tree counts; the sections are asked only when this
        // binding's own flags are clear.
        if (layoutGoodsBasicInfoPart1.hasPendingBindings()) {
            return true;
        }
        if (layoutGoodsBasicInfoPart2.hasPendingBindings()) {
            return true;
        }
        if (layoutGoodsBasicInfoPrice.hasPendingBindings()) {
            return true;
        }
        if (layoutGoodsBasicInfoPart3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id for itemInfo, the same one setItemInfo passes to notifyPropertyChanged;
        // other ids return false.
        if (13 == variableId) {
            setItemInfo((com.garsavel.merchantassistant.bean.ItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.garsavel.merchantassistant.bean.ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Bit 0x10 alone makes executeBindings forward the new item, since it falls inside the
            // 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so each section uses the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart1.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart2.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPrice.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is Part3, 1 is Part2, 2 is Part1 and 3 is Price, each mapped to its own
        // dirty bit 0x1, 0x2, 0x4 or 0x8. Any other id returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGoodsBasicInfoPart3((LayoutGoodsBasicInfoPart3Binding) object, fieldId);
            case 1 :
                return onChangeLayoutGoodsBasicInfoPart2((LayoutGoodsBasicInfoPart2Binding) object, fieldId);
            case 2 :
                return onChangeLayoutGoodsBasicInfoPart1((LayoutGoodsBasicInfoPart1Binding) object, fieldId);
            case 3 :
                return onChangeLayoutGoodsBasicInfoPrice((LayoutGoodsBasicInfoPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPart3(LayoutGoodsBasicInfoPart3Binding LayoutGoodsBasicInfoPart3, int fieldId) {
        // Only fieldId 0 is recorded; any other field id from the section returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPart2(LayoutGoodsBasicInfoPart2Binding LayoutGoodsBasicInfoPart2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPart1(LayoutGoodsBasicInfoPart1Binding LayoutGoodsBasicInfoPart1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPrice(LayoutGoodsBasicInfoPriceBinding LayoutGoodsBasicInfoPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;

        // 0x30 covers the item bit 0x10 and the full-rebind bit 0x20 and leaves out the section
        // bits 0x1 to 0x8. For example, a section change leaves the flags at 0x1, and 0x1 & 0x30 =
        // 0, so the item is not forwarded again. After setItemInfo the flags are 0x10, 0x10 & 0x30
        // = 0x10, and all four sections receive the item.
        if ((dirtyFlags & 0x30L) != 0) {
                    layoutGoodsBasicInfoPart1.setItemInfo(itemInfo);
                    layoutGoodsBasicInfoPart2.setItemInfo(itemInfo);
                    layoutGoodsBasicInfoPart3.setItemInfo(itemInfo);
                    layoutGoodsBasicInfoPrice.setItemInfo(itemInfo);
        }
        // Runs on every pass so each section applies its own pending changes, including those
        // queued by the setItemInfo calls just above; the order is part1, part2, price, part3.
        executeBindingsOn(layoutGoodsBasicInfoPart1);
        executeBindingsOn(layoutGoodsBasicInfoPart2);
        executeBindingsOn(layoutGoodsBasicInfoPrice);
        executeBindingsOn(layoutGoodsBasicInfoPart3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutGoodsBasicInfoPart3
        flag 1 (0x2L): layoutGoodsBasicInfoPart2
        flag 2 (0x4L): layoutGoodsBasicInfoPart1
        flag 3 (0x8L): layoutGoodsBasicInfoPrice
        flag 4 (0x10L): itemInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
