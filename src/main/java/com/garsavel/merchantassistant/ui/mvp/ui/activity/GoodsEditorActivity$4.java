/*
 * Binds barcode entries to rows of GoodsEditorActivity's list, highlighting the row at the
 * activity's selected index and showing a clear icon there that deletes the selected entry. Row
 * colours depend on whether the activity is in landscape.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.net.response.ItemSubnoBean;
import com.library.base.base.BaseVHAdapter;

import java.util.List;

class GoodsEditorActivity$4 extends BaseVHAdapter<ItemSubnoBean> {
  final GoodsEditorActivity activity;

  public GoodsEditorActivity$4(GoodsEditorActivity activity, int layoutResId, List data) {
    super(layoutResId, data);
    this.activity = activity;
  }

  @Override
  public void convert(BaseViewHolder holder, ItemSubnoBean it) {
    holder.setText(R.id.tv_item_name, it.getItemSubno());
    // Selection is read from the activity on every bind, so rows only restyle after a data
    // refresh.
    if (GoodsEditorActivity.getSelectedIndex(this.activity) == holder.getAdapterPosition()) {
      holder.setVisible(R.id.iv_clear, true);
      int i = this.activity.getResources().getColor(R.color.item_focus);
      if (this.activity.isLandscape()) {
        i = this.activity.getResources().getColor(R.color.item_select_bg);
      }
      // Landscape uses the item_select_bg colour instead of item_focus for the selected row.
      holder.setBackgroundColor(R.id.cl_v1, i);
    } else {
      holder.setVisible(R.id.iv_clear, false);
      holder.setBackgroundColor(R.id.cl_v1, this.activity.getResources().getColor(R.color.white));
      if (this.activity.isLandscape()) {
        // In landscape this background resource replaces the white colour set just above.
        holder.setBackgroundRes(R.id.cl_v1, R.drawable.border_gray_top_fixed);
      }
    }
    holder.getView(R.id.iv_clear).setOnClickListener(this::removeSelected);
  }

  private void removeSelected(View view) {
    // Removes the entry at the activity's selected index, not at the tapped row; the size check
    // skips removal when that index is past the end.
    if (GoodsEditorActivity.getItemSubnoList(this.activity).size() > GoodsEditorActivity.getSelectedIndex(this.activity)) {
      GoodsEditorActivity.getItemSubnoList(this.activity).remove(GoodsEditorActivity.getSelectedIndex(this.activity));
      notifyDataSetChanged();
    }
  }
}
