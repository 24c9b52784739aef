/*
 * Collects static helpers shared by lists, dialogs and inputs: reading and parsing TextView text,
 * labelled and joined text, StringBuilder joining, reading a list from its end and adding a
 * home-page function group. Several methods only forward to another one here with the same
 * arguments, so changing the target also changes all of its aliases.
 */
package com.garsavel.merchantassistant.ui.adapter;

import android.util.Log;
import android.widget.TextView;

import com.garsavel.merchantassistant.bean.FormItemBean;
import com.garsavel.merchantassistant.bean.FunctionGroup;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.List;

/**
 * 列表、弹窗和输入框共用的小工具
 */
public final class AdapterHelpers {

    /**
     * Private so the class is used only through its static methods.
     */
    private AdapterHelpers() {
    }

    /**
     * 打印日志，并带上调用处的方法名和行号
     */
    public static void logWithMethodLine(String msg, String tag) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String where = "";
        // Frame 3 is taken as the caller; with fewer than four frames the location stays empty and
        // only msg is logged.
        if (trace.length > 3) {
            StackTraceElement caller = trace[3];
            where = caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") ";
        }
        Log.d(tag, where + msg);
    }

    /**
     * 去掉首尾空白后的文字
     */
    public static String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 输入框中的数量，按数量精度格式化
     */
    public static String getQtyText(TextView textView) {
        return PriceNumberHelper.getQty(getTrimmedText(textView));
    }

    /**
     * 输入框中的整数；空或不是整数时为 0
     */
    public static int toIntText(TextView textView) {
        try {
            // " 12 " parses as 12, while "", "1.5" and values past the int range such as
            // "3000000000" give 0.
            return Integer.parseInt(getTrimmedText(textView));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 倒数第 n 个元素（n = 1 为最后一个）
     */
    public static <T> T getFromEnd(int n, List<T> list) {
        // For size 5 and n 1 this reads index 4; an empty list, or n larger than the size, gives
        // an index that standard lists reject with IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    /**
     * 分页时取本页倒数第 n 行，作为下一页的起点
     */
    public static <T> T getItem(int n, List<T> list) {
        return getFromEnd(n, list);
    }

    /**
     * 显示商品的零售价
     */
    public static void showRetailPrice(DetailBean detailBean, TextView textView) {
        textView.setText(PriceNumberHelper.displayPrice(detailBean.getRetailPrice()));
    }

    /**
     * 显示 前缀 + 值；值为空时只显示前缀
     */
    public static void setConcatenatedText(String prefix, String value, TextView textView) {
        // A null prefix prints as the text "null"; only a null value is replaced by an empty
        // string.
        textView.setText(prefix + (value == null ? "" : value));
    }

    public static void concatenatedText(String prefix, String value, TextView textView) {
        setConcatenatedText(prefix, value, textView);
    }

    /**
     * 显示 前缀 + 值；值为空时只显示前缀
     */
    public static void setLabelText(String label, String value, TextView textView) {
        setConcatenatedText(label, value, textView);
    }

    /**
     * 标题：前半 + 后半，如 "编辑" + "生鲜采集"
     */
    public static void setTitle(String first, String second, TextView textView) {
        textView.setText(first + (second == null ? "" : second));
    }

    /**
     * 依次拼接，返回 StringBuilder 以便继续 append
     */
    public static StringBuilder concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // StringBuilder appends null parts as "null": concat("a", 1, null) gives "a1null".
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder joinToBuilder(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static StringBuilder concatToBuilder3(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static StringBuilder concatToBuilder5(Object a, Object b, Object c, Object d, Object e) {
        return concat(a, b, c, d, e);
    }

    /**
     * 在 builder 后追加 text + beforeIndex + index + afterIndex，如 "0a at 3 in header name: "
     */
    public static void appendParts(int index, String text, String beforeIndex, String afterIndex, StringBuilder builder) {
        builder.append(text).append(beforeIndex).append(index).append(afterIndex);
    }

    /**
     * 把一组功能以 groupName 为标题加到首页分组列表末尾
     */
    public static void addFunctionGroup(String groupName, List<FormItemBean> items, List<FunctionGroup> groups) {
        // groups must be mutable; the new group goes last, after any existing ones.
        groups.add(new FunctionGroup(groupName, items));
    }
}
