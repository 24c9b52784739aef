/*
 * Wraps the activity_container_code_print layout in an object whose final fields hold its views,
 * so callers read views from fields instead of looking each one up. Both inflate methods build the
 * view tree and hand its root to bind. bind finds each required child by id, wraps the tpLayout
 * child in a LayoutLabelEditBinding, and only then calls the private constructor. Either a fully
 * populated instance comes back or bind throws, so every field of an instance holds a view that
 * was present at bind time.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityContainerCodePrintBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout only after every
   * child lookup has succeeded, so a layout with a different root type fails with a
   * ClassCastException at that last step.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final ConstraintLayout flTemplateView;

  @NonNull
  public final ImageButton ivFinish;

  @NonNull
  public final LinearLayout ltCenter;

  @NonNull
  public final TextView print;

  @NonNull
  public final TextView template;

  @NonNull
  public final ImageView templatePreview;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Holds a nested binding rather than a View. bind finds the tpLayout view and passes it to
   * LayoutLabelEditBinding.bind, and callers reach the included layout's views through this
   * object.
   */
  @NonNull
  public final LayoutLabelEditBinding tpLayout;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateSet;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final TextView tvTextTip;

  /**
   * Typed as EditText, unlike the TextView fields around it, so the cast in bind fails if the
   * layout declares a plain TextView under tv_text_velue1.
   */
  @NonNull
  public final EditText tvTextVelue1;

  /**
   * v and view are held as plain View, so bind checks only that they exist, not what type they
   * are.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null; the constructor itself only stores them.
   */
  private ActivityContainerCodePrintBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ConstraintLayout clTemplate,
      @NonNull ConstraintLayout flTemplateView, @NonNull ImageButton ivFinish,
      @NonNull LinearLayout ltCenter, @NonNull TextView print, @NonNull TextView template,
      @NonNull ImageView templatePreview, @NonNull ConstraintLayout titleBar,
      @NonNull LayoutLabelEditBinding tpLayout, @NonNull TextView tvEmptyView,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTemplate,
      @NonNull TextView tvTemplateSet, @NonNull TextView tvTextName1, @NonNull TextView tvTextTip,
      @NonNull EditText tvTextVelue1, @NonNull View v, @NonNull View view) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clTemplate = clTemplate;
    this.flTemplateView = flTemplateView;
    this.ivFinish = ivFinish;
    this.ltCenter = ltCenter;
    this.print = print;
    this.template = template;
    this.templatePreview = templatePreview;
    this.titleBar = titleBar;
    this.tpLayout = tpLayout;
    this.tvEmptyView = tvEmptyView;
    this.tvPageTitle = tvPageTitle;
    this.tvTemplate = tvTemplate;
    this.tvTemplateSet = tvTemplateSet;
    this.tvTextName1 = tvTextName1;
    this.tvTextTip = tvTextTip;
    this.tvTextVelue1 = tvTextVelue1;
    this.v = v;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() in the window or a parent itself.
   */
  @NonNull
  public static ActivityContainerCodePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to the inflater, which still lets it take layout params from
   * parent but makes it return the layout's own root instead of parent. The root is then added by
   * hand only when attachToParent is true, and in that case parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityContainerCodePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_container_code_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and casts it to its declared type. Because the
   * order is fixed, when both tv_template and view are absent the exception names tv_template,
   * since it is checked first.
   */
  @NonNull
  public static ActivityContainerCodePrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_template;
      ConstraintLayout clTemplate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_template);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.fl_template_view;
      ConstraintLayout flTemplateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_template_view);
      if (flTemplateView == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageButton ivFinish = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ivFinish);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ltCenter;
      LinearLayout ltCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltCenter);
      if (ltCenter == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = (TextView) ViewBindings.findChildViewById(rootView, R.id.print);
      if (print == null) {
        break missingId;
      }

      id = R.id.template;
      TextView template = (TextView) ViewBindings.findChildViewById(rootView, R.id.template);
      if (template == null) {
        break missingId;
      }

      id = R.id.template_preview;
      ImageView templatePreview = (ImageView) ViewBindings.findChildViewById(rootView, R.id.template_preview);
      if (templatePreview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The included layout is first found as a plain View and is wrapped only after the null
      // check, so a missing include is reported under the tpLayout id itself.
      id = R.id.tpLayout;
      View tpLayout = ViewBindings.findChildViewById(rootView, R.id.tpLayout);
      if (tpLayout == null) {
        break missingId;
      }
      LayoutLabelEditBinding binding_tpLayout = LayoutLabelEditBinding.bind(tpLayout);

      id = R.id.tvEmptyView;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmptyView);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPageTitle);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_template);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateSet;
      TextView tvTemplateSet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTemplateSet);
      if (tvTemplateSet == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_tip;
      TextView tvTextTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text_tip);
      if (tvTextTip == null) {
        break missingId;
      }

      id = R.id.tv_text_velue1;
      EditText tvTextVelue1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, R.id.v);
      if (v == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have returned views; the cast of the root to FrameLayout
      // happens here, after them.
      return new ActivityContainerCodePrintBinding((FrameLayout) rootView, bottom, clTemplate,
          flTemplateView, ivFinish, ltCenter, print, template, templatePreview, titleBar,
          binding_tpLayout, tvEmptyView, tvPageTitle, tvTemplate, tvTemplateSet, tvTextName1,
          tvTextTip, tvTextVelue1, v, view);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // print view yields a message ending in id/print rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null is dereferenced, so a missing view
    // surfaces as an unchecked failure at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
