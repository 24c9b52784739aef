/*
 * A view model for chart search that supplies two lists: operators read synchronously from the
 * local database, and classification levels fetched over the network into LiveData. mDBManager
 * must be assigned before operateData is read. Each read of either property repeats its work:
 * operateData reloads the whole table, and classifyLevelList starts a new request.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.response.ClassifyLevelInfo
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.service.GrantReportService

class ChartSearchModel : BaseViewModel() {

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var mDBManager: DBManager//DAO管理器

    // operate object is the operator data inside the database
    //获取操作员数据（operator表内的数据），只保留权限首位为"1"的操作员
    val operateData: List<Operator>
        get() {
            var operators = mDBManager.session.operatorDao.loadAll() as List<Operator>?
            val operatorData = ArrayList<Operator>()
            if (operators != null && operators.size > 0) {
                for(operator in operators){
                    // Empty grant strings are skipped so that substring(0, 1) cannot throw. For
                    // example, "10" is kept and "01" is dropped.
                    if(operator.operGrant.isNotEmpty()){
                        val firstChar:String = operator.operGrant.substring(0, 1)
                        if ("1" == firstChar) {
                            operatorData.add(operator)
                        }
                    }
                }
            }
            return operatorData
        }

    val classifyLevelList: MutableLiveData<List<ClassifyLevelInfo>?>
        get() {
            // A new LiveData is created on every read, so observers of an earlier read never
            // receive this result.
            val mResponse = MutableLiveData<List<ClassifyLevelInfo>?>()
            launch {
                val mRequest =
                    CommonRequest(
                        "ma_pr_get_itemcls_level_list",
                        Any()
                    )
                val mResult = GrantReportService.create().getClassifyLevelList(mRequest.realUrl(), mRequest)
                val mapper = mResult.handlerResult()
                // postValue can be called from any thread. The mapped result may be null, as the
                // type allows.
                mResponse.postValue(mapper)
            }
            // This returns at once, before the request completes, so the value arrives later.
            return mResponse
        }
    


}
