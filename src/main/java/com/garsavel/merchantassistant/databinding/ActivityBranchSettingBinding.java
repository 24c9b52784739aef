/*
 * Holds typed references to the views of the activity_branch_setting layout so callers skip
 * repeated id lookups. Both inflate overloads build the layout and end in bind. bind resolves each
 * required child in a fixed order and wraps the included title bar in its own
 * TitleBarSearchBinding. If any required id is absent, bind throws a NullPointerException naming
 * the first missing resource, so a binding is never returned half filled.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBranchSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBarSearchBinding title;

  @NonNull
  public final TextView tvOk;

  private ActivityBranchSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edSearch, @NonNull RecyclerView rv, @NonNull TitleBarSearchBinding title,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rv = rv;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached by hand, so the view handed to
    // bind is the layout's own root rather than the parent; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_branch_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id sits on an included layout, so it is found as a plain View and handed to the
      // nested binding's bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_title = TitleBarSearchBinding.bind(title);

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityBranchSettingBinding((LinearLayout) rootView, edSearch, rv, binding_title,
          tvOk);
    }
    // id keeps the last value set before the break: if ed_search exists but rv does not, id is
    // R.id.rv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
