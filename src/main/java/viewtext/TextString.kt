package viewtext

import android.widget.TextView

/** 控件当前的文字（String）。 */
val TextView.textString: String
    get() = text.toString()
