/*
 * Static helper that sets whether stylus handwriting is enabled on a given EditorInfo through the
 * platform setter.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

/** Wrappers for {@link EditorInfo} methods. */
public abstract class EditorInfoUtils {

    public static void setStylusHandwritingEnabled(@NonNull EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
