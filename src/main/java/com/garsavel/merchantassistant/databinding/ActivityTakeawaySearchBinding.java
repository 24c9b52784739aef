/*
 * Holds typed references to the views of the activity_takeaway_search layout, including a nested
 * TitleBar1Binding for its title bar. Both inflate overloads inflate that layout and hand its root
 * to bind, which can also be called directly on an existing root. bind finds each child by id in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming it;
 * otherwise it passes everything to the private constructor. conslRoot is the only field not found
 * by a lookup, because it is the root itself. The fields are public, final and non-null once bind
 * returns.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.FlowRadioGroup;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTakeawaySearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the same object as conslRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five independent CheckBox references. This class does not link their checked states, so any
   * exclusivity between them must come from the layout or the caller.
   */
  @NonNull
  public final CheckBox checkElm;

  @NonNull
  public final CheckBox checkElmXingxuan;

  @NonNull
  public final CheckBox checkJindong;

  @NonNull
  public final CheckBox checkMeituan;

  @NonNull
  public final CheckBox checkWsc;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout conslCustomerName;

  @NonNull
  public final ConstraintLayout conslCustomerTelephone;

  @NonNull
  public final ConstraintLayout conslDeliveryModel;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for it.
   * getRoot() and conslRoot are therefore interchangeable.
   */
  @NonNull
  public final ConstraintLayout conslRoot;

  @NonNull
  public final ConstraintLayout conslSheetNo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerTelephone;

  @NonNull
  public final TextView deliveryModel;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout and is re-applied on layout, so it can override visibility set on those views one by
   * one.
   */
  @NonNull
  public final Group groupSpecial;

  /**
   * A Guideline draws nothing; it is an anchor for constraints, held here so its position can be
   * changed in code.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * Plain View references with no narrower type, so bind does not cast them and accepts a view of
   * any class under these ids.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView orderSource;

  @NonNull
  public final RadioButton rbDeliveryModeAll;

  @NonNull
  public final RadioButton rbDeliveryModeSonghuo;

  @NonNull
  public final RadioButton rbDeliveryModeZiqu;

  /**
   * The radio buttons and this group are separate lookups. This class does not check that the
   * buttons belong to the group.
   */
  @NonNull
  public final RadioGroup rgDeliveryMode;

  /**
   * FlowRadioGroup belongs to this app; the binding only casts to it and stores the reference.
   */
  @NonNull
  public final FlowRadioGroup rgOrderSource;

  @NonNull
  public final LinearLayout rlDates;

  @NonNull
  public final TextView sheetNo;

  /**
   * A nested binding rather than a View. bind builds it from the view found under ViewIds.top, and
   * the title bar's own views are reached through its fields.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvCurrentMonth;

  /**
   * Typed EditText although the name starts with tv, as are tvCustomerTelephone and tvSheetNo, so
   * these accept user input. customerName, customerTelephone and sheetNo are TextView fields.
   */
  @NonNull
  public final EditText tvCustomerName;

  @NonNull
  public final EditText tvCustomerTelephone;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final EditText tvSheetNo;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final TextView tvToday;

  /**
   * Private, so bind is the only caller. Argument order must match that single call, because many
   * parameters share a type (ConstraintLayout, TextView, View, CheckBox) and a swap would still
   * compile while wiring the wrong view to a field.
   */
  private ActivityTakeawaySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkElm, @NonNull CheckBox checkElmXingxuan, @NonNull CheckBox checkJindong,
      @NonNull CheckBox checkMeituan, @NonNull CheckBox checkWsc, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout conslCustomerName,
      @NonNull ConstraintLayout conslCustomerTelephone,
      @NonNull ConstraintLayout conslDeliveryModel, @NonNull ConstraintLayout conslRoot,
      @NonNull ConstraintLayout conslSheetNo, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView customerName, @NonNull TextView customerTelephone,
      @NonNull TextView deliveryModel, @NonNull Group groupSpecial, @NonNull Guideline guideline1,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull TextView orderSource, @NonNull RadioButton rbDeliveryModeAll,
      @NonNull RadioButton rbDeliveryModeSonghuo, @NonNull RadioButton rbDeliveryModeZiqu,
      @NonNull RadioGroup rgDeliveryMode, @NonNull FlowRadioGroup rgOrderSource,
      @NonNull LinearLayout rlDates, @NonNull TextView sheetNo, @NonNull TitleBar1Binding top,
      @NonNull TextView tvCurrentMonth, @NonNull EditText tvCustomerName,
      @NonNull EditText tvCustomerTelephone, @NonNull TextView tvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvDateValue, @NonNull TextView tvSearch,
      @NonNull EditText tvSheetNo, @NonNull TextView tvThirtyDays, @NonNull TextView tvThreeDays,
      @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.checkElm = checkElm;
    this.checkElmXingxuan = checkElmXingxuan;
    this.checkJindong = checkJindong;
    this.checkMeituan = checkMeituan;
    this.checkWsc = checkWsc;
    this.clDate = clDate;
    this.conslCustomerName = conslCustomerName;
    this.conslCustomerTelephone = conslCustomerTelephone;
    this.conslDeliveryModel = conslDeliveryModel;
    this.conslRoot = conslRoot;
    this.conslSheetNo = conslSheetNo;
    this.constraintLayout = constraintLayout;
    this.customerName = customerName;
    this.customerTelephone = customerTelephone;
    this.deliveryModel = deliveryModel;
    this.groupSpecial = groupSpecial;
    this.guideline1 = guideline1;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.orderSource = orderSource;
    this.rbDeliveryModeAll = rbDeliveryModeAll;
    this.rbDeliveryModeSonghuo = rbDeliveryModeSonghuo;
    this.rbDeliveryModeZiqu = rbDeliveryModeZiqu;
    this.rgDeliveryMode = rgDeliveryMode;
    this.rgOrderSource = rgOrderSource;
    this.rlDates = rlDates;
    this.sheetNo = sheetNo;
    this.top = top;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTelephone = tvCustomerTelephone;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
    this.tvSearch = tvSearch;
    this.tvSheetNo = tvSheetNo;
    this.tvThirtyDays = tvThirtyDays;
    this.tvThreeDays = tvThreeDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeawaySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeawaySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. A parent, when given,
    // only supplies layout params, and attachment happens by hand below.
    View root = inflater.inflate(R.layout.activity_takeaway_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeawaySearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Before each lookup its id is stored in id, so a break on the first null
    // leaves id naming that view and falls through to the throw.
    missingId: {
      id = ViewIds.check_elm;
      // findChildViewById searches beneath rootView. A view with this id but a class other than
      // CheckBox fails the cast with ClassCastException rather than the missing-view error.
      CheckBox checkElm = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.check_elm);
      if (checkElm == null) {
        break missingId;
      }

      id = ViewIds.check_elm_xingxuan;
      CheckBox checkElmXingxuan = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.check_elm_xingxuan);
      if (checkElmXingxuan == null) {
        break missingId;
      }

      id = ViewIds.check_jindong;
      CheckBox checkJindong = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.check_jindong);
      if (checkJindong == null) {
        break missingId;
      }

      id = ViewIds.check_meituan;
      CheckBox checkMeituan = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.check_meituan);
      if (checkMeituan == null) {
        break missingId;
      }

      id = ViewIds.check_wsc;
      CheckBox checkWsc = (CheckBox) ViewBindings.findChildViewById(rootView, ViewIds.check_wsc);
      if (checkWsc == null) {
        break missingId;
      }

      id = ViewIds.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.cl_date);
      if (clDate == null) {
        break missingId;
      }

      id = ViewIds.consl_customer_name;
      ConstraintLayout conslCustomerName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.consl_customer_name);
      if (conslCustomerName == null) {
        break missingId;
      }

      id = ViewIds.consl_customer_telephone;
      ConstraintLayout conslCustomerTelephone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.consl_customer_telephone);
      if (conslCustomerTelephone == null) {
        break missingId;
      }

      id = ViewIds.consl_delivery_model;
      ConstraintLayout conslDeliveryModel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.consl_delivery_model);
      if (conslDeliveryModel == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken as is rather than searched for beneath
      // itself. A non-ConstraintLayout root fails here with ClassCastException before any later
      // lookup runs.
      ConstraintLayout conslRoot = (ConstraintLayout) rootView;

      id = ViewIds.consl_sheet_no;
      ConstraintLayout conslSheetNo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.consl_sheet_no);
      if (conslSheetNo == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.customer_name;
      TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.customer_name);
      if (customerName == null) {
        break missingId;
      }

      id = ViewIds.customer_telephone;
      TextView customerTelephone = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.customer_telephone);
      if (customerTelephone == null) {
        break missingId;
      }

      id = ViewIds.delivery_model;
      TextView deliveryModel = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.delivery_model);
      if (deliveryModel == null) {
        break missingId;
      }

      id = ViewIds.groupSpecial;
      Group groupSpecial = (Group) ViewBindings.findChildViewById(rootView, ViewIds.groupSpecial);
      if (groupSpecial == null) {
        break missingId;
      }

      id = ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, ViewIds.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      id = ViewIds.line;
      // No cast is needed because the field type is View.
      View line = ViewBindings.findChildViewById(rootView, ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, ViewIds.line2);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.line3;
      View line3 = ViewBindings.findChildViewById(rootView, ViewIds.line3);
      if (line3 == null) {
        break missingId;
      }

      id = ViewIds.line4;
      View line4 = ViewBindings.findChildViewById(rootView, ViewIds.line4);
      if (line4 == null) {
        break missingId;
      }

      id = ViewIds.order_source;
      TextView orderSource = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.order_source);
      if (orderSource == null) {
        break missingId;
      }

      id = ViewIds.rb_delivery_mode_all;
      RadioButton rbDeliveryModeAll = (RadioButton) ViewBindings.findChildViewById(rootView, ViewIds.rb_delivery_mode_all);
      if (rbDeliveryModeAll == null) {
        break missingId;
      }

      id = ViewIds.rb_delivery_mode_songhuo;
      RadioButton rbDeliveryModeSonghuo = (RadioButton) ViewBindings.findChildViewById(rootView, ViewIds.rb_delivery_mode_songhuo);
      if (rbDeliveryModeSonghuo == null) {
        break missingId;
      }

      id = ViewIds.rb_delivery_mode_ziqu;
      RadioButton rbDeliveryModeZiqu = (RadioButton) ViewBindings.findChildViewById(rootView, ViewIds.rb_delivery_mode_ziqu);
      if (rbDeliveryModeZiqu == null) {
        break missingId;
      }

      id = ViewIds.rg_delivery_mode;
      RadioGroup rgDeliveryMode = (RadioGroup) ViewBindings.findChildViewById(rootView, ViewIds.rg_delivery_mode);
      if (rgDeliveryMode == null) {
        break missingId;
      }

      id = ViewIds.rg_order_source;
      FlowRadioGroup rgOrderSource = (FlowRadioGroup) ViewBindings.findChildViewById(rootView, ViewIds.rg_order_source);
      if (rgOrderSource == null) {
        break missingId;
      }

      id = ViewIds.rl_dates;
      LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.rl_dates);
      if (rlDates == null) {
        break missingId;
      }

      id = ViewIds.sheet_no;
      TextView sheetNo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.sheet_no);
      if (sheetNo == null) {
        break missingId;
      }

      id = ViewIds.top;
      // Found as a plain View, checked for null, then wrapped. The null check here covers only the
      // view under ViewIds.top; whatever the nested bind requires of the views inside it is
      // handled by that call.
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // binding_top, not the view top, is passed to the constructor, which is why the field top
      // has type TitleBar1Binding.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = ViewIds.tv_current_month;
      TextView tvCurrentMonth = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_current_month);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_name;
      EditText tvCustomerName = (EditText) ViewBindings.findChildViewById(rootView, ViewIds.tv_customer_name);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_telephone;
      EditText tvCustomerTelephone = (EditText) ViewBindings.findChildViewById(rootView, ViewIds.tv_customer_telephone);
      if (tvCustomerTelephone == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_date_end);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = ViewIds.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_date_start);
      if (tvDateStart == null) {
        break missingId;
      }

      id = ViewIds.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_date_value);
      if (tvDateValue == null) {
        break missingId;
      }

      // Here tv_search is cast to TextView, while ActivityTakeawayBinding casts a view of the same
      // id name to ImageView. Each binding follows the view class in its own layout.
      id = ViewIds.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_sheet_no;
      EditText tvSheetNo = (EditText) ViewBindings.findChildViewById(rootView, ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = ViewIds.tv_thirty_days;
      TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_thirty_days);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = ViewIds.tv_three_days;
      TextView tvThreeDays = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_three_days);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = ViewIds.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_today);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so none of the arguments is null. The
      // (ConstraintLayout) cast repeats the one made for conslRoot, so both root fields hold the
      // same object.
      return new ActivityTakeawaySearchBinding((ConstraintLayout) rootView, checkElm,
          checkElmXingxuan, checkJindong, checkMeituan, checkWsc, clDate, conslCustomerName,
          conslCustomerTelephone, conslDeliveryModel, conslRoot, conslSheetNo, constraintLayout,
          customerName, customerTelephone, deliveryModel, groupSpecial, guideline1, line, line2,
          line3, line4, orderSource, rbDeliveryModeAll, rbDeliveryModeSonghuo, rbDeliveryModeZiqu,
          rgDeliveryMode, rgOrderSource, rlDates, sheetNo, binding_top, tvCurrentMonth,
          tvCustomerName, tvCustomerTelephone, tvDate, tvDateEnd, tvDateStart, tvDateValue,
          tvSearch, tvSheetNo, tvThirtyDays, tvThreeDays, tvToday);
    }
    // Only the first missing view in lookup order is reported. For example, if tv_today alone were
    // absent, every earlier lookup would succeed, id would hold ViewIds.tv_today, and the message
    // would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
