/*
 * Binds a row whose root is a SwipeMenuLayout holding seven TextViews, an EditText, a
 * RelativeLayout and three LinearLayouts. inflate builds the row from its layout and passes it to
 * bind. bind looks up these twelve children by ID in a fixed order and throws an error naming the
 * first one not found. The root itself fills swipeMenuLayout, so the binding ends up with thirteen
 * public view fields plus the private root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectGoodsBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;
    public final TextView btnDelete;
    /**
     * Typed as TextView, so bind accepts any TextView subclass for R.id.iv_plus; the same holds
     * for ivSubtract.
     */
    public final TextView ivPlus;
    public final TextView ivSubtract;
    public final RelativeLayout laySelectItemTo;
    public final LinearLayout linName;
    public final LinearLayout linNum;
    public final LinearLayout linPrice;
    /**
     * Same object as rootView; bind takes it from the root instead of searching for a child.
     */
    public final SwipeMenuLayout swipeMenuLayout;
    public final TextView tvActualPrice;
    public final TextView tvBarcode;
    public final TextView tvName;
    /**
     * The only editable field; bind casts the view with R.id.tv_num to EditText, so a plain
     * TextView there throws ClassCastException.
     */
    public final EditText tvNum;
    public final TextView tvSize;

    private ItemSelectGoodsBinding(SwipeMenuLayout rootView, TextView btnDelete, TextView ivPlus, TextView ivSubtract,
            RelativeLayout laySelectItemTo, LinearLayout linName, LinearLayout linNum, LinearLayout linPrice,
            SwipeMenuLayout swipeMenuLayout, TextView tvActualPrice, TextView tvBarcode, TextView tvName,
            EditText tvNum, TextView tvSize) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.ivPlus = ivPlus;
        this.ivSubtract = ivSubtract;
        this.laySelectItemTo = laySelectItemTo;
        this.linName = linName;
        this.linNum = linNum;
        this.linPrice = linPrice;
        this.swipeMenuLayout = swipeMenuLayout;
        this.tvActualPrice = tvActualPrice;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvSize = tvSize;
    }

    public static ItemSelectGoodsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the row is built unattached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    public static ItemSelectGoodsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row itself as the return value; if attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_select_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectGoodsBinding bind(View rootView) {
        int id;
        // On the first missing child view, break out with its ID for the error message.
        missingId: {
            // Each step stores its ID in id before looking, so a break leaves id naming exactly
            // the view that was not found.
            id = R.id.btn_delete;
            TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.iv_subtract;
            TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubtract == null) {
                break missingId;
            }

            id = R.id.lay_select_item_to;
            RelativeLayout laySelectItemTo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (laySelectItemTo == null) {
                break missingId;
            }

            id = R.id.lin_name;
            LinearLayout linName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linName == null) {
                break missingId;
            }

            id = R.id.lin_num;
            LinearLayout linNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linNum == null) {
                break missingId;
            }

            id = R.id.lin_price;
            LinearLayout linPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linPrice == null) {
                break missingId;
            }

            // This cast comes after seven lookups, so with a wrong root type, a missing earlier
            // child is reported first; otherwise the ClassCastException is raised here.
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

            id = R.id.tv_actual_price;
            TextView tvActualPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tv_barcode;
            TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBarcode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            // EditText is a TextView subclass, but this cast needs the view to be an EditText
            // itself or a subclass of it.
            EditText tvNum = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // rootView is cast again for the constructor; it is the same object as
            // swipeMenuLayout.
            return new ItemSelectGoodsBinding((SwipeMenuLayout) rootView, btnDelete, ivPlus, ivSubtract,
                    laySelectItemTo, linName, linNum, linPrice, swipeMenuLayout, tvActualPrice,
                    tvBarcode, tvName, tvNum, tvSize);
        }
        // Resolves the numeric ID left in id to its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }
}
