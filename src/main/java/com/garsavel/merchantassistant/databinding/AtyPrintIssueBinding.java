/*
 * Binds the aty_print_issue layout, rooted in a ConstraintLayout, to thirteen typed public fields:
 * ten TextViews, two ImageViews and a title bar bound through TitleBar1Binding. inflate builds the
 * root view and hands it to bind, which checks the children in a fixed order and returns a binding
 * only when every one is found. The first absent child makes bind throw a NullPointerException
 * carrying that child's resource name, so callers either get a complete binding or none at all.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtyPrintIssueBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it as a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView distinctAnswer;

  public final TextView distinctIssue;

  public final ImageView ivSupport;

  public final ImageView ivSupportGp1134t;

  public final TextView movePaperAnswer;

  public final TextView movePaperIssue;

  public final TextView rowAnswer;

  public final TextView rowIssue;

  public final TextView supportAnswer;

  public final TextView supportAnswerM322;

  public final TextView supportGp1134t;

  public final TextView supportIssue;

  /**
   * Holds the TitleBar1Binding made from the view with ID top, not that view itself.
   */
  public final TitleBar1Binding top;

  /**
   * Private and called only by bind once every lookup has passed its null check, so each field is
   * non-null.
   */
  private AtyPrintIssueBinding(ConstraintLayout rootView,
      TextView distinctAnswer, TextView distinctIssue,
      ImageView ivSupport, ImageView ivSupportGp1134t,
      TextView movePaperAnswer, TextView movePaperIssue,
      TextView rowAnswer, TextView rowIssue, TextView supportAnswer,
      TextView supportAnswerM322, TextView supportGp1134t,
      TextView supportIssue, TitleBar1Binding top) {
    this.rootView = rootView;
    this.distinctAnswer = distinctAnswer;
    this.distinctIssue = distinctIssue;
    this.ivSupport = ivSupport;
    this.ivSupportGp1134t = ivSupportGp1134t;
    this.movePaperAnswer = movePaperAnswer;
    this.movePaperIssue = movePaperIssue;
    this.rowAnswer = rowAnswer;
    this.rowIssue = rowIssue;
    this.supportAnswer = supportAnswer;
    this.supportAnswerM322 = supportAnswerM322;
    this.supportGp1134t = supportGp1134t;
    this.supportIssue = supportIssue;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AtyPrintIssueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtyPrintIssueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent contributes only layout params; the explicit
    // addView attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.aty_print_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtyPrintIssueBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.distinct_answer;
      // A view under this ID that is not a TextView makes the cast throw ClassCastException,
      // bypassing the missing-view message.
      TextView distinctAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distinctAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.distinct_issue;
      TextView distinctIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distinctIssue == null) {
        break missingId;
      }

      id = R.ViewIds.iv_support;
      ImageView ivSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.ViewIds.iv_support_gp1134t;
      ImageView ivSupportGp1134t = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSupportGp1134t == null) {
        break missingId;
      }

      id = R.ViewIds.move_paper_answer;
      TextView movePaperAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movePaperAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.move_paper_issue;
      TextView movePaperIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movePaperIssue == null) {
        break missingId;
      }

      id = R.ViewIds.row_answer;
      TextView rowAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.row_issue;
      TextView rowIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowIssue == null) {
        break missingId;
      }

      id = R.ViewIds.support_answer;
      TextView supportAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.support_answer_m322;
      TextView supportAnswerM322 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportAnswerM322 == null) {
        break missingId;
      }

      id = R.ViewIds.support_gp1134t;
      TextView supportGp1134t = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportGp1134t == null) {
        break missingId;
      }

      id = R.ViewIds.support_issue;
      TextView supportIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportIssue == null) {
        break missingId;
      }

      // The title bar is looked up last, so TitleBar1Binding.bind runs only once all twelve other
      // children have been found.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // Arguments must stay in the constructor's parameter order; most share the TextView type, so
      // a swapped pair would compile and bind the wrong views.
      return new AtyPrintIssueBinding((ConstraintLayout) rootView, distinctAnswer, distinctIssue,
          ivSupport, ivSupportGp1134t, movePaperAnswer, movePaperIssue, rowAnswer, rowIssue,
          supportAnswer, supportAnswerM322, supportGp1134t, supportIssue, binding_top);
    }
    // Trace: if row_issue is absent, the break leaves id at R.ViewIds.row_issue, and
    // getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
