/*
 * Binds one goods item and an edit switch to six edit fields of a layout whose views it fills from
 * the view tree. Callers hand data in through setItemInfo and setCanEdit, or through setVariable
 * with ids 13 and 1. Each setter marks a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, turns the item's day counts and four
 * spec numbers into text, and enables or disables the fields. The item bit and the edit bit drive
 * separate blocks, so changing one does not rewrite the views that the other controls.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.R;

public class LayoutGoodsBasicInfoPart3BindingLandImpl extends LayoutGoodsBasicInfoPart3Binding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression, mapped to their slots 7 to 18 in the bindings
     * array. Slots 0 to 6 hold the root and the six edit fields, which mapBindings finds by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    /**
     * Bit set of pending work, guarded by synchronized(this); the flag mapping at the end lists
     * what each bit means. The starting value of all ones is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public LayoutGoodsBasicInfoPart3BindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest slot, 18, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsBasicInfoPart3BindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields, which is why onFieldChange always returns
        // false. Each slot is cast to the view type expected at that position.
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
        // The binding tags that mapBindings used to locate these views are cleared once the views
        // are held in fields.
        this.clPart3.setTag(null);
        this.edFactory.setTag(null);
        this.edPfFactory.setTag(null);
        this.edPurchaseFactory.setTag(null);
        this.edShelfLife.setTag(null);
        this.edUnitNum.setTag(null);
        this.edWarning.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // With the flags set to 0x4, the first executeBindings runs both the item block and the
        // edit block. With no item set, the four spec fields read "1" and shelf life and warning
        // read "0". Every field is disabled because a null canEdit unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because the 0x4 bit alone passes every check in
        // executeBindings that the item and edit bits would.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting, including bits added by a setter whose change has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 13 and 1 are the only variables this layout accepts; any other id returns false so
        // the caller can tell the value was ignored. A value of the wrong type fails at the cast
        // with ClassCastException.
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
        // A null item is accepted; on the next bind the four spec fields show "1" instead of item
        // values, and the day fields show "0".
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(13) tells listeners that variable 13 changed. requestRebind then
        // schedules executeBindings instead of updating the views here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(@Nullable java.lang.Boolean CanEdit) {
        // Only bit 0x2 is marked, so the next bind touches the enabled state and leaves the field
        // text alone.
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can affect the views, so this always reports
        // no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A setter that runs during the bind
        // therefore marks fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.Boolean canEdit = mCanEdit;
        boolean androidDatabindingViewDataBindingSafeUnboxCanEdit = false;
        int javaLangStringValueOfBeanGetOutDaysJavaLangString = 0;
        int javaLangStringValueOfBeanGetValidDaysJavaLangString = 0;
        java.lang.String javaLangStringValueOfBeanGetOutDaysJavaLang = null;
        java.lang.String javaLangStringValueOfBeanGetValidDaysJavaLang = null;
        java.lang.String comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4 = null;
        double comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4 = 0;
        java.lang.String comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4 = null;
        java.lang.String comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPfFactorJavaLangDouble4 = null;
        double comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4 = 0;
        java.lang.String comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4 = null;
        double javaLangDoubleBeanGetPfFactor = 0;
        double comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4 = 0;

        // Runs when the item changed or everything was invalidated. It chooses which spec blocks
        // may run by adding 0x2a8 (0x8, 0x20, 0x80, 0x200) for a non-null item, or 0x550 (0x10,
        // 0x40, 0x100, 0x400) for a null one. No later block checks the 0x550 bits.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item, the two day counts stay 0, so String.valueOf makes shelf life and
                // warning show "0". An item with validDays 30, for example, shows "30" in
                // edShelfLife.
                if (itemInfo != null) {
                    // read ItemInfo.outDays
                    javaLangStringValueOfBeanGetOutDaysJavaLangString = itemInfo.getOutDays();
                    // read ItemInfo.validDays
                    javaLangStringValueOfBeanGetValidDaysJavaLangString = itemInfo.getValidDays();
                }
                // the spec values are only read when an item is set
                dirtyFlags |= (itemInfo == null) ? 0x550L : 0x2a8L;


                // read String.valueOf(ItemInfo.outDays)
                javaLangStringValueOfBeanGetOutDaysJavaLang = java.lang.String.valueOf(javaLangStringValueOfBeanGetOutDaysJavaLangString);
                // read String.valueOf(ItemInfo.validDays)
                javaLangStringValueOfBeanGetValidDaysJavaLang = java.lang.String.valueOf(javaLangStringValueOfBeanGetValidDaysJavaLangString);
            }
            // read ItemInfo == null
            boolean androidxDatabindingEmptyJavaLangObjectItemInfoNull = (itemInfo) == (null);
        // Runs when the edit flag changed or everything was invalidated. safeUnbox turns a null
        // canEdit into false.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(CanEdit)
                androidDatabindingViewDataBindingSafeUnboxCanEdit = androidx.databinding.ViewDataBinding.safeUnbox(canEdit);
        }
        // psSpec is read only on this path, which exists only when the item block added 0x2a8. The
        // value is rounded with roundDouble to 4 places and then turned into text by
        // toStrippedPlainString.
        if ((dirtyFlags & 0x8L) != 0) {



                if (itemInfo != null) {
                    // read ItemInfo.psSpec
                    comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4 = itemInfo.getPsSpec();
                }


                // read CommonUtils.roundDouble((ItemInfo.psSpec),4)
                comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4 = CommonUtils.roundDouble(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4, 4);

                // read CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((ItemInfo.psSpec),4))
                comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4 = CommonUtils.toStrippedPlainString(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4);
            }
        // cgSpec goes through the same rounding and text steps as psSpec and is shown in
        // edPurchaseFactory.
        if ((dirtyFlags & 0x200L) != 0) {



                if (itemInfo != null) {
                    // read ItemInfo.cgSpec
                    comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4 = itemInfo.getCgSpec();
                }


                // read CommonUtils.roundDouble((ItemInfo.cgSpec),4)
                comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4 = CommonUtils.roundDouble(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4, 4);

                // read CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((ItemInfo.cgSpec),4))
                comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4 = CommonUtils.toStrippedPlainString(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4);
            }
        // pfFactor goes through the same rounding and text steps and is shown in edPfFactory.
        if ((dirtyFlags & 0x80L) != 0) {



                if (itemInfo != null) {
                    // read ItemInfo.pfFactor
                    javaLangDoubleBeanGetPfFactor = itemInfo.getPfFactor();
                }


                // read CommonUtils.roundDouble((ItemInfo.pfFactor),4)
                javaLangDoubleBeanGetPfFactor = CommonUtils.roundDouble(javaLangDoubleBeanGetPfFactor, 4);

                // read CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((ItemInfo.pfFactor),4))
                comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPfFactorJavaLangDouble4 = CommonUtils.toStrippedPlainString(javaLangDoubleBeanGetPfFactor);
            }
        // unitNum goes through the same rounding and text steps and is shown in edUnitNum.
        if ((dirtyFlags & 0x20L) != 0) {



                if (itemInfo != null) {
                    // read ItemInfo.unitNum
                    comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4 = itemInfo.getUnitNum();
                }


                // read CommonUtils.roundDouble((ItemInfo.unitNum),4)
                comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4 = CommonUtils.roundDouble(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4, 4);

                // read CommonUtils.toStrippedPlainString(CommonUtils.roundDouble((ItemInfo.unitNum),4))
                comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4 = CommonUtils.toStrippedPlainString(comGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4);
            }
        // Writes all six texts together. edFactory takes psSpec, edPfFactory takes pfFactor,
        // edPurchaseFactory takes cgSpec and edUnitNum takes unitNum, and each of these is
        // replaced by "1" when there is no item. TextViewBindingAdapter.setText skips any field
        // whose text already matches.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.edFactory, androidxDatabindingEmptyJavaLangObjectItemInfoNull ? "1" : comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPsSpecJavaLangDouble4);
            TextViewBindingAdapter.setText(this.edPfFactory, androidxDatabindingEmptyJavaLangObjectItemInfoNull ? "1" : comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetPfFactorJavaLangDouble4);
            TextViewBindingAdapter.setText(this.edPurchaseFactory, androidxDatabindingEmptyJavaLangObjectItemInfoNull ? "1" : comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetCgSpecJavaLangDouble4);
            TextViewBindingAdapter.setText(this.edShelfLife, javaLangStringValueOfBeanGetValidDaysJavaLang);
            TextViewBindingAdapter.setText(this.edUnitNum, androidxDatabindingEmptyJavaLangObjectItemInfoNull ? "1" : comGarsavelMerchantAssistantUtilCommonUtilsToStrippedPlainStringComGarsavelMerchantAssistantUtilCommonUtilsRoundDoubleBeanGetUnitNumJavaLangDouble4);
            TextViewBindingAdapter.setText(this.edWarning, javaLangStringValueOfBeanGetOutDaysJavaLang);
            }
        // Applies one enabled state to all six edit fields; executeBindings does not change the
        // labels or divider views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.edFactory.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
            this.edPfFactory.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
            this.edPurchaseFactory.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
            this.edShelfLife.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
            this.edUnitNum.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
            this.edWarning.setEnabled(androidDatabindingViewDataBindingSafeUnboxCanEdit);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): canEdit
        flag 2 (0x4L): invalidate all
        flags 0x8L, 0x20L, 0x80L, 0x200L: itemInfo != null
        flags 0x10L, 0x40L, 0x100L, 0x400L: itemInfo == null
    flag mapping end*/
}
