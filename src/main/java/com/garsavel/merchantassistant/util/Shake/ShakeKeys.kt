/*
 * Defines the string keys that name the screen the shake feature acts on, and maps a few page
 * titles to those keys. Keys are a section and a page joined by a hyphen, with a middle setting
 * level for pages under my-setting. DEFAULT and NONE are special to ShakeHelper, which stores any
 * other key as the support key. getNameFindShakeKey answers only from the title map that init
 * fills.
 */
package com.garsavel.merchantassistant.util.Shake

/**
 * A singleton, so the title map is built once on first use of the object; const vals are inlined
 * where they are read, so reading one does not by itself run init.
 */
object ShakeKeys {
    //默认页面
    const val DEFAULT = "default"
    /**
     * Marks a page that must not become the shake target; ShakeHelper returns early and keeps
     * whatever Activity it held before.
     */
    const val NONE = "none"

    //报表
    const val REPORT = "report"
    /**
     * Report pages reuse the report prefix of REPORT, followed by a hyphen and an
     * underscore-separated page name.
     */
    const val REPORT_GOODS_SUMMARY = "report-goods_summary"       // 商品销售汇总
    const val REPORT_WHOLESALE_DETAIL = "report-wholesale_detail" // 批发销售明细
    const val REPORT_RETAIL_DETAIL = "report-retail_detail"       // 零售销售明细
    const val REPORT_RETAIL_SUMMARY = "report-retail_summary"     // 零售销售汇总
    const val REPORT_CUSTOMER_SUMMARY = "report-customer_summary" // 客户销售汇总
    const val REPORT_SALESMAN_SUMMARY = "report-salesman_summary" // 业务员销售汇总
    const val REPORT_CASHIER_SUMMARY = "report-cashier_summary"   // 收银汇总
    const val REPORT_CASHIER_DETAIL = "report-cashier_detail"     // 收银明细
    const val REPORT_ZERO_STOCK = "report-zero_stock"             // 零库存货品
    const val REPORT_NEGATIVE_STOCK = "report-negative_stock"     // 负库存货品
    const val REPORT_HIGH_STOCK = "report-high_stock"             // 高库存货品
    const val REPORT_SLOW_MOVING = "report-slow_moving"           // 呆滞货品
    const val REPORT_FAST_MOVING = "report-fast_moving"           // 畅销货品
    const val REPORT_NEAR_EXPIRY = "report-near_expiry"           // 临期货品
    const val REPORT_NEGATIVE_MARGIN = "report-negative_margin"   // 负毛利货品

    //首页
    const val MAIN = "main"

    // 资产
    const val MAIN_BRANCH_LIST = "main-branch_archive"
    /**
     * Each block below carries a grouping comment, but every value uses the same main- prefix, so
     * the group itself is not encoded in the key.
     */
    const val MAIN_SALES_RETURN = "main-sales_return"
    const val MAIN_GOODS_ARCHIVE = "main-goods_archive"
    const val MAIN_PRICE_ADJUSTMENT = "main-price_adjustment"
    const val MAIN_CUSTOMER = "main-customer"

    //单据
    const val MAIN_PURCHASE_ORDER = "main-purchase_order"
    const val MAIN_PURCHASE_IN = "main-purchase_in"
    const val MAIN_PURCHASE_RETURN = "main-purchase_return"
    const val MAIN_PURCHASE_PLAN = "main-purchase_plan"
    const val MAIN_WHOLESALE_ORDER = "main-wholesale_order"
    const val MAIN_WHOLESALE_SALE = "main-wholesale_sale"
    const val MAIN_WHOLESALE_RETURN = "main-wholesale_return"
    const val MAIN_PROMO_ORDER = "main-promo_order"
    const val MAIN_MALL_PROMOTION = "main-mall_promotion"
    const val MAIN_RETURN_PLAN = "main-return_plan"
    const val MAIN_RETURN_IN = "main-return_in"
    const val MAIN_RETURN_OUT = "main-return_out"
    const val MAIN_TRANSFER_IN = "main-transfer_in"
    const val MAIN_TRANSFER_OUT = "main-transfer_out"
    const val MAIN_WAREHOUSE_MOVE = "main-warehouse_move"
    const val MAIN_STOCK_ADJUST = "main-stock_adjust"
    const val MAIN_TAG_APPLY = "main-tag_apply"
    const val MAIN_LOSS_REPORT = "main-loss_report"
    const val MAIN_DELIVERY_OUT = "main-delivery_out"
    const val MAIN_DELIVERY_IN = "main-delivery_in"
    const val MAIN_DELIVERY_TASK_HISTORY = "main-delivery_task_history"
    const val MAIN_REQUISITION = "main-requisition"
    const val MAIN_PROCESS_ORDER = "main-process_order"

    //拣货
    const val MAIN_GENERATE_PICK = "main-generate_pick"
    const val MAIN_SHELVING = "main-shelving"
    const val MAIN_PICKING_GROUP = "main-picking_group"
    const val MAIN_UNSHELVING = "main-unshelving"
    const val MAIN_PICK_REVIEW = "main-pick_review"
    const val MAIN_STORE_ORDERS = "main-store_orders"
    const val MAIN_STOCK_QUERY = "main-stock_query"
    const val MAIN_STOCK_LIMITS = "main-stock_limits"
    const val MAIN_STORE_STOCK = "main-store_stock"
    const val MAIN_DISCRETE_PICK = "main-discrete_pick"
    const val MAIN_BATCH_PICK = "main-batch_pick"
    const val MAIN_WMS_SETUP = "main-wms_setup"

    //营销
    const val MAIN_VENDOR_PROMO = "main-vendor_promo"

    //商品
    const val MAIN_CUSTOMER_PRICE = "main-customer_price"
    const val MAIN_COUNT_ENTRY = "main-count_entry"
    const val MAIN_COUNT_BATCH = "main-count_batch"
    const val MAIN_QUICK_COUNT = "main-quick_count"
    const val MAIN_QUICK_ADJUST = "main-quick_adjust"
    const val MAIN_QUICK_LOCATION = "main-quick_location"
    const val MAIN_SUPPLIER = "main-supplier"
    const val MAIN_DISCOUNT_TAG = "main-discount_tag"
    const val MAIN_USE_RECORD = "main-use_record"
    const val MAIN_NEW_GOODS = "main-new_goods"
    const val MAIN_GOODS_QUERY = "main-goods_query"
    const val MAIN_GOODS_CATEGORY = "main-goods_category"
    const val MAIN_GOODS_BRAND = "main-goods_brand"
    const val MAIN_GOODS_ATTRIBUTES = "main-goods_attributes"
    const val MAIN_GOODS_LOCATION = "main-goods_location"
    const val MAIN_LOCATION_MANAGE = "main-location_manage"
    const val MAIN_FACING_MANAGE = "main-facing_manage"

    /**
     * These blocks have no grouping comment and still use the main- prefix.
     */
    const val MAIN_ALLOCATION_SETTING = "main-allocation_setting"
    const val MAIN_USER_MANAGE = "main-user_manage"
    const val MAIN_ROLE_MANAGE = "main-role_manage"
    const val MAIN_COUNTER_MANAGE = "main-counter_manage"
    const val MAIN_AUTH_MANAGE = "main-auth_manage"
    const val MAIN_PRE_COUNT = "main-pre_count"
    const val MAIN_RECEIVING = "main-receiving"
    const val MAIN_SORTING_LOG = "main-sorting_log"
    const val MAIN_SALES_QUERY = "main-sales_query"
    const val MAIN_PAYMENT_STATS = "main-payment_stats"
    const val MAIN_POS_REGISTER = "main-pos_register"
    const val MAIN_SHIFT_SUMMARY = "main-shift_summary"
    const val MAIN_PROCUREMENT_REPORT = "main-procurement_report"

    const val MAIN_LOCATION_COUNT = "main-location_count"
    const val MAIN_REVIEW = "main-review"
    const val MAIN_LOCATION_ORDER = "main-location_order"
    const val MAIN_LOCATION_STOCK = "main-location_stock"

    //熟食
    const val MAIN_FRESH_PROCUREMENT = "main-fresh_procurement"
    const val MAIN_FRESH_ADJUST = "main-fresh_adjust"
    const val MAIN_FRESH_WEIGHING = "main-fresh_weighing"

    //会员
    const val MAIN_YOUPI_MALL = "main-youpi_mall"
    const val MAIN_REPLENISH = "main-replenish"
    const val MAIN_MEMBER_TOPUP = "main-member_topup"
    const val MAIN_MEMBER_CARD = "main-member_card"

    //我的
    const val MY = "my"
    /**
     * Pages in the my section take the my- prefix of MY.
     */
    const val MY_DATA_BACKUP = "my-data_backup"
    const val MY_BILL_FORMAT = "my-bill_format"
    const val MY_CHANGE_PASSWORD = "my-change_password"
    const val MY_HELP_CENTER = "my-help_center"
    const val MY_ABOUT_US = "my-about_us"
    const val MY_ANALYSIS_APP = "my-analysis_app"
    const val MY_PRINTER_SETUP = "my-printer_setup"
    const val MY_LABEL_FORMAT = "my-label_format"


    /**
     * Settings keys have three hyphen-separated parts instead of two, keeping them apart from the
     * plain my- pages.
     */
    const val MY_SETTING_ARCHIVE_SETUP = "my-setting-archive_setup"
    const val MY_SETTING_PURCHASE_SETUP = "my-setting-purchase_setup"
    const val MY_SETTING_RETAIL_SETUP = "my-setting-retail_setup"
    const val MY_SETTING_WHOLESALE_SETUP = "my-setting-wholesale_setup"
    const val MY_SETTING_DELIVERY_SETUP = "my-setting-delivery_setup"
    const val MY_SETTING_WAREHOUSE_SETUP = "my-setting-warehouse_setup"
    const val MY_SETTING_PICKING_SETUP = "my-setting-picking_setup"
    const val MY_SETTING_XIAOMIYOUCAI_SETUP = "my-setting-xiaomiyoucai_setup"
    const val MY_SETTING_DEVICE_FEATURE = "my-setting-device_feature"
    const val MY_SETTING_SYSTEM_SETUP = "my-setting-system_setup"
    const val MY_SETTING_XIAOMIYOUDI_SETUP = "my-setting-xiaomiyoupi_setup"

    // 页面名称 -> 摇一摇 key
    private val nameToKeyMap = HashMap<String, String>()

    /**
     * Keys are page titles as shown in the app; a repeated title would replace the earlier entry,
     * since a HashMap keeps one value per key.
     */
    init {
        nameToKeyMap["档案设置"] = MY_SETTING_ARCHIVE_SETUP
        nameToKeyMap["采购设置"] = MY_SETTING_PURCHASE_SETUP
        nameToKeyMap["零售设置"] = MY_SETTING_RETAIL_SETUP
        nameToKeyMap["批发设置"] = MY_SETTING_WHOLESALE_SETUP
        nameToKeyMap["配送设置"] = MY_SETTING_DELIVERY_SETUP
        // Not every settings title maps to a my-setting key: this one maps to a main-section key,
        // as do the promotion and picking titles below.
        nameToKeyMap["WMS设置"] = MAIN_WMS_SETUP
        nameToKeyMap["库管设置"] = MY_SETTING_WAREHOUSE_SETUP
        nameToKeyMap["拣货设置"] = MY_SETTING_PICKING_SETUP
        nameToKeyMap["厂商促销"] = MAIN_VENDOR_PROMO
        nameToKeyMap["促销单"] = MAIN_PROMO_ORDER
        nameToKeyMap["摘果拣货"] = MAIN_DISCRETE_PICK
        nameToKeyMap["播种拣货"] = MAIN_BATCH_PICK
    }

    /**
     * Needs an exact title match; a null name or a title not in the map yields an empty string
     * rather than DEFAULT.
     */
    fun getNameFindShakeKey(name: String?): String {
        return name?.let { nameToKeyMap[it] } ?: ""
    }

}
