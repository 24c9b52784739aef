/*
 * Gives each group operation a fixed integer code, from 0 for CreateGroup to 5 for
 * UpdateGroupName.
 */
package cn.calmebex.yoyocore.seald

sealed class GroupOptionSealed(var op: Int) {
    object CreateGroup : GroupOptionSealed(0)
    object JoinGroup : GroupOptionSealed(1)
    object ExitGroup : GroupOptionSealed(2)
    object GetGroupName : GroupOptionSealed(3)
    object GetGroupFlag : GroupOptionSealed(4)
    object UpdateGroupName : GroupOptionSealed(5)
}
