package com.garsavel.merchantassistant.util

import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garsavel.merchantassistant.util.ktExpand.click
import androidx.fragment.app.Fragment
import com.maltaisn.calcdialog.CalcDialog
import app.util.CommonUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

object CalcDialogUtils {

    const val TAG = "MCalcDialog"

    /**
     * 为EditText绑定弹出计算器的点击事件
     *
     * @param fg   Fragment管理器
     * @param view 绑定计算弹框的EditText对象
     */
    @JvmStatic
    fun bindShowCalcDialogListener(
        fg: FragmentManager,
        view: TextView,
        callback: Callback
    ) {
        // The view cannot take focus, so a tap opens the calculator instead of the keyboard.
        view.clearFocus()
        view.isFocusable = false
        view.click {
            bindShowCalcDialogListener(fg, CommonUtils.parseDoubleSafe(view.text.toString()), callback)
        }
    }

    interface Callback {
        fun valueBack(value: String)
    }

    /**
     * 为EditText绑定弹出计算器的点击事件
     *
     * @param fm      Fragment管理器
     * @param value   初始化当前EditText的值
     * @param callback 回调方法
     */
    @JvmStatic
    fun bindShowCalcDialogListener(fm: FragmentManager, value: Double, callback: Callback) {
        // The dialog hands its result to its parent fragment, so it is shown from a headless
        // host fragment that forwards the value to this call's callback.
        var host: CalcResultHost? = fm.findFragmentByTag(TAG) as? CalcResultHost
        if (host == null) {
            host = CalcResultHost()
            fm.beginTransaction().add(host, TAG).commitNow()
        }
        // 寻找fm中已存在的该Tag的Fragment，目的是防止重复创建同个弹框
        var dialog: CalcDialog? = host.childFragmentManager.findFragmentByTag(TAG) as? CalcDialog
        // Reusing the dialog found by TAG avoids stacking duplicates.
        if (dialog == null) {
            dialog = CalcDialog()
        }

        val format = NumberFormat.getInstance(Locale.getDefault())
        format.setGroupingUsed(false)
        // The calculator shows no grouping, at most 5 integer and 3 fraction digits, and the
        // locale's decimal separator. The returned value keeps all its integer digits:
        // 1234.56789 becomes "1234.568", and 123456 stays "123456".
        format.maximumIntegerDigits = 5
        format.maximumFractionDigits = 3
        // 把当前值设置到弹框中，并设置显示的数字格式
        dialog.settings
            .setInitialValue(BigDecimal(value))
            .setSignBtnShown(false)
            .setExpressionShown(true)
            .setExpressionEditable(true)
            .setNumberFormat(format)
        // 设置该弹框的确定按钮事件监听者
        host.onValue = { result ->
            val resultFormat = format.clone() as NumberFormat
            resultFormat.maximumIntegerDigits = Int.MAX_VALUE
            val formatResult = result?.let { resultFormat.format(it) }
            callback.valueBack(formatResult ?: "")
        }
        dialog.show(host.childFragmentManager, TAG)
    }

    /**
     * Headless parent of the calculator dialog: receives the entered value and passes it on.
     */
    class CalcResultHost : Fragment(), CalcDialog.CalcDialogCallback {
        var onValue: ((BigDecimal?) -> Unit)? = null

        override fun onValueEntered(requestCode: Int, value: BigDecimal?) {
            onValue?.invoke(value)
        }
    }
}
