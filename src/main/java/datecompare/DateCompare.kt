package datecompare

import com.blankj.utilcode.util.TimeUtils

/** first 是否晚于 second；两者都是 yyyy-MM-dd HH:mm:ss，解析不了的按最早算 */
fun isAfterDateTime(first: String?, second: String?): Boolean =
    TimeUtils.string2Millis(first) > TimeUtils.string2Millis(second)
