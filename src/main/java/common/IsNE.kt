package common

/** null 或空串 */
fun CharSequence?.isNE(): Boolean = isNullOrEmpty()
