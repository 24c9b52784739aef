/*
 * Binds the take-away order detail layout to typed fields: nested ConstraintLayouts,
 * ConstraintLayout Groups, two ImageViews, three RecyclerViews, the title bar, many TextViews and
 * three plain Views. Both inflate overloads inflate R.layout.activity_take_away_detail detached
 * and hand the tree to bind. bind walks the required ids in one fixed order, keeping the current
 * id in a local so the first one missing beneath the root can be named in a NullPointerException.
 * The private constructor runs only when every lookup succeeds, so no looked-up field is null. The
 * root is stored twice, as rootView and as clV.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTakeAwayDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind fills it with the same object it stores in clV.
   */
  private final ConstraintLayout rootView;

  /**
   * clV is never searched by id: bind assigns it the root itself, so it and getRoot() refer to one
   * ConstraintLayout.
   */
  public final ConstraintLayout clV;

  public final ConstraintLayout clV1;

  public final ConstraintLayout clV3;

  public final ConstraintLayout constraintLayout2;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on one of these Groups shows or hides that whole set together.
   */
  public final Group groupDeliverFee;

  public final Group groupPackFee;

  public final Group groupRefund;

  public final Group groupStatus1;

  public final ImageView ivStatus;

  public final ImageView ivTel;

  /**
   * Nothing in this class sets an adapter or layout manager on the three RecyclerViews; they are
   * only found and stored.
   */
  public final RecyclerView recyclerPay;

  public final RecyclerView recyclerRefund;

  public final RecyclerView rvList;

  /**
   * top is a nested binding built from the view with id top, so the title bar's children are
   * reached through it rather than searched for here.
   */
  public final TitleBar1Binding top;

  public final TextView tvAddress;

  public final TextView tvDecliningOrder;

  public final TextView tvDelivery;

  public final TextView tvDeliveryFee;

  public final TextView tvMore;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOrderId;

  public final TextView tvOrderTime;

  public final TextView tvPack;

  public final TextView tvPackFee;

  public final TextView tvPrint;

  public final TextView tvRefundAgree;

  public final TextView tvRefundDisAgree;

  public final TextView tvSignIn;

  public final TextView tvStatus;

  public final TextView tvTakeDelivery;

  public final TextView tvTakeId;

  public final TextView tvTakeOrders;

  public final TextView tvTakeTime;

  public final TextView tvTel;

  public final TextView tvTotal;

  public final TextView tvV1;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  public final TextView tvV6;

  /**
   * vV5, vV6 and vV7 are typed only as View, so bind accepts any view class for these ids.
   */
  public final View vV5;

  public final View vV6;

  public final View vV7;

  /**
   * Most parameters are TextViews passed by position, so swapping two of the same type still
   * compiles. The call at the end of bind must keep exactly this order.
   */
  private ActivityTakeAwayDetailBinding(ConstraintLayout rootView,
      ConstraintLayout clV, ConstraintLayout clV1,
      ConstraintLayout clV3, ConstraintLayout constraintLayout2,
      Group groupDeliverFee, Group groupPackFee, Group groupRefund,
      Group groupStatus1, ImageView ivStatus, ImageView ivTel,
      RecyclerView recyclerPay, RecyclerView recyclerRefund,
      RecyclerView rvList, TitleBar1Binding top, TextView tvAddress,
      TextView tvDecliningOrder, TextView tvDelivery,
      TextView tvDeliveryFee, TextView tvMore, TextView tvName,
      TextView tvNum, TextView tvOrderId, TextView tvOrderTime,
      TextView tvPack, TextView tvPackFee, TextView tvPrint,
      TextView tvRefundAgree, TextView tvRefundDisAgree,
      TextView tvSignIn, TextView tvStatus, TextView tvTakeDelivery,
      TextView tvTakeId, TextView tvTakeOrders, TextView tvTakeTime,
      TextView tvTel, TextView tvTotal, TextView tvV1,
      TextView tvV2, TextView tvV3, TextView tvV4,
      TextView tvV5, TextView tvV6, View vV5, View vV6,
      View vV7) {
    // Every field is final and set only here, so a binding's references never change after bind
    // returns.
    this.rootView = rootView;
    this.clV = clV;
    this.clV1 = clV1;
    this.clV3 = clV3;
    this.constraintLayout2 = constraintLayout2;
    this.groupDeliverFee = groupDeliverFee;
    this.groupPackFee = groupPackFee;
    this.groupRefund = groupRefund;
    this.groupStatus1 = groupStatus1;
    this.ivStatus = ivStatus;
    this.ivTel = ivTel;
    this.recyclerPay = recyclerPay;
    this.recyclerRefund = recyclerRefund;
    this.rvList = rvList;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvDecliningOrder = tvDecliningOrder;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderId = tvOrderId;
    this.tvOrderTime = tvOrderTime;
    this.tvPack = tvPack;
    this.tvPackFee = tvPackFee;
    this.tvPrint = tvPrint;
    this.tvRefundAgree = tvRefundAgree;
    this.tvRefundDisAgree = tvRefundDisAgree;
    this.tvSignIn = tvSignIn;
    this.tvStatus = tvStatus;
    this.tvTakeDelivery = tvTakeDelivery;
    this.tvTakeId = tvTakeId;
    this.tvTakeOrders = tvTakeOrders;
    this.tvTakeTime = tvTakeTime;
    this.tvTel = tvTel;
    this.tvTotal = tvTotal;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.vV5 = vV5;
    this.vV6 = vV6;
    this.vV7 = vV7;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attachment leave the caller to place getRoot() in a container.
   */
  public static ActivityTakeAwayDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTakeAwayDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Passing
    // attachToParent as true requires a non-null parent, and the root is then added once, through
    // addView.
    View root = inflater.inflate(R.layout.activity_take_away_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTakeAwayDetailBinding bind(View rootView) {
    // id holds whichever id is being searched, so a break leaves it at the missing id. The code
    // after the block turns that id into a resource name.
    int id;
    missingId: {
      // The root view itself doubles as clV.
      ConstraintLayout clV = (ConstraintLayout) rootView;

      // clV comes from casting the root, not from a lookup, so id is first set here. A root that
      // is not a ConstraintLayout throws ClassCastException before any id is checked.
      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v1);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v3;
      ConstraintLayout clV3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v3);
      if (clV3 == null) {
        break missingId;
      }

      id = R.ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Groups are found by id like other views. A view with this id of another class makes the
      // cast throw ClassCastException rather than reach the missing-view message.
      id = R.ViewIds.group_deliverFee;
      Group groupDeliverFee = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.group_deliverFee);
      if (groupDeliverFee == null) {
        break missingId;
      }

      id = R.ViewIds.group_packFee;
      Group groupPackFee = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.group_packFee);
      if (groupPackFee == null) {
        break missingId;
      }

      id = R.ViewIds.group_refund;
      Group groupRefund = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.group_refund);
      if (groupRefund == null) {
        break missingId;
      }

      id = R.ViewIds.group_status_1;
      Group groupStatus1 = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.group_status_1);
      if (groupStatus1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tel;
      ImageView ivTel = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_tel);
      if (ivTel == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_pay;
      RecyclerView recyclerPay = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.recycler_pay);
      if (recyclerPay == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_refund;
      RecyclerView recyclerRefund = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.recycler_refund);
      if (recyclerRefund == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // top is only checked for presence here; its own children are resolved by
      // TitleBar1Binding.bind on the next line.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // The title bar binding has already been built when these later lookups run. If one of these
      // ids is missing, that binding is dropped with the rest and the exception names the later
      // id.
      id = R.ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_declining_order;
      TextView tvDecliningOrder = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_declining_order);
      if (tvDecliningOrder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delivery;
      TextView tvDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delivery_fee;
      TextView tvDeliveryFee = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery_fee);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_order_id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_order_time;
      TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_order_time);
      if (tvOrderTime == null) {
        break missingId;
      }

      // Only the first missing id is reported. If both tv_pack and tv_total were absent, the break
      // happens here with id set to tv_pack, and tv_total is never searched.
      id = R.ViewIds.tv_pack;
      TextView tvPack = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_pack);
      if (tvPack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_packFee;
      TextView tvPackFee = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_packFee);
      if (tvPackFee == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_print);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refund_agree;
      TextView tvRefundAgree = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_refund_agree);
      if (tvRefundAgree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refund_disAgree;
      TextView tvRefundDisAgree = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_refund_disAgree);
      if (tvRefundDisAgree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign_in;
      TextView tvSignIn = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sign_in);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_take_delivery;
      TextView tvTakeDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_take_delivery);
      if (tvTakeDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_take_id;
      TextView tvTakeId = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_take_id);
      if (tvTakeId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_take_orders;
      TextView tvTakeOrders = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_take_orders);
      if (tvTakeOrders == null) {
        break missingId;
      }

      id = R.ViewIds.tv_take_time;
      TextView tvTakeTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_take_time);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tel;
      TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_tel);
      if (tvTel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // The tvV lookups use the same presence check and cast as the TextViews above.
      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v2);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v3);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v4);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v5);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v6);
      if (tvV6 == null) {
        break missingId;
      }

      // No cast is applied to vV5, vV6 or vV7, so only absence can fail these three checks.
      id = R.ViewIds.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v5);
      if (vV5 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v6;
      View vV6 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v6);
      if (vV6 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v7;
      View vV7 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v7);
      if (vV7 == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. rootView is passed twice, once for
      // rootView and once as clV, so both fields point at the same object.
      return new ActivityTakeAwayDetailBinding((ConstraintLayout) rootView, clV, clV1, clV3,
          constraintLayout2, groupDeliverFee, groupPackFee, groupRefund, groupStatus1, ivStatus,
          ivTel, recyclerPay, recyclerRefund, rvList, bindingTop, tvAddress, tvDecliningOrder,
          tvDelivery, tvDeliveryFee, tvMore, tvName, tvNum, tvOrderId, tvOrderTime, tvPack,
          tvPackFee, tvPrint, tvRefundAgree, tvRefundDisAgree, tvSignIn, tvStatus, tvTakeDelivery,
          tvTakeId, tvTakeOrders, tvTakeTime, tvTel, tvTotal, tvV1, tvV2, tvV3, tvV4, tvV5, tvV6,
          vV5, vV6, vV7);
    }
    // Only a break reaches this line. getResourceName turns the saved numeric id into its resource
    // name, so the message identifies which required view is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
