package strings

/** null、空串或全是空白 */
fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
