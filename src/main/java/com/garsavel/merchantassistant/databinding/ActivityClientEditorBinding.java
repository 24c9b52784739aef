/*
 * Holds typed references to the views of the activity_client_editor layout, so callers reach them
 * through fields instead of repeated id lookups. Callers either call inflate, which builds the
 * tree from that layout and passes its root to bind, or call bind directly on a root they already
 * have. bind looks up each id below the root in a fixed order. It stops at the first required view
 * that is absent and throws a NullPointerException naming that id; otherwise it passes every view
 * to the private constructor. Three views are optional and may be null, and the view at id top is
 * wrapped in its own TitleBar1Binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so code that handles any binding can fetch the root through getRoot.
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * one object describes exactly one inflated tree.
 */
public final class ActivityClientEditorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * view it receives to LinearLayout, so a root of any other type fails there with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first in bind, under the camelCase id clShopBranch, while clV1 below comes from
   * R.id.cl_v1. The resource ids mix camelCase and snake_case, so match a field to its id by
   * reading bind rather than by converting the field name.
   */
  @NonNull
  public final LinearLayout clShopBranch;

  /**
   * Required like most fields here: the layout must keep a ConstraintLayout with id cl_v1 below
   * the root, or bind throws before any binding exists.
   */
  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ConstraintLayout clV2;

  @NonNull
  public final ConstraintLayout clV3;

  /**
   * Typed LinearLayout although clV1 to clV3 are ConstraintLayout. Changing the element type in
   * the layout means changing this declaration and the matching cast in bind together, or the cast
   * fails at runtime.
   */
  @NonNull
  public final LinearLayout clV4;

  @NonNull
  public final ConstraintLayout clYoupi;

  @NonNull
  public final ConstraintLayout conSettle;

  /**
   * First of the EditText fields. Each is cast to EditText in bind, so the layout element at that
   * id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etClientCode;

  @NonNull
  public final EditText etCreditAmount;

  @NonNull
  public final EditText etCustName;

  @NonNull
  public final EditText etLinkName;

  @NonNull
  public final EditText etSettleCycle;

  @NonNull
  public final EditText etTel;

  /**
   * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views it
   * references in the layout, so hiding it hides those views together.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final ImageView imageSettle;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivClearSettle;

  @NonNull
  public final ImageView ivClearShopBranch;

  @NonNull
  public final ImageView ivClearTemp;

  @NonNull
  public final ImageView ivShopBranch;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final ImageView ivV3;

  @NonNull
  public final ImageView ivV4;

  @NonNull
  public final LinearLayout linSettle;

  /**
   * Typed as a plain View, and bind applies no cast to it, so any element type at line_create_time
   * is accepted and callers get only View methods.
   */
  @NonNull
  public final View lineCreateTime;

  @NonNull
  public final View lineCredit;

  @NonNull
  public final View lineOrderman;

  @NonNull
  public final View lineSettlement;

  @NonNull
  public final View lineSettlementCycle;

  @NonNull
  public final LinearLayout llClientCode;

  @NonNull
  public final LinearLayout llShopBranch;

  @NonNull
  public final LinearLayout llTemplate;

  /**
   * Only the RecyclerView itself is bound here. This class attaches no adapter, so the list shows
   * nothing until a caller supplies one.
   */
  @NonNull
  public final RecyclerView rcvYoupi;

  /**
   * Typed with the SwitchButton class from com.kyleduo.switchbutton. The layout must declare that
   * view class at id switch_button for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * A nested binding, not a raw view. bind finds the view at id top and hands it to
   * TitleBar1Binding.bind, so the title bar's children are reached through this object.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBranchHint;

  /**
   * Nullable because bind looks up tv_code without the missing-view check. Callers must test for
   * null before use, since the layout may lack this id without bind failing.
   */
  @Nullable
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeLeft;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvCycleDrop;

  @NonNull
  public final TextView tvHistoryOrder;

  @NonNull
  public final TextView tvLastSaleTime;

  @NonNull
  public final TextView tvLastSaleTimeLeft;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderman;

  @NonNull
  public final TextView tvPlaceOrder;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvSettleCycle;

  @NonNull
  public final TextView tvSettlement;

  @NonNull
  public final TextView tvSettlementDrop;

  @NonNull
  public final TextView tvShopBranch;

  @NonNull
  public final TextView tvState;

  /**
   * Declared as ImageView despite the tv prefix. The cast in bind follows this declared type, so
   * it must be used as an image view, not as text.
   */
  @NonNull
  public final ImageView tvTempArrow;

  @NonNull
  public final TextView tvTempGuide;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV11;

  @NonNull
  public final TextView tvV12;

  @NonNull
  public final TextView tvV18;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final TextView tvV7;

  @NonNull
  public final TextView tvV8;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final TextView tvYoupi;

  @NonNull
  public final View vLine;

  /**
   * Optional like tvCode: when v_line1 is absent this stays null and no exception is raised.
   */
  @Nullable
  public final View vLine1;

  @NonNull
  public final View vV1;

  /**
   * Optional and may be null. Its lookup in bind does not touch the id variable, so v_v11 can
   * never be the id named in the missing-view message.
   */
  @Nullable
  public final View vV11;

  @NonNull
  public final View vV2;

  @NonNull
  public final View vV3;

  @NonNull
  public final View vV4;

  @NonNull
  public final View vV5;

  @NonNull
  public final View vV6;

  /**
   * Last required view in lookup order, so its check in bind is the final point at which the
   * missing-view exception can be thrown.
   */
  @NonNull
  public final View vV7;

  private ActivityClientEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clShopBranch, @NonNull ConstraintLayout clV1,
      @NonNull ConstraintLayout clV2, @NonNull ConstraintLayout clV3,
      @NonNull LinearLayout clV4, @NonNull ConstraintLayout clYoupi,
      @NonNull ConstraintLayout conSettle, @NonNull EditText etAddress,
      @NonNull EditText etClientCode, @NonNull EditText etCreditAmount,
      @NonNull EditText etCustName, @NonNull EditText etLinkName,
      @NonNull EditText etSettleCycle, @NonNull EditText etTel, @NonNull Group groupState,
      @NonNull ImageView imageSettle, @NonNull ImageView imgAdd, @NonNull ImageView imgShare,
      @NonNull ImageView ivClearSettle, @NonNull ImageView ivClearShopBranch,
      @NonNull ImageView ivClearTemp, @NonNull ImageView ivShopBranch, @NonNull ImageView ivTel,
      @NonNull ImageView ivV1, @NonNull ImageView ivV3, @NonNull ImageView ivV4,
      @NonNull LinearLayout linSettle, @NonNull View lineCreateTime, @NonNull View lineCredit,
      @NonNull View lineOrderman, @NonNull View lineSettlement, @NonNull View lineSettlementCycle,
      @NonNull LinearLayout llClientCode, @NonNull LinearLayout llShopBranch,
      @NonNull LinearLayout llTemplate, @NonNull RecyclerView rcvYoupi,
      @NonNull SwitchButton switchButton, @NonNull TitleBar1Binding top, @NonNull TextView tvArea,
      @NonNull TextView tvBranchHint, @Nullable TextView tvCode, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLeft, @NonNull TextView tvCreditAmount,
      @NonNull TextView tvCycleDrop, @NonNull TextView tvHistoryOrder,
      @NonNull TextView tvLastSaleTime, @NonNull TextView tvLastSaleTimeLeft,
      @NonNull TextView tvLevel, @NonNull TextView tvNote, @NonNull TextView tvOrderman,
      @NonNull TextView tvPlaceOrder, @NonNull TextView tvSave, @NonNull TextView tvSettle,
      @NonNull TextView tvSettleCycle, @NonNull TextView tvSettlement,
      @NonNull TextView tvSettlementDrop, @NonNull TextView tvShopBranch,
      @NonNull TextView tvState, @NonNull ImageView tvTempArrow, @NonNull TextView tvTempGuide,
      @NonNull TextView tvV1, @NonNull TextView tvV10, @NonNull TextView tvV11,
      @NonNull TextView tvV12, @NonNull TextView tvV18, @NonNull TextView tvV2,
      @NonNull TextView tvV3, @NonNull TextView tvV4, @NonNull TextView tvV5,
      @NonNull TextView tvV6, @NonNull TextView tvV7, @NonNull TextView tvV8, @NonNull TextView tvV9,
      @NonNull TextView tvYoupi, @NonNull View vLine, @Nullable View vLine1, @NonNull View vV1,
      @Nullable View vV11, @NonNull View vV2, @NonNull View vV3, @NonNull View vV4,
      @NonNull View vV5, @NonNull View vV6, @NonNull View vV7) {
    // Each argument goes into its same-named final field. Because the fields cannot be reassigned,
    // a fresh inflation needs a fresh binding object.
    this.rootView = rootView;
    this.clShopBranch = clShopBranch;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.clV3 = clV3;
    this.clV4 = clV4;
    this.clYoupi = clYoupi;
    this.conSettle = conSettle;
    this.etAddress = etAddress;
    this.etClientCode = etClientCode;
    this.etCreditAmount = etCreditAmount;
    this.etCustName = etCustName;
    this.etLinkName = etLinkName;
    this.etSettleCycle = etSettleCycle;
    this.etTel = etTel;
    this.groupState = groupState;
    this.imageSettle = imageSettle;
    this.imgAdd = imgAdd;
    this.imgShare = imgShare;
    this.ivClearSettle = ivClearSettle;
    this.ivClearShopBranch = ivClearShopBranch;
    this.ivClearTemp = ivClearTemp;
    this.ivShopBranch = ivShopBranch;
    this.ivTel = ivTel;
    this.ivV1 = ivV1;
    this.ivV3 = ivV3;
    this.ivV4 = ivV4;
    this.linSettle = linSettle;
    this.lineCreateTime = lineCreateTime;
    this.lineCredit = lineCredit;
    this.lineOrderman = lineOrderman;
    this.lineSettlement = lineSettlement;
    this.lineSettlementCycle = lineSettlementCycle;
    this.llClientCode = llClientCode;
    this.llShopBranch = llShopBranch;
    this.llTemplate = llTemplate;
    this.rcvYoupi = rcvYoupi;
    this.switchButton = switchButton;
    // Stores the TitleBar1Binding built in bind, not the raw view found at id top.
    this.top = top;
    this.tvArea = tvArea;
    this.tvBranchHint = tvBranchHint;
    // May store null, passed through unchanged from the optional tv_code lookup in bind.
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLeft = tvCreateTimeLeft;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCycleDrop = tvCycleDrop;
    this.tvHistoryOrder = tvHistoryOrder;
    this.tvLastSaleTime = tvLastSaleTime;
    this.tvLastSaleTimeLeft = tvLastSaleTimeLeft;
    this.tvLevel = tvLevel;
    this.tvNote = tvNote;
    this.tvOrderman = tvOrderman;
    this.tvPlaceOrder = tvPlaceOrder;
    this.tvSave = tvSave;
    this.tvSettle = tvSettle;
    this.tvSettleCycle = tvSettleCycle;
    this.tvSettlement = tvSettlement;
    this.tvSettlementDrop = tvSettlementDrop;
    this.tvShopBranch = tvShopBranch;
    this.tvState = tvState;
    this.tvTempArrow = tvTempArrow;
    this.tvTempGuide = tvTempGuide;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV11 = tvV11;
    this.tvV12 = tvV12;
    this.tvV18 = tvV18;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.tvYoupi = tvYoupi;
    this.vLine = vLine;
    // Like tvCode, vLine1 and vV11 may hold null here; no check happens in the constructor.
    this.vLine1 = vLine1;
    this.vV1 = vV1;
    this.vV11 = vV11;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
    this.vV6 = vV6;
    this.vV7 = vV7;
  }

  /**
   * Returns the same LinearLayout that bind received as rootView. The covariant return type lets
   * callers use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: it delegates with parent null and attachToParent false.
   * The result is detached, and the root element's layout_ attributes are not turned into layout
   * parameters because there is no container to build them from.
   */
  @NonNull
  public static ActivityClientEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, adds the root to parent itself.
   * Passing parent still lets the inflater build layout parameters for the root from that
   * container type. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityClientEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_client_editor, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at this layout's own top
    // view. Inflating with attachToRoot true would return parent instead, and bind would then
    // search and cast the wrong view.
    if (attachToParent) {
      // addView without an index appends the root after parent's existing children and keeps the
      // layout parameters the inflater built from parent.
      parent.addView(root);
    }
    // Attached or not, the tree goes through the same checks. If a required view is missing, the
    // exception is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds these ids, including one not built by inflate. It looks
   * ids up below rootView, casts each result to its field's type and builds the binding only when
   * every required lookup succeeds.
   */
  @NonNull
  public static ActivityClientEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each required lookup sets it before searching, so
    // when control breaks out of the block it still names the view that was not found.
    int id;
    // Labelled block used as an early exit: any break missingId skips the constructor call and
    // falls through to the exception after the block. Reaching the return inside leaves the method
    // normally.
    missingId: {
      id = R.id.clShopBranch;
      // findChildViewById searches the views below rootView. A null result means no view there
      // carries this id, and the break ends the whole block.
      LinearLayout clShopBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShopBranch == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first absent required view. Example: if cl_v1
      // and et_tel were both missing, only cl_v1 would be reported, and et_tel would surface only
      // after cl_v1 is restored.
      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV2 == null) {
        break missingId;
      }

      id = R.id.cl_v3;
      ConstraintLayout clV3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV3 == null) {
        break missingId;
      }

      id = R.id.cl_v4;
      // The null check covers only absence. If a view with id cl_v4 exists but is not a
      // LinearLayout, this cast throws ClassCastException instead.
      LinearLayout clV4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV4 == null) {
        break missingId;
      }

      id = R.id.cl_youpi;
      ConstraintLayout clYoupi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clYoupi == null) {
        break missingId;
      }

      id = R.id.con_settle;
      ConstraintLayout conSettle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conSettle == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etClientCode;
      EditText etClientCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etClientCode == null) {
        break missingId;
      }

      id = R.id.et_credit_amount;
      EditText etCreditAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCreditAmount == null) {
        break missingId;
      }

      id = R.id.et_cust_name;
      EditText etCustName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustName == null) {
        break missingId;
      }

      id = R.id.et_link_name;
      EditText etLinkName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLinkName == null) {
        break missingId;
      }

      id = R.id.et_settle_cycle;
      EditText etSettleCycle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSettleCycle == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.group_state;
      // The Group must exist below rootView like any other required view. A layout that drops it
      // fails here even if every view it referenced is still present.
      Group groupState = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.image_settle;
      ImageView imageSettle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSettle == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_clear_settle;
      ImageView ivClearSettle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearSettle == null) {
        break missingId;
      }

      id = R.id.ivClearShopBranch;
      ImageView ivClearShopBranch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearShopBranch == null) {
        break missingId;
      }

      id = R.id.iv_clear_temp;
      ImageView ivClearTemp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearTemp == null) {
        break missingId;
      }

      id = R.id.ivShopBranch;
      ImageView ivShopBranch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShopBranch == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.iv_v3;
      ImageView ivV3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV3 == null) {
        break missingId;
      }

      id = R.id.iv_v4;
      ImageView ivV4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV4 == null) {
        break missingId;
      }

      id = R.id.lin_settle;
      LinearLayout linSettle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSettle == null) {
        break missingId;
      }

      id = R.id.line_create_time;
      // Plain View lookups have no cast, so any element type at this id passes; only absence fails
      // the check.
      View lineCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (lineCreateTime == null) {
        break missingId;
      }

      id = R.id.line_credit;
      View lineCredit = ViewBindings.findChildViewById(rootView, id);
      if (lineCredit == null) {
        break missingId;
      }

      id = R.id.line_orderman;
      View lineOrderman = ViewBindings.findChildViewById(rootView, id);
      if (lineOrderman == null) {
        break missingId;
      }

      id = R.id.line_settlement;
      View lineSettlement = ViewBindings.findChildViewById(rootView, id);
      if (lineSettlement == null) {
        break missingId;
      }

      id = R.id.line_settlement_cycle;
      View lineSettlementCycle = ViewBindings.findChildViewById(rootView, id);
      if (lineSettlementCycle == null) {
        break missingId;
      }

      id = R.id.llClientCode;
      LinearLayout llClientCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClientCode == null) {
        break missingId;
      }

      id = R.id.llShopBranch;
      LinearLayout llShopBranch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShopBranch == null) {
        break missingId;
      }

      id = R.id.llTemplate;
      LinearLayout llTemplate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.rcv_youpi;
      RecyclerView rcvYoupi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvYoupi == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // Casting to SwitchButton ties the layout to that library class; an ordinary switch at id
      // switch_button would fail here with ClassCastException.
      SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.top;
      // The title bar is first found as a plain View, so the required-view check applies to it the
      // same way as to the others.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups. Whatever TitleBar1Binding.bind does runs
      // even when a later required view turns out to be missing and the outer binding is never
      // built.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBranchHint;
      TextView tvBranchHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchHint == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_code);

      // The tv_code lookup just above leaves id unchanged, so id still holds R.id.tvBranchHint
      // until this line resets it. That is harmless because no break follows the optional lookup.
      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_left;
      TextView tvCreateTimeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tv_cycle_drop;
      TextView tvCycleDrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDrop == null) {
        break missingId;
      }

      id = R.id.tv_history_order;
      TextView tvHistoryOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryOrder == null) {
        break missingId;
      }

      id = R.id.tv_last_sale_time;
      TextView tvLastSaleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastSaleTime == null) {
        break missingId;
      }

      id = R.id.tv_last_sale_time_left;
      TextView tvLastSaleTimeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastSaleTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_orderman;
      TextView tvOrderman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderman == null) {
        break missingId;
      }

      id = R.id.tv_place_order;
      TextView tvPlaceOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSettle;
      TextView tvSettle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettle == null) {
        break missingId;
      }

      id = R.id.tv_settle_cycle;
      TextView tvSettleCycle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettleCycle == null) {
        break missingId;
      }

      id = R.id.tv_settlement;
      TextView tvSettlement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettlement == null) {
        break missingId;
      }

      id = R.id.tv_settlement_drop;
      TextView tvSettlementDrop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementDrop == null) {
        break missingId;
      }

      id = R.id.tvShopBranch;
      TextView tvShopBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopBranch == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temp_arrow;
      // Cast to ImageView to match the tvTempArrow field; a TextView at id tv_temp_arrow would
      // fail this cast, not the null check.
      ImageView tvTempArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempArrow == null) {
        break missingId;
      }

      id = R.id.tv_temp_guide;
      TextView tvTempGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempGuide == null) {
        break missingId;
      }

      // The numbered tv_v ids are checked in the string order of their field names: tv_v1, tv_v10,
      // tv_v11, tv_v12, tv_v18, then tv_v2. Reordering changes which missing view is reported
      // first, but not the result when all exist.
      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.id.tv_v11;
      TextView tvV11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV11 == null) {
        break missingId;
      }

      id = R.id.tv_v12;
      TextView tvV12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV12 == null) {
        break missingId;
      }

      id = R.id.tv_v18;
      TextView tvV18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV18 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.id.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      id = R.id.tv_v8;
      TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.id.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      id = R.id.tv_youpi;
      TextView tvYoupi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoupi == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Optional view, may be null
      View vLine1 = ViewBindings.findChildViewById(rootView, R.id.v_line1);

      // As with tv_code, the optional v_line1 lookup just above skips the check, so id still names
      // v_line before this reset and null is carried on as a valid result.
      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Optional view, may be null
      View vV11 = ViewBindings.findChildViewById(rootView, R.id.v_v11);

      // The optional v_v11 lookup above also leaves id alone, so id moves straight from v_v1 to
      // v_v2 here.
      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);
      if (vV2 == null) {
        break missingId;
      }

      id = R.id.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, id);
      if (vV3 == null) {
        break missingId;
      }

      id = R.id.v_v4;
      View vV4 = ViewBindings.findChildViewById(rootView, id);
      if (vV4 == null) {
        break missingId;
      }

      id = R.id.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, id);
      if (vV5 == null) {
        break missingId;
      }

      id = R.id.v_v6;
      View vV6 = ViewBindings.findChildViewById(rootView, id);
      if (vV6 == null) {
        break missingId;
      }

      id = R.id.v_v7;
      View vV7 = ViewBindings.findChildViewById(rootView, id);
      if (vV7 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. Argument order must match the
      // constructor's parameter order exactly: many neighbours share a type, so a swap would still
      // compile but bind the wrong view to a field.
      return new ActivityClientEditorBinding((LinearLayout) rootView, clShopBranch, clV1, clV2,
          clV3, clV4, clYoupi, conSettle, etAddress, etClientCode, etCreditAmount, etCustName,
          etLinkName, etSettleCycle, etTel, groupState, imageSettle, imgAdd, imgShare,
          ivClearSettle, ivClearShopBranch, ivClearTemp, ivShopBranch, ivTel, ivV1, ivV3, ivV4,
          linSettle, lineCreateTime, lineCredit, lineOrderman, lineSettlement, lineSettlementCycle,
          llClientCode, llShopBranch, llTemplate, rcvYoupi, switchButton, binding_top, tvArea,
          tvBranchHint, tvCode, tvCreateTime, tvCreateTimeLeft, tvCreditAmount, tvCycleDrop,
          tvHistoryOrder, tvLastSaleTime, tvLastSaleTimeLeft, tvLevel, tvNote, tvOrderman,
          tvPlaceOrder, tvSave, tvSettle, tvSettleCycle, tvSettlement, tvSettlementDrop, tvShopBranch,
          tvState, tvTempArrow, tvTempGuide, tvV1, tvV10, tvV11, tvV12, tvV18, tvV2, tvV3, tvV4,
          tvV5, tvV6, tvV7, tvV8, tvV9, tvYoupi, vLine, vLine1, vV1, vV11, vV2, vV3, vV4, vV5, vV6,
          vV7);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry form, so a missing cl_v2 gives a message ending in :id/cl_v2.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so a caller catching a narrower exception type will not
    // intercept it. Views already found in this call are discarded along with the unfinished
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
