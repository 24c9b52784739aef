/*
 * Shows the operator list held by the shared ChartSearchModel, lets the user tick any subset, and
 * returns the ticked operators with an all-ticked flag under result code 120. Operators passed in
 * through the intent start out ticked. The data and checkList lists run in parallel by index. The
 * adapter keeps a reference to both, so every change to checkList must be followed by a notify
 * call to redraw the rows.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityMultipleOrderManBinding
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * 多选业务员
 * 支持所有业务员选择, 选择部分业务员, 不选择业务员
 */

@AndroidEntryPoint
class MultipleOrderManActivity :
    Hilt_MultipleOrderManActivity(){

    companion object {
        const val IN_MULTIPLE_ORDER_MAN_DATA = "inMultipleOrderManData"
        const val OUT_MULTIPLE_ORDER_MAN_DATA = "outMultipleOrderManData"
    }

    private lateinit var binding: ActivityMultipleOrderManBinding
    /**
     * Each entry is the ticked state of the operator at the same index in data. Both lists must
     * stay the same length.
     */
    private val checkList = ArrayList<Boolean>()
    private val data = ArrayList<Operator>()
    private val adapter = MyAdapter(data, checkList)
    /**
     * Holds the operators received from the caller, used only to decide which rows start ticked.
     */
    private val cache = ArrayList<Operator>()


    // 公用数据
    private val model by viewModels<ChartSearchModel>()
    /**
     * all on an empty list returns true, so with no operators the button reads "cancel all".
     */
    private fun updateTitleRightTv(){
        val allCheck = checkList.all { it }
        binding.top.tvRightTx.text = if(allCheck) "取消全部" else "选择全部"
    }
    override fun initData() {
        binding = ActivityMultipleOrderManBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.top.run {
            ivBack.click { finish() }
            tvTitle.text = "选择业务员"
            tvRightTx.click {
                // If every row is ticked, all rows are unticked; otherwise all rows are ticked.
                // For example, with 2 of 3 ticked, all 3 become true.
                val allCheck = checkList.all { it }
                for(i in checkList.indices){
                    checkList[i] = !allCheck
                }
                adapter.notifyDataSetChanged()
                updateTitleRightTv()
            }
        }

        /* 获取当前业务员列表*/
        val list = model.operateData
        // Both lists are cleared and refilled together so that their indexes keep lining up.
        data.clear()
        data.addAll(list)
        checkList.clear()
        list.forEach {
            checkList.add(false)
        }

        /*获取需要被选中业务员*/
        val orderManList = intent.getSerializableExtra(IN_MULTIPLE_ORDER_MAN_DATA)
        // With no extra, nothing is preselected and the cache keeps its earlier contents.
        if(null != orderManList){
            cache.clear()
            cache.addAll((orderManList as MultipleOrderManDataBean).orderMainList)
        }
        // Rows are matched by operId rather than object identity, because the passed-in operators
        // are deserialized copies.
        data.forEach { it1 ->
            cache.forEach { it2 ->
                if(it1.operId == it2.operId){
                    checkList[data.indexOf(it1)] = true
                }
            }
        }
        adapter.notifyDataSetChanged()
        updateTitleRightTv()

        // A tap flips a single entry and redraws only that row.
        adapter.setOnItemClickListener { _, _, position ->
            val isCheck = checkList[position]
            checkList[position] = !isCheck
            adapter.notifyItemChanged(position)
            updateTitleRightTv()
        }
        binding.rvList.adapter = adapter

        // The result keeps the order of data. allCheck is also true when the list is empty.
        binding.tvOk.click {
            val newChoose = ArrayList<Operator>()
            for(i in checkList.indices){
                if(checkList[i]) {
                    val operator = adapter.data[i]
                    newChoose.add(operator)
                }
            }
            val allCheck = checkList.all { it }
            val withData = MultipleOrderManDataBean(newChoose, allCheck)
            val intent = Intent()
            intent.putExtra(OUT_MULTIPLE_ORDER_MAN_DATA, withData)
            // The caller has to test for 120, not RESULT_OK, to read the result.
            setResult(120, intent)
            finish()
        }
    }

    /**
     * Rows look up their state with checkList[layoutPosition], so position i must show data[i].
     */
    inner class MyAdapter(data: List<Operator>,
                    private val checkList: List<Boolean>) : BaseAdapter<Operator, BaseViewHolder>(R.layout.item_multiple_order_man, data){

        override fun convert(helper: BaseViewHolder, item: Operator) {
            val tv  =helper.getView<TextView>(R.id.tv_clien_name)
            // The typeface is reset first because row views are recycled and may still be bold
            // from an earlier checked row.
            tv?.typeface = Typeface.DEFAULT
            if(checkList[helper.layoutPosition]){
                helper.setBackgroundColor(R.id.clContent, mContext.resources.getColor(R.color.item_select_bg))
                tv?.typeface = Typeface.DEFAULT_BOLD
            }else{
                helper.setBackgroundColor(R.id.clContent,  mContext.resources.getColor(R.color.white))
            }
            helper.setText(R.id.tv_clien_name, item.operName)
            // The visibility of the image view follows the row's checked state.
            helper.setGone(R.id.image, checkList[helper.layoutPosition])
        }
    }



    /**
     * Carried in both directions through intent extras as a Serializable, so its list elements
     * have to be serializable at runtime as well.
     */
    data class MultipleOrderManDataBean(
        val orderMainList: List<Operator> = emptyList(),
        val allCheck: Boolean = false,
    ) : Serializable

}
