/*
 * Declares the data-binding base for the discount-code editor screen: typed fields for its views
 * and four included editor rows, plus the bound DiscountCodeList held in mData. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the editor layout id. The concrete subclass implements setData, which a caller uses to push a
 * list entry into the views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.entity.DiscountCodeList;

public abstract class ActivityDiscountCodeEditorBinding extends ViewDataBinding {
  public final ConstraintLayout clIndex;

  public final EditText etDiscount;

  public final View line;

  public final LinearLayout llName;

  /**
   * Each row field is a nested binding for an included editor-row layout, configured by the
   * subclass through the row's own setters.
   */
  public final LayoutEditorRowBinding rowCategory;

  public final LayoutEditorRowBinding rowDays;

  public final LayoutEditorRowBinding rowName;

  public final LayoutEditorRowBinding rowQuantity;

  public final TitleBar1Binding top;

  public final TextView tvCheck;

  public final TextView tvSave;

  public final TextView tvTitle;

  public final TextView tvTitleMi;

  public final TextView tvZhe;

  /**
   * Last value passed to setData; it stays null until then, and getData returns it as is.
   */
  protected DiscountCodeList mData;

  /**
   * _localFieldCount is the number of observed local fields handed to ViewDataBinding; the
   * subclass passes 4, one per editor row.
   */
  public ActivityDiscountCodeEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clIndex, EditText etDiscount, View line,
      LinearLayout llName, LayoutEditorRowBinding rowCategory, LayoutEditorRowBinding rowDays,
      LayoutEditorRowBinding rowName, LayoutEditorRowBinding rowQuantity, TitleBar1Binding top,
      TextView tvCheck, TextView tvSave, TextView tvTitle, TextView tvTitleMi, TextView tvZhe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.etDiscount = etDiscount;
    this.line = line;
    this.llName = llName;
    this.rowCategory = rowCategory;
    this.rowDays = rowDays;
    this.rowName = rowName;
    this.rowQuantity = rowQuantity;
    this.top = top;
    this.tvCheck = tvCheck;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitleMi = tvTitleMi;
    this.tvZhe = tvZhe;
  }

  public abstract void setData(DiscountCodeList data);

  public DiscountCodeList getData() {
    return mData;
  }

  public static ActivityDiscountCodeEditorBinding inflate(LayoutInflater inflater) {
    // Touches DataBindingUtil so that its mapper is initialized.
    return inflate(inflater, null);
  }

  public static ActivityDiscountCodeEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that its mapper is initialized.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityDiscountCodeEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a null parent and attachToRoot false the hierarchy is returned detached; the generic
    // return of inflateInternal supplies the cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount_code_editor, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDiscountCodeEditorBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount_code_editor, null, false, component);
  }

  public static ActivityDiscountCodeEditorBinding bind(View view) {
    // Touches DataBindingUtil so that its mapper is initialized.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDiscountCodeEditorBinding bind(View view,
      Object component) {
    // Resolves the binding for an already inflated view against the editor layout id; the cast
    // assumes that layout is bound by a subclass of this type.
    return (ActivityDiscountCodeEditorBinding)bind(component, view, R.layout.activity_discount_code_editor);
  }
}
