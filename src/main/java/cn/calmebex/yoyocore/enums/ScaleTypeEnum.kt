/*
 * Increments is ordinal 0; any new constant belongs after it.
 */
package cn.calmebex.yoyocore.enums

/**
 * How scale data is sent to the YoYo service; it travels as the ordinal.
 */
enum class ScaleTypeEnum {
    Increments
}
