/*
 * Wraps the aty_about layout, whose root is a ConstraintLayout, in typed fields for its child
 * images, text views, containers and plain views. Both inflate overloads pass the inflated root to
 * bind. bind checks the required children in field order, leaves the optional ones possibly null,
 * and builds the instance through the private constructor. Callers must null-check each @Nullable
 * field, because bind accepts a tree without those children. A missing required child ends bind
 * with a NullPointerException that names that child's resource.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtyAboutBinding implements ViewBinding {
  /**
   * bind casts the root only in the final constructor call, so a root of another type passes every
   * lookup and then fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of ten optional children, along with llBottom, ltTop, spaceMiddle, tvAboutUs, tvSupport,
   * tvSupport1, tvVersion, tvWebsiteText and vV4; for each of them, bind stores whatever the
   * lookup returns, null included.
   */
  @Nullable
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoge;

  @Nullable
  public final LinearLayout llBottom;

  @Nullable
  public final LinearLayout ltTop;

  /**
   * Typed as a plain View, so bind does no cast for it and accepts a view of any type with that
   * ID.
   */
  @Nullable
  public final View spaceMiddle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @Nullable
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvCheckUpdateAssistant;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginTitle2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewAssistant;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionAssistant;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * tvSupport and tvSupport1 come from two different IDs, tvSupport and tv_support, so either one,
   * both or neither may be present.
   */
  @Nullable
  public final TextView tvSupport;

  @Nullable
  public final TextView tvSupport1;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelView;

  @Nullable
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWebsite;

  @Nullable
  public final TextView tvWebsiteText;

  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  @NonNull
  public final View vV3;

  @Nullable
  public final View vV4;

  @NonNull
  public final View vV5;

  @NonNull
  public final View vV6;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the field order. With this many parameters of the same types, swapping two
   * arguments in bind would still compile, so the call in bind must match this list exactly.
   */
  private AtyAboutBinding(@NonNull ConstraintLayout rootView, @Nullable ConstraintLayout clAboutUs,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoge, @Nullable LinearLayout llBottom,
      @Nullable LinearLayout ltTop, @Nullable View spaceMiddle, @NonNull TextView textView7,
      @NonNull TextView textView8, @Nullable TextView tvAboutUs, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCheckUpdateAssistant, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginTitle2, @NonNull TextView tvNew,
      @NonNull TextView tvNewAssistant, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionAssistant, @NonNull TextView tvPermission,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol, @Nullable TextView tvSupport,
      @Nullable TextView tvSupport1, @NonNull TextView tvTel, @NonNull TextView tvTelView,
      @Nullable TextView tvVersion, @NonNull TextView tvWebsite, @Nullable TextView tvWebsiteText,
      @NonNull View vV1, @NonNull View vV2, @NonNull View vV3, @Nullable View vV4,
      @NonNull View vV5, @NonNull View vV6, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.ivBack = ivBack;
    this.ivLoge = ivLoge;
    this.llBottom = llBottom;
    this.ltTop = ltTop;
    this.spaceMiddle = spaceMiddle;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAboutUs = tvAboutUs;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCheckUpdateAssistant = tvCheckUpdateAssistant;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitle2 = tvLoginTitle2;
    this.tvNew = tvNew;
    this.tvNewAssistant = tvNewAssistant;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionAssistant = tvNewVersionAssistant;
    this.tvPermission = tvPermission;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSupport = tvSupport;
    this.tvSupport1 = tvSupport1;
    this.tvTel = tvTel;
    this.tvTelView = tvTelView;
    this.tvVersion = tvVersion;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteText = tvWebsiteText;
    this.vV1 = vV1;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
    this.vV6 = vV6;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into container LayoutParams,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; the explicit addView
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyAboutBinding bind(@NonNull View rootView) {
    // Required child views break out with their ID; optional ones may stay null.
    int id;
    // Optional children are fetched with their ID inline and never touch id, so when a required
    // lookup breaks, id names that required child rather than an optional one looked up just
    // before it.
    missingId: {
      // Although this field is optional, a view with this ID that is not a ConstraintLayout throws
      // a ClassCastException here; null is the only tolerated outcome.
      ConstraintLayout clAboutUs =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_about_us);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loge;
      ImageView ivLoge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoge == null) {
        break missingId;
      }

      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom);

      LinearLayout ltTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lt_top);

      View spaceMiddle = ViewBindings.findChildViewById(rootView, R.id.space_middle);

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      TextView tvAboutUs = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_about_us);

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_check_update_assistant;
      TextView tvCheckUpdateAssistant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateAssistant == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_title2;
      TextView tvLoginTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_new_assistant;
      TextView tvNewAssistant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewAssistant == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // Required IDs here mix camelCase names like tvNewVersionAssistant and tvPermission with
      // snake_case ones elsewhere. The R.id name must match the layout exactly, or this lookup
      // returns null and bind throws.
      id = R.id.tvNewVersionAssistant;
      TextView tvNewVersionAssistant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionAssistant == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      TextView tvSupport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSupport);

      TextView tvSupport1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_support);

      id = R.id.tv_tel;
      TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tel_view;
      TextView tvTelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTelView == null) {
        break missingId;
      }

      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);

      id = R.id.tv_website;
      TextView tvWebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      TextView tvWebsiteText =
          (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_website_text);

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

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

      // vV4 is the only optional one among the vV views; vV1 to vV3, vV5 and vV6 are all required.
      View vV4 = ViewBindings.findChildViewById(rootView, R.id.v_v4);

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

      // This is the last required check; reaching the constructor call means every required child
      // was found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AtyAboutBinding((ConstraintLayout) rootView, clAboutUs, ivBack, ivLoge, llBottom,
          ltTop, spaceMiddle, textView7, textView8, tvAboutUs, tvCheckUpdate, tvCheckUpdateAssistant,
          tvLoginTitle, tvLoginTitle2, tvNew, tvNewAssistant, tvNewVersion, tvNewVersionAssistant,
          tvPermission, tvPrivacy, tvProtocol, tvSupport, tvSupport1, tvTel, tvTelView, tvVersion,
          tvWebsite, tvWebsiteText, vV1, vV2, vV3, vV4, vV5, vV6, viewLine);
    }
    // Example: if tv_privacy is absent, the lookups through tvPermission succeed, id is set to
    // R.id.tv_privacy, and its null check breaks out. This line then resolves that ID to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
