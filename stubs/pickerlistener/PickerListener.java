package pickerlistener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's options-select listener (the library is not served here): told the indexes
 * picked on the three wheels when the picker's submit button is pressed.
 */
public interface PickerListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
