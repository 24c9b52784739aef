package pickerconfig;

import android.content.Context;
import android.graphics.Typeface;

import com.contrarywind.view.WheelView;
import com.garsavel.merchantassistant.R;

import pickerlistener.PickerListener;

/**
 * Stand-in for Android-PickerView's picker options (the library is not served here): the settings that
 * fenreren.picker.PickerBuilder fills in and reads when it builds the picker.
 */
public class PickerConfig {
    /** The kind of picker; 1 is the options picker. */
    public final int type;
    public PickerListener listener;
    public Context context;
    public boolean cancelable = true;
    public int layoutRes = R.layout.picker_options;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerConfig(int type) {
        this.type = type;
    }
}
