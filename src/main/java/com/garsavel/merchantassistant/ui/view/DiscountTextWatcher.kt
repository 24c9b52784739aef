/*
 * Rewrites an EditText's text after each change so it stays a decimal with at most decimalDigits
 * fraction digits and no value above maxNumber. Each change gets at most one rewrite, because the
 * branches are exclusive and the first one that matches wins. Empty text is left untouched.
 */
package com.garsavel.merchantassistant.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.garsavel.merchantassistant.base.ext.showToast
import app.util.CommonUtils

open class DiscountTextWatcher(private val editText: EditText,
                          private val decimalDigits: Int = 1,
                          private val maxNumber:Double =9.9,
                            private val message:String = "输入格式不对") :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val text = s.toString()
            if (TextUtils.isEmpty(text)) {
                return
            }
            //删除“.”后面超过decimalDigits位后的数据
            editText.removeTextChangedListener(this)
            if (text.startsWith(".")) {
                // A leading point gets a zero in front, so ".5" becomes "0.5".
                s.replace(0, text.length, "0$text")
            } else if (text.contains(".")) {
                if (decimalDigits <= 0){
                    val pointAfter = text.substring(0, text.indexOf("."))
                    s.replace(0,text.length,pointAfter)
                } else if (text.length - 1 - text.indexOf(".") > decimalDigits) {
                    val after = text.substring(0, text.indexOf(".") + decimalDigits + 1)
                    s.replace(0, text.length, after)
                }else if (CommonUtils.parseDoubleSafe(text) > maxNumber){
                   showToast(message)
                   val after = text.substring(0,text.length-1)
                   s.replace(0,s.length,after)
                }
            } else {
                if (CommonUtils.parseDoubleSafe(text) > maxNumber) {
                    showToast("超过输入的最大值")
                    val after = text.substring(0,text.length-1)
                    s.replace(0,s.length,after)
                }
            }
            editText.addTextChangedListener(this)
        }
    }
}
