/*
 * Binds the settings screen's layout to one object of typed, non-null view references, so callers
 * reach each row container, switch, text field, label and plain view through a public final field
 * instead of looking views up by id. Both inflate methods inflate R.layout.activity_setting and
 * hand the root to bind, which is the only place instances are created. bind looks up every
 * required id under the root in a fixed order and casts each hit to its declared type. Once all
 * are found it passes them to the private constructor; the first id that cannot be found stops the
 * search and is reported in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so code written against that interface can get this screen's root
 * through getRoot without knowing the concrete fields.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * interface's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveryOrderWatchPriceSetting;

  @NonNull
  public final View clDeliveryOrderWatchPriceSettingView;

  @NonNull
  public final ConstraintLayout clPOSDisCount;

  @NonNull
  public final ConstraintLayout clPackingDuringPicking;

  @NonNull
  public final ConstraintLayout clPrintBoxCode;

  @NonNull
  public final ConstraintLayout clSortByGroup;

  @NonNull
  public final ConstraintLayout clSortWay;

  @NonNull
  public final ConstraintLayout clViewChargeXQ;

  @NonNull
  public final ConstraintLayout clWholePrintBoxCode;

  @NonNull
  public final ConstraintLayout containerDeliverySet;

  @NonNull
  public final EditText edItemBarCodeFirst;

  @NonNull
  public final LinearLayoutCompat linItemBarCodeFirst;

  @NonNull
  public final RelativeLayout rlQuickInventoryShowStock;

  /**
   * Field names follow the layout ids in camelCase rather than copying them: sb6 is looked up as
   * R.id.sb_6 and sbIsPrintBoxCode as R.id.sb_is_print_box_code, so search the layout for the id
   * used in bind, not for the field name.
   */
  @NonNull
  public final SwitchButton sb6;

  @NonNull
  public final SwitchButton sbDeliveryOrderPriceSetting;

  @NonNull
  public final SwitchButton sbDeliverySet;

  @NonNull
  public final SwitchButton sbInventoryMergeSetting;

  @NonNull
  public final SwitchButton sbInventoryStockQtyShow;

  @NonNull
  public final SwitchButton sbIsPrintBoxCode;

  @NonNull
  public final SwitchButton sbIsWholePrintBoxCode;

  @NonNull
  public final SwitchButton sbPOSDisCount;

  @NonNull
  public final SwitchButton sbSortByGroup;

  /**
   * Holds the nested TitleBar1Binding for the included title bar, not the bare View; the title
   * bar's inner views are reached through that binding's own fields.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvBoxCode;

  @NonNull
  public final TextView tvCookPrintSetting;

  @NonNull
  public final TextView tvDeliveryOrderWatchPriceSetting;

  @NonNull
  public final TextView tvDeliveryOutSortWay;

  @NonNull
  public final TextView tvDeliverySet;

  @NonNull
  public final TextView tvHint6;

  @NonNull
  public final TextView tvHintSortWay;

  @NonNull
  public final TextView tvInventoryMergeSetting;

  @NonNull
  public final TextView tvPOSDisCount;

  @NonNull
  public final TextView tvPackingTiming;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTipsEnablePackingDuringPicking;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final TextView tvWholeBoxCode;

  /**
   * The view* fields and clDeliveryOrderWatchPriceSettingView are typed only as View, so bind does
   * no cast for them and any view class in the layout satisfies them.
   */
  @NonNull
  public final View viewClDeliveryOrderWatchPriceSetting;

  @NonNull
  public final View viewClPrintBoxCode;

  @NonNull
  public final View viewClSortByGroup;

  @NonNull
  public final View viewClSortWay;

  @NonNull
  public final View viewClViewChargeXQ;

  @NonNull
  public final View viewClWholePrintBoxCode;

  @NonNull
  public final View viewCookPrintSetting;

  @NonNull
  public final View viewDeliverySet;

  @NonNull
  public final View viewItemBarCodeFirst;

  @NonNull
  public final View viewPOSDisCount;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeliveryOrderWatchPriceSetting,
      @NonNull View clDeliveryOrderWatchPriceSettingView, @NonNull ConstraintLayout clPOSDisCount,
      @NonNull ConstraintLayout clPackingDuringPicking, @NonNull ConstraintLayout clPrintBoxCode,
      @NonNull ConstraintLayout clSortByGroup, @NonNull ConstraintLayout clSortWay,
      @NonNull ConstraintLayout clViewChargeXQ, @NonNull ConstraintLayout clWholePrintBoxCode,
      @NonNull ConstraintLayout containerDeliverySet, @NonNull EditText edItemBarCodeFirst,
      @NonNull LinearLayoutCompat linItemBarCodeFirst,
      @NonNull RelativeLayout rlQuickInventoryShowStock, @NonNull SwitchButton sb6,
      @NonNull SwitchButton sbDeliveryOrderPriceSetting, @NonNull SwitchButton sbDeliverySet,
      @NonNull SwitchButton sbInventoryMergeSetting,
      @NonNull SwitchButton sbInventoryStockQtyShow, @NonNull SwitchButton sbIsPrintBoxCode,
      @NonNull SwitchButton sbIsWholePrintBoxCode, @NonNull SwitchButton sbPOSDisCount,
      @NonNull SwitchButton sbSortByGroup, @NonNull TitleBar1Binding title,
      @NonNull TextView tvBoxCode, @NonNull TextView tvCookPrintSetting,
      @NonNull TextView tvDeliveryOrderWatchPriceSetting, @NonNull TextView tvDeliveryOutSortWay,
      @NonNull TextView tvDeliverySet, @NonNull TextView tvHint6, @NonNull TextView tvHintSortWay,
      @NonNull TextView tvInventoryMergeSetting, @NonNull TextView tvPOSDisCount,
      @NonNull TextView tvPackingTiming, @NonNull TextView tvSort,
      @NonNull TextView tvTipsEnablePackingDuringPicking, @NonNull TextView tvV6,
      @NonNull TextView tvWholeBoxCode,
      @NonNull View viewClDeliveryOrderWatchPriceSetting, @NonNull View viewClPrintBoxCode,
      @NonNull View viewClSortByGroup, @NonNull View viewClSortWay,
      @NonNull View viewClViewChargeXQ, @NonNull View viewClWholePrintBoxCode,
      @NonNull View viewCookPrintSetting, @NonNull View viewDeliverySet,
      @NonNull View viewItemBarCodeFirst, @NonNull View viewPOSDisCount) {
    // Plain assignment with no checks; the argument order must match the call in bind exactly,
    // because many neighbouring parameters share a type and a swap would still compile but bind
    // the wrong view to a field.
    this.rootView = rootView;
    this.clDeliveryOrderWatchPriceSetting = clDeliveryOrderWatchPriceSetting;
    this.clDeliveryOrderWatchPriceSettingView = clDeliveryOrderWatchPriceSettingView;
    this.clPOSDisCount = clPOSDisCount;
    this.clPackingDuringPicking = clPackingDuringPicking;
    this.clPrintBoxCode = clPrintBoxCode;
    this.clSortByGroup = clSortByGroup;
    this.clSortWay = clSortWay;
    this.clViewChargeXQ = clViewChargeXQ;
    this.clWholePrintBoxCode = clWholePrintBoxCode;
    this.containerDeliverySet = containerDeliverySet;
    this.edItemBarCodeFirst = edItemBarCodeFirst;
    this.linItemBarCodeFirst = linItemBarCodeFirst;
    this.rlQuickInventoryShowStock = rlQuickInventoryShowStock;
    this.sb6 = sb6;
    this.sbDeliveryOrderPriceSetting = sbDeliveryOrderPriceSetting;
    this.sbDeliverySet = sbDeliverySet;
    this.sbInventoryMergeSetting = sbInventoryMergeSetting;
    this.sbInventoryStockQtyShow = sbInventoryStockQtyShow;
    this.sbIsPrintBoxCode = sbIsPrintBoxCode;
    this.sbIsWholePrintBoxCode = sbIsWholePrintBoxCode;
    this.sbPOSDisCount = sbPOSDisCount;
    this.sbSortByGroup = sbSortByGroup;
    this.title = title;
    this.tvBoxCode = tvBoxCode;
    this.tvCookPrintSetting = tvCookPrintSetting;
    this.tvDeliveryOrderWatchPriceSetting = tvDeliveryOrderWatchPriceSetting;
    this.tvDeliveryOutSortWay = tvDeliveryOutSortWay;
    this.tvDeliverySet = tvDeliverySet;
    this.tvHint6 = tvHint6;
    this.tvHintSortWay = tvHintSortWay;
    this.tvInventoryMergeSetting = tvInventoryMergeSetting;
    this.tvPOSDisCount = tvPOSDisCount;
    this.tvPackingTiming = tvPackingTiming;
    this.tvSort = tvSort;
    this.tvTipsEnablePackingDuringPicking = tvTipsEnablePackingDuringPicking;
    this.tvV6 = tvV6;
    this.tvWholeBoxCode = tvWholeBoxCode;
    this.viewClDeliveryOrderWatchPriceSetting = viewClDeliveryOrderWatchPriceSetting;
    this.viewClPrintBoxCode = viewClPrintBoxCode;
    this.viewClSortByGroup = viewClSortByGroup;
    this.viewClSortWay = viewClSortWay;
    this.viewClViewChargeXQ = viewClViewChargeXQ;
    this.viewClWholePrintBoxCode = viewClWholePrintBoxCode;
    this.viewCookPrintSetting = viewCookPrintSetting;
    this.viewDeliverySet = viewDeliverySet;
    this.viewItemBarCodeFirst = viewItemBarCodeFirst;
    this.viewPOSDisCount = viewPOSDisCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the root and every field belong to one
    // view tree.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes from the XML have
    // no parent to be turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it; a null parent is accepted only with false.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching: with true the inflater would
    // return the parent rather than the inflated root, and bind needs the root. A non-null parent
    // still lets the root's layout_ attributes be resolved into matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When false the root stays detached and the caller decides where it goes.
    if (attachToParent) {
      // The one-argument addView appends the root after any children parent already has.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but rootView must be a LinearLayout and must hold
   * every id below among its descendants; otherwise it throws and never returns a partial binding.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed check breaks out to the lines after it, while success leaves
    // through the return, so reaching the code below always means id holds the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both R.id.sb_6 and
      // R.id.tv_v6 were absent, only sb_6 would be named, and once it was added the next run would
      // name tv_v6.
      id = R.id.clDeliveryOrderWatchPriceSetting;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; a view that exists under the id but has another class fails the cast with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clDeliveryOrderWatchPriceSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryOrderWatchPriceSetting == null) {
        break missingId;
      }

      id = R.id.clDeliveryOrderWatchPriceSettingView;
      View clDeliveryOrderWatchPriceSettingView = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryOrderWatchPriceSettingView == null) {
        break missingId;
      }

      id = R.id.clPOSDisCount;
      ConstraintLayout clPOSDisCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPOSDisCount == null) {
        break missingId;
      }

      id = R.id.clPackingDuringPicking;
      ConstraintLayout clPackingDuringPicking = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPackingDuringPicking == null) {
        break missingId;
      }

      id = R.id.clPrintBoxCode;
      ConstraintLayout clPrintBoxCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrintBoxCode == null) {
        break missingId;
      }

      id = R.id.clSortByGroup;
      ConstraintLayout clSortByGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSortByGroup == null) {
        break missingId;
      }

      id = R.id.clSortWay;
      ConstraintLayout clSortWay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSortWay == null) {
        break missingId;
      }

      id = R.id.clViewChargeXQ;
      ConstraintLayout clViewChargeXQ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clViewChargeXQ == null) {
        break missingId;
      }

      id = R.id.clWholePrintBoxCode;
      ConstraintLayout clWholePrintBoxCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWholePrintBoxCode == null) {
        break missingId;
      }

      id = R.id.containerDeliverySet;
      ConstraintLayout containerDeliverySet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerDeliverySet == null) {
        break missingId;
      }

      id = R.id.edItemBarCodeFirst;
      EditText edItemBarCodeFirst = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edItemBarCodeFirst == null) {
        break missingId;
      }

      id = R.id.linItemBarCodeFirst;
      LinearLayoutCompat linItemBarCodeFirst = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linItemBarCodeFirst == null) {
        break missingId;
      }

      id = R.id.rlQuickInventoryShowStock;
      RelativeLayout rlQuickInventoryShowStock = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlQuickInventoryShowStock == null) {
        break missingId;
      }

      id = R.id.sb_6;
      SwitchButton sb6 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sb6 == null) {
        break missingId;
      }

      id = R.id.sbDeliveryOrderPriceSetting;
      SwitchButton sbDeliveryOrderPriceSetting = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbDeliveryOrderPriceSetting == null) {
        break missingId;
      }

      id = R.id.sbDeliverySet;
      SwitchButton sbDeliverySet = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbDeliverySet == null) {
        break missingId;
      }

      id = R.id.sbInventoryMergeSetting;
      SwitchButton sbInventoryMergeSetting = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbInventoryMergeSetting == null) {
        break missingId;
      }

      id = R.id.sbInventoryStockQtyShow;
      SwitchButton sbInventoryStockQtyShow = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbInventoryStockQtyShow == null) {
        break missingId;
      }

      id = R.id.sb_is_print_box_code;
      SwitchButton sbIsPrintBoxCode = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbIsPrintBoxCode == null) {
        break missingId;
      }

      id = R.id.sbIsWholePrintBoxCode;
      SwitchButton sbIsWholePrintBoxCode = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbIsWholePrintBoxCode == null) {
        break missingId;
      }

      id = R.id.sbPOSDisCount;
      SwitchButton sbPOSDisCount = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbPOSDisCount == null) {
        break missingId;
      }

      id = R.id.sb_sort_by_group;
      SwitchButton sbSortByGroup = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbSortByGroup == null) {
        break missingId;
      }

      // The title bar is found like any other view and then converted, leaving its inner views to
      // TitleBar1Binding.bind.
      id = R.id.title;
      // No cast here: the raw View is only needed as input to TitleBar1Binding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs as soon as the title is found, before the lookups that follow, and the constructor
      // receives the resulting binding rather than the View.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.id.tv_box_code;
      TextView tvBoxCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCode == null) {
        break missingId;
      }

      id = R.id.tv_cook_print_setting;
      TextView tvCookPrintSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCookPrintSetting == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOrderWatchPriceSetting;
      TextView tvDeliveryOrderWatchPriceSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOrderWatchPriceSetting == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOutSortWay;
      TextView tvDeliveryOutSortWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOutSortWay == null) {
        break missingId;
      }

      id = R.id.tvDeliverySet;
      TextView tvDeliverySet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySet == null) {
        break missingId;
      }

      id = R.id.tv_hint_6;
      TextView tvHint6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint6 == null) {
        break missingId;
      }

      id = R.id.tvHintSortWay;
      TextView tvHintSortWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintSortWay == null) {
        break missingId;
      }

      id = R.id.tvInventoryMergeSetting;
      TextView tvInventoryMergeSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryMergeSetting == null) {
        break missingId;
      }

      id = R.id.tvPOSDisCount;
      TextView tvPOSDisCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPOSDisCount == null) {
        break missingId;
      }

      id = R.id.tvPackingTiming;
      TextView tvPackingTiming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackingTiming == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTipsEnablePackingDuringPicking;
      TextView tvTipsEnablePackingDuringPicking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsEnablePackingDuringPicking == null) {
        break missingId;
      }

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.id.tvWholeBoxCode;
      TextView tvWholeBoxCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWholeBoxCode == null) {
        break missingId;
      }

      // The plain View lookups from here on need no cast, so at these steps only a missing id can
      // stop the binding.
      id = R.id.viewClDeliveryOrderWatchPriceSetting;
      View viewClDeliveryOrderWatchPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewClDeliveryOrderWatchPriceSetting == null) {
        break missingId;
      }

      id = R.id.viewClPrintBoxCode;
      View viewClPrintBoxCode = ViewBindings.findChildViewById(rootView, id);
      if (viewClPrintBoxCode == null) {
        break missingId;
      }

      id = R.id.viewClSortByGroup;
      View viewClSortByGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewClSortByGroup == null) {
        break missingId;
      }

      id = R.id.viewClSortWay;
      View viewClSortWay = ViewBindings.findChildViewById(rootView, id);
      if (viewClSortWay == null) {
        break missingId;
      }

      id = R.id.viewClViewChargeXQ;
      View viewClViewChargeXQ = ViewBindings.findChildViewById(rootView, id);
      if (viewClViewChargeXQ == null) {
        break missingId;
      }

      id = R.id.viewClWholePrintBoxCode;
      View viewClWholePrintBoxCode = ViewBindings.findChildViewById(rootView, id);
      if (viewClWholePrintBoxCode == null) {
        break missingId;
      }

      id = R.id.viewCookPrintSetting;
      View viewCookPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewCookPrintSetting == null) {
        break missingId;
      }

      id = R.id.viewDeliverySet;
      View viewDeliverySet = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverySet == null) {
        break missingId;
      }

      id = R.id.viewItemBarCodeFirst;
      View viewItemBarCodeFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBarCodeFirst == null) {
        break missingId;
      }

      id = R.id.viewPOSDisCount;
      View viewPOSDisCount = ViewBindings.findChildViewById(rootView, id);
      if (viewPOSDisCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeeded: a root of another
      // type that also lacks a child reports the missing id first, while one with every child
      // present fails with ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, clDeliveryOrderWatchPriceSetting,
          clDeliveryOrderWatchPriceSettingView, clPOSDisCount, clPackingDuringPicking,
          clPrintBoxCode, clSortByGroup, clSortWay, clViewChargeXQ, clWholePrintBoxCode,
          containerDeliverySet, edItemBarCodeFirst, linItemBarCodeFirst, rlQuickInventoryShowStock,
          sb6, sbDeliveryOrderPriceSetting, sbDeliverySet, sbInventoryMergeSetting,
          sbInventoryStockQtyShow, sbIsPrintBoxCode, sbIsWholePrintBoxCode, sbPOSDisCount,
          sbSortByGroup, binding_title, tvBoxCode, tvCookPrintSetting,
          tvDeliveryOrderWatchPriceSetting, tvDeliveryOutSortWay, tvDeliverySet, tvHint6,
          tvHintSortWay, tvInventoryMergeSetting, tvPOSDisCount, tvPackingTiming, tvSort,
          tvTipsEnablePackingDuringPicking, tvV6, tvWholeBoxCode,
          viewClDeliveryOrderWatchPriceSetting, viewClPrintBoxCode, viewClSortByGroup,
          viewClSortWay, viewClViewChargeXQ, viewClWholePrintBoxCode, viewCookPrintSetting,
          viewDeliverySet, viewItemBarCodeFirst, viewPOSDisCount);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:type/entry, e.g. com.garsavel.merchantassistant:id/sb_6.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive an instance with gaps; the
    // message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
