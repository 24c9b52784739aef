/*
 * Keeps the name and memo edit fields in two-way sync with the presenter's areaName and areaMemo
 * LiveData. Setters and LiveData changes only set bits in mDirtyFlags under a lock and then
 * request a rebind. executeBindings later snapshots and clears those bits, re-reads just the
 * LiveData whose bits are set, re-registers observation and pushes the values into the fields. In
 * the other direction, each field's text watcher runs an inverse listener that copies the typed
 * text back into the matching LiveData. Bit 3 marks a full refresh, and it is the only case that
 * installs the text watchers.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter;


public class ActivityDeliveryAreaEditBindingImpl extends ActivityDeliveryAreaEditBinding {

    /**
     * null because the included title bar is taken as a plain view in slot 3 and wrapped by
     * TitleBar1Binding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the views that have ids in slots 3 to 6 of the bindings array. Slots 0 to 2 (the root
     * and the two edit fields) are filled from views not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.layout_title, 3);
        sViewsWithIds.put(R.ViewIds.tvListTitle, 4);
        sViewsWithIds.put(R.ViewIds.iv_add_branch, 5);
        sViewsWithIds.put(R.ViewIds.rv_branch, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // inverse binding listeners
    private final InverseBindingListener etAreaNameandroidTextAttrChanged;
    /**
     * Both listeners are created once in the constructor and reused, so every setTextWatcher call
     * hands over the same instance.
     */
    private final InverseBindingListener etMemoandroidTextAttrChanged;

    public ActivityDeliveryAreaEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, which covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryAreaEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for areaMemo and slot 1 for areaName, the ids
        // onFieldChange switches on. If slot 3 is empty, layoutTitle is left null.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (bindings[3] != null) ? TitleBar1Binding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Built after super has assigned etAreaName, which the listener reads. A null presenter or
        // null LiveData silently drops the edit.
        this.etAreaNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.areaName.getValue()
                //         is viewModel.areaName.setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(etAreaName);
                // localize variables for thread safety
                // viewModel
                com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.areaName
                    MutableLiveData<String> viewModelAreaName = viewModel.getAreaName();
                    if (viewModelAreaName != null) {
                        // Writing the LiveData sets bit 1 through onFieldChange, which rebinds
                        // etAreaName. The adapter's setText leaves the field alone when its text
                        // already matches, so the round trip doesn't loop. setValue must run on
                        // the main thread.
                        viewModelAreaName.setValue(callbackArg_0);
                    }
                }
            }
        };
        this.etMemoandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.areaMemo.getValue()
                //         is viewModel.areaMemo.setValue((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(etMemo);
                // localize variables for thread safety
                // viewModel
                com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter viewModel = mViewModel;
                if (viewModel != null) {
                    // viewModel.areaMemo
                    MutableLiveData<String> viewModelAreaMemo = viewModel.getAreaMemo();
                    if (viewModelAreaMemo != null) {
                        viewModelAreaMemo.setValue(callbackArg_0);
                    }
                }
            }
        };
        // Clears the tags the library used to locate these views while mapping.
        this.etAreaName.setTag(null);
        this.etMemo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to its root view so the library can get it back from that view.
        setRootTag(root);
        // Runs last, so that the listeners and fields are ready. It replaces the all-ones initial
        // value with bit 3 alone, so the first executeBindings reads both LiveData and installs
        // the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending bits, which is harmless because bit
                // 3 alone selects every branch in executeBindings (8 & 0xd and 8 & 0xe are both
                // non-zero).
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the only variable id this binding accepts, and it is the id setViewModel reports.
        // Any other id returns false and changes nothing.
        if (25 == variableId) {
            setViewModel((com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both 0xd and 0xe, so a new presenter makes executeBindings re-read and
            // re-register both LiveData.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAreaMemo((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAreaName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAreaMemo(MutableLiveData<String> ViewModelAreaMemo, int fieldId) {
        // Only fieldId 0 marks a change; any other field id is ignored and reports false.
        // onChangeViewModelAreaName below applies the same rule but sets bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaName(MutableLiveData<String> ViewModelAreaName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so bits set while this pass runs are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelAreaMemo = null;
        java.lang.String viewModelAreaMemoGetValue = null;
        java.lang.String viewModelAreaNameGetValue = null;
        com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter viewModel = mViewModel;
        LiveData<String> viewModelAreaName = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers bits 0, 2 and 3, and 0xe covers bits 1, 2 and 3. For example, with
                // dirtyFlags 0x2, 0x2 & 0xd is 0 and 0x2 & 0xe is 2, so only areaName is re-read
                // and only etAreaName is set.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaMemo
                        viewModelAreaMemo = viewModel.getAreaMemo();
                    }
                    // Also called with null, so slot 0 stops observing the LiveData of a presenter
                    // that has been replaced.
                    updateLiveDataRegistration(0, viewModelAreaMemo);


                    if (viewModelAreaMemo != null) {
                        // read viewModel.areaMemo.getValue()
                        viewModelAreaMemoGetValue = viewModelAreaMemo.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaName
                        viewModelAreaName = viewModel.getAreaName();
                    }
                    // Likewise re-points slot 1, so later areaName changes arrive as localFieldId
                    // 1.
                    updateLiveDataRegistration(1, viewModelAreaName);


                    if (viewModelAreaName != null) {
                        // read viewModel.areaName.getValue()
                        viewModelAreaNameGetValue = viewModelAreaName.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etAreaName, viewModelAreaNameGetValue);
        }
        // Only a full refresh (bit 3) installs the watchers, so ordinary value changes don't add
        // them again.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAreaName, null, null, null, etAreaNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMemo, null, null, null, etMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etMemo, viewModelAreaMemoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.areaMemo
        flag 1 (0x2L): viewModel.areaName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
