/*
 * Builds and shows the "more" drop-down menu for order edit screens, with one row per map entry,
 * and dims the host window while the menu is open. showMorePopupWindow inflates the rows, wires
 * each row's click to onPopupItemClick, and relies on the dismiss listener to restore full window
 * alpha. A click reads the row's displayed title and runs a grant check for the print and
 * terminate titles. It calls the listener only when the check allows, then dismisses the popup,
 * which also clears the dimming.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;

import java.util.Map;

public class OrderEditActivityPopupWindowUtil {

    /**
     * 点击更多弹出的更多菜单选项的监听
     *
     */
    public interface OnPopupTitleClickListener {
        /**
         * 点击更多弹出的更多菜单选项的回调
         *
         * @param view  被点击的选项View
         * @param title 当前选项的标题
         */
        void onClick(View view, String title);
    }

    /**
     * Sets the window back to fully opaque. The dismiss listener calls this so the 0.5 dimming
     * applied on show never outlives the popup.
     */
    public static void resetWindowAlpha(Activity context) {
        setBackgroundAlpha(context, 1f);
    }

    /**
     * 点击更多弹出更多菜单选项
     *
     * @param context 上下文对象
     * @param map     存放菜单标题和菜单图标
     * @param kind    单据类型
     */
    public static void showMorePopupWindow(final Activity context, View anchor,
                                           Map<String, Integer> map, final OrderKind kind,
                                           final OnPopupTitleClickListener listener) {

        // Inflated with a null parent, so the root layout's size params are not applied; width and
        // height are therefore set directly on the PopupWindow below.
        View contentView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.more_popup_window, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);

        // A non-null background together with focusable lets outside touches and the back key
        // dismiss the popup, and that dismissal goes through the alpha-restoring listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //设置PopupWindow消失时的事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetWindowAlpha(context);
            }
        });

        //设置PopupWindow的宽
        popupWindow.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, context.getResources().getDisplayMetrics()));
        // The width set above is a fixed 120dp in pixels, for example 240 px at density 2.0. The
        // height wraps the rows, so it grows with the number of map entries.
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // If the layout has no lin_content view, no rows are added, but the popup is still shown
        // below whenever the map is non-empty.
        ViewGroup content = (ViewGroup) popupWindow.getContentView().findViewById(R.id.lin_content);
        if (content != null) {
            content.removeAllViews();
            // Rows follow the map's iteration order: a LinkedHashMap keeps insertion order, while
            // a HashMap gives no defined order.
            for (Map.Entry<String, Integer> value : map.entrySet()) {
                View linearLayout = (RelativeLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_popup_text, content, false);
                linearLayout.setFocusable(false);
                ImageView iv = linearLayout.findViewById(R.id.iv);
                // The value must be a drawable resource id. The key becomes the row title, and
                // later it is the only input to the grant check in handlePopupClick.
                iv.setImageResource(value.getValue());
                TextView title = linearLayout.findViewById(R.id.title);
                title.setText(value.getKey());
                title.setFocusable(false);
                content.addView(linearLayout);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPopupItemClick(kind, listener, popupWindow, v);
                    }
                });
            }
            //最后一个viewitem不要底部分割线
            int childCount = content.getChildCount();
            // The guard skips an empty map, where getChildAt(-1) would return null. Each row
            // layout is expected to hold a divider view, and only the last row's divider is
            // hidden.
            if (childCount > 0) {
                View divider = content.getChildAt(childCount - 1).findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            }
        }

        // The popup is shown and the window dimmed only when there are entries; with an empty map
        // the popup is built but never shown, so alpha stays at 1.
        if (!map.keySet().isEmpty()) {
            // A -5dp y offset raises the popup slightly over the anchor's bottom edge, for example
            // -10 px at density 2.0.
            int offsetY = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
            popupWindow.showAsDropDown(anchor, 0, offsetY);
            //设置背景半透明
            setBackgroundAlpha(context, 0.5f);
        }
    }

    /**
     * 设置窗口背景透明度
     */
    private static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Alpha applies to the whole activity window: 1f is opaque and 0.5f is half transparent.
        // The params are read, changed and written back, so other attributes are kept.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = bgAlpha;
        context.getWindow().setAttributes(params);
    }

    /**
     * 检测PopupWindow menu item被点击后的权限问题
     *
     * @param kind     单据类型
     * @param listener 点击弹框选项的事件监听
     * @param window   选菜单页面
     * @param view     点击事件中的View
     */
    public static void onPopupItemClick(OrderKind kind,OnPopupTitleClickListener listener, PopupWindow window, View view) {
        // Public entry used by each row's click listener. It passes all arguments unchanged to
        // handlePopupClick.
        handlePopupClick(kind,listener, window, view);
    }

    /**
     * 检测PopupWindow menu item被点击后的权限问题
     *
     * @param kind     单据类型
     * @param listener 点击弹框选项的事件监听
     * @param window   选择菜单页面
     * @param view     点击事件中的View
     */
    private static void handlePopupClick(OrderKind kind, OnPopupTitleClickListener listener, PopupWindow window, View view) {

        // The displayed title is the only link back to the map entry, so renaming a menu label
        // changes whether a grant check runs for it.
        TextView textView = view.findViewById(R.id.title);
        String zfbStr = textView.getText().toString();
        // Titles other than print and terminate need no grant and keep allowed at true.
        boolean allowed = true;
        switch (zfbStr) {
            case "打印":
                allowed = OperatorGrantHelper.checkPrintGrant(kind);
                break;
            case "终止":
                allowed = OperatorGrantHelper.checkDiscardGrant(kind);
                break;
        }
        // A null listener is accepted, and the popup still closes.
        if (allowed && listener != null) {
            listener.onClick(view, zfbStr);
        }
        // Dismiss runs whether or not the grant was given, which also fires the dismiss listener
        // and restores the window alpha.
        window.dismiss();
    }

}
