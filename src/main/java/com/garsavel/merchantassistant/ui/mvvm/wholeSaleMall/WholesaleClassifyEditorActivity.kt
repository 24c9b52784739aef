/*
 * Edits a two-level wholesale category tree. Categories load from the view model and are flattened
 * into an expandable list of parents and their children. Add, rename, delete and drag-reorder
 * actions go to the view model. Each action first stores the affected item in updateClassify, and
 * a rename also stores the new name in modifyName. The matching LiveData observer then applies the
 * server result to that stored item and refreshes the adapter, so those fields must be set before
 * a request is made. Any successful change sets isUpdated, which the back press turns into result
 * code 3.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityWholesaleClassifyEditorBinding
import com.garsavel.merchantassistant.net.response.WholesaleClassifyRes
import com.garsavel.merchantassistant.ui.adapter.WholesaleClassEditorAdapter
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class WholesaleClassifyEditorActivity :
    BaseVMActivity<WholesaleClassifyViewModel, ActivityWholesaleClassifyEditorBinding>() {

    private lateinit var classAdapter: WholesaleClassEditorAdapter

    private val classList = ArrayList<MultiItemEntity>()

    /**
     * Set by every result observer and read only in onBackPressed.
     */
    private var isUpdated = false

    /**
     * Holds the new name until updateData confirms the rename.
     */
    private lateinit var modifyName: String

    /**
     * The item the pending request concerns; set in each action callback before the view-model
     * call and read by the observers.
     */
    private lateinit var updateClassify: WholesaleClassifyRes

    /**
     * Attaches every entry of a parent's subList to it with addSubItem so the adapter can expand
     * it, then returns only the parents. A null or empty subList leaves the parent with no
     * children.
     */
    private fun generateData(source: List<WholesaleClassifyRes>): List<MultiItemEntity> {
        val list = ArrayList<MultiItemEntity>()
        source.forEach {
            if (null != it.subList && it.subList!!.isNotEmpty()) {
                it.subList!!.forEach { item ->
                    it.addSubItem(item)
                }

            }
            list.add(it)
        }
        return list
    }

    private fun initAdapter() {
        val rvCommon = vBinding.rvList
        rvCommon.layoutManager = LinearLayoutManager(this)

        classAdapter =
            object : WholesaleClassEditorAdapter(activity, classList) {
                override fun onEditItem(name: String, item: WholesaleClassifyRes) {
                    updateClassify = item
                    modifyName = name
                    vModel.updateCategory(name, item.pid, item.id)
                }

                override fun onDelItem(item: WholesaleClassifyRes) {
                    updateClassify = item
                    vModel.delCategory(item.id)
                }

                override fun onAddItem(name: String, id: String) {
                    // An id of "0" marks a new top-level category; the insertData observer
                    // branches on it.
                    updateClassify = WholesaleClassifyRes(name = name, id = id)
                    vModel.insertCategory(name, id)
                }
            }

        val dragAndSwipeCallback = ItemDragAndSwipeCallback(classAdapter.draggableController)
        val itemTouchHelper = ItemTouchHelper(dragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(rvCommon)

        classAdapter.draggableController.apply {
            enableDragItem(itemTouchHelper)
            setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }

                // Turns the adapter position, which counts expanded sub rows, into a 1-based sort
                // index within the item's level. itemType 1 is a first-level row and 2 a sub row.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    if (pos >= 0) {
                        val ct = classAdapter.data[pos] as WholesaleClassifyRes

                        var realPos = 0
                        var tempPos = pos
                        // Example: data [A(1), a1(2), a2(2)] with a2 at pos 2 counts a2 and a1,
                        // then stops at A, giving realPos 2.
                        if (ct.itemType != 1) {
                            // Sub item: count the sub items back to its first-level item
                            while (tempPos > -1) {
                                val mi = (classAdapter.data[tempPos] as WholesaleClassifyRes)
                                if ((mi).itemType == 1) {
                                    break
                                } else if ((mi).itemType == 2) {
                                    realPos++
                                }
                                tempPos -= 1
                            }
                        } else {
                            // First-level item: position without the sub items before it
                            while (tempPos > -1) {
                                val mi = (classAdapter.data[tempPos] as WholesaleClassifyRes)
                                if ((mi).itemType == 2) {
                                    realPos--
                                }
                                tempPos -= 1
                            }
                            realPos += pos + 1
                        }

                        // Sends a request only when the item has no sort yet or its computed index
                        // differs.
                        if (ct.sort == null || realPos != ct.sort) {
                            println("save pos = $realPos")
                            vModel.updateYouPiItemCategorySort(ct.pid, ct.id, realPos)
                        }
                    }
                }

            })
        }

        rvCommon.adapter = classAdapter
    }

    override fun onBackPressed() {
        if (isUpdated) {
            // Result code 3 tells the caller that the categories changed.
            this.setResult(3)
        }
        super.onBackPressed()
    }

    override fun initView() {
        initAdapter()
        vModel.getCategory()

        vBinding.top.ivRight.run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.add)
            setOnClickListener {
                // The id "0" requests a top-level category, as in onAddItem.
                classAdapter.addClassify("", "0") { name, id ->
                    updateClassify = WholesaleClassifyRes(name = name, id = id)
                    vModel.insertCategory(name, id)
                }
            }
        }
    }

    override fun observeData() {

        vModel.categoryData.observe(this) {
            if (!it.isNullOrEmpty()) {
                // A null or empty result leaves the current list on screen.
                classAdapter.setNewData(generateData(it))
            }
        }

        vModel.insertData.observe(this) {
            isUpdated = true
            // A new top-level category gets the server id and an empty subList, then is appended.
            // Otherwise it gets the server id and joins the adapter's selected first-level item as
            // a child.
            if (updateClassify.id == "0") {
                updateClassify.id = it!!
                updateClassify.subList = ArrayList()
                classAdapter.addData(updateClassify)
            } else {
                updateClassify.id = it!!
                classAdapter.selectedFirstItem.addSubItem(updateClassify)
                classAdapter.reExpandClassify()
            }
            showToast(getKMString(R.string.save_success))
            classAdapter.notifyDataSetChanged()
        }

        vModel.updateData.observe(this) {
            isUpdated = true
            // The new name is applied locally only after the server confirms it.
            updateClassify.name = modifyName
            classAdapter.notifyDataSetChanged()
        }

        vModel.deleteData.observe(this) {
            isUpdated = true
            if (it) {
                // For a level-1 item the row at selectedFirstPos is removed. For any other level
                // the adapter removes its selected sub item.
                if (updateClassify.level == 1) {
                    classAdapter.remove(classAdapter.selectedFirstPos)
                } else {
                    classAdapter.removeSelectedSubItem()
                }
            }
        }

        vModel.updateSortData.observe(this) {
            showToast("修改排序成功")
            isUpdated = true
            // Reloads the whole list so every item's sort matches the server after a move.
            vModel.getCategory()
        }
    }


}
