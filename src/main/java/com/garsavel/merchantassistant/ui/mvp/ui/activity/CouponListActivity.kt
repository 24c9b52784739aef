/*
 * Shows a member's coupons for a pending sale and hands the chosen ones back to the calling screen
 * as a serializable "TicketList" extra with RESULT_OK. When YouShuConfig.isErpSupported() is false
 * (isWeiXinTicket), the screen shows a search box and scanner, keeps at most one selection, and
 * checks each ticket with a CheckTicket request before returning it. Otherwise it shows three
 * tabs, allows several selections, and sends each tap back to GetTicketListHelper.selectCoupon so
 * the server can recompute availability. initData must run first: it reads amounts, goods and
 * member info from the Intent, then loads totalTickets, the master list that tabs and selections
 * work from.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import config.YouShuConfig
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.ItemsCheckTicketBean
import com.garsavel.merchantassistant.databinding.ActivityCouponBinding
import com.garsavel.merchantassistant.module.business.payment.CouponListAdapt
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetCheckTicketReq
import com.garsavel.merchantassistant.net.response.CheckTicketRespBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MessageRespBean
import com.garsavel.merchantassistant.net.response.TicketBean
import com.garsavel.merchantassistant.net.response.VipInfoResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.bean.SelectCouponInfo
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.GetTicketListHelper
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.uber.autodispose.AutoDispose
import app.util.CommonUtils
import app.config.AppSettings
import app.defaults.AppHelper
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import java.util.ArrayList

//优惠券
class CouponListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Current tab, 1 to 3; it matches the couponUseLevel values that updateTabSelected filters on
     * and is reapplied after every reload.
     */
    var tabPosition: Int = 1 //1:最优选择 2:可用 3:不可用
    /**
     * Master list of loaded tickets; the adapter only shows filtered copies of it in multi-select
     * mode, and selectCoupon rebuilds it after each tap.
     */
    val totalTickets = arrayListOf<TicketBean>()
    /**
     * Tickets the user has picked; in single mode it holds at most one entry, and confirmTicket
     * reads it.
     */
    val selectCouponList = arrayListOf<TicketBean>()

    private var adapter: CouponListAdapt? = null
    /**
     * Amount still to pay, possibly rounded by fractionDeal; it caps a checked ticket's discount
     * and triggers the over-discount warning.
     */
    private var payAmt: Double = 0.0
    /**
     * Unrounded amount from the "amt" extra; checkTicket compares a ticket's least_cost against
     * it.
     */
    private var originalAmt: Double = 0.0
    /**
     * Sale total sent as useCost and used to load the ticket list.
     */
    private var totalPayAmt: Double = 0.0
    private lateinit var binding: ActivityCouponBinding
    private var sheetNo: String? = null
    private var goods: List<DetailBean>? = null
    private var vipInfo: VipInfoResp? = null
    private val api: Api = GlobeUtil.api

    /**
     * Validates one ticket number against the server using the current goods, then returns it as
     * the sole result. It is reached from the search box, the scanner and single-mode confirm.
     */
    private fun checkTicket(ticketNo: String?) {
        // With no goods or a blank number nothing is sent and no message is shown.
        if (goods == null || !CommonUtils.isNotBlank(ticketNo))
            return
        val itemsCheckTicketBean = arrayListOf<ItemsCheckTicketBean>()
        goods?.forEach {
            val itemsCheckTicket = ItemsCheckTicketBean()
            itemsCheckTicket.itemClsNo = it.itemClsId
            itemsCheckTicket.offlineItemNo = it.itemId
            // Line amount is price times quantity, scaled by 100 before getAmt; a price of 12.5
            // with quantity 2 gives 25.0, then 2500.0.
            val totalAmount = CommonUtils.multiply2(PriceNumberHelper.getPrice2(it.retailPrice), PriceNumberHelper.getQty2(it.acturalQty))
            itemsCheckTicket.itemTotalAmount = PriceNumberHelper.getAmt(totalAmount * 100)
            itemsCheckTicket.isDiscount = it.isDiscout
            itemsCheckTicketBean.add(itemsCheckTicket)
        }
        val params = GetCheckTicketReq()
        params.ticket_no = ticketNo
        params.custid = AppSettings.getWxCodeCustId()
        params.items = itemsCheckTicketBean
        params.useBranchNo = AppHelper.getShopCode()
        params.fromOnlineOrOffline = "1"
        params.useCost = PriceNumberHelper.getAmt(totalPayAmt * 100)
        AppLog.debug(("url:https://retail.merchant.example/api/Basic/TicketInfo/CheckTicket" + Gson().toJson(params)).trimIndent())
        api.wechatService.getCheckTicket(
                "https://retail.merchant.example/api/Basic/TicketInfo/CheckTicket",
                params
        )
                .compose(RxNetUtils.ioMainWithSucceedStatus<CheckTicketRespBean>())
                .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe(ProgressSubscriber(object : AbstractOnNextListener<CheckTicketRespBean>() {
                    override fun onNext(response: CheckTicketRespBean) {
                        // Only a "0000" code leads to a ticket; any other code shows the server's
                        // message, preferring message over msg.
                        if ("0000" == response.code) {
                            try {
                                // The ticket details come as JSON text inside response.message, so
                                // they are parsed a second time here.
                                val messageBean = Gson().fromJson(response.message, MessageRespBean::class.java)
                                if (messageBean != null) {
                                    if (messageBean.least_cost > originalAmt) {
                                        showToast("消费金额低于券最低使用金额")
                                        return
                                    }
                                    // costAmount is divided by 100 and capped at payAmt; a
                                    // costAmount of 1500 with payAmt 10.0 gives 15.0, capped to
                                    // 10.0.
                                    var discountAmt = CommonUtils.divideSafe(response.costAmount, 100.0)
                                    if (discountAmt > payAmt) {
                                        discountAmt = payAmt
                                    }

                                    val ticketBean = TicketBean()
                                    ticketBean.ticketName = messageBean.ticketClsName
                                    ticketBean.goodsReduceAmount = PriceNumberHelper.getAmt2(discountAmt)
                                    ticketBean.ticketClsType = messageBean.getTicketClsType()
                                    ticketBean.ticketNo = messageBean.ticketNo
                                    ticketBean.discountForApp = PriceNumberHelper.getAmt2(messageBean.getCardAmt())

                                    val intent = Intent()
                                    val bundle = Bundle().apply {
                                        // Wrapped in a one-element list so the caller reads the
                                        // same "TicketList" extra as in multi-select mode.
                                        putSerializable("TicketList", arrayListOf(ticketBean))
                                    }
                                    intent.putExtras(bundle)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            if (response.message != null) {
                                showToast(response.message)
                            } else {
                                showToast(response.msg)
                            }
                        }
                    }
                }))

    }

    private fun confirmTicket() {
        // In single mode the chosen ticket is checked again on the server; showReConfirmDialog
        // guarantees the list is not empty here.
        if (isWeiXinTicket) {
            checkTicket(selectCouponList[0].ticketNo)
        } else {
            val intent = Intent()
            val bundle = Bundle().apply {
                putSerializable("TicketList", selectCouponList)
            }
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    //记录选中的券
    private fun updateCouponList(newTicket: TicketBean?) {
        // Toggles a tapped ticket in selectCouponList. Multi-select mode matches on couponCode and
        // removes it if present or adds it if not. Single mode clears the previous choice and
        // unchecks its adapter row. Tapping the same ticket again leaves nothing selected, and
        // tapping another makes that one the only choice.
        var targetTicket: TicketBean? = null
        if (!isWeiXinTicket) {
            targetTicket = selectCouponList.find { it.couponCode == newTicket?.couponCode }
        } else {
            if (!selectCouponList.isEmpty()) {
                val ticketNo = selectCouponList[0].ticketNo
                selectCouponList.clear()
                targetTicket = adapter?.data?.find { it.ticketNo == ticketNo }
            }
        }
        if (targetTicket != null) {
            targetTicket.checked = false
            if (!isWeiXinTicket) {
                selectCouponList.remove(targetTicket)
            } else if (targetTicket.ticketNo != newTicket?.ticketNo) {
                newTicket?.checked = true
                // Reached only when the previous choice differs from the tapped ticket, so the new
                // one replaces it.
                selectCouponList.add(newTicket!!)
            }
        } else {
            newTicket?.checked = true
            selectCouponList.add(newTicket!!)
        }

        if (isWeiXinTicket) {
            // Only single mode refreshes rows here; in multi-select mode the selectCoupon response
            // redraws the list.
            adapter?.notifyDataSetChanged()
        }
    }

    //设置优惠券类型的数量
    fun updateTabNumber() {
        // Level 1 counts toward both the best and usable badges; levels [1, 2, 3, 1] give best 2,
        // usable 3, unusable 1. Counts above 99 show as "99+", and a zero count hides its badge.
        var bestCount = 0
        var usableCount = 0
        var unusableCount = 0
        totalTickets.forEach {
            when (it.couponUseLevel) {
                1 -> {
                    bestCount += 1
                    usableCount += 1
                }
                2 -> usableCount += 1
                3 -> unusableCount += 1
            }
        }
        if (bestCount > 0) {
            binding.tvBestNum.text = if (bestCount > 99) "99+" else bestCount.toString()
            binding.tvBestNum.visibility = View.VISIBLE
        } else {
            binding.tvBestNum.visibility = View.GONE
        }
        if (usableCount > 0) {
            binding.tvUsableNum.text = if (usableCount > 99) "99+" else usableCount.toString()
            binding.tvUsableNum.visibility = View.VISIBLE
        } else {
            binding.tvUsableNum.visibility = View.GONE
        }
        if (unusableCount > 0) {
            binding.tvUnusableNum.text = if (unusableCount > 99) "99+" else unusableCount.toString()
            binding.tvUnusableNum.visibility = View.VISIBLE
        } else {
            binding.tvUnusableNum.visibility = View.GONE
        }

    }


    //切换类型列表
    fun updateTabSelected(pos: Int) {
        //1最优选择 2可用 3不可用
        tabPosition = pos
        binding.lineBest.visibility = if (pos == 1) View.VISIBLE else View.GONE
        binding.tvBest.typeface = if (pos == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvBest.setTextColor(getKMColor(if (pos == 1) R.color.main_text_color else R.color.secondary_text))
        binding.lineUsable.visibility = if (pos == 2) View.VISIBLE else View.GONE
        binding.tvUsable.typeface = if (pos == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvUsable.setTextColor(getKMColor(if (pos == 2) R.color.main_text_color else R.color.secondary_text))
        binding.lineUnusable.visibility = if (pos == 3) View.VISIBLE else View.GONE
        binding.tvUnusable.typeface = if (pos == 3) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvUnusable.setTextColor(getKMColor(if (pos == 3) R.color.main_text_color else R.color.secondary_text))

        // Rebuilds the shown list from totalTickets: tabs 1 and 3 match the level exactly, while
        // tab 2 takes every level up to 2, so best tickets also appear under usable.
        adapter?.let {
            val newTickets = arrayListOf<TicketBean>()
            totalTickets.forEach { ticketBean ->
                when (pos) {
                    1, 3 -> {
                        if (ticketBean.couponUseLevel == pos) {
                            newTickets.add(ticketBean)
                        }
                    }
                    2 -> {
                        if (ticketBean.couponUseLevel <= pos) {
                            newTickets.add(ticketBean)
                        }
                    }
                }
            }
            it.setNewData(newTickets)
        }
        binding.rvList.smoothScrollToPosition(0)
    }

    override fun initData() {
        // The layout switches by mode: single mode shows the search row without tabs, and
        // multi-select mode shows tabs without search.
        binding = ActivityCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.top.tvTitle.text = "优惠券"
        binding.top.tvRightTx.text = "确认"
        if (isWeiXinTicket) {
            binding.colSearch.visibility = View.VISIBLE
            binding.llTab.visibility = View.GONE
        } else {
            binding.colSearch.visibility = View.GONE
            binding.llTab.visibility = View.VISIBLE
        }
        originalAmt = CommonUtils.roundDouble(intent.getDoubleExtra("amt", 0.0), 2)
        payAmt = originalAmt
        // Only payAmt is rounded; originalAmt keeps the unrounded value for the least_cost check.
        if (intent.getBooleanExtra("roundFlag", false)) {
            payAmt = PriceNumberHelper.fractionDeal(payAmt)
        }
        sheetNo = intent.getStringExtra("SheetNo")
        totalPayAmt = CommonUtils.roundDouble(intent.getDoubleExtra("intent_pos_total_amount", 0.0), 2)
        @Suppress("UNCHECKED_CAST")
        goods = intent.getSerializableExtra("intent_pos_goods") as List<DetailBean>?
        vipInfo = intent.getSerializableExtra("intent_pos_vipinfo") as VipInfoResp?

        binding.rvList.layoutManager = LinearLayoutManager(this)
        (binding.rvList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = CouponListAdapt()
        binding.rvList.adapter = adapter
        adapter?.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))
        adapter?.setOnItemClickListener { _, _, position ->
            val ticket = adapter?.data?.get(position)
            if (ticket != null) {
                // Unusable tickets are never selected; the tap only shows their unavailableMsg.
                if (ticket.isCanUse) {
                    updateCouponList(ticket)
                    // YouShuConfig.isErpSupported() is the negation of isWeiXinTicket, so this re-query runs only in
                    // multi-select mode.
                    if (YouShuConfig.isErpSupported()) {
                        selectCoupon(goods, vipInfo)
                    }
                } else {
                    ToastUtils2.showToast(ticket.unavailableMsg)
                }
            }
        }
        // Only the search key submits; returning true consumes the action, and other actions fall
        // through to the default handling.
        binding.edSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                checkTicket(binding.edSearch.text.toString())
                true
            } else {
                false
            }
        }
        binding.top.ivBack.setOnClickListener(this)
        binding.top.tvRightTx.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.clBest.setOnClickListener(this)
        binding.clUsable.setOnClickListener(this)
        binding.clUnusable.setOnClickListener(this)
        getTicketList(goods, vipInfo, totalPayAmt)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_scan -> {
                // Taps within 500 ms are ignored; the keyboard is hidden before scanning, and only
                // non-empty results are checked.
                if (!ButtonUtils.isFastDoubleClick(500)) {
                    KeyboardUtils.hideSoftInput(binding.edSearch)
                    ScanUtils.getInstance().initScan(this) { result ->
                        if (!TextUtils.isEmpty(result)) {
                            checkTicket(result)
                        }
                    }
                }
            }
            R.id.tv_right_tx -> showReConfirmDialog()
            R.id.cl_best -> updateTabSelected(1)
            R.id.cl_usable -> updateTabSelected(2)
            R.id.cl_unusable -> updateTabSelected(3)
        }
    }

    private fun showReConfirmDialog() {
        // Nothing can be confirmed until at least one ticket is picked.
        if (selectCouponList.isEmpty()) {
            showToast("请先选中优惠券")
        } else {
            val totalFavAmt = selectCouponList.sumByDouble { it.goodsReduceAmount }
            // The warning text appears only in multi-select mode when total reductions exceed
            // payAmt; reductions of 8.0 and 5.0 against payAmt 10.0 give 13.0 and the warning.
            val text = if (isWeiXinTicket || totalFavAmt <= 0 || payAmt >= totalFavAmt)
                "确认后优惠券将不能重新选择。"
            else
                "优惠金额大于待付金额，是否继续？"
            val dialog = PromptDialog(this, text)
            dialog.setBtn("取消", "确认")
            dialog.setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    confirmTicket()
                }
            })
            dialog.show()
        }
    }

    /**
     * Loads all tickets for the member, replacing totalTickets. Single mode shows the whole
     * response unfiltered. Multi-select mode refreshes the badges, then reapplies the current tab.
     */
    private fun getTicketList(goods: List<DetailBean>?, vipInfo: VipInfoResp?, totalAmt: Double) {
        if (vipInfo == null) {
            return
        } else {
            GetTicketListHelper().getTicketList(goods, vipInfo, totalAmt)
                    .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<TicketBean>>() {
                        override fun onNext(response: List<TicketBean>) {
                            totalTickets.clear()
                            totalTickets.addAll(response)
                            if (isWeiXinTicket) {
                                adapter?.setNewData(response)
                            } else {
                                updateTabNumber()
                                updateTabSelected(tabPosition)
                            }
                        }
                    }))

        }
    }

    private val isWeiXinTicket: Boolean
        get() = !YouShuConfig.isErpSupported()

    /**
     * Returns the shared empty list when nothing matches, and otherwise a fresh ArrayList created
     * on the first match.
     */
    fun <T> filterList(iterable: Iterable<T>, predicate: (T) -> Boolean): List<T> {
        var list: List<T> = emptyList()
        for (element in iterable) if (predicate(element)) {
            if (list.isEmpty()) {
                list = ArrayList<T>()
            }
            (list as MutableList<T>).add(element)
        }
        return list
    }

    /**
     * Sends the current selections, with their list index, to the server and merges the answer
     * into totalTickets by couponCode. Server tickets with no local match are dropped, and level-3
     * tickets are appended after the merged ones. Selected entries are then rebuilt from the
     * response's checked flags, so they are the response objects rather than the merged ones.
     * Without a member, nothing is sent.
     */
    private fun selectCoupon(goods: List<DetailBean>?, vipInfo: VipInfoResp?) {
        vipInfo?.let {
            val helper = GetTicketListHelper()
            // This is the same list object as selectCouponList, not a copy; it is read into
            // request objects before the response clears it.
            val mCouponList = selectCouponList
            val ticketCouponInfoList = arrayListOf<SelectCouponInfo>()
            for (index in mCouponList.indices) {
                val ticket = mCouponList[index]
                // A null couponCode is sent as an empty string.
                ticketCouponInfoList.add(SelectCouponInfo(ticket.couponCode ?: "", ticket.couponUserId, ticket.consumeCouponType, index, ticket.goodsReduceAmount))
            }
            helper.selectCoupon(goods ?: emptyList(), it.userId, ticketCouponInfoList)
                    .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(ProgressSubscriber(object : AbstractOnNextListener<List<TicketBean>>() {
                        override fun onNext(response: List<TicketBean>?) {
                            response?.let { tickets ->
                                val newTicketList = mutableListOf<TicketBean>()
                                tickets.forEach { bean ->
                                    totalTickets.find { it.couponCode == bean.couponCode }?.let {
                                        it.checked = bean.checked
                                        it.isCanUse = bean.isCanUse
                                        it.unavailableMsg = bean.unavailableMsg
                                        it.discountForApp = bean.discountForApp
                                        it.goodsReduceAmount = bean.goodsReduceAmount
                                        newTicketList.add(it)
                                    }
                                }
                                // Level-3 tickets are taken from the old totalTickets before it is
                                // cleared, so they survive the merge even when the response leaves
                                // them out.
                                newTicketList.addAll(totalTickets.filter { it.couponUseLevel == 3 }.map { it })
                                totalTickets.clear()
                                totalTickets.addAll(newTicketList)
                                selectCouponList.clear()
                                selectCouponList.addAll(filterList(tickets) { ticket -> ticket.checked })
                                updateTabNumber()
                                updateTabSelected(tabPosition)
                            }
                        }
                    }))
        }
    }

}
