/*
 * Binds the views of the wholesale order search layout to typed public fields, so screen code can
 * reach each view without its own lookups. The two inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks each child up by id, casts it to its
 * widget type and stops at the first required view that is absent. On success it hands every view,
 * plus a nested title bar binding, to the private constructor; on failure it throws a
 * NullPointerException naming the missing id. Instances hold only these final references and no
 * other state.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so getRoot is the view to pass to the screen as its content. The only
 * way to get an instance is through inflate or bind, because the constructor is private.
 */
public final class ActivityWholesaleOrderSearchBinding implements ViewBinding {
    /**
     * Each public field is assigned once in the constructor and never changes, so a binding always
     * points at the view tree it was built from.
     */
    public final ConstraintLayout clDate;
    public final ConstraintLayout clPayWay;
    public final ConstraintLayout clPickType;
    public final ConstraintLayout conslClient;
    public final ConstraintLayout conslKey2;
    public final ConstraintLayout conslKey3;
    public final ConstraintLayout conslKey4;
    public final ConstraintLayout conslKey5;
    public final ConstraintLayout conslKey6;
    public final ConstraintLayout conslKey7;
    /**
     * Holds the same object as rootView, since bind casts the root itself into this field instead
     * of searching the children for it.
     */
    public final LinearLayout conslRoot;
    public final EditText etKey4Value;
    public final ImageButton imgSan;
    public final ImageButton imgSan1;
    public final ImageButton imgSan2;
    public final ImageButton imgSan3;
    public final ImageButton imgSan5;
    public final ImageButton imgSan6;
    public final ImageButton imgSan7;
    public final ImageView ivArrow;
    public final ImageView ivArrow2;
    public final ImageView ivArrow3;
    public final ImageView ivArrow5;
    public final ImageView ivArrow6;
    public final ImageView ivArrow7;
    public final RadioButton rbAll;
    public final RadioButton rbPaid;
    public final RadioButton rbPartPaid;
    /**
     * Like clPickType, rbPickTypeAllPiece, rbPickTypeScattered and tvPickType, this field is
     * filled without a null check in bind, so it can be null when the layout lacks that view;
     * callers must check before use.
     */
    public final RadioButton rbPickTypeAll;
    public final RadioButton rbPickTypeAllPiece;
    public final RadioButton rbPickTypeScattered;
    public final RadioButton rbUnPay;
    public final LinearLayout rlDates;
    /**
     * Holds a nested binding built from the view with id top, not a plain view, so the title bar's
     * own children are reached through this object.
     */
    public final TitleBar1Binding top;
    public final TextView tvClient;
    public final TextView tvClientValue;
    public final TextView tvCurrentMonth;
    public final TextView tvDate;
    public final TextView tvDateEnd;
    public final TextView tvDateStart;
    public final TextView tvDateValue;
    public final TextView tvKey2;
    public final TextView tvKey2Value;
    public final TextView tvKey3;
    public final TextView tvKey3Value;
    public final TextView tvKey4;
    public final TextView tvKey5;
    public final TextView tvKey5Value;
    public final TextView tvKey6;
    public final TextView tvKey6Value;
    public final TextView tvKey7;
    public final TextView tvKey7Value;
    public final TextView tvPayWay;
    public final TextView tvPickType;
    public final TextView tvSearch;
    public final TextView tvThirtyDays;
    public final TextView tvThreeDays;
    public final TextView tvToday;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than View.
     */
    private final LinearLayout rootView;

    /**
     * Stores the views that bind found; it does no lookups or checks itself, so any null passed in
     * ends up in the matching field unchanged.
     */
    private ActivityWholesaleOrderSearchBinding(LinearLayout rootView,
                                                ConstraintLayout clDate, ConstraintLayout clPayWay, ConstraintLayout clPickType,
                                                ConstraintLayout conslClient, ConstraintLayout conslKey2, ConstraintLayout conslKey3,
                                                ConstraintLayout conslKey4, ConstraintLayout conslKey5, ConstraintLayout conslKey6,
                                                ConstraintLayout conslKey7, LinearLayout conslRoot,
                                                EditText etKey4Value, ImageButton imgSan,
                                                ImageButton imgSan1, ImageButton imgSan2, ImageButton imgSan3,
                                                ImageButton imgSan5, ImageButton imgSan6, ImageButton imgSan7,
                                                ImageView ivArrow, ImageView ivArrow2, ImageView ivArrow3,
                                                ImageView ivArrow5, ImageView ivArrow6, ImageView ivArrow7,
                                                RadioButton rbAll, RadioButton rbPaid, RadioButton rbPartPaid,
                                                RadioButton rbPickTypeAll, RadioButton rbPickTypeAllPiece,
                                                RadioButton rbPickTypeScattered, RadioButton rbUnPay,
                                                LinearLayout rlDates, TitleBar1Binding top, TextView tvClient,
                                                TextView tvClientValue, TextView tvCurrentMonth, TextView tvDate,
                                                TextView tvDateEnd, TextView tvDateStart, TextView tvDateValue,
                                                TextView tvKey2, TextView tvKey2Value, TextView tvKey3,
                                                TextView tvKey3Value, TextView tvKey4, TextView tvKey5,
                                                TextView tvKey5Value, TextView tvKey6, TextView tvKey6Value,
                                                TextView tvKey7, TextView tvKey7Value, TextView tvPayWay,
                                                TextView tvPickType, TextView tvSearch, TextView tvThirtyDays,
                                                TextView tvThreeDays, TextView tvToday) {
        // The assignment order does not matter here, because every value is already resolved
        // before the constructor runs.
        this.rootView = rootView;
        this.clDate = clDate;
        this.clPayWay = clPayWay;
        this.clPickType = clPickType;
        this.conslClient = conslClient;
        this.conslKey2 = conslKey2;
        this.conslKey3 = conslKey3;
        this.conslKey4 = conslKey4;
        this.conslKey5 = conslKey5;
        this.conslKey6 = conslKey6;
        this.conslKey7 = conslKey7;
        this.conslRoot = conslRoot;
        this.etKey4Value = etKey4Value;
        this.imgSan = imgSan;
        this.imgSan1 = imgSan1;
        this.imgSan2 = imgSan2;
        this.imgSan3 = imgSan3;
        this.imgSan5 = imgSan5;
        this.imgSan6 = imgSan6;
        this.imgSan7 = imgSan7;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivArrow5 = ivArrow5;
        this.ivArrow6 = ivArrow6;
        this.ivArrow7 = ivArrow7;
        this.rbAll = rbAll;
        this.rbPaid = rbPaid;
        this.rbPartPaid = rbPartPaid;
        this.rbPickTypeAll = rbPickTypeAll;
        this.rbPickTypeAllPiece = rbPickTypeAllPiece;
        this.rbPickTypeScattered = rbPickTypeScattered;
        this.rbUnPay = rbUnPay;
        this.rlDates = rlDates;
        this.top = top;
        this.tvClient = tvClient;
        this.tvClientValue = tvClientValue;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvDate = tvDate;
        this.tvDateEnd = tvDateEnd;
        this.tvDateStart = tvDateStart;
        this.tvDateValue = tvDateValue;
        this.tvKey2 = tvKey2;
        this.tvKey2Value = tvKey2Value;
        this.tvKey3 = tvKey3;
        this.tvKey3Value = tvKey3Value;
        this.tvKey4 = tvKey4;
        this.tvKey5 = tvKey5;
        this.tvKey5Value = tvKey5Value;
        this.tvKey6 = tvKey6;
        this.tvKey6Value = tvKey6Value;
        this.tvKey7 = tvKey7;
        this.tvKey7Value = tvKey7Value;
        this.tvPayWay = tvPayWay;
        this.tvPickType = tvPickType;
        this.tvSearch = tvSearch;
        this.tvThirtyDays = tvThirtyDays;
        this.tvThreeDays = tvThreeDays;
        this.tvToday = tvToday;
    }

    /**
     * Returns the root LinearLayout that bind received, which is the view to set as content or to
     * add to a container.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent and the caller must place it in a window or container.
     */
    public static ActivityWholesaleOrderSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, supplies layout parameters during inflation; attachToParent decides
     * only whether the root is then added to it. When attachToParent is true the parent must not
     * be null, or the addView call fails.
     */
    public static ActivityWholesaleOrderSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that it returns the layout's own root rather than
        // the parent; attaching, when asked for, happens on the next line instead.
        View root = inflater.inflate(R.layout.activity_wholesale_order_search, parent, false);
        // Adding the view manually after inflation keeps the returned root equal to the layout's
        // top view in both cases, which bind needs because it casts that root to LinearLayout.
        if (attachToParent) parent.addView(root);
        // Binding runs after any attaching, so a missing view throws only once the root is already
        // in the parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Fails fast with a NullPointerException at the first required child that is not found, and
     * with a ClassCastException if the root is not a LinearLayout or a found view is not of the
     * expected widget type.
     */
    public static ActivityWholesaleOrderSearchBinding bind(View rootView) {
        // Holds the id of the lookup in progress; it is read only after the loop, to name the view
        // whose absence caused the break.
        int id;
        // A missing required view breaks out with its id still in "id"
        do {
        // Each lookup sets id before searching, so that a break leaves id naming exactly the view
        // that was absent and not the one before it.
        id = R.ViewIds.cl_date;
        ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clDate == null) break;
        id = R.ViewIds.cl_pay_way;
        ConstraintLayout clPayWay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clPayWay == null) break;
        // The result is not checked for null, so a layout without this view still binds and the
        // clPickType field is then null.
        id = R.ViewIds.cl_pick_type;
        ConstraintLayout clPickType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        id = R.ViewIds.consl_client;
        ConstraintLayout conslClient = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslClient == null) break;
        id = R.ViewIds.consl_key2;
        ConstraintLayout conslKey2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey2 == null) break;
        id = R.ViewIds.consl_key3;
        ConstraintLayout conslKey3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey3 == null) break;
        id = R.ViewIds.conslKey4;
        ConstraintLayout conslKey4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey4 == null) break;
        id = R.ViewIds.consl_key5;
        ConstraintLayout conslKey5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey5 == null) break;
        id = R.ViewIds.consl_key6;
        ConstraintLayout conslKey6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey6 == null) break;
        id = R.ViewIds.consl_key7;
        ConstraintLayout conslKey7 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (conslKey7 == null) break;
        // The root is reused here rather than found by id, so no null check is needed; a root of
        // another type throws ClassCastException at this cast.
        LinearLayout conslRoot = (LinearLayout) rootView;
        id = R.ViewIds.etKey4Value;
        EditText etKey4Value = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (etKey4Value == null) break;
        id = R.ViewIds.imgSan;
        ImageButton imgSan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan == null) break;
        id = R.ViewIds.imgSan1;
        ImageButton imgSan1 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan1 == null) break;
        id = R.ViewIds.imgSan2;
        ImageButton imgSan2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan2 == null) break;
        id = R.ViewIds.imgSan3;
        ImageButton imgSan3 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan3 == null) break;
        id = R.ViewIds.imgSan5;
        ImageButton imgSan5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan5 == null) break;
        id = R.ViewIds.imgSan6;
        ImageButton imgSan6 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan6 == null) break;
        id = R.ViewIds.imgSan7;
        ImageButton imgSan7 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imgSan7 == null) break;
        id = R.ViewIds.iv_arrow;
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) break;
        id = R.ViewIds.iv_arrow2;
        ImageView ivArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow2 == null) break;
        id = R.ViewIds.iv_arrow3;
        ImageView ivArrow3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow3 == null) break;
        id = R.ViewIds.iv_arrow5;
        ImageView ivArrow5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow5 == null) break;
        id = R.ViewIds.iv_arrow6;
        ImageView ivArrow6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow6 == null) break;
        id = R.ViewIds.iv_arrow7;
        ImageView ivArrow7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow7 == null) break;
        id = R.ViewIds.rb_all;
        RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbAll == null) break;
        id = R.ViewIds.rb_paid;
        RadioButton rbPaid = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbPaid == null) break;
        id = R.ViewIds.rb_part_paid;
        RadioButton rbPartPaid = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbPartPaid == null) break;
        // The three pick type radio buttons are not checked for null, unlike the payment radio
        // buttons before them, so any of them may be null in the finished binding.
        id = R.ViewIds.rb_pick_type_all;
        RadioButton rbPickTypeAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        id = R.ViewIds.rb_pick_type_all_piece;
        RadioButton rbPickTypeAllPiece = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        id = R.ViewIds.rb_pick_type_scattered;
        RadioButton rbPickTypeScattered = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        id = R.ViewIds.rb_un_pay;
        RadioButton rbUnPay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (rbUnPay == null) break;
        id = R.ViewIds.rl_dates;
        LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rlDates == null) break;
        id = R.ViewIds.top;
        // Found as a plain View because it is not stored directly; only its nested binding is
        // kept.
        View top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) break;
        // Runs only after top is known to be non-null; any failure inside this nested bind comes
        // from that binding's own checks, not from the id handling here.
        TitleBar1Binding topBinding = TitleBar1Binding.bind(top);
        id = R.ViewIds.tv_client;
        TextView tvClient = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvClient == null) break;
        id = R.ViewIds.tv_client_value;
        TextView tvClientValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvClientValue == null) break;
        id = R.ViewIds.tv_current_month;
        TextView tvCurrentMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCurrentMonth == null) break;
        id = R.ViewIds.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) break;
        id = R.ViewIds.tv_date_end;
        TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDateEnd == null) break;
        id = R.ViewIds.tv_date_start;
        TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDateStart == null) break;
        id = R.ViewIds.tv_date_value;
        TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDateValue == null) break;
        id = R.ViewIds.tv_key2;
        TextView tvKey2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey2 == null) break;
        id = R.ViewIds.tv_key2_value;
        TextView tvKey2Value = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey2Value == null) break;
        id = R.ViewIds.tv_key3;
        TextView tvKey3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey3 == null) break;
        id = R.ViewIds.tv_key3_value;
        TextView tvKey3Value = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey3Value == null) break;
        id = R.ViewIds.tvKey4;
        TextView tvKey4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey4 == null) break;
        id = R.ViewIds.tv_key5;
        TextView tvKey5 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey5 == null) break;
        id = R.ViewIds.tv_key5_value;
        TextView tvKey5Value = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey5Value == null) break;
        id = R.ViewIds.tv_key6;
        TextView tvKey6 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey6 == null) break;
        id = R.ViewIds.tv_key6_value;
        TextView tvKey6Value = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey6Value == null) break;
        id = R.ViewIds.tv_key7;
        TextView tvKey7 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey7 == null) break;
        id = R.ViewIds.tv_key7_value;
        TextView tvKey7Value = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvKey7Value == null) break;
        id = R.ViewIds.tv_pay_way;
        TextView tvPayWay = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPayWay == null) break;
        // tvPickType is another lookup without a null check, so the loop does not break here and
        // tvSearch is the next view that must be present.
        id = R.ViewIds.tv_pick_type;
        TextView tvPickType = (TextView) ViewBindings.findChildViewById(rootView, id);
        id = R.ViewIds.tv_search;
        TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSearch == null) break;
        id = R.ViewIds.tv_thirty_days;
        TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvThirtyDays == null) break;
        id = R.ViewIds.tv_three_days;
        TextView tvThreeDays = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvThreeDays == null) break;
        id = R.ViewIds.tv_today;
        TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvToday == null) break;
        // Reached only when every checked lookup succeeded; the return leaves the method, so the
        // throw after the loop runs only after a break.
        return new ActivityWholesaleOrderSearchBinding((LinearLayout) rootView, clDate, clPayWay,
                clPickType, conslClient, conslKey2, conslKey3, conslKey4, conslKey5, conslKey6,
                conslKey7, conslRoot, etKey4Value, imgSan, imgSan1, imgSan2, imgSan3, imgSan5,
                imgSan6, imgSan7, ivArrow, ivArrow2, ivArrow3, ivArrow5, ivArrow6, ivArrow7, rbAll,
                rbPaid, rbPartPaid, rbPickTypeAll, rbPickTypeAllPiece, rbPickTypeScattered,
                rbUnPay, rlDates, topBinding, tvClient, tvClientValue, tvCurrentMonth, tvDate,
                tvDateEnd, tvDateStart, tvDateValue, tvKey2, tvKey2Value, tvKey3, tvKey3Value,
                tvKey4, tvKey5, tvKey5Value, tvKey6, tvKey6Value, tvKey7, tvKey7Value, tvPayWay,
                tvPickType, tvSearch, tvThirtyDays, tvThreeDays, tvToday);
        } while (false);
        // Turns the numeric id into its full resource name for the error text; for example, if
        // tv_search is absent, id still holds R.ViewIds.tv_search and the message names that
        // entry. If the root's resources cannot resolve the id, this call throws its own not-found
        // exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive a partly
        // built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
