/*
 * Wraps the views of the dialog_bluet_type layout. inflate builds the view tree and passes it to
 * bind, which looks up two radio buttons, two text views and one plain view under the root. bind
 * fails fast with a NullPointerException naming the first id it cannot find. The resulting object
 * holds those views as final fields, plus the root LinearLayout returned by getRoot.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogBluetTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioLabel;

    @NonNull
    public final RadioButton radioTicket;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvHintMsg;

    @NonNull
    public final View vDV1;

    private DialogBluetTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioLabel,
            @NonNull RadioButton radioTicket, @NonNull TextView tvConnect,
            @NonNull TextView tvHintMsg, @NonNull View vDV1) {
        this.rootView = rootView;
        this.radioLabel = radioLabel;
        this.radioTicket = radioTicket;
        this.tvConnect = tvConnect;
        this.tvHintMsg = tvHintMsg;
        this.vDV1 = vDV1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout parameters from a
     * container.
     */
    @NonNull
    public static DialogBluetTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself afterwards. Passing true with
        // a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bluet_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBluetTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup. When a lookup returns null and breaks out of
        // the block, id therefore names the missing view for the error below.
        missingId: {
            id = R.id.radioLabel;
            RadioButton radioLabel = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioLabel == null) {
                break missingId;
            }

            id = R.id.radioTicket;
            RadioButton radioTicket = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioTicket == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView tvConnect = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tvHintMsg;
            TextView tvHintMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHintMsg == null) {
                break missingId;
            }

            id = R.id.v_d_v1;
            View vDV1 = ViewBindings.findChildViewById(rootView, id);
            if (vDV1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogBluetTypeBinding((LinearLayout) rootView, radioLabel, radioTicket,
                    tvConnect, tvHintMsg, vDV1);
        }
        // getResourceName turns the int id into its full package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
