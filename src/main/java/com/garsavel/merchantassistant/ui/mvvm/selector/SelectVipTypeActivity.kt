/*
 * Lets the user pick one or more member types from a list, filled from one of two backends.
 * loadData sets a case-insensitive id/name filter. If the ERP config allows it and the launching
 * Intent's "intent_bool" extra is not false, it loads member grades from YouShuService; otherwise
 * it loads the vipType API list. Both paths wrap each result in ItemSelectBean and hand the list
 * to updateAdapter. The companion launchers set that extra from ErpVersionType.isYunFan(), and
 * mapSelected uses the same check to decide how preselected ids are matched.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import logging.AppLog
import toast.ToastUtils2
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.request.BaseYSRequest
import com.garsavel.merchantassistant.net.response.GetVipTypeResp
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.net.youshu.service.YouShuService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import app.util.CommonUtils

/**
 * 选择会员种类
 */
class SelectVipTypeActivity : BaseSelectActivity<GetVipTypeResp>() {

    /**
     * Matches when the query is a case-insensitive substring of the item's id or name, lowercased
     * with the current locale; e.g. query "VIP" matches an item named "vip gold". An empty query
     * matches every item, since every string contains the empty string.
     */
    private fun filler(it: ItemSelectBean<GetVipTypeResp>, query: String): Boolean {
        val filterPattern = query.toLowerCase(Locale.current)
        return it.id.toLowerCase(Locale.current).contains(filterPattern)
                || it.name.toLowerCase(Locale.current).contains(filterPattern)
    }

    override fun loadData() {
        filter = ::filler
        setHintText("类别名称/编码")
        // The extra defaults to true, so a launch that never sets it, such as
        // startSupplierForSingle, takes the YouShu branch whenever the ERP config supports it.
        if (config.YouShuConfig.isErpSupported() &&
            intent.getBooleanExtra("intent_bool", true)
        ) {
            // 从有数查询会员等级
            YouShuService.create()
                .getMemberGrade(BaseYSRequest.create(Any()))
                .compose(RxNetUtils.rxSchedulerHelper())
                .`as`(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                .subscribe({
                    try {
                        // A CodeException thrown here is caught below and shown as a toast; any
                        // other error raised in this block is not caught here.
                        it.handleResult()
                        val data = it.data
                        // Here the item id is the grade id, while erpCode is kept only inside
                        // GetVipTypeResp; if data is null, list stays null and is still passed to
                        // updateAdapter.
                        val list = data?.map {
                            ItemSelectBean(
                                GetVipTypeResp(it.id, it.erpCode, it.name),
                                it.id,
                                it.name
                            )
                        }
                        updateAdapter(list)
                    } catch (e: CodeException) {
                        ToastUtils2.show("查询会员类别失败 ${e.message}")
                    }
                }, {
                    AppLog.error("查询有数会员类别失败", it.message)
                    ToastUtils2.show("查询会员类别失败 ${it.message}")
                })
        } else {
            // On this path each item's id is cardTypeNO and its label is cardTypeName.
            CommonUtils.bindToLifecycle(GlobeUtil.api.vipType, this)
                .subscribe(ProgressSubscriber<List<GetVipTypeResp>>(this).ktCallback {
                    val list = map {
                        ItemSelectBean(it, it.cardTypeNO, it.cardTypeName)
                    }
                    updateAdapter(list)
                })
        }
    }

    override fun mapSelected(
        list: List<ItemSelectBean<GetVipTypeResp>>,
        mSelectedId: List<String>?
    ) {
        // For YunFan the preselected ids are compared with cardTypeId, not with the ItemSelectBean
        // id; items missing from mSelectedId, or all items when it is null, end up unselected.
        if (ErpVersionType.isYunFan()) {
            list.forEach {
                it.selected = mSelectedId?.contains(it.item.cardTypeId) ?: false
            }
        } else {
            super.mapSelected(list, mSelectedId)
        }
    }

    companion object {
        /**
         * @param activity 当前上下文
         * @param selectedVipType 已经选择的类别，多个类别使用英文逗号分隔
         * @param isShowSelectAll 是否显示全选
         * @param onMultipleResult 回调ItemSelectBean<GetVipTypeResp>。  list
         */
        @JvmStatic
        fun startSupplierForMultiple(
            activity: Activity,
            selectedVipType: String? = "",
            isShowSelectAll: Boolean = true,
            onMultipleResult: (List<ItemSelectBean<GetVipTypeResp>>) -> Unit
        ) {
            // For YunFan the extra is false, so loadData skips YouShu and uses the vipType API
            // list.
            val it = Intent(activity, SelectVipTypeActivity::class.java).apply {
                putExtra("intent_bool", ErpVersionType.isYunFan().not())
            }
            startActivityForMultiple(
                activity,
                it,
                selectedVipType,
                ",",
                isShowSelectAll,
                onMultipleResult
            )
        }

        @JvmStatic
        fun startSupplierForSingle(
            activity: Activity,
            onSingleResult: (GetVipTypeResp?) -> Unit
        ) {
            startActivityForSingle(activity, SelectVipTypeActivity::class.java, onSingleResult)
        }
    }
}
