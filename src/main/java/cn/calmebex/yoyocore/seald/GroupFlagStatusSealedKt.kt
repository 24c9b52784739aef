/*
 * Turns an integer code back into its GroupFlagStatusSealed object; any code outside 0 to 3, such
 * as 7, yields OutOfSync.
 */
@file:JvmName("GroupFlagStatusSealedKt")

package cn.calmebex.yoyocore.seald

fun getGroupFlagStatusSealed(op: Int): GroupFlagStatusSealed {
    return when (op) {
        0 -> GroupFlagStatusSealed.OutOfSync
        1 -> GroupFlagStatusSealed.BidirectionalSynchronization
        2 -> GroupFlagStatusSealed.ReceiveOnly
        3 -> GroupFlagStatusSealed.SendOnly
        else -> GroupFlagStatusSealed.OutOfSync
    }
}
