/*
 * Binds an ItemInfo's seven price strings and two Boolean switches onto seven price EditTexts in a
 * landscape price layout. Each setter stores its value, sets one bit in mDirtyFlags, notifies the
 * change and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock and updates only the views whose inputs changed. Each price is checked for emptiness first,
 * so PriceNumberHelper.displayPrice runs only for non-empty prices, and an empty or null price
 * shows as empty text. canEdit drives setEnabled on all seven fields, and focusable drives both
 * focus flags on all seven fields.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.garsavel.merchantassistant.util.PriceNumberHelper;


public class LayoutGoodsBasicInfoPriceBindingLandImpl extends LayoutGoodsBasicInfoPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 0x1 is the item info, 0x2 is canEdit, 0x4 is focusable and 0x8
     * is everything. Bits from 0x10 upward are only ever set on the local copy inside
     * executeBindings. It starts at -1 (all bits set) and is replaced by 0x8 when the constructor
     * calls invalidateAll. Every read and write of it takes the object lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Puts the layout's other view ids into slots 8 to 26 of the bindings array. The
        // constructor reads slots 0 to 7 as the root ConstraintLayout and the seven EditTexts, so
        // mapBindings has to fill those slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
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


    public LayoutGoodsBasicInfoPriceBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once through mapBindings into a 27-slot array and hands it to the private
        // constructor. The size 27 must cover the highest slot index used, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private LayoutGoodsBasicInfoPriceBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here decides which view lands in which superclass field, so it has to
        // stay in step with sViewsWithIds and the layout. The 0 tells the base class there are no
        // observable fields to watch.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[1],
                (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (TextView) bindings[12], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[15],
                (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[26],
                (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[24], (View) bindings[9],
                (View) bindings[14], (View) bindings[16], (View) bindings[18], (View) bindings[20],
                (View) bindings[25]);
        // Clears the tags that marked the root container and the seven bound EditTexts for
        // mapBindings, now that these views are held in fields.
        this.clV3.setTag(null);
        this.edInPrice.setTag(null);
        this.edPfPrice.setTag(null);
        this.edPsPrice.setTag(null);
        this.edSalePrice.setTag(null);
        this.edVipPrice.setTag(null);
        this.edVipPrice2.setTag(null);
        this.edVipPrice3.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full pass, so every field gets its initial state.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setItemInfo((ItemInfo) variable);
        } else if (1 == variableId) {
            setCanEdit((Boolean) variable);
        } else if (6 == variableId) {
            setFocusable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setCanEdit(@Nullable Boolean CanEdit) {
        this.mCanEdit = CanEdit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFocusable(@Nullable Boolean Focusable) {
        this.mFocusable = Focusable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called during this pass then sets a
        // fresh bit and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the three variables once into locals, so the whole pass works from one set of
        // values even if a setter replaces a field meanwhile.
        ItemInfo itemInfo = mItemInfo;
        Boolean canEdit = mCanEdit;
        Boolean focusable = mFocusable;
        String itemInfoSalePrice = null;
        String itemInfoVipPrice1 = null;
        String itemInfoVipPrice = null;
        String itemInfoPfPrice = null;
        String itemInfoVipPrice2 = null;
        String itemInfoInPrice = null;
        String itemInfoPsPrice = null;
        boolean itemInfoSalePriceIsEmpty = false;
        boolean itemInfoVipPrice1IsEmpty = false;
        boolean itemInfoVipPriceIsEmpty = false;
        boolean itemInfoPfPriceIsEmpty = false;
        boolean itemInfoVipPrice2IsEmpty = false;
        boolean itemInfoInPriceIsEmpty = false;
        boolean itemInfoPsPriceIsEmpty = false;

        // Mask 0x9 means the item was replaced or everything was invalidated. With a null item all
        // seven strings stay null and TextUtils.isEmpty reports true for each, so every field gets
        // empty text.
        if ((dirtyFlags & 0x9L) != 0) {
            if (itemInfo != null) {
                // read itemInfo.salePrice
                itemInfoSalePrice = itemInfo.getSalePrice();
                // read itemInfo.vipPrice1
                itemInfoVipPrice1 = itemInfo.getVipPrice1();
                // read itemInfo.vipPrice
                itemInfoVipPrice = itemInfo.getVipPrice();
                // read itemInfo.pfPrice
                itemInfoPfPrice = itemInfo.getPfPrice();
                // read itemInfo.vipPrice2
                itemInfoVipPrice2 = itemInfo.getVipPrice2();
                // read itemInfo.inPrice
                itemInfoInPrice = itemInfo.getInPrice();
                // read itemInfo.psPrice
                itemInfoPsPrice = itemInfo.getPsPrice();
            }

            // read TextUtils.isEmpty(itemInfo.salePrice)
            itemInfoSalePriceIsEmpty = TextUtils.isEmpty(itemInfoSalePrice);
            // read TextUtils.isEmpty(itemInfo.vipPrice1)
            itemInfoVipPrice1IsEmpty = TextUtils.isEmpty(itemInfoVipPrice1);
            // read TextUtils.isEmpty(itemInfo.vipPrice)
            itemInfoVipPriceIsEmpty = TextUtils.isEmpty(itemInfoVipPrice);
            // read TextUtils.isEmpty(itemInfo.pfPrice)
            itemInfoPfPriceIsEmpty = TextUtils.isEmpty(itemInfoPfPrice);
            // read TextUtils.isEmpty(itemInfo.vipPrice2)
            itemInfoVipPrice2IsEmpty = TextUtils.isEmpty(itemInfoVipPrice2);
            // read TextUtils.isEmpty(itemInfo.inPrice)
            itemInfoInPriceIsEmpty = TextUtils.isEmpty(itemInfoInPrice);
            // read TextUtils.isEmpty(itemInfo.psPrice)
            itemInfoPsPriceIsEmpty = TextUtils.isEmpty(itemInfoPsPrice);
            // Each price adds one of two local branch bits to the copy of the flags: the higher
            // bit of the pair when the price is empty, the lower bit when it has text. The pairs
            // are salePrice 0x100/0x200, vipPrice1 0x400/0x800, vipPrice 0x1000/0x2000, pfPrice
            // 0x40/0x80, vipPrice2 0x10/0x20, inPrice 0x4000/0x8000 and psPrice 0x10000/0x20000.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoSalePriceIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoVipPrice1IsEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoVipPriceIsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoPfPriceIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoVipPrice2IsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoInPriceIsEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemInfoPsPriceIsEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean editCanSafeUnbox = false;
        // Mask 0xa is set by setCanEdit or invalidateAll. safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(canEdit)
            editCanSafeUnbox = ViewDataBinding.safeUnbox(canEdit);
        }
        boolean focusebleSafeUnbox = false;
        // Mask 0xc is set by setFocusable or invalidateAll, and null unboxes to false in the same
        // way.
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(focusable)
            focusebleSafeUnbox = ViewDataBinding.safeUnbox(focusable);
        }
        // read PriceNumberHelper.displayPrice(itemInfo.vipPrice)
        String vipPriceDisplay = (dirtyFlags & 0x1000L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoVipPrice) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.psPrice)
        String psPriceDisplay = (dirtyFlags & 0x10000L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoPsPrice) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.vipPrice1)
        String vipPrice1Display = (dirtyFlags & 0x400L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoVipPrice1) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.pfPrice)
        String pfPriceDisplay = (dirtyFlags & 0x40L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoPfPrice) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.salePrice)
        String salePriceDisplay = (dirtyFlags & 0x100L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoSalePrice) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.vipPrice2)
        String vipPrice2Display = (dirtyFlags & 0x10L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoVipPrice2) : null;
        // read PriceNumberHelper.displayPrice(itemInfo.inPrice)
        String inPriceDisplay = (dirtyFlags & 0x4000L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoInPrice) : null;

        // displayPrice ran above only when a price's non-empty bit was set, so it never sees empty
        // or null input. For example, salePrice "12.5" sets 0x100, so displayPrice("12.5") is
        // computed and becomes salePriceText. salePrice "" sets 0x200 instead, salePriceDisplay
        // stays null and salePriceText becomes "".
        String vipPrice2Text = null;
        String pfPriceText = null;
        String salePriceText = null;
        String vipPrice1Text = null;
        String vipPriceText = null;
        String inPriceText = null;
        String psPriceText = null;
        // The texts are chosen only when the item bits are set. Otherwise they stay null and the
        // final text block is skipped, which leaves the fields' current text as it is, including
        // anything typed into them.
        if ((dirtyFlags & 0x9L) != 0) {
            // an empty price is shown as empty text
            vipPrice2Text = itemInfoVipPrice2IsEmpty ? "" : vipPrice2Display;
            pfPriceText = itemInfoPfPriceIsEmpty ? "" : pfPriceDisplay;
            salePriceText = itemInfoSalePriceIsEmpty ? "" : salePriceDisplay;
            vipPrice1Text = itemInfoVipPrice1IsEmpty ? "" : vipPrice1Display;
            vipPriceText = itemInfoVipPriceIsEmpty ? "" : vipPriceDisplay;
            inPriceText = itemInfoInPriceIsEmpty ? "" : inPriceDisplay;
            psPriceText = itemInfoPsPriceIsEmpty ? "" : psPriceDisplay;
        }
        // All seven fields share one enabled state; none is enabled on its own.
        if ((dirtyFlags & 0xaL) != 0) {
            this.edInPrice.setEnabled(editCanSafeUnbox);
            this.edPfPrice.setEnabled(editCanSafeUnbox);
            this.edPsPrice.setEnabled(editCanSafeUnbox);
            this.edSalePrice.setEnabled(editCanSafeUnbox);
            this.edVipPrice.setEnabled(editCanSafeUnbox);
            this.edVipPrice2.setEnabled(editCanSafeUnbox);
            this.edVipPrice3.setEnabled(editCanSafeUnbox);
        }
        // Both focus flags are written from the same value, so touch focus and non-touch focus
        // always agree on every price field.
        if ((dirtyFlags & 0xcL) != 0) {
            this.edInPrice.setFocusable(focusebleSafeUnbox);
            this.edInPrice.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edPfPrice.setFocusable(focusebleSafeUnbox);
            this.edPfPrice.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edPsPrice.setFocusable(focusebleSafeUnbox);
            this.edPsPrice.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edSalePrice.setFocusable(focusebleSafeUnbox);
            this.edSalePrice.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edVipPrice.setFocusable(focusebleSafeUnbox);
            this.edVipPrice.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edVipPrice2.setFocusable(focusebleSafeUnbox);
            this.edVipPrice2.setFocusableInTouchMode(focusebleSafeUnbox);
            this.edVipPrice3.setFocusable(focusebleSafeUnbox);
            this.edVipPrice3.setFocusableInTouchMode(focusebleSafeUnbox);
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text already matches, so
        // rebinding the same prices does not reset the field. The mapping does not follow the
        // names: edVipPrice2 shows vipPrice1 and edVipPrice3 shows vipPrice2.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.edInPrice, inPriceText);
            TextViewBindingAdapter.setText(this.edPfPrice, pfPriceText);
            TextViewBindingAdapter.setText(this.edPsPrice, psPriceText);
            TextViewBindingAdapter.setText(this.edSalePrice, salePriceText);
            TextViewBindingAdapter.setText(this.edVipPrice, vipPriceText);
            TextViewBindingAdapter.setText(this.edVipPrice2, vipPrice1Text);
            TextViewBindingAdapter.setText(this.edVipPrice3, vipPrice2Text);
        }
    }
}
