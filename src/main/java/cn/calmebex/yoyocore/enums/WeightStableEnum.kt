/*
 * Stable goes out as 0 and Unstable as 1.
 */
package cn.calmebex.yoyocore.enums

/**
 * Whether the scale's weight had settled when a matching was asked for; it travels as the ordinal.
 */
enum class WeightStableEnum {
    Stable,
    Unstable
}
