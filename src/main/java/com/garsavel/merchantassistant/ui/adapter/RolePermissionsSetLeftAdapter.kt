/*
 * Drives the side list of a role permission tree. Each row is indented by its level and shows a
 * check-state icon and its menu text, and the selected row is drawn bold in the theme colour.
 * curSelect holds the selected position and rebinds the old and new rows when set. Tapping a row
 * selects it, reports it to the detail callback when the selection moved, and toggles its
 * expansion. Tapping the icon calls selectAll on the item and fires both callbacks.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionExpandableTreeItem
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

/**
 *@desc:【员工管理侧边适配器】
 */
class RolePermissionsSetLeftAdapter() :
    BaseMultiItemQuickAdapter<RolePermissionExpandableTreeItem, BaseViewHolder>(emptyList()) {

    /**
     * Invoked after the icon is tapped; stays null until setChangeSelectStateCallback is called.
     */
    private var changeSelectStateCallback :
            ((RolePermissionExpandableTreeItem) -> Unit)? = null

    private var showPermissionDetailCallback :
            ((RolePermissionExpandableTreeItem) -> Unit)? = null
    init {
        // Only item type 1 is mapped to a layout.
        addItemType(1, R.layout.item_role_permission_level)
    }

    fun setChangeSelectStateCallback(callback: (RolePermissionExpandableTreeItem) -> Unit) {
        this.changeSelectStateCallback = callback
    }

    fun setShowPermissionDetailCallback(callback: (RolePermissionExpandableTreeItem) -> Unit) {
        this.showPermissionDetailCallback = callback
    }

    //选中哪一个？
    var curSelect = -1
        set(value) {
            // The old row is notified as well as the new one so its highlight is cleared; -1 means
            // no row is selected.
            val oldValue = field
            field = value
            notifyItemChanged(oldValue)
            notifyItemChanged(value)
        }

    /**
     * Lazy so the dimension is read from mContext only on first use in convert.
     */
    private val marginLeft by lazy {
        mContext.resources.getDimensionPixelSize(R.dimen.dp25)
    }

    //设置文字粗体
    private fun setTextBold(textView: TextView, isBold: Boolean) {
        val typeface = if (isBold) Typeface.BOLD else Typeface.NORMAL
        textView.typeface = Typeface.defaultFromStyle(typeface)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: RolePermissionExpandableTreeItem
    ) {
        val level = item.value.level()
        val ivSelectState = helper.getView<ImageView>(R.id.ivSelectState)
        ivSelectState.layoutParams?.let {
            // The icon's left margin is level times the dp25 dimension, so level 2 is indented
            // twice as far as level 1; only margin-capable layout params are changed.
            if (it is ViewGroup.MarginLayoutParams) {
                //按层级缩进
                it.setMargins(level * marginLeft, 0, 0, 0)
                ivSelectState.requestLayout()
            }
        }


        //选中状态
        ivSelectState.setImageResource(
            when (item.getCheckState()) {
                // Check states 1 and 2 each pick their own icon; every other value uses the third.
                1 -> R.drawable.ic_success_rect_theme_svg_1
                2 -> R.drawable.ic_success_rect_theme_svg
                else -> R.drawable.ic_success_rect_theme_svg_2
            }
        )

        // Every row is rebound, not only the two rows the curSelect setter notifies. Both
        // callbacks fire even if this row was already selected.
        ivSelectState.click {
            item.selectAll()
            curSelect = helper.layoutPosition
            notifyDataSetChanged()

            //点击选中状态
            showPermissionDetailCallback?.invoke(item)
            changeSelectStateCallback?.invoke(item)
        }
        val tvName = helper.getView<TextView>(R.id.tvName)
        tvName?.let {
            //名字
            it.text = item.value.FMenuText ?: ""

            it.setTextColor(
                getKMColor(
                    if (helper.layoutPosition == curSelect) {
                        // The selected row's colour comes from the theme attribute; other rows use
                        // color_65.
                        ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)
                    } else {
                        R.color.color_65
                    }
                )
            )
            // Bold follows the same check as the colour, so only the selected row is bold.
            setTextBold(it, curSelect == helper.layoutPosition)
        }

        //点击处理
        helper.itemView.setOnClickListener {
            val layoutPosition = helper.layoutPosition
            // The detail callback fires only when the selection moves, but expand or collapse runs
            // on every tap.
            if (curSelect != layoutPosition) {
                curSelect = layoutPosition
                //显示详情
                showPermissionDetailCallback?.invoke(item)
            }

            //是否展开视图
            if (item.isExpanded) {
                collapse(layoutPosition)
            } else {
                expand(layoutPosition)
            }
        }
    }
}
