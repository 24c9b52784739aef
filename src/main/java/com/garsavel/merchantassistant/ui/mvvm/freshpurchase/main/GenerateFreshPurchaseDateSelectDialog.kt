/*
 * Dialog that collects a start and an end date-time and hands them to okCallBack once they pass
 * validation. Each date field opens a SetDateDialog, and its callback stores the picked text. The
 * OK button runs validate, which calls back and closes only when both values are set and in order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.content.Context
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.databinding.DialogGenerateFreshPurchaseDateSelectBinding
import com.garsavel.merchantassistant.ui.dialog.SetDateDialog
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseDialog
import app.util.CommonUtils

class GenerateFreshPurchaseDateSelectDialog(
  context: Context,
  private val okCallBack: (String, String) -> Unit
): BaseDialog(context, R.style.myDialogFloating) {

  private val binding by lazy { DialogGenerateFreshPurchaseDateSelectBinding.inflate(layoutInflater) }
  /**
   * The empty default marks a field that has not been picked yet.
   */
  private var startTime = ""
  private var endTime = ""

  override fun initData() {
    setContentView(binding.root)

    binding.tvStartDate.click {
      SetDateDialog(context)
        .setIsSetHm(true)
        .setTime(CommonUtils.formatNow("yyyy-MM-dd") + " 00:00")
        .setCallBack {
          binding.tvStartDate.text = it
          // A null pick stores an empty string, so validate treats it as not chosen.
          startTime = it?.trim() ?: ""
        }
        .show()
    }

    binding.tvEndDate.click {
      SetDateDialog(context)
        .setIsSetHm(true)
        .setTime(CommonUtils.formatNow("yyyy-MM-dd") + " 23:59")
        .setCallBack {
          binding.tvEndDate.text = it
          endTime = it?.trim() ?: ""
        }
        .show()
    }

    // Touches outside the dialog do not close it, so it ends only through Cancel or a successful
    // OK.
    setCanceledOnTouchOutside(false)
    binding.tvCancel.click {
      dismiss()
    }
    binding.tvOk.click {
      validate()
    }
  }

  private fun validate() {
    when {
      CommonUtils.isNullOrBlank(startTime) -> showToastWithVibrator("请选择开始日期")
      CommonUtils.isNullOrBlank(endTime) -> showToastWithVibrator("请选择结束日期")
      // The values are compared with seconds added: ":00" on the start and ":59" on the end. So if
      // both fields hold 10:30, the check sees 10:30:00 against 10:30:59, and the same minute on
      // both sides is treated as in order.
      CommonUtils.isAfterDateTime("$startTime:00", "$endTime:59") -> showToastWithVibrator("开始时间不能大于结束时间")
      else -> {
        okCallBack(startTime, endTime)
        dismiss()
      }
    }
  }

}
