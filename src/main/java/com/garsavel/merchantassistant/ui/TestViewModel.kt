/*
 * Holds a list of TestData that the repository fills once at construction and exposes as a
 * read-only StateFlow, and bumps one item's age counter in a coroutine.
 */
package com.garsavel.merchantassistant.ui

import com.garsavel.merchantassistant.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TestViewModel(private val model: TestRepository) : BaseViewModel() {

    private val _dataList = MutableStateFlow(listOf<TestData>())
    val dataList: StateFlow<List<TestData>> = _dataList

    init{
        // 创建 _dataList默认值
        _dataList.update { model.loadData() }
    }
    
    fun updateData(index: Int){
        launch { 
            // This changes the item in place and keeps the same list reference, so dataList itself
            // emits no new value.
            _dataList.value[index].age.intValue++
        }
    }
}
