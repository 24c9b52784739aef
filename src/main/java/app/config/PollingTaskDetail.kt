/*
 * Holds a polling task detail that Gson maps from Id and UpTime, compared by value on both fields.
 */
package app.config

import com.google.gson.annotations.SerializedName

class PollingTaskDetail {

    @SerializedName("Id")
    var id = 0

    @SerializedName("UpTime")
    var upTime: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollingTaskDetail) return false

        if (id != other.id) return false
        if (upTime != other.upTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // A null upTime adds 0, so id 5 with a null upTime hashes to 31 × 5 = 155.
        result = 31 * result + (upTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PollingTaskDetail(id=$id, upTime=$upTime)"
    }


}
