/*
 * Outcomes of decoding a legacy template: a profile with its migrated UIDs, an incompatibility
 * reason, or a read failure.
 */
package com.garsavel.merchantassistant.module.function.label

internal sealed interface LegacyLabelDecodeResult {
	data class Success(val profile: LabelProfile, val migratedUids: Map<String, Long>) : LegacyLabelDecodeResult
	data class Incompatible(val reason: String) : LegacyLabelDecodeResult
	data class Corrupt(val cause: Throwable) : LegacyLabelDecodeResult
}
