/*
 * Both fields are exposed to Java by JvmField. The mode starts off with an empty name.
 */
package global

/**
 * 全局的“按账号查看”模式：开启时促销单列表只列出操作员名与 accountName 相同的单据
 */
object GlobalYT {

    @JvmField
    var isYT: Boolean = false

    @JvmField
    var accountName: String = ""
}
