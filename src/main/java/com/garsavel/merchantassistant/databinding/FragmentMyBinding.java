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

import kotlin.collections.q_2;

import binding.ViewBinding;

/**
 * Holds the views of the fragment_my layout. After bind, every field is non-null except llAbout,
 * llAboutUs, llContainer, vCard2Bg and viewFresh, which stay null when their lookup returns
 * nothing.
 */
public final class FragmentMyBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout clHead;

  public final View clSyncAllData;

  public final View clSyncNewData;

  public final FrameLayout fragmentContainer;

  public final ImageView ivHead;

  public final ImageView ivSyncAllData;

  public final ImageView ivSyncNewData;

  public final View lineModifyPwd;

  public final LinearLayout llAbout;

  public final ConstraintLayout llAboutUs;

  public final LinearLayout llCard1;

  public final LinearLayout llCard2;

  public final LinearLayout llContainer;

  public final LinearLayout llDataSync;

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
   * Private, so instances come only from bind, which has already checked every required view.
   * Arguments must follow the field order: many share the type View, so a swapped pair would still
   * compile.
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

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot apply the root element's layout_ attributes, so the
   * container the root is later added to decides its size.
   */
  public static FragmentMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so the returned root is the layout's own root
    // and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing required view. A view of an unexpected
   * type throws ClassCastException from its cast instead, since a null result passes any cast.
   */
  public static FragmentMyBinding bind(View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing.
      // Each required lookup must set id first, or the message names the previous view.
      id = R.ViewIds.cl_head;
      ConstraintLayout clHead = (ConstraintLayout) q_2.y(id, rootView);
      if (clHead == null) {
        break missingId;
      }

      id = R.ViewIds.clSyncAllData;
      View clSyncAllData = q_2.y(id, rootView);
      if (clSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.clSyncNewData;
      View clSyncNewData = q_2.y(id, rootView);
      if (clSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) q_2.y(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      ImageView ivHead = (ImageView) q_2.y(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.ivSyncAllData;
      ImageView ivSyncAllData = (ImageView) q_2.y(id, rootView);
      if (ivSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.ivSyncNewData;
      ImageView ivSyncNewData = (ImageView) q_2.y(id, rootView);
      if (ivSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.lineModifyPwd;
      View lineModifyPwd = q_2.y(id, rootView);
      if (lineModifyPwd == null) {
        break missingId;
      }

      // Optional views: may be null.
      LinearLayout llAbout = (LinearLayout) q_2.y(R.ViewIds.ll_about, rootView);

      // Optional lookups leave id untouched, so they never change which view the error names.
      ConstraintLayout llAboutUs = (ConstraintLayout) q_2.y(R.ViewIds.llAboutUs, rootView);

      id = R.ViewIds.llCard1;
      LinearLayout llCard1 = (LinearLayout) q_2.y(id, rootView);
      if (llCard1 == null) {
        break missingId;
      }

      id = R.ViewIds.llCard2;
      LinearLayout llCard2 = (LinearLayout) q_2.y(id, rootView);
      if (llCard2 == null) {
        break missingId;
      }

      // Optional view: may be null.
      LinearLayout llContainer = (LinearLayout) q_2.y(R.ViewIds.ll_container, rootView);

      id = R.ViewIds.llDataSync;
      LinearLayout llDataSync = (LinearLayout) q_2.y(id, rootView);
      if (llDataSync == null) {
        break missingId;
      }

      id = R.ViewIds.llNestScrollView;
      NestedScrollView llNestScrollView = (NestedScrollView) q_2.y(id, rootView);
      if (llNestScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_about;
      View tvAbout = q_2.y(id, rootView);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_exit;
      TextView tvExit = (TextView) q_2.y(id, rootView);
      if (tvExit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fresh;
      View tvFresh = q_2.y(id, rootView);
      if (tvFresh == null) {
        break missingId;
      }

      id = R.ViewIds.tv_help_center;
      View tvHelpCenter = q_2.y(id, rootView);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = (TextView) q_2.y(id, rootView);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_modify_pwd;
      View tvModifyPwd = q_2.y(id, rootView);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new;
      TextView tvNew = (TextView) q_2.y(id, rootView);
      if (tvNew == null) {
        break missingId;
      }

      id = R.ViewIds.tv_new_version;
      TextView tvNewVersion = (TextView) q_2.y(id, rootView);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print;
      View tvPrint = q_2.y(id, rootView);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_receipt;
      TextView tvReceipt = (TextView) q_2.y(id, rootView);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_refresh_token;
      View tvRefreshToken = q_2.y(id, rootView);
      if (tvRefreshToken == null) {
        break missingId;
      }

      id = R.ViewIds.tv_share_app;
      View tvShareApp = q_2.y(id, rootView);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shop_name;
      TextView tvShopName = (TextView) q_2.y(id, rootView);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shuoshuo;
      TextView tvShuoshuo = (TextView) q_2.y(id, rootView);
      if (tvShuoshuo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_smart_Customer;
      TextView tvSmartCustomer = (TextView) q_2.y(id, rootView);
      if (tvSmartCustomer == null) {
        break missingId;
      }

      id = R.ViewIds.tvSyncAllData;
      TextView tvSyncAllData = (TextView) q_2.y(id, rootView);
      if (tvSyncAllData == null) {
        break missingId;
      }

      id = R.ViewIds.tvSyncNewData;
      TextView tvSyncNewData = (TextView) q_2.y(id, rootView);
      if (tvSyncNewData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sys_set;
      TextView tvSysSet = (TextView) q_2.y(id, rootView);
      if (tvSysSet == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_name;
      TextView tvUserName = (TextView) q_2.y(id, rootView);
      if (tvUserName == null) {
        break missingId;
      }

      // Optional views: may be null.
      View vCard2Bg = q_2.y(R.ViewIds.v_card2_bg, rootView);

      View viewFresh = q_2.y(R.ViewIds.view_fresh, rootView);

      // id must be set again here because the optional lookups above did not change it. Without
      // this line, a missing view_label would be reported as tv_user_name.
      id = R.ViewIds.view_label;
      View viewLabel = q_2.y(id, rootView);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.ViewIds.view_share_app;
      View viewShareApp = q_2.y(id, rootView);
      if (viewShareApp == null) {
        break missingId;
      }

      id = R.ViewIds.view_smart_Customer;
      View viewSmartCustomer = q_2.y(id, rootView);
      if (viewSmartCustomer == null) {
        break missingId;
      }

      return new FragmentMyBinding(rootView, clHead, clSyncAllData, clSyncNewData, fragmentContainer,
          ivHead, ivSyncAllData, ivSyncNewData, lineModifyPwd, llAbout, llAboutUs, llCard1, llCard2,
          llContainer, llDataSync, llNestScrollView, tvAbout, tvExit, tvFresh, tvHelpCenter, tvLabel,
          tvModifyPwd, tvNew, tvNewVersion, tvPrint, tvReceipt, tvRefreshToken, tvShareApp,
          tvShopName, tvShuoshuo, tvSmartCustomer, tvSyncAllData, tvSyncNewData, tvSysSet,
          tvUserName, vCard2Bg, viewFresh, viewLabel, viewShareApp, viewSmartCustomer);
    }
    // getResourceName gives the package:type/entry form, ending here in something like id/cl_head.
    // It throws Resources.NotFoundException instead of the message below if id is not a valid
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for any layout that lacks a required view, not a more
    // specific type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
