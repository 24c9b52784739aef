/*
 * Returns the rollback flag unchanged, so payment-exit checks have one named rule.
 */
package com.garsavel.merchantassistant.module.business.payment

/** 判断是否存在待回滚的优惠券。 */
internal object PaymentCouponExitRules {
    fun hasPendingCouponRollback(hasCouponRollbackRequest: Boolean): Boolean = hasCouponRollbackRequest
}
