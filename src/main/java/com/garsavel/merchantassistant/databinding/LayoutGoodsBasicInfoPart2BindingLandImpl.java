/*
 * Binds an ItemInfo bean and a canEdit Boolean onto the views of a goods-info layout. setItemInfo
 * and setCanEdit store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits under the object lock, then derives text, the switch state
 * and enabled or clickable state, and writes only the view groups whose bits were set. The
 * constructor must map and cast every view before invalidateAll schedules the first full pass.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.util.PriceNumberHelper;


/**
 * Concrete binding whose view writes all happen in executeBindings, gated by the bits collected in
 * mDirtyFlags.
 */
public class LayoutGoodsBasicInfoPart2BindingLandImpl extends LayoutGoodsBasicInfoPart2Binding {

    /**
     * Stays null, so mapBindings is given no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13–35 of the bindings array; slots 0–12 hold the 13 views whose
        // tags the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_v105, 13);
        sViewsWithIds.put(R.id.tv_v7, 14);
        sViewsWithIds.put(R.id.v_v7, 15);
        sViewsWithIds.put(R.id.tv_v107, 16);
        sViewsWithIds.put(R.id.tv_v8, 17);
        sViewsWithIds.put(R.id.v_v8, 18);
        sViewsWithIds.put(R.id.tv_v106, 19);
        sViewsWithIds.put(R.id.tv_v9, 20);
        sViewsWithIds.put(R.id.cl_goods_property, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.tv_goods_property_star, 23);
        sViewsWithIds.put(R.id.tv_goods_property_left, 24);
        sViewsWithIds.put(R.id.v_v9, 25);
        sViewsWithIds.put(R.id.tv_v10, 26);
        sViewsWithIds.put(R.id.radioGroupId, 27);
        sViewsWithIds.put(R.id.v_v10, 28);
        sViewsWithIds.put(R.id.tv_v11, 29);
        sViewsWithIds.put(R.id.v_v11, 30);
        sViewsWithIds.put(R.id.tv_v12, 31);
        sViewsWithIds.put(R.id.v_v12, 32);
        sViewsWithIds.put(R.id.tv_integral_flag, 33);
        sViewsWithIds.put(R.id.v_v13, 34);
        sViewsWithIds.put(R.id.tv_integral_score, 35);
    }

    /**
     * mapBindings walks the root view tree and fills a 36-slot array, slots 0–35, using the tagged
     * views and sViewsWithIds.
     */
    public LayoutGoodsBasicInfoPart2BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order of the superclass constructor's parameters; a
     * slot whose view has another type throws ClassCastException here. The 0 is the count of
     * observable local fields, which is why onFieldChange has nothing to handle.
     */
    private LayoutGoodsBasicInfoPart2BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[22]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[6]
            );
        // These 13 views fill slots 0–12, and their tags are cleared once mapping is done.
        this.clV2.setTag(null);
        this.edIntegralScore.setTag(null);
        this.edPyStr.setTag(null);
        this.ordinary.setTag(null);
        this.piece.setTag(null);
        this.sbIntegralFlag.setTag(null);
        this.tvFreshFlag.setTag(null);
        this.tvGoodsProperty.setTag(null);
        this.tvItemBrand.setTag(null);
        this.tvItemClsNo.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSupId.setTag(null);
        this.weight.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Sets 0x4 so the first executeBindings writes every view group.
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
        // Both variables are read once, so the whole pass uses one consistent snapshot.
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.Boolean canEdit = mCanEdit;
        // switch state; stays checked while no item is bound
        boolean sbIntegralFlagChecked = true;
        // Final text for edIntegralScore: "" for an empty score, otherwise the formatted price.
        java.lang.String itemInfoGetIntegralScoreJavaLangObjectNullDisplayPriceItemInfoGetIntegralScore = null;
        boolean itemInfoJavaLangObjectNull;
        boolean itemInfoGetIntegralScoreJavaLangObjectNull;
        java.lang.String itemInfoPyStr;
        java.lang.String itemInfoGetSupName;
        java.lang.String itemInfoGetItemBrandName;
        java.lang.String itemInfoGetStatusName;
        java.lang.String itemInfoGetIntegralScore;
        java.lang.String itemInfoGetFreshFlag;
        java.lang.String itemInfoGetItemClsName;

        // 0x1: itemInfo changed, 0x2: canEdit changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                itemInfoJavaLangObjectNull = (itemInfo) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoJavaLangObjectNull) {
                        // 0x10 marks a null item and 0x8 a present one; only 0x8 causes
                        // getIntegralFlag to be read below.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (itemInfo != null) {
                itemInfoPyStr = itemInfo.getPyStr();
                itemInfoGetSupName = itemInfo.getSupName();
                itemInfoGetItemBrandName = itemInfo.getItemBrandName();
                itemInfoGetStatusName = itemInfo.getStatusName();
                itemInfoGetIntegralScore = itemInfo.getIntegralScore();
                itemInfoGetFreshFlag = itemInfo.getFreshFlag();
                itemInfoGetItemClsName = itemInfo.getItemClsName();
            } else {
                itemInfoPyStr = null;
                itemInfoGetSupName = null;
                itemInfoGetItemBrandName = null;
                itemInfoGetStatusName = null;
                itemInfoGetIntegralScore = null;
                itemInfoGetFreshFlag = null;
                itemInfoGetItemClsName = null;
            }
            // TextUtils.isEmpty is true for null as well, so a null item also takes the
            // empty-score path.
            itemInfoGetIntegralScoreJavaLangObjectNull = TextUtils.isEmpty(itemInfoGetIntegralScore);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoGetIntegralScoreJavaLangObjectNull) {
                        // 0x40 marks an empty score and 0x20 a non-empty one; only 0x20 leads to
                        // calling PriceNumberHelper.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            // These defaults are never written to views, because every write below sits behind the
            // same 0x5 mask.
            itemInfoGetSupName = null;
            itemInfoGetItemBrandName = null;
            itemInfoGetStatusName = null;
            itemInfoGetIntegralScore = null;
            itemInfoPyStr = null;
            itemInfoGetFreshFlag = null;
            itemInfoGetItemClsName = null;
            itemInfoJavaLangObjectNull = false;
            itemInfoGetIntegralScoreJavaLangObjectNull = false;
        }
        boolean canEditBoolean;
        // safeUnbox turns a null canEdit into false, so the views are disabled until canEdit is
        // set to true.
        if ((dirtyFlags & 0x6L) != 0) {
            canEditBoolean = ViewDataBinding.safeUnbox(canEdit);
        } else {
            canEditBoolean = false;
        }
        // Only the exact string "1" checks the switch; "0", null or "true" all give false, and
        // calling equals on the literal handles a null flag.
        boolean itemInfoGetIntegralFlag1 = (dirtyFlags & 0x8L) != 0
                ? "1".equals(itemInfo != null ? itemInfo.getIntegralFlag() : null) : false;
        // Example: a score of "" sets 0x40, so displayPrice is skipped and the field shows ""; a
        // score of "12.5" sets 0x20, so displayPrice receives "12.5".
        java.lang.String displayPriceItemInfoGetIntegralScore = (dirtyFlags & 0x20L) != 0
                ? PriceNumberHelper.displayPrice(itemInfoGetIntegralScore) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves the initial true in place.
            if (!itemInfoJavaLangObjectNull) {
                sbIntegralFlagChecked = itemInfoGetIntegralFlag1;
            }
            itemInfoGetIntegralScoreJavaLangObjectNullDisplayPriceItemInfoGetIntegralScore = ((itemInfoGetIntegralScoreJavaLangObjectNull) ? ("") : (displayPriceItemInfoGetIntegralScore));
        } else {
            // This value is never used, because the switch write is gated by the same 0x5 mask.
            sbIntegralFlagChecked = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two text fields are disabled outright, while the radio buttons, switch and text
            // views only lose clickability.
            this.edIntegralScore.setEnabled(canEditBoolean);
            this.edPyStr.setEnabled(canEditBoolean);
            this.ordinary.setClickable(canEditBoolean);
            this.piece.setClickable(canEditBoolean);
            this.sbIntegralFlag.setClickable(canEditBoolean);
            this.tvGoodsProperty.setClickable(canEditBoolean);
            this.tvItemBrand.setClickable(canEditBoolean);
            this.tvItemClsNo.setClickable(canEditBoolean);
            this.tvStatus.setClickable(canEditBoolean);
            this.tvSupId.setClickable(canEditBoolean);
            this.weight.setClickable(canEditBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text is rewritten together whenever the item changes or a full rebind runs.
            TextViewBindingAdapter.setText(this.edIntegralScore, itemInfoGetIntegralScoreJavaLangObjectNullDisplayPriceItemInfoGetIntegralScore);
            TextViewBindingAdapter.setText(this.edPyStr, itemInfoPyStr);
            // Compares first, so setChecked is not called when the switch already matches.
            if (this.sbIntegralFlag.isChecked() != sbIntegralFlagChecked) {
                this.sbIntegralFlag.setChecked(sbIntegralFlagChecked);
            }
            // tvFreshFlag shows the raw getFreshFlag string, with no mapping.
            TextViewBindingAdapter.setText(this.tvFreshFlag, itemInfoGetFreshFlag);
            TextViewBindingAdapter.setText(this.tvItemBrand, itemInfoGetItemBrandName);
            TextViewBindingAdapter.setText(this.tvItemClsNo, itemInfoGetItemClsName);
            TextViewBindingAdapter.setText(this.tvStatus, itemInfoGetStatusName);
            TextViewBindingAdapter.setText(this.tvSupId, itemInfoGetSupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
