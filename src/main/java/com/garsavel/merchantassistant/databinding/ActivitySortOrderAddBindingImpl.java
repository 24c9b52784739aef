/*
 * Concrete binding for activity_sort_order_add. The static block assigns each view a slot in a
 * 16-entry array, mapBindings fills that array from the inflated root, and the private constructor
 * casts every slot into the superclass fields. The included order row occupies slot 2 and is
 * tracked as a contained, observed binding, while the title bar in slot 1 is wrapped as a plain
 * view binding. Pending work lives in mDirtyFlags: invalidateAll sets 0x2 and changes to rowSender
 * set 0x1. executeBindings reads and clears the flags under the lock, sets the row's fixed label
 * only when 0x2 is present, and then always runs the row's own bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.garsavel.merchantassistant.BR;
import com.garsavel.merchantassistant.R;

public class ActivitySortOrderAddBindingImpl extends ActivitySortOrderAddBinding {
  /**
   * Describes the includes inside slot 0, the root: the layout_order_row layout goes into slot 2.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2. Bit
   * meanings are in the flag mapping at the end of the class.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  static  {
    // 16 slots: 0 is the root, 1 and 2 are the included bar and row, and 3 through 15 are the
    // id-mapped views below.
    sIncludes = new IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"layout_order_row"}, new int[] {2}, new int[] {R.layout.layout_order_row});
    sViewsWithIds = new SparseIntArray();
    // The title bar is listed by id, not as an include, so slot 1 holds a plain View that the
    // constructor wraps with TitleBar1Binding.bind.
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.cl_type, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.radioGroup, 5);
    sViewsWithIds.put(R.id.radio0, 6);
    sViewsWithIds.put(R.id.radio1, 7);
    sViewsWithIds.put(R.id.imgQuestion, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.cl_order, 10);
    sViewsWithIds.put(R.id.tv_order_title, 11);
    sViewsWithIds.put(R.id.tv_order_detail, 12);
    sViewsWithIds.put(R.id.tv_arrow, 13);
    sViewsWithIds.put(R.id.rv_list, 14);
    sViewsWithIds.put(R.id.tvGenerate, 15);
  }

  public ActivitySortOrderAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivitySortOrderAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The third argument, 1, is the single observed local field: rowSender, which is field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[5]
        , (com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (bindings[1] != null) ? TitleBar1Binding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    // Registers rowSender as a child, so it is observed and rebound through this binding.
    setContainedBinding(this.rowSender);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: any pending 0x1 is dropped, because the row is fully
        // invalidated on the next line anyway.
        mDirtyFlags = 0x2L;
    }
    rowSender.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means work is pending; otherwise the row's own state decides.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (rowSender.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // No variables are handled here: every id is accepted with true and nothing is stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    rowSender.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRowSender((com.garsavel.merchantassistant.databinding.LayoutOrderRowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRowSender(LayoutOrderRowBinding RowSender, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 and reports true; any other field id
    // returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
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
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh flags for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x2, so the label is set; a later rowSender
    // change alone leaves 0x1, so the label is skipped and only the row rebinds.
    if ((dirtyFlags & 0x2L) != 0) {
        this.rowSender.setLabelName("配送中心");
    }
    // Runs on every pass, whatever the flags, so the row's pending bindings are always executed.
    executeBindingsOn(rowSender);
  }
  /* flag mapping
      flag 0 (0x1L): rowSender
      flag 1 (0x2L): rowSender.labelName
    flag mapping end*/
}
