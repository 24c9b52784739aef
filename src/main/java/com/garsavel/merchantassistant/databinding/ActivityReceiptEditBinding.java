/*
 * Holds typed references to the views of R.layout.activity_receipt_edit so screen code can reach
 * them without id lookups. Every static inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in ViewDataBinding.bind, each with that layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * ActivityReceiptEditBindingImpl finds each view and fills every field through this class's
 * constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;
import com.garsavel.merchantassistant.module.function.label.LabelLinearLayout;
import com.garsavel.merchantassistant.module.function.label.TemplateView;
import com.garsavel.merchantassistant.ui.view.TemplateScrollView;

/**
 * Abstract, so that view lookup and dirty-flag bookkeeping live in ActivityReceiptEditBindingImpl;
 * every field is final and set once in the constructor.
 */
public abstract class ActivityReceiptEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clWidth;

  /**
   * clX, clY, clWidth and clHeight sit in slots 4, 8, 12 and 16 of
   * ActivityReceiptEditBindingImpl's id map. Each is followed by three text views: x, tvX and unit
   * fill slots 5–7, and height, tvHeight and unitHeight fill slots 17–19.
   */
  @NonNull
  public final ConstraintLayout clX;

  @NonNull
  public final ConstraintLayout clY;

  @NonNull
  public final ConstraintLayout colEditHeader;

  /**
   * A second TemplateView, distinct from templateView. This one comes from R.id.fieldTempView
   * (slot 24) and templateView from slot 25, so swapping the names changes which view callers get.
   */
  @NonNull
  public final TemplateView fieldTempView;

  @NonNull
  public final TextView height;

  /**
   * Seek bar from slot 20; tvBarHeight takes the next slot, 21.
   */
  @NonNull
  public final AppCompatSeekBar heightBar;

  @NonNull
  public final ImageView imgMoveDown;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveUp;

  @NonNull
  public final TextView insert;

  @NonNull
  public final LinearLayout linColumn;

  @NonNull
  public final LinearLayout linCopy;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final LinearLayout linDivider;

  /**
   * Typed as LabelLinearLayout and cast to it in ActivityReceiptEditBindingImpl, so the view at
   * R.id.lin_edit must be that class or construction throws ClassCastException.
   */
  @NonNull
  public final LabelLinearLayout linEdit;

  @NonNull
  public final LinearLayout linImage;

  @NonNull
  public final LinearLayout linMove;

  @NonNull
  public final LinearLayout linProperty;

  @NonNull
  public final LinearLayout linRotate;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView operate;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final RelativeLayout rlInsert;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final TemplateScrollView scrollView;

  @NonNull
  public final TabViewLayout tabLayout;

  @NonNull
  public final TemplateView templateView;

  /**
   * A nested binding rather than a view: ActivityReceiptEditBindingImpl builds it with
   * TitleBar1Binding.bind on the view at R.id.title_bar (slot 1), so the title bar's children are
   * reached through this object.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvBarHeight;

  @NonNull
  public final TextView tvDefaultTemplate;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unitHeight;

  @NonNull
  public final TextView unitWidth;

  @NonNull
  public final TextView unitY;

  @NonNull
  public final View vI;

  @NonNull
  public final View vO;

  @NonNull
  public final View vOperate;

  @NonNull
  public final TextView width;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  /**
   * Takes every view positionally, in field order. Most parameters are TextView, so a reordered
   * argument in ActivityReceiptEditBindingImpl would still compile but attach a field to the wrong
   * widget.
   */
  public ActivityReceiptEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerView, ConstraintLayout clBottom, ConstraintLayout clHeight,
      ConstraintLayout clWidth, ConstraintLayout clX, ConstraintLayout clY,
      ConstraintLayout colEditHeader, TemplateView fieldTempView, TextView height,
      AppCompatSeekBar heightBar, ImageView imgMoveDown, ImageView imgMoveLeft,
      ImageView imgMoveRight, ImageView imgMoveUp, TextView insert, LinearLayout linColumn,
      LinearLayout linCopy, LinearLayout linDelete, LinearLayout linDivider, LabelLinearLayout linEdit,
      LinearLayout linImage, LinearLayout linMove, LinearLayout linProperty, LinearLayout linRotate,
      LinearLayout linText, View line1, View line2, TextView operate, RelativeLayout rlDirection,
      RelativeLayout rlInsert, RelativeLayout rlOperate, TemplateScrollView scrollView,
      TabViewLayout tabLayout, TemplateView templateView, TitleBar1Binding titleBar,
      TextView tvBarHeight, TextView tvDefaultTemplate, TextView tvHeight, TextView tvPrint,
      TextView tvSave, TextView tvWidth, TextView tvX, TextView tvY, TextView unit,
      TextView unitHeight, TextView unitWidth, TextView unitY, View vI, View vO, View vOperate,
      TextView width, TextView x, TextView y) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // ActivityReceiptEditBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerView = centerView;
    this.clBottom = clBottom;
    this.clHeight = clHeight;
    this.clWidth = clWidth;
    this.clX = clX;
    this.clY = clY;
    this.colEditHeader = colEditHeader;
    this.fieldTempView = fieldTempView;
    this.height = height;
    this.heightBar = heightBar;
    this.imgMoveDown = imgMoveDown;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveUp = imgMoveUp;
    this.insert = insert;
    this.linColumn = linColumn;
    this.linCopy = linCopy;
    this.linDelete = linDelete;
    this.linDivider = linDivider;
    this.linEdit = linEdit;
    this.linImage = linImage;
    this.linMove = linMove;
    this.linProperty = linProperty;
    this.linRotate = linRotate;
    this.linText = linText;
    this.line1 = line1;
    this.line2 = line2;
    this.operate = operate;
    this.rlDirection = rlDirection;
    this.rlInsert = rlInsert;
    this.rlOperate = rlOperate;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.templateView = templateView;
    this.titleBar = titleBar;
    this.tvBarHeight = tvBarHeight;
    this.tvDefaultTemplate = tvDefaultTemplate;
    this.tvHeight = tvHeight;
    this.tvPrint = tvPrint;
    this.tvSave = tvSave;
    this.tvWidth = tvWidth;
    this.tvX = tvX;
    this.tvY = tvY;
    this.unit = unit;
    this.unitHeight = unitHeight;
    this.unitWidth = unitWidth;
    this.unitY = unitY;
    this.vI = vI;
    this.vO = vO;
    this.vOperate = vOperate;
    this.width = width;
    this.x = x;
    this.y = y;
  }

  /**
   * Inflates with no parent: it goes through the two-argument overload, which passes a null parent
   * and attachToRoot false. The caller must attach the root itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies layout parameters for the root, and attachToRoot decides whether the
    // root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_receipt_edit is what ties the inflated hierarchy to this binding
    // type.
    return ViewDataBinding.<ActivityReceiptEditBinding>inflateInternal(inflater, R.layout.activity_receipt_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptEditBinding>inflateInternal(inflater, R.layout.activity_receipt_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_receipt_edit, using the default component.
   */
  public static ActivityReceiptEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiptEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (ActivityReceiptEditBinding)bind(component, view, R.layout.activity_receipt_edit);
  }
}
