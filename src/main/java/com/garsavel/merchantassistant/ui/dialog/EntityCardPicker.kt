/*
 * Picks one card from a list: the first with status 1, else the last card, or null when the list
 * is null or empty.
 */
package com.garsavel.merchantassistant.ui.dialog

import com.garsavel.merchantassistant.net.youshu.bean.EntityCard

object EntityCardPicker {
    @JvmStatic
    fun pick(cards: List<EntityCard>?): EntityCard? {
        if (cards.isNullOrEmpty()) return null
        return cards.firstOrNull { it.status == 1 } ?: cards.last()
    }
}
