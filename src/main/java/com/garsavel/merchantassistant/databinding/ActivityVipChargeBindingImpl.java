/*
 * Concrete binding for activity_vip_charge that keeps tvVipName and tvVipType in step with the
 * presenter's currentVipInfo LiveData. Three paths set bits in mDirtyFlags and ask for a rebind:
 * setViewModel sets 0x2, a new LiveData value reaching onFieldChange sets 0x1, and invalidateAll
 * sets 0x4. executeBindings then follows presenter, LiveData and value, registers that LiveData
 * again as local field 0 so that later values keep arriving, and writes the member name, the card
 * type name and the type view's visibility. mDirtyFlags is read and changed only while
 * synchronized on this.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class ActivityVipChargeBindingImpl extends ActivityVipChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the title bar in slot 3 is wrapped with TitleBar1Binding.bind in
        // the constructor.
        sIncludes = null;
        // Slots 3 to 15 are found by view id. Slots 0 to 2, the root, tvVipName and tvVipType, are
        // not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.img_vip_charge_icon, 4);
        sViewsWithIds.put(R.id.tv_phone_num, 5);
        sViewsWithIds.put(R.id.tv_vip_num, 6);
        sViewsWithIds.put(R.id.btn_switch_vip, 7);
        sViewsWithIds.put(R.id.tv_vip_blance, 8);
        sViewsWithIds.put(R.id.tv_vip_integral, 9);
        sViewsWithIds.put(R.id.tv_vip_total_integral, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.cl_recharge, 12);
        sViewsWithIds.put(R.id.tv_recharge_amt, 13);
        sViewsWithIds.put(R.id.tv_recharge_packer_details, 14);
        sViewsWithIds.put(R.id.btn_pay, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVipChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, matching the highest index, 15, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVipChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable field: slot 0 holds the currentVipInfo LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (bindings[3] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVipName.setTag(null);
        this.tvVipType.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are filled as soon as the pass runs, even before
        // a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the reset bit; executeBindings treats
                // 0x4 like the other bits in 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so the mask alone decides whether work is pending.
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
        // Only variable id 25 is accepted, and the value must be a VipChargePresenter or the cast
        // throws ClassCastException; any other id returns false and stores nothing.
        if (25 == variableId) {
            setViewModel((com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter ViewModel) {
        // The presenter is stored before the bit is set, so the rebind reads the new one.
        // notifyPropertyChanged(25) informs listeners on this binding, and requestRebind schedules
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentVipInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVipInfo(androidx.lifecycle.MutableLiveData ViewModelCurrentVipInfo, int fieldId) {
        // Field id 0 sets bit 0x1 and reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so changes arriving mid-pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentVipInfoVipCardTypeNameIsEmptyViewGoneViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.garsavel.merchantassistant.net.response.VipInfoResp> viewModelCurrentVipInfo = null;
        com.garsavel.merchantassistant.net.response.VipInfoResp androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfo = null;
        boolean androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoIsEmpty = false;
        com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter viewModel = mViewModel;
        java.lang.String androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoVipName = null;
        java.lang.String viewModelCurrentVipInfoVipCardTypeName = null;

        // Bits 0x1, 0x2 and 0x4 all lead to the same full recomputation, because both texts depend
        // on the same chain.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no presenter, the LiveData stays null, and registering null in slot 0 below
                // drops the observer on any earlier LiveData.
                if (viewModel != null) {
                    // read viewModel.currentVipInfo
                    viewModelCurrentVipInfo = viewModel.getCurrentVipInfo();
                }
                // This runs on every pass, so if the presenter returns a different LiveData the
                // observer moves to it; the binding's lifecycle owner decides when values are
                // delivered.
                updateLiveDataRegistration(0, viewModelCurrentVipInfo);


                if (viewModelCurrentVipInfo != null) {
                    // read viewModel.currentVipInfo.getValue()
                    androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfo = viewModelCurrentVipInfo.getValue();
                }


                // If the presenter, the LiveData or its value is missing, both strings stay null.
                if (androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfo != null) {
                    // read viewModel.currentVipInfo.getValue().getVipCardTypeName()
                    viewModelCurrentVipInfoVipCardTypeName = androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfo.getVipCardTypeName();
                    // read viewModel.currentVipInfo.getValue().getVipName()
                    androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoVipName = androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfo.getVipName();
                }
            // read TextUtils.isEmpty(viewModel.currentVipInfo.getValue().getVipCardTypeName())
            androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoIsEmpty = TextUtils.isEmpty(viewModelCurrentVipInfoVipCardTypeName);

            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(viewModel.currentVipInfo.getValue().getVipCardTypeName()) ? View.GONE : View.VISIBLE
                viewModelCurrentVipInfoVipCardTypeNameIsEmptyViewGoneViewVISIBLE = androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a value whose card type name is null or empty makes isEmpty true, so tvVipType
        // is set to GONE. A name such as "Gold" is shown VISIBLE with that text. tvVipName gets
        // getVipName(), or null when the chain was broken.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvVipName, androidxLifecycleVipInfoLiveDataVipCardTypeNameViewModelCurrentVipInfoVipName);
            TextViewBindingAdapter.setText(this.tvVipType, viewModelCurrentVipInfoVipCardTypeName);
            this.tvVipType.setVisibility(viewModelCurrentVipInfoVipCardTypeNameIsEmptyViewGoneViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentVipInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(viewModel.currentVipInfo.getValue().getVipCardTypeName()) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(viewModel.currentVipInfo.getValue().getVipCardTypeName()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
