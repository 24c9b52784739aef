package com.garsavel.merchantassistant.ai

/**
 * Tracks the current owner generation and the single owner allowed to hold an in-flight request.
 *
 * A request can only be claimed by the current owner while no other request is pending, and can only
 * be completed by the owner that claimed it.
 */
class OrderAiSdkOwnership {
    private var nextOwner = 0L
    private var currentOwner: Long? = null
    private var requestOwner: Long? = null

    @Synchronized
    fun acquire(): Long {
        // Owner ids start at 1 and only increase, so a replaced owner's id never becomes current
        // again.
        nextOwner += 1L
        currentOwner = nextOwner
        // A new owner drops any pending claim, so the previous owner's completeRequest returns
        // false.
        requestOwner = null
        return nextOwner
    }

    @Synchronized
    fun isCurrent(owner: Long): Boolean {
        return currentOwner == owner
    }

    @Synchronized
    fun hasOwner(): Boolean {
        return currentOwner != null
    }

    @Synchronized
    fun claimRequest(owner: Long): Boolean {
        // At most one claimed request at a time, and only the current owner may claim it.
        if (currentOwner != owner || requestOwner != null) {
            return false
        }
        requestOwner = owner
        return true
    }

    @Synchronized
    fun completeRequest(owner: Long): Boolean {
        if (requestOwner != owner) {
            return false
        }
        requestOwner = null
        return true
    }

    @Synchronized
    fun release(owner: Long): Boolean {
        if (currentOwner != owner) {
            return false
        }
        currentOwner = null
        // Release clears the claim only if this owner holds it.
        if (requestOwner == owner) {
            requestOwner = null
        }
        return true
    }
}
