/*
 * Routes clicks on the Bluetooth printer settings screen to one of three static handlers of
 * PrintBluetoothSettingActivity, chosen by kind and given the stored activity and the clicked
 * view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class PrintBluetoothSettingClickListener implements View.OnClickListener {

    public PrintBluetoothSettingClickListener( PrintBluetoothSettingActivity activity, int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    // selects which click handler of the activity is called
    public final int kind;
    public final PrintBluetoothSettingActivity activity;

    @Override
    public final void onClick( View view ) {
        // Kinds 0 and 1 select the Bluetooth settings and print width handlers; any other value,
        // not only 2, runs the search handler.
        switch( kind ) {
            case 0:
                PrintBluetoothSettingActivity.openBluetoothSettings( activity, view );
                break;
            case 1:
                PrintBluetoothSettingActivity.openPrintWidthPicker( activity, view );
                break;
            default:
                PrintBluetoothSettingActivity.onSearchClick( activity, view );
        }
    }

}
