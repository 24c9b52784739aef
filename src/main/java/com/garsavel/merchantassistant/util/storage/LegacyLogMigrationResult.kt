/*
 * Summarises one legacy log migration; isComplete is true whenever nothing failed, including when
 * no source was found.
 */
package com.garsavel.merchantassistant.util.storage

internal data class LegacyLogMigrationResult(
    val sourceFound: Boolean,
    val migratedFiles: Int,
    val alreadyMigratedFiles: Int,
    val failedFiles: Int
) {
    val isComplete: Boolean
        get() = failedFiles == 0
}
