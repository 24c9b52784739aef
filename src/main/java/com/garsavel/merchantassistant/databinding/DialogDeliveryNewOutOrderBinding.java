/*
 * Holds typed references to the views of the dialog_delivery_new_out_order layout, so callers can
 * reach them without looking each one up. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds each view by ID beneath the root and hands them all to the private constructor. The first
 * required view that is missing aborts binding with a NullPointerException naming its resource ID,
 * while five lookups may return null and are stored as they are. The instance keeps the root for
 * getRoot and exposes every view as a public final field, so the references are fixed once bound.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements the ViewBinding contract, whose single method getRoot returns the view under which
 * every field below was found; instances come only from bind, because the constructor is private.
 */
public final class DialogDeliveryNewOutOrderBinding implements ViewBinding {
    /**
     * clContent, clScrollContent and contentContainer may hold null: bind looks them up without
     * checking the result, so code that uses them must test for null first.
     */
    public final ConstraintLayout clContent;
    public final ConstraintLayout clScrollContent;
    public final NestedScrollView contentContainer;
    public final EditText edNum;
    public final EditText edPiece;
    /**
     * Typed as the app's PriceEditText, so the cast in bind throws ClassCastException if the
     * layout puts a different view class at ed_price.
     */
    public final PriceEditText edPrice;
    public final Guideline guideline1;
    public final ImageView ivClose;
    public final ImageView ivGiving;
    /**
     * May be null; bind stores the ll_bottom_btn lookup without checking it and without recording
     * its ID for the error message.
     */
    public final LinearLayout llBottomBtn;
    public final TextView piece;
    public final TextView psSpec;
    public final TextView tv6;
    public final TextView tv7;
    public final TextView tv8;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvNext;
    public final TextView tvNum;
    public final TextView tvOk;
    public final TextView tvOriginal;
    public final TextView tvOriginalNum;
    public final TextView tvOriginalPrice;
    public final TextView tvPre;
    public final TextView tvPrice;
    public final TextView tvPsSpec;
    /**
     * Despite its tv prefix this is an EditText, and bind casts the tv_remark view to EditText, so
     * it holds editable text rather than a plain label.
     */
    public final EditText tvRemark;
    public final TextView tvSalePrice;
    public final TextView tvShelf;
    public final TextView tvSize;
    public final TextView tvSizeView;
    public final TextView tvStockQty;
    public final TextView tvUnit;
    public final TextView tvV1;
    public final TextView tvV3;
    public final TextView tvV4;
    /**
     * May be null like the container fields above; only vV1, which follows it, is checked in bind.
     */
    public final View vDV1;
    public final View vV1;

    /**
     * Kept as a plain View, so getRoot returns whatever view class sits at the top of the inflated
     * layout, with no cast involved.
     */
    private final View rootView;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached nowhere; the caller must place it, for example as a dialog's content.
     */
    public static DialogDeliveryNewOutOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
     * throws a NullPointerException after the layout has already been inflated.
     */
    public static DialogDeliveryNewOutOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout parameters for the root, while attaching
        // is done by hand below; with false the inflater returns the layout's own root rather than
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.dialog_delivery_new_out_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if bind throws here and attachToParent was true,
        // the root is already a child of parent.
        return bind(root);
    }

    /**
     * Looks up every view by ID beneath rootView and returns a binding only if every required one
     * is found. The order of the lookups decides which ID the error names when several are
     * missing, because the first null ends the search.
     */
    public static DialogDeliveryNewOutOrderBinding bind(View rootView) {
        // Optional views: may be absent in some layout variants
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_scroll_content);
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.contentContainer);
        // i holds the ID of the most recent required lookup; when that lookup returns null,
        // control drops out of every nested if to the throw, which reports i. Example: with ed_num
        // present and ed_piece absent, i was set to R.id.ed_piece just before the failed lookup,
        // so the message ends in id/ed_piece.
        int i = R.id.ed_num;
        // The cast applies to whatever view the ID finds, so a view of the wrong class throws
        // ClassCastException at once, before any null check; a null result passes the cast and is
        // caught by the if below.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_num);
        if (editText != null) {
            i = R.id.ed_piece;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_piece);
            if (editText2 != null) {
                i = R.id.ed_price;
                PriceEditText priceEditText = (PriceEditText) ViewBindings.findChildViewById(rootView, R.id.ed_price);
                if (priceEditText != null) {
                    i = R.id.guideline1;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
                    if (guideline != null) {
                        i = R.id.iv_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                        if (imageView != null) {
                            i = R.id.iv_giving;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_giving);
                            if (imageView2 != null) {
                                // Looked up between required views without updating i, so its
                                // absence never triggers the throw; at this point i still names
                                // iv_giving, which has already been found.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom_btn);
                                i = R.id.piece;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.piece);
                                if (textView != null) {
                                    i = R.id.ps_spec;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ps_spec);
                                    if (textView2 != null) {
                                        i = R.id.tv_6;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_6);
                                        if (textView3 != null) {
                                            i = R.id.tv_7;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_7);
                                            if (textView4 != null) {
                                                i = R.id.tv_8;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_8);
                                                if (textView5 != null) {
                                                    i = R.id.tv_id;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_id);
                                                    if (textView6 != null) {
                                                        i = R.id.tv_name;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                                                        if (textView7 != null) {
                                                            i = R.id.tv_next;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_next);
                                                            if (textView8 != null) {
                                                                i = R.id.tv_num;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
                                                                if (textView9 != null) {
                                                                    i = R.id.tv_ok;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
                                                                    if (textView10 != null) {
                                                                        i = R.id.tv_original;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original);
                                                                        if (textView11 != null) {
                                                                            i = R.id.tv_original_num;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original_num);
                                                                            if (textView12 != null) {
                                                                                i = R.id.tv_original_price;
                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
                                                                                if (textView13 != null) {
                                                                                    i = R.id.tv_pre;
                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pre);
                                                                                    if (textView14 != null) {
                                                                                        i = R.id.tv_price;
                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                                                        if (textView15 != null) {
                                                                                            i = R.id.tv_ps_spec;
                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ps_spec);
                                                                                            if (textView16 != null) {
                                                                                                i = R.id.tv_remark;
                                                                                                EditText editText3 = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_remark);
                                                                                                if (editText3 != null) {
                                                                                                    i = R.id.tv_sale_price;
                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sale_price);
                                                                                                    if (textView17 != null) {
                                                                                                        i = R.id.tv_shelf;
                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelf);
                                                                                                        if (textView18 != null) {
                                                                                                            i = R.id.tv_size;
                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
                                                                                                            if (textView19 != null) {
                                                                                                                i = R.id.tv_size_view;
                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size_view);
                                                                                                                if (textView20 != null) {
                                                                                                                    i = R.id.tv_stock_qty;
                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_qty);
                                                                                                                    if (textView21 != null) {
                                                                                                                        i = R.id.tv_unit;
                                                                                                                        TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unit);
                                                                                                                        if (textView22 != null) {
                                                                                                                            i = R.id.tv_v1;
                                                                                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v1);
                                                                                                                            if (textView23 != null) {
                                                                                                                                i = R.id.tv_v3;
                                                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v3);
                                                                                                                                if (textView24 != null) {
                                                                                                                                    i = R.id.tv_v4;
                                                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v4);
                                                                                                                                    if (textView25 != null) {
                                                                                                                                        // v_d_v1 is fetched before i moves on and is passed
                                                                                                                                        // through unchecked, so vDV1 can be null.
                                                                                                                                        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);
                                                                                                                                        // v_v1 is the last required view; a plain View is
                                                                                                                                        // enough for its field, so no cast is made.
                                                                                                                                        i = R.id.v_v1;
                                                                                                                                        View viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
                                                                                                                                        if (viewFindChildViewById2 != null) {
                                                                                                                                            // Reached only when every required reference is
                                                                                                                                            // non-null. The arguments are positional and many
                                                                                                                                            // share the TextView type, so their order must match
                                                                                                                                            // the constructor parameters exactly; a swap still
                                                                                                                                            // compiles but wires the wrong view to a field.
                                                                                                                                            return new DialogDeliveryNewOutOrderBinding(rootView, constraintLayout, constraintLayout2, nestedScrollView, editText, editText2, priceEditText, guideline, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, editText3, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, viewFindChildViewById, viewFindChildViewById2);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required lookup returned null. getResourceName turns the numeric
        // ID in i into its full package-qualified resource name, which identifies the missing view
        // in the crash message; the optional views can never be the one named, since i is never
        // set to their IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root that was passed to bind, which is the inflated layout itself, never
     * the parent given to inflate.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances exist only through bind, which ensures the required fields are
     * non-null; it only stores references and does no lookups or checks of its own.
     */
    private DialogDeliveryNewOutOrderBinding(View rootView, ConstraintLayout clContent, ConstraintLayout clScrollContent, NestedScrollView contentContainer, EditText edNum, EditText edPiece, PriceEditText edPrice, Guideline guideline1, ImageView ivClose, ImageView ivGiving, LinearLayout llBottomBtn, TextView piece, TextView psSpec, TextView tv6, TextView tv7, TextView tv8, TextView tvId, TextView tvName, TextView tvNext, TextView tvNum, TextView tvOk, TextView tvOriginal, TextView tvOriginalNum, TextView tvOriginalPrice, TextView tvPre, TextView tvPrice, TextView tvPsSpec, EditText tvRemark, TextView tvSalePrice, TextView tvShelf, TextView tvSize, TextView tvSizeView, TextView tvStockQty, TextView tvUnit, TextView tvV1, TextView tvV3, TextView tvV4, View vDV1, View vV1) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clScrollContent = clScrollContent;
        this.contentContainer = contentContainer;
        this.edNum = edNum;
        this.edPiece = edPiece;
        this.edPrice = edPrice;
        this.guideline1 = guideline1;
        this.ivClose = ivClose;
        this.ivGiving = ivGiving;
        this.llBottomBtn = llBottomBtn;
        this.piece = piece;
        this.psSpec = psSpec;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNext = tvNext;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvOriginal = tvOriginal;
        this.tvOriginalNum = tvOriginalNum;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPre = tvPre;
        this.tvPrice = tvPrice;
        this.tvPsSpec = tvPsSpec;
        this.tvRemark = tvRemark;
        this.tvSalePrice = tvSalePrice;
        this.tvShelf = tvShelf;
        this.tvSize = tvSize;
        this.tvSizeView = tvSizeView;
        this.tvStockQty = tvStockQty;
        this.tvUnit = tvUnit;
        this.tvV1 = tvV1;
        this.tvV3 = tvV3;
        this.tvV4 = tvV4;
        this.vDV1 = vDV1;
        this.vV1 = vV1;
    }
}
