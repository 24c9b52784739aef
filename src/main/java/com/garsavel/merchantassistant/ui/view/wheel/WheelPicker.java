/*
 * Turns NumberPicker's integer values into positions in an item list: values run from 0 to size -
 * 1, and each value shows its item's text label. setData rebuilds the range and the labels.
 * Subclasses fill the wheel with range and read it back with currentInt. A value change made by
 * the user is forwarded to OnItemSelectedListener with the item and its position.
 */
package com.garsavel.merchantassistant.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of data items, drawn and scrolled by the platform's NumberPicker. Each item is shown by
 * its String.valueOf; a scroll that settles on another item reports it to the listener.
 */
public class WheelPicker extends NumberPicker {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps NumberPicker's inner text field from taking focus, so the wheel is only scrolled,
        // not typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            // setValue from code does not call this listener, so setSelectedItemPosition reports
            // nothing. The size check keeps the empty wheel's single value 0 from reaching
            // data.get.
            if (onItemSelectedListener != null && newVal < data.size()) {
                onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
        });
    }

    public void setData(List list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The labels must be cleared before the range shrinks below their count.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still needs a max of 0, because the range can't go below min. With three
        // items the range is 0..2.
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(data.get(i));
            }
            setDisplayedValues(labels);
        }
    }

    /**
     * Returns the internal list itself. Editing it changes neither the range nor the labels; only
     * setData rebuilds those.
     */
    public List getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    /** The item shown in the middle of the wheel, or null while the wheel is empty. */
    public Object getCurrentItem() {
        return getValue() < data.size() ? data.get(getValue()) : null;
    }

    public void setSelectedItemPosition(int position) {
        // Positions outside the list, including any position on an empty wheel, are ignored and
        // the wheel stays where it was.
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    /** Integer items from start to end, both included. */
    static List<Integer> range(int start, int end) {
        List<Integer> list = new ArrayList<>();
        // Gives an empty list when start is greater than end; range(1, 12) gives twelve items.
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        return list;
    }

    int currentInt(int fallback) {
        Object item = getCurrentItem();
        // Returns the fallback when the wheel is empty or its centred item is not an Integer.
        return item instanceof Integer ? (Integer) item : fallback;
    }
}
