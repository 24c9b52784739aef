/*
 * Reordering or inserting constants changes the number sent for each.
 */
package cn.calmebex.yoyocore.enums

/**
 * Kind of an AI mark request; it travels as the ordinal.
 */
enum class MarkTypeEnum {
    Normal
}
