/*
 * Opens sub-pages for order screens (branch picker, remark editor, bill settings, two cart pages,
 * or any activity named by a string) and routes each result to a supplied ActivityResultCallback.
 * Every method builds an Intent with its extras and hands it to a new ActivityResultUtil with one
 * of the constants below. Where a method takes a request code from the caller, that value only
 * travels as the REQUESTCODE extra; the code used to start the page is always the method's own
 * constant.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BillsSettingActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingShopCartActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RemarkActivity;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.ActivityResultUtil;
import com.garsavel.merchantassistant.util.filter.Filter;

import java.io.Serializable;

import helper.ToStringBuilderHelper;

/**
 * 工具类 跳到指定Activity 并返回结果
 *
 */

public class SpecifiedActivityForResultUtil {

    /**
     * Results are told apart by these codes. Both cart pages share REQUEST_CODE_SHOPPING_CART
     * (1006), so a caller cannot tell them apart by code alone.
     */
    public static final int REQUEST_CODE_REMARK = 1002;     //跳转到备注页面并返回结果的请求标识
    public static final int REQUEST_CODE_SETTING = 1003;    //单据自定义配置请求标识
    public static final int REQUEST_CODE_BRANCH = 1004;     //设置或更换部门返回结果的请求标识
    public static final int ACTIVITY_ORIGINAL = 1005;       //跳转到带返回结果的Activity
    public static final int REQUEST_CODE_SHOPPING_CART = 1006;//购物车的请求标识

    /**
     * 更换部门
     *
     * @param activity   上下文对象
     * @param requestCode 请求码
     * @param title      标题
     * @param sheetType  当前需要新开单的类型
     */
    public static void startActivityForBranch(Activity activity, int requestCode, String title, String sheetType, String columnType, String branchNo, String deliveryFlag, Filter mFilter, ActivityResultCallback listener) {
        Intent intent = ToStringBuilderHelper.createIntent(activity, BranchActivity.class, "TITLE", title);
        // The caller's requestCode is passed on for the branch page to read; the start itself uses
        // REQUEST_CODE_BRANCH (1004).
        intent.putExtra("REQUESTCODE", requestCode);
        intent.putExtra("SheetType", sheetType);
        intent.putExtra("ColumnType", columnType);
        intent.putExtra("DeliveryFlag", deliveryFlag);
        intent.putExtra("BranchNo", branchNo);
        // FILTER is added only when a filter is given. The cast requires that Filter
        // implementation to be Serializable, or it throws here before anything starts.
        if (mFilter != null)
            intent.putExtra("FILTER", (Serializable) mFilter);
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_BRANCH, intent, listener);
    }

    /**
     * 跳转至填写备注的页面
     *
     * @param activity 上下文对象
     * @param remark     初始状态的备注
     * @param maxLength  备注最大长度
     * @param callback  接收返回结果的回调
     */
    public static void startActivityForRemark(Activity activity, String remark, int maxLength, final ActivityResultCallback callback) {
        // Shorthand that opens the remark page as editable by passing editEnable true.
        startActivityForRemark(activity, remark, maxLength, true, callback);
    }

    /**
     * 跳转至填写备注的页面
     *
     * @param activity 上下文对象
     * @param remark     初始状态的备注
     * @param maxLength  备注最大长度
     * @param editEnable 是否可编辑
     * @param callback  接收返回结果的回调
     */
    public static void startActivityForRemark(Activity activity, String remark, int maxLength, boolean editEnable, final ActivityResultCallback callback) {
        Intent intent = ToStringBuilderHelper.createIntent(activity, RemarkActivity.class, "remark", remark);
        // MaxLength and EditEnable are passed with the remark text; the result comes back under
        // REQUEST_CODE_REMARK (1002).
        intent.putExtra("MaxLength", maxLength);
        intent.putExtra("EditEnable", editEnable);
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_REMARK, intent, callback);
    }

    /**
     * 跳转至单据配置的页面
     *
     * @param activity 上下文对象
     * @param config      携带的参数
     * @param callback   接收返回结果的回调
     */
    public static void startActivityForSetting(Activity activity, int resultCode, Bundle config, final ActivityResultCallback callback) {
        Intent intent = new Intent(activity, BillsSettingActivity.class);
        // config is copied in first, so the REQUESTCODE written next, taken from the resultCode
        // parameter, replaces any REQUESTCODE already in the bundle.
        if (config != null) {
            intent.putExtras(config);
        }
        intent.putExtra("REQUESTCODE", resultCode);
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_SETTING, intent, callback);
    }

    /**
     * 跳转到购物车的页面
     *
     * @param activity 上下文对象
     * @param bundle     bundle携带保存详情页面需要使用的参数
     * @param branchId   下单部门
     * @param listener   接收返回结果的回调
     */
    public static void startActivityForShoppingCart(BaseActivity activity, Bundle bundle, String branchId, final ActivityResultCallback listener) {
        Intent intent = new Intent(activity, ShopCartActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // branch is added only for a non-empty id. Both null and "" skip it, which leaves any
        // branch value copied from the bundle in place.
        if (!TextUtils.isEmpty(branchId)) {
            intent.putExtra("branch", branchId);
        }
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_SHOPPING_CART, intent, listener);
    }

    /**
     * 跳转到带返回结果的Activity
     *
     * @param activity 上下文对象
     * @param requestCode 请求码
     * @param className  跳转的Activity类名
     * @param bundle     bundle携带保存详情页面需要使用的参数
     * @param listener   接收返回结果的回调
     */
    public static void startActivityForOriginal(final Activity activity, int requestCode, String className, Bundle bundle, final ActivityResultCallback listener) {
        // Bundle extras go in before REQUESTCODE, so the caller's requestCode wins over a bundle
        // entry with the same key.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The target is named by a class-name string resolved in the given activity's package, so
        // a wrong name fails only when the start is attempted.
        intent.setClassName(activity, className);
        intent.putExtra("REQUESTCODE", requestCode);
        new ActivityResultUtil(activity).startForResult(ACTIVITY_ORIGINAL, intent, listener);
    }

    /**
     * 跳转至商品定价购物车的页面
     *
     * @param activity 上下文对象
     * @param param     商品定价详情对象
     * @param listener  接收返回结果的回调
     */
    public static void startActivityForGoodsPricingShoppingCart(Activity activity, GoodsPricingShopCartActivity.Param param, ActivityResultCallback listener) {
        // param travels serialized inside its own Bundle under the key param. This page uses
        // request code 1006, the same code as startActivityForShoppingCart.
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        Intent intent = new Intent(activity, GoodsPricingShopCartActivity.class);
        intent.putExtras(bundle);
        new ActivityResultUtil(activity).startForResult(REQUEST_CODE_SHOPPING_CART, intent, listener);
    }
}
