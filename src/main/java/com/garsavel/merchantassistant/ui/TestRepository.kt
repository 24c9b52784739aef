/*
 * Builds a fixed list of ten TestData rows with indexes "1" through "10" in order, so each row's
 * age starts equal to its index. Prev uses this list directly for the preview.
 */
package com.garsavel.merchantassistant.ui

class TestRepository {

    fun loadData(): List<TestData> {
        val dataList = mutableListOf<TestData>()
        dataList.add(TestData("1"))
        dataList.add(TestData("2"))
        dataList.add(TestData("3"))
        dataList.add(TestData("4"))
        dataList.add(TestData("5"))
        dataList.add(TestData("6"))
        dataList.add(TestData("7"))
        dataList.add(TestData("8"))
        dataList.add(TestData("9"))
        dataList.add(TestData("10"))
        return dataList
    }
}
