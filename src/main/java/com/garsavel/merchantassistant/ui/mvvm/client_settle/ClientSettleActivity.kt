/*
 * Lets the user pick a customer's open bills, adjust each bill's pay and discount amounts, and
 * submit them as one settlement before moving on to payment. onCreate reads the client from the
 * intent and either loads the bills of a given settlement number, or checks for an unpaid
 * settlement and loads open bills. LiveData observed in initData drives the callbacks that fill
 * the list, prompt about unpaid settlements and open the pay screen. currentSaveSheetNo and
 * currentVersion are shared state: the intent, the bill list, the unpaid prompt or the save result
 * set them, and every insert request sends them back.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle

import android.app.Activity
import androidx.activity.result.ActivityResult
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityClientSettleBinding
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.request.BillList
import com.garsavel.merchantassistant.net.request.BillListItem
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.dialog.PromptSecondaryDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.ClientSettleDialog
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import io.reactivex.exceptions.UserSession
import number.getColumnRoundHalfUp
import number.isEmptyText
import number.toDoubleSafe
import toast.ToastUtils2

class ClientSettleActivity : Hilt_ClientSettleActivity() {

  private lateinit var mBinding: ActivityClientSettleBinding
  internal var clientData: ClientInfo? = null

  internal val vModel: ClientSettleViewModel by viewModels()
  private val mAdapter: ClientSettleAdapter by lazy { ClientSettleAdapter() }

  /**
   * Sum of the selected items' payAmount, each rounded to 2 places before adding; it sets the
   * settle button's look, the settle check and the money passed to the pay screen.
   */
  private var totalCount: Double = 0.0
  /**
   * Empty while building a new settlement; holds the settlement number once one is resumed or
   * saved, so a later save reuses it.
   */
  internal var currentSaveSheetNo: String = ""
  /**
   * Version token from the server, copied from the bill list or save result into the next insert
   * request.
   */
  private var currentVersion: String? = ""

  override fun initData() {

    // Result of checkBill, which may offer to resume an unpaid settlement.
    vModel.billState.observe(this, ::onBillCountLoaded)

    vModel.billList.observe(this, ::onBillListLoaded)

    // A save result carries the sheet number and version and opens the pay screen.
    vModel.saveBillInfo.observe(this, ::onSaveInfoChanged)

  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = ActivityClientSettleBinding.inflate(layoutInflater)
    setContentView(mBinding.root)
    mBinding.top.tvTitle.text = "客户结算"
    mBinding.top.ivBack.setOnClickListener(::onBackClicked)

//客户信息
    clientData = intent.extras?.getSerializable("client_info_detail") as ClientInfo

    mBinding.tvClientName.text = clientData?.custName
    // Contact person and phone, with each null shown as empty.
    mBinding.customerName.text = clientData?.run { "${linkMan ?: ""}  ${telephone ?: ""}" }


    mBinding.recyclerReceipt.layoutManager = LinearLayoutManager(this)
    val divider = getKMDrawable(R.drawable.divider_no_padding)
    if (divider != null) {
      mBinding.recyclerReceipt.addItemDecoration(LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, divider))
    }
    mBinding.recyclerReceipt.adapter = mAdapter

//传入的客户结算单号 直接进入结算
    val clientPaySettleNo = intent.getStringExtra("ClientPaySettleNo").orEmpty()
    val custId = clientData?.custId.orEmpty()
    if (clientPaySettleNo.isNotEmpty()) {
      currentSaveSheetNo = clientPaySettleNo
      vModel.getBillList(custId, clientPaySettleNo)
    } else {
      vModel.checkBill(custId)
      vModel.getBillList(custId)
    }


    mAdapter.setItemChangeListener(object : ClientSettleAdapter.ItemChangeListener {
      override fun itemChecked(list: List<BillListItem>) {

        // Rebuilt from scratch on each selection change, e.g. payAmounts "10" and "5.5" give
        // ￥15.5.
        totalCount = 0.00
        mBinding.selectBill.text = "已选择${list.size}个单据"
        list.forEach {
          totalCount += getColumnRoundHalfUp(it.payAmount.toDoubleSafe(),2)
        }

        mBinding.totalMoney.text = "￥${getColumnRoundHalfUp(totalCount,2)}"

        // A non-positive total shows the disabled style unless isYunFan.
        mBinding.btnSettle.setBackgroundResource(getButtonColor(totalCount))
      }
    })

    mAdapter.emptyView = EmptyViewFactory.create(getKMString(R.string.empty_view_normal))
    mAdapter.setOnItemChildClickListener(::onItemChildClicked)

    mBinding.btnSettle.setOnClickListener(::onSettleClicked)

    //全选
    mBinding.checkSheet.setOnCheckedChangeListener(::onSelectAllChanged)

  }


  /**
   * 全选或清空选择
   */
  private fun onSelectAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
    // Toggling the check box replaces the whole selection, not just the visible rows.
    if (isChecked) {
      mAdapter.selectAll()
    } else {
      mAdapter.clearAll()
    }
  }

  private fun onSettleClicked(view: View) {
    when {
      mAdapter.selectData.isEmpty() -> {
        ToastUtils2.show("请选择结算单据")

        return
      }

      // isYunFan versions may settle a total of zero or less; others need a positive total.
      totalCount <= 0.0 && !ErpVersionType.isYunFan() -> {
        ToastUtils2.show("结算金额必须大于0")
        return
      }
    }
    // Falls back to the version from the last save result when the bill list gave none.
    if (isEmptyText(currentVersion)) {
      currentVersion = vModel.saveBillInfo.value?.second
    }
    val request = convertRequest()
    vModel.saveBill(request)
  }

  private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    // Records the tapped row before any dialog or detail screen opens.
    mAdapter.setSelectPos(position)

    when (view.id) {
      // Both edit views open the same dialog; its callback writes the new amounts back into this
      // row.
      R.id.img_edit -> {
        ClientSettleDialog(mAdapter.getItem(position)) { payMoney, zeroMoney ->
          editClientSettle(position, payMoney, zeroMoney)

        }.showNow(this)
      }

      R.id.lin_edit -> {
        ClientSettleDialog(mAdapter.getItem(position)) { payMoney, zeroMoney ->
          editClientSettle(position, payMoney, zeroMoney)
        }.showNow(this)
      }

      else -> {

        mAdapter.getItem(position)?.run {
          // Only "SO" and "RI" bills open a detail screen; other sheet types do nothing.
          when (sheetType) {
            "SO" -> jumpWholeSaleOrderDetailAty(this)
            "RI" -> jumpWholeSaleReturnDetailActivity(this)
          }
        }
      }
    }

  }

  /**
   * 编辑
   */
  private fun editClientSettle(position: Int, payMoney: String, zeroMoney: String) {
    ToastUtils2.show(getKMString(R.string.save_success)) //提示修改成功

    // The dialog's strings are stored as they are; the request later joins them unchanged.
    mAdapter.getItem(position)?.run { payAmount = payMoney }
    mAdapter.getItem(position)?.run { disAmount = zeroMoney }

    mAdapter.notifyItemChanged(position)

    // The total is rebuilt only from selectData, so editing a row that isn't selected leaves the
    // total unchanged.
    totalCount = 0.0

    mAdapter.selectData.forEach {
      totalCount += getColumnRoundHalfUp(it.payAmount.toDoubleSafe(),2)
    }
    mBinding.totalMoney.text = "￥${getColumnRoundHalfUp(totalCount,2)}"
    mBinding.btnSettle.setBackgroundResource(getButtonColor(totalCount))
  }


  /**
   * Picks the settle button background: always the default for isYunFan, otherwise default only
   * for a positive price.
   */
  private fun getButtonColor(price: Double) = when {
    ErpVersionType.isYunFan() -> R.drawable.btn_bg_default
    price > 0.0 -> R.drawable.btn_bg_default
    else -> R.drawable.btn_bg_disable
  }


  private fun jumpWholeSaleOrderDetailAty(order: BillListItem) {


    val masterBean = createMasterBean(order)

    val intentAdd = Intent(this@ClientSettleActivity, WholeSaleOrderDetailAty::class.java)
    val bundle = Bundle()
    // The order screen reads "wholeSaleSaleType", while the return screen reads
    // "wholeSaleOrderType".
    bundle.putInt("wholeSaleSaleType", 1)
    bundle.putSerializable("masterBean", masterBean)
    intentAdd.putExtras(bundle)
    startActivityForResult(intentAdd, 1)

  }

  private fun jumpWholeSaleReturnDetailActivity(order: BillListItem) {


    val masterBean = createMasterBean(order)

    val intentAdd = Intent(this@ClientSettleActivity, WholeSaleReturnDetailActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("wholeSaleOrderType", 1)
    bundle.putSerializable("masterBean", masterBean)
    intentAdd.putExtras(bundle)
    startActivityForResult(intentAdd, 1)
  }

  /**
   * Builds the detail screen's header from the bill plus the current client, with approveFlag
   * fixed to "1"; memo, voucher and receive status are copied only for "SO" bills.
   */
  private fun createMasterBean(order: BillListItem): MasterBean {
    return MasterBean().apply {
      sheetNo = order.sheetNo
      orderMan = order.orderMan
      orderManName = order.orderManName
      branchId = order.branchId

      branchName = order.branchName
      approveFlag = "1"
      operId = UserSession.getOperId()
      custNo = clientData?.custId
      custName = clientData?.custName
      if (order.sheetType == "SO") {
        memo = order.memo
        voucherNo = order.voucherNo
        receiveStatus = order.receiveStatus
      }
    }
  }

  /**
   * The three join methods yield comma lists whose positions match the order of selectData, so the
   * server can pair each sheet with its amounts.
   */
  private fun concatStringArrayProperty(array: List<BillListItem>): String {
    return array.joinToString(separator = ",") {
      it.sheetNo.orEmpty()
    }

  }

  private fun concatAmount(array: List<BillListItem>): String {
    return array.joinToString(separator = ",") {
      // A null amount is sent as "0", e.g. amounts 12.5 and null give "12.5,0".
      it.payAmount ?: "0"
    }
  }

  private fun concatDisAmounts(array: List<BillListItem>): String {
    return array.joinToString(separator = ",") {
      it.disAmount ?: "0"
    }
  }

  private fun convertRequest(): ClientSettleInsertReq {

    val sheetNoList = concatStringArrayProperty(mAdapter.selectData)
    val sheetAmounts = concatAmount(mAdapter.selectData)
    val disAmounts = concatDisAmounts(mAdapter.selectData)
    return ClientSettleInsertReq().apply {

      SheetNo = currentSaveSheetNo
      CustNo = clientData?.custId.orEmpty()
      SheetNos = sheetNoList
      this.SheetAmounts = sheetAmounts
      // Each sheet's pay amount is sent as both its sheet amount and its pay amount.
      PayAmounts = sheetAmounts
      this.DisAmounts = disAmounts
      OperId = UserSession.getOperId()
      // Millisecond timestamp used as the app-side sheet number for this request.
      AppSheetNo = System.currentTimeMillis().toString()

      Version = currentVersion.orEmpty()
    }


  }

  /**
   * 检测未支付账单
   */
  private fun onBillCountLoaded(resp: ClientBillCountResp) {
    // A non-empty SheetNo means the customer already has an unpaid settlement; otherwise nothing
    // happens.
    if (resp.SheetNo.isNotEmpty()) {
      PromptSecondaryDialog(this, "该客户有未支付的账单，\n 去查看账单？")
        .setCallBack(object : PromptSecondaryDialog.CallBack {
          override fun btnCancel() {
            // Declining leaves the screen instead of settling alongside the unpaid one.
            finish()
          }

          override fun btnOk() {
            // Resuming adopts that number, so the next save updates it, and reloads only its
            // bills.
            currentSaveSheetNo = resp.SheetNo
            vModel.getBillList(clientData?.custId.orEmpty(), resp.SheetNo)
          }

          override fun btnSecondaryClick() {
            // The secondary button asks the server to reset the unpaid settlement.
            vModel.resetBill(ClientResetReq( UserSession.getOperId(), resp.SheetNo))
          }
        })
        .setTipsVisible(vModel.isDeleteGrant())
        .setCancelableOnTouchOutside(false)
        .show()
    }
  }

  /**
   * 获取该客户未支付单据
   */
  private fun onBillListLoaded(data: BillList) {
    // Clears the previously tapped row because the list content is replaced.
    mAdapter.resetSelectPos()

    mBinding.customerDebtMoney.text = "￥${data.DATA_1[0].oweAmount.orEmpty()}"

    // Header row DATA_1[0] supplies the debt and version; the bill rows come from DATA_2.
    currentVersion = data.DATA_1[0].version
    mAdapter.setNewData(data.DATA_2)
    // Every loaded bill starts selected, which also refreshes the total through the item listener.
    mAdapter.selectAll()
  }

  private fun onSaveInfoChanged(pair: Pair<String, String?>) {
    currentSaveSheetNo = pair.first
    currentVersion = pair.second

    val payIntent = Intent(this, ClientSettlePayActivity::class.java)

    // Passes the same rounded total shown on screen.
    payIntent.putExtra("money", getColumnRoundHalfUp(totalCount,2))
    payIntent.putExtra("SheetNo", currentSaveSheetNo)
    payIntent.putExtra("customer", clientData)
    payIntent.putExtra("version", currentVersion)
    // The pay result comes back through onPayResultReceived.
    startActivityForResult(payIntent, ::onPayResultReceived)

  }

  private fun onPayResultReceived(result: ActivityResult) {
    // A successful payment closes this screen; any other result leaves it open so the user can
    // retry.
    if (result.resultCode == Activity.RESULT_OK) {
      finish()
    }
  }

  private fun onBackClicked(view: View) {
    finish()
  }
}
