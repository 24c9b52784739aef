/*
 * Wraps the activity_fresh_main layout. Its root is a NoSwipeDrawerLayout that holds a title area,
 * a FragmentContainerView, an included message-tip layout, navigation TextViews and several
 * ImageViews. inflate builds the view tree and delegates to bind. bind checks sixteen child
 * lookups one after another in a deep chain of nested ifs. The drawer field is taken from the root
 * itself rather than looked up. Construction happens only after every lookup succeeds; otherwise a
 * NullPointerException names the first absent ID, so holders of an instance may use every field
 * without null checks.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.widget.NoSwipeDrawerLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshMainBinding implements ViewBinding {
    /**
     * The root type is NoSwipeDrawerLayout, so getRoot returns that type and any layout bound here
     * must have it as its root element.
     */
    private final NoSwipeDrawerLayout rootView;

    public final ImageView btnMenu;

    public final ConstraintLayout clTimeAndDeliveryCenter;

    public final ConstraintLayout clTitle;

    /**
     * Refers to the same object as rootView. bind assigns it from a cast of the root instead of a
     * child lookup.
     */
    public final NoSwipeDrawerLayout drawerLayout;

    /**
     * FragmentContainerView typed field; fragments for this screen are hosted in it by whoever
     * uses this binding.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * Nested binding for the include_msg_tip include, giving typed access to that layout's own
     * children.
     */
    public final ActivityMsgTipLayoutBinding includeMsgTip;

    public final ImageView ivExpandMenu;

    public final ImageView ivFlash;

    public final TextView navBranchSort;

    public final TextView navGoodsSort;

    /**
     * The only LinearLayout child held here. The layout must declare nav_linear_layout as a
     * LinearLayout or bind fails with ClassCastException.
     */
    public final LinearLayout navLinearLayout;

    public final TextView switchDeliveryCenter;

    public final TextView tvDeliveryCenter;

    public final TextView tvMatching;

    public final TextView tvPicker;

    public final TextView tvSelectWave;

    public final TextView tvTitle;

    private ActivityFreshMainBinding(NoSwipeDrawerLayout rootView, ImageView btnMenu,
            ConstraintLayout clTimeAndDeliveryCenter, ConstraintLayout clTitle,
            NoSwipeDrawerLayout drawerLayout, FragmentContainerView fragmentContainer,
            ActivityMsgTipLayoutBinding includeMsgTip, ImageView ivExpandMenu, ImageView ivFlash,
            TextView navBranchSort, TextView navGoodsSort, LinearLayout navLinearLayout,
            TextView switchDeliveryCenter, TextView tvDeliveryCenter, TextView tvMatching,
            TextView tvPicker, TextView tvSelectWave, TextView tvTitle) {
        this.rootView = rootView;
        this.btnMenu = btnMenu;
        this.clTimeAndDeliveryCenter = clTimeAndDeliveryCenter;
        this.clTitle = clTitle;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.includeMsgTip = includeMsgTip;
        this.ivExpandMenu = ivExpandMenu;
        this.ivFlash = ivFlash;
        this.navBranchSort = navBranchSort;
        this.navGoodsSort = navGoodsSort;
        this.navLinearLayout = navLinearLayout;
        this.switchDeliveryCenter = switchDeliveryCenter;
        this.tvDeliveryCenter = tvDeliveryCenter;
        this.tvMatching = tvMatching;
        this.tvPicker = tvPicker;
        this.tvSelectWave = tvSelectWave;
        this.tvTitle = tvTitle;
    }

    @Override
    public NoSwipeDrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityFreshMainBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The drawer root's layout_ attributes
        // therefore get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityFreshMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams during inflation. Attaching happens through the
        // addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fresh_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFreshMainBinding bind(View rootView) {
        int id;
        // Every branch that finds null falls out of this block with id set to the view just
        // searched. The lookup order therefore decides which ID is reported when several are
        // absent. For example, if both nav_goods_sort and tv_picker are missing, only
        // nav_goods_sort is named.
        missingId: {
            id = R.id.btn_menu;
            ImageView btnMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_menu);
            if (btnMenu != null) {
                id = R.id.cl_time_and_delivery_center;
                ConstraintLayout clTimeAndDeliveryCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_time_and_delivery_center);
                if (clTimeAndDeliveryCenter != null) {
                    id = R.id.cl_title;
                    ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_title);
                    if (clTitle != null) {
                        // No lookup and no id update happen for the drawer: the root is cast
                        // directly. If the root is not a NoSwipeDrawerLayout, a ClassCastException
                        // is thrown instead of the missing-view message.
                        NoSwipeDrawerLayout drawerLayout = (NoSwipeDrawerLayout) rootView;
                        id = R.id.fragment_container;
                        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
                        if (fragmentContainer != null) {
                            id = R.id.include_msg_tip;
                            // The include's root is fetched as a plain View and given to
                            // ActivityMsgTipLayoutBinding.bind. That bind may throw for its own
                            // missing children before iv_expand_menu is checked.
                            View includeMsgTip = ViewBindings.findChildViewById(rootView, R.id.include_msg_tip);
                            if (includeMsgTip != null) {
                                ActivityMsgTipLayoutBinding binding_includeMsgTip = ActivityMsgTipLayoutBinding.bind(includeMsgTip);
                                id = R.id.iv_expand_menu;
                                ImageView ivExpandMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_expand_menu);
                                if (ivExpandMenu != null) {
                                    id = R.id.iv_flash;
                                    ImageView ivFlash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_flash);
                                    if (ivFlash != null) {
                                        id = R.id.nav_branch_sort;
                                        TextView navBranchSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.nav_branch_sort);
                                        if (navBranchSort != null) {
                                            id = R.id.nav_goods_sort;
                                            TextView navGoodsSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.nav_goods_sort);
                                            if (navGoodsSort != null) {
                                                id = R.id.nav_linear_layout;
                                                LinearLayout navLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nav_linear_layout);
                                                if (navLinearLayout != null) {
                                                    // Although the field is named like a switch, this ID
                                                    // is cast to TextView, so the layout must declare a
                                                    // TextView or one of its subclasses here.
                                                    id = R.id.switch_delivery_center;
                                                    TextView switchDeliveryCenter = (TextView) ViewBindings.findChildViewById(rootView, R.id.switch_delivery_center);
                                                    if (switchDeliveryCenter != null) {
                                                        id = R.id.tv_delivery_center;
                                                        TextView tvDeliveryCenter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery_center);
                                                        if (tvDeliveryCenter != null) {
                                                            // IDs mix naming styles: tvMatching and tvTitle are
                                                            // camelCase, the rest snake_case. Field names are
                                                            // camelCase either way, for example tv_select_wave
                                                            // becomes tvSelectWave.
                                                            id = R.id.tvMatching;
                                                            TextView tvMatching = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMatching);
                                                            if (tvMatching != null) {
                                                                id = R.id.tv_picker;
                                                                TextView tvPicker = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_picker);
                                                                if (tvPicker != null) {
                                                                    id = R.id.tv_select_wave;
                                                                    TextView tvSelectWave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_wave);
                                                                    if (tvSelectWave != null) {
                                                                        id = R.id.tvTitle;
                                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                        if (tvTitle != null) {
                                                                            // Reached only when all sixteen lookups succeeded.
                                                                            // The root appears twice in the argument list, once
                                                                            // as rootView and once as drawerLayout.
                                                                            return new ActivityFreshMainBinding((NoSwipeDrawerLayout) rootView, btnMenu, clTimeAndDeliveryCenter, clTitle, drawerLayout, fragmentContainer, binding_includeMsgTip, ivExpandMenu, ivFlash, navBranchSort, navGoodsSort, navLinearLayout, switchDeliveryCenter, tvDeliveryCenter, tvMatching, tvPicker, tvSelectWave, tvTitle);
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
        // Example: with tv_delivery_center absent, id is R.id.tv_delivery_center. The message
        // reads "Missing required view with ID: " followed by the package:id/tv_delivery_center
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
