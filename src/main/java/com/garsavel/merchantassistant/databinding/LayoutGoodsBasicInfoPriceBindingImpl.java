/*
 * Binds an item's seven price strings into seven EditText fields of a price layout, and turns
 * those fields' enabled and focus state on or off from two Boolean inputs. The inputs arrive
 * through setItemInfo, setCanEdit and setFocusable, or through setVariable by numeric id. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the view groups whose
 * bits are set, so text, enabled state and focus state refresh independently. A null or empty
 * price is written as an empty string, and any other price goes through
 * PriceNumberHelper.displayPrice first.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.PriceNumberHelper;


/**
 * Bit layout of mDirtyFlags: 0x1 is itemInfo, 0x2 canEdit, 0x4 focusable and 0x8 a full
 * invalidation. Bits 0x10 to 0x20000 are branch bits that executeBindings sets only on its local
 * copy, so they are never stored back into the field.
 */
public class LayoutGoodsBasicInfoPriceBindingImpl extends LayoutGoodsBasicInfoPriceBinding  {

    /**
     * Null because this layout hands no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 26 of the bindings array. Slots 0 to 7 (the root
     * ConstraintLayout and the seven EditTexts) are found by mapBindings through their binding
     * tags instead of by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_v13, 8);
        sViewsWithIds.put(R.id.v_v13, 9);
        sViewsWithIds.put(R.id.tv_v14, 10);
        sViewsWithIds.put(R.id.tvGrossProfitMarginTitle, 11);
        sViewsWithIds.put(R.id.tvGrossProfitMargin, 12);
        sViewsWithIds.put(R.id.tvPercent, 13);
        sViewsWithIds.put(R.id.v_v14, 14);
        sViewsWithIds.put(R.id.tv_v15, 15);
        sViewsWithIds.put(R.id.v_v15, 16);
        sViewsWithIds.put(R.id.tv_v16, 17);
        sViewsWithIds.put(R.id.v_v16, 18);
        sViewsWithIds.put(R.id.tv_v17, 19);
        sViewsWithIds.put(R.id.v_v17, 20);
        sViewsWithIds.put(R.id.tv_v18, 21);
        sViewsWithIds.put(R.id.tvWholesaleGrossMarginTitle, 22);
        sViewsWithIds.put(R.id.tvWholesaleGrossMargin, 23);
        sViewsWithIds.put(R.id.tvWholesalePercent, 24);
        sViewsWithIds.put(R.id.v_v18, 25);
        sViewsWithIds.put(R.id.tv_v19, 26);
    }

    /**
     * Passes 27 as the array size, one slot for each index 0 to 26. Adding a view means changing
     * this count and the slot map together, or the casts in the private constructor read the wrong
     * slot or go out of range.
     */
    public LayoutGoodsBasicInfoPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsBasicInfoPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so nothing inside ItemInfo is watched for
        // changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 7. setRootTag then
        // stores this binding on the root view instead.
        this.clV3.setTag(null);
        this.edInPrice.setTag(null);
        this.edPfPrice.setTag(null);
        this.edPsPrice.setTag(null);
        this.edSalePrice.setTag(null);
        this.edVipPrice.setTag(null);
        this.edVipPrice2.setTag(null);
        this.edVipPrice3.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass writes text, enabled
        // state and focus state to every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, because 0x8 already satisfies every mask executeBindings
        // tests (0x9, 0xa, 0xc). The assignment also replaces the all-ones starting value of
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Only schedules a pass, so the views still show old values until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set by another
        // thread is seen.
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
        if (13 == variableId) {
            setItemInfo((com.garsavel.merchantassistant.bean.ItemInfo) variable);
        }
        else if (1 == variableId) {
            setCanEdit((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setFocusable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.garsavel.merchantassistant.bean.ItemInfo ItemInfo) {
        // Stores the value before setting its bit, so the pass that clears the bit reads the new
        // object. Several setters called before a pass are merged into one pass: for example
        // setItemInfo followed by setCanEdit leaves 0x3.
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 13 changed, then schedules
        // the rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(@Nullable java.lang.Boolean CanEdit) {
        // Bit 0x2 drives only the enabled-state block, so changing canEdit alone leaves text and
        // focus untouched.
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFocusable(@Nullable java.lang.Boolean Focusable) {
        // Bit 0x4 drives only the focus block.
        this.mFocusable = Focusable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Always false because no observable field is registered. Editing an ItemInfo after passing it
     * in does not update the fields until setItemInfo or invalidateAll is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so the whole pass works from one set of values
        // even if a setter replaces a field meanwhile.
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.Boolean canEdit = mCanEdit;
        java.lang.Boolean focusable = mFocusable;
        java.lang.String salePrice = null;
        java.lang.String vipPrice1 = null;
        java.lang.String vipPrice = null;
        java.lang.String pfPrice = null;
        java.lang.String vipPrice2 = null;
        java.lang.String inPrice = null;
        boolean salePriceEmpty = false;
        boolean vipPrice1Empty = false;
        boolean pfPriceEmpty = false;
        boolean vipPrice2Empty = false;
        boolean inPriceEmpty = false;
        java.lang.String psPrice = null;
        boolean psPriceEmpty = false;
        boolean vipPriceEmpty = false;

        // 0x9 means itemInfo changed or everything was invalidated. With a null itemInfo all seven
        // prices stay null, count as empty, and every field is cleared to "".
        if ((dirtyFlags & 0x9L) != 0) {


                if (itemInfo != null) {
                    // read itemInfo.salePrice
                    salePrice = itemInfo.getSalePrice();
                    // read itemInfo.vipPrice1
                    vipPrice1 = itemInfo.getVipPrice1();
                    // read itemInfo.vipPrice
                    vipPrice = itemInfo.getVipPrice();
                    // read itemInfo.pfPrice
                    pfPrice = itemInfo.getPfPrice();
                    // read itemInfo.vipPrice2
                    vipPrice2 = itemInfo.getVipPrice2();
                    // read itemInfo.inPrice
                    inPrice = itemInfo.getInPrice();
                    // read itemInfo.psPrice
                    psPrice = itemInfo.getPsPrice();
                }


                // read TextUtils.isEmpty(itemInfo.salePrice)
                salePriceEmpty = android.text.TextUtils.isEmpty(salePrice);
                // read TextUtils.isEmpty(itemInfo.vipPrice1)
                vipPrice1Empty = android.text.TextUtils.isEmpty(vipPrice1);
                // read TextUtils.isEmpty(itemInfo.vipPrice)
                vipPriceEmpty = android.text.TextUtils.isEmpty(vipPrice);
                // read TextUtils.isEmpty(itemInfo.pfPrice)
                pfPriceEmpty = android.text.TextUtils.isEmpty(pfPrice);
                // read TextUtils.isEmpty(itemInfo.vipPrice2)
                vipPrice2Empty = android.text.TextUtils.isEmpty(vipPrice2);
                // read TextUtils.isEmpty(itemInfo.inPrice)
                inPriceEmpty = android.text.TextUtils.isEmpty(inPrice);
                // read TextUtils.isEmpty(itemInfo.psPrice)
                psPriceEmpty = android.text.TextUtils.isEmpty(psPrice);
            // Each price records its branch in the local flags. Empty sets the higher bit of its
            // pair and non-empty sets the lower bit: for example salePrice "" adds 0x200, while
            // "12.50" adds 0x100. Only the lower bits are tested before displayPrice runs.
            if((dirtyFlags & 0x9L) != 0) {
                if(salePriceEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vipPrice1Empty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vipPriceEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The pair values are not in field order: pfPrice uses 0x40/0x80 and vipPrice2 uses
            // 0x10/0x20. A new price needs a pair not used here.
            if((dirtyFlags & 0x9L) != 0) {
                if(pfPriceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(vipPrice2Empty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // inPrice uses 0x4000/0x8000 and psPrice uses 0x10000/0x20000, the highest bits used
            // in this method.
            if((dirtyFlags & 0x9L) != 0) {
                if(inPriceEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(psPriceEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // These defaults reach a view only in theory. Each one is recomputed whenever the mask of
        // the block that writes it to views is set, and that block is skipped otherwise.
        boolean canEditJavaLangBooleanFalse = false;
        java.lang.String itemInfoSalePriceSalePriceJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceSalePrice = null;
        java.lang.String itemInfoVipPrice1Vip1JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice1 = null;
        java.lang.String itemInfoVipPrice2Vip2JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice2 = null;
        boolean focusableJavaLangBooleanFalse = false;
        java.lang.String itemInfoPfPricePfJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePfPrice = null;
        java.lang.String itemInfoVipPriceMemberJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice = null;
        java.lang.String itemInfoInPriceIsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceInPrice = null;
        java.lang.String itemInfoPsPricePsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePsPrice = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // read canEdit, null counts as false
            canEditJavaLangBooleanFalse = ViewDataBinding.safeUnbox(canEdit);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read focusable, null counts as false
            focusableJavaLangBooleanFalse = ViewDataBinding.safeUnbox(focusable);
        }
        // displayPrice runs only for prices whose non-empty bit was set in this pass, so it never
        // sees a null or empty string. Each call writes its own local, so the order of these calls
        // does not matter.
        if ((dirtyFlags & 0x1000L) != 0) {
            itemInfoVipPriceMemberJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice = PriceNumberHelper.displayPrice(vipPrice);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            itemInfoPsPricePsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePsPrice = PriceNumberHelper.displayPrice(psPrice);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            itemInfoVipPrice1Vip1JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice1 = PriceNumberHelper.displayPrice(vipPrice1);
        }
        // Tracing pfPrice "8": 0x40 was set above, so displayPrice("8") is stored here and then
        // kept by the empty check below because pfPriceEmpty is false.
        if ((dirtyFlags & 0x40L) != 0) {
            itemInfoPfPricePfJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePfPrice = PriceNumberHelper.displayPrice(pfPrice);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            itemInfoSalePriceSalePriceJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceSalePrice = PriceNumberHelper.displayPrice(salePrice);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            itemInfoVipPrice2Vip2JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice2 = PriceNumberHelper.displayPrice(vipPrice2);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            itemInfoInPriceIsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceInPrice = PriceNumberHelper.displayPrice(inPrice);
        }
        // For an empty price, the local is still null at this point because its displayPrice call
        // was skipped. The ternaries replace it with "".
        if ((dirtyFlags & 0x9L) != 0) {
            // empty prices are shown as ""
            itemInfoInPriceIsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceInPrice = ((inPriceEmpty) ? ("") : (itemInfoInPriceIsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceInPrice));
            itemInfoPsPricePsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePsPrice = ((psPriceEmpty) ? ("") : (itemInfoPsPricePsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePsPrice));
            itemInfoPfPricePfJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePfPrice = ((pfPriceEmpty) ? ("") : (itemInfoPfPricePfJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePfPrice));
            itemInfoSalePriceSalePriceJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceSalePrice = ((salePriceEmpty) ? ("") : (itemInfoSalePriceSalePriceJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceSalePrice));
            itemInfoVipPrice1Vip1JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice1 = ((vipPrice1Empty) ? ("") : (itemInfoVipPrice1Vip1JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice1));
            itemInfoVipPrice2Vip2JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice2 = ((vipPrice2Empty) ? ("") : (itemInfoVipPrice2Vip2JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice2));
            itemInfoVipPriceMemberJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice = ((vipPriceEmpty) ? ("") : (itemInfoVipPriceMemberJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice));
        }
        // Runs when canEdit changed or on full invalidation, and enables or disables all seven
        // fields together. A null canEdit therefore disables all of them.
        if ((dirtyFlags & 0xaL) != 0) {

            this.edInPrice.setEnabled(canEditJavaLangBooleanFalse);
            this.edPfPrice.setEnabled(canEditJavaLangBooleanFalse);
            this.edPsPrice.setEnabled(canEditJavaLangBooleanFalse);
            this.edSalePrice.setEnabled(canEditJavaLangBooleanFalse);
            this.edVipPrice.setEnabled(canEditJavaLangBooleanFalse);
            this.edVipPrice2.setEnabled(canEditJavaLangBooleanFalse);
            this.edVipPrice3.setEnabled(canEditJavaLangBooleanFalse);
        }
        // Sets both focus flags with the same value, so that when true a touch can also give the
        // field focus. When false, the fields cannot take focus even while enabled.
        if ((dirtyFlags & 0xcL) != 0) {

            this.edInPrice.setFocusable(focusableJavaLangBooleanFalse);
            this.edInPrice.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edPfPrice.setFocusable(focusableJavaLangBooleanFalse);
            this.edPfPrice.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edPsPrice.setFocusable(focusableJavaLangBooleanFalse);
            this.edPsPrice.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edSalePrice.setFocusable(focusableJavaLangBooleanFalse);
            this.edSalePrice.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edVipPrice.setFocusable(focusableJavaLangBooleanFalse);
            this.edVipPrice.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edVipPrice2.setFocusable(focusableJavaLangBooleanFalse);
            this.edVipPrice2.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
            this.edVipPrice3.setFocusable(focusableJavaLangBooleanFalse);
            this.edVipPrice3.setFocusableInTouchMode(focusableJavaLangBooleanFalse);
        }
        // Writes text only when itemInfo changed or on full invalidation. Field-to-price pairing:
        // edVipPrice shows vipPrice, edVipPrice2 shows vipPrice1 and edVipPrice3 shows vipPrice2.
        // The other four fields show the price of the same name.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.edInPrice, itemInfoInPriceIsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceInPrice);
            TextViewBindingAdapter.setText(this.edPfPrice, itemInfoPfPricePfJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePfPrice);
            TextViewBindingAdapter.setText(this.edPsPrice, itemInfoPsPricePsJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPricePsPrice);
            TextViewBindingAdapter.setText(this.edSalePrice, itemInfoSalePriceSalePriceJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceSalePrice);
            TextViewBindingAdapter.setText(this.edVipPrice, itemInfoVipPriceMemberJavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice);
            TextViewBindingAdapter.setText(this.edVipPrice2, itemInfoVipPrice1Vip1JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice1);
            TextViewBindingAdapter.setText(this.edVipPrice3, itemInfoVipPrice2Vip2JavaLangStringEmptyComGarsavelMerchantassistantUtilPriceNumberHelperDisplayPriceVipPrice2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
