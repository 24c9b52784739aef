/*
 * Abstraction over committed input content: its content URI, optional link URI, MIME description,
 * underlying object, and a permission request.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContentInfoSource {

    void requestPermission();

    @Nullable
    Uri getLinkUri();

    @NonNull
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();
}
