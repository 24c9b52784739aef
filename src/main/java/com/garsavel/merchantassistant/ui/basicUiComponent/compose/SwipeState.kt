package com.garsavel.merchantassistant.ui.basicUiComponent.compose

/**
 * Private, so it is visible only within this file; only two positions exist.
 */
private enum class SwipeState {
    CLOSED, OPEN
}
