/*
 * Lets the user tick operator permission types and returns the choice. The caller passes a string
 * of '1'/'0' flags in intent_selected, one character per type in server order. observeData turns
 * the server list into OperTypeSelectBean rows pre-ticked from it, row taps flip each bean's flag,
 * and the confirm button runs finishAndCallback to send back new flags and a comma-joined name
 * list.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityOperatorSelectBinding
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.entity.OperType
import com.garsavel.merchantassistant.util.ktExpand.click

/**
 * 选择权限
 */
class SelectOperTypeActivity : BaseVMActivity<UserManagerViewModel, ActivityOperatorSelectBinding>() {

    /**
     * Set only when a non-null list arrives; until then finishAndCallback throws on reading it,
     * the catch swallows the error and the screen stays open.
     */
    private lateinit var typeList: List<OperTypeSelectBean>
    private lateinit var typeAdapter: BaseQuickAdapter<OperTypeSelectBean, BaseViewHolder>

    override fun initView() {
        initAdapter()

        vBinding.top.edSearch.visibility = View.GONE

        vBinding.tvConfirm.click {
            finishAndCallback()
        }

        vModel.getOperatorType()
    }

    fun initAdapter() {
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        typeAdapter =
            object : BaseQuickAdapter<OperTypeSelectBean, BaseViewHolder>(R.layout.item_operator) {
                override fun convert(helper: BaseViewHolder, item: OperTypeSelectBean) {
                    helper.setText(R.id.tv_name, item.operType.OperType)
                        .setGone(R.id.image, item.selected)
                        .itemView.setOnClickListener {
                            item.selected = !item.selected
                            // Rebinds the row so the image follows the new flag; the bean holds
                            // the state, not the view.
                            notifyItemChanged(helper.layoutPosition)
                        }
                }
            }
        vBinding.rvList.adapter = typeAdapter
    }

    override fun observeData() {
        val data = intent.getStringExtra("intent_selected") //获取已选中的权限
        vModel.operTypeData.observe(this) { data1 ->
            val type = (data1 as BaseData1<OperType>).list
            if (type != null) {
                val beanList = type.mapIndexed { index, operType ->
                    OperTypeSelectBean(operType,!data.isNullOrEmpty()&&data.length > index && data[index] == '1')
                }
                typeList = beanList
                typeAdapter.setNewData(beanList)
            }
        }
    }

    /**
     * 完成点击操作
     */
    private fun finishAndCallback() {
        try {
            var str = ""
            var selected = ""
            // Both strings follow list order: with types A, B, C and A and C ticked, str is "A,C"
            // and selected is "101", the same format observeData reads from intent_selected.
            typeList.forEach {
                if (it.selected) {
                    if (str.isNotEmpty())
                        str += ","
                    str += it.operType.OperType
                    selected += "1"
                } else {
                    selected += "0"
                }
            }
            val intent = Intent()
            intent.putExtra("intent_selected", selected)
            intent.putExtra("intent_type", str)
            setResult(1003, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    data class OperTypeSelectBean(val operType: OperType, var selected: Boolean)
}
