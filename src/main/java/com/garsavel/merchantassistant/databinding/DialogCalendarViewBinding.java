/*
 * Holds the views of the dialog_calendar_view layout: a CalendarView, a FrameLayout, two
 * ImageViews, a Button and a TextView under a LinearLayout root. inflate creates the tree, and
 * bind fetches each view by id in turn. The first id not found ends the lookup and is reported by
 * name in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCalendarViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The type comes from an external calendar library. bind casts the found view to it, so a view
     * of another class under that id throws ClassCastException.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final FrameLayout flCurrent;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivNext;

    /**
     * Typed as Button. bind casts the view under tv_current_day to Button, so a plain TextView
     * there throws ClassCastException.
     */
    @NonNull
    public final Button tvCurrentDay;

    @NonNull
    public final TextView tvMonthDay;

    private DialogCalendarViewBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendarView, @NonNull FrameLayout flCurrent,
            @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull Button tvCurrentDay,
            @NonNull TextView tvMonthDay) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flCurrent = flCurrent;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.tvCurrentDay = tvCurrentDay;
        this.tvMonthDay = tvMonthDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root to parent only when asked. parent must be
        // non-null in that case, or addView throws.
        View root = inflater.inflate(R.layout.dialog_calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written before its lookup, so after a break id identifies the view that was
        // missing.
        missingId: {
            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.fl_current;
            FrameLayout flCurrent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCurrent == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tv_current_day;
            Button tvCurrentDay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
                break missingId;
            }

            id = R.id.tv_month_day;
            TextView tvMonthDay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMonthDay == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a LinearLayout.
            return new DialogCalendarViewBinding((LinearLayout) rootView, calendarView, flCurrent,
                    ivLast, ivNext, tvCurrentDay, tvMonthDay);
        }
        // Turns the numeric id into its package:type/name string so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
