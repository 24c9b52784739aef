/*
 * Gives each way of adding study data a fixed integer code, 0 through 3.
 */
package cn.calmebex.yoyocore.seald

sealed class StudyDataAddSealed(var type: Int) {
    object Merger : StudyDataAddSealed(0)
    object Replace : StudyDataAddSealed(1)
    object UnconditionalAppend : StudyDataAddSealed(2)
    object MultipleMerger : StudyDataAddSealed(3)
}
