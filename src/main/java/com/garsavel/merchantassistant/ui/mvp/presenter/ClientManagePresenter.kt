/*
 * Keeps the full client list in a state flow and exposes a filtered copy as LiveData. The list is
 * refilled from one of three model calls. Which call is used depends on the current status and on
 * the ErpVersionType checks. The filtered list is recomputed whenever the full list or the search
 * keyword changes. curState is shared by loading and filtering, so switchStatus stores the new
 * status before reloading. The filter then drops clients that do not match the status and matches
 * the keyword against name, phone or pyStr.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import android.text.TextUtils
import app.util.CommonUtils
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.net.response.GetWaitApproveListResponse
import com.garsavel.merchantassistant.net.response.isYouPiClient
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper
import com.garsavel.merchantassistant.ui.mvp.model.ClientManageModel
import com.garsavel.merchantassistant.util.FilterBean
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import java.util.Locale

class ClientManagePresenter constructor(private val model: ClientManageModel) : BaseViewModel() {

    val totalClientInfo = MutableStateFlow<List<ClientInfo>>(emptyList())
    /**
     * LiveData view of totalClientInfo. It collects the flow only while it has an active observer.
     */
    val _totalClientInfo = totalClientInfo.asLiveData()

    /**
     * Status "2" selects the wait-approve list. Any other value is compared as text with each
     * client's status field.
     */
    private var curState: String = "1"

    fun checkOperatorAddKeHuGrant(): Boolean {
        return OperatorGrantHelper.checkAddGrant(OrderKind.KEHUGUANLI)
    }

    fun checkOperatorCreateWholeOrderGrant(): Boolean {
        return OperatorGrantHelper.checkAddGrant(OrderKind.PI_FA_DING_DAN)
    }

    fun loadClients() {
        // Each branch replaces totalClientInfo.value, which makes the combine below run
        // filterClient again.
        if ("2" == curState) {
            launch {
                totalClientInfo.value = model.getWaitApproveList()
            }
        } else {
            // For these ERP versions the list comes from an Rx call shown with a
            // ProgressSubscriber. Otherwise it comes from a suspending model call inside launch.
            if (ErpVersionType.isYuYun() || ErpVersionType.isYunFan()) {
                model.loadClientInfo()
                    .subscribe(
                        ProgressSubscriber(object : AbstractOnNextListener<List<ClientInfo>>() {

                            override fun onNext(response: List<ClientInfo>) {
                                totalClientInfo.value = response
                            }
                        })
                    )
            } else {
                launch {
                    totalClientInfo.value = model.getClientInfo()
                }
            }
        }
    }

    val searchKey = MutableStateFlow("")

    fun switchSearchKey(content: String) {
        searchKey.value = content
    }

    fun switchStatus(status: String) {
        // The status must be set before loadClients, because both the loader choice and
        // filterClient read curState.
        curState = status
        loadClients()
    }


    /**
     * combine re-runs the filter on each emission of either flow, using the latest value of the
     * other. conflate lets a slow collector skip stale results and keep only the newest.
     */
    val showClientInfos = combine(totalClientInfo, searchKey) { clients, keyword ->
        filterClient(clients, keyword)
    }.conflate().asLiveData()

    /**
     * 根据当前的事件筛选
     */
    private fun filterClient(clients: List<ClientInfo>, keyword: String): List<ClientInfo> {
        val foundClients = mutableListOf<ClientInfo>()

        clients.forEach {
            when (curState) {
                "2" -> {
                    // The cast is reached only after isYouPiClient returns true. It depends on the
                    // items being GetWaitApproveListResponse, as loaded in status "2". Only
                    // clients whose approve() is false are kept.
                    if (it.isYouPiClient() && !(it as GetWaitApproveListResponse).approve()) {
                        foundClients.add(it)
                    }
                }

                else -> {
                    if (curState == it.status) {
                        foundClients.add(it)
                    }
                }
            }
        }

        // An empty or whitespace-only keyword returns the status-filtered list unchanged.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return foundClients
        }

        val bytes = keyword.toByteArray()
        // With UTF-8, a byte count larger than the character count means the keyword has non-ASCII
        // text. For example, "张" is one character but three bytes. Such keywords are matched
        // against custName only.
        return if (bytes.size != keyword.length) {
            val foundAddFilters = mutableListOf<ClientInfo>()
            for (foundAddFilter in foundClients) {
                if (foundAddFilter.custName?.let { customContains(it, keyword) } == true) {
                    foundAddFilters.add(foundAddFilter)
                }
            }
            foundAddFilters
        } else {
            // For an ASCII keyword that FilterBean.isNumeric accepts, a client matches on either
            // telephone or custName.
            if (FilterBean.isNumeric(keyword)) {
                val foundAddFilters2 = mutableListOf<ClientInfo>()
                for (foundAddFilter in foundClients) {
                    if ((foundAddFilter.telephone?.let { customContains(it, keyword) } == true)
                        or (foundAddFilter.custName?.let { customContains(it, keyword) } == true)
                    ) {

                        foundAddFilters2.add(foundAddFilter)
                    }
                }
                foundAddFilters2
            } else {
                // For other ASCII keywords, pyStr is tested with an all-lowercase and an
                // all-uppercase copy. So "ab" matches pyStr containing "ab" or "AB" but not "Ab".
                // Locale.ROOT keeps the case mapping independent of the device language.
                val upperKeyword: String =
                    keyword.uppercase(Locale.ROOT)
                val lowerKeyword: String =
                    keyword.lowercase(Locale.ROOT)
                val foundAddFilters3 = mutableListOf<ClientInfo>()
                for (foundAddFilter in foundClients) {
                    if ((foundAddFilter.pyStr?.let { customContains(it, lowerKeyword) } == true)
                        or (foundAddFilter.pyStr?.let { customContains(it, upperKeyword) } == true)
                        or (foundAddFilter.custName?.let { customContains(it, keyword) } == true)
                    ) {
                        foundAddFilters3.add(foundAddFilter)
                    }
                }
                foundAddFilters3
            }
        }
    }

    /**
     * Returns false when CommonUtils.isNotBlank rejects str. Otherwise it is a case-sensitive
     * substring test.
     */
    private fun customContains(str: String?, s: String): Boolean {
        return CommonUtils.isNotBlank(str)
                && str?.contains(s) == true
    }
}
