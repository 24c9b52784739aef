package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData

/**
 * <p>出架明细页面UI状态</p>
 *
 * @property qty 数量字符串
 * @property item 当前明细条目
 * @property itemList 明细列表
 * @property warmTips 温馨提示文案
 * @property allDeal 是否全部处理
 * @property trigger 触发标识
 */
data class ShelvesOutDetailUiState(
  val qty: String = "",
  val item: ShelvesOutData.Detail? = null,
  val itemList: List<ShelvesOutData.Detail>? = null,
  val warmTips: String = "",
  val allDeal: Boolean = false,
  val trigger: Int = 0,
)
