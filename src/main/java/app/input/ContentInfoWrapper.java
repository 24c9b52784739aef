/*
 * Adapts the platform InputContentInfo to ContentInfoSource by forwarding each call to the single
 * wrapped instance. It can wrap an existing object or build a new one from a content URI, a
 * description and an optional link URI. Both constructors are marked as needing API 25 or later.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class ContentInfoWrapper implements ContentInfoSource {
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    public final InputContentInfo info;

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    public ContentInfoWrapper(Object contentInfo) {
        // Callers must pass an InputContentInfo, because any other type throws ClassCastException
        // at this cast.
        info = (InputContentInfo) contentInfo;
    }

    /**
     * Returns the wrapped {@link InputContentInfo}.
     *
     * @see InputContentInfo
     */
    @Override
    public @NonNull Object getInfo() {
        return info;
    }

    @Override
    public @NonNull Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void requestPermission() {
        // The platform grants temporary read access to the content URI here, so call it before
        // reading the content.
        info.requestPermission();
    }

    @Override
    public @Nullable Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public @NonNull ClipDescription getDescription() {
        return info.getDescription();
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    public ContentInfoWrapper(@NonNull Uri contentUri, @NonNull ClipDescription description,
            @Nullable Uri linkUri) {
        // The link URI may be null, while the content URI and description must be non-null.
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
