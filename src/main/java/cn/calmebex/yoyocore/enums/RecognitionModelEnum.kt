/*
 * Constant order matters: Normal is sent as 0.
 */
package cn.calmebex.yoyocore.enums

/**
 * Which recognition model a matching request asks for; it travels as the ordinal.
 */
enum class RecognitionModelEnum {
    Normal
}
