/*
 * A floating dialog that lets the user pick one purchase item from a list by typing on an
 * on-screen alphabet keyboard. setData keeps the full list and shows it. Each text change filters
 * that kept list and replaces only the adapter's data, so the full list stays available. Tapping a
 * row hands the shown item to the callback from setOnItemClickCallback and closes the dialog. The
 * keyboard's enter key closes it without a pick.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogFreshWeighPurchaseItemSearchBinding
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshPurchaseReceiptResponse
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.PinyinUtils
import java.util.Locale

/**
 * The BaseFreshPurchaseBean bound supplies itemName and itemId for every row and filter; two
 * concrete subtypes add a sub number or a supplier name.
 */
class FreshWeighPurchaseItemSearchDialog<T : BaseFreshPurchaseBean>(context: Context) :
    BaseDialog(context, R.style.myDialogFloating) {

    private val mBinding by lazy { DialogFreshWeighPurchaseItemSearchBinding.inflate(layoutInflater) }
    /**
     * Unfiltered source list, null until setData; every search filters from here rather than from
     * the adapter.
     */
    private var mData: List<T>? = null
    private var mOnItemClickCallback: ((T) -> Unit)? = null

    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<T, BaseViewHolder>(
                R.layout.adapter_fresh_weigh_purchase_item_search,
                ArrayList()
            ) {
            override fun convert(holder: BaseViewHolder, item: T) {
                // Numbering follows the currently shown list, so after filtering the first match
                // is shown as 1.
                holder.setText(R.id.tv_item_sort, (holder.layoutPosition + 1).toString())
                // Only these two types make an extra text view visible and fill it.
                when (item) {
                    is UpdateFreashPrBillBranchDetailReq.PsDetail -> {
                        holder.getView<TextView>(R.id.tv_item_sub_no).run {
                            visibility = View.VISIBLE
                            text = getItemSubNo(item)
                        }
                    }
                    is FreshPurchaseReceiptResponse -> {
                        holder.getView<TextView>(R.id.tv_item_sup_name).run {
                            visibility = View.VISIBLE
                            text = getItemSupName(item)
                        }
                    }
                }
                holder.setText(R.id.tv_item_name, item.itemName)
            }
        }
    }

    private fun createEmptyView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_no_goods_list_empty_view_fresh_weigh, null, false)
    }

    // Match by pinyin initials first; numeric input falls back to sub number, then item id
    private fun filterListBySearchText(text: String) {
        if (text.isEmpty()) {
            mAdapter.setNewData(mData)
            return
        }
        // Both sides are uppercased, so a name whose initials come out as "BC" matches typed "b".
        var filterList = mData?.filter {
            PinyinUtils.getPinyinFirstLetters(
                it.itemName?.trim().toString()
            )?.uppercase(Locale.ROOT)?.contains(
                text.uppercase(Locale.ROOT)
            ) == true
        }
        // Digit-only text with no initials match tries sub numbers, e.g. "123" matches a sub
        // number containing "123".
        if (filterList.isNullOrEmpty() && judgeStrIsAllNum(text)) {
            filterList = mData?.filter { getItemSubNo(it)?.contains(text) == true }
        }

        // Item ids are tried only when the sub-number pass also found nothing.
        if (filterList.isNullOrEmpty() && judgeStrIsAllNum(text)) {
            filterList = mData?.filter { it.itemId?.contains(text) == true }
        }
        // An empty result lets the adapter show the empty view set in initRecycleView.
        mAdapter.setNewData(filterList)
    }

    private fun getItemSubNo(item: T): String? {
        return when (item) {
            is UpdateFreashPrBillBranchDetailReq.PsDetail -> {
                item.ItemSubNo
            }
            is FreshPurchaseReceiptResponse -> {
                // Receipts without a sub number use their item id instead.
                item.ItemSubNo ?: item.itemId
            }
            else -> {
                item.itemId
            }
        }
    }

    /**
     * Only receipts carry a supplier name; other types get an empty string.
     */
    private fun getItemSupName(item: T): String? {
        return when (item) {
            is FreshPurchaseReceiptResponse -> {
                item.SupName
            }
            else -> {
                ""
            }
        }
    }

    private fun initRecycleView() {
        mAdapter.emptyView = createEmptyView()
        // position indexes the adapter's current, possibly filtered data, so the callback gets the
        // row that was tapped, not mData at that index.
        mAdapter.setOnItemClickListener { _, _, position ->
            mOnItemClickCallback?.invoke(mAdapter.data[position])
            dismiss()
        }
        mBinding.freshWeighPurchaseItemRecyclerView.adapter = mAdapter
        mBinding.freshWeighPurchaseItemRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.freshWeighPurchaseItemRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                1
            )
        )
    }

    private fun initView() {
        mBinding.etFreshWeighPurchaseItemSearch.requestFocus()
        mBinding.etFreshWeighPurchaseItemSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                filterListBySearchText(s.toString())
            }
        })
        // Keys write into the search field, which fires the text watcher and re-filters.
        mBinding.freshWeighPurchaseAlphabetKeyboardView.setEditTextView(mBinding.etFreshWeighPurchaseItemSearch)
        mBinding.freshWeighPurchaseAlphabetKeyboardView.setOnEnterListener {
            dismiss()
        }
    }

    private fun judgeStrIsAllNum(str: String): Boolean {
        // The + needs at least one digit, so an empty string never counts as numeric.
        return Regex("^[0-9]+$").matches(str)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = window ?: return
        // Uses whole-screen metrics. On a 1920x1080 screen this gives a width of 1152 and a height
        // of 899, because 1080 × 0.8333333 truncates.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val layoutParams = window.attributes
        layoutParams.width = (displayMetrics.widthPixels * 0.6f).toInt()
        layoutParams.height = (displayMetrics.heightPixels * 0.8333333f).toInt()
        window.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before listeners and the adapter are attached to the bound
        // views.
        setContentView(mBinding.root)
        initView()
        initRecycleView()
    }

    /**
     * Returns this for chaining. The list is shown at once, and the current search text is not
     * applied again.
     */
    fun setData(data: List<T>): FreshWeighPurchaseItemSearchDialog<T> {
        mData = data
        mAdapter.setNewData(data)
        return this
    }

    fun setOnItemClickCallback(callback: (T) -> Unit): FreshWeighPurchaseItemSearchDialog<T> {
        mOnItemClickCallback = callback
        return this
    }
}
