/*
 * View-binding holder for activity_sort_recheck_detail: a list, the title bar and seven text views
 * under a LinearLayout root. inflate always inflates the layout detached, adds it to the parent
 * when attachToParent is true, and passes the root to bind. bind looks up each required child by
 * id, in the order the ids are listed, recording the id before each lookup. The first lookup that
 * returns null ends the labeled block and leads to a NullPointerException naming that resource;
 * otherwise every found view goes into the private constructor. Nothing is stored until every
 * lookup has succeeded.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances hold only references to views owned by the inflated hierarchy; creating or dropping a
 * holder does not change the views.
 */
public final class ActivitySortRecheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Nested binding for the included title bar, built from the view found under R.id.top.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPrintCarton;

  @NonNull
  public final TextView tvPrintPlastic;

  @NonNull
  public final TextView tvReceiveBranch;

  @NonNull
  public final TextView tvRecheckName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSortName;

  /**
   * Private; bind is the only path here, so every field is non-null once an instance exists.
   */
  private ActivitySortRecheckDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top, @NonNull TextView tvDone,
      @NonNull TextView tvPrintCarton, @NonNull TextView tvPrintPlastic,
      @NonNull TextView tvReceiveBranch, @NonNull TextView tvRecheckName, @NonNull TextView tvSave,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvDone = tvDone;
    this.tvPrintCarton = tvPrintCarton;
    this.tvPrintPlastic = tvPrintPlastic;
    this.tvReceiveBranch = tvReceiveBranch;
    this.tvRecheckName = tvRecheckName;
    this.tvSave = tvSave;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortRecheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortRecheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attachToParent is true the parent must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_sort_recheck_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortRecheckDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from rv_list down to tv_sort_name; if, say, both tv_done and tv_save are
    // missing, the exception names tv_done because the loop stops at the first failure.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      // Kept as a plain View and checked for null before it is wrapped, since the title bar's own
      // binding is built from it.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Built only after the null check, so TitleBar1Binding.bind never receives a null root.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_print_carton;
      TextView tvPrintCarton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_carton);
      if (tvPrintCarton == null) {
        break missingId;
      }

      id = R.id.tv_print_plastic;
      TextView tvPrintPlastic = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_plastic);
      if (tvPrintPlastic == null) {
        break missingId;
      }

      id = R.id.tv_receive_branch;
      TextView tvReceiveBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_receive_branch);
      if (tvReceiveBranch == null) {
        break missingId;
      }

      id = R.id.tv_recheck_name;
      TextView tvRecheckName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_name);
      if (tvRecheckName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_name);
      if (tvSortName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySortRecheckDetailBinding((LinearLayout) rootView, rvList, binding_top,
          tvDone, tvPrintCarton, tvPrintPlastic, tvReceiveBranch, tvRecheckName, tvSave, tvSortName);
    }
    // getResourceName turns the recorded integer id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a name such as
    // "com.garsavel.merchantassistant:id/tv_save".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
