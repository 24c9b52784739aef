package com.garsavel.merchantassistant.ui.basicUiComponent.compose

/**
 * The two positions of a SwipeItem row; internal, so that SwipeItem.kt beside it can use it.
 */
internal enum class SwipeState {
    CLOSED, OPEN
}
