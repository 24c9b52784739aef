/*
 * Prompt dialog callback: confirming calls the view model's putOffItem with "0".
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail

import com.garsavel.merchantassistant.ui.dialog.PromptDialog

/**
 * <p>明细条目弹窗回调</p>
 * <p>功能：{@link PromptDialog.CallBack}的实现类，确认时调用{@link ShelvesOutDetailViewModel}的putOffItem</p>
 *
 * @see PromptDialog
 * @see ShelvesOutDetailViewModel
 */
class ShelvesOutItemDetailCallback(
  private val viewModel: ShelvesOutDetailViewModel
) : PromptDialog.CallBack {
  /**
   * Cancel makes no view model call.
   */
  override fun btnCancel() {
  }

  override fun btnOk() {
    viewModel.putOffItem("0")
  }
}
