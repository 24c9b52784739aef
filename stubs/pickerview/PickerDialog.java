package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.List;

import pickerconfig.PickerConfig;

/**
 * Stand-in for Android-PickerView's options picker (the library is not served here): a dialog holding the layout that
 * PickerBuilder inflates into {@link #contentContainer}. {@link #setPicker} fills the first wheel and the second wheel
 * linked to it; submit tells the config's listener the picked indexes, and submit or cancel closes the dialog.
 */
public class PickerDialog implements View.OnClickListener {
    public final Context context;
    public PickerConfig config;
    public Dialog dialog;
    public ViewGroup contentContainer;
    /** The window's root in non-dialog mode; this picker always shows as a dialog, so it stays null. */
    public ViewGroup rootView;
    public Animation inAnim;
    public Animation outAnim;
    public WheelHolder wheelHolder;
    public final View.OnTouchListener outsideTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return false;
    };

    public PickerDialog(Context context) {
        this.context = context;
    }

    /** Creates the dialog and the container that the picker's layout is inflated into. */
    public void initViews() {
        contentContainer = new FrameLayout(context);
        dialog = new Dialog(context);
        dialog.setCancelable(config.cancelable);
        dialog.setContentView(contentContainer);
    }

    /** Shows options1Items on the first wheel and, for the item picked there, its list on the second. */
    public <T> void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        wheelHolder.option1.setItems(options1Items);
        wheelHolder.option3.setVisibility(View.GONE);
        if (options2Items == null) {
            wheelHolder.option2.setVisibility(View.GONE);
            return;
        }
        wheelHolder.option2.setItems(options2Items.isEmpty() ? null : options2Items.get(0));
        wheelHolder.option1.setOnItemSelectedListener(index ->
                wheelHolder.option2.setItems(index < options2Items.size() ? options2Items.get(index) : null));
    }

    public void show() {
        if (contentContainer != null && inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The buttons are told apart by their tags, "submit" and "cancel". */
    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag()) && config.listener != null) {
            config.listener.onOptionsSelect(wheelHolder.option1.getCurrentItem(), wheelHolder.option2.getCurrentItem(),
                    wheelHolder.option3.getCurrentItem(), v);
        }
        dismiss();
    }
}
