package approve

import app.config.AppSettings

/**
 * Approval of the delivery sheets that fresh purchasing generates. It follows the fresh-purchase
 * setting "approve when generating" (AppSettings.isFreshAuditGenerated).
 */
object ApproveConfig {
    /** Generated delivery sheets go through approval. */
    @JvmStatic
    fun deliveryNeedApprove(): Boolean = AppSettings.isFreshAuditGenerated()

    /** Each branch's sheet is approved as it is generated, so a generated row is view-only. */
    @JvmStatic
    fun allBranchApprove(): Boolean = AppSettings.isFreshAuditGenerated()
}
