/*
 * Immutable record of one content-capture event: its id, timestamp, type and optional structure
 * data.
 */
package androidx.compose.ui.contentcapture

import app.printer.PrinterCommands

data class ContentCaptureEventRecord(
    val eventId: Int,
    val timestamp: Long,
    val eventType: ContentCaptureEventType,
    val structureInfo: PrinterCommands?
) {
    /**
     * Prints the structureInfo field under the label structureCompat.
     */
    override fun toString(): String =
        "ContentCaptureEvent(id=$eventId, timestamp=$timestamp, type=$eventType, structureCompat=$structureInfo)"
}
