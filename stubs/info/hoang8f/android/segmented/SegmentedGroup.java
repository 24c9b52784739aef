package info.hoang8f.android.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Stand-in for android-segmented's SegmentedGroup (info.hoang8f, not served here): a RadioGroup of
 * segment buttons laid out as the layout says; checking and the change listener are RadioGroup's own.
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        // Leaves child buttons unstyled, unlike the library's bordered segments.
        super(context, attrs);
    }
}
