/*
 * Holds one entry's six strings: branch and gather names and numbers, GatherId, EntireFlag.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class SortGroupList(val BranchName:String, val BranchNo:String,val EntireFlag:String,
                         val GatherName:String,val GatherNo:String,val GatherId:String)
