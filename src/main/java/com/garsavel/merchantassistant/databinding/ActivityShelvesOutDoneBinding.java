/*
 * Builds a typed holder for the activity_shelves_out_done layout: a ConstraintLayout root with an
 * image, two linear containers, an included title bar, a Button and a set of TextViews. Callers
 * get an instance from an inflate overload or by passing an already inflated root to bind. Every
 * path ends in bind, which resolves fourteen children in a fixed order. The title bar is exposed
 * not as a view but as a nested TitleBar1Binding built from the view under R.id.top. All fields
 * are final and set once in the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShelvesOutDoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imFinish;

  public final LinearLayout llContent;

  public final LinearLayout ltTime;

  /**
   * Nested binding built from the view found under R.id.top, not that view itself.
   */
  public final TitleBar1Binding top;

  public final TextView tvBranch;

  public final TextView tvCheck;

  public final TextView tvCollectLocationCode;

  public final TextView tvCount;

  public final Button tvGo;

  public final TextView tvTime;

  public final TextView tvTime2;

  public final TextView tvWaitCount;

  public final TextView tvWaitCountOrTip;

  public final TextView tvWaitCountTip;

  /**
   * Private, so instances come only from bind. bind passes views it has already checked for null,
   * plus the title bar binding.
   */
  private ActivityShelvesOutDoneBinding(ConstraintLayout rootView,
      ImageView imFinish, LinearLayout llContent, LinearLayout ltTime,
      TitleBar1Binding top, TextView tvBranch, TextView tvCheck,
      TextView tvCollectLocationCode, TextView tvCount, Button tvGo,
      TextView tvTime, TextView tvTime2, TextView tvWaitCount,
      TextView tvWaitCountOrTip, TextView tvWaitCountTip) {
    this.rootView = rootView;
    this.imFinish = imFinish;
    this.llContent = llContent;
    this.ltTime = ltTime;
    this.top = top;
    this.tvBranch = tvBranch;
    this.tvCheck = tvCheck;
    this.tvCollectLocationCode = tvCollectLocationCode;
    this.tvCount = tvCount;
    this.tvGo = tvGo;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvWaitCount = tvWaitCount;
    this.tvWaitCountOrTip = tvWaitCountOrTip;
    this.tvWaitCountTip = tvWaitCountTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityShelvesOutDoneBinding inflate(LayoutInflater inflater) {
    // A null parent means no parent-generated layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityShelvesOutDoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent.
    // Attaching is done separately below, and only that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shelves_out_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShelvesOutDoneBinding bind(View rootView) {
    int id;
    // The labeled block gives every missing view one exit. id always holds the id being checked,
    // so a break leaves it at the first absent child. For example, if tvCheck is missing, imFinish
    // through tvBranch were found, id equals R.id.tvCheck, and the eight later lookups are
    // skipped.
    missingId: {
      id = R.id.imFinish;
      ImageView imFinish = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imFinish);
      if (imFinish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ltTime;
      LinearLayout ltTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltTime);
      if (ltTime == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View with no cast, because only its presence is checked here before
      // it is wrapped.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Created right after the presence check, so the nested binding exists before the remaining
      // views are looked up.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBranch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCheck);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCollectLocationCode;
      TextView tvCollectLocationCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCollectLocationCode);
      if (tvCollectLocationCode == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGo;
      // The view under this id must be a Button or a subclass, or the cast throws
      // ClassCastException instead of the missing-view exception.
      Button tvGo = (Button) ViewBindings.findChildViewById(rootView, R.id.tvGo);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime2);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvWaitCount;
      TextView tvWaitCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWaitCount);
      if (tvWaitCount == null) {
        break missingId;
      }

      id = R.id.tvWaitCountOrTip;
      TextView tvWaitCountOrTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWaitCountOrTip);
      if (tvWaitCountOrTip == null) {
        break missingId;
      }

      id = R.id.tvWaitCountTip;
      TextView tvWaitCountTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWaitCountTip);
      if (tvWaitCountTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root must be a ConstraintLayout for
      // this cast to hold.
      return new ActivityShelvesOutDoneBinding((ConstraintLayout) rootView, imFinish, llContent,
          ltTime, binding_top, tvBranch, tvCheck, tvCollectLocationCode, tvCount, tvGo, tvTime,
          tvTime2, tvWaitCount, tvWaitCountOrTip, tvWaitCountTip);
    }
    // getResourceName expands the failing id into its full resource name for the
    // NullPointerException message. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
