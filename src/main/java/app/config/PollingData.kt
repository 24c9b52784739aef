/*
 * Pairs a polling task with its detail as one Gson-mapped record, compared by value across both
 * nullable parts.
 */
package app.config

import com.google.gson.annotations.SerializedName

class PollingData {
    @SerializedName("pollingTask")
    var pollingTask: PollingTask? = null

    @SerializedName("pollingTaskDetail")
    var pollingTaskDetail: PollingTaskDetail? = null


    /**
     * Equal when both parts match by their own equals, with null on both sides counting as a
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollingData) return false

        if (pollingTask != other.pollingTask) return false
        if (pollingTaskDetail != other.pollingTaskDetail) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part adds 0, keeping this consistent with equals.
        var result = pollingTask?.hashCode() ?: 0
        result = 31 * result + (pollingTaskDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PollingData(pollingTask=$pollingTask, pollingTaskDetail=$pollingTaskDetail)"
    }


}
