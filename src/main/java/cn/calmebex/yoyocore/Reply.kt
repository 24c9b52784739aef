/*
 * Carries a call's outcome in three mutable fields, which any constructor or caller may overwrite
 * afterward.
 */
package cn.calmebex.yoyocore

import cn.calmebex.yoyocore.utils.yoyo.ReplyCode

/**
 * Result of a call into the YoYo service: a code, a message and the call's data, if it has any.
 * The no-argument form leaves Unknown, an empty message and no data.
 */
class Reply<T>() {
    var code: ReplyCode? = ReplyCode.Unknown
    var message: String? = ""
    var data: T? = null

    /**
     * Runs the primary constructor first, so Unknown and "" are set and then replaced; passing
     * null stores null, not the defaults.
     */
    constructor(code: ReplyCode?, message: String?) : this() {
        this.code = code
        this.message = message
    }

    constructor(code: ReplyCode?, message: String?, data: T?) : this(code, message) {
        this.data = data
    }
}
