/*
 * Binds each DetailBean as a row with its size text, its trimmed sub number and a checkbox.
 * Checked state lives in the owning MallMorePackageDialog's selectedList, not in the adapter. Rows
 * are matched to selections by itemSubno, so beans sharing a sub number, including two null ones,
 * count as the same selection.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.util.ktExpand.click

class MallMorePackageAdapter(private val dialog: MallMorePackageDialog, i: Int, list: List<DetailBean>) :
        BaseQuickAdapter<DetailBean, BaseViewHolder>(i, list) {
    override fun convert(helper: BaseViewHolder, item: DetailBean) {
        helper.setText(R.id.tvItemSize, "规格：${ItemSizeHelper.getDisplayItemSize(item)}")
            .setText(R.id.tvItemSubNo, item.itemSubno?.trim().orEmpty())
            .setChecked(R.id.checkItem, run {
                // An empty selection unchecks the row without scanning; otherwise the row is
                // checked if any selected bean has an equal itemSubno.
                if (dialog.selectedList.isEmpty()) return@run false
                else {
                    return@run dialog.selectedList.any {
                        item.itemSubno == it.itemSubno
                    }
                }
            }).getView<CheckBox>(R.id.checkItem).click { view ->
                // toggle selection of this item by its sub number
                val position = dialog.selectedList.indexOfFirst {
                    item.itemSubno == it.itemSubno
                }
                // indexOfFirst gives -1 when no match exists, and only the first match is removed.
                // No adapter refresh follows, so the change is recorded in selectedList alone.
                if (position != -1) {
                    dialog.selectedList.removeAt(position)
                } else {
                    dialog.selectedList.add(item)
                }
            }
    }
}
