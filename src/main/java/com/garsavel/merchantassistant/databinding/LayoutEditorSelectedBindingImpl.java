/*
 * Pushes four of the selection row's variables into its views: the label into the title, the text
 * and hint into the EditText, and an inverted hideArrow into the arrow's visibility. Setters
 * record one dirty bit each and request a rebind. executeBindings reads and clears the bits under
 * the lock. It then touches only the views whose bit, or the full-refresh bit 0x20, is set. Views
 * without bound values are located by id and are only stored in their fields.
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
import com.garsavel.merchantassistant.util.ktExpand.DataBindingUtilsKt;


public class LayoutEditorSelectedBindingImpl extends LayoutEditorSelectedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // ll_name, tv_title_mi and line carry no bindings, so they are found by id into slots 4 to 6;
    // slots 0 to 3 come from binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_name, 4);
    sViewsWithIds.put(R.id.tv_title_mi, 5);
    sViewsWithIds.put(R.id.line, 6);
  }

  public LayoutEditorSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots in all: four tagged views plus the three found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutEditorSelectedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Only the four tagged views have their tags reset to null.
    this.clIndex.setTag(null);
    this.etSelector.setTag(null);
    this.imgArrow.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so it alone makes the next pass rewrite
        // all bound views.
        mDirtyFlags = 0x20L;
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
      if (14 == variableId) {
        setLabelName((String) variable);
      }
      else if (21 == variableId) {
        setShowMi((Boolean) variable);
      }
      else if (5 == variableId) {
        setEditText((String) variable);
      }
      else if (8 == variableId) {
        setHideArrow((Boolean) variable);
      }
      else if (11 == variableId) {
        setHintText((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLabelName(@Nullable String LabelName) {
    this.mLabelName = LabelName;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setShowMi(@Nullable Boolean ShowMi) {
    this.mShowMi = ShowMi;
  }
  @Override
  public void setEditText(@Nullable String EditText) {
    this.mEditText = EditText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setHideArrow(@Nullable Boolean HideArrow) {
    // The arrow's bit is 0x8; executeBindings inverts the value before turning it into a
    // visibility.
    this.mHideArrow = HideArrow;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setHintText(@Nullable String HintText) {
    this.mHintText = HintText;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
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
    // Taking and zeroing the bits together means a setter that runs during this pass re-marks its
    // bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String labelName = mLabelName;
    java.lang.String editText = mEditText;
    java.lang.Boolean hideArrow = mHideArrow;
    java.lang.String hintText = mHintText;
    boolean androidxDatabindingViewDataBindingSafeUnboxHideArrowInverse = false;
    java.lang.Boolean hideArrowInverse = null;

    // Example: hideArrow true makes hideArrowInverse false, and false is what the arrow's
    // conversion receives; hideArrow null unboxes to false, so true is passed instead.
    if ((dirtyFlags & 0x28L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(hideArrow)
            hideArrowInverse = !androidx.databinding.ViewDataBinding.safeUnbox(hideArrow);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!hideArrow)
                androidxDatabindingViewDataBindingSafeUnboxHideArrowInverse = androidx.databinding.ViewDataBinding.safeUnbox(hideArrowInverse);
    }
    // The arrow's visibility comes from DataBindingUtilsKt.convertBoolean2Visible applied to the
    // inverted flag, so the hide setting is turned into a show setting before the conversion.
    if ((dirtyFlags & 0x28L) != 0) {

        this.imgArrow.setVisibility(DataBindingUtilsKt.convertBoolean2Visible(androidxDatabindingViewDataBindingSafeUnboxHideArrowInverse));
    }
    // Mask 0x30 is the hint bit 0x10 plus the full-refresh bit.
    if ((dirtyFlags & 0x30L) != 0) {

        // The hint is set directly on the EditText, while the text goes through
        // TextViewBindingAdapter.setText.
        this.etSelector.setHint(hintText);
    }
    // Mask 0x24 covers a change to editText or a full refresh.
    if ((dirtyFlags & 0x24L) != 0) {

        TextViewBindingAdapter.setText(this.etSelector, editText);
    }
    // Mask 0x21 writes labelName into the title when it changed or on a full refresh.
    if ((dirtyFlags & 0x21L) != 0) {

        TextViewBindingAdapter.setText(this.tvTitle, labelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): labelName
      flag 1 (0x2L): showMi
      flag 2 (0x4L): editText
      flag 3 (0x8L): hideArrow
      flag 4 (0x10L): hintText
      flag 5 (0x20L): null
  flag mapping end*/
}
