/*
 * Keeps customers' price-level assignments and the list of price levels as StateFlows for the UI,
 * loading and saving them through the repository inside launch blocks. originalDataList holds the
 * full list last fetched, while custLevelPriceInfos shows copies of it, possibly narrowed by a
 * search. Call getCustLevelPrice before filterData or updateCustLevelPriceInfo, since both work
 * from originalDataList. After a write, each action shows a toast and then runs its callback.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.SavePriceLevelReq
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CustPriceMgmtViewModel(
    private val repository: CustPriceMgmtRepository
) : BaseViewModel() {

    /**
     * Unfiltered source for searches; filterData never changes it, so clearing the search restores
     * every customer.
     */
    private var originalDataList: List<CustLevelPriceResp> = emptyList()

    private val _custLevelPriceInfos = MutableStateFlow(originalDataList)
    val custLevelPriceInfos: StateFlow<List<CustLevelPriceResp>> = _custLevelPriceInfos

    private val _priceLevels = MutableStateFlow<List<PriceLevelResp>>(arrayListOf())
    val priceLevels: StateFlow<List<PriceLevelResp>> = _priceLevels


    fun deletePriceLevel(levelNo: String, cb: () -> Unit = {}) {
        launch {
            val req = SavePriceLevelReq(
                LevelNo = levelNo,
                OperId = UserSession.getOperId(),
            )
            repository.deletePriceLevel(req)
            showToast("删除成功")
            cb()
        }
    }

    // Matches customers by name, pinyin or phone number
    fun filterData(search: String) {
        if (search.isEmpty()) {
            _custLevelPriceInfos.update {
                originalDataList.map {
                    it.copy()
                }.toMutableList()
            }
        } else {
            // Matching is case-sensitive, and an entry whose pyStr or supTel is null fails that
            // test instead of throwing.
            val filteredList = originalDataList.filter {
                it.custName.contains(search)
                        || it.pyStr?.contains(search) == true
                        || it.supTel?.contains(search) == true
            }
            _custLevelPriceInfos.update { _ ->
                filteredList.map {
                    // The shown list holds copies, so a later edit to an entry of originalDataList
                    // does not reach the shown items.
                    it.copy()
                }.toMutableList()
            }
        }
    }

    fun getCustLevelPrice() {
        launch {
            originalDataList = repository.getCustLevelPrice()
            _custLevelPriceInfos.update {
                originalDataList.map {
                    it.copy()
                }.toMutableList()
            }
        }
    }

    fun getPriceLevelList() {
        launch {
            val priceLevels = repository.getPriceLevelList()
            _priceLevels.update {
                priceLevels.toMutableList()
            }
        }
    }

    fun updateCustLevelPrice(custNo: String, levelNo: String, cb: () -> Unit = {}) {
        launch {
            val req = SavePriceLevelReq(
                CustNo = custNo,
                LevelNo = levelNo,
                OperId = UserSession.getOperId(),
            )
            repository.updateCustLevelPrice(req)

            // The toast text depends on whether levelNo is empty, so an empty levelNo clears the
            // customer's level.
            showToast(if (levelNo.isEmpty()) "取消等级设置" else "设置等级成功")
            cb()
        }
    }

    fun updateCustLevelPriceInfo(index: Int, levelName: String, levelNo: String) {
        // index points into the shown, possibly filtered list, so it is checked against that
        // list's size.
        if (_custLevelPriceInfos.value.size > index) {
            val custNo = _custLevelPriceInfos.value[index].custNo
            // Positions differ once a filter is active: if customer C is at index 0 of the
            // filtered list but at index 5 of the full list, the match on custNo finds 5.
            val index1 = originalDataList.indexOfFirst { it.custNo == custNo }
            if (index1 != -1) {
                originalDataList[index1].levelName = levelName
                originalDataList[index1].levelNo = levelNo
            }
            // The shown copy must also be replaced, because the edit above only changes the entry
            // in originalDataList.
            _custLevelPriceInfos.update { it ->
                it.toMutableList().apply {
                    this[index] = this[index].copy(
                        levelNo = levelNo,
                        levelName = levelName
                    )
                }
            }
        }
    }

    fun updatePriceLevel(
        levelNo: String,
        levelName: String,
        memo: String,
        cb: () -> Unit = {}
    ) {
        launch {
            val req = SavePriceLevelReq(
                LevelNo = levelNo,
                LevelName = levelName,
                Memo = memo,
                OperId = UserSession.getOperId()
            )
            repository.updatePriceLevel(req)

            showToast(getKMString(R.string.save_success))
            cb()
        }
    }

}
