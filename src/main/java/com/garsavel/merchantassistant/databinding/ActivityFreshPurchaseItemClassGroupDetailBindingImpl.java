/*
 * Binds two LiveData strings on the presenter to the two edit texts in both directions, and keeps
 * the other views as plain references. Changes are tracked as bits in mDirtyFlags. Setting the
 * view model, a LiveData change reported through onFieldChange, or invalidateAll sets a bit and
 * requests a rebind. executeBindings later clears the bits and refreshes only the texts those bits
 * touch. When the user types, the inverse listeners write the text back into the LiveData, whose
 * change then returns through onFieldChange.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter;


public class ActivityFreshPurchaseItemClassGroupDetailBindingImpl extends ActivityFreshPurchaseItemClassGroupDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array mapBindings builds, so the constructor can pick
        // views by index; slots 0 to 2 are not listed here and hold the root and the two edit
        // texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvmingxi, 5);
        sViewsWithIds.put(R.id.l1, 6);
        sViewsWithIds.put(R.id.tvMemo, 7);
        sViewsWithIds.put(R.id.l2, 8);
        sViewsWithIds.put(R.id.tv_category, 9);
        sViewsWithIds.put(R.id.lineTvCategory, 10);
        sViewsWithIds.put(R.id.tv_good, 11);
        sViewsWithIds.put(R.id.lineTvGoods, 12);
        sViewsWithIds.put(R.id.iv_add_class_or_good, 13);
        sViewsWithIds.put(R.id.rv_class, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAreaNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write etAreaName's text back to viewModel.collectName
            String text = TextViewBindingAdapter.getTextString(etAreaName);
            // Copies mViewModel into a local so the null check and the getCollectName call use the
            // same presenter.
            FreshPurchaseItemClassGroupDetailPresenter viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCollectName = viewModel.getCollectName();
                if (viewModelCollectName != null) {
                    // Uses setValue, which LiveData requires on the main thread, where text
                    // watcher callbacks arrive.
                    viewModelCollectName.setValue(text);
                }
            }
        }
    };
    /**
     * Same write-back path for the memo field, storing into collectMemo and doing nothing when the
     * presenter or its LiveData is null.
     */
    private InverseBindingListener etMemoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write etMemo's text back to viewModel.collectMemo
            String text = TextViewBindingAdapter.getTextString(etMemo);
            FreshPurchaseItemClassGroupDetailPresenter viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCollectMemo = viewModel.getCollectMemo();
                if (viewModelCollectMemo != null) {
                    viewModelCollectMemo.setValue(text);
                }
            }
        }
    };

    public ActivityFreshPurchaseItemClassGroupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array: index 0 the root, 1 and 2 the edit texts, 3 to 14 the
        // ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFreshPurchaseItemClassGroupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 is collectMemo and slot 1 collectName,
        // the same numbers used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , bindings[3] != null ? TitleBar1Binding.bind((android.view.View) bindings[3]) : null
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then stores this
        // binding on the root view.
        this.etAreaName.setTag(null);
        this.etMemo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the text watchers are attached only during that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone meets every mask in executeBindings (0x8 &
                // 0xd, 0x8 & 0xe and 0x8 are all non-zero), so older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel announces through notifyPropertyChanged is accepted; any
        // other id changes nothing and returns false.
        if (25 == variableId) {
            setViewModel((com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both text branches reread from the new presenter: 0x4 & 0xd = 0x4 and
            // 0x4 & 0xe = 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for collectMemo, 1 for
        // collectName; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectMemo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCollectName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCollectMemo, int fieldId) {
        // Only fieldId 0 marks the memo bit; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCollectName, int fieldId) {
        // Same for the name, using bit 0x2.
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
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and is handled by the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCollectMemoGet = null;
        com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCollectMemo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCollectName = null;
        java.lang.String viewModelCollectNameGet = null;

        // Memo branch, mask 0xd covering memo, presenter or full rebind; a name-only change gives
        // 0x2 & 0xd = 0 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.collectMemo
                    viewModelCollectMemo = viewModel.getCollectMemo();
                }
                // Registers even when the LiveData is null, so slot 0 follows whatever the current
                // presenter returns, including nothing.
                updateLiveDataRegistration(0, viewModelCollectMemo);


                if (viewModelCollectMemo != null) {
                    // read viewModel.collectMemo.getValue()
                    viewModelCollectMemoGet = viewModelCollectMemo.getValue();
                }
        }
        // Name branch, mask 0xe covering name, presenter or full rebind; a memo-only change gives
        // 0x1 & 0xe = 0 and skips it.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.collectName
                    viewModelCollectName = viewModel.getCollectName();
                }
                updateLiveDataRegistration(1, viewModelCollectName);


                if (viewModelCollectName != null) {
                    // read viewModel.collectName.getValue()
                    viewModelCollectNameGet = viewModelCollectName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // With no presenter or no LiveData, null is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.etAreaName, viewModelCollectNameGet);
        }
        // Watchers are attached only on a full pass (0x8), the first one after construction or
        // invalidateAll, not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAreaName, null, null, null, etAreaNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMemo, null, null, null, etMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etMemo, viewModelCollectMemoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectMemo
        flag 1 (0x2L): viewModel.collectName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
