/*
 * Builds a typed holder for the activity_price_tag_discount_list layout, whose LinearLayout root
 * holds custom filter views from base.orderlist, a goods list, total labels and an included title
 * bar. inflate creates the tree and calls bind. bind looks up the children by id, wraps the title
 * bar in a TitleBar1Binding, and passes them to the private constructor. A break out of the
 * labeled block leads to a NullPointerException naming the id that was being checked.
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

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.base.orderlist.DateRangeConstraintLayout;
import com.garsavel.merchantassistant.base.orderlist.SingleSelectCheckBoxGroup;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPriceTagDiscountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The static types of cbg, dateRange and tabLayout are custom classes, so the views under those
   * ids must be instances of them; any other type fails with ClassCastException at assignment in
   * bind.
   */
  @NonNull
  public final SingleSelectCheckBoxGroup cbg;

  @NonNull
  public final DateRangeConstraintLayout dateRange;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TabViewLayout tabLayout;

  /**
   * Children of the included title bar are reached through this nested binding.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityPriceTagDiscountListBinding(@NonNull LinearLayout rootView,
      @NonNull SingleSelectCheckBoxGroup cbg, @NonNull DateRangeConstraintLayout dateRange,
      @NonNull RecyclerView rvGoods, @NonNull TabViewLayout tabLayout,
      @NonNull TitleBar1Binding top, @NonNull TextView tvTotal, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.cbg = cbg;
    this.dateRange = dateRange;
    this.rvGoods = rvGoods;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityPriceTagDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceTagDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; addView attaches separately, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_price_tag_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceTagDiscountListBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    missingId: {
      SingleSelectCheckBoxGroup cbg = ViewBindings.findChildViewById(rootView, ViewIds.cbg);

      DateRangeConstraintLayout dateRange = ViewBindings.findChildViewById(rootView, ViewIds.dateRange);

      // Only the lookups that set id and then break can reach the throw: rvGoods, tabLayout, top
      // and tv_total, in that order.
      id = ViewIds.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, ViewIds.rvGoods);
      if (rvGoods == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabViewLayout tabLayout = ViewBindings.findChildViewById(rootView, ViewIds.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // The include is found as a plain View and bound through TitleBar1Binding.bind.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = ViewIds.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, ViewIds.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, ViewIds.tv_total_count);

      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, ViewIds.tv_total_money);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPriceTagDiscountListBinding((LinearLayout) rootView, cbg, dateRange, rvGoods,
          tabLayout, binding_top, tvTotal, tvTotalCount, tvTotalMoney);
    }
    // With tabLayout absent, the message ends in "com.garsavel.merchantassistant:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
