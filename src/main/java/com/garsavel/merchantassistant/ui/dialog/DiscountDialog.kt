/*
 * Shows a discount entry field and passes the chosen discount back as a fraction. onCreate sets
 * the lazily inflated binding as content and calls init. init wires the cancel and confirm
 * buttons, attaches DiscountTextWatcher, and schedules the keyboard to open after 500 ms. Confirm
 * requires the typed number to lie strictly between 0 and 10. For YunFan or XiaoWa/SaaS editions
 * it also compares the number with the current cashier's prodDctLimitedGrant, then passes input /
 * 10 to call and dismisses.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseDialog
import com.garsavel.merchantassistant.databinding.DialogDiscountBinding
import com.garsavel.merchantassistant.db.bean.PosCashier
import com.garsavel.merchantassistant.db.bean.PosCashierDao
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.KeyboardUtils
import app.util.CommonUtils
import java.util.concurrent.TimeUnit

/**
 * 折扣输入对话框
 *
 * 功能：
 * - 输入折扣数
 * - 验证用户操作权限（YunFan/XiaoWa/SaaS版本需要检查折扣限制）
 * - 折扣范围0.1~9.9之间
 *
 * 权限验证：
 * - YunFan和XiaoWa/SaaS版本需要验证用户折扣权限
 * - 超过权限限制时显示错误提示
 *
 * @param context Android上下文
 * @param call 折扣确认回调，接收折扣率（0.0~1.0）
 */
class DiscountDialog(context: Context, val call: (Double) -> Unit) :
    BaseDialog(context, R.style.myDialog) {

    /** ViewBinding - 折扣对话框布局 */
    private val mBinding by lazy {
        // Lazy, so the first access in onCreate performs the inflation.
        DialogDiscountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        init()
    }

    /**
     * 获取当前用户的收银员信息
     *
     * @return 收银员对象，用于权限验证
     */
    private fun getPosCashier(): PosCashier? =
        GlobeUtil.dbManager.getSession().posCashierDao.queryBuilder()
            .where(PosCashierDao.Properties.CashierId.eq(io.reactivex.exceptions.UserSession.getOperId())).unique()

    /**
     * 初始化对话框
     *
     * 设置：
     * - 取消按钮：隐藏软键盘并关闭对话框
     * - 文本输入：限制折扣格式
     * - 确认按钮：验证折扣权限并应用折扣
     * - 自动弹出软键盘
     */
    private fun init() {
        // 取消按钮
        mBinding.bottom.tvCancel.click {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the clicked view's window token before the dialog is
            // dismissed.
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            dismiss()
        }

        // 设置折扣输入框
        mBinding.etDiscount.addTextChangedListener(DiscountTextWatcher(mBinding.etDiscount))

        // 确认按钮 - 验证权限并应用折扣
        mBinding.bottom.tvOk.click {
            val discountStr = mBinding.etDiscount.text.toString()
            if (TextUtils.isEmpty(discountStr)) {
                showToast("请输入一个折扣数")
                return@click
            }
            // 验证折扣范围（0.1~9.9）
            if (CommonUtils.parseDoubleSafe(discountStr) >= 10) {
                // Checked against the parsed value. For example, 10 or 12 is refused, while 9.95
                // passes, so the real upper bound is "below 10".
                showToast("请输入0.1~9.9之间的折扣数")
                return@click
            } else if (CommonUtils.parseDoubleSafe(discountStr) <= 0) {
                // 验证折扣范围（大于0）
                showToast("请输入0.1~9.9之间的折扣数")
                return@click
            } else {
                // The limit applies only when the edition matches, a cashier is found and its
                // grant is not blank. Otherwise any in-range discount is accepted.
                val posCashier = getPosCashier()
                // YunFan和XiaoWa/SaaS版本需要验证折扣权限
                if ((ErpVersionType.isYunFan() || ErpVersionType.isXiaoWaOrSaas()) && posCashier != null && !CommonUtils.isNullOrBlank(
                        posCashier.prodDctLimitedGrant
                    )
                ) {
                    // 计算允许的最低折扣数（XiaoWa/SaaS为乘法，YunFan为除法）
                    val limitedRatio = if (ErpVersionType.isXiaoWaOrSaas()) {
                        // XiaoWa/SaaS：限制值 * 10
                        CommonUtils.multiply2(CommonUtils.parseDoubleSafe(posCashier.prodDctLimitedGrant), 10.0)
                    } else {
                        // YunFan：限制值 / 10
                        CommonUtils.divideSafe(
                            CommonUtils.parseDoubleSafe(posCashier.prodDctLimitedGrant),
                            10.0
                        )
                    }
                    // 检查是否超过权限限制
                    if (CommonUtils.parseDoubleSafe(discountStr) < limitedRatio) {
                        // Input below limitedRatio is refused. A XiaoWa/SaaS grant of 0.8 gives
                        // 8.0, so 7.5 is refused and 8.5 accepted. A YunFan grant of 80 gives the
                        // same 8.0 limit.
                        if (ErpVersionType.isXiaoWaOrSaas()) {
                            showToast("超过用户折扣权限：" + PriceNumberHelper.getQty(posCashier.prodDctLimitedGrant) + "，不能打折")
                        } else {
                            showToast("超出折扣权限" + PriceNumberHelper.getQty(posCashier.prodDctLimitedGrant) + "%，不能打折")
                        }
                        return@click
                    }
                }

                // 隐藏软键盘
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden first. Then call receives the input divided by 10 (8.5
                // becomes 0.85), and the dialog closes.
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                // 调用回调，传入折扣率（用户输入的折扣数除以10）
                call.invoke(discountStr.toDouble() / 10)
                dismiss()
            }
        }

        // 延迟显示软键盘（确保对话框动画完成后再弹出键盘）
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // Skips the keyboard if the dialog was dismissed within the 500 ms. Errors from
                // the timer are ignored, and the subscription is handed to addDispose.
                if (isShowing) {
                    KeyboardUtils.showSoftInput(mBinding.etDiscount)
                }
            }, {})
            .also { addDispose(it) }
    }
}
