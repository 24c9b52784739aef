package edittext

import android.widget.EditText
import app.util.CommonUtils

/**
 * 输入框中的数值；空或不是数字时为 0
 */
fun EditText.parseEditTextValue(): Double = CommonUtils.parseDoubleSafe(text.toString())
