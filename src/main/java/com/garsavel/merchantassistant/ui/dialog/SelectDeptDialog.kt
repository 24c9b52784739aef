/*
 * Lists the distinct departments found in a list of detail records and hands the caller the
 * records of the department picked. setData builds one entry per department and attaches the
 * matching records. It then fills the adapter, which exists from construction, so setData may run
 * before the dialog is shown. The callback reports true with the chosen records, or false with an
 * empty list when the dialog is closed.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogSelectGoodsBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.Configure

class SelectDeptDialog constructor(val mContext: Context) : BaseDialog(mContext, R.style.myDialogFloating) {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val mBinding: DialogSelectGoodsBinding by lazy {
        DialogSelectGoodsBinding.inflate(layoutInflater)
    }
    private var callBack: ((Boolean, List<DetailBean>) -> Unit)? = null
    /**
     * Rebuilt by setData; item clicks index into it, so it must stay the same list that is handed
     * to the adapter.
     */
    private var selectDeptList: List<SelectDeptBean> = mutableListOf()
    private var orgDetailList: List<DetailBean>? = null

    private val adapter1 = object : BaseQuickAdapter<SelectDeptBean, BaseViewHolder>(R.layout.item_operator, selectDeptList) {
        override fun convert(helper: BaseViewHolder, item: SelectDeptBean) {
            helper.setText(R.id.tv_name, item.deptName)
                .setGone(R.id.image, false)
        }
    }

    private fun initRecycleView() {
        mBinding.lvItem.layoutManager = LinearLayoutManager(context)
        mBinding.lvItem.adapter = adapter1
        // A null details list is passed on as an empty list, so the callback never receives null.
        adapter1.setOnItemClickListener { adapter, view, position ->
            callBack?.invoke(true, selectDeptList[position].details ?: mutableListOf())
            dismiss()
        }
    }

    private fun initView() {
        mBinding.top.tvTitle.text = "选择部门"
        mBinding.top.imgClose.setOnClickListener {
            callBack?.invoke(false, mutableListOf<DetailBean>())
            dismiss()
        }
        initRecycleView()
    }

    /**
     * 从明细列表中获取部门列表
     */
    private fun toGetSelectDeptList() {
        orgDetailList ?: return
        // Deduplicates on number and name together; a record whose name is null or empty gets the
        // no-department label.
        selectDeptList = orgDetailList!!.distinctBy { Pair(it.itemDeptno, it.itemDeptName) }.map { d ->
            SelectDeptBean(
                deptName = if (d.itemDeptName.isNullOrEmpty()) "无部门" else d.itemDeptName,
                deptNo = d.itemDeptno
            )
        }
        selectDeptList.forEach {
            // Matches on number alone, so all records with a null number land under the entry
            // whose number is null.
            it.details = orgDetailList?.filter { itt -> itt.itemDeptno == it.deptNo }
        }
        adapter1.setNewData(selectDeptList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Integer math: a 1080 by 1920 screen gives 972 by 1152 pixels, nine tenths wide and three
        // fifths tall.
        setContentView(mBinding.root, ViewGroup.LayoutParams(Configure.getScreenWidth() / 10 * 9, Configure.getScreenHeight() / 5 * 3))
        setCanceledOnTouchOutside(false)
        initView()
    }


    fun setCallBack(callBack: (Boolean, List<DetailBean>) -> Unit): SelectDeptDialog {
        this.callBack = callBack
        return this
    }

    fun setData(orgDetailList: List<DetailBean>): SelectDeptDialog {
        this.orgDetailList = orgDetailList
        toGetSelectDeptList()
        return this
    }

    data class SelectDeptBean(
        var deptName: String? = null,
        var deptNo: String? = null,
        var details: List<DetailBean>? = null
    )
}
