package com.garsavel.merchantassistant.module.business.payment

/** In-memory guard that allows only one member-card payment at a time. */
internal class MemberPaymentInFlight {
    /**
     * A lease is matched by reference identity, never by equality.
     */
    internal class Lease(private val owner: MemberPaymentInFlight) {
        /** 只允许当前活跃租约释放锁，旧租约或重复释放不会影响后续支付。 */
        fun release() {
            owner.release(this)
        }
    }

    private var active: Lease? = null

    /** 原子获取会员卡支付租约，已有支付时返回 null。 */
    @Synchronized
    fun tryAcquire(): Lease? =
        if (active != null) {
            null
        } else {
            Lease(this).also { active = it }
        }

    /** 释放指定租约；非当前租约不会清除正在进行的支付状态。 */
    @Synchronized
    private fun release(lease: Lease) {
        // Identity comparison makes a repeated or stale release a no-op.
        if (active === lease) active = null
    }
}
