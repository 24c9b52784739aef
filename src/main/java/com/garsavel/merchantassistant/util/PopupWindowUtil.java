/*
 * Builds and shows a focusable drop-down list of settlement cycles under an anchor view, one row
 * per map entry, and reports the tapped cycle through a callback. showMoreCycleWindow inflates the
 * popup and fills its container with rows labelled by each cycle's name. It hides the last row's
 * divider and shows the window only when the map has entries. A row tap goes through
 * onCycleItemClicked, which calls the listener and then dismisses the window. The dismiss listener
 * then sets the activity window's alpha back to 1.0 through setBackgroundAlpha.
 */
package com.garsavel.merchantassistant.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.net.response.ClientSettleCycle;


import java.util.Map;

public class PopupWindowUtil {
    /**
     * 显示大的弹出框
     * @param context 上下文
     * @param at 要显示在哪个控件的背后布局
     * @param listener 回调
     */
    public static void showMoreCycleWindow(final Activity context, View at,
                                           final Map<String, ClientSettleCycle> list, final OnPopupCycleClickListener listener) {
        //初始化更多窗口
        View moreWindow = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.more_popup_window, null);
        final PopupWindow popupWindow = new PopupWindow(moreWindow);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        //当popupWindow消失时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(context, 1.0f);
            }
        });
        // 150 dp is converted to pixels with the screen density, so at density 2.0 the popup is
        // 300 px wide.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, context.getResources().getDisplayMetrics());
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // If the layout has no such container, no rows are added, but the window is still shown
        // below whenever the map is non-empty.
        final ViewGroup viewById = popupWindow.getContentView().findViewById(R.id.lin_content);
        if (viewById != null) {
            // Clears any children declared in the layout, so only the cycle rows built below are
            // shown.
            viewById.removeAllViews();
            for (Map.Entry<String, ClientSettleCycle> item : list.entrySet()) {
                // 动态添加子view。
                View view;
                // The parent is passed with attachToRoot false so the row's XML layout params
                // apply; the row is attached explicitly by addView. The cast requires the row
                // layout's root to be a RelativeLayout.
                view = (RelativeLayout) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.layout_popup_text, viewById, false);
                view.setFocusable(false);
                TextView tv = view.findViewById(R.id.title);
                tv.setText(item.getValue().getCycleName());
                tv.setFocusable(false);
                // Rows appear in the map's own entry iteration order, which the caller's map type
                // decides.
                viewById.addView(view);
                // 设置监听事件
                view.setOnClickListener(v -> onCycleItemClicked(listener, item, popupWindow, v));
            }
            // 控制最后一个的显示隐藏
            int count = viewById.getChildCount();
            // Only the final row loses its divider, so the list has no trailing line; with zero
            // rows nothing is touched.
            if (count > 0) {
                View lastChildView = viewById.getChildAt(count - 1);
                View divider = lastChildView.findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            }
        }
        // With an empty map the popup is never shown, so no listener call or dismissal can happen.
        if (!list.keySet().isEmpty()) {
            // The negative y offset of 5 dp pulls the popup up so it slightly overlaps the
            // anchor's bottom edge.
            popupWindow.showAsDropDown(at, 0, -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
            //设置背景透明度
            setBackgroundAlpha(context, 1.0f);
        }
    }

    /**
     * 设置添加减少屏幕的背景透明度
     *
     * @param alpha 透明度值
     */
    public static void setBackgroundAlpha(Activity context, float alpha) {
        // The alpha applies to the whole activity window and only takes effect once the changed
        // attributes are set back on the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 提供给外部用的接口回调
     */
    public interface OnPopupCycleClickListener {
        void onClick(View view, ClientSettleCycle item);
    }

    /**
     * The raw Map.Entry value is cast to ClientSettleCycle. A null listener is skipped, but the
     * popup is still dismissed.
     */
    public static void onCycleItemClicked(OnPopupCycleClickListener listener, Map.Entry item,
                                          PopupWindow popupWindow, View view) {
        if (listener != null) {
            listener.onClick(view, (ClientSettleCycle) item.getValue());
        }
        // Dismissing fires the OnDismissListener set above, which sets the window alpha back to
        // 1.0.
        popupWindow.dismiss();
    }
}
