package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

/**
 * <p>出架页面UI状态</p>
 * <p>功能：承载加载状态、错误信息和条码</p>
 *
 * @property isLoading 是否正在加载数据
 * @property error 错误信息
 * @property barcode 当前条码
 * @property barcodeByScan 是否由扫码触发
 */
data class ShelvesOutUiState(
  val isLoading: Boolean = true,
  val error: String? = null,
  val barcode: String = "",
  val barcodeByScan: Boolean = false,
)
