/*
 * Binds dialog_shelves_out_more_picking, whose LinearLayout root contains a ProgressBar, two
 * LinearLayout containers and a status TextView. inflate turns the layout into views and forwards
 * the root to bind. bind fetches the four children and either returns the binding or throws,
 * naming the first missing id. The two containers are exposed as plain LinearLayouts, so callers
 * can add or remove their children directly.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogShelvesOutMorePickingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final LinearLayout rowsContainer;

  public final LinearLayout statusContainer;

  public final TextView tvStatus;

  private DialogShelvesOutMorePickingBinding(LinearLayout rootView, ProgressBar progressBar,
      LinearLayout rowsContainer, LinearLayout statusContainer, TextView tvStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rowsContainer = rowsContainer;
    this.statusContainer = statusContainer;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogShelvesOutMorePickingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShelvesOutMorePickingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, even though attachment
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_shelves_out_more_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShelvesOutMorePickingBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rows_container;
      LinearLayout rowsContainer = rootView.findViewById(id);
      if (rowsContainer == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. A root that is not a LinearLayout
      // still fails at this cast.
      return new DialogShelvesOutMorePickingBinding((LinearLayout) rootView, progressBar,
          rowsContainer, statusContainer, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
