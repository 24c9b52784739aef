/*
 * Landscape binding for the editor row layout; the constructor passes the optional component and
 * the root to LayoutEditorRowBindingImpl, which does all the binding, and adds nothing of its own.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the landscape form of the layout. That form holds the same views under the same ids,
 * so it binds them as the portrait binding does.
 */
public class LayoutEditorRowBindingLandImpl extends LayoutEditorRowBindingImpl {

    public LayoutEditorRowBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
