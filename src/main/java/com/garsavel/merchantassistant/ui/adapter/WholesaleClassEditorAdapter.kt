/*
 * Binds a two-level, expandable, draggable list of wholesale categories in which the selected row
 * shows add, edit and delete icons. Selection is stored as selectedId. While binding the selected
 * row, convert records that item and the position of its first-level row, which
 * removeSelectedSubItem and reExpandClassify later use. Clicks go through companion handlers that
 * select, expand or collapse, or open dialogs whose confirmed input goes to the abstract
 * onAddItem, onEditItem and onDelItem. Drags are allowed only between rows with the same pid.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.DraggableController
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import toast.ToastUtils2

/**
 * View types for first-level rows, which show an expand marker, and for child rows; init maps both
 * to the same layout.
 */
const val MULTIPLE_TYPE_HEADER = 1
const val MULTIPLE_TYPE_ITEM = 2

abstract class WholesaleClassEditorAdapter(private val activity: Activity, data: List<MultiItemEntity>) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    abstract fun onAddItem(name: String, id: String)

    abstract fun onDelItem(item: WholesaleClassifyRes)

    abstract fun onEditItem(name: String,item: WholesaleClassifyRes)

    /**
     * Id of the highlighted row, compared with each row's id in convert; select, expand and item
     * clicks overwrite it and redraw the whole list.
     */
    var selectedId = "0"

    lateinit var selectedFirstItem: WholesaleClassifyRes

    /**
     * Position of the first-level row that owns the selection: the row's own position if it is
     * first-level, its parent's position if it is level 2. Used both as an index into data and for
     * collapse/expand.
     */
    var selectedFirstPos: Int = 0

    /**
     * Assigned only when a selected level-2 row is bound; removeSelectedSubItem throws if that has
     * not happened yet.
     */
    lateinit var selectedSecondItem: WholesaleClassifyRes

    init {
        addItemType(MULTIPLE_TYPE_HEADER, R.layout.item_wholesale_classify_editor)
        addItemType(MULTIPLE_TYPE_ITEM, R.layout.item_wholesale_classify_editor)
    }

    /**
     * Opens a text dialog prefilled with name, with the edit title when name is non-empty and the
     * add title otherwise; id is handed back unchanged as the callback's second argument.
     */
    open fun addClassify(name: String, id: String,onEditDone:(String,String)->Unit) {
                InputTextDialog(
                        activity,
                        if(name.isNotEmpty()) "修改类别" else "新增类别",
                        name,
                        "输入类别名称",

                        ).setCallback {
                    validateClassName(onEditDone, id, it)
                }.setInputType(InputType.TYPE_CLASS_TEXT).show()
            }


    /**
     * A blank name, including whitespace only, shows a prompt and returns false; otherwise
     * onEditDone gets the name and parent id and true is returned.
     */
    private fun validateClassName(onEditDone:(String,String)->Unit,parentId: String,name:String) : Boolean{
        return when{
            name.isBlank()->{
                ToastUtils2.show("请输入名称")
                false
            }
            else->{
                onEditDone(name,parentId)
                true
            }
        }
    }

    /**
     * Collapsing and re-expanding the owning first-level row rebuilds its visible children from
     * its current sub-item list, so removals appear.
     */
    fun reExpandClassify() {
        this.run {
            collapse(selectedFirstPos)
            expand(selectedFirstPos)
        }
    }

    /**
     * Removes the selected level-2 item from its parent in data, then refreshes that parent's
     * children.
     */
    fun removeSelectedSubItem() {
        (data[selectedFirstPos] as WholesaleClassifyRes).removeSubItem(selectedSecondItem)
        reExpandClassify()
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        draggableController.initView(helper)
        val res = item as WholesaleClassifyRes
        val ivMark = helper.getView<ImageView>(R.id.iv_mark)
        when(helper.itemViewType){
            MULTIPLE_TYPE_HEADER->{
                ivMark.setVisibility(View.VISIBLE)


                if (res.isExpanded) {
                    ivMark.setImageResource(R.mipmap.triangle_up)
                } else {
                    ivMark.setImageResource(R.mipmap.triangle_down)
                }
            }
            MULTIPLE_TYPE_ITEM->ivMark.setVisibility(View.INVISIBLE)
        }

        //有些属性，比如checkbox,text等，View的一些状态需要每次在bindView里面更新
        // 因为RecyclerView会复用View
        if (selectedId != res.id) {
            helper.setBackgroundColor(R.id.cl_main, mContext.resources.getColor(R.color.white))
            helper.setVisible(R.id.iv_add_item,false)
            helper.setVisible(R.id.iv_modify_item,false)
            helper.setVisible(R.id.iv_delete_item,false)
        } else {
            // Level-2 rows hide the add icon and record the parent's position. Other rows show add
            // and record their own layout position.
            helper.setBackgroundColor(R.id.cl_main, mContext.resources.getColor(R.color.color_F8))
            if (res.level == 2) {
                helper.setVisible(R.id.iv_add_item,false)
                selectedSecondItem = res
                selectedFirstPos = getParentPosition(item)
            } else {
                helper.setVisible(R.id.iv_add_item,true)
                selectedFirstItem = res
                selectedFirstPos = helper.layoutPosition
            }
            helper.setVisible(R.id.iv_delete_item,true)
            helper.setVisible(R.id.iv_modify_item,true)

        }
        helper.setText(R.id.tv_cls_name, res.name)


        val tvSpaceLeft = helper.getView<TextView>(R.id.tv_space)
        //计算缩进
        val space = mContext.resources.getDimensionPixelSize(R.dimen.dp20) * (res.level - 1) //缩进距离
        val marginLeft = space + mContext.resources.getDimensionPixelSize(R.dimen.dp8)
        if (res.level == 1) {
            tvSpaceLeft.setPadding(
                mContext.resources.getDimensionPixelSize(R.dimen.dp8),
                0,
                0,
                0
            )
            //一级item展开/收起点击事件
            helper.getView<View>(R.id.iv_mark).setOnClickListener { onExpandClick(this, helper, res, it) }
        } else {
            tvSpaceLeft.setPadding(marginLeft, 0, 0, 0)
            helper.getView<View>(R.id.iv_mark).setOnClickListener { onSelectClick(this, res, it) }
        }

        //设置item点击事件
        helper.getView<View>(R.id.tv_cls_name).setOnClickListener { onItemClick(this, res, item, helper, it) }
        helper.getView<View>(R.id.iv_modify_item).setOnClickListener { onEditClick(this, res, it) }

        helper.getView<View>(R.id.iv_add_item).setOnClickListener { onAddClick(this, res, it) }

        helper.getView<View>(R.id.iv_delete_item).setOnClickListener { onDeleteClick(this, item, it) }

    }

    companion object{

        private fun onSelectClick(adapter:WholesaleClassEditorAdapter,res:WholesaleClassifyRes, view:View){
            adapter.selectedId = res.id
            adapter.notifyDataSetChanged()
        }

        private fun onExpandClick(adapter:WholesaleClassEditorAdapter,
                                  helper:BaseViewHolder,res:WholesaleClassifyRes,view: View){
            // Collapsing leaves the selection alone; expanding also selects this row and redraws
            // so the highlight moves.
            val pos = helper.layoutPosition
            if (res.isExpanded) {
                adapter.collapse(pos)
            } else {
                adapter.expand(pos)
                adapter.selectedId = res.id
                adapter.notifyDataSetChanged()
            }
        }

        private fun onEditClick(adapter:WholesaleClassEditorAdapter,res:WholesaleClassifyRes,view: View){
            // The dialog's returned parent id is ignored; the new name is reported with the
            // original row object.
            adapter.addClassify(res.name, res.pid) { title, pid ->
                adapter.onEditItem(title,res)
            }
        }


        private fun onAddClick(adapter:WholesaleClassEditorAdapter,res:WholesaleClassifyRes,view: View){
            // Passing res.id as the parent makes the new category a child of the clicked row.
            adapter.addClassify("", res.id) { title, parentId -> onAddConfirmed(adapter, title, parentId) }
        }

        // 新增下级类别
        private fun onAddConfirmed(adapter:WholesaleClassEditorAdapter,title:String,parentId:String){
            adapter.onAddItem(title,parentId)
        }

        // 删除第一级或第二级
        private fun onDeleteClick(adapter:WholesaleClassEditorAdapter,item:MultiItemEntity,view: View){
            // The prompt warns that goods under the category are deleted too; only its OK button
            // reaches onDelItem.
            PromptDialog(
                        adapter.mContext,
                        "删除分类将删除分类下的商品，是否删除？"
                    ).apply {
                        setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                adapter.onDelItem(item as WholesaleClassifyRes)
                            }
                        })
                    }.show()
        }

        private fun onItemClick(adapter:WholesaleClassEditorAdapter,res:WholesaleClassifyRes,item:MultiItemEntity,helper:BaseViewHolder,view: View){
                // Selects and redraws first, then toggles expansion from the row's current state.
                adapter.selectedId = res.id
                adapter.notifyDataSetChanged()
                if ((item as WholesaleClassifyRes).isExpanded) {
                    adapter.collapse(helper.layoutPosition)
                } else {
                    adapter.expand(helper.layoutPosition)
                }

        }


    }

    open val draggableController = object : DraggableController(this) {
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
            val fromPos: Int = getViewHolderPosition(source)
            val toPos: Int = getViewHolderPosition(target)
            val fromItem = data[fromPos] as WholesaleClassifyRes
            val toItem = data[toPos] as WholesaleClassifyRes
            // Rows with different pid are never swapped: the toast shows and super is skipped, so
            // nothing moves. For example, dragging a child onto a row under another parent is
            // refused.
            if (toItem.pid != fromItem.pid) {
                showToast("请在同层级内移动")
                return
            }
            super.onItemDragMoving(source, target)
        }
    }

}
