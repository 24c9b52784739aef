/*
 * Lets the user pick operators from a list and sends the picks back to the caller. The caller
 * passes an OperatorSelectActivityModel that sets single or multiple mode, supplies the operators
 * and names those already chosen, and those start ticked. The loaded list is kept whole in
 * operatorList. The search box only changes which of its beans the adapter shows, so ticks made
 * under any filter persist. Confirm gathers every ticked bean and sets it as the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect

import com.garsavel.merchantassistant.util.ActivityResultUtil
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityOperatorSelectBinding
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.KeyboardUtils
import app.util.bindLifecycle

/**
 * 人员选择页面
 */
@AndroidEntryPoint
class OperatorSelectActivity : Hilt_OperatorSelectActivity() {

    companion object {
        const val REQUEST_CODE = 111
        const val RESULT_CODE = 112
        const val OperatorSelectActivityBean = "OperatorSelectActivityBean"
        const val OUT_OPERATOR_LIST = "outOperatorList"

        /**
         * Sends the model as a Serializable extra. The result comes back through resultCallback
         * under REQUEST_CODE, with its data under OUT_OPERATOR_LIST.
         */
        fun startActivityForResult(
            activity: Activity,
            originalBean: OperatorSelectActivityModel,
            resultCallback: ActivityResultCallback,
        ) {
            val intent = Intent(activity, OperatorSelectActivity::class.java)
            intent.putExtra(OperatorSelectActivityBean, originalBean)
            ActivityResultUtil(activity).startForResult(REQUEST_CODE, intent, resultCallback)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initData is also what shows the screen.
     */
    private val binding by lazy {
        ActivityOperatorSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val originalBean by lazy {
        // as? yields null when the extra is absent or has another type, and then no operator list
        // is loaded.
        intent.getSerializableExtra(OperatorSelectActivityBean) as? OperatorSelectActivityModel
    }

    /**
     * Holds the full loaded list and is set only in the load subscriber. Filtered views hold these
     * same bean objects.
     */
    private lateinit var operatorList: List<OperatorSelectBean>

    private lateinit var adapter: BaseQuickAdapter<OperatorSelectBean, BaseViewHolder>

    private fun initAdapter() {
        adapter =
            object : BaseQuickAdapter<OperatorSelectBean, BaseViewHolder>(R.layout.item_operator) {
                override fun convert(helper: BaseViewHolder, item: OperatorSelectBean) {
                    val operator = item.operator
                    helper.setText(R.id.tv_name, "${operator.operId}  ${operator.operName}")
                        .setGone(R.id.image, item.select)
                        .itemView
                        .setOnClickListener {
                            // Mutates the shared bean, so the flag survives filtering and is what
                            // finishAndCallback later reads from operatorList. In single mode a new
                            // pick clears the others.
                            if (originalBean?.selectModel == OperatorSelectActivityModel.SINGLE_MODEL && !item.select) {
                                // Example: A is ticked and the user taps B, so all are cleared and
                                // then B is toggled on. Tapping an item that is already ticked
                                // skips this and unticks it, so single mode can end with nothing
                                // ticked.
                                operatorList.forEach { other -> other.select = false }
                                notifyDataSetChanged()
                            }
                            item.select = !item.select
                            notifyItemChanged(helper.layoutPosition)
                        }
                }
            }
        binding.rvList.adapter = adapter
        originalBean?.let {
            // An operator starts ticked when its operId equals one in originalOperatorList. A null
            // list gives null, which == true turns into false.
            it.loadOperatorList()
                .compose(RxNetUtils.ioMain())
                .map { localList ->
                    localList.map OriginalList@ { operator ->
                        // 在外部传入的已选中列表中，则这个item是直接选中的
                        val select = originalBean!!.originalOperatorList?.any { originalOperator ->
                            operator.operId == originalOperator.operId
                        } == true
                        // 数据映射转化
                        return@OriginalList OperatorSelectBean(operator, select)
                    }
                }
                .bindLifecycle(this)
                .subscribe(ProgressSubscriber<List<OperatorSelectBean>>(this).ktCallback {
                    // Here this is the mapped list. Keeping it is what lets an empty query restore
                    // every row.
                    operatorList = this
                    adapter.setNewData(this)
                })
        }

    }

    override fun initData() {
        initAdapter()

        binding.top.edSearch.setHint(R.string.operListHint)
        binding.top.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query puts the full list back and hides the keyboard.
                if (s.toString().isEmpty()) {
                    adapter.setNewData(operatorList)
                    KeyboardUtils.hideSoftInput(activity)
                } else {
                    val filterList = mutableListOf<OperatorSelectBean>()
                    // Case-sensitive substring match on id or name, so "12" keeps operId "0123".
                    for (item in operatorList) {
                        if (item.operator.operId.contains(s.toString())
                            ||item.operator.operName.contains(s.toString())
                        ) {
                            filterList.add(item)
                        }
                    }
                    adapter.setNewData(filterList)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.tvConfirm.click {
            finishAndCallback()
        }
    }

    /**
     * 关闭当前页面并给出筛选结果反馈
     */
    private fun finishAndCallback() {
        try {
            val selectBeans = mutableListOf<OperatorSelectBean>()
            // Reads the full list rather than the filtered view, so ticks on rows hidden by the
            // current search are returned too.
            operatorList.forEach {
                if (it.select) {
                    selectBeans.add(it)
                }
            }
            // This local name shadows the field. The ArrayList goes into the extra as a
            // Serializable.
            val operatorList = ArrayList<Operator>()
            selectBeans.forEach { selectBean ->
                operatorList.add(selectBean.operator)
            }
            // The result data is put on the intent that started this screen and is returned with
            // RESULT_CODE before the screen finishes.
            intent.putExtra(OUT_OPERATOR_LIST, operatorList)
            setResult(RESULT_CODE, intent)
            finish()
        } catch (e: Exception) {
            // On any exception the trace is printed and nothing further is done.
            e.printStackTrace()
        }
    }

    /**
     * Wraps an operator with a mutable tick flag. The adapter and operatorList share these
     * instances.
     */
    data class OperatorSelectBean (
        val operator: Operator,
        var select: Boolean
    )
}
