package ext

/** 系统参数值未开启（只有 "1" 为开启） */
fun isSysValueOff(value: String?): Boolean = value != "1"
