/*
 * Picks whether a tag is drawn filled or as an outline.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose

/**
 * 标签样式
 */
enum class TagVariant {
    Filled,
    Outline
}
