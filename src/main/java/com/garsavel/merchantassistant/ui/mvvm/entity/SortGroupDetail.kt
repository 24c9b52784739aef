/*
 * Groups three lists in one value: SortGroupList, SortGroupOperator and SortGroupItem entries.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortGroupDetail(val DATA_1:List<SortGroupList>,
                           val DATA_2:List<SortGroupOperator>,val DATA_3:List<SortGroupItem>)
