/*
 * Holds typed references to the eleven named child views of the activity_quick_adjust_detail
 * layout plus its ConstraintLayout root, with the title bar wrapped in its own TitleBar1Binding.
 * The inflate overloads inflate the layout without attaching it and pass the result to bind. bind
 * resolves each view by id in a fixed sequence and either returns a complete instance or throws,
 * naming the first id it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.FlowLayout;
import com.garsavel.merchantassistant.ui.view.ObservableScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityQuickAdjustDetailBinding implements ViewBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * Private and returned by getRoot; bind casts the passed view to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Wraps the view with id top instead of exposing it raw; bind creates it through
   * TitleBar1Binding.bind only after that view was found.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final View viewScroll;

  private ActivityQuickAdjustDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull EditText etFilter,
      @NonNull FlowLayout flowLayout, @NonNull RecyclerView leftRecyclerView,
      @NonNull LinearLayout llLeft, @NonNull ObservableScrollView scrollView,
      @NonNull TextView titleTextView, @NonNull TitleBar1Binding top,
      @NonNull RecyclerView topRecyclerView, @NonNull TextView tvCreate,
      @NonNull View viewScroll) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.etFilter = etFilter;
    this.flowLayout = flowLayout;
    this.leftRecyclerView = leftRecyclerView;
    this.llLeft = llLeft;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.top = top;
    this.topRecyclerView = topRecyclerView;
    this.tvCreate = tvCreate;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAdjustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickAdjustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; with attachToParent true the view is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_quick_adjust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickAdjustDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and each records its id first; a missing view breaks out with
    // id still holding it, so with two absent views only the earlier one is reported, such as
    // etFilter before scrollView.
    missingId: {
      id = ViewIds.contentRecyclerView;
      RecyclerView contentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.contentRecyclerView);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.etFilter;
      EditText etFilter = (EditText) ViewBindings.findChildViewById(rootView, ViewIds.etFilter);
      if (etFilter == null) {
        break missingId;
      }

      id = ViewIds.flowLayout;
      FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, ViewIds.flowLayout);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds.leftRecyclerView;
      RecyclerView leftRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.leftRecyclerView);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.llLeft;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.llLeft);
      if (llLeft == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, ViewIds.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.top;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by TitleBar1Binding.bind, which runs before topRecyclerView is searched.
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = ViewIds.topRecyclerView;
      RecyclerView topRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.topRecyclerView);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_create;
      TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_create);
      if (tvCreate == null) {
        break missingId;
      }

      id = ViewIds.view_scroll;
      View viewScroll = ViewBindings.findChildViewById(rootView, ViewIds.view_scroll);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActivityQuickAdjustDetailBinding((ConstraintLayout) rootView, contentRecyclerView,
          etFilter, flowLayout, leftRecyclerView, llLeft, scrollView, titleTextView, binding_top,
          topRecyclerView, tvCreate, viewScroll);
    }
    // The stored id becomes its resource name for the message; callers see a NullPointerException
    // for any missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
