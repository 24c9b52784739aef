/*
 * Loads every pending order from the local database and publishes the list through pendingList for
 * the list screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.PendingTakeBean
import com.garsavel.merchantassistant.util.GlobeUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class PendingOrderListViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Taken from GlobeUtil when the view model is constructed, not supplied by injection.
     */
    val dbManager: DBManager = GlobeUtil.dbManager
    private val _pendingList = MutableLiveData<List<PendingTakeBean>>()
    val pendingList: LiveData<List<PendingTakeBean>>
        get() = _pendingList

    /**
     * The DAO read runs on the IO dispatcher. The result is then assigned with setValue, which
     * must run on the main thread, so the coroutine from launch has to resume there.
     */
    fun loadAllPendingList() {
        launch {
            val result = withContext(Dispatchers.IO) {
                dbManager.session.pendingTakeBeanDao.loadAll()
            }
            _pendingList.value = result
        }
    }
}
