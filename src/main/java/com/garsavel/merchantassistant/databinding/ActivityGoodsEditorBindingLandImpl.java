/*
 * Binds this goods-editor layout variant to its base binding class and sends one ItemInfo value
 * into four included sub-layouts. The constructor maps the view tree into a 21-slot array. It
 * hands the typed views and sub-bindings to the superclass, then registers the four includes so
 * their changes reach onFieldChange. Setting the item or invalidating raises bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, pushes
 * the item to the includes when needed, and runs each include's own pending bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsavel.merchantassistant.BR;

public class ActivityGoodsEditorBindingLandImpl extends ActivityGoodsEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 21 slots, the same length passed to mapBindings in the public constructor.
        // Slots 1 to 4 are container views, and slots 12 to 15 hold the include bindings placed
        // inside them.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Each setIncludes call says that the view in slot N holds one included layout whose
        // binding goes into the given slot. For example, the container in slot 1 gets the part1
        // include bound into slot 12.
        sIncludes.setIncludes(
            1,
            new String[] {"layout_goods_basic_info_part1"},
            new int[] {12},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part1});
        sIncludes.setIncludes(
            2,
            new String[] {"layout_goods_basic_info_part2"},
            new int[] {13},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part2});
        sIncludes.setIncludes(
            3,
            new String[] {"layout_goods_basic_info_price"},
            new int[] {14},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_price});
        sIncludes.setIncludes(
            4,
            new String[] {"layout_goods_basic_info_part3"},
            new int[] {15},
            new int[] {com.garsavel.merchantassistant.R.layout.layout_goods_basic_info_part3});
        // These views are found by id, and the number is the slot each one lands in. Slots 8 to 11
        // are later wrapped with plain bind calls, and slots 16 to 20 are cast directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.top, 8);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_barcode, 9);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_packge, 10);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.layout_goods_basic_info_more_supplier, 11);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.scroll_view, 16);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.img_Goods, 17);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.cb_stay_here, 18);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_approve, 19);
        sViewsWithIds.put(com.garsavel.merchantassistant.R.id.btn_save, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ActivityGoodsEditorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled 21-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsEditorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per contained include, matching
        // localFieldId 0 to 3 in onFieldChange. Slots 8 to 11 are bound only when the view was
        // found, so those arguments can be null. The argument just before the scroll view is
        // passed as null here.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (bindings[9] != null) ? LayoutGoodsBasicInfoMoreBarcodeBinding.bind((View) bindings[9]) : null
            , (bindings[10] != null) ? LayoutGoodsBasicInfoMorePackgeBinding.bind((View) bindings[10]) : null
            , (bindings[11] != null) ? LayoutGoodsBasicInfoMoreSupplierBinding.bind((View) bindings[11]) : null
            , (LayoutGoodsBasicInfoPart1Binding) bindings[12]
            , (LayoutGoodsBasicInfoPart2Binding) bindings[13]
            , (LayoutGoodsBasicInfoPart3Binding) bindings[15]
            , (LayoutGoodsBasicInfoPriceBinding) bindings[14]
            , null
            , (android.widget.ScrollView) bindings[16]
            , (bindings[8] != null) ? TitleBar1Binding.bind((View) bindings[8]) : null
            );
        // Registering the includes makes their changes report to this binding.
        setContainedBinding(this.layoutGoodsBasicInfoPart1);
        setContainedBinding(this.layoutGoodsBasicInfoPart2);
        setContainedBinding(this.layoutGoodsBasicInfoPart3);
        setContainedBinding(this.layoutGoodsBasicInfoPrice);
        // Each LinearLayout in slots 0 to 7 is kept, and its tag is cleared once it has been
        // mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first executeBindings pushes the current item,
        // possibly null, into every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by flag 5 (0x20),
                // which executeBindings treats like an item change.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, so they re-run their own bindings and do not just
        // receive the item.
        layoutGoodsBasicInfoPart1.invalidateAll();
        layoutGoodsBasicInfoPart2.invalidateAll();
        layoutGoodsBasicInfoPrice.invalidateAll();
        layoutGoodsBasicInfoPart3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then each include in turn; if any one is pending, the
            // whole binding is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // 13 is the only variable id this layout accepts, and it is the same id notified in
        // setItemInfo. Any other id leaves state untouched and returns false.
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
            // The OR keeps bits raised by other paths; 0x10 is flag 4, itemInfo.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to all four includes.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart1.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart2.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPrice.setLifecycleOwner(lifecycleOwner);
        layoutGoodsBasicInfoPart3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps 0 to part3, 1 to part2, 2 to part1 and 3 to price, matching flag bits
        // 0x1, 0x2, 0x4 and 0x8. Unknown ids return false.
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
        // Only a whole-binding change (BR._all) raises the bit and returns true; any specific
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPart2(LayoutGoodsBasicInfoPart2Binding LayoutGoodsBasicInfoPart2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPart1(LayoutGoodsBasicInfoPart1Binding LayoutGoodsBasicInfoPart1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsBasicInfoPrice(LayoutGoodsBasicInfoPriceBinding LayoutGoodsBasicInfoPrice, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and zeroed under the lock, so a set call made during the pass
            // raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;

        // 0x30 is itemInfo (0x10) plus full refresh (0x20). After setItemInfo the flags are 0x10,
        // and 0x10 & 0x30 is nonzero, so all four includes get the item. If only include bits 0x1
        // to 0x8 are set, the item is not sent again.
        if ((dirtyFlags & 0x30L) != 0) {
                layoutGoodsBasicInfoPart1.setItemInfo(itemInfo);
                layoutGoodsBasicInfoPart2.setItemInfo(itemInfo);
                layoutGoodsBasicInfoPart3.setItemInfo(itemInfo);
                layoutGoodsBasicInfoPrice.setItemInfo(itemInfo);
        }
        // Runs each include's pending bindings on every pass, whichever bits were set here.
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
