/*
 * Resolves the label profile for fresh weighing, preferring the cached current-version template
 * and otherwise looking one up remotely by the legacy default name. When the cache already holds
 * it, resolve() returns a deferred read that errors if the entry is gone at subscription;
 * otherwise callers share one remote lookup kept in inFlight until it terminates. A remote hit is
 * saved to the cache, a not-configured answer surfaces as an error, and other failures fall back
 * to the legacy cached profile.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.module.function.label.LabelProfile
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Function

class FreshLabelTemplateUpgradeResolver(
    private val cache: LabelTemplateCachePort,
    private val remote: LabelTemplateRemotePort,
    private val notConfiguredMessage: String,
    private val unavailableMessage: String,
) {
    /**
     * Shared pending lookup, written under the instance lock so concurrent callers reuse one
     * remote request.
     */
    @Volatile
    private var inFlight: Observable<LabelProfile>? = null

    fun resolve(): Observable<LabelProfile> {
        if (cache.hasCurrentV2()) {
            return Observable.fromCallable { requireCurrentV2Deferred() }
        }

        // Rechecked under the lock because another caller may have saved the current version or
        // started a lookup since the unlocked check.
        synchronized(this) {
            if (cache.hasCurrentV2()) {
                return Observable.fromCallable { requireCurrentV2Deferred() }
            }
            inFlight?.let { return it }

            // cache() replays the one result to every subscriber; doFinally resets inFlight so a
            // call after termination builds a new lookup.
            val shared = resolveLegacyCache()
                .doFinally(Action { clearInFlight() })
                .cache()
            inFlight = shared
            return shared
        }
    }

    private fun clearInFlight() {
        synchronized(this) {
            inFlight = null
        }
    }

    private fun requireCurrentV2Deferred(): LabelProfile {
        return cache.currentV2
            ?: throw LabelTemplateUnavailableException(unavailableMessage)
    }

    private fun resolveLegacyCache(): Observable<LabelProfile> {
        val legacyDefaultName = cache.legacyDefaultName
        // Underscores are stripped before the remote query, e.g. "A_B" becomes "AB"; a null or
        // blank result is sent as null.
        val remoteName = legacyDefaultName?.replace("_", "").takeUnless { it.isNullOrBlank() }

        return remote.fetch(remoteName)
            .flatMap(
                {
                    when (it) {
                        is RemoteLabelTemplateResult.Found -> {
                            cache.saveV2(it.defaultName, it.profile, it.updateTime)
                            Observable.just(it.profile)
                        }
                        RemoteLabelTemplateResult.NotConfigured -> Observable.error(
                            LabelTemplateNotConfiguredException(notConfiguredMessage),
                        )
                    }
                },
                Int.MAX_VALUE,
            )
            .onErrorResumeNext(Function {
                // Not-configured passes through unchanged; only other errors reach the legacy
                // fallback.
                if (it is LabelTemplateNotConfiguredException) {
                    Observable.error(it)
                } else {
                    fallbackLegacy(legacyDefaultName, it)
                }
            })
    }

    private fun fallbackLegacy(
        legacyName: String?,
        remoteError: Throwable,
    ): Observable<LabelProfile> {
        return Observable.fromCallable {
            val legacy = cache.legacy
                ?: throw LabelTemplateUnavailableException(unavailableMessage, remoteError)
            if (!legacyName.isNullOrBlank()) {
                cache.saveV2(legacyName, legacy, "")
            }
            legacy
        }
    }
}
