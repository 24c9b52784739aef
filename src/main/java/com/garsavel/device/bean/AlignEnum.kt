/*
 * Horizontal alignment choices that printer methods take, usually defaulting to LEFT.
 */
package com.garsavel.device.bean

enum class AlignEnum {
    LEFT,
    CENTER,
    RIGHT
}
