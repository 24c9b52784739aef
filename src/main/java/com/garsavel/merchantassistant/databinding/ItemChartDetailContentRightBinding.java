/*
 * Binds the item_chart_detail_content_right layout, a LinearLayout root holding one required text
 * view called tv. inflate produces the root and passes it to bind. bind looks up tv and wraps it
 * together with the root. If tv is missing, bind throws a NullPointerException naming the id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemChartDetailContentRightBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tv;

  private ItemChartDetailContentRightBinding(LinearLayout rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailContentRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailContentRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned for bind. Attaching to parent is optional
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chart_detail_content_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailContentRightBinding bind(View rootView) {
    int id;
    missingId: {
      // Unlike the left variant, the root is not exposed as its own field, and tv is the only
      // lookup.
      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after tv is found, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new ItemChartDetailContentRightBinding((LinearLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
