/*
 * Declares five constants, PRODUCT_DIALOG through OTHER, with no fields or behavior.
 */
package com.garsavel.merchantassistant.ai

enum class OrderAiPauseReason {
    PRODUCT_DIALOG,
    CANDIDATE_DIALOG,
    LEARNING,
    PAGE_COVERED,
    OTHER
}
