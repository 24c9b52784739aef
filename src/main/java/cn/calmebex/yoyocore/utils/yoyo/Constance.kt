/*
 * Holds batchSize, a compile-time constant of 1000 that Kotlin and Java callers inline.
 */
package cn.calmebex.yoyocore.utils.yoyo

object Constance {
    const val batchSize = 1000
}
