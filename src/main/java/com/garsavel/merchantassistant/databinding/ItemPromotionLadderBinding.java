/*
 * Binds the item_promotion_ladder layout, a swipeable row with a SwipeMenuLayout root containing a
 * delete TextView, a ConstraintLayout, two EditText inputs, a divider and four text views. inflate
 * produces the view tree and hands the root to bind, which finds nine children in a fixed order,
 * casts the root, and then builds the binding. The EditText fields give callers direct access to
 * the two entry fields, and the binding is only ever created with every field filled.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionLadderBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout clLadder;

  @NonNull
  public final EditText etFirstValue;

  @NonNull
  public final EditText etSecondValue;

  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvFirstColumn;

  @NonNull
  public final TextView tvSecondColumn;

  @NonNull
  public final TextView tvY1;

  @NonNull
  public final TextView tvY2;

  /**
   * Private, reachable only from bind after all nine lookups pass.
   */
  private ItemPromotionLadderBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView btnDelete, @NonNull ConstraintLayout clLadder, @NonNull EditText etFirstValue,
      @NonNull EditText etSecondValue, @NonNull View line, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvFirstColumn, @NonNull TextView tvSecondColumn, @NonNull TextView tvY1,
      @NonNull TextView tvY2) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clLadder = clLadder;
    this.etFirstValue = etFirstValue;
    this.etSecondValue = etSecondValue;
    this.line = line;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvFirstColumn = tvFirstColumn;
    this.tvSecondColumn = tvSecondColumn;
    this.tvY1 = tvY1;
    this.tvY2 = tvY2;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the row root for bind while still taking layout
    // params from the parent; with attachToParent true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.item_promotion_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionLadderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_ladder;
      ConstraintLayout clLadder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLadder == null) {
        break missingId;
      }

      id = R.id.et_first_value;
      // Cast to EditText, so a view with this id that is not an EditText makes bind fail with
      // ClassCastException rather than the missing-view message.
      EditText etFirstValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFirstValue == null) {
        break missingId;
      }

      id = R.id.et_second_value;
      EditText etSecondValue = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSecondValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup; this happens after the first five children are
      // found, so an earlier missing child is reported first.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_first_column;
      TextView tvFirstColumn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstColumn == null) {
        break missingId;
      }

      id = R.id.tv_second_column;
      TextView tvSecondColumn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondColumn == null) {
        break missingId;
      }

      id = R.id.tv_y1;
      TextView tvY1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvY1 == null) {
        break missingId;
      }

      id = R.id.tv_y2;
      TextView tvY2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvY2 == null) {
        break missingId;
      }

      return new ItemPromotionLadderBinding((SwipeMenuLayout) rootView, btnDelete, clLadder,
          etFirstValue, etSecondValue, line, swipeMenuLayout, tvFirstColumn, tvSecondColumn, tvY1,
          tvY2);
    }
    // id is left at the failed lookup; for a row without tv_y2 the message ends with
    // com.garsavel.merchantassistant:id/tv_y2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
