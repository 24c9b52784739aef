/*
 * Looks up the views of the fragment_my layout by id and holds them in public final fields, so
 * callers reach each widget through one object instead of repeated lookups. Callers get an
 * instance from one of the static inflate methods, which create the layout and hand its root to
 * bind, or from bind directly when the layout already exists. bind checks the required views in a
 * fixed order and stops at the first one that is absent, throwing an exception that names its
 * resource id. Five views are looked up without a check and may be null. The fields are final and
 * are set once by the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can get the layout's top view through getRoot without
 * knowing this class's fields.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a plain View because this binding never casts it; every child
   * field below was found beneath it.
   */
  private final View rootView;

  public final ConstraintLayout clHead;

  /**
   * Typed as View rather than a layout class, so only the View API is available through it. The
   * same holds for the other View-typed fields such as tvAbout, tvFresh and tvPrint, whatever
   * their actual class in the layout.
   */
  public final View clSyncAllData;

  public final View clSyncNewData;

  public final FrameLayout fragmentContainer;

  public final ImageView ivHead;

  public final ImageView ivSyncAllData;

  public final ImageView ivSyncNewData;

  public final View lineModifyPwd;

  /**
   * May be null, because bind stores it without a null check. The same is true of llAboutUs,
   * llContainer, vCard2Bg and viewFresh, so callers must test these five before use.
   */
  public final LinearLayout llAbout;

  public final ConstraintLayout llAboutUs;

  public final LinearLayout llCard1;

  public final LinearLayout llCard2;

  public final LinearLayout llContainer;

  public final LinearLayout llDataSync;

  /**
   * Despite its prefix, this is a NestedScrollView, not a LinearLayout; bind casts the found view
   * to that class.
   */
  public final NestedScrollView llNestScrollView;

  public final View tvAbout;

  public final TextView tvExit;

  public final View tvFresh;

  public final View tvHelpCenter;

  public final TextView tvLabel;

  public final View tvModifyPwd;

  public final TextView tvNew;

  public final TextView tvNewVersion;

  public final View tvPrint;

  public final TextView tvReceipt;

  public final View tvRefreshToken;

  public final View tvShareApp;

  public final TextView tvShopName;

  public final TextView tvShuoshuo;

  public final TextView tvSmartCustomer;

  public final TextView tvSyncAllData;

  public final TextView tvSyncNewData;

  public final TextView tvSysSet;

  public final TextView tvUserName;

  public final View vCard2Bg;

  public final View viewFresh;

  public final View viewLabel;

  public final View viewShareApp;

  public final View viewSmartCustomer;

  /**
   * Private, so a binding can only be built through bind, which passes every required view
   * non-null once its checks pass.
   */
  private FragmentMyBinding(View rootView, ConstraintLayout clHead, View clSyncAllData,
      View clSyncNewData, FrameLayout fragmentContainer, ImageView ivHead,
      ImageView ivSyncAllData, ImageView ivSyncNewData, View lineModifyPwd, LinearLayout llAbout,
      ConstraintLayout llAboutUs, LinearLayout llCard1, LinearLayout llCard2,
      LinearLayout llContainer, LinearLayout llDataSync, NestedScrollView llNestScrollView,
      View tvAbout, TextView tvExit, View tvFresh, View tvHelpCenter, TextView tvLabel,
      View tvModifyPwd, TextView tvNew, TextView tvNewVersion, View tvPrint, TextView tvReceipt,
      View tvRefreshToken, View tvShareApp, TextView tvShopName, TextView tvShuoshuo,
      TextView tvSmartCustomer, TextView tvSyncAllData, TextView tvSyncNewData, TextView tvSysSet,
      TextView tvUserName, View vCard2Bg, View viewFresh, View viewLabel, View viewShareApp,
      View viewSmartCustomer) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clSyncAllData = clSyncAllData;
    this.clSyncNewData = clSyncNewData;
    this.fragmentContainer = fragmentContainer;
    this.ivHead = ivHead;
    this.ivSyncAllData = ivSyncAllData;
    this.ivSyncNewData = ivSyncNewData;
    this.lineModifyPwd = lineModifyPwd;
    this.llAbout = llAbout;
    this.llAboutUs = llAboutUs;
    this.llCard1 = llCard1;
    this.llCard2 = llCard2;
    this.llContainer = llContainer;
    this.llDataSync = llDataSync;
    this.llNestScrollView = llNestScrollView;
    this.tvAbout = tvAbout;
    this.tvExit = tvExit;
    this.tvFresh = tvFresh;
    this.tvHelpCenter = tvHelpCenter;
    this.tvLabel = tvLabel;
    this.tvModifyPwd = tvModifyPwd;
    this.tvNew = tvNew;
    this.tvNewVersion = tvNewVersion;
    this.tvPrint = tvPrint;
    this.tvReceipt = tvReceipt;
    this.tvRefreshToken = tvRefreshToken;
    this.tvShareApp = tvShareApp;
    this.tvShopName = tvShopName;
    this.tvShuoshuo = tvShuoshuo;
    this.tvSmartCustomer = tvSmartCustomer;
    this.tvSyncAllData = tvSyncAllData;
    this.tvSyncNewData = tvSyncNewData;
    this.tvSysSet = tvSysSet;
    this.tvUserName = tvUserName;
    this.vCard2Bg = vCard2Bg;
    this.viewFresh = viewFresh;
    this.viewLabel = viewLabel;
    this.viewShareApp = viewShareApp;
    this.viewSmartCustomer = viewSmartCustomer;
  }

  /**
   * Returns the same view that bind received, not any parent it may have been added to.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when a parent is available.
   */
  public static FragmentMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false instead of attachToParent because, with true, LayoutInflater.inflate would
    // return the parent rather than the new layout root, and bind would search the wrong view. The
    // parent is still given so that the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout itself; parent must be
    // non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by id under rootView and builds the binding only if every required one is
   * present. The lookups run in field order. For example, if cl_head is found but clSyncAllData is
   * absent, the method stops there, never searches later ids, and throws naming the clSyncAllData
   * resource. A found view of an unexpected class fails at its cast with a ClassCastException
   * instead.
   */
  public static FragmentMyBinding bind(View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Each required lookup first stores its id in id, so the throw below reports the view whose
      // check actually failed.
      id = R.ViewIds.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.ViewIds.clSyncAllData;
      View clSyncAllData = ViewBindings.findChildViewById(rootView, id);
      if (clSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.clSyncNewData;
      View clSyncNewData = ViewBindings.findChildViewById(rootView, id);
      if (clSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.ivSyncAllData;
      ImageView ivSyncAllData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.ivSyncNewData;
      ImageView ivSyncNewData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.lineModifyPwd;
      View lineModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (lineModifyPwd == null) {
        break missingId;
      }

      // Optional views: may be null.
      LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_about);

      // Found by its literal id rather than through id, so a missing view here leaves id unchanged
      // and triggers nothing; the next required check overwrites id before it tests.
      ConstraintLayout llAboutUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llAboutUs);

      id = R.ViewIds.llCard1;
      LinearLayout llCard1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard1 == null) {
        break missingId;
      }

      id = R.ViewIds.llCard2;
      LinearLayout llCard2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard2 == null) {
        break missingId;
      }

      // Optional view: may be null.
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_container);

      id = R.ViewIds.llDataSync;
      LinearLayout llDataSync = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDataSync == null) {
        break missingId;
      }

      id = R.ViewIds.llNestScrollView;
      NestedScrollView llNestScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (llNestScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_about;
      View tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fresh;
      View tvFresh = ViewBindings.findChildViewById(rootView, id);
      if (tvFresh == null) {
        break missingId;
      }

      id = R.ViewIds.tv_help_center;
      View tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_modify_pwd;
      View tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_version;
      TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print;
      View tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_receipt;
      TextView tvReceipt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refresh_token;
      View tvRefreshToken = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshToken == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share_app;
      View tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shop_name;
      TextView tvShopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shuoshuo;
      TextView tvShuoshuo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuoshuo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_smart_Customer;
      TextView tvSmartCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmartCustomer == null) {
        break missingId;
      }

      id = R.ViewIds.tvSyncAllData;
      TextView tvSyncAllData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.tvSyncNewData;
      TextView tvSyncNewData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sys_set;
      TextView tvSysSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysSet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Optional views: may be null.
      View vCard2Bg = ViewBindings.findChildViewById(rootView, R.ViewIds.v_card2_bg);

      View viewFresh = ViewBindings.findChildViewById(rootView, R.ViewIds.view_fresh);

      id = R.ViewIds.view_label;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_share_app;
      View viewShareApp = ViewBindings.findChildViewById(rootView, id);
      if (viewShareApp == null) {
        break missingId;
      }

      id = R.ViewIds.view_smart_Customer;
      View viewSmartCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewSmartCustomer == null) {
        break missingId;
      }

      // Reached only when every required lookup has succeeded. The optional views go in as found,
      // possibly null, and the argument order must match the constructor's parameter list.
      return new FragmentMyBinding(rootView, clHead, clSyncAllData, clSyncNewData, fragmentContainer,
          ivHead, ivSyncAllData, ivSyncNewData, lineModifyPwd, llAbout, llAboutUs, llCard1, llCard2,
          llContainer, llDataSync, llNestScrollView, tvAbout, tvExit, tvFresh, tvHelpCenter, tvLabel,
          tvModifyPwd, tvNew, tvNewVersion, tvPrint, tvReceipt, tvRefreshToken, tvShareApp,
          tvShopName, tvShuoshuo, tvSmartCustomer, tvSyncAllData, tvSyncNewData, tvSysSet,
          tvUserName, vCard2Bg, viewFresh, viewLabel, viewShareApp, viewSmartCustomer);
    }
    // Runs only after a break out of the labeled block. getResourceName turns the numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for the missing view; a caller that catches it can read from
    // the message which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
