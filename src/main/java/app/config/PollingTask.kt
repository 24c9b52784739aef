/*
 * Models a polling task that Gson maps from the Id, TaskName, PollingInterval and IsEnabled keys,
 * with equals, hashCode and toString over all four fields.
 */
package app.config

import com.google.gson.annotations.SerializedName

class PollingTask {

    /**
     * With the no-arg constructor, a key missing from the JSON leaves its field at the initializer
     * default.
     */
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("TaskName")
    var taskName: String? = null

    @SerializedName("PollingInterval")
    var pollingInterval: Int = 0

    @SerializedName("IsEnabled")
    var isEnabled: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollingTask) return false

        if (id != other.id) return false
        if (taskName != other.taskName) return false
        if (pollingInterval != other.pollingInterval) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields equals checks with multiplier 31; a null taskName adds 0.
        var result = id
        result = 31 * result + (taskName?.hashCode() ?: 0)
        result = 31 * result + pollingInterval
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "PollingTask(id=$id, taskName=$taskName, pollingInterval=$pollingInterval, isEnabled=$isEnabled)"
    }
}
