/*
 * Fills the four price EditTexts of the new-product days-info layout from an ItemInfo. setItemInfo
 * stores the item, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the lock, reads the sale, VIP, second VIP and purchase prices, and writes
 * each field either as an empty string or as PriceNumberHelper.displayPrice of the raw value. The
 * constructor resolves the views, clears their tags and calls invalidateAll, so the first rebind
 * writes all four fields. mDirtyFlags and mItemInfo are the shared state, and the flags are
 * guarded by synchronizing on the binding.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;


public class LayoutNewProductDaysInfoBindingImpl extends LayoutNewProductDaysInfoBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 5 to 11 hold the labels and dividers
        // found by id, while slots 0 to 4, the root and the four EditTexts, are left to
        // mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_v13, 5);
        sViewsWithIds.put(R.id.v_v13, 6);
        sViewsWithIds.put(R.id.tv_v14, 7);
        sViewsWithIds.put(R.id.v_v14, 8);
        sViewsWithIds.put(R.id.tv_v15, 9);
        sViewsWithIds.put(R.id.v_v15, 10);
        sViewsWithIds.put(R.id.tv_v16, 11);
    }

    public LayoutNewProductDaysInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, one for each view the constructor casts, indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutNewProductDaysInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Array order differs from parameter order: the
        // dividers in slots 6, 8 and 10 are passed last, after the TextViews in slots 5, 7, 9 and
        // 11.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.clV3.setTag(null);
        this.edInPrice.setTag(null);
        this.edSalePrice.setTag(null);
        this.edVipPrice.setTag(null);
        this.edVipPrice2.setTag(null);
        // setRootTag marks the root with this binding once the other views' tags are cleared.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the fields show the current item, or
        // empty text when none is set, without waiting for setItemInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning rather than OR-ing also replaces the
                // all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, from setItemInfo or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the only variable id this binding accepts and it is routed to setItemInfo; the
            // cast throws ClassCastException for a non-ItemInfo object. Any other id leaves state
            // untouched and returns false, so the caller knows it was not handled.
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
        // Stored before the dirty bit and the rebind request, so the rebind below reads the new
        // item.
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 13 that setVariable accepts, telling observers of this binding that the
        // item changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItemInfo that arrives during the
            // update sets fresh bits and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four fields come from the same item even if setItemInfo
        // runs meanwhile.
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.String salePriceDisplay = null;
        java.lang.String vipPriceDisplay = null;
        java.lang.String salePrice = null;
        java.lang.String vipPrice1 = null;
        java.lang.String inPrice = null;
        java.lang.String vipPrice1Display = null;
        boolean isVipPrice1Empty= false;
        boolean isSalePriceEmpty = false;
        java.lang.String vipPrice = null;
        boolean isVipPriceEmpty = false;
        java.lang.String inPriceDisplay = null;
        boolean isInPriceEmpty= false;
        java.lang.String edVipPrice1value = null;
        java.lang.String edVipPricevalue = null;
        java.lang.String edInPricevalue = null;
        java.lang.String edSalePricevalue = null;

        // Either bit 0x1 (item set) or bit 0x2 (invalidateAll) triggers a full refresh; with
        // neither set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and TextUtils.isEmpty treats null as
                // empty, so every field ends up with empty text.
                if (itemInfo != null) {
                    // read itemInfo.salePrice
                    salePrice = itemInfo.getSalePrice();
                    // read itemInfo.vipPrice1
                    vipPrice1 = itemInfo.getVipPrice1();
                    // read itemInfo.vipPrice
                    vipPrice = itemInfo.getVipPrice();
                    // read itemInfo.inPrice
                    inPrice = itemInfo.getInPrice();
                }


                // read itemInfo.salePrice.isEmpty()
                isSalePriceEmpty = android.text.TextUtils.isEmpty(salePrice);
                // read itemInfo.vipPrice1.isEmpty()
                isVipPrice1Empty = android.text.TextUtils.isEmpty(vipPrice1);
                // read itemInfo.vipPrice.isEmpty()
                isVipPriceEmpty = android.text.TextUtils.isEmpty(vipPrice);
                // read itemInfo.inPrice.isEmpty()
                isInPriceEmpty = android.text.TextUtils.isEmpty(inPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(isSalePriceEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(isVipPrice1Empty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(isVipPriceEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(isInPriceEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read isSalePriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.salePrice)
                salePriceDisplay = ((isSalePriceEmpty) ? ("") : (com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice(salePrice)));
                // read isVipPrice1Empty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice1)
                vipPrice1Display = ((isVipPrice1Empty) ? ("") : (com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice(vipPrice1)));
                // read isInPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.inPrice)
                inPriceDisplay = ((isInPriceEmpty) ? ("") : (com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice(inPrice)));
                // read isVipPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice)
                vipPriceDisplay = ((isVipPriceEmpty) ? ("") : (com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice(vipPrice)));
            // An empty or null price gives "", so PriceNumberHelper is never called with it; a
            // non-empty salePrice such as "12.5" gives displayPrice("12.5"), whose formatting
            // lives in PriceNumberHelper.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isSalePriceEmpty) {
                    // read isSalePriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.salePrice)
                    edSalePricevalue = ("");
                }
                else {
                    // read isSalePriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.salePrice)
                    edSalePricevalue = (salePriceDisplay);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isVipPrice1Empty) {
                    // read isVipPrice1Empty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice1)
                    edVipPrice1value = ("");
                }
                else {
                    // read isVipPrice1Empty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice1)
                    edVipPrice1value = (vipPrice1Display);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isInPriceEmpty) {
                    // read isInPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.inPrice)
                    edInPricevalue = ("");
                }
                else {
                    // read isInPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.inPrice)
                    edInPricevalue = (inPriceDisplay);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(isVipPriceEmpty) {
                    // read isVipPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice)
                    edVipPricevalue = ("");
                }
                else {
                    // read isVipPriceEmpty ? "" : PriceNumberHelper.displayPrice(itemInfo.vipPrice)
                    edVipPricevalue = (vipPriceDisplay);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Behind the same guard: when neither bit is set, the EditTexts keep whatever the user
            // typed. TextViewBindingAdapter.setText leaves a field alone when the new text equals
            // the current one, so rebinding the same item does not reset the cursor.
            TextViewBindingAdapter.setText(this.edInPrice, edInPricevalue);
            TextViewBindingAdapter.setText(this.edSalePrice, edSalePricevalue);
            TextViewBindingAdapter.setText(this.edVipPrice, edVipPricevalue);
            // edVipPrice2 shows vipPrice1, while edVipPrice above shows vipPrice.
            TextViewBindingAdapter.setText(this.edVipPrice2, edVipPrice1value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
