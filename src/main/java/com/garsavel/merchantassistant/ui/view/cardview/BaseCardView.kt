/*
 * Abstract LinearLayout base for card views. Every subclass must validate and collect its detail
 * rows, mark an error from a message and accept an approval flag. The opening, click, print,
 * item-update and goods-limit hooks do nothing by default.
 */
package com.garsavel.merchantassistant.ui.view.cardview

import android.content.Context
import android.widget.LinearLayout

abstract class BaseCardView(context: Context) : LinearLayout(context) {

  abstract fun verifyDetailData(): Boolean
  abstract fun getDetailData(): MutableList<Map<String, String>>
  abstract fun setErrorPositionByMsg(errorMsg: String)
  abstract fun setApproveFlag(mApproveFlag: String?)
  open fun onOpen(open: Boolean) {}
  open fun setOnClickListener(listener: () -> Unit) {}
  /**
   * These defaults return a new empty list and empty strings, so a card that does not override
   * them gives no print or limit data.
   */
  open fun getPrintData(): MutableList<Map<String, String>> = mutableListOf()
  open fun getGoodsLimitItemCls(): String = ""


  open fun getGoodsLimitFlag(): String = ""


  open fun getGoodsLimitSelectItem(): String = ""

  open fun setOnItemsUpdateCallback(listener: (List<Map<String, String>>) -> Unit) {
  }

  open fun setGoodsLimit(limitItemClsFlag: String, limitItemCls: String, limitSelectItem: String) {

  }


}
