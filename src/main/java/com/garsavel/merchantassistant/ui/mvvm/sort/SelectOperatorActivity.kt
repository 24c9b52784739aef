/*
 * Lets the user pick one operator and hands it back to the calling screen. initView builds the
 * adapter and asks the view model for operators. The deliveryPersons LiveData then delivers them
 * into operatorList, which backs both the adapter and the search filter. Tapping a row returns
 * that operator with result code 1013 and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivitySelectOperatorBinding
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupOperator
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.blankj.utilcode.util.KeyboardUtils

class SelectOperatorActivity :
    BaseVMActivity<SortViewModel, ActivitySelectOperatorBinding>() {
    /**
     * Full, unfiltered operator list that the search filter reads from. It only grows, since each
     * emission is appended to it.
     */
    private val operatorList = mutableListOf<SortGroupOperator>()
    private lateinit var adapter: BaseQuickAdapter<SortGroupOperator, BaseViewHolder>

    override fun initView() {
        initAdapter()
        vModel.getOperator()
        vBinding.edSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty text restores the full list and hides the keyboard. Any other text keeps
                // the rows whose OperId or OperName contains it as a case-sensitive substring, so
                // "01" matches an OperId of "A0102".
                if (s.toString().isEmpty()) {
                    adapter.setNewData(operatorList)
                    KeyboardUtils.hideSoftInput(getActivity())
                } else {
                    adapter.setNewData(operatorList.filter {
                        it.OperId.contains(s.toString()) || it.OperName.contains(s.toString())
                    })
                }
            }
        })
    }

    override fun observeData() {
        vModel.deliveryPersons.observe(this) { onOperatorsChanged(it) }
    }

    fun initAdapter() {
        vBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter =
            object : BaseQuickAdapter<SortGroupOperator, BaseViewHolder>(R.layout.adp_select_data) {
                override fun convert(helper: BaseViewHolder, item: SortGroupOperator) {
                    helper.setText(R.id.tv_name, item.OperId + "  " + item.OperName)
                    helper.setGone(R.id.iv, false)
                }

            }
        vBinding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            onOperatorItemClick(view, position)
        }
    }

    private fun onOperatorItemClick(view: View, position: Int) {
        val selectedOperator = adapter.getItem(position)
        val intent = Intent()
        intent.putExtra("intent_selected", selectedOperator)
        // The caller receives the tapped operator under "intent_selected" with result code 1013,
        // so it must check for that code to read the selection.
        setResult(1013, intent)
        finish()
    }

    private fun onOperatorsChanged(it: List<SortGroupOperator>) {
        // Appends rather than replaces, so a second emission adds its operators after the ones
        // already held.
        operatorList.addAll(it)
        adapter.setNewData(operatorList)
    }
}
