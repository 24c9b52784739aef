/*
 * Implements the row binding by recording which of its six variables changed as bits in
 * mDirtyFlags and applying only those changes to the views. Each setter stores its value, sets the
 * variable's bit inside synchronized(this), reports the property change and requests a rebind.
 * executeBindings later takes and clears the bits and sets the matching view's visibility or text.
 * Bit 0x40 means a full refresh: invalidateAll sets it, and every mask tested in executeBindings
 * includes it.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * LayoutOrderRowBindingImpl 视图绑定实现类
 * 使用 DataBinding 框架实现的视图绑定类，继承自 {@link LayoutOrderRowBinding}
 *
 * 相关依赖：
 * - {@link LayoutOrderRowBinding} - 视图绑定基类
 * - {@link androidx.databinding.DataBindingComponent} - 数据绑定组件
 * - {@link TextViewBindingAdapter} - 用于视图文本绑定的工具类
 */
public class LayoutOrderRowBindingImpl extends LayoutOrderRowBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LayoutOrderRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's views into an array of six slots, which the private
    // constructor then unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutOrderRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means the binding observes no objects, which is why onFieldChange
    // returns false. The index order differs from the field order: for example, bindings[1]
    // becomes tvTitle and bindings[2] becomes tvDetail.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Each view's tag is cleared once mapBindings has used it to place the view in the array.
    this.clIndex.setTag(null);
    this.imgClear.setTag(null);
    this.line.setTag(null);
    this.tvArrow.setTag(null);
    this.tvDetail.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets only the full-refresh bit, so the first executeBindings writes all six views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending variable bits are dropped. Nothing is lost,
        // because bit 0x40 is part of every mask tested in executeBindings.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, that is, from a setter call or invalidateAll until executeBindings
   * clears the flags.
   */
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
      // Each id is the one its setter passes to notifyPropertyChanged. A value of the wrong type
      // throws ClassCastException in the cast, and an unknown id returns false without touching
      // any state.
      if (20 == variableId) {
        setShowClear((Boolean) variable);
      }
      else if (14 == variableId) {
        setLabelName((String) variable);
      }
      else if (8 == variableId) {
        setHideArrow((Boolean) variable);
      }
      else if (10 == variableId) {
        setHideRoot((Boolean) variable);
      }
      else if (9 == variableId) {
        setHideLine((Boolean) variable);
      }
      else if (15 == variableId) {
        setLabelText((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowClear(@Nullable Boolean ShowClear) {
    this.mShowClear = ShowClear;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setLabelName(@Nullable String LabelName) {
    this.mLabelName = LabelName;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setHideArrow(@Nullable Boolean HideArrow) {
    this.mHideArrow = HideArrow;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setHideRoot(@Nullable Boolean HideRoot) {
    this.mHideRoot = HideRoot;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setHideLine(@Nullable Boolean HideLine) {
    this.mHideLine = HideLine;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setLabelText(@Nullable String LabelText) {
    this.mLabelText = LabelText;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(15);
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
      // Flags are copied and cleared in one locked step. A setter that runs during the rest of
      // this pass sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals after the lock is released, so each view in this pass is
    // computed from one read of its variable.
    java.lang.Boolean showClear = mShowClear;
    java.lang.String labelName = mLabelName;
    java.lang.Boolean hideArrow = mHideArrow;
    java.lang.Boolean hideRoot = mHideRoot;
    java.lang.Boolean hideLine = mHideLine;
    java.lang.String labelText = mLabelText;

    int showClearViewVISIBLEViewGONE = 0;
    int hideArrowViewGONEViewVISIBLE = 0;
    boolean showClearBoolean = false;
    boolean hideArrowBoolean = false;
    int hideRootViewGONEViewVISIBLE = 0;
    boolean hideRootBoolean = false;
    boolean hideLineBoolean = false;
    int hideLineViewGONEViewVISIBLE = 0;

    // Runs when showClear changed (0x1) or on a full refresh (0x40). safeUnbox turns a null
    // Boolean into false, so a null or false showClear hides imgClear with GONE, and only true
    // shows it.
    if ((dirtyFlags & 0x41L) != 0) {

                // read showClear
                showClearBoolean = ViewDataBinding.safeUnbox(showClear);
            if((dirtyFlags & 0x41L) != 0) {
                if(showClearBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read showClear ? View.VISIBLE : View.GONE
                showClearViewVISIBLEViewGONE = ((showClearBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The sense is inverted compared with showClear: a true hideArrow gives GONE, while null or
    // false leaves tvArrow VISIBLE.
    if ((dirtyFlags & 0x44L) != 0) {

                // read hideArrow
                hideArrowBoolean = ViewDataBinding.safeUnbox(hideArrow);
            if((dirtyFlags & 0x44L) != 0) {
                if(hideArrowBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read hideArrow ? View.GONE : View.VISIBLE
                hideArrowViewGONEViewVISIBLE = ((hideArrowBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: setHideRoot(true) sets bit 0x8, so this branch yields GONE and the later 0x48 check
    // hides clIndex. The other views keep their current state because their masks do not match.
    if ((dirtyFlags & 0x48L) != 0) {

                // read hideRoot
                hideRootBoolean = ViewDataBinding.safeUnbox(hideRoot);
            if((dirtyFlags & 0x48L) != 0) {
                if(hideRootBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read hideRoot ? View.GONE : View.VISIBLE
                hideRootViewGONEViewVISIBLE = ((hideRootBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x50L) != 0) {

                // read hideLine
                hideLineBoolean = ViewDataBinding.safeUnbox(hideLine);
            if((dirtyFlags & 0x50L) != 0) {
                if(hideLineBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read hideLine ? View.GONE : View.VISIBLE
                hideLineViewGONEViewVISIBLE = ((hideLineBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Each view is written only when its variable's bit or the full-refresh bit is set, so
    // changing one variable touches one view.
    if ((dirtyFlags & 0x48L) != 0) {

        this.clIndex.setVisibility(hideRootViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.imgClear.setVisibility(showClearViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x50L) != 0) {

        this.line.setVisibility(hideLineViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        this.tvArrow.setVisibility(hideArrowViewGONEViewVISIBLE);
    }
    // 0x60 is labelText's bit 0x20 plus full refresh. labelText goes to tvDetail, while labelName,
    // under 0x42, goes to tvTitle.
    if ((dirtyFlags & 0x60L) != 0) {

        TextViewBindingAdapter.setText(this.tvDetail, labelText);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        TextViewBindingAdapter.setText(this.tvTitle, labelName);
    }
  }
  /**
   * All bits are set at construction; the constructor's invalidateAll then replaces this value
   * with 0x40 alone.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showClear
      flag 1 (0x2L): labelName
      flag 2 (0x4L): hideArrow
      flag 3 (0x8L): hideRoot
      flag 4 (0x10L): hideLine
      flag 5 (0x20L): labelText
      flag 6 (0x40L): null
      flag 7 (0x80L): hideArrow ? View.GONE : View.VISIBLE
      flag 8 (0x100L): hideArrow ? View.GONE : View.VISIBLE
      flag 9 (0x200L): hideRoot ? View.GONE : View.VISIBLE
      flag 10 (0x400L): hideRoot ? View.GONE : View.VISIBLE
      flag 11 (0x800L): hideLine ? View.GONE : View.VISIBLE
      flag 12 (0x1000L): hideLine ? View.GONE : View.VISIBLE
      flag 13 (0x2000L): showClear ? View.VISIBLE : View.GONE
      flag 14 (0x4000L): showClear ? View.VISIBLE : View.GONE
    flag mapping end*/
}
