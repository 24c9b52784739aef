/*
 * Maps each group sync direction to a fixed integer code, from 0 for OutOfSync to 3 for SendOnly.
 */
package cn.calmebex.yoyocore.seald

sealed class GroupFlagStatusSealed(var type: Int) {
    object OutOfSync : GroupFlagStatusSealed(0)
    object BidirectionalSynchronization : GroupFlagStatusSealed(1)
    object ReceiveOnly : GroupFlagStatusSealed(2)
    object SendOnly : GroupFlagStatusSealed(3)
}
