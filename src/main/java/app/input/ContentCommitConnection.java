/*
 * Wraps an input connection so that committed rich content goes to a dispatcher first, and falls
 * back to the wrapped connection when the dispatcher declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.Nullable;

import app.printer.PrinterCommands;

import com.garsavel.merchantassistant.ui.mvvm.wms.utils.ForwardingDispatcher;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ForwardingDispatcher callback;

    public ContentCommitConnection(InputConnection wrapped, ForwardingDispatcher callback) {
        // Passing false makes this wrapper non-mutable, so the wrapped target stays fixed for its
        // lifetime.
        super(wrapped, false);

        this.callback = callback;
    }

    @Override
    public boolean commitContent(
            @Nullable InputContentInfo inputContentInfo,
            int flags,
            @Nullable Bundle opts) {

        // With null content or below API 25, the dispatcher receives null instead of a wrapped
        // info object.
        PrinterCommands contentInfo =
                inputContentInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                        ? null
                        : new PrinterCommands(new ContentInfoWrapper(inputContentInfo), 14);

        // A true result from the dispatcher consumes the commit; otherwise the wrapped connection
        // handles it with the original arguments.
        if (callback.commitInputContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
