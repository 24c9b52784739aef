/*
 * Wraps the views of the promotion search layout in one object with a final field per required
 * view. inflate builds the layout and hands its root to bind. bind looks up every required
 * descendant by id in a fixed order and passes them to the private constructor. The first id that
 * is absent ends the lookups and raises a NullPointerException naming that id. The view with id
 * top is wrapped in its own TitleBar1Binding rather than stored raw. Callers keep the instance and
 * reach the views through its fields, and getRoot gives the top view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once in the constructor, so an instance never changes which views
 * it points to; changing what the screen shows goes through the views themselves.
 */
public final class ActivityPromotionSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbExpire;

  @NonNull
  public final CheckBox cbExpired;

  @NonNull
  public final CheckBox cbNoStart;

  @NonNull
  public final CheckBox cbOngoing;

  @NonNull
  public final CheckBox cbStop;

  @NonNull
  public final ConstraintLayout clBranch;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ConstraintLayout clPromotionType;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clStatus2;

  @NonNull
  public final ConstraintLayout conslSheetNo;

  @NonNull
  public final TextView deliveryModel;

  @NonNull
  public final EditText etPromotionName;

  @NonNull
  public final EditText etSheetNo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  /**
   * Plain View fields are taken without a cast, so any view type carrying the id is accepted.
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
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final ConstraintLayout promotionName;

  @NonNull
  public final LinearLayout rlDates;

  @NonNull
  public final TextView sheetNo;

  /**
   * A nested binding, not a raw view: the title bar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvBranchLeft;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvGoodsLeft;

  @NonNull
  public final TextView tvPromotionNameLeft;

  @NonNull
  public final TextView tvPromotionType;

  @NonNull
  public final TextView tvPromotionTypeLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final TextView tvToday;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so the
   * order here must match the argument order in bind; a swap would still compile but would put the
   * wrong view into a field.
   */
  private ActivityPromotionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbExpire, @NonNull CheckBox cbExpired, @NonNull CheckBox cbNoStart,
      @NonNull CheckBox cbOngoing, @NonNull CheckBox cbStop, @NonNull ConstraintLayout clBranch,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clGoods,
      @NonNull ConstraintLayout clPromotionType, @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clStatus2, @NonNull ConstraintLayout conslSheetNo,
      @NonNull TextView deliveryModel, @NonNull EditText etPromotionName,
      @NonNull EditText etSheetNo, @NonNull Guideline guideline1, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight2, @NonNull ImageView ivRight3, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull ConstraintLayout promotionName, @NonNull LinearLayout rlDates,
      @NonNull TextView sheetNo, @NonNull TitleBar1Binding top, @NonNull TextView tvBranch,
      @NonNull TextView tvBranchLeft, @NonNull TextView tvCurrentMonth, @NonNull TextView tvDate,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull TextView tvDateValue,
      @NonNull TextView tvGoods, @NonNull TextView tvGoodsLeft,
      @NonNull TextView tvPromotionNameLeft, @NonNull TextView tvPromotionType,
      @NonNull TextView tvPromotionTypeLeft, @NonNull TextView tvSearch,
      @NonNull TextView tvThirtyDays, @NonNull TextView tvThreeDays, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.cbExpire = cbExpire;
    this.cbExpired = cbExpired;
    this.cbNoStart = cbNoStart;
    this.cbOngoing = cbOngoing;
    this.cbStop = cbStop;
    this.clBranch = clBranch;
    this.clDate = clDate;
    this.clGoods = clGoods;
    this.clPromotionType = clPromotionType;
    this.clStatus = clStatus;
    this.clStatus2 = clStatus2;
    this.conslSheetNo = conslSheetNo;
    this.deliveryModel = deliveryModel;
    this.etPromotionName = etPromotionName;
    this.etSheetNo = etSheetNo;
    this.guideline1 = guideline1;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.promotionName = promotionName;
    this.rlDates = rlDates;
    this.sheetNo = sheetNo;
    this.top = top;
    this.tvBranch = tvBranch;
    this.tvBranchLeft = tvBranchLeft;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
    this.tvGoods = tvGoods;
    this.tvGoodsLeft = tvGoodsLeft;
    this.tvPromotionNameLeft = tvPromotionNameLeft;
    this.tvPromotionType = tvPromotionType;
    this.tvPromotionTypeLeft = tvPromotionTypeLeft;
    this.tvSearch = tvSearch;
    this.tvThirtyDays = tvThirtyDays;
    this.tvThreeDays = tvThreeDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, and is the view to hand to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPromotionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; with true it
    // would return parent, and bind would look for the ids under the wrong view. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_promotion_search, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionSearchBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the view that was not found.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break fires on a
    // missing view.
    missingId: {
      id = R.ViewIds.cb_expire;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what each null check relies on. A view of another class with this id makes
      // the cast throw ClassCastException instead.
      CheckBox cbExpire = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbExpire == null) {
        break missingId;
      }

      id = R.ViewIds.cb_expired;
      CheckBox cbExpired = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbExpired == null) {
        break missingId;
      }

      id = R.ViewIds.cb_no_start;
      CheckBox cbNoStart = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNoStart == null) {
        break missingId;
      }

      id = R.ViewIds.cb_ongoing;
      CheckBox cbOngoing = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOngoing == null) {
        break missingId;
      }

      id = R.ViewIds.cb_stop;
      CheckBox cbStop = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbStop == null) {
        break missingId;
      }

      id = R.ViewIds.cl_branch;
      ConstraintLayout clBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBranch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.ViewIds.cl_goods;
      ConstraintLayout clGoods = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.ViewIds.cl_promotion_type;
      ConstraintLayout clPromotionType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPromotionType == null) {
        break missingId;
      }

      id = R.ViewIds.cl_status;
      ConstraintLayout clStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.ViewIds.cl_status_2;
      ConstraintLayout clStatus2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStatus2 == null) {
        break missingId;
      }

      id = R.ViewIds.consl_sheet_no;
      ConstraintLayout conslSheetNo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conslSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.delivery_model;
      TextView deliveryModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryModel == null) {
        break missingId;
      }

      id = R.ViewIds.et_promotion_name;
      EditText etPromotionName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPromotionName == null) {
        break missingId;
      }

      id = R.ViewIds.et_sheet_no;
      EditText etSheetNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right2;
      ImageView ivRight2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right3;
      ImageView ivRight3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.ViewIds.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.ViewIds.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.ViewIds.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.ViewIds.promotion_name;
      ConstraintLayout promotionName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.ViewIds.rl_dates;
      LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDates == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_no;
      TextView sheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // Fetched as a plain View because it is passed to TitleBar1Binding.bind instead of being
      // stored directly.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Binding the title bar can throw on its own if the included views lack their required ids,
      // before the rest of this screen is checked.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branch_left;
      TextView tvBranchLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_current_month;
      TextView tvCurrentMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods;
      TextView tvGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_left;
      TextView tvGoodsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promotion_name_left;
      TextView tvPromotionNameLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionNameLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promotion_type;
      TextView tvPromotionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionType == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promotion_type_left;
      TextView tvPromotionTypeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTypeLeft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_thirty_days;
      TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_three_days;
      TextView tvThreeDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a missing child
      // is reported before a wrong root type.
      return new ActivityPromotionSearchBinding((ConstraintLayout) rootView, cbExpire, cbExpired,
          cbNoStart, cbOngoing, cbStop, clBranch, clDate, clGoods, clPromotionType, clStatus,
          clStatus2, conslSheetNo, deliveryModel, etPromotionName, etSheetNo, guideline1, ivRight,
          ivRight2, ivRight3, line, line2, line3, line4, line5, line6, promotionName, rlDates,
          sheetNo, binding_top, tvBranch, tvBranchLeft, tvCurrentMonth, tvDate, tvDateEnd,
          tvDateStart, tvDateValue, tvGoods, tvGoodsLeft, tvPromotionNameLeft, tvPromotionType,
          tvPromotionTypeLeft, tvSearch, tvThirtyDays, tvThreeDays, tvToday);
    }
    // Turns the numeric id into its resource name for the message. For example, if cb_expire is
    // found but cb_expired is not, the second check breaks while id still holds cb_expired, so
    // that id's name is reported. getResourceName throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
