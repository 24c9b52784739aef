package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Android-PickerView's time picker builder (the library is not served here): a dialog with one wheel for
 * each field that {@link Options#type} turns on (year, month, day, hour, minute, second), starting at
 * {@link Options#date}. Confirm tells the listener the picked time; confirm or cancel closes the dialog.
 */
public final class TimeSelectBuilder {

    /** Told the picked time when the confirm button is pressed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** The settings that build reads. */
    public static final class Options {
        public boolean isDialog = true;
        public boolean isCyclic = false;
        public boolean cancelable = true;
        public Calendar date;
        /** Earliest and latest time that confirm hands on; a pick outside is moved to the nearer end. */
        public Calendar startDate;
        public Calendar endDate;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        /** Year, month, day, hour, minute, second: which wheels are shown. */
        public boolean[] type = {true, true, true, false, false, false};
    }

    public final Options options = new Options();
    private final Context context;
    private final OnTimeSelectListener listener;

    public TimeSelectBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Dialog build() {
        final Calendar start = Calendar.getInstance();
        if (options.date != null) {
            start.setTimeInMillis(options.date.getTimeInMillis());
        }
        final int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
                Calendar.MINUTE, Calendar.SECOND};
        // A dialog is built whatever options.isDialog holds, unlike Android-PickerView, which
        // shows the picker inside the window unless dialog mode is set.
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(options.cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        bar.addView(cancel);
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        final WheelView[] views = new WheelView[fields.length];
        final int[] firsts = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            int value = start.get(fields[i]);
            // Years run 100 either side of the start; the other fields over their calendar range.
            int first = i == 0 ? value - 100 : start.getActualMinimum(fields[i]);
            // The day wheel keeps the start month's length when the month wheel moves, unlike
            // Android-PickerView, which resizes it.
            int last = i == 0 ? value + 100 : start.getActualMaximum(fields[i]);
            List<String> items = new ArrayList<>();
            for (int v = first; v <= last; v++) {
                items.add(String.valueOf(i == 1 ? v + 1 : v));
            }
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.isCyclic);
            wheel.setItems(items);
            wheel.setCurrentItem(value - first);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, (int) (200 * context.getResources()
                    .getDisplayMetrics().density), 1f));
            views[i] = wheel;
            firsts[i] = first;
        }
        root.addView(wheels);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar picked = (Calendar) start.clone();
            for (int i = 0; i < fields.length; i++) {
                if (views[i] != null) {
                    picked.set(fields[i], firsts[i] + views[i].getCurrentItem());
                }
            }
            if (options.startDate != null && picked.before(options.startDate)) {
                picked.setTimeInMillis(options.startDate.getTimeInMillis());
            }
            if (options.endDate != null && picked.after(options.endDate)) {
                picked.setTimeInMillis(options.endDate.getTimeInMillis());
            }
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), v);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        return dialog;
    }
}
