/*
 * Maps the views of the layout into the parent binding's fields and pushes an ItemInfo and an edit
 * flag into them. The setters store a value, set a bit in mDirtyFlags, announce the change and
 * request a rebind. executeBindings then reads and clears the bits under a lock, derives display
 * values, and writes only to the views whose inputs changed. Bit 0x1 marks the item, 0x2 the edit
 * flag, and 0x4 a full refresh. Bits 0x8/0x10 record whether the item is non-null or null, and
 * 0x20/0x40 whether its integral score is non-empty or empty; these are added inside one pass to
 * choose branches.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;


public class LayoutGoodsBasicInfoPart2BindingImpl extends LayoutGoodsBasicInfoPart2Binding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 35 of the bindings array. Slots 0 to 12 hold the views whose
     * tags the constructor clears, and every slot number here must match the index cast in the
     * constructor. For example, cl_goods_property goes to slot 21, and bindings[21] becomes
     * clGoodsProperty.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_v7, 13);
        sViewsWithIds.put(R.id.tv_v105, 14);
        sViewsWithIds.put(R.id.v_v7, 15);
        sViewsWithIds.put(R.id.tv_v8, 16);
        sViewsWithIds.put(R.id.tv_v107, 17);
        sViewsWithIds.put(R.id.v_v8, 18);
        sViewsWithIds.put(R.id.tv_v9, 19);
        sViewsWithIds.put(R.id.tv_v106, 20);
        sViewsWithIds.put(R.id.cl_goods_property, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.tv_goods_property_left, 23);
        sViewsWithIds.put(R.id.tv_goods_property_star, 24);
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

    public LayoutGoodsBasicInfoPart2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 is the size of the bindings array, covering slots 0 through 35; it must stay
        // above the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsBasicInfoPart2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never reports a change. Slot 0 is the root ConstraintLayout, passed as
        // clV2.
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
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[6]
            );
        // mapBindings used these tags to find the views; they are cleared after lookup so the
        // views' tags are left free.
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
        // Stores this binding on the root view, so a later bind or lookup on that root returns
        // this instance.
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. 0x4 falls inside both the 0x5 and 0x6 masks, so the
                // next pass runs every block.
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
            setCanEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.garsavel.merchantassistant.bean.ItemInfo ItemInfo) {
        // The field is written outside the lock and the bit is set inside it. Several setter calls
        // before the next pass merge into one executeBindings run.
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(@Nullable Boolean canEdit) {
        // Same order as setItemInfo: store the value, set bit 0x2, announce id 1, request a
        // rebind.
        this.mCanEdit = canEdit;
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
            // Taking and clearing the bits under one lock means a setter that runs during this
            // pass sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.String itemInfoSupName = null;
        boolean itemInfoIntegralFlag1 = false;
        java.lang.String itemInfoPyStr = null;
        java.lang.String displayPriceIntegralScore = null;
        java.lang.String itemInfoItemBrandName = null;
        java.lang.String itemInfoStatusName = null;
        java.lang.String itemInfoIntegralScore = null;
        java.lang.Boolean canEdit = mCanEdit;
        java.lang.String itemInfoFreshFlag = null;
        java.lang.String itemInfoItemClsName = null;
        boolean itemInfoIntegralFlag = false;
        boolean isEmpty = false;
        boolean canEditBoolean = false;
        boolean itemInfoIsNull = false;
        java.lang.String integralScoreText = null;

        // Entered when the item changed (0x1) or a full refresh is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read itemInfo == null
                itemInfoIsNull = itemInfo == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoIsNull) {
                        // These bits exist only in this pass's local copy. 0x8 later gates reading
                        // integralFlag.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // With a null item, every string stays null, so the text views below are set to
                // null text.
                if (itemInfo != null) {
                    // read itemInfo.pyStr
                    itemInfoPyStr = itemInfo.getPyStr();
                    // read itemInfo.supName
                    itemInfoSupName = itemInfo.getSupName();
                    // read itemInfo.itemBrandName
                    itemInfoItemBrandName = itemInfo.getItemBrandName();
                    // read itemInfo.statusName
                    itemInfoStatusName = itemInfo.getStatusName();
                    // read itemInfo.integralScore
                    itemInfoIntegralScore = itemInfo.getIntegralScore();
                    // read itemInfo.freshFlag
                    itemInfoFreshFlag = itemInfo.getFreshFlag();
                    // read itemInfo.itemClsName
                    itemInfoItemClsName = itemInfo.getItemClsName();
                }


                // read TextUtils.isEmpty(itemInfo.integralScore)
                isEmpty = android.text.TextUtils.isEmpty(itemInfoIntegralScore);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Entered when the edit flag changed (0x2) or a full refresh is pending. safeUnbox turns
        // null into false, so a null flag disables editing.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(canEdit)
                canEditBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canEdit);
        }

        // 0x8 is set only when the item is non-null. "1".equals tolerates a null flag: "1" gives
        // true, while "0" or null gives false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read "1".equals(itemInfo.integralFlag)
                itemInfoIntegralFlag1 = "1".equals(itemInfo != null ? itemInfo.getIntegralFlag() : null);
        }

        // 0x20 is set only for a non-empty score, so the helper is never called with null or "". A
        // score of "" skips it and leaves the text empty.
        if ((dirtyFlags & 0x20L) != 0) {

                // read PriceNumberHelper.displayPrice(itemInfo.integralScore)
                displayPriceIntegralScore = com.garsavel.merchantassistant.util.PriceNumberHelper.displayPrice(itemInfoIntegralScore);
        }

        // With a null item the switch value is true. With an item whose integralFlag is "0", it is
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                // a missing item leaves the switch checked
                itemInfoIntegralFlag = itemInfoIsNull ? true : itemInfoIntegralFlag1;
                // read TextUtils.isEmpty(itemInfo.integralScore) ? "" : PriceNumberHelper.displayPrice(itemInfo.integralScore)
                integralScoreText = isEmpty ? "" : displayPriceIntegralScore;
        }

        // Edit text fields are disabled. The other controls stay enabled but stop taking clicks,
        // so they still show their values.
        if ((dirtyFlags & 0x6L) != 0) {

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
        // Runs only when the item changed or on a full refresh, so toggling canEdit alone never
        // rewrites the texts or the switch.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.edIntegralScore, integralScoreText);
            TextViewBindingAdapter.setText(this.edPyStr, itemInfoPyStr);
            // Comparing first skips the setChecked call, and any change callback it would trigger,
            // when the switch already shows the right state.
            if(this.sbIntegralFlag.isChecked() != itemInfoIntegralFlag) {
                this.sbIntegralFlag.setChecked(itemInfoIntegralFlag);
            }
            TextViewBindingAdapter.setText(this.tvFreshFlag, itemInfoFreshFlag);
            TextViewBindingAdapter.setText(this.tvItemBrand, itemInfoItemBrandName);
            TextViewBindingAdapter.setText(this.tvItemClsNo, itemInfoItemClsName);
            TextViewBindingAdapter.setText(this.tvStatus, itemInfoStatusName);
            TextViewBindingAdapter.setText(this.tvSupId, itemInfoSupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
