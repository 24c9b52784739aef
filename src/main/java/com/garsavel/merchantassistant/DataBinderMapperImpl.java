/*
 * Maps the app's data-binding layouts to their generated binding classes. A static table gives
 * each of 55 layout resource ids a local code from 1 to 55. getLayoutId turns a root view tag such
 * as "layout/activity_user_copy_0" back into a resource id by reflection on R.layout, and keeps it
 * only if the table knows that id. getDataBinder goes the other way: it turns a resource id into a
 * code through the same table, then reads the root view's tag to pick the portrait or landscape
 * binding class. Layouts missing from the table give 0 or null here, and collectDependencies
 * returns the two other mappers.
 */
package com.garsavel.merchantassistant;

import app.text.ComposeUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.databinding.ActivityBranchArchiveDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityBranchArchiveDetailBindingLandImpl;
import com.garsavel.merchantassistant.databinding.ActivityCashierPermissionBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityDeliveryAreaEditBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityDiscountCodeEditorBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemClassGroupDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseWaveEditBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsArrangeDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditMoreSupplierBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditMoreSupplierBindingLandImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditorBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditorBindingLandImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsPickingOrderDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityGoodsShelfManagerBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityModifyPwdBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityModifyPwdBindingLandImpl;
import com.garsavel.merchantassistant.databinding.ActivityOrderPickingOrderDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityPrinterEditBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityPromotionEditorBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityPurchaseAddBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityPurchaseReturnPlanDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityQuickAdjustBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityReceiptAddBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityReceiptEditBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivitySortOrderAddBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityStockQueryBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityUserCopyBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityUserEditorBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityUserResetPwdBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityVipChargeBindingImpl;
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsDetailBindingImpl;
import com.garsavel.merchantassistant.databinding.DialogBaseOrderBindingImpl;
import com.garsavel.merchantassistant.databinding.DialogBaseOrderBindingLandImpl;
import com.garsavel.merchantassistant.databinding.DialogRecheckGoodsBindingImpl;
import com.garsavel.merchantassistant.databinding.DialogSortGoodsBindingImpl;
import com.garsavel.merchantassistant.databinding.DialogSowingGoodsBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutDividerSectionBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorBranchBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorCheckboxBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorDateBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorInfoBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorInputBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorLabelBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorRadioBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorRightBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorRowBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorRowBindingLandImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectPictureBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorSelectedBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorSpinnerBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorSwitchBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutEditorTitleBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart1BindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart1BindingLandImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart2BindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart2BindingLandImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart3BindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPart3BindingLandImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPriceBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutGoodsBasicInfoPriceBindingLandImpl;
import com.garsavel.merchantassistant.databinding.LayoutMallEditorInputBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutMarketAnalysisBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutNewProductDaysInfoBindingImpl;
import com.garsavel.merchantassistant.databinding.LayoutOrderRowBindingImpl;
import com.garsavel.merchantassistant.databinding.PromotionEditorSwitchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. Every lookup in this class goes through LAYOUT_CODES, so
 * a layout binds here only if it has an entry in that table and a matching case in the single-view
 * getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id (the key) to a local code (the value). SparseIntArray.get returns
     * 0 for a missing key, and codes start at 1, so every method here reads a result of 0 as "not
     * a layout of this class". The capacity of 55 equals the number of entries added below.
     */
    public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(55);

    static {
        // Entries are in name order and numbered 1 to 55 in that order. Each code must match its
        // case number in getDataBinder, so a new layout needs both a put here and a case there
        // with the same code, or it returns null or fails.
        LAYOUT_CODES.put(R.layout.activity_branch_archive_detail, 1);
        LAYOUT_CODES.put(R.layout.activity_cashier_permission, 2);
        LAYOUT_CODES.put(R.layout.activity_delivery_area_edit, 3);
        LAYOUT_CODES.put(R.layout.activity_discount_code_editor, 4);
        LAYOUT_CODES.put(R.layout.activity_fresh_purchase_item_class_group_detail, 5);
        LAYOUT_CODES.put(R.layout.activity_fresh_purchase_wave_edit, 6);
        LAYOUT_CODES.put(R.layout.activity_goods_arrange_detail, 7);
        LAYOUT_CODES.put(R.layout.activity_goods_edit_more_supplier, 8);
        LAYOUT_CODES.put(R.layout.activity_goods_editor, 9);
        LAYOUT_CODES.put(R.layout.activity_goods_picking_order_detail, 10);
        LAYOUT_CODES.put(R.layout.activity_goods_shelf_manager, 11);
        LAYOUT_CODES.put(R.layout.activity_modify_pwd, 12);
        LAYOUT_CODES.put(R.layout.activity_order_picking_order_detail, 13);
        LAYOUT_CODES.put(R.layout.activity_printer_edit, 14);
        LAYOUT_CODES.put(R.layout.activity_promotion_editor, 15);
        LAYOUT_CODES.put(R.layout.activity_purchase_add, 16);
        LAYOUT_CODES.put(R.layout.activity_purchase_return_plan_detail, 17);
        LAYOUT_CODES.put(R.layout.activity_quick_adjust, 18);
        LAYOUT_CODES.put(R.layout.activity_receipt_add, 19);
        LAYOUT_CODES.put(R.layout.activity_receipt_edit, 20);
        LAYOUT_CODES.put(R.layout.activity_sort_order_add, 21);
        LAYOUT_CODES.put(R.layout.activity_stock_query, 22);
        LAYOUT_CODES.put(R.layout.activity_user_copy, 23);
        LAYOUT_CODES.put(R.layout.activity_user_editor, 24);
        LAYOUT_CODES.put(R.layout.activity_user_reset_pwd, 25);
        LAYOUT_CODES.put(R.layout.activity_vip_charge, 26);
        LAYOUT_CODES.put(R.layout.activity_wholesale_goods_detail, 27);
        // Codes 28 to 31 are the dialog layouts. Code 28 is the only dialog layout with both a
        // portrait and a landscape binding class.
        LAYOUT_CODES.put(R.layout.dialog_base_order, 28);
        LAYOUT_CODES.put(R.layout.dialog_recheck_goods, 29);
        LAYOUT_CODES.put(R.layout.dialog_sort_goods, 30);
        LAYOUT_CODES.put(R.layout.dialog_sowing_goods, 31);
        LAYOUT_CODES.put(R.layout.layout_divider_section, 32);
        LAYOUT_CODES.put(R.layout.layout_editor_branch, 33);
        LAYOUT_CODES.put(R.layout.layout_editor_checkbox, 34);
        LAYOUT_CODES.put(R.layout.layout_editor_date, 35);
        LAYOUT_CODES.put(R.layout.layout_editor_info, 36);
        LAYOUT_CODES.put(R.layout.layout_editor_input, 37);
        LAYOUT_CODES.put(R.layout.layout_editor_label, 38);
        LAYOUT_CODES.put(R.layout.layout_editor_radio, 39);
        LAYOUT_CODES.put(R.layout.layout_editor_right, 40);
        LAYOUT_CODES.put(R.layout.layout_editor_row, 41);
        LAYOUT_CODES.put(R.layout.layout_editor_select_picture, 42);
        LAYOUT_CODES.put(R.layout.layout_editor_selected, 43);
        LAYOUT_CODES.put(R.layout.layout_editor_spinner, 44);
        LAYOUT_CODES.put(R.layout.layout_editor_switch, 45);
        LAYOUT_CODES.put(R.layout.layout_editor_title, 46);
        // Codes 47 to 50 each have a landscape variant as well. The table holds one code per
        // layout name, because both variants share one resource id. The variant is chosen later,
        // only from the view tag.
        LAYOUT_CODES.put(R.layout.layout_goods_basic_info_part1, 47);
        LAYOUT_CODES.put(R.layout.layout_goods_basic_info_part2, 48);
        LAYOUT_CODES.put(R.layout.layout_goods_basic_info_part3, 49);
        LAYOUT_CODES.put(R.layout.layout_goods_basic_info_price, 50);
        // Codes 51 to 55 are handled in the second switch of the single-view getDataBinder, not in
        // the first.
        LAYOUT_CODES.put(R.layout.layout_mall_editor_input, 51);
        LAYOUT_CODES.put(R.layout.layout_market_analysis, 52);
        LAYOUT_CODES.put(R.layout.layout_new_product_days_info, 53);
        LAYOUT_CODES.put(R.layout.layout_order_row, 54);
        LAYOUT_CODES.put(R.layout.promotion_editor_switch, 55);
    }

    /**
     * A binding tag reads "layout/name_0" or "layout-land/name_0": the layout is the name between
     * the slash and the last underscore. Tags of layouts this module does not bind give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects tags that have no '/', or whose last '_' comes before the '/'. This also covers
        // tags with no '_' at all, because lastIndexOf then gives -1. For example, "layout/foo"
        // returns 0 here. After this guard the substring end is never below its start, so
        // substring cannot throw.
        if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < tag.indexOf('/')) {
            return 0;
        }
        // The name runs from just after the first '/' to the last '_', so underscores inside the
        // layout name are kept. For example, in "layout-land/activity_modify_pwd_0" the '/' is at
        // index 11 and the name is "activity_modify_pwd". Any suffix after the last '_' is
        // dropped, whatever its digits.
        String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
        try {
            // R.layout fields are static, so getInt takes a null receiver. A name with no such
            // public field, including the empty name from a tag like "layout/_0", throws
            // NoSuchFieldException.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // Checking with > 0 relies on get returning 0 for absent keys. For example, the tag
            // "layout/layout_order_row_0" resolves to the id of layout_order_row, whose code is
            // 54, so that id is returned.
            return LAYOUT_CODES.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, whether an unknown field or one that cannot be read, ends
            // here and gives 0, the same result as an unknown or malformed tag.
            return 0;
        }
    }

    /** BR holds only _all (id 0); other ids have no name. */
    @Override
    public String convertBrIdToString(int id) {
        // Compares against the BR._all constant, so the result follows whatever value BR assigns
        // to it. Any id other than BR._all gives null.
        return id == BR._all ? "_all" : null;
    }

    /**
     * Returns the mappers for layouts this class gives no binding for.
     */
    @Override
    public final List collectDependencies() {
        // The list size of 2 matches the two mappers added. Layouts that are not in LAYOUT_CODES
        // get no binding from this class, and these dependency mappers cover the base adapters
        // library and the cn.calmebex.yoyouicore module.
        ArrayList list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper for the cn.calmebex.yoyouicore module, which has its own layouts.
        list.add(new cn.calmebex.yoyouicore.DataBinderMapperImpl());
        // Each call builds a new ArrayList holding new mapper instances, so a caller that changes
        // the returned list does not affect later calls.
        return list;
    }


    /**
     * Resolves layoutId to a local code, checks that the root view has a tag, then matches the tag
     * against the layout's folder variants. bindingComponent is not used: each binding constructor
     * receives null. The method returns null only when layoutId is absent from LAYOUT_CODES. For a
     * known layout, it either returns a binding or throws.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_goods_editor gives 9. An id missing from the table gives
        // 0, which skips both switches and reaches the final return null.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if (localizedLayoutId > 0) {
            // For codes 1 to 55, the tag is read and null-checked once here. A tagless root view
            // fails with a RuntimeException before any case runs.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case from 1 to 50 either returns or throws, so control never leaves this switch
            // for those codes. Codes 51 to 55 match no case here, leave the if block, and are
            // handled by the switch below.
            switch (localizedLayoutId) {
                // The tag is compared with String.equals against the exact expected strings. A tag
                // that is not a String never matches, so it ends in the IllegalArgumentException.
                // The landscape and portrait strings differ only in their folder prefix, so
                // checking landscape first does not change which one matches.
                case 1: {
                    if ("layout-land/activity_branch_archive_detail_0".equals(tag)) {
                        return new ActivityBranchArchiveDetailBindingLandImpl(null, view);
                    }
                    if ("layout/activity_branch_archive_detail_0".equals(tag)) {
                        return new ActivityBranchArchiveDetailBindingImpl(null, view);
                    }
                    // The message is built by ComposeUtils.setAndBuild from the received tag and a
                    // prefix naming the layout. A wrong tag fails here with
                    // IllegalArgumentException, unlike the RuntimeException thrown for a missing
                    // tag.
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_branch_archive_detail is invalid. Received: "));
                }
                // A layout with a single variant accepts only its "layout/" tag. A tag such as
                // "layout-land/activity_cashier_permission_0" is not matched and throws.
                case 2: {
                    if ("layout/activity_cashier_permission_0".equals(tag)) {
                        return new ActivityCashierPermissionBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_cashier_permission is invalid. Received: "));
                }
                case 3: {
                    if ("layout/activity_delivery_area_edit_0".equals(tag)) {
                        return new ActivityDeliveryAreaEditBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_delivery_area_edit is invalid. Received: "));
                }
                case 4: {
                    if ("layout/activity_discount_code_editor_0".equals(tag)) {
                        return new ActivityDiscountCodeEditorBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_discount_code_editor is invalid. Received: "));
                }
                case 5: {
                    if ("layout/activity_fresh_purchase_item_class_group_detail_0".equals(tag)) {
                        return new ActivityFreshPurchaseItemClassGroupDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_fresh_purchase_item_class_group_detail is invalid. Received: "));
                }
                case 6: {
                    if ("layout/activity_fresh_purchase_wave_edit_0".equals(tag)) {
                        return new ActivityFreshPurchaseWaveEditBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_fresh_purchase_wave_edit is invalid. Received: "));
                }
                case 7: {
                    if ("layout/activity_goods_arrange_detail_0".equals(tag)) {
                        return new ActivityGoodsArrangeDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_goods_arrange_detail is invalid. Received: "));
                }
                // The second layout with two variants.
                // "layout-land/activity_goods_edit_more_supplier_0" gives the landscape class, and
                // "layout/activity_goods_edit_more_supplier_0" gives the portrait class.
                case 8: {
                    if ("layout-land/activity_goods_edit_more_supplier_0".equals(tag)) {
                        return new ActivityGoodsEditMoreSupplierBindingLandImpl(null, view);
                    }
                    if ("layout/activity_goods_edit_more_supplier_0".equals(tag)) {
                        return new ActivityGoodsEditMoreSupplierBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_goods_edit_more_supplier is invalid. Received: "));
                }
                // Here the portrait tag is checked before the landscape tag, the reverse of case
                // 1. Only one string can equal the tag, so the order does not change the result.
                case 9: {
                    if ("layout/activity_goods_editor_0".equals(tag)) {
                        return new ActivityGoodsEditorBindingImpl(null, view);
                    }
                    if ("layout-land/activity_goods_editor_0".equals(tag)) {
                        return new ActivityGoodsEditorBindingLandImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_goods_editor is invalid. Received: "));
                }
                case 10: {
                    if ("layout/activity_goods_picking_order_detail_0".equals(tag)) {
                        return new ActivityGoodsPickingOrderDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_goods_picking_order_detail is invalid. Received: "));
                }
                case 11: {
                    if ("layout/activity_goods_shelf_manager_0".equals(tag)) {
                        return new ActivityGoodsShelfManagerBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_goods_shelf_manager is invalid. Received: "));
                }
                // The landscape tag "layout-land/activity_modify_pwd_0" gives
                // ActivityModifyPwdBindingLandImpl, and the portrait tag gives
                // ActivityModifyPwdBindingImpl. Any other tag throws.
                case 12: {
                    if ("layout-land/activity_modify_pwd_0".equals(tag)) {
                        return new ActivityModifyPwdBindingLandImpl(null, view);
                    }
                    if ("layout/activity_modify_pwd_0".equals(tag)) {
                        return new ActivityModifyPwdBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_modify_pwd is invalid. Received: "));
                }
                case 13: {
                    if ("layout/activity_order_picking_order_detail_0".equals(tag)) {
                        return new ActivityOrderPickingOrderDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_order_picking_order_detail is invalid. Received: "));
                }
                case 14: {
                    if ("layout/activity_printer_edit_0".equals(tag)) {
                        return new ActivityPrinterEditBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_printer_edit is invalid. Received: "));
                }
                case 15: {
                    if ("layout/activity_promotion_editor_0".equals(tag)) {
                        return new ActivityPromotionEditorBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_promotion_editor is invalid. Received: "));
                }
                case 16: {
                    if ("layout/activity_purchase_add_0".equals(tag)) {
                        return new ActivityPurchaseAddBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_purchase_add is invalid. Received: "));
                }
                case 17: {
                    if ("layout/activity_purchase_return_plan_detail_0".equals(tag)) {
                        return new ActivityPurchaseReturnPlanDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_purchase_return_plan_detail is invalid. Received: "));
                }
                case 18: {
                    if ("layout/activity_quick_adjust_0".equals(tag)) {
                        return new ActivityQuickAdjustBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_quick_adjust is invalid. Received: "));
                }
                case 19: {
                    if ("layout/activity_receipt_add_0".equals(tag)) {
                        return new ActivityReceiptAddBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_receipt_add is invalid. Received: "));
                }
                case 20: {
                    if ("layout/activity_receipt_edit_0".equals(tag)) {
                        return new ActivityReceiptEditBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_receipt_edit is invalid. Received: "));
                }
                case 21: {
                    if ("layout/activity_sort_order_add_0".equals(tag)) {
                        return new ActivitySortOrderAddBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_sort_order_add is invalid. Received: "));
                }
                case 22: {
                    if ("layout/activity_stock_query_0".equals(tag)) {
                        return new ActivityStockQueryBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_stock_query is invalid. Received: "));
                }
                case 23: {
                    if ("layout/activity_user_copy_0".equals(tag)) {
                        return new ActivityUserCopyBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_user_copy is invalid. Received: "));
                }
                case 24: {
                    if ("layout/activity_user_editor_0".equals(tag)) {
                        return new ActivityUserEditorBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_user_editor is invalid. Received: "));
                }
                case 25: {
                    if ("layout/activity_user_reset_pwd_0".equals(tag)) {
                        return new ActivityUserResetPwdBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_user_reset_pwd is invalid. Received: "));
                }
                case 26: {
                    if ("layout/activity_vip_charge_0".equals(tag)) {
                        return new ActivityVipChargeBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_vip_charge is invalid. Received: "));
                }
                case 27: {
                    if ("layout/activity_wholesale_goods_detail_0".equals(tag)) {
                        return new ActivityWholesaleGoodsDetailBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for activity_wholesale_goods_detail is invalid. Received: "));
                }
                // The only dialog layout with two variants. The binding class follows from the
                // folder prefix of the tag.
                case 28: {
                    if ("layout-land/dialog_base_order_0".equals(tag)) {
                        return new DialogBaseOrderBindingLandImpl(null, view);
                    }
                    if ("layout/dialog_base_order_0".equals(tag)) {
                        return new DialogBaseOrderBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for dialog_base_order is invalid. Received: "));
                }
                case 29: {
                    if ("layout/dialog_recheck_goods_0".equals(tag)) {
                        return new DialogRecheckGoodsBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for dialog_recheck_goods is invalid. Received: "));
                }
                case 30: {
                    if ("layout/dialog_sort_goods_0".equals(tag)) {
                        return new DialogSortGoodsBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for dialog_sort_goods is invalid. Received: "));
                }
                case 31: {
                    if ("layout/dialog_sowing_goods_0".equals(tag)) {
                        return new DialogSowingGoodsBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for dialog_sowing_goods is invalid. Received: "));
                }
                case 32: {
                    if ("layout/layout_divider_section_0".equals(tag)) {
                        return new LayoutDividerSectionBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_divider_section is invalid. Received: "));
                }
                case 33: {
                    if ("layout/layout_editor_branch_0".equals(tag)) {
                        return new LayoutEditorBranchBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_branch is invalid. Received: "));
                }
                case 34: {
                    if ("layout/layout_editor_checkbox_0".equals(tag)) {
                        return new LayoutEditorCheckboxBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_checkbox is invalid. Received: "));
                }
                case 35: {
                    if ("layout/layout_editor_date_0".equals(tag)) {
                        return new LayoutEditorDateBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_date is invalid. Received: "));
                }
                case 36: {
                    if ("layout/layout_editor_info_0".equals(tag)) {
                        return new LayoutEditorInfoBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_info is invalid. Received: "));
                }
                case 37: {
                    if ("layout/layout_editor_input_0".equals(tag)) {
                        return new LayoutEditorInputBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_input is invalid. Received: "));
                }
                case 38: {
                    if ("layout/layout_editor_label_0".equals(tag)) {
                        return new LayoutEditorLabelBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_label is invalid. Received: "));
                }
                case 39: {
                    if ("layout/layout_editor_radio_0".equals(tag)) {
                        return new LayoutEditorRadioBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_radio is invalid. Received: "));
                }
                case 40: {
                    if ("layout/layout_editor_right_0".equals(tag)) {
                        return new LayoutEditorRightBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_right is invalid. Received: "));
                }
                // Among the editor layouts, only layout_editor_row has a landscape binding class.
                // The editor codes 33 to 46 around it each accept one portrait tag.
                case 41: {
                    if ("layout-land/layout_editor_row_0".equals(tag)) {
                        return new LayoutEditorRowBindingLandImpl(null, view);
                    }
                    if ("layout/layout_editor_row_0".equals(tag)) {
                        return new LayoutEditorRowBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_row is invalid. Received: "));
                }
                case 42: {
                    if ("layout/layout_editor_select_picture_0".equals(tag)) {
                        return new LayoutEditorSelectPictureBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_select_picture is invalid. Received: "));
                }
                case 43: {
                    if ("layout/layout_editor_selected_0".equals(tag)) {
                        return new LayoutEditorSelectedBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_selected is invalid. Received: "));
                }
                case 44: {
                    if ("layout/layout_editor_spinner_0".equals(tag)) {
                        return new LayoutEditorSpinnerBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_spinner is invalid. Received: "));
                }
                case 45: {
                    if ("layout/layout_editor_switch_0".equals(tag)) {
                        return new LayoutEditorSwitchBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_switch is invalid. Received: "));
                }
                case 46: {
                    if ("layout/layout_editor_title_0".equals(tag)) {
                        return new LayoutEditorTitleBindingImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_editor_title is invalid. Received: "));
                }
                // Cases 47 to 50 all have both variants and check portrait first. A tag naming
                // another part, such as part2 under code 47, matches neither string and throws.
                case 47: {
                    if ("layout/layout_goods_basic_info_part1_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart1BindingImpl(null, view);
                    }
                    if ("layout-land/layout_goods_basic_info_part1_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart1BindingLandImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_goods_basic_info_part1 is invalid. Received: "));
                }
                case 48: {
                    if ("layout/layout_goods_basic_info_part2_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart2BindingImpl(null, view);
                    }
                    if ("layout-land/layout_goods_basic_info_part2_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart2BindingLandImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_goods_basic_info_part2 is invalid. Received: "));
                }
                case 49: {
                    if ("layout/layout_goods_basic_info_part3_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart3BindingImpl(null, view);
                    }
                    if ("layout-land/layout_goods_basic_info_part3_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPart3BindingLandImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_goods_basic_info_part3 is invalid. Received: "));
                }
                // The last code handled by the first switch. Once this case returns or throws, the
                // first switch has no path that falls through for codes 1 to 50.
                case 50: {
                    if ("layout/layout_goods_basic_info_price_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPriceBindingImpl(null, view);
                    }
                    if ("layout-land/layout_goods_basic_info_price_0".equals(tag)) {
                        return new LayoutGoodsBasicInfoPriceBindingLandImpl(null, view);
                    }
                    throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_goods_basic_info_price is invalid. Received: "));
                }
            }
        }
        // This switch is reached only for codes 0 and 51 to 55. Code 0 matches no case and falls
        // through to return null.
        switch (localizedLayoutId) {
            case 51: {
                // For codes 51 to 55 the tag was already read and null-checked above. It is read
                // again here because the earlier variable is scoped to the if block.
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Like the other single-variant layouts, layout_mall_editor_input accepts only the
                // "layout/" tag.
                if ("layout/layout_mall_editor_input_0".equals(tag)) {
                    return new LayoutMallEditorInputBindingImpl(null, view);
                }
                throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_mall_editor_input is invalid. Received: "));
            }
            case 52: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_market_analysis_0".equals(tag)) {
                    return new LayoutMarketAnalysisBindingImpl(null, view);
                }
                throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_market_analysis is invalid. Received: "));
            }
            case 53: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_new_product_days_info_0".equals(tag)) {
                    return new LayoutNewProductDaysInfoBindingImpl(null, view);
                }
                throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_new_product_days_info is invalid. Received: "));
            }
            case 54: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/layout_order_row_0".equals(tag)) {
                    return new LayoutOrderRowBindingImpl(null, view);
                }
                throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for layout_order_row is invalid. Received: "));
            }
            // 55 is the highest code in LAYOUT_CODES, so no other code can reach this switch.
            case 55: {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/promotion_editor_switch_0".equals(tag)) {
                    return new PromotionEditorSwitchBindingImpl(null, view);
                }
                throw new IllegalArgumentException(ComposeUtils.setAndBuild(tag, "The tag for promotion_editor_switch is invalid. Received: "));
            }
        }
        // Reached only when layoutId is missing from LAYOUT_CODES. Such a layout gets no binding
        // from this class.
        return null;
    }


    /**
     * Handles a layout given as several root views. It returns null on every path that does not
     * throw, including for layouts found in LAYOUT_CODES.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup or tag check.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for layouts in LAYOUT_CODES. The
            // other array elements are not read.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unknown layouts and for known layouts whose first view has a tag. Both give
        // null.
        return null;
    }
}
