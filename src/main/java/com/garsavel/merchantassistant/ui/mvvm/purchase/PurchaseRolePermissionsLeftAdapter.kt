/*
 * Binds a multi-level expandable tree of role-permission items, indenting each row by its level
 * and showing its check state as an icon. The highlighted row's position lives in curSelect, which
 * convert reads to pick the name's colour and weight. Tapping the icon calls selectAll on the
 * item, highlights that row, redraws the list and reports the item through
 * changeSelectStateCallback. Tapping the row highlights it, reports it through
 * showPermissionDetailCallback only when the highlight moves, then toggles expansion. Both
 * callbacks are optional; a tap with no callback set just skips that report.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class PurchaseRolePermissionsLeftAdapter : BaseMultiItemQuickAdapter<PurchaseRoleExpandableTreeItem, BaseViewHolder>(emptyList()) {

    /**
     * Adapter position of the highlighted row, with -1 meaning none; the setter rebinds the old
     * and new rows so the highlight moves without a full refresh.
     */
    var curSelect = -1
        set(value) {
            val oldSelect = field
            field = value
            notifyItemChanged(oldSelect)
            notifyItemChanged(curSelect)
        }

    init {
        addItemType(1, R.layout.item_role_permission_level)
    }

    private var changeSelectStateCallback: ((PurchaseRoleExpandableTreeItem) -> Unit)? = null
    fun setChangeSelectStateCallback(callback: (PurchaseRoleExpandableTreeItem) -> Unit) {
        this.changeSelectStateCallback = callback
    }

    private var showPermissionDetailCallback: ((PurchaseRoleExpandableTreeItem) -> Unit)? = null
    fun setShowPermissionDetailCallback(callback: (PurchaseRoleExpandableTreeItem) -> Unit) {
        this.showPermissionDetailCallback = callback
    }

    /**
     * Indent step per tree level, resolved on first bind.
     */
    private val marginLeft by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp25) }

    private fun setTextBold(text: TextView, isBold: Boolean) {
        text.typeface = Typeface.defaultFromStyle(
            if (isBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        )
    }

    override fun convert(helper: BaseViewHolder, item: PurchaseRoleExpandableTreeItem) {
        helper.getView<ImageView>(
            R.id.ivSelectState
        ).apply {
            val lp = layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // A level-2 item gets a left margin of twice dp25; requestLayout makes a recycled
                // view apply the new margin.
                lp.setMargins(marginLeft * item.level, 0, 0, 0)
                requestLayout()
            }
            // checkState: 0 = none, 1 = partially selected, 2 = fully selected
            setImageResource(
                when (item.checkState) {
                    1 -> R.mipmap.ic_role_permission_part_select
                    2 -> R.mipmap.ic_role_permission_total_select
                    else -> R.mipmap.ic_role_permission_default
                }
            )
        }.click {
            item.selectAll()
            curSelect = helper.layoutPosition
            // Rebinds every row, not just the two the curSelect setter refreshes.
            notifyDataSetChanged()
            changeSelectStateCallback?.invoke(item)
        }
        helper.getView<TextView>(R.id.tvName)?.apply {
            text = item.value.name
            setTextColor(
                getKMColor(
                    if (helper.layoutPosition == curSelect) {
                        ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)
                    } else {
                        R.color.color_65
                    }
                )
            )
            setTextBold(this, curSelect == helper.layoutPosition)
        }
        helper.itemView.setOnClickListener {
            // Repeated taps on the highlighted row still toggle expansion but don't repeat the
            // detail callback.
            if (curSelect != helper.layoutPosition) {
                curSelect = helper.layoutPosition
                showPermissionDetailCallback?.invoke(item)
            }
            // Uses the position at tap time, since expanding or collapsing earlier rows shifts
            // later positions.
            if (item.isExpanded) {
                collapse(helper.layoutPosition)
            } else {
                expand(helper.layoutPosition)
            }
        }
    }
}
