/*
 * Shows a floating dialog that lists draft entries in a RecyclerView and reports which row was
 * tapped. An entry containing an underscore is shown as a numbered draft label with an operator
 * and a formatted time. Any other entry is shown as one centered line of text. Tapping a row
 * closes the dialog first and then passes the row position to the optional DraftListItemClick
 * callback.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogListBinding
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.DateUtil

class DraftListDialog(val activity: Activity, val items: List<String>, val itemClick: DraftListItemClick?) : BaseDialog(activity, R.style.myDialogFloating) {
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      val binding = DialogListBinding.inflate(layoutInflater)
      // The dialog width is the screen width minus the dp80 dimension, and its height wraps the
      // list.
      setContentView(binding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp80), ViewGroup.LayoutParams.WRAP_CONTENT))
      binding.recyclerView.setLayoutManager(LinearLayoutManager(this.activity))
      binding.recyclerView.addItemDecoration(DividerItemDecoration(this.activity, 1))
      val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_list, items) {
         override fun convert(helper: BaseViewHolder, item: String?) {
            // A null entry also falls to the centered branch.
            if (item != null && item.contains("_")) {
               // item format: operator_timestamp
               val data = item.split("_").toTypedArray()
               // Drafts are numbered from one by layout position, so row 0 reads "草稿1".
               helper.setText(R.id.tv_name, "草稿" + (helper.getLayoutPosition() + 1))
               helper.setTextColor(R.id.tv_name, activity.resources.getColor(R.color.color_3))
               helper.setText(R.id.tv_operator, "操作员：" + data[0])
               helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(data[1]))
               // These flags are the opposite of the else branch, which switches the three detail
               // views against tv_center.
               helper.setGone(R.id.tv_name, true)
               helper.setGone(R.id.tv_operator, true)
               helper.setGone(R.id.tv_time, true)
               helper.setGone(R.id.tv_center, false)
            } else {
               helper.setGone(R.id.tv_operator, false)
               helper.setGone(R.id.tv_time, false)
               helper.setGone(R.id.tv_name, false)
               helper.setGone(R.id.tv_center, true)
               helper.setText(R.id.tv_center, item)
            }
         }
      }
      // The dialog is dismissed before the callback runs. The reported position is the index into
      // items.
      adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view1, position ->
         this.dismiss()
         itemClick?.onItemClick(position)
      })
      binding.recyclerView.setAdapter(adapter)
   }
}
