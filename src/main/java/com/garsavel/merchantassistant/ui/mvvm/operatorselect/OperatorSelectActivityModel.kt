/*
 * Describes a selection request that travels in an intent: its mode, the operators already chosen
 * and where the operators come from. The default source reads all stored operators from the DAO
 * when called.
 */
package com.garsavel.merchantassistant.ui.mvvm.operatorselect

import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.util.GlobeUtil
import io.reactivex.Observable
import java.io.Serializable

open class OperatorSelectActivityModel(val selectModel: Int) : Serializable {

    companion object {
        const val SINGLE_MODEL = 0
        const val MULTIPLE_MODEL = 1
    }

    var originalOperatorList: ArrayList<Operator>? = null

    open fun loadOperatorList(): Observable<List<Operator>> =
        Observable.just(GlobeUtil.dbManager.session.operatorDao.loadAll())

}
