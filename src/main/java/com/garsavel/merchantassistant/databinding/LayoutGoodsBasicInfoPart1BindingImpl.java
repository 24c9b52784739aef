/*
 * Fills the first part of a goods info form from an ItemInfo and a canEdit flag: six EditTexts, an
 * image and a department title and name. setItemInfo sets bit 0x1 and setCanEdit sets bit 0x2, and
 * each requests a rebind. executeBindings snapshots and clears the flags under the lock, copies
 * item fields into the text views and enables or disables the inputs. Only on full invalidation
 * (0x4) does it set the visibility of the department views from ErpVersionType.isYuShang().
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public class LayoutGoodsBasicInfoPart1BindingImpl extends LayoutGoodsBasicInfoPart1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seventeen views are located by id in slots 10 to 26; slots 0 to 9 come from layout tags,
        // which gives the 27 slots requested below.
        sViewsWithIds.put(R.id.tv_v1, 10);
        sViewsWithIds.put(R.id.tv_v101, 11);
        sViewsWithIds.put(R.id.v_v1, 12);
        sViewsWithIds.put(R.id.tv_v2, 13);
        sViewsWithIds.put(R.id.tv_v102, 14);
        sViewsWithIds.put(R.id.v_v2, 15);
        sViewsWithIds.put(R.id.tv_v3, 16);
        sViewsWithIds.put(R.id.tv_v103, 17);
        sViewsWithIds.put(R.id.v_v3, 18);
        sViewsWithIds.put(R.id.tv_v4, 19);
        sViewsWithIds.put(R.id.tv_v104, 20);
        sViewsWithIds.put(R.id.v_v4, 21);
        sViewsWithIds.put(R.id.tv_v5, 22);
        sViewsWithIds.put(R.id.v_v5, 23);
        sViewsWithIds.put(R.id.tv_v6, 24);
        sViewsWithIds.put(R.id.v_v6, 25);
        sViewsWithIds.put(R.id.tv_dpt_red_star, 26);
    }

    public LayoutGoodsBasicInfoPart1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsBasicInfoPart1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; ItemInfo is read once per bind and not
        // observed for later changes, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            );
        // Only the ten views located by tag have their tags reset; views located by id keep
        // theirs.
        this.clV1.setTag(null);
        this.edItemSize.setTag(null);
        this.edProductArea.setTag(null);
        this.etItemId.setTag(null);
        this.etItemName.setTag(null);
        this.etItemSubNo.setTag(null);
        this.etUnitNo.setTag(null);
        this.iv1.setTag(null);
        this.tvDpt.setTag(null);
        this.tvDptName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which every mask in executeBindings includes, so
                // the next pass rewrites every bound view and re-reads isYuShang.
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

    /**
     * Id 13 takes an ItemInfo and id 1 a Boolean; any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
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

    /**
     * Replacing the ItemInfo marks bit 0x1; mutating the same ItemInfo object afterwards does not
     * trigger a rebind by itself.
     */
    public void setItemInfo(@Nullable com.garsavel.merchantassistant.bean.ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which drives only the enabled state of the inputs.
     */
    public void setCanEdit(@Nullable Boolean CanEdit) {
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
        // Snapshot-and-clear inside the lock lets setters called during binding queue a fresh pass
        // instead of having their bits erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.merchantassistant.bean.ItemInfo itemInfo = mItemInfo;
        java.lang.Boolean canEdit = mCanEdit;
        java.lang.String itemInfo_ItemDptName = null;
        boolean isYuShang = false;
        java.lang.String itemInfo_ProductArea = null;
        java.lang.String itemInfo_UnitNo = null;
        java.lang.String itemInfo_ItemSize = null;
        java.lang.String itemInfoItemDptNameOrEmpty = null;
        boolean isYuShangBoolean = false;
        java.lang.String itemInfo_ItemSubNo = null;
        java.lang.String itemInfo_ItemName = null;
        boolean canEditBoolean = false;
        boolean itemInfoItemDptName = false;

        // With a null itemInfo every field stays null, and the department name still becomes ""
        // through the null check below. For example, an item whose department name is null shows
        // "" while its other fields show their values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemInfo != null) {
                    // read itemInfo.ItemDptName
                    itemInfo_ItemDptName = itemInfo.getItemDptName();
                    // read itemInfo.ItemName
                    itemInfo_ItemName = itemInfo.getItemName();
                    // read itemInfo.UnitNo
                    itemInfo_UnitNo = itemInfo.getUnitNo();
                    // read itemInfo.ItemSize
                    itemInfo_ItemSize = itemInfo.getItemSize();
                    // read itemInfo.ItemSubNo
                    itemInfo_ItemSubNo = itemInfo.getItemSubNo();
                    // read itemInfo.ProductArea
                    itemInfo_ProductArea = itemInfo.getProductArea();
                }


                // read itemInfo.ItemDptName == null
                itemInfoItemDptName = (itemInfo_ItemDptName) == (null);
            // These derived bits go only into the local copy and are not consulted afterwards; the
            // empty-string fallback comes from the boolean alone.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemInfoItemDptName) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read (itemInfo.ItemDptName == null) ? "" : itemInfo.ItemDptName
                itemInfoItemDptNameOrEmpty = itemInfoItemDptName ? "" : itemInfo_ItemDptName;
        }
        // A null canEdit is read as false, which disables every input in the apply phase.
        if ((dirtyFlags & 0x6L) != 0) {




                if (canEdit != null) {
                    // read canEdit.booleanValue()
                    canEditBoolean = canEdit.booleanValue();
                }
        }
        // isYuShang is read only when the invalidate bit is set, that is after construction or
        // invalidateAll; calls to setItemInfo or setCanEdit alone do not re-read it.
        if ((dirtyFlags & 0x4L) != 0) {
            isYuShangBoolean = com.garsavel.merchantassistant.app.ErpVersionType.isYuShang();


                // read ErpVersionType.isYuShang()
                isYuShang = isYuShangBoolean;
        }
        // etItemId is included in the enabled toggle, but no ItemInfo field is written to its text
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.edItemSize.setEnabled(canEditBoolean);
            this.edProductArea.setEnabled(canEditBoolean);
            this.etItemId.setEnabled(canEditBoolean);
            this.etItemName.setEnabled(canEditBoolean);
            this.etItemSubNo.setEnabled(canEditBoolean);
            this.etUnitNo.setEnabled(canEditBoolean);
            this.iv1.setEnabled(canEditBoolean);
            this.tvDptName.setEnabled(canEditBoolean);
        }
        // Text is pushed only on an itemInfo change or full invalidation; a canEdit change alone
        // leaves the text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.edItemSize, itemInfo_ItemSize);
            TextViewBindingAdapter.setText(this.edProductArea, itemInfo_ProductArea);
            TextViewBindingAdapter.setText(this.etItemName, itemInfo_ItemName);
            TextViewBindingAdapter.setText(this.etItemSubNo, itemInfo_ItemSubNo);
            TextViewBindingAdapter.setText(this.etUnitNo, itemInfo_UnitNo);
            // tvDptName receives the null-checked value, so it never gets null from this binding,
            // unlike the other five text views.
            TextViewBindingAdapter.setText(this.tvDptName, itemInfoItemDptNameOrEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Both department views share one visibility value, computed by convertBoolean2Visible
            // from the isYuShang result.
            this.tvDpt.setVisibility(com.garsavel.merchantassistant.util.ktExpand.DataBindingUtilsKt.convertBoolean2Visible(isYuShang));
            this.tvDptName.setVisibility(com.garsavel.merchantassistant.util.ktExpand.DataBindingUtilsKt.convertBoolean2Visible(isYuShang));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): canEdit
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): itemInfo.ItemDptName != null
        flag 4 (0x10L): itemInfo.ItemDptName == null
    flag mapping end*/
}
