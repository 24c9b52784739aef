/*
 * Shows a list of function groups, each as a header above its own nested list of item tiles, and
 * lets the user edit the first group as the pinned list named "常用功能". Each outer row's view holder
 * keeps one inner FormItemAdapter, which is refilled with the group name and items on every bind.
 * One edit flag on the outer adapter drives both adapters. Entering edit mode copies the first
 * group's items into originList so Cancel can restore them. Done or setEditMode(false) turns the
 * first group into Gson JSON, caches it with a timestamp and passes it to the save listener.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.bean.FormItemBean
import com.garsavel.merchantassistant.bean.FunctionGroup
import com.garsavel.merchantassistant.util.ACacheUtil
import app.config.CartPrefs
import prefs.SpHelper

abstract class FormCategoryAdapter(data: MutableList<FunctionGroup>) :
    BaseQuickAdapter<FunctionGroup, FormCategoryAdapter.FormCategoryViewHolder>(R.layout.form_item_head, data) {

    /**
     * Keeps a single inner adapter per outer row, so a recycled row reuses that adapter instead of
     * building a new one on each bind.
     */
    inner class FormCategoryViewHolder(view: View) : BaseViewHolder(view) {

        private val adapter: FormItemAdapter = FormItemAdapter("", listOf())

        /**
         * Renames and refills the row's existing inner adapter and returns that same instance; the
         * outer convert calls it once per bind.
         */
        fun getFormItemAdapter(
            headerName: String,
            data: List<FormItemBean>
        ): FormItemAdapter {
            adapter.setGroupName(headerName)
            adapter.setNewData(data)
            return adapter
        }

    }

    /**
     * An inner class so that convert can read the outer adapter's isEditing flag; groupName
     * decides whether the edit badge shows a delete icon or an add icon.
     */
    inner class FormItemAdapter(
        private var groupName: String,
        data: List<FormItemBean>,
    ) :
        BaseQuickAdapter<FormItemBean, BaseViewHolder>(R.layout.form_item, data) {

        fun setGroupName(name: String) {
            this.groupName = name
        }

        /**
         * Binds one tile in a fixed order: icon and label first, then landscape spacing, then
         * either the bare add tile or the order badge and edit badge.
         */
        public override fun convert(helper: BaseViewHolder, item: FormItemBean) {
            val isHorizontalScreen = CartPrefs.screenOrientation
            val isCommonFunction = groupName == "常用功能"
            // 判断是否是添加按钮（最后一个）
            val isAddButton = isHorizontalScreen && isCommonFunction && helper.layoutPosition == data.size - 1
            
            helper.setImageResource(R.id.iv, item.orderKind.functionIconId)
                .setText(R.id.tv, item.orderKind.functionName)
            
            // 横屏时设置item间距
            if (isHorizontalScreen) {
                // The existing layout params are changed in place and assigned back below, so the
                // new margins take effect.
                val mlp = helper.itemView.layoutParams as RecyclerView.LayoutParams
                val density = helper.itemView.context.resources.displayMetrics.density
                
                // 获取实际的列数（从RecyclerView的LayoutManager获取）
                var spanCount = 2 // 默认列数
                // If the view is not yet attached to a RecyclerView with a GridLayoutManager, the
                // default of 2 columns is used.
                val parent = helper.itemView.parent
                if (parent is RecyclerView) {
                    val layoutManager = parent.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        spanCount = layoutManager.spanCount
                    }
                }
                
                // 根据position和列数判断是第几列
                val column: Int = (helper.layoutPosition % spanCount + spanCount) % spanCount
                
                // 使用dp值转换为px
                val marginTopDp = 5
                val bigMarginTopDp = 20
                val marginStartDp = 10
                // Converts dp to px with rounding; at density 2.75, 5dp gives 5 × 2.75 + 0.5 =
                // 14.25, which becomes 14px.
                val marginTopPx = (marginTopDp * density + 0.5f).toInt()
                val bigMarginTopPx = (bigMarginTopDp * density + 0.5f).toInt()
                val marginStartPx = (marginStartDp * density + 0.5f).toInt()

                // 首列上边距小且无下边距，其余列上边距大
                val topMargin = if (column == 0) marginTopPx else bigMarginTopPx
                // The column formula adds spanCount before the second modulo, so the column is
                // never negative, even for NO_POSITION (-1). With 2 columns, position 3 is column
                // 1 and gets 20dp on top and 5dp below, while column 0 gets 5dp on top and nothing
                // below.
                val bottomMargin = if (column == 0) 0 else marginTopPx

                // 设置上下左的margin（前两个item没有左边距）
                if (helper.layoutPosition < 2) {
                    // Positions 0 and 1 get no start margin; every later tile gets 10dp.
                    mlp.setMargins(0, topMargin, 0, bottomMargin)
                } else {
                    mlp.setMargins(marginStartPx, topMargin, 0, bottomMargin)
                }
                
                helper.itemView.layoutParams = mlp
            }
            
            // 如果是添加按钮，只显示图标和文字，不显示角标和编辑图标
            if (isAddButton) {
                // Hides both badges and returns early, so the add tile never shows an order count
                // or an edit icon, even in edit mode.
                helper.setGone(R.id.tv_corner_mark_num, false)
                helper.setGone(R.id.img_menu_add, false)
                return
            }
            
            // 处理角标数字显示（只针对商城订单）
            if (item.orderKind == OrderKind.SHANG_CHENG_DING_DAN) {
                // 读取新单数量
                val newWaiMaiNum = SpHelper.getInstance("").preferences.getInt("ReceiverNewWaiMaiNum", 0)
                
                // 根据数量显示或隐藏角标
                if (newWaiMaiNum > 0) {
                    // The count is read from the shared preferences key ReceiverNewWaiMaiNum,
                    // defaulting to 0, on every bind, so a new count appears after the next
                    // notify.
                    helper.setText(R.id.tv_corner_mark_num, newWaiMaiNum.toString())
                    helper.setGone(R.id.tv_corner_mark_num, true)
                } else {
                    helper.setText(R.id.tv_corner_mark_num, "")
                    helper.setGone(R.id.tv_corner_mark_num, false)
                }
            } else {
                // Other kinds always clear and hide the badge, so a recycled view cannot keep an
                // earlier count.
                helper.setText(R.id.tv_corner_mark_num, "")
                helper.setGone(R.id.tv_corner_mark_num, false)
            }
            
            // 编辑模式下的特殊处理
            if (this@FormCategoryAdapter.isEditing) {
                // In edit mode the count badge is hidden whatever was set above; pinned tiles get
                // the delete icon and tiles in other groups get the add icon.
                helper.setGone(R.id.tv_corner_mark_num, false)
                helper.setGone(R.id.img_menu_add, true)
                if (groupName == "常用功能") {
                    helper.setImageResource(R.id.img_menu_add, R.mipmap.ic_menu_del)
                } else {
                    helper.setImageResource(R.id.img_menu_add, R.mipmap.ic_menu_add)
                }
            } else {
                helper.setGone(R.id.img_menu_add, false)
            }
        }
    }

    /**
     * Shared by both adapters. It is changed by the header buttons and by setEditMode, and each
     * change is followed by a full redraw.
     */
    private var isEditing: Boolean = false

    private val gson = Gson()

    /**
     * Copy of the first group's items taken when edit mode starts; Cancel copies it back into
     * data[0].
     */
    private var originList = arrayListOf<FormItemBean>()

    /**
     * Only setEditMode calls this; the header Edit, Cancel and Done buttons change isEditing
     * without notifying it.
     */
    private var onEditModeChangeListener: ((Boolean) -> Unit)? = null
    
    /**
     * Receives the same JSON that changeLocalFunction has just cached.
     */
    private var onSaveFunctionListener: ((String) -> Unit)? = null

    // 更改本地常用功能
    fun changeLocalFunction(json: String) {
        // Stores the list under one cache key and the current time in milliseconds, as a string,
        // under a second key.
        ACacheUtil.getInstance().put("cache_common_function", json)
        ACacheUtil.getInstance().put(
            "cache_common_function_date", System.currentTimeMillis().toString()
        )
        
        // 通知外部保存
        onSaveFunctionListener?.invoke(json)
    }

    /**
     * 设置编辑状态
     */
    fun setEditMode(editing: Boolean) {
        // The flag is set and the listener called before the snapshot or save, so the listener
        // sees the new state before any data work.
        isEditing = editing
        onEditModeChangeListener?.invoke(editing)
        
        if (editing) {
            // 进入
            if (data.isNotEmpty() && data[0].functionList != null) {
                // The snapshot is replaced only when the first group has a list; otherwise the
                // previous snapshot stays.
                originList.clear()
                originList.addAll(data[0].functionList)
            }
        } else {
            // 完成
            if (data.isNotEmpty() && data[0].functionList != null) {
                // Serialises the first group's current list, including any additions or removals
                // made while editing.
                val switchArray = gson.toJson(data[0].functionList)
                changeLocalFunction(switchArray)
            }
        }
        // Redraws every row, so headers and tiles pick up the new flag.
        notifyDataSetChanged()
    }
    
    /**
     * 设置编辑状态变化监听器
     */
    fun setOnEditModeChangeListener(listener: (Boolean) -> Unit) {
        this.onEditModeChangeListener = listener
    }
    
    /**
     * 设置保存功能监听器
     */
    fun setOnSaveFunctionListener(listener: (String) -> Unit) {
        this.onSaveFunctionListener = listener
    }

    /**
     * Binds one group row: the header buttons and their visibility, the list of tiles shown, and
     * the click handler for those tiles.
     */
    public override fun convert(helper: FormCategoryViewHolder, item: FunctionGroup) {
        val isHorizontalScreen = CartPrefs.screenOrientation
        val isCommonFunction = item.groupName == "常用功能"
        
        // 添加点击事件监听
        helper.getView<View>(R.id.tv_edit).setOnClickListener {
            // 进入
            isEditing = true
            // Edit takes its snapshot from this row's own list; the buttons are visible only on
            // the "常用功能" group in portrait.
            originList.clear()
            originList.addAll(item.functionList)
            this.notifyDataSetChanged()
        }
        helper.getView<View>(R.id.tv_cancel).setOnClickListener {
            // 取消
            isEditing = false
            if (data.isNotEmpty() && isCommonFunction) { // 只恢复常用功能
                // Cancel puts the snapshot back into data[0] as a new ArrayList, so later edits
                // leave the snapshot unchanged.
                data[0].functionList = ArrayList(originList)
            }
            this.notifyDataSetChanged()
        }
        helper.getView<View>(R.id.tv_done).setOnClickListener {
            // 完成
            isEditing = false
            this.notifyDataSetChanged()
            // Done saves data[0], or "[]" when the adapter has no groups.
            val list = if (data.isNotEmpty()) {
                gson.toJson(data[0].functionList)
            } else "[]"
            changeLocalFunction(list)
        }
        helper.setText(R.id.header, item.groupName)
        
        // 只在"常用功能"组件右侧显示编辑、取消、完成
        if (isHorizontalScreen && isCommonFunction) {
            // 横屏时不显示编辑相关的图标和按钮
            helper.setGone(R.id.tv_edit, false)
            // In landscape the pinned group hides all three buttons; edit mode is entered by
            // tapping the add tile instead.
            helper.setGone(R.id.tv_done, false)
            helper.setGone(R.id.tv_cancel, false)
        } else if (isCommonFunction) {
            // 竖屏时显示编辑模式相关的图标和按钮
            helper.setGone(R.id.tv_edit, !isEditing)
            // In portrait, Edit shows outside edit mode, and Done and Cancel show inside it.
            helper.setGone(R.id.tv_done, isEditing)
            helper.setGone(R.id.tv_cancel, isEditing)
        } else {
            // 非"常用功能"组件，不显示任何编辑相关的图标和按钮
            helper.setGone(R.id.tv_edit, false)
            helper.setGone(R.id.tv_done, false)
            helper.setGone(R.id.tv_cancel, false)
        }

        val rvFormItem = helper.getView<RecyclerView>(R.id.rvFormItem)
        
        // 如果是"常用功能"组件且是横屏模式，在数据列表末尾添加"+按钮"
        var displayList: List<FormItemBean> = item.functionList
        if (isHorizontalScreen && isCommonFunction) {
            // 创建新列表，避免修改原始数据
            val newList: MutableList<FormItemBean> = ArrayList(item.functionList)
            val addButtonItem = FormItemBean(OrderKind.ADD_COMMON_FUNCTION)
            newList.add(addButtonItem)
            displayList = newList
        }
        
        // The click listener is set again on every bind, so it captures this row's current item
        // and orientation.
        val adapter = helper.getFormItemAdapter(item.groupName, displayList).apply {
            setOnItemClickListener { adapter, _, position ->
                // 检查是否点击了"+按钮"（只有在横屏且是"常用功能"组件时才有）
                val isAddButtonClicked = if (isHorizontalScreen && isCommonFunction) {
                    // 检查点击的position是否对应最后一个item（"+按钮"）
                    position == adapter.data.size - 1
                } else {
                    false
                }
                
                if (isAddButtonClicked) {
                    // 点击"+按钮"，进入编辑模式
                    if (!isEditing) {
                        // Unlike the header Edit button, setEditMode also notifies the edit-mode
                        // listener.
                        setEditMode(true)
                    }
                } else if (!isEditing) 
                {

                    // Outside edit mode, the tapped position indexes item.functionList directly;
                    // the landscape add position has already been handled above.
                    item.functionList[position].let {
                        formItemClickListener(it.orderKind)
                    }

                } else {

                    val isCommonFunction = item.groupName == "常用功能"
                    if (isCommonFunction) {
                        // 从常用功能中移除
                        val clickedItem = adapter.data[position] as FormItemBean
                        // Removes the tile from the inner adapter at once. It then drops the first
                        // item with the same function name from a copy of the group's list and
                        // stores that copy.
                        adapter.remove(position)
                        var info: FormItemBean? = null
                        val groupItem = item.functionList.toMutableList()
                        for (l in groupItem) {
                            if (l.orderKind.functionName == clickedItem.orderKind.functionName) {
                                info = l
                                break
                            }
                        }
                        if (info != null) {
                            groupItem.remove(info)
                            item.functionList = groupItem
                        }
                    } else {
                         // 添加到常用功能（第一组）
                         if (this@FormCategoryAdapter.data.isNotEmpty() && this@FormCategoryAdapter.data[0].functionList != null){

                             // The pinned group holds at most 8 items; at exactly 8 a toast is
                             // shown and nothing is added.
                             if ((this@FormCategoryAdapter.data[0].functionList.size == 8)){
                                 showToast("置顶功能最多8个")
                                 return@setOnItemClickListener
                             }

                            // Duplicates are detected by function name, not by object identity.
                            var info: FormItemBean? = null
                            for (l in this@FormCategoryAdapter.data[0].functionList) {
                                if (l.orderKind.functionName == item.functionList[position].orderKind.functionName) {
                                    info = l
                                    break
                                }
                            }
                            if (info == null) {
                                // Appends to a copy and redraws the whole outer adapter, so the
                                // pinned row shows the new tile. Nothing is saved until Done or
                                // setEditMode(false).
                                val groupItem = this@FormCategoryAdapter.data[0].functionList.toMutableList()
                                groupItem.add(item.functionList[position])
                                this@FormCategoryAdapter.data[0].functionList = groupItem
                                this@FormCategoryAdapter.notifyDataSetChanged()
                            } else {
                                showToast("此功能已置顶")
                            }
                        }
                    }
                }
            }
        }
        
        rvFormItem.isNestedScrollingEnabled = false
        rvFormItem.setHasFixedSize(true)
        rvFormItem.adapter = adapter
    }

    /**
     * Lets the base adapter create FormCategoryViewHolder, which carries the reusable inner
     * adapter.
     */
    public override fun createBaseViewHolder(view: View): FormCategoryViewHolder {
        return FormCategoryViewHolder(view)
    }

    /**
     * Called with the tapped tile's kind only when edit mode is off.
     */
    abstract fun formItemClickListener(orderKind: OrderKind)

}
