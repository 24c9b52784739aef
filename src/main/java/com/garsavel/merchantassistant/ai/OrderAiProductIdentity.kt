/*
 * Finds the single candidate index whose trimmed code equals a recognized code. It returns -1 when
 * the code is blank, when nothing matches or when more than one entry matches.
 * uniqueProductMatchIndex checks barcodes first and tries item ids only when no barcode matches.
 */
package com.garsavel.merchantassistant.ai

object OrderAiProductIdentity {
    private const val NO_MATCH = -1

    @JvmStatic
    fun normalizeBarcode(barcode: String?): String? {
        // Trimming lets codes with surrounding whitespace compare equal; a null or blank code
        // becomes null and matches nothing.
        return barcode?.trim()?.takeIf { it.isNotEmpty() }
    }

    @JvmStatic
    fun uniqueBarcodeMatchIndex(
        recognizedBarcode: String?,
        candidateBarcodes: List<String>
    ): Int {
        val recognized = normalizeBarcode(recognizedBarcode) ?: return NO_MATCH
        var matchedIndex = NO_MATCH
        candidateBarcodes.forEachIndexed { index, barcode ->
            if (recognized == normalizeBarcode(barcode)) {
                if (matchedIndex != NO_MATCH) {
                    // A second match makes the result ambiguous, so the search stops at once:
                    // candidates [a, b, a] for code a give -1.
                    return NO_MATCH
                }
                matchedIndex = index
            }
        }
        return matchedIndex
    }

    @JvmStatic
    fun uniqueProductMatchIndex(
        recognizedCode: String?,
        candidateItemIds: List<String>,
        candidateBarcodes: List<String>
    ): Int {
        val recognized = normalizeBarcode(recognizedCode) ?: return NO_MATCH
        // Item ids and barcodes must line up index by index, otherwise nothing matches.
        if (candidateItemIds.size != candidateBarcodes.size) {
            return NO_MATCH
        }
        val barcodeMatches = candidateBarcodes.mapIndexedNotNull { index, barcode ->
            index.takeIf { recognized == normalizeBarcode(barcode) }
        }
        if (barcodeMatches.size == 1) {
            return barcodeMatches.single()
        }
        // Two or more barcode matches give -1 without trying item ids.
        if (barcodeMatches.isNotEmpty()) {
            return NO_MATCH
        }
        // No barcode matched: fall back to matching the code against the item ids.
        return uniqueBarcodeMatchIndex(recognized, candidateItemIds)
    }
}
