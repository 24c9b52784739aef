package util

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** 弹出软键盘，输入到本控件 */
fun View.showKeyboard() = KeyboardUtils.showSoftInput(this)
