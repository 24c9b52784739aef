/*
 * Lets the user pick one or several branches, choosing where the candidate list comes from based
 * on the launch Intent. The companion starters write extras such as TITLE, intent_bool,
 * intent_bool_two, FILTER, sheetType and ColumnType, then hand the Intent to the base class's
 * single or multiple start helpers, which deliver the chosen BranchInfo values to the callback.
 * When the screen loads, loadData reads those extras and takes exactly one source: a remote branch
 * query when sheetType is non-empty, otherwise the local branch table or the operator's granted
 * branches, filtered by property. Every source ends in transformUpdate, which wraps the branches
 * for the base adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import app.util.CommonUtils

class SelectBranchActivity : BaseSelectActivity<BranchInfo>() {

    companion object {
        @JvmStatic
        fun startBranchForSingle(
            activity: Activity,
            title: String,
            showAllBranch: Boolean,
            checkPermission: Boolean = false,
            onSingleResult: (BranchInfo) -> Unit
        ) {
            // showAllBranch goes into intent_bool and checkPermission into intent_bool_two. No
            // FILTER extra is written, so in single mode loadData ends in getBranchList with these
            // two flags.
            val intent = Intent(activity, SelectBranchActivity::class.java).putExtra("TITLE", title)
                .putExtra("intent_bool", showAllBranch)
                .putExtra("intent_bool_two", checkPermission)
            startActivityForSingle(activity, intent, onSingleResult)
        }

        /**
         * @param showAllBranch true 显示所有门店
         * @param checkPermission true 根据当前操作员权限过滤 false 根据门店 property 字段过滤
         */
        @JvmStatic
        fun startBranchForSingle(
            activity: Activity,
            title: String,
            showAllBranch: Boolean,
            checkPermission: Boolean = false,
            filter: String? = null,
            onSingleResult: (BranchInfo) -> Unit
        ) {
            // Also writes FILTER. In single mode, a non-blank comma list such as "8,2" makes
            // loadData drop granted branches whose property is 8 or 2, instead of calling
            // getBranchList.
            val intent = Intent(activity, SelectBranchActivity::class.java).putExtra("TITLE", title)
                .putExtra("intent_bool", showAllBranch)
                .putExtra("intent_bool_two", checkPermission)
                .putExtra("FILTER", filter)
            startActivityForSingle(activity, intent, onSingleResult)
        }

        /**
         * @param checkPermission true 根据当前操作员权限过滤 false 显示所有门店
         */
        @JvmStatic
        fun startBranchForMultiple(
            activity: Activity,
            title: String?,
            splitSymbol: String,
            checkPermission: Boolean = true,
            selectedBranch: String?,
            isShowSelectAll: Boolean,
            sheetType: String? = null,
            onMultipleResult: (List<BranchInfo>) -> Unit
        ) {
            // Here intent_bool carries checkPermission. In multi mode, true shows the operator's
            // granted branches without property 8, and false shows every row of the local table. A
            // non-empty sheetType overrides both and switches loadData to the remote query.
            val intent = Intent(activity, SelectBranchActivity::class.java).putExtra("TITLE", title)
                .putExtra("intent_bool", checkPermission)
                .putExtra("sheetType", sheetType)

            startActivityForMultiple(activity, intent, selectedBranch, splitSymbol, isShowSelectAll, onMultipleResult)
        }

        @JvmStatic
        fun startBranchForMultipleWithNames(
            activity: Activity,
            sheetType: String,
            splitSymbol: String,
            selectedBranch: String?,
            isShowSelectAll: Boolean,
            multiSelectEnable: Boolean,
            onMultipleResult: (List<BranchInfo>, String?) -> Unit
        ) {
            // No intent_bool is written, so getBooleanExtra's default of true applies. Because
            // sheetType is a non-null String, any non-empty value sends loadData to the remote
            // query.
            val intent = Intent(activity, SelectBranchActivity::class.java)
                .putExtra("intent_return_all_id", true)
                .putExtra("intent_multi_select_enable", multiSelectEnable)
                .putExtra("sheetType", sheetType)

            startActivityForMultipleWithNames(
                activity,
                intent,
                selectedBranch,
                splitSymbol,
                isShowSelectAll,
                onMultipleResult
            )
        }

        @JvmStatic
        fun startBranchQueryForSingle(
            activity: Activity,
            title: String,
            sheetType: String,
            columnType: Boolean,
            custId: String? = null,
            onSingleResult: (BranchInfo) -> Unit
        ) {
            // custId is only written when it is non-null. Both ColumnType values are non-empty, so
            // loadData always sends the current shop code as jgid for intents built here.
            val intent = Intent(activity, SelectBranchActivity::class.java).putExtra("TITLE", title).apply {
                putExtra("sheetType", sheetType)
                custId?.let {
                    putExtra("custId", it)
                }
                if (columnType) {
                    putExtra("ColumnType", "BranchId")
                } else {
                    putExtra("ColumnType", "BranchIdDb")
                }
            }
            startActivityForSingle(activity, intent, onSingleResult)
        }

        @JvmStatic
        fun startBranchQueryForSingleWithDialog(
            activity: Activity,
            title: String,
            sheetType: String,
            columnType: Boolean,
            dialogTitle: String,
            dialogTitleKey: String = "",
            onSingleResult: (BranchInfo) -> Unit
        ) {
            // Builds the same query intent as startBranchQueryForSingle but without custId, and
            // adds the dialog title and key extras.
            val intent = Intent(activity, SelectBranchActivity::class.java).putExtra("TITLE", title).apply {
                putExtra("sheetType",sheetType)
                putExtra("DialogTitle",dialogTitle)
                putExtra("DialogTitleKey",dialogTitleKey)
                if (columnType) {
                    putExtra("ColumnType", "BranchId")
                } else {
                    putExtra("ColumnType", "BranchIdDb")
                }
            }
            startActivityForSingle(activity, intent, onSingleResult)
        }

    }

    override fun loadData() {
        setHintText("机构名称/编码")
        val sheetType =intent.getStringExtra("sheetType")
        val isFilterJgType = intent.getBooleanExtra("intent_bool", true)
        val isFilterUserBranch = intent.getBooleanExtra("intent_bool_two", true)//true 根据操作人员权限过滤 false 根据门店 property 字段过滤
        val filters = intent.getStringExtra("FILTER")

        // A non-empty sheetType takes priority over every other extra: the list comes from the
        // server, and none of the local property filters below are applied.
        if (!sheetType.isNullOrEmpty()){
            val ColumnType =intent.getStringExtra("ColumnType")
           val custId =intent.getStringExtra("custId")
            val jgid = if (!ColumnType.isNullOrEmpty()) app.defaults.AppHelper.getShopCode() else null
            // The request is bound to this activity's lifecycle and runs under a progress
            // subscriber. Its result goes through specialDeal before wrapping, and inside
            // ktCallback the received list is this.
            CommonUtils.bindToLifecycle(
                GlobeUtil.api.getBranchListQuery(sheetType, ColumnType, null, jgid, custId)
                    .map { specialDeal(it) },
                this@SelectBranchActivity
            ).subscribe(ProgressSubscriber<List<BranchInfo>>(this@SelectBranchActivity).ktCallback {
                transformUpdate(this)
            })
        }else
        if (isMulti) {
            // Granted branches with property 8 are dropped. If findOperatorGrantBranchList returns
            // null, the safe calls skip transformUpdate and no adapter update happens.
            if (isFilterJgType)
                BranchInfoHelper.findOperatorGrantBranchList(io.reactivex.exceptions.UserSession.getOperId())?.filter {
                    it.property != "8"
                }?.let { transformUpdate(it) }
            else
                transformUpdate(getBranchList(true))
        } else if (CommonUtils.isNotBlank(filters)) {
            val filter = filters?.split(",")
            val data = BranchInfoHelper.findOperatorGrantBranchList(io.reactivex.exceptions.UserSession.getOperId())
                .filter {
                    // contains on the split list compares whole entries, so "8" does not match
                    // property "80". A branch is kept unless its property appears in FILTER.
                    filter?.contains(it.property) != true
                }
            transformUpdate(data)
        } else {
            // Single mode without FILTER: intent_bool chooses between all branches (true) and the
            // property 0/1 subset. intent_bool_two chooses whether that subset comes from the
            // granted branches or from the whole table.
            transformUpdate(
                getBranchList(
                    isFilterJgType,
                    isFilterCallType = isFilterUserBranch,
                )
            )
        }
    }

    /**
     * 获取门店列表
     */
    private fun getBranchList(isFilterJgType: Boolean,isFilterCallType:Boolean = true): MutableList<BranchInfo> {
        // The whole table is loaded up front, even though the permission case ignores it and uses
        // the granted list instead.
        val branch = GlobeUtil.dbManager.getSession().branchInfoDao.loadAll()
        // Example: with rows of property 0, 1 and 8 and both flags false, the 0 and 1 rows are
        // returned. In the permission case, a null granted list yields an empty list.
        if (!isFilterJgType) {
            if (isFilterCallType) {
                return BranchInfoHelper.findOperatorGrantBranchList(io.reactivex.exceptions.UserSession.getOperId())?.filter {
                    it.property == "0" || it.property == "1"
                }?.toMutableList() ?: ArrayList()
            } else {
                return branch.filter { it.property == "0" || it.property == "1" }.toMutableList()
            }
        }
        // isFilterJgType true returns every row unfiltered.
        return branch
    }

    /**
     * 特殊处理
     */
    private fun specialDeal(oldList: MutableList<BranchInfo>): List<BranchInfo> {
        // Only when the param extra equals DeliveryAreaEditActivity.FROM is a synthetic entry with
        // id sykc appended to the end. The passed list itself is modified and returned.
        val param = intent.getStringExtra("param")
        if (param == DeliveryAreaEditActivity.FROM) {
            oldList.add(
                BranchInfo(
                    "sykc",
                    "剩余库存"
                )
            )
        }
        return oldList
    }

    /**
     * A null list is forwarded to updateAdapter as null, not as an empty list. Each branch becomes
     * an ItemSelectBean holding the branch, with branchId as key and branchName as label; for
     * example, id 001 with name Main.
     */
    private fun transformUpdate(list: List<BranchInfo>?) {
        var listString: List<ItemSelectBean<BranchInfo>>? = null
        if (list != null) {
            listString = ArrayList(list.size)
            list.forEach {
                listString.add(ItemSelectBean(it, it.branchId, it.branchName))
            }
        }
        updateAdapter(listString)
    }

}
