/*
 * Lays out function groups as pages of a switcher, inflating each page's groups into a
 * LinearLayout on every bind. Selection is a single global index, worked out as page position
 * times 8 plus the position within the page, so the pages must be split into groups of 8 for
 * indices to line up. Tapping an item stores the index, redraws all pages and passes the group and
 * index to the callback. The selected item gets bold dark text and an elevated icon with a shadow
 * coloured per group; the others get plain grey text and no elevation.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.bean.FunctionGroup
import com.garsavel.merchantassistant.util.ktExpand.dp

class FormCategoryQuickSwitchAdapter(data: MutableList<List<FunctionGroup>>) :
    BaseQuickAdapter<List<FunctionGroup>, BaseViewHolder>(
        R.layout.item_quick_switch_page,
        data
    ) {

    // 选中状态（存储的是跨页面的全局索引）
    private var selectedPosition = 0
    // 点击事件回调
    private var onItemClick: ((FunctionGroup, Int) -> Unit)? = null

    /**
     * 设置点击事件监听器
     */
    fun setOnItemClickListener(listener: (FunctionGroup, Int) -> Unit) {
        // Stores the callback that runs after a tap has updated the selection.
        this.onItemClick = listener
    }

    /**
     * 获取当前选中索引（跨页面的全局索引）
     */
    fun getSelection(): Int {
        return selectedPosition
    }

    /**
     * 设置选中索引
     */
    fun setSelection(position: Int) {
        // Returns early for the same index, so tapping the selected item again skips the redraw,
        // though the callback still runs.
        if (position == selectedPosition) return
        selectedPosition = position
        // Redraws every page, because the old and new selections can sit on different pages.
        notifyDataSetChanged()
    }

    /**
     * 根据功能组名称和选中状态获取对应的图标资源ID
     */
    private fun getIconRes(groupName: String, isSelected: Boolean): Int {
        // Returns 0 for any name not listed; convert treats 0 as "no icon" and falls back.
        return when (groupName) {
            "库管" -> if (isSelected) R.mipmap.ic_quick_kuguang_select else R.mipmap.ic_quick_kuguang
            "批发" -> if (isSelected) R.mipmap.ic_quick_pifa_select else R.mipmap.ic_quick_pifa
            "调拨" -> if (isSelected) R.mipmap.ic_quick_diaobo_select else R.mipmap.ic_quick_diaobo
            "配送" -> if (isSelected) R.mipmap.ic_quick_peisong_select else R.mipmap.ic_quick_peisong
            "采购" -> if (isSelected) R.mipmap.ic_quick_caigou_select else R.mipmap.ic_quick_caigou
            "信息查询" -> if (isSelected) R.mipmap.ic_quick_xinxichaxun_select else R.mipmap.ic_quick_xinxichaxun
            "基础档案" -> if (isSelected) R.mipmap.ic_quick_jichudangan_select else R.mipmap.ic_quick_jichudangan
            "生鲜采配" -> if (isSelected) R.mipmap.ic_quick_shengxiancaipei_select else R.mipmap.ic_quick_shengxiancaipei
            else -> 0
        }
    }

    /**
     * 根据功能组名称获取对应的阴影颜色资源ID
     */
    private fun getShadowColorRes(groupName: String): Int {
        // Any name not listed, including "基础档案", gets the jichudangan shadow colour.
        return when (groupName) {
            "库管" -> R.color.quick_switch_shadow_kuguang
            "批发" -> R.color.quick_switch_shadow_pifa
            "调拨" -> R.color.quick_switch_shadow_diaobo
            "配送" -> R.color.quick_switch_shadow_peisong
            "采购" -> R.color.quick_switch_shadow_caigou
            "信息查询" -> R.color.quick_switch_shadow_xinxichaxun
            "生鲜采配" -> R.color.quick_switch_shadow_shengxiancaipei
            else -> R.color.quick_switch_shadow_jichudangan // 基础档案等默认
        }
    }

    public override fun convert(helper: BaseViewHolder, pageItems: List<FunctionGroup>) {
        val llContainer = helper.getView<LinearLayout>(R.id.ll_container)
        // Child views are rebuilt from scratch on each bind, so a recycled page keeps none of its
        // old items.
        llContainer.removeAllViews()
        
        val inflater = LayoutInflater.from(mContext)
        
        // 计算当前页面的起始索引
        val pageIndex = helper.adapterPosition // 当前页面索引
        val itemsPerPage = 8
        // For example, the third item on page 2 has global index 2 × 8 + 2 = 18.
        val startIndex = pageIndex * itemsPerPage // 当前页面第一个item的全局索引
        
        pageItems.forEachIndexed { indexInPage, functionGroup ->
            // 计算全局索引：页面起始索引 + 页面内索引
            val globalIndex = startIndex + indexInPage
            
            // Inflated with the container as parent but not attached, so the XML margins are kept
            // and the view is added at the end.
            val itemView = inflater.inflate(R.layout.item_quick_switch, llContainer, false)
            val root = itemView as ViewGroup

            if (indexInPage == pageItems.size - 1) {
                // 去掉最后一个item 的marginEnd
                val params = root.layoutParams as ViewGroup.MarginLayoutParams
                // The last item on a page drops its end margin.
                params.marginEnd = 0
                root.layoutParams = params
            }
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon)
            
            tvName.text = functionGroup.groupName
            
            val isSelected = (globalIndex == selectedPosition)
            
            // 根据功能组名称和选中状态设置不同的图标
            val iconRes = getIconRes(functionGroup.groupName, isSelected)
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes)
            } else {
                // 如果找不到对应的图标，使用功能列表中第一个功能的图标作为兜底
                if (!functionGroup.functionList.isNullOrEmpty()) {
                    // Falls back to the first function's icon; for an empty or null list, 0 clears
                    // the image.
                    ivIcon.setImageResource(functionGroup.functionList[0].orderKind.functionIconId)
                } else {
                    ivIcon.setImageResource(0)
                }
            }
            
            if (isSelected) {
                // 选中状态：图标有阴影，文字加粗
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_31353C))
                tvName.typeface = Typeface.DEFAULT_BOLD
                
                // 为图标添加阴影，阴影颜色根据不同的icon动态设置
                ivIcon.clipToOutline = false
                // With clipping off, the BOUNDS outline gives the icon a rectangular shadow the
                // size of the view.
                ivIcon.outlineProvider = ViewOutlineProvider.BOUNDS
                ivIcon.elevation = 24.dp.toFloat() // 设置elevation实现阴影效果
                
                // 设置阴影颜色（通过 outlineAmbientShadowColor 和 outlineSpotShadowColor）
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val shadowColorRes = getShadowColorRes(functionGroup.groupName)
                    val shadowColor = ContextCompat.getColor(mContext, shadowColorRes)
                    ivIcon.outlineAmbientShadowColor = shadowColor
                    ivIcon.outlineSpotShadowColor = shadowColor
                }
            } else {
                // 非选中状态：图标没有阴影，文字不加粗
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_64676D))
                // Unselected items need only zero elevation, because every view here is freshly
                // inflated.
                tvName.typeface = Typeface.DEFAULT
                
                // 移除图标阴影
                ivIcon.elevation = 0f
            }
            
            // 设置点击事件
            itemView.setOnClickListener {
                // globalIndex is captured per item, so each tap reports the index that item was
                // drawn with.
                setSelection(globalIndex)
                // 传递全局索引和对应的FunctionGroup
                onItemClick?.invoke(functionGroup, globalIndex)
            }
            
            // Items are added in page order, so their left-to-right order matches indexInPage.
            llContainer.addView(itemView)
        }
    }
}
