/*
 * Binds the activity_print_template layout to two fields: a RecyclerView for templates and a
 * toolbar wrapped as a TitleBar1Binding. inflate builds the tree and calls bind, which requires
 * both children, wraps the toolbar, and otherwise throws NullPointerException naming the missing
 * one.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrintTemplateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerTemplate;

  public final TitleBar1Binding toolbar;

  /**
   * Private; only bind constructs instances, after both children have passed the null check.
   */
  private ActivityPrintTemplateBinding(LinearLayout rootView,
      RecyclerView recyclerTemplate, TitleBar1Binding toolbar) {
    this.rootView = rootView;
    this.recyclerTemplate = recyclerTemplate;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrintTemplateBinding inflate(LayoutInflater inflater) {
    // The null parent is harmless because attachToParent false keeps the addView branch from
    // running.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Passing attachToParent true with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrintTemplateBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If recyclerTemplate exists but toolbar does not, id still holds the toolbar id at the break,
    // so the message names toolbar.
    missingId: {
      id = R.ViewIds.recyclerTemplate;
      RecyclerView recyclerTemplate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTemplate == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      // Fetched as a plain View because it is passed on to TitleBar1Binding.bind rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBar1Binding bindingToolbar = TitleBar1Binding.bind(toolbar);

      return new ActivityPrintTemplateBinding((LinearLayout) rootView, recyclerTemplate,
          bindingToolbar);
    }
    // Reached only via a break; this turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
