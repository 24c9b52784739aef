/*
 * Writes an info-level log under the "highlight" tag on every read. Because it returns the same
 * string, it can sit inside an expression.
 */
package helper

import android.util.Log

/**
 * Writes the string to the log, framed so that it stands out among the other lines, and gives the
 * string back.
 */
val String.highlight: String
    get() {
        Log.i("highlight", "========== $this ==========")
        return this
    }
