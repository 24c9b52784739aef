/*
 * Binds one editor row (a title, an optional extra title view, an EditText, an arrow image and a
 * divider line) from ten nullable variables. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * lock and writes only the views whose bits are set. invalidateAll sets 0x400, which is part of
 * every mask in executeBindings, so the first pass after construction writes every view. Null
 * Booleans are read as false and null Integers as 0.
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

public class LayoutEditorRowBindingImpl extends LayoutEditorRowBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_name is found by its id, in slot 6; the other six slots are filled by
        // mapBindings from the layout's own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 6);
    }

    public LayoutEditorRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0 to 6, which the private constructor
        // below casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEditorRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed after root is the count of observed local fields; none are registered,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset on the six views mapBindings located by tag; ll_name was located by id
        // and keeps its tag.
        this.clIndex.setTag(null);
        this.etDetail.setTag(null);
        this.imgArrow.setTag(null);
        this.line.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleMi.setTag(null);
        setRootTag(root);
        // The first bind is only scheduled here; views keep their layout values until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending variable bits with 0x400 alone.
                // This is safe because every mask in executeBindings includes 0x400. It also
                // overwrites the all-ones start value of the field.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only setter bits and 0x400 ever reach the field; the derived bits 0x800 and up are
            // set on executeBindings' local copy only.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the binding variable id and returns false for an unknown id so the caller can
     * tell it was not taken. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setInputType((Integer) variable);
        }
        else if (14 == variableId) {
            setLabelName((String) variable);
        }
        else if (21 == variableId) {
            setShowMi((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowArrow((Boolean) variable);
        }
        else if (10 == variableId) {
            setHideRoot((Boolean) variable);
        }
        else if (9 == variableId) {
            setHideLine((Boolean) variable);
        }
        else if (16 == variableId) {
            setMaxLength((Integer) variable);
        }
        else if (5 == variableId) {
            setEditText((String) variable);
        }
        else if (4 == variableId) {
            setEditDisable((Boolean) variable);
        }
        else if (11 == variableId) {
            setHintText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store, set its own bit (0x1 here, up to 0x200 for
     * hintText), notify the property and request a rebind. There is no equality check, so setting
     * the same value again still marks the row dirty.
     */
    public void setInputType(@Nullable Integer InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setLabelName(@Nullable String LabelName) {
        this.mLabelName = LabelName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setShowMi(@Nullable Boolean ShowMi) {
        this.mShowMi = ShowMi;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setShowArrow(@Nullable Boolean ShowArrow) {
        this.mShowArrow = ShowArrow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setHideRoot(@Nullable Boolean HideRoot) {
        this.mHideRoot = HideRoot;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHideLine(@Nullable Boolean HideLine) {
        this.mHideLine = HideLine;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setMaxLength(@Nullable Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setEditText(@Nullable String EditText) {
        this.mEditText = EditText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setEditDisable(@Nullable Boolean EditDisable) {
        this.mEditDisable = EditDisable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHintText(@Nullable String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared inside the lock, so a setter called while views are
        // being written marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputType = mInputType;
        int inputTypeAndroidIntDefaultValueForNullTypeInt0 = 0;
        java.lang.String labelName = mLabelName;
        java.lang.Boolean showMi = mShowMi;
        boolean showArrowBoolean = false;
        boolean showMiBoolean = false;
        java.lang.Boolean showArrow = mShowArrow;
        boolean hideRootBoolean = false;
        java.lang.Boolean hideRoot = mHideRoot;
        boolean hideLineBoolean = false;
        java.lang.Boolean hideLine = mHideLine;
        int hideArrowViewGONEViewVISIBLE = 0;
        java.lang.Integer maxLength = mMaxLength;
        int maxLengthAndroidIntDefaultValueForNullTypeInt0 = 0;
        int maxLengthJavaLangIntegerToInt99 = 0;
        boolean maxLengthAndroidIntDefaultValueForNullTypeInt0AndroidIntDefaultValueForNullTypeInt1 = false;
        java.lang.String editText = mEditText;
        boolean editDisableBoolean = false;
        java.lang.Boolean editDisable = mEditDisable;
        java.lang.String hintText = mHintText;
        boolean inputTypeAndroidIntDefaultValueForNullTypeInt0JavaLangObjectNull = false;
        int cIRootViewindexBinding0GONEViewVISIBLE = 0;
        int hideRootMboundView0GONEMboundView0VISIBLE = 0;
        int hideLineLineVISIBLELineGONE = 0;

        // A null inputType is read as 0. At the apply step a 0 becomes 1, so null or 0 gives input
        // type 1, while for example 2 is applied as 2.
        if ((dirtyFlags & 0x401L) != 0) {



                if (inputType != null) {
                    // read inputType.intValue()
                    inputTypeAndroidIntDefaultValueForNullTypeInt0 = inputType.intValue();
                }
            // The bits ORed here only change the local copy and are not read again in this method;
            // the visible outcome comes from the boolean computed below.
            if((dirtyFlags & 0x401L) != 0) {
                if(inputTypeAndroidIntDefaultValueForNullTypeInt0 == 0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read inputTypeAndroidIntDefaultValueForNullTypeInt0 == 0
                inputTypeAndroidIntDefaultValueForNullTypeInt0JavaLangObjectNull = (inputTypeAndroidIntDefaultValueForNullTypeInt0) == (0);
        }
        // showMi true makes tvTitleMi VISIBLE; false or null makes it GONE.
        if ((dirtyFlags & 0x404L) != 0) {



                if (showMi != null) {
                    // read showMi.booleanValue()
                    showMiBoolean = showMi.booleanValue();
                }
            if((dirtyFlags & 0x404L) != 0) {
                if(showMiBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read showMi ? View.VISIBLE : View.GONE
                cIRootViewindexBinding0GONEViewVISIBLE = showMiBoolean? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same rule for imgArrow: showArrow true gives VISIBLE, false or null gives GONE.
        if ((dirtyFlags & 0x408L) != 0) {



                if (showArrow != null) {
                    // read showArrow.booleanValue()
                    showArrowBoolean = showArrow.booleanValue();
                }
            if((dirtyFlags & 0x408L) != 0) {
                if(showArrowBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read showArrow ? View.VISIBLE : View.GONE
                hideArrowViewGONEViewVISIBLE = showArrowBoolean? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Inverted rule: hideRoot true makes clIndex GONE, while false or null leaves it VISIBLE.
        if ((dirtyFlags & 0x410L) != 0) {



                if (hideRoot != null) {
                    // read hideRoot.booleanValue()
                    hideRootBoolean = hideRoot.booleanValue();
                }
            if((dirtyFlags & 0x410L) != 0) {
                if(hideRootBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read hideRoot ? View.GONE : View.VISIBLE
                hideRootMboundView0GONEMboundView0VISIBLE = hideRootBoolean? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Also inverted: hideLine true hides the divider, and null shows it.
        if ((dirtyFlags & 0x420L) != 0) {



                if (hideLine != null) {
                    // read hideLine.booleanValue()
                    hideLineBoolean = hideLine.booleanValue();
                }
            if((dirtyFlags & 0x420L) != 0) {
                if(hideLineBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read hideLine ? View.GONE : View.VISIBLE
                hideLineLineVISIBLELineGONE = hideLineBoolean? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null maxLength is read as 0, and 0 falls back to 99. For example null gives 99 and 20
        // gives 20. Any other value, negative ones included, is passed through unchanged.
        if ((dirtyFlags & 0x440L) != 0) {



                if (maxLength != null) {
                    // read maxLength.intValue()
                    maxLengthAndroidIntDefaultValueForNullTypeInt0 = maxLength.intValue();
                }
            if((dirtyFlags & 0x440L) != 0) {
                if(maxLengthAndroidIntDefaultValueForNullTypeInt0 == 0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (maxLength.intValue()) == (0)
                maxLengthAndroidIntDefaultValueForNullTypeInt0AndroidIntDefaultValueForNullTypeInt1 = (maxLengthAndroidIntDefaultValueForNullTypeInt0) == (0);
                // a max length of 0 falls back to 99
                maxLengthJavaLangIntegerToInt99 = maxLengthAndroidIntDefaultValueForNullTypeInt0AndroidIntDefaultValueForNullTypeInt1 ? 99 : maxLengthAndroidIntDefaultValueForNullTypeInt0;
        }
        // The value is negated at the end of this block, so editDisable true makes the field
        // neither clickable nor focusable. False or null leaves it interactive.
        if ((dirtyFlags & 0x500L) != 0) {



                if (editDisable != null) {
                    // read editDisable.booleanValue()
                    editDisableBoolean = editDisable.booleanValue();
                }
            if((dirtyFlags & 0x500L) != 0) {
                if(editDisableBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !editDisable.booleanValue()
                editDisableBoolean = !editDisableBoolean;
        }
        // Apply phase: each view is touched only when its own variable bit or the 0x400 invalidate
        // bit is set.
        if ((dirtyFlags & 0x410L) != 0) {
            this.clIndex.setVisibility(hideRootMboundView0GONEMboundView0VISIBLE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.etDetail, editText);
        }
        // 0x600 covers hintText (0x200) plus full invalidation; a null hint is passed straight to
        // setHint.
        if ((dirtyFlags & 0x600L) != 0) {
            this.etDetail.setHint(hintText);
        }
        // Input type is written only when the build SDK level reported by getBuildSdkInt is at
        // least 3; below that the layout's own input type stays.
        if ((dirtyFlags & 0x401L) != 0 && getBuildSdkInt() >= 3) {
            // Float.valueOf(1.0f).intValue() evaluates to 1, the fallback chosen when inputType is
            // 0 or null.
            this.etDetail.setInputType(inputTypeAndroidIntDefaultValueForNullTypeInt0JavaLangObjectNull ? (java.lang.Float.valueOf(1.0f).intValue()) : (inputTypeAndroidIntDefaultValueForNullTypeInt0));
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.etDetail, maxLengthJavaLangIntegerToInt99);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                // All three are set together so that a disabled field can be neither tapped nor
                // focused by touch; setting only one would leave it reachable another way.
                this.etDetail.setClickable(editDisableBoolean);
                this.etDetail.setFocusable(editDisableBoolean);
                this.etDetail.setFocusableInTouchMode(editDisableBoolean);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.imgArrow.setVisibility(hideArrowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.line.setVisibility(hideLineLineVISIBLELineGONE);
        }
        // The title is bound directly from labelName, including null.
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, labelName);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The extra title view's visibility follows showMi as computed in the 0x404 block
            // above.
            this.tvTitleMi.setVisibility(cIRootViewindexBinding0GONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputType
        flag 1 (0x2L): labelName
        flag 2 (0x4L): showMi
        flag 3 (0x8L): showArrow
        flag 4 (0x10L): hideRoot
        flag 5 (0x20L): hideLine
        flag 6 (0x40L): maxLength
        flag 7 (0x80L): editText
        flag 8 (0x100L): editDisable
        flag 9 (0x200L): hintText
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): maxLength != 0
        flag 12 (0x1000L): maxLength == 0
        flag 13 (0x2000L): inputType != 0
        flag 14 (0x4000L): inputType == 0
        flag 15 (0x8000L): !showMi
        flag 16 (0x10000L): showMi
        flag 17 (0x20000L): !editDisable
        flag 18 (0x40000L): editDisable
        flag 19 (0x80000L): !hideRoot
        flag 20 (0x100000L): hideRoot
        flag 21 (0x200000L): !hideLine
        flag 22 (0x400000L): hideLine
        flag 23 (0x800000L): !showArrow
        flag 24 (0x1000000L): showArrow
    flag mapping end*/
}
