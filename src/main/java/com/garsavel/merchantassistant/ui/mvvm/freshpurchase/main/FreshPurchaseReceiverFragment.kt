/*
 * Shows the received-goods detail lines for one fresh-purchase item and submits them. newInstance
 * packs the sheet number, status, wave number and item into the arguments. initData unpacks them,
 * sets up the adapter and the tare controls, starts observing the shared view model's receiveList
 * and requests the details. Each result is cleaned up and grouped into ListBean rows in mData,
 * which is the same list the adapter shows. The complete button sends mData back through the view
 * model, and tare edits update the server only when the value changes, then the view model, the
 * header and the adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.text.ComposeUtils
import app.config.AppSettings
import toast.ToastUtils2
import app.util.CommonUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.FragmentFreshPurchaseReceiverBinding
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq.PiDetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseReceiverAdapter
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.util.CalcDialogUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.click
import io.reactivex.exceptions.UserSession

/**
 * 鲜采收货 Fragment
 * 职责：负责构造和展示收货明细列表。
 */
class FreshPurchaseReceiverFragment : Hilt_FreshPurchaseReceiverFragment() {

    /**
     * Set in onCreateView, and initData and updateUnitTareQty read it, so both depend on the view
     * having been inflated first.
     */
    private lateinit var binding: FragmentFreshPurchaseReceiverBinding
    /**
     * Scoped to the host activity, so unitTareQty and receiveList are shared with the other
     * fragments of that activity.
     */
    private val activityViewModel: FreshPurchaseOrderViewModel by activityViewModels()

    private lateinit var sheetNo: String
    private lateinit var freshPurchaseStatus: String
    private lateinit var itemId: String
    private var waveNo: String? = null
    private var itemListBean: ItemListBean? = null
    /**
     * The same instance is handed to the adapter, so it is refilled in place rather than replaced,
     * and the complete button submits exactly these rows.
     */
    private val mData = ArrayList<ListBean>()
    private lateinit var adapter: FreshPurchaseReceiverAdapter

    companion object {
        @JvmStatic
        fun newInstance(sheetNo: String, freshPurchaseStatus: String, itemListBean: ItemListBean, waveNo: String?): FreshPurchaseReceiverFragment {
            val bundle = Bundle()
            // These keys must match the reads in initData, where "waveNo" is the only one allowed
            // to stay null.
            bundle.putString("SheetNo", sheetNo)
            bundle.putString("FreshPurchaseStatus", freshPurchaseStatus)
            bundle.putString("waveNo", waveNo)
            bundle.putSerializable("itemListBean", itemListBean)
            val fragment = FreshPurchaseReceiverFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        if (activity != null) {
            // Missing sheet number or status becomes "", and itemId becomes "" when no item was
            // passed, so the detail request still runs with an empty id.
            arguments?.let {
                sheetNo = it.getString("SheetNo", "")
                freshPurchaseStatus = it.getString("FreshPurchaseStatus", "")
                waveNo = it.getString("waveNo")
                itemListBean = it.getSerializable("itemListBean") as ItemListBean?
                itemId = itemListBean?.itemId ?: ""
            }

            // Completion is turned off when the status is "3", "4" or "9" or when the item's
            // receiveFlag is "1", and otherwise the button keeps its layout state.
            if ("3" == freshPurchaseStatus || "4" == freshPurchaseStatus || "9" == freshPurchaseStatus
                || "1" == itemListBean?.receiveFlag
            ) {
                binding.tvComplete.isEnabled = false
            }

            binding.linHint.visibility = if (AppSettings.isHintVisible()) View.VISIBLE else View.GONE

            // 点击事件
            binding.tvComplete.click(::onCompleteClick)

            // 设置RecyclerView
            binding.rvList.addItemDecoration(
                DividerItemDecoration(
                    activity,
                    1,
                    resources.getDrawable(R.drawable.shape_divider15),
                    15
                )
            )
            // The setting is read once and decides both whether the adapter shows tare and whether
            // the tare header row and edit button appear.
            val showTareQty = AppSettings.isTareQtyEnabled()
            adapter = FreshPurchaseReceiverAdapter(
                PriceNumberHelper.displayQty(activityViewModel.unitTareQty.value),
                showTareQty,
                itemListBean?.openDoubleUnit() ?: false,
                mData
            )
            // Lets each adapter row open a calculator dialog bound to its own edit text, shown
            // through this fragment's parent fragment manager.
            adapter.setShowCalcDialogListener(object : FreshPurchaseReceiverAdapter.ShowCalcDialogListener {
                override fun showCalcDialog(editText: EditText?, valueCallBack: CalcDialogUtils.Callback?) {
                    CalcDialogUtils.bindShowCalcDialogListener(parentFragmentManager, editText!!, valueCallBack!!)
                }
            })
            adapter.bindToRecyclerView(binding.rvList)

            if (showTareQty) {
                binding.llTareQty.visibility = View.VISIBLE
                updateUnitTareQty()
                binding.btnEditTareQty.setOnClickListener(::onEditTareQtyClick)
            }

            observeData()
            // The response comes back through receiveList and is handled by onReceiveListChanged.
            activityViewModel.getFreshPrBillPiDetail(sheetNo, itemId)
        }
    }

    /**
     * Merges detail beans into one row per key, each row holding one NumberBean per bean. For
     * example, with the supplier-only key, beans for S1, S2 and S1 give two rows: S1 with two
     * NumberBeans and S2 with one.
     */
    private fun generateListBean(list: List<PiDetailBean>): MutableList<ListBean> {
        val receiverList = ArrayList<ListBean>()
        val copyHashMap = LinkedHashMap<String?, ListBean>()
        //处理数据:按供应商编号和规格
        for (bean in list) {
            // In YuYun mode the key joins the supplier and the spec, so one supplier with two
            // specs gives two rows, and in any other mode the key is the supplier alone. A null
            // supNo is still a valid key.
            val linkedStr =
                if (ErpVersionType.isYuYun()) ComposeUtils.concatStrings(
                    bean.supNo,
                    bean.psSpecNo
                ) else bean.supNo
            if (copyHashMap.containsKey(linkedStr)) {
                //一个供应商可以有多个明细
                val listBean: ListBean? = copyHashMap[linkedStr]
                if (listBean != null) {
                    val numberBean = ListBean.NumberBean(
                        bean.weightQty,
                        bean.tareQty,
                        bean.netQty,
                        bean.pcs,
                        bean.totalNetQty
                    )
                    numberBean.psSpecNo = bean.psSpecNo
                    // In YuYun mode the first non-empty order quantity is kept, and if there is
                    // none the later bean's value goes through displayQty. In other modes each
                    // later bean overwrites the row's value.
                    listBean.orderQty =
                        if (ErpVersionType.isYuYun()) if (listBean.orderQty.isNotEmpty()) listBean.orderQty else PriceNumberHelper.displayQty(
                            bean.orderQty
                        ) else bean.orderQty
                    // These scalar fields end up holding the last merged bean's values, and only
                    // numberBeans grows with every bean.
                    listBean.pcs = bean.pcs
                    listBean.orderPcs = bean.orderPcs
                    listBean.stockUnitNo = itemListBean?.stockUnitNo ?: ""
                    listBean.receiveFlag = listBean.receiveFlag
                    listBean.numberBeans.add(numberBean)
                    listBean.psSpecNo = bean.psSpecNo
                    listBean.psSpec = bean.psSpec
                    listBean.psUnitNo = bean.psUnitNo
                    listBean.goodsGrade = bean.goodsGrade
                }
            } else {
                // The first bean for a key sets the row's identity fields, such as version,
                // operator, sheet and supplier, which later beans leave unchanged.
                val listBean = ListBean()
                listBean.version = bean.version
                listBean.itemId = bean.itemId
                listBean.operId = bean.operId
                listBean.sheetNo = bean.sheetNo
                listBean.supNo = bean.supNo
                listBean.supName = bean.supName
                listBean.pcs = bean.pcs
                listBean.orderPcs = bean.orderPcs
                listBean.stockUnitNo = itemListBean?.stockUnitNo ?: ""
                listBean.receiveFlag = bean.receiveFlag
                val numberBean = ListBean.NumberBean(
                    bean.weightQty,
                    bean.tareQty,
                    bean.netQty,
                    bean.pcs,
                    bean.totalNetQty
                )
                numberBean.psSpecNo = bean.psSpecNo
                listBean.orderQty = bean.orderQty
                listBean.numberBeans.add(numberBean)
                listBean.psSpecNo = bean.psSpecNo
                listBean.psSpec = bean.psSpec
                listBean.psUnitNo = bean.psUnitNo
                listBean.goodsGrade = bean.goodsGrade
                copyHashMap[linkedStr] = listBean
            }

        }
        // LinkedHashMap keeps rows in the order their keys first appeared in the input.
        receiverList.addAll(copyHashMap.values)
        return receiverList
    }

    private fun onEditTareQtyClick(view: View) = inputTareQtyDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreshPurchaseReceiverBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onCompleteClick(it: TextView) {
        // Sends the whole current mData with the wave number taken from the arguments.
        activityViewModel.insertFreshPrBillPiDetail(mData, false, waveNo)
    }

    private fun inputTareQtyDialog() {
        InputTextDialog(
            requireActivity(), "输入框", activityViewModel.unitTareQty.value,
            "请输入单件皮重"
        ).setInputDecimal(4, 3)
            .setWarnTip("注：此修改不影响已录入的分拣数据")
            .setCallback { onTareQtyInputConfirmed(it) }
            .show()
    }

    /**
     * 确认输入单件皮重
     *
     * @param newTareQty 新输入的单件皮重
     *
     */
    private fun onTareQtyInputConfirmed(newTareQty: String): Boolean {
        // A blank entry is refused with a toast, and the callback returns false to the dialog.
        if (CommonUtils.isNullOrBlank(newTareQty)) {
            ToastUtils2.showToast("请输入单件皮重")
            return false
        }

        //如果与当前不一样，就提交修改
        if (newTareQty != activityViewModel.unitTareQty.value) {
            // The server update is keyed by this fragment's itemId.
            FreshPurchaseUtils().updateFreshPrBillItemTareQty(
                newTareQty, itemId)

        }
        //同步更新当前页面
        activityViewModel.updateUnitTareQty(newTareQty)
        // The header and the adapter are refreshed even when the value did not change.
        updateUnitTareQty()
        adapter.updateTareQty(newTareQty)
        return true
    }

    private fun observeData() {
        // Every new value of receiveList rebuilds the whole list.
        activityViewModel.receiveList.observe(this) { onReceiveListChanged(it) }
    }

    /**
     * 接收数据回调
     * @param list 列表信息
     */
    private fun onReceiveListChanged(list: List<PiDetailBean>?) {
        if (list != null) {
            //默认赋值信息
            for (bean in list) {
                // Each bean is stamped with this sheet number and the current operator before
                // grouping, and the beans are changed in place.
                bean.sheetNo = sheetNo
                bean.operId = UserSession.getOperId()
                // Quantities for which getQty2 gives zero or less are replaced by an empty string,
                // and the same rule applies to pcs and totalNetQty.
                bean.netQty = if (PriceNumberHelper.getQty2(bean.netQty) > 0) bean.netQty else ""
                bean.pcs = if (PriceNumberHelper.getQty2(bean.pcs) > 0) bean.pcs else ""
                bean.totalNetQty = if (PriceNumberHelper.getQty2(bean.totalNetQty) > 0) bean.totalNetQty else ""
            }
            // Clearing and refilling the shared list keeps the adapter's reference valid, and a
            // full notify is used because every row may have changed.
            mData.clear()
            mData.addAll(generateListBean(list))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 更新单件皮重
     */
    private fun updateUnitTareQty() {
        // The view model's unit tare is formatted through displayQty into the header text.
        binding.tvTareQty.text = String.format(
            "默认单件皮重：%s",
            PriceNumberHelper.displayQty(activityViewModel.unitTareQty.value)
        )
    }
}
