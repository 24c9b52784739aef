package com.garsavel.merchantassistant.ui.dialog;

/**
 * Id 0 receives a io.reactivex.disposables.Disposable; any other id expects a ClientMemoDialog as the argument.
 */
public final class ClientMemoCallback implements io.reactivex.functions.Consumer {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final ClientMemoDialog dialog;

    public ClientMemoCallback(ClientMemoDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object o) {
        switch (id) {
            case 0:
                ClientMemoDialog.onDisposableCreated(dialog, (io.reactivex.disposables.Disposable) o);
                return;
            default:
                ClientMemoDialog.onDialogResult(dialog, (ClientMemoDialog) o);
                return;
        }
    }
}
