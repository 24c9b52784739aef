/*
 * Binds an ItemInfo bean and a canEdit Boolean onto six EditTexts of the goods-info part-3 layout.
 * The setters record a dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits under the object lock and derives local bits from whether the item is null. It then formats
 * the four factor values and two day counts as text, and toggles whether the six fields are
 * enabled. The constructor maps 19 view slots and calls invalidateAll, so the first pass writes
 * everything.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;


/**
 * All view writes happen in executeBindings, keyed by the bits in mDirtyFlags.
 */
public class LayoutGoodsBasicInfoPart3BindingImpl extends LayoutGoodsBasicInfoPart3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are passed to mapBindings.
        sIncludes = null;
        // Maps view ids to slots 7–18; slots 0–6 hold the seven views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvShelfLife, 7);
        sViewsWithIds.put(R.id.viewShelfLife, 8);
        sViewsWithIds.put(R.id.tvWarning, 9);
        sViewsWithIds.put(R.id.viewWarning, 10);
        sViewsWithIds.put(R.id.tvFactory, 11);
        sViewsWithIds.put(R.id.viewPurchaseFactory, 12);
        sViewsWithIds.put(R.id.tvPurchaseFactory, 13);
        sViewsWithIds.put(R.id.viewPfFactory, 14);
        sViewsWithIds.put(R.id.tvPfFactory, 15);
        sViewsWithIds.put(R.id.viewUnitNum, 16);
        sViewsWithIds.put(R.id.tvUnitNum, 17);
        sViewsWithIds.put(R.id.barrier, 18);
    }

    public LayoutGoodsBasicInfoPart3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, slots 0–18, from the root view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the base constructor's parameter order; for example slot 1
     * becomes edShelfLife and slot 2 becomes edWarning. The 0 means there are no observable local
     * fields, so onFieldChange has nothing to handle.
     */
    private LayoutGoodsBasicInfoPart3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            );
        // clPart3 and the six EditTexts fill slots 0–6, and their tags are cleared after mapping.
        this.clPart3.setTag(null);
        this.edFactory.setTag(null);
        this.edPfFactory.setTag(null);
        this.edPurchaseFactory.setTag(null);
        this.edShelfLife.setTag(null);
        this.edUnitNum.setTag(null);
        this.edWarning.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings writes text and enabled state alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setItemInfo((com.garsavel.merchantassistant.bean.ItemInfo) variable);
        }
        else if (1 == variableId) {
            setCanEdit((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(@Nullable java.lang.Boolean CanEdit) {
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.Boolean canEdit = mCanEdit;
        // False is kept unless the 0x6 mask is hit.
        boolean canEditBoolean = false;
        boolean itemInfoJavaLangObjectNull;
        java.lang.String itemInfoOutDays;
        java.lang.String itemInfoValidDays;

        // 0x1: itemInfo changed, 0x2: canEdit changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // Primitive ints, so a null item gives 0 here instead of null.
            int outDays;
            int validDays;
            if (itemInfo != null) {
                outDays = itemInfo.getOutDays();
                validDays = itemInfo.getValidDays();
            } else {
                outDays = 0;
                validDays = 0;
            }
                itemInfoJavaLangObjectNull = (itemInfo) == (null);
            // Marks a present item with 0x8, 0x20, 0x80 and 0x200 and a null one with 0x10, 0x40,
            // 0x100 and 0x400; only the present-item bits cause the bean's getters to be read
            // below.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // String.valueOf never yields null, so without an item edShelfLife and edWarning show
            // "0" while the factor fields show "1".
            itemInfoOutDays = String.valueOf(outDays);
            itemInfoValidDays = String.valueOf(validDays);
        } else {
            // Unused defaults; the text writes are gated by the same 0x5 mask.
            itemInfoOutDays = null;
            itemInfoValidDays = null;
            itemInfoJavaLangObjectNull = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null canEdit to false, which keeps all six fields disabled.
            canEditBoolean = ViewDataBinding.safeUnbox(canEdit);
        }
        // Each factor getter is passed with 4 to CommonUtils.roundDouble and the result goes to
        // toStrippedPlainString; each runs only when its bit shows the item is present, and the
        // null fallback 0.0 is never reached on that path.
        java.lang.String itemInfoGetPsSpec = (dirtyFlags & 0x8L) != 0
                ? CommonUtils.toStrippedPlainString(CommonUtils.roundDouble(itemInfo != null ? itemInfo.getPsSpec() : 0.0, 4)) : null;
        java.lang.String itemInfoGetCgSpec = (dirtyFlags & 0x200L) != 0
                ? CommonUtils.toStrippedPlainString(CommonUtils.roundDouble(itemInfo != null ? itemInfo.getCgSpec() : 0.0, 4)) : null;
        java.lang.String itemInfoGetPfFactor = (dirtyFlags & 0x80L) != 0
                ? CommonUtils.toStrippedPlainString(CommonUtils.roundDouble(itemInfo != null ? itemInfo.getPfFactor() : 0.0, 4)) : null;
        java.lang.String itemInfoGetUnitNum = (dirtyFlags & 0x20L) != 0
                ? CommonUtils.toStrippedPlainString(CommonUtils.roundDouble(itemInfo != null ? itemInfo.getUnitNum() : 0.0, 4)) : null;
        // without an item every factor shows "1"
        java.lang.String factoryText;
        java.lang.String unitNumText;
        java.lang.String pfFactoryText;
        java.lang.String purchaseFactoryText;
        if ((dirtyFlags & 0x5L) != 0) {
            // getPsSpec feeds edFactory, getUnitNum edUnitNum, getPfFactor edPfFactory and
            // getCgSpec edPurchaseFactory.
            factoryText = itemInfoJavaLangObjectNull ? "1" : itemInfoGetPsSpec;
            unitNumText = itemInfoJavaLangObjectNull ? "1" : itemInfoGetUnitNum;
            pfFactoryText = itemInfoJavaLangObjectNull ? "1" : itemInfoGetPfFactor;
            purchaseFactoryText = itemInfoJavaLangObjectNull ? "1" : itemInfoGetCgSpec;
        } else {
            factoryText = null;
            unitNumText = null;
            pfFactoryText = null;
            purchaseFactoryText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setEnabled alone controls editing, so a disabled field still shows its bound text.
            this.edFactory.setEnabled(canEditBoolean);
            this.edPfFactory.setEnabled(canEditBoolean);
            this.edPurchaseFactory.setEnabled(canEditBoolean);
            this.edShelfLife.setEnabled(canEditBoolean);
            this.edUnitNum.setEnabled(canEditBoolean);
            this.edWarning.setEnabled(canEditBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All six texts are written together whenever the item changes or a full rebind runs.
            TextViewBindingAdapter.setText(this.edFactory, factoryText);
            TextViewBindingAdapter.setText(this.edPfFactory, pfFactoryText);
            TextViewBindingAdapter.setText(this.edPurchaseFactory, purchaseFactoryText);
            // edShelfLife receives getValidDays and edWarning receives getOutDays.
            TextViewBindingAdapter.setText(this.edShelfLife, itemInfoValidDays);
            TextViewBindingAdapter.setText(this.edUnitNum, unitNumText);
            TextViewBindingAdapter.setText(this.edWarning, itemInfoOutDays);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
