/*
 * Three text sizes that printer methods take; printer defaults use NORMAL.
 */
package com.garsavel.device.bean

enum class FontSizeEnum {
    SMALL,
    NORMAL,
    LARGE
}
