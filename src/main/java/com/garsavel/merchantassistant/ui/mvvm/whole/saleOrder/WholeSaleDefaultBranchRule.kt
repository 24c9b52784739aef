/*
 * Decides whether a manual wholesale sale order should get a default branch, then picks that
 * branch once the branch list arrives. start records a Request only when the context qualifies,
 * and select takes only the latest pending request and clears it. select returns the first branch
 * only if the context is unchanged and that branch has both an id and a name. Calling start or
 * invalidate again makes any earlier request stale.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder

import com.garsavel.merchantassistant.base.create.CreateType
import com.garsavel.merchantassistant.db.bean.BranchInfo

class WholeSaleDefaultBranchRule {
    private var pendingRequest: Request? = null

    fun invalidate() {
        pendingRequest = null
    }

    fun start(context: Context): Request? {
        invalidate()
        if (!context.isYunFan ||
            context.createType != CreateType.MANUAL ||
            context.mustSelectOriginal ||
            context.hasItems ||
            !context.originalNo.isNullOrBlank()
        ) {
            return null
        }
        return Request(context).also { pendingRequest = it }
    }

    fun select(
        request: Request,
        branches: List<BranchInfo>?,
        current: Context,
    ): BranchInfo? {
        // Matching is by identity, so an older request returns null and leaves the newer one
        // pending.
        if (pendingRequest !== request) {
            return null
        }
        pendingRequest = null
        if (request.context != current) {
            return null
        }
        return branches?.firstOrNull()?.takeIf {
            !it.branchId.isNullOrBlank() && !it.branchName.isNullOrBlank()
        }
    }

    data class Context(
        val isYunFan: Boolean,
        val createType: CreateType,
        val mustSelectOriginal: Boolean,
        val hasItems: Boolean,
        val originalNo: String?,
        val branchId: String?,
        val customerId: String?,
        val shopCode: String?,
        val operId: String?,
    )

    class Request(val context: Context)
}
