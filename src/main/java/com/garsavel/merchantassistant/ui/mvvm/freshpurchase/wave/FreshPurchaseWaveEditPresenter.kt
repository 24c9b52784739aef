/*
 * Holds the editable state of one fresh-purchase wave for its edit screen and passes it to the
 * model for loading and saving. The name, memo, loaded wave and list of class or item entries live
 * in LiveData fields that the activity can observe. addClass, addItems and removeClass change that
 * list and set whether_to_save. loadWaveClassList fills the list from the wave's detail request.
 * saveWave checks the name and the list, joins the entry numbers into one string and calls
 * insertWave, then reports the result through saveWaveSuccess or saveWaveError.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveDetailResponse
import com.garsavel.merchantassistant.net.response.ItemClsBean
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.ktExpand.getKMString

class FreshPurchaseWaveEditPresenter(view: FreshPurchaseWaveEditActivity, model: FreshPurchaseWaveModel) : BasePresenter<FreshPurchaseWaveModel, FreshPurchaseWaveEditActivity>(model, view) {
    /**
     * Set by each path that changes the list. A server load and a rejected duplicate in addClass
     * leave it as it was, and no shown method sets it back to false.
     */
    var whether_to_save: Boolean = false //是否有改动需要保存
    val waveName = MutableLiveData<String>() //波次名称
    val waveMemo = MutableLiveData<String>() //波次备注
    val classList = MutableLiveData<MutableList<GetFreashPrBillWaveDetailResponse>>() //波次的分类或者是商品列表
    val saveWaveSuccess = MutableLiveData<Boolean>() //波次保存成功

    val saveWaveError = MutableLiveData<String>() //波次保存失败信息
    /**
     * The wave being edited. Its WaveNo is copied into every new entry and sent by saveWave, so
     * when it is null both carry no wave number.
     */
    val waveData = MutableLiveData<WaveBean?>()

    private fun convertClassListToString(): String {
        //转为分类号为字符串，传给后台去处理
        val str = StringBuilder()
        // Each ItemClsNo is trimmed and followed by a comma, so entries "A1" and " B2 " give
        // "A1,B2," with a trailing comma. A null list appends nothing.
        classList.value?.forEach {
            str.append(it.ItemClsNo.trim().toString() + ",")
        }
        println(str.toString())
        return str.toString()
    }

    //新增
    fun addClass(itemClass: ItemClsBean) {

        when (val temp = classList.value) {
            null -> {
                whether_to_save = true;classList.setValue(arrayListOf(GetFreashPrBillWaveDetailResponse(waveData.value?.WaveNo, itemClass.itemClsNo, itemClass.itemClsName)))
            }
            else -> {
                // The scan covers the whole list, and the last match wins, but only whether the
                // index is still -1 matters.
                var foundIndex: Int = -1
                temp.forEachIndexed { index, itemClsBean ->
                    if (itemClsBean.ItemClsNo == itemClass.itemClsNo) {
                        foundIndex = index
                    }
                }
                if (foundIndex == -1) {
                    whether_to_save = true;classList.value?.let {
                        it.add(GetFreashPrBillWaveDetailResponse(waveData.value?.WaveNo, itemClass.itemClsNo, itemClass.itemClsName))
                        // The same list instance is passed back so observers learn that it changed
                        // in place.
                        classList.setValue(it)
                    }
                } else {
                    showToast("请勿重复添加相同分类")
                }
            }
        }
    }

    //添加商品
    fun addItems(itemClass: List<ItemClsBean>) {
        when(val temp=classList.value){
            null-> {
                // The first batch is turned into a new ArrayList of entries, all stamped with the
                // current wave number.
                whether_to_save = true;classList.setValue(arrayListOf(*itemClass.map {
                    GetFreashPrBillWaveDetailResponse(waveData.value?.WaveNo, it.itemClsNo, it.itemClsName)
                }.toTypedArray()))
            }
            else->{
                // The new entries are appended as they are, with no check against numbers already
                // in the list.
                temp.addAll(itemClass.map {
                    GetFreashPrBillWaveDetailResponse(waveData.value?.WaveNo, it.itemClsNo, it.itemClsName)
                })
                whether_to_save = true
                classList.setValue(temp)
            }
        }
    }

    /**
     * 删除
     */
    fun removeClass(pos: Int) {
        // pos must be a valid index or removeAt throws. When the list is null, only the flag
        // changes.
        whether_to_save = true;classList.value?.removeAt(pos)
    }

    //加载列表
    fun loadWaveClassList(waveData: WaveBean) {
        // A null WaveNo is sent as an empty string. The response replaces the whole list with a
        // mutable copy and leaves whether_to_save unchanged.
        mModel.getWaveDetail(waveData.WaveNo ?: "").subscribe(ProgressSubscriber(mRootView.getActivity(), object : AbstractOnNextListener<List<GetFreashPrBillWaveDetailResponse>>() {
            override fun onNext(t: List<GetFreashPrBillWaveDetailResponse>) {
                classList.setValue(t.toMutableList())
            }
        }))
    }

    //保存
    fun saveWave() {
        when {
            // The checks run in order, so a blank name is reported before an empty list, and the
            // request goes out only when both pass.
            waveName.value.isNullOrBlank() -> showToast("波次名称不能为空")
            classList.value.isNullOrEmpty() -> {
                showToast("至少选择一个" + (if (mRootView.isCate) "类别" else "商品"))
            }
            else -> {
                mModel.insertWave(waveNo = waveData.value?.WaveNo, waveName = waveName.value ?: "", waveMemo = waveMemo.value, waveClasNoList = convertClassListToString())
                        .ktCallback(mRootView, { showToast(getKMString(R.string.save_success));saveWaveSuccess.setValue(true) }, true, true, {
                            it?.apply {
                                // Only messages containing "|" reach saveWaveError, and only the
                                // part before the first "|". For example, "Name taken|E12" yields
                                // "Name taken".
                                if (this.message?.contains("|") == true) {
                                    saveWaveError.setValue(message.split("|").get(0))
                                }
                            }
                        })
            }
        }
    }
}
