/*
 * Implements the discount-code editor binding by tracking what changed in a bit mask and applying
 * only the affected view updates when executeBindings runs. setData, invalidateAll and change
 * callbacks from the four included rows set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears the mask, copies the DiscountCodeList fields into the discount
 * box and rows, writes the fixed labels and hints on a full refresh, then lets each row run its
 * own bindings. Lifecycle owner and invalidation are forwarded to every row.
 */
package com.garsavel.merchantassistant.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;


public class ActivityDiscountCodeEditorBindingImpl extends ActivityDiscountCodeEditorBinding {
  /**
   * Describes the four included editor rows inside view slot 0, placed at slots 3 to 6, so
   * mapBindings creates their nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the 15-entry bindings array: slot 2 is the title bar and 7 to 14 are
   * plain id views; slots 0 and 1, the root and the discount box, are not listed here.
   */
  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  /**
   * Bits: 0x1 rowDays, 0x2 rowName, 0x4 rowCategory, 0x8 rowQuantity, 0x10 data, 0x20 everything;
   * the initial -1 sets all bits until invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"layout_editor_row", "layout_editor_row", "layout_editor_row", "layout_editor_row"},
        new int[] {3, 4, 5, 6},
        new int[] {com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_editor_row, com.garsavel.merchantassistant.R.layout.layout_editor_row});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 2);
    sViewsWithIds.put(R.id.cl_index, 7);
    sViewsWithIds.put(R.id.ll_name, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_title_mi, 10);
    sViewsWithIds.put(R.id.tv_zhe, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(R.id.tv_check, 13);
    sViewsWithIds.put(R.id.tv_save, 14);
  }

  public ActivityDiscountCodeEditorBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityDiscountCodeEditorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the count of observed local fields, the four rows numbered 0 to 3 in onFieldChange;
    // slot 3 is rowName, 4 rowQuantity, 5 rowDays and 6 rowCategory, and the title bar binding is
    // made only if its view was found.
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[6]
        , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[5]
        , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[3]
        , (com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) bindings[4]
        , (bindings[2] != null) ? com.garsavel.merchantassistant.databinding.TitleBar1Binding.bind((android.view.View) bindings[2]) : null
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.etDiscount.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each row to this binding as its container.
    setContainedBinding(this.rowCategory);
    setContainedBinding(this.rowDays);
    setContainedBinding(this.rowName);
    setContainedBinding(this.rowQuantity);
    setRootTag(root);
    // Starts with a full refresh pending, so the first executeBindings writes both the static
    // labels and the data fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: a full refresh makes the per-item bits redundant.
        mDirtyFlags = 0x20L;
    }
    // Rows keep their own dirty state, so they are invalidated as well.
    rowName.invalidateAll();
    rowQuantity.invalidateAll();
    rowDays.invalidateAll();
    rowCategory.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first; otherwise the answer is true if any row still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (rowName.hasPendingBindings()) {
        return true;
    }
    if (rowQuantity.hasPendingBindings()) {
        return true;
    }
    if (rowDays.hasPendingBindings()) {
        return true;
    }
    if (rowCategory.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of the "data" variable
    if (3 == variableId) {
      setData((com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Bit 0x10 alone makes the next pass refresh the data fields but not the labels; requestRebind
    // schedules that pass rather than running it now.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed down so each row observes with the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    rowName.setLifecycleOwner(lifecycleOwner);
    rowQuantity.setLifecycleOwner(lifecycleOwner);
    rowDays.setLifecycleOwner(lifecycleOwner);
    rowCategory.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is rowDays, 1 rowName, 2 rowCategory, 3 rowQuantity; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeRowDays((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
      case 1 :
        return onChangeRowName((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
      case 2 :
        return onChangeRowCategory((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
      case 3 :
        return onChangeRowQuantity((com.garsavel.merchantassistant.databinding.LayoutEditorRowBinding) object, fieldId);
    }
    return false;
  }
  // Field id 0 stands for a change of all fields.
  private boolean onChangeRowDays(LayoutEditorRowBinding RowDays, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRowName(LayoutEditorRowBinding RowName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRowCategory(LayoutEditorRowBinding RowCategory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRowQuantity(LayoutEditorRowBinding RowQuantity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask in one locked step means a setter that runs during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList data = mData;
    boolean dataIsNull = false;
    java.lang.String dataItemClsName = null;
    java.lang.String dataDiscount = null;
    java.lang.String dataDiscountNum = null;
    java.lang.String dataDiscountName = null;

    // 0x30 means data or everything; with mData null every text stays null and dataIsNull is true.
    // Example: after setData(entry) the mask is 0x10, so this block runs, while the label block
    // below, which needs 0x20, does not.
    if ((dirtyFlags & 0x30L) != 0) {
        if (data != null) {
            // read data.itemClsName
            dataItemClsName = data.getItemClsName();
            // read data.discount
            dataDiscount = data.getDiscount();
            // read data.discountNum
            dataDiscountNum = data.getDiscountNum();
            // read data.discountName
            dataDiscountName = data.getDiscountName();
        }
        // read data == null
        dataIsNull = (data) == (null);
        if ((dirtyFlags & 0x30L) != 0) {
            if (dataIsNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextViewBindingAdapter.setText(this.etDiscount, dataDiscount);
        this.rowCategory.setEditText(dataItemClsName);
        // Category and days show their arrow only while no entry is bound.
        this.rowCategory.setShowArrow(dataIsNull);
        this.rowDays.setShowArrow(dataIsNull);
        this.rowName.setEditText(dataDiscountName);
        this.rowQuantity.setEditText(dataDiscountNum);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        this.rowCategory.setLabelName("类别");
        this.rowCategory.setHintText("请选择类别");
        this.rowCategory.setEditDisable(true);
        this.rowCategory.setHideLine(true);
        this.rowCategory.setShowMi(true);
        this.rowDays.setLabelName("有效期");
        this.rowDays.setHintText("请选择有效期");
        this.rowDays.setEditDisable(true);
        this.rowName.setLabelName("方案名称");
        this.rowName.setHintText("输入方案名称");
        this.rowQuantity.setLabelName("发送数量");
        this.rowQuantity.setHintText("输入发放数量");
        // At most three characters; input type 2 is the number class of Android's InputType.
        this.rowQuantity.setMaxLength(3);
        this.rowQuantity.setInputType(2);
        this.rowQuantity.setShowMi(true);
    }
    // Rows run their own bindings last, so the values set above reach their views in this same
    // pass.
    executeBindingsOn(rowName);
    executeBindingsOn(rowQuantity);
    executeBindingsOn(rowDays);
    executeBindingsOn(rowCategory);
  }
}
