/*
 * Binds a user editor screen to a UserDetailInfo record, filling about two dozen included row
 * bindings from its fields and hiding rows according to the ERP edition that ErpVersionType
 * reports. The constructor resolves every view once from a 37-slot array. After that, setData,
 * invalidateAll and the row change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock. It writes data-driven
 * values when the data bit or the full-refresh bit is set, and writes labels, length limits and
 * edition-based visibility only on a full refresh. Each pass ends by running every included row's
 * pending bindings, so values set here reach the row views in the same pass.
 */
package com.garsavel.merchantassistant.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo;

/**
 * Holds the bound views and the dirty-bit bookkeeping for the user editor layout. Every view
 * reference is final and fixed at construction; only mData and mDirtyFlags change afterwards.
 */
public class ActivityUserEditorBindingImpl extends ActivityUserEditorBinding {

    /**
     * Describes which slot of the bindings array each included row layout fills, and inside which
     * parent slot it sits, so mapBindings can create a child binding for each include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 must match the slot count passed to mapBindings in the public constructor. The
        // highest slot used anywhere in this class is 36, so any new view needs both numbers
        // raised.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Parent slot 1 (the LinearLayout kept as mboundView1) holds 23 includes. The three arrays
        // are parallel: the layout name, the target slot and the layout resource at the same
        // position describe one include. Reordering one array without the others would bind the
        // wrong row type to a slot and make the casts in the private constructor fail.
        sIncludes.setIncludes(1, 
            new String[] {"layout_editor_row", "layout_editor_row", "layout_editor_row", "layout_order_row", "layout_order_row", "layout_order_row", "layout_order_row", "layout_editor_row", "layout_editor_switch", "layout_editor_switch", "layout_editor_switch", "layout_editor_switch", "layout_editor_switch", "layout_editor_switch", "layout_editor_switch", "layout_editor_right", "layout_editor_right", "layout_editor_right", "layout_editor_right", "layout_editor_switch", "layout_editor_switch", "layout_editor_row", "layout_order_row"},
            new int[] {8, 9, 10, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32},
            new int[] {R.layout.layout_editor_row,
                R.layout.layout_editor_row,
                R.layout.layout_editor_row,
                R.layout.layout_order_row,
                R.layout.layout_order_row,
                R.layout.layout_order_row,
                R.layout.layout_order_row,
                R.layout.layout_editor_row,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_right,
                R.layout.layout_editor_right,
                R.layout.layout_editor_right,
                R.layout.layout_editor_right,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_switch,
                R.layout.layout_editor_row,
                R.layout.layout_order_row});
        // Parent slot 2 (the FrameLayout kept as mboundView2) wraps a single editor row, which
        // goes to slot 11.
        sIncludes.setIncludes(2, 
            new String[] {"layout_editor_row"},
            new int[] {11},
            new int[] {R.layout.layout_editor_row});
        // Parent slot 4 (the FrameLayout kept as mboundView4) wraps a single editor row, which
        // goes to slot 12.
        sIncludes.setIncludes(4, 
            new String[] {"layout_editor_row"},
            new int[] {12},
            new int[] {R.layout.layout_editor_row});
        // Views that have an id but no binding expression are mapped here from resource id to slot
        // (7 and 33–36), so mapBindings still places them in the array and the constructor can
        // hand them to the parent binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.cl_wx_bind, 33);
        sViewsWithIds.put(R.id.line, 34);
        sViewsWithIds.put(R.id.tv_wx_bind_title, 35);
        sViewsWithIds.put(R.id.tv_wx_bind_detail, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The two FrameLayouts in slots 2 and 4 wrap one included row each. They are kept only so
     * their layout tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Only binding-driven property is its visibility, which executeBindings sets to GONE (8) when
     * the restricted rows are hidden for the current edition.
     */
    @NonNull
    private final android.view.View mboundView6;

    /**
     * Walks the inflated view tree once through mapBindings, which fills a 37-element array using
     * sIncludes and sViewsWithIds. The result is then passed to the private constructor, which
     * does the actual field setup.
     */
    public ActivityUserEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its expected type and hands them to the parent class. It then keeps
     * the untyped container views, links the included rows and schedules the first full bind. A
     * slot holding the wrong view type fails here with a ClassCastException.
     */
    private ActivityUserEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of local observed fields, matching localFieldId 0–24 in onFieldChange.
        // Slot 7 is wrapped with TitleBar1Binding.bind only when it is present, so a layout
        // without that view yields null instead of failing.
        super(bindingComponent, root, 25
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[34]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[17]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[23]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) bindings[25]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) bindings[28]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) bindings[26]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) bindings[27]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[14]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[32]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[8]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[15]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[20]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[24]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[9]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[10]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[12]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[21]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[11]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[30]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[31]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[29]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[19]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[22]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[13]
            , (com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) bindings[18]
            , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[16]
            , (bindings[7]!=null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the tag each bound view carried so mapBindings could locate it. This leaves the
        // tags free for other use once the views are resolved.
        this.imgPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Registers each included row as a child of this binding, so a rebind the row requests is
        // handled through this binding's pass rather than on its own.
        setContainedBinding(this.rowAddress);
        setContainedBinding(this.rowAllBranchGrantFlag);
        setContainedBinding(this.rowAssignBranch);
        setContainedBinding(this.rowAssignClassify);
        setContainedBinding(this.rowAssignSales);
        setContainedBinding(this.rowAssignSupplier);
        setContainedBinding(this.rowBranch);
        setContainedBinding(this.rowCashier);
        setContainedBinding(this.rowCode);
        setContainedBinding(this.rowDepartment);
        setContainedBinding(this.rowInPrice);
        setContainedBinding(this.rowLoginBranchGrantFlag);
        setContainedBinding(this.rowLoginName);
        setContainedBinding(this.rowName);
        setContainedBinding(this.rowPassword);
        setContainedBinding(this.rowPfPrice);
        setContainedBinding(this.rowPhone);
        setContainedBinding(this.rowPoInPriceHigherFlag);
        setContainedBinding(this.rowPoInPriceHigherRate);
        setContainedBinding(this.rowPoReceiveMofidyInPrice);
        setContainedBinding(this.rowPrice);
        setContainedBinding(this.rowPsPrice);
        setContainedBinding(this.rowRole);
        setContainedBinding(this.rowStatus);
        setContainedBinding(this.rowType);
        this.tvReset.setTag(null);
        // Tags the root view with this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes both the data values and
        // all static labels, limits and visibilities.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of every included row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by the single
                // full-refresh bit. That is enough because a full refresh makes executeBindings
                // take both of its write branches.
                mDirtyFlags = 0x4000000L;
        }
        // Children are invalidated outside the synchronized block, so this binding's lock is never
        // held while each row takes its own.
        rowCode.invalidateAll();
        rowLoginName.invalidateAll();
        rowName.invalidateAll();
        rowPhone.invalidateAll();
        rowPassword.invalidateAll();
        rowRole.invalidateAll();
        rowBranch.invalidateAll();
        rowDepartment.invalidateAll();
        rowType.invalidateAll();
        rowAddress.invalidateAll();
        rowStatus.invalidateAll();
        rowPrice.invalidateAll();
        rowInPrice.invalidateAll();
        rowPfPrice.invalidateAll();
        rowPsPrice.invalidateAll();
        rowAllBranchGrantFlag.invalidateAll();
        rowLoginBranchGrantFlag.invalidateAll();
        rowAssignBranch.invalidateAll();
        rowAssignSales.invalidateAll();
        rowAssignSupplier.invalidateAll();
        rowAssignClassify.invalidateAll();
        rowPoReceiveMofidyInPrice.invalidateAll();
        rowPoInPriceHigherFlag.invalidateAll();
        rowPoInPriceHigherRate.invalidateAll();
        rowCashier.invalidateAll();
        // Schedules executeBindings instead of running it now. Several calls before the next frame
        // therefore collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a pass would change anything, looking first at this binding's own bits and
     * then at each row in turn. It stops at the first row that has pending work, and returns false
     * only when no bit is set here and no row reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowCode.hasPendingBindings()) {
            return true;
        }
        if (rowLoginName.hasPendingBindings()) {
            return true;
        }
        if (rowName.hasPendingBindings()) {
            return true;
        }
        if (rowPhone.hasPendingBindings()) {
            return true;
        }
        if (rowPassword.hasPendingBindings()) {
            return true;
        }
        if (rowRole.hasPendingBindings()) {
            return true;
        }
        if (rowBranch.hasPendingBindings()) {
            return true;
        }
        if (rowDepartment.hasPendingBindings()) {
            return true;
        }
        if (rowType.hasPendingBindings()) {
            return true;
        }
        if (rowAddress.hasPendingBindings()) {
            return true;
        }
        if (rowStatus.hasPendingBindings()) {
            return true;
        }
        if (rowPrice.hasPendingBindings()) {
            return true;
        }
        if (rowInPrice.hasPendingBindings()) {
            return true;
        }
        if (rowPfPrice.hasPendingBindings()) {
            return true;
        }
        if (rowPsPrice.hasPendingBindings()) {
            return true;
        }
        if (rowAllBranchGrantFlag.hasPendingBindings()) {
            return true;
        }
        if (rowLoginBranchGrantFlag.hasPendingBindings()) {
            return true;
        }
        if (rowAssignBranch.hasPendingBindings()) {
            return true;
        }
        if (rowAssignSales.hasPendingBindings()) {
            return true;
        }
        if (rowAssignSupplier.hasPendingBindings()) {
            return true;
        }
        if (rowAssignClassify.hasPendingBindings()) {
            return true;
        }
        if (rowPoReceiveMofidyInPrice.hasPendingBindings()) {
            return true;
        }
        if (rowPoInPriceHigherFlag.hasPendingBindings()) {
            return true;
        }
        if (rowPoInPriceHigherRate.hasPendingBindings()) {
            return true;
        }
        if (rowCashier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry for setting a layout variable by id. Only id 3, the same id setData announces,
     * is accepted. Any other id returns false and changes nothing. A non-UserDetailInfo object
     * passed with id 3 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record and marks the data bit (flag 25), so the next pass refreshes every
     * data-driven row. A null record is accepted: executeBindings then hides the reset button and
     * falls back to default switch states.
     */
    @Override
    public void setData(@Nullable com.garsavel.merchantassistant.ui.mvvm.entity.UserDetailInfo Data) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads mData after taking its snapshot of the bits.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies observers of this binding that variable 3 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Sets the lifecycle owner on this binding and on every included row.
     * @param lifecycleOwner The LifecycleOwner to set
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to all 25 rows, so any lifecycle-aware bindings inside them
        // follow the screen's lifecycle rather than an owner of their own.
        super.setLifecycleOwner(lifecycleOwner);
        this.rowCode.setLifecycleOwner(lifecycleOwner);
        this.rowLoginName.setLifecycleOwner(lifecycleOwner);
        this.rowName.setLifecycleOwner(lifecycleOwner);
        this.rowPhone.setLifecycleOwner(lifecycleOwner);
        this.rowPassword.setLifecycleOwner(lifecycleOwner);
        this.rowRole.setLifecycleOwner(lifecycleOwner);
        this.rowBranch.setLifecycleOwner(lifecycleOwner);
        this.rowDepartment.setLifecycleOwner(lifecycleOwner);
        this.rowType.setLifecycleOwner(lifecycleOwner);
        this.rowAddress.setLifecycleOwner(lifecycleOwner);
        this.rowStatus.setLifecycleOwner(lifecycleOwner);
        this.rowPrice.setLifecycleOwner(lifecycleOwner);
        this.rowInPrice.setLifecycleOwner(lifecycleOwner);
        this.rowPfPrice.setLifecycleOwner(lifecycleOwner);
        this.rowPsPrice.setLifecycleOwner(lifecycleOwner);
        this.rowAllBranchGrantFlag.setLifecycleOwner(lifecycleOwner);
        this.rowLoginBranchGrantFlag.setLifecycleOwner(lifecycleOwner);
        this.rowAssignBranch.setLifecycleOwner(lifecycleOwner);
        this.rowAssignSales.setLifecycleOwner(lifecycleOwner);
        this.rowAssignSupplier.setLifecycleOwner(lifecycleOwner);
        this.rowAssignClassify.setLifecycleOwner(lifecycleOwner);
        this.rowPoReceiveMofidyInPrice.setLifecycleOwner(lifecycleOwner);
        this.rowPoInPriceHigherFlag.setLifecycleOwner(lifecycleOwner);
        this.rowPoInPriceHigherRate.setLifecycleOwner(lifecycleOwner);
        this.rowCashier.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. localFieldId selects which row changed
     * and fieldId which property of it. Each id from 0 to 24 maps to exactly one row handler, and
     * the bit number each handler sets equals the localFieldId.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowRole((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 1 :
                return onChangeRowAssignSupplier((com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) object, fieldId);
            case 2 :
                return onChangeRowAssignBranch((com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) object, fieldId);
            case 3 :
                return onChangeRowPassword((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 4 :
                return onChangeRowStatus((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 5 :
                return onChangeRowPoInPriceHigherRate((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 6 :
                return onChangeRowPsPrice((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 7 :
                return onChangeRowInPrice((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 8 :
                return onChangeRowPhone((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 9 :
                return onChangeRowCashier((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 10 :
                return onChangeRowPrice((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 11 :
                return onChangeRowBranch((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 12 :
                return onChangeRowLoginBranchGrantFlag((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 13 :
                return onChangeRowCode((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 14 :
                return onChangeRowAddress((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 15 :
                return onChangeRowAssignClassify((com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) object, fieldId);
            case 16 :
                return onChangeRowPoInPriceHigherFlag((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 17 :
                return onChangeRowLoginName((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 18 :
                return onChangeRowType((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 19 :
                return onChangeRowDepartment((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
            case 20 :
                return onChangeRowPfPrice((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 21 :
                return onChangeRowName((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
            case 22 :
                return onChangeRowPoReceiveMofidyInPrice((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 23 :
                return onChangeRowAllBranchGrantFlag((com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding) object, fieldId);
            case 24 :
                return onChangeRowAssignSales((com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding) object, fieldId);
        }
        // Unknown field ids are ignored; returning false tells the caller no rebind is needed.
        return false;
    }
    /**
     * Every row handler follows this pattern. Only fieldId 0, a change to the whole row object,
     * sets the row's bit and returns true; any other fieldId is ignored. These bits (0–24) are not
     * tested by executeBindings' own branches. Their effect is to make mDirtyFlags non-zero, so
     * hasPendingBindings reports work and a pass runs that reaches executeBindingsOn for each row.
     */
    private boolean onChangeRowRole(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAssignSupplier(com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding RowAssignSupplier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAssignBranch(com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding RowAssignBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPassword(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowStatus(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPoInPriceHigherRate(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPoInPriceHigherRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPsPrice(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowPsPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowInPrice(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowInPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPhone(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowCashier(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowCashier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPrice(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowBranch(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowBranch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLoginBranchGrantFlag(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowLoginBranchGrantFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowCode(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAddress(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAssignClassify(com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding RowAssignClassify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPoInPriceHigherFlag(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowPoInPriceHigherFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLoginName(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowLoginName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowType(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowDepartment(com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding RowDepartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPfPrice(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowPfPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowName(com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding RowName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPoReceiveMofidyInPrice(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowPoReceiveMofidyInPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAllBranchGrantFlag(com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBinding RowAllBranchGrantFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last handler; its bit 0x1000000 (flag 24) sits just below the data bit 0x2000000 (flag 25),
     * so bits 0–26 are all taken by stored flags.
     */
    private boolean onChangeRowAssignSales(com.garsavel.merchantassistant.databinding.LayoutEditorRightBinding RowAssignSales, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views in one pass. The local dirtyFlags also collects extra
     * bits (27 and above) recording which branch of each condition was taken. Later steps test
     * those bits so they compute only the values that will actually be used. Those extra bits
     * exist only in the local variable and are never written back to mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The record is read once, so the whole pass works on one consistent object even if
        // setData runs concurrently.
        UserDetailInfo data = mData;
        boolean isYuShang = false;
        boolean isZhiYing = false;
        boolean isYunFan = false;
        boolean isNotYunFan = false;
        boolean isYuShangOrZhiYing = false;

        // ERP edition checks, only read on a full rebind
        if ((dirtyFlags & 0x4000000L) != 0) {
                // The four edition checks are static calls read only on a full refresh. A change
                // of edition at runtime is not picked up until invalidateAll runs.
                isYuShang = ErpVersionType.isYuShang();
                isZhiYing = ErpVersionType.isZhiYing();
                isYunFan = ErpVersionType.isYunFan();
                isYuShangOrZhiYing = ErpVersionType.isYuShangOrZhiYing();
                // Each branch sets a scratch bit so that later blocks know which outcome occurred.
                // For example, isYuShang false sets 0x2000000000000000, which later lets
                // hideAddress be taken from isYunFan.
                if (isYuShang) {
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000000L;
                }
                if (isZhiYing) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
                if (isYunFan) {
                        dirtyFlags |= 0x400001000000000L;
                }
                else {
                        dirtyFlags |= 0x200000800000000L;
                }
                if (isYuShangOrZhiYing) {
                        dirtyFlags |= 0x40000040000000L;
                }
                else {
                        dirtyFlags |= 0x20000020000000L;
                }
                // Derived here so rowLoginName and rowPrice can be hidden for every edition other
                // than YunFan without recomputing.
                isNotYunFan = !isYunFan;
        }

        // These defaults stay in force when neither the data bit nor the full-refresh bit is set.
        // In that case the write block below is skipped and the defaults are never used.
        String roleName = null;
        String operPw = null;
        String loginName = null;
        String operName = null;
        String deptName = null;
        String poInPriceHigherRate = null;
        String operTypeName = null;
        String operAddress = null;
        String operTel = null;
        String branchName = null;
        String operNo = null;
        String assignClassifyText = null;
        String assignSupplierText = null;
        String assignBranchText = null;
        String assignSalesText = null;
        boolean poInPriceHigherChecked = false;
        boolean priceChecked = false;
        boolean poReceiveMofidyInPriceChecked = false;
        boolean loginBranchGrantChecked = false;
        boolean psPriceChecked = false;
        boolean allBranchGrantChecked = false;
        boolean pfPriceChecked = false;
        boolean dataNotNull = false;
        boolean dataNull = false;
        int tvResetVisibility = 0;

        // 0x6000000 is the data bit (25) OR the full-refresh bit (26). Either one means every
        // data-driven value must be recomputed.
        if ((dirtyFlags & 0x6000000L) != 0) {
            String poInPriceHigherFlag = null;
            String grantCls = null;
            String priceDisplay = null;
            String poReceiveMofidyInPrice = null;
            String loginBranchGrantFlag = null;
            String psPriceDisplay = null;
            String allBranchGrantFlag = null;
            String grantSale = null;
            String pfPriceDisplay = null;
            String grantSup = null;
            String grantBranch = null;
            // With a null record every string stays null. The rows then receive null text, and
            // every "1" comparison below yields false.
            if (data != null) {
                roleName = data.getRoleName();
                poInPriceHigherFlag = data.getPoInPriceHigherFlag();
                grantCls = data.getGrantCls();
                operPw = data.getOperPw();
                priceDisplay = data.getPriceDisplay();
                loginName = data.getLoginName();
                poReceiveMofidyInPrice = data.getPoReceiveMofidyInPrice();
                operName = data.getOperName();
                deptName = data.getDeptName();
                poInPriceHigherRate = data.getPoInPriceHigherRate();
                loginBranchGrantFlag = data.getLoginBranchGrantFlag();
                operTypeName = data.getOperTypeName();
                psPriceDisplay = data.getPsPriceDisplay();
                operAddress = data.getOperAddress();
                allBranchGrantFlag = data.getAllBranchGrantFlag();
                grantSale = data.getGrantSale();
                pfPriceDisplay = data.getPfPriceDisplay();
                grantSup = data.getGrantSup();
                operTel = data.getOperTel();
                branchName = data.getBranchName();
                grantBranch = data.getGrantBranch();
                operNo = data.getOperNo();
            }
            // Both forms are kept because different scratch bits hang off each.
            dataNotNull = data != null;
            dataNull = data == null;
            // A non-null record sets 0x4000000000, which is the only way the phone-number check
            // below runs.
            if (dataNotNull) {
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000L;
            }
            // A null record sets the bit (0x400000000000) that enables the default in-price value.
            // A non-null record sets the bits that read OperStatus (0x8000000000000) and
            // InPriceDisplay (0x200000000000) from it. This way only the source actually chosen
            // later is computed.
            if (dataNull) {
                    dirtyFlags |= 0x10400100000000L;
            }
            else {
                    dirtyFlags |= 0x8200080000000L;
            }
            // Switch states come from string flags. Only the exact string "1" counts as checked,
            // so null, "" or "0" all give false. Calling equals on the literal keeps this
            // null-safe.
            poInPriceHigherChecked = "1".equals(poInPriceHigherFlag);
            // TextUtils.isEmpty treats both null and "" as empty. Either one therefore shows the
            // "all" text for that grant list.
            boolean grantClsEmpty = TextUtils.isEmpty(grantCls);
            priceChecked = "1".equals(priceDisplay);
            poReceiveMofidyInPriceChecked = "1".equals(poReceiveMofidyInPrice);
            loginBranchGrantChecked = "1".equals(loginBranchGrantFlag);
            psPriceChecked = "1".equals(psPriceDisplay);
            allBranchGrantChecked = "1".equals(allBranchGrantFlag);
            boolean grantSaleEmpty = TextUtils.isEmpty(grantSale);
            pfPriceChecked = "1".equals(pfPriceDisplay);
            boolean grantSupEmpty = TextUtils.isEmpty(grantSup);
            boolean grantBranchEmpty = TextUtils.isEmpty(grantBranch);
            // 8 is View.GONE and 0 is View.VISIBLE: the reset text view is shown only when a
            // record is loaded.
            tvResetVisibility = dataNull ? 8 : 0;
            // The scratch bits for the four grant lists are recorded but not tested anywhere later
            // in this method.
            if (grantClsEmpty) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
            if (grantSaleEmpty) {
                    dirtyFlags |= 0x1000000000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000000000L;
            }
            if (grantSupEmpty) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            if (grantBranchEmpty) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            // an empty grant list means "all", otherwise "assigned"
            assignClassifyText = grantClsEmpty ? "全部" : "指定";
            assignSupplierText = grantSupEmpty ? "全部" : "指定";
            assignBranchText = grantBranchEmpty ? "全部" : "指定";
            assignSalesText = grantSaleEmpty ? "全部" : "指定";
        }

        // Defaults to false; the value is only computed when a record exists. For a record with
        // OperTel "13800000000" the result is true, and for null or "" it is false.
        boolean phoneNotEmpty = false;
        // 0x4000000000 is set only when the record is non-null, so getOperTel is never called on a
        // null receiver here.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            phoneNotEmpty = !TextUtils.isEmpty(data != null ? data.getOperTel() : null);
        }

        boolean defaultInPriceChecked = false;
        // The gate is satisfied by either scratch bit 0x400000000000 (null record) or 0x20000000
        // (edition neither YuShang nor ZhiYing). Only the null-record case then produces a value.
        if ((dirtyFlags & 0x400020000000L) != 0) {
            boolean yunFan = ErpVersionType.isYunFan();
            if ((dirtyFlags & 0x4000000L) != 0) {
                if (yunFan) {
                        dirtyFlags |= 0x400001000000000L;
                }
                else {
                        dirtyFlags |= 0x200000800000000L;
                }
            }
            // Used only when there is no record. A new user starts with the in-price switch
            // checked unless the edition is YunFan. For example, YunFan gives false and any other
            // edition gives true.
            if ((dirtyFlags & 0x400000000000L) != 0) {
                defaultInPriceChecked = !yunFan;
            }
        }

        boolean operStatusChecked = false;
        // Read only for a non-null record; an OperStatus of "1" checks the status switch.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            operStatusChecked = "1".equals(data != null ? data.getOperStatus() : null);
        }

        boolean inPriceDisplayChecked = false;
        // Read only for a non-null record; an InPriceDisplay of "1" checks the in-price switch.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            inPriceDisplayChecked = "1".equals(data != null ? data.getInPriceDisplay() : null);
        }

        boolean hideAddress = false;
        // Runs only when the edition is not YuShang. In that case the address row hides exactly
        // when the edition is YunFan.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
            hideAddress = ErpVersionType.isYunFan();
        }

        boolean hideRestrictedRows = false;
        int mboundView6Visibility = 0;
        // Visibility rules depend only on the edition, so they are decided on a full refresh
        // alone.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // The restricted rows hide for YunFan and for YuShang or ZhiYing. For example, with
            // YunFan false and YuShangOrZhiYing true the result is true.
            hideRestrictedRows = isYunFan;
            if (isYuShangOrZhiYing) {
                hideRestrictedRows = true;
            }
            // Together with the check above, hideAddress ends up true for YuShang or YunFan and
            // false otherwise.
            if (isYuShang) {
                hideAddress = true;
            }
            if (hideRestrictedRows) {
                    dirtyFlags |= 0x101000000000000L;
            }
            else {
                    dirtyFlags |= 0x80800000000000L;
            }
            if (hideAddress) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            // The separator view in slot 6 is removed with the rows it separates: 8 is View.GONE.
            mboundView6Visibility = hideRestrictedRows ? 8 : 0;
        }
        else {
            // Outside a full refresh hideAddress is not applied to any view, so resetting it here
            // has no visible effect.
            hideAddress = false;
        }

        int imgPhoneVisibility = 0;
        boolean inPriceChecked = false;
        boolean statusChecked = false;
        if ((dirtyFlags & 0x6000000L) != 0) {
            // Guards against a stale value: without a record the phone icon must hide, whatever
            // was computed earlier.
            if (!dataNotNull) {
                phoneNotEmpty = false;
            }
            // Chooses between the new-user default and the stored flag. For example, with no
            // record on a non-YunFan edition this is true; with a record whose InPriceDisplay is
            // "0" it is false.
            inPriceChecked = dataNull ? defaultInPriceChecked : inPriceDisplayChecked;
            // A new user (no record) starts with the status switch on; an existing user follows
            // their OperStatus flag.
            statusChecked = dataNull ? true : operStatusChecked;
            if (phoneNotEmpty) {
                    dirtyFlags |= 0x100000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
            }
            // The phone icon in slot 3 is visible (0) only when a phone number exists, otherwise
            // GONE (8).
            imgPhoneVisibility = phoneNotEmpty ? 0 : 8;
        }

        // Pushes record values into the rows. The rows only store them here; they reach the row
        // views when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x6000000L) != 0) {
            imgPhone.setVisibility(imgPhoneVisibility);
            rowAddress.setEditText(operAddress);
            rowAllBranchGrantFlag.setChecked(allBranchGrantChecked);
            rowAssignBranch.setLabelText(assignBranchText);
            rowAssignClassify.setLabelText(assignClassifyText);
            rowAssignSales.setLabelText(assignSalesText);
            rowAssignSupplier.setLabelText(assignSupplierText);
            rowBranch.setLabelText(branchName);
            rowCode.setEditText(operNo);
            rowDepartment.setLabelText(deptName);
            rowInPrice.setChecked(inPriceChecked);
            rowLoginBranchGrantFlag.setChecked(loginBranchGrantChecked);
            rowLoginName.setEditText(loginName);
            rowName.setEditText(operName);
            rowPassword.setEditText(operPw);
            rowPfPrice.setChecked(pfPriceChecked);
            rowPhone.setEditText(operTel);
            rowPoInPriceHigherFlag.setChecked(poInPriceHigherChecked);
            rowPoInPriceHigherRate.setEditText(poInPriceHigherRate);
            rowPoReceiveMofidyInPrice.setChecked(poReceiveMofidyInPriceChecked);
            rowPrice.setChecked(priceChecked);
            rowPsPrice.setChecked(psPriceChecked);
            rowRole.setLabelText(roleName);
            rowStatus.setChecked(statusChecked);
            rowType.setLabelText(operTypeName);
            tvReset.setVisibility(tvResetVisibility);
        }
        // Static labels, length limits, input types and edition-based visibility. They are written
        // only on a full refresh because nothing in the record affects them.
        if ((dirtyFlags & 0x4000000L) != 0) {
            mboundView6.setVisibility(mboundView6Visibility);
            // The address row hides on YuShang or YunFan, using the value combined from the two
            // checks above.
            rowAddress.setHideRoot(hideAddress);
            rowAddress.setLabelName("地址");
            // The "all branches" permission switch hides for YuShang or ZhiYing, but not for
            // YunFan alone.
            rowAllBranchGrantFlag.setHideRoot(isYuShangOrZhiYing);
            rowAllBranchGrantFlag.setLabelName("查看所有机构数据权限");
            rowAssignBranch.setLabelName("查看指定机构数据权限");
            rowAssignClassify.setHideLine(Boolean.TRUE);
            rowAssignClassify.setLabelName("查看指定商品类别数据权限");
            rowAssignSales.setHideRoot(hideRestrictedRows);
            rowAssignSales.setLabelName("查看指定业务员数据权限");
            rowAssignSupplier.setLabelName("查看指定供应商数据权限");
            // The branch picker hides only on ZhiYing.
            rowBranch.setHideRoot(isZhiYing);
            rowBranch.setLabelName("所属机构");
            rowCashier.setHideLine(Boolean.TRUE);
            // The cashier row is hidden on every edition, whatever the data or the other flags
            // say.
            rowCashier.setHideRoot(Boolean.TRUE);
            rowCashier.setLabelName("收银员权限");
            rowCode.setLabelName("编码");
            // The code field is limited to 8 characters and the name and password fields to 10 and
            // 20. The inputs enforce these caps, so the record may hold longer values that will
            // not be editable as such.
            rowCode.setMaxLength(8);
            rowCode.setShowMi(Boolean.TRUE);
            rowDepartment.setLabelName("所属部门");
            // On YunFan the department row and its divider both disappear.
            rowDepartment.setHideLine(isYunFan);
            rowDepartment.setHideRoot(isYunFan);
            rowInPrice.setLabelName("屏蔽成本价");
            rowLoginBranchGrantFlag.setHideRoot(hideRestrictedRows);
            rowLoginBranchGrantFlag.setLabelName("查看本机构和下级机构数据权限");
            rowLoginName.setLabelName("登录账号");
            // The login account row is shown only on YunFan, the opposite of the department row.
            rowLoginName.setHideLine(isNotYunFan);
            rowLoginName.setHideRoot(isNotYunFan);
            rowLoginName.setShowMi(Boolean.TRUE);
            rowName.setLabelName("姓名");
            rowName.setMaxLength(10);
            rowName.setShowMi(Boolean.TRUE);
            // 129 is InputType.TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, so the
            // characters are masked as they are typed.
            rowPassword.setInputType(129);
            rowPassword.setLabelName("密码");
            rowPassword.setMaxLength(20);
            rowPassword.setShowMi(Boolean.TRUE);
            rowPfPrice.setHideLine(isYuShangOrZhiYing);
            rowPfPrice.setLabelName("屏蔽批发价");
            // 3 is InputType.TYPE_CLASS_PHONE, which selects a phone-number keypad; the 11
            // character limit follows on the next lines.
            rowPhone.setInputType(3);
            rowPhone.setLabelName("手机号");
            rowPhone.setMaxLength(11);
            rowPoInPriceHigherFlag.setHideRoot(hideRestrictedRows);
            rowPoInPriceHigherFlag.setLabelName("控制采购业务中的进价调高权限");
            rowPoInPriceHigherRate.setHideLine(Boolean.TRUE);
            rowPoInPriceHigherRate.setHideRoot(hideRestrictedRows);
            rowPoInPriceHigherRate.setLabelName("进价调高比例");
            rowPoReceiveMofidyInPrice.setHideRoot(hideRestrictedRows);
            rowPoReceiveMofidyInPrice.setLabelName("采购收货可以修改进价");
            // The in-price masking switch is shown only on YunFan, using the same flag as the
            // login account row.
            rowPrice.setHideLine(isNotYunFan);
            rowPrice.setHideRoot(isNotYunFan);
            rowPrice.setLabelName("屏蔽进价");
            rowPsPrice.setHideLine(Boolean.TRUE);
            // The delivery-price switch hides for YuShang or ZhiYing, following the same rule as
            // the "all branches" switch.
            rowPsPrice.setHideRoot(isYuShangOrZhiYing);
            rowPsPrice.setLabelName("屏蔽配送价");
            rowRole.setLabelName("所属角色");
            rowStatus.setHideLine(Boolean.TRUE);
            rowStatus.setLabelName("状态");
            rowType.setLabelName("人员类型");
        }
        // Runs each row's own pending bindings now, after all setters above. Values pushed in this
        // pass therefore reach the row views before the method returns. This call also serves rows
        // whose only change was their own bit (flags 0–24).
        executeBindingsOn(rowCode);
        executeBindingsOn(rowLoginName);
        executeBindingsOn(rowName);
        executeBindingsOn(rowPhone);
        executeBindingsOn(rowPassword);
        executeBindingsOn(rowRole);
        executeBindingsOn(rowBranch);
        executeBindingsOn(rowDepartment);
        executeBindingsOn(rowType);
        executeBindingsOn(rowAddress);
        executeBindingsOn(rowStatus);
        executeBindingsOn(rowPrice);
        executeBindingsOn(rowInPrice);
        executeBindingsOn(rowPfPrice);
        executeBindingsOn(rowPsPrice);
        executeBindingsOn(rowAllBranchGrantFlag);
        executeBindingsOn(rowLoginBranchGrantFlag);
        executeBindingsOn(rowAssignBranch);
        executeBindingsOn(rowAssignSales);
        executeBindingsOn(rowAssignSupplier);
        executeBindingsOn(rowAssignClassify);
        executeBindingsOn(rowPoReceiveMofidyInPrice);
        executeBindingsOn(rowPoInPriceHigherFlag);
        executeBindingsOn(rowPoInPriceHigherRate);
        executeBindingsOn(rowCashier);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowRole.all
        flag 1 (0x2L): rowAssignSupplier.all
        flag 2 (0x4L): rowAssignBranch.all
        flag 3 (0x8L): rowPassword.all
        flag 4 (0x10L): rowStatus.all
        flag 5 (0x20L): rowPoInPriceHigherRate.all
        flag 6 (0x40L): rowPsPrice.all
        flag 7 (0x80L): rowInPrice.all
        flag 8 (0x100L): rowPhone.all
        flag 9 (0x200L): rowCashier.all
        flag 10 (0x400L): rowPrice.all
        flag 11 (0x800L): rowBranch.all
        flag 12 (0x1000L): rowLoginBranchGrantFlag.all
        flag 13 (0x2000L): rowCode.all
        flag 14 (0x4000L): rowAddress.all
        flag 15 (0x8000L): rowAssignClassify.all
        flag 16 (0x10000L): rowPoInPriceHigherFlag.all
        flag 17 (0x20000L): rowLoginName.all
        flag 18 (0x40000L): rowType.all
        flag 19 (0x80000L): rowDepartment.all
        flag 20 (0x100000L): rowPfPrice.all
        flag 21 (0x200000L): rowName.all
        flag 22 (0x400000L): rowPoReceiveMofidyInPrice.all
        flag 23 (0x800000L): rowAllBranchGrantFlag.all
        flag 24 (0x1000000L): rowAssignSales.all
        flag 25 (0x2000000L): data
        flag 26 (0x4000000L): invalidateAll
    flag mapping end*/
}
