/*
 * Holds one promotion sheet as the server returns it, and turns its coded approval flag and
 * promotion status into display text. The constructor properties carry the raw values. The
 * companion pairs each code with a label, and its three functions read only those constants, plus
 * the current time when deciding status. ApproveFlag, IsValid and Status are the only mutable
 * properties.
 */
package com.garsavel.merchantassistant.net.response

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import app.util.CommonUtils
import java.io.Serializable

/**
 * ApproveDate and Memo are typed Any, so whatever value fills them must itself be Serializable for
 * an instance to serialize.
 */
data class PromotionListResponse(
    val ApproveDate: Any,
    var ApproveFlag: String,
    var IsValid: String,
    val Memo: Any,
    val OperDate: String,                                     //操作时间
    val OperName: String,
    val OutEndDate: String?,
    val OutStartDate: String?,
    val PriceType: String,
    val PriceTypeName: String,
    val PromotionName: String?,
    val VourcherNo: String?,
    val SheetNo: String,
    val SheetType: String?,
    val Version: String?,
    var Status: String,                                        //状态
    val IsOpen: String
) : Serializable {
    /**
     * Codes are compared as exact strings, so a value such as "00" or " 0" matches none of them
     * and falls to each function's else branch.
     */
    companion object {
        /**
         * 审核状态 未审核
         */
        const val APPROVE_FLAG_0 = "0"

        /**
         * 审核状态 已审核
         */
        const val APPROVE_FLAG_1 = "1"

        /**
         * 审核状态
         */
        const val APPROVE_FLAG_9 = "9"

        /**
         * 审核状态 未审核
         */
        const val APPROVE_FLAG_CONTENT_0 = "未审核"

        /**
         * 审核状态 审核
         */
        const val APPROVE_FLAG_CONTENT_1 = "审核"

        /**
         * 促销状态,进行中
         */
        const val PROMOTION_STATUS_0 = "0"

        /**
         * 促销状态,已到期
         */
        const val PROMOTION_STATUS_1 = "1"

        /**
         * 促销状态,停用
         */
        const val PROMOTION_STATUS_2 = "2"

        /**
         * 促销状态,即将到期
         */
        const val PROMOTION_STATUS_3 = "3"

        /**
         * 促销状态,未开始
         */
        const val PROMOTION_STATUS_4 = "4"

        /**
         * 促销状态,进行中
         */
        const val PROMOTION_STATUS_CONTENT_0 = "进行中"

        /**
         * 促销状态,已到期
         */
        const val PROMOTION_STATUS_CONTENT_1 = "已到期"

        /**
         * 促销状态,停用
         */
        const val PROMOTION_STATUS_CONTENT_2 = "停用"

        /**
         * 促销状态,即将到期
         */
        const val PROMOTION_STATUS_CONTENT_3 = "即将到期"

        /**
         * 促销状态,未开始
         */
        const val PROMOTION_STATUS_CONTENT_4 = "未开始"

        /**
         * Only running ("0"), ending-soon ("3") and not-started ("4") promotions return true;
         * expired ("1"), disabled ("2") and any unknown code return false.
         */
        fun canDelete(Status: String): Boolean {
            return when (Status) {
                PROMOTION_STATUS_0 -> true
                PROMOTION_STATUS_3 -> true
                PROMOTION_STATUS_4 -> true
                else -> false
            }
        }

        /**
         * 审核状态
         * @param flag APPROVE_FLAG_0
         */
        fun convertApproveFlagById(flag: String): String {
            // Both "1" and "9" map to the approved label, and any other flag yields an empty
            // string.
            return when (flag) {
                APPROVE_FLAG_0 -> APPROVE_FLAG_CONTENT_0
                APPROVE_FLAG_1 -> APPROVE_FLAG_CONTENT_1
                APPROVE_FLAG_9 -> APPROVE_FLAG_CONTENT_1
                else -> ""
            }
        }

        /**
         * 状态
         * @param status PROMOTION_STATUS_0
         * @param outEndDate OutEndDate
         */
        fun convertStatusById(status: String, outEndDate: String): String {
            // Both values are computed before the status is checked, though only the running case
            // reads them. outEndDate is compared with the current time from
            // TimeUtils.getNowString().
            val flag: Boolean = CommonUtils.isAfterDateTime(outEndDate, TimeUtils.getNowString())
            // d is the span between outEndDate and now, in whole hours, since TimeConstants.HOUR
            // is the unit.
            val d: Long = TimeUtils.getTimeSpanByNow(outEndDate, TimeConstants.HOUR)
            return when (status) {
                // A running promotion is shown as ending soon when flag holds and d is under 24.
                // For example, flag true with d = 5 gives "即将到期", while d = 30 keeps "进行中".
                PROMOTION_STATUS_0 -> if (flag && d < 24) {
                    PROMOTION_STATUS_CONTENT_3
                } else {
                    PROMOTION_STATUS_CONTENT_0
                }
                PROMOTION_STATUS_1 -> PROMOTION_STATUS_CONTENT_1
                PROMOTION_STATUS_2 -> PROMOTION_STATUS_CONTENT_2
                // A server code of "3" maps straight to the ending-soon label, with no time check.
                PROMOTION_STATUS_3 -> PROMOTION_STATUS_CONTENT_3
                PROMOTION_STATUS_4 -> PROMOTION_STATUS_CONTENT_4
                else -> ""
            }
        }
    }

    /**
     * Compares all seventeen properties, including the three mutable ones, so changing
     * ApproveFlag, IsValid or Status alters equality and the hash of an instance already held in a
     * hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionListResponse) return false

        if (ApproveDate != other.ApproveDate) return false
        if (ApproveFlag != other.ApproveFlag) return false
        if (IsValid != other.IsValid) return false
        if (Memo != other.Memo) return false
        if (OperDate != other.OperDate) return false
        if (OperName != other.OperName) return false
        if (OutEndDate != other.OutEndDate) return false
        if (OutStartDate != other.OutStartDate) return false
        if (PriceType != other.PriceType) return false
        if (PriceTypeName != other.PriceTypeName) return false
        if (PromotionName != other.PromotionName) return false
        if (VourcherNo != other.VourcherNo) return false
        if (SheetNo != other.SheetNo) return false
        if (SheetType != other.SheetType) return false
        if (Version != other.Version) return false
        if (Status != other.Status) return false
        if (IsOpen != other.IsOpen) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes in the same order that equals checks the properties. Nullable
        // properties use Kotlin's Any?.hashCode(), which gives 0 for null.
        var result = ApproveDate.hashCode()
        result = 31 * result + ApproveFlag.hashCode()
        result = 31 * result + IsValid.hashCode()
        result = 31 * result + Memo.hashCode()
        result = 31 * result + OperDate.hashCode()
        result = 31 * result + OperName.hashCode()
        result = 31 * result + OutEndDate.hashCode()
        result = 31 * result + OutStartDate.hashCode()
        result = 31 * result + PriceType.hashCode()
        result = 31 * result + PriceTypeName.hashCode()
        result = 31 * result + PromotionName.hashCode()
        result = 31 * result + VourcherNo.hashCode()
        result = 31 * result + SheetNo.hashCode()
        result = 31 * result + SheetType.hashCode()
        result = 31 * result + Version.hashCode()
        result = 31 * result + Status.hashCode()
        result = 31 * result + IsOpen.hashCode()
        return result
    }
}
