/*
 * Implements two-way binding between the wave edit screen and its FreshPurchaseWaveEditPresenter.
 * The model's waveName and waveMemo LiveData feed etAreaName and etMemo, and text typed into those
 * fields is written back. setViewModel and LiveData callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits and updates only the views they
 * cover. The two InverseBindingListener fields carry edits back and are attached on the first
 * binding pass only.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditPresenter;


public class ActivityFreshPurchaseWaveEditBindingImpl extends ActivityFreshPurchaseWaveEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views with ids but no expressions;
     * slots 0 to 2, for the root and the two edit fields, are not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.tv_cate, 4);
        sViewsWithIds.put(R.id.iv_add_branch, 5);
        sViewsWithIds.put(R.id.rv_class, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener etAreaNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etAreaName's text changes once the watcher is attached.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.waveName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAreaName);
            // viewModel.waveName != null
            boolean viewModelWaveNameJavaLangObjectNull = false;
            // viewModel.waveName
            MutableLiveData viewModelWaveName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FreshPurchaseWaveEditPresenter viewModel = mViewModel;

            // If the view model or its waveName LiveData is null, the edit is dropped and nothing
            // is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaveName = viewModel.getWaveName();

                viewModelWaveNameJavaLangObjectNull = (viewModelWaveName) != (null);
                if (viewModelWaveNameJavaLangObjectNull) {

                    // setValue must run on the main thread; text watcher callbacks arrive there.
                    viewModelWaveName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the area-name listener, copying etMemo's text into waveMemo.
     */
    private InverseBindingListener etMemoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.waveMemo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMemo);
            // viewModel
            FreshPurchaseWaveEditPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.waveMemo != null
            boolean viewModelWaveMemoJavaLangObjectNull = false;
            // viewModel.waveMemo
            MutableLiveData viewModelWaveMemo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaveMemo = viewModel.getWaveMemo();

                viewModelWaveMemoJavaLangObjectNull = (viewModelWaveMemo) != (null);
                if (viewModelWaveMemoJavaLangObjectNull) {

                    viewModelWaveMemo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityFreshPurchaseWaveEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; indices 0 to 6 are the ones read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFreshPurchaseWaveEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots: 0 for waveMemo, 1 for waveName. bindings[3] is
        // the title include and is wrapped only when present.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (bindings[3] != null) ? TitleBar1Binding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags these views carry, so that they hold no leftover value.
        this.etAreaName.setTag(null);
        this.etMemo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding, so a later bind on the same root can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x8. It is also
                // what replaces the all-ones starting value of mDirtyFlags before any pass. Since
                // 0x8 falls inside both the 0xd and 0xe masks, the next pass re-reads both fields
                // and attaches the watchers.
                mDirtyFlags = 0x8L;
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
        // 25 is the variable id this class maps to viewModel, the same id notified in
        // setViewModel; any other id returns false.
        if (25 == variableId) {
            setViewModel((FreshPurchaseWaveEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreshPurchaseWaveEditPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both 0xd and 0xe, so a new model makes both LiveData fields be re-read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWaveMemo((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelWaveName((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWaveMemo(MutableLiveData ViewModelWaveMemo, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the binding dirty; any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaveName(MutableLiveData ViewModelWaveName, int fieldId) {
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
            // Flags are copied and cleared under the lock. Changes made during this pass therefore
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWaveMemoGetValue = null;
        java.lang.String viewModelWaveNameGetValue = null;
        LiveData viewModelWaveMemo = null;
        LiveData viewModelWaveName = null;
        FreshPurchaseWaveEditPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so the memo is re-read after a waveMemo change, a model change
            // or the first pass. For example, a waveName change alone sets 0x2: it fails this
            // test, passes the 0xe test, and only etAreaName is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.waveMemo
                    viewModelWaveMemo = viewModel.getWaveMemo();
                }
                // Called even with null, which drops any observer still registered on a previous
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelWaveMemo);

                if (viewModelWaveMemo != null) {
                    // read viewModel.waveMemo.getValue()
                    viewModelWaveMemoGetValue = (java.lang.String) viewModelWaveMemo.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.waveName
                    viewModelWaveName = viewModel.getWaveName();
                }
                updateLiveDataRegistration(1, viewModelWaveName);

                if (viewModelWaveName != null) {
                    // read viewModel.waveName.getValue()
                    viewModelWaveNameGetValue = (java.lang.String) viewModelWaveName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter leaves the field alone when its text already matches, so a value just
            // written back by the listener does not get pushed into the field again.
            TextViewBindingAdapter.setText(this.etAreaName, viewModelWaveNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on the initial pass marked by 0x8; later passes leave
            // them in place.
            TextViewBindingAdapter.setTextWatcher(this.etAreaName, null, null, null, this.etAreaNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMemo, null, null, null, this.etMemoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etMemo, viewModelWaveMemoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.waveMemo
        0x2L: viewModel.waveName
        0x4L: viewModel
        0x8L: initial binding
    */
}
