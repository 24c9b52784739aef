/*
 * Turns an integer code into its GroupOptionSealed object; any code outside 0 to 5, such as 9,
 * yields CreateGroup, the same as 0.
 */
@file:JvmName("GroupOptionSealedKt")

package cn.calmebex.yoyocore.seald

fun getGroupOptionSealed(op: Int): GroupOptionSealed {
    return when (op) {
        0 -> GroupOptionSealed.CreateGroup
        1 -> GroupOptionSealed.JoinGroup
        2 -> GroupOptionSealed.ExitGroup
        3 -> GroupOptionSealed.GetGroupName
        4 -> GroupOptionSealed.GetGroupFlag
        5 -> GroupOptionSealed.UpdateGroupName
        else -> GroupOptionSealed.CreateGroup
    }
}
