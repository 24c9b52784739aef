/*
 * Catalogues the app's functions and document types. Each constant bundles an icon resource id, a
 * label shown for the function, and an order name that serves as the key for permission checks.
 * show() offers a function only when both checkGrant passes, which asks GrantUtils about the order
 * name, and erpSupport passes, which defers to OrderKindSupportHelper. The is… predicates sort
 * constants into module groups by identity comparison. These groups do not overlap, and many
 * constants, such as the promotion, picking, WMS and TMS entries, belong to none.
 */
package com.garsavel.merchantassistant.base.create;

import android.text.TextUtils;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.db.helper.GrantUtils;

import java.io.Serializable;

public enum OrderKind implements Serializable {
    /**
     * Each constant lists its icon id first, then its function label, then its order name,
     * matching the constructor's parameter order.
     */
    SHANG_PING_LEI_BIE(R.mipmap.leibie, "类别", "类别档案"),
    SHANGPINGDANGAN(R.mipmap.goods_profile, "商品档案", "商品档案"),
    ZONG_HE_TIAO_JIA(R.mipmap.shangpingtiaojia, "商品调价", "综合调价单"),
    /**
     * The four TIAO_* price kinds carry icon 0 and an empty function label. Only their order names
     * hold content, and checkGrant uses those as permission keys.
     */
    TIAO_JIN_HUO_JIA(0, "", "调进货价单"),
    TIAO_PI_FA_JIA(0, "", "调批发价单"),
    TIAO_LING_SHOU_JIA(0, "", "调零售价单"),
    TIAO_PEI_SONG_JIA(0, "", "调配送价单"),
    SHENGXIAN_TIAO_JIA(R.drawable.ic_shengxiantiaojia, "生鲜调价", "生鲜调零售价单"),
    NEW_PRODUCT_APPLY(R.mipmap.ic_new_product, "新品申请", "新品申请"),
    BRANCH_ARCHIVE(R.mipmap.ic_branch_archive, "机构档案", "机构档案"),
    SHANGPIN_BRNAD(R.mipmap.ic_brand, "品牌档案", "品牌档案"),
    SHANG_PIN_PIN_PAI(R.mipmap.ic_brand, "品牌", "品牌"),


    /**
     * 零售销售收据模块
     */
    LING_SHOU_KAI_DAN(R.mipmap.shouyin, "开单收银", "开单收银"),
    LING_SHOU_TUI_HUO(R.mipmap.ic_return, "零售退货", "零售退货"),
    XIAO_SHOU_CHA_XUN(R.mipmap.caxun, "销售查询", "销售查询"),
    JIAO_BAN_TONG_JI(R.mipmap.jiaobantongji, "交班统计", "交班统计"),

    /**
     *  会员模块
     * */
    HUI_YUAN_KAI_KA(R.mipmap.addvip, "会员开卡", "会员开卡"),
    HUI_YUAN_CHONG_ZHI(R.mipmap.ic_vip_recharge, "会员充值", "会员充值"),
    /**
     * A null order name makes checkGrant return true, so whether this entry shows depends only on
     * erpSupport. ADD_COMMON_FUNCTION behaves the same way.
     */
    SHANG_CHENG_DING_DAN(R.mipmap.online_order, "商城订单", null),
    DISCOUNT_CODE(R.mipmap.ic_discount_code, "折扣码", "折扣码"),
    /**
     *  对客模块
     * */
    PRICE_TAG_DISCOUNT(R.mipmap.ic_jiaqianzhekou, "价签折扣", "价签折扣"),
    /**
     * Shares the icon of PRICE_TAG_DISCOUNT, as SHANG_PIN_PIN_PAI shares SHANGPIN_BRNAD's, so icon
     * ids cannot identify a constant.
     */
    KE_HU_JIE_SUAN(R.mipmap.ic_jiaqianzhekou, "客户结算", "客户结算"),


    /**
     * 促销模块
     */
    CU_XIAO_DAN(R.mipmap.ic_promotion, "促销单", "促销单"),
    CHANG_SHANG_CU_XIAO(R.mipmap.ic_company_promotion, "厂商促销", "厂商促销"),
    CU_XIAO_END(R.mipmap.ic_promotion_end, "促销终止", "促销终止"),


    /**
     * 客户模块
     */
    KEHUGUANLI(R.mipmap.kehu, "客户", "客户档案"),
    /**
     * 批发模块
     */
    PI_FA_DING_DAN(R.mipmap.dingdan, "批发订货", "批发订单"),
    PI_FA_XIAO_SHOU_DAN(R.mipmap.xiaoshou, "批发销售", "批发销售单"),
    PI_FA_TUI_HUO(R.mipmap.tuihuo, "批发退货", "批发退货单"),

    SOU_KUAN_TONG_JI(R.mipmap.shoukuantongji, "收款统计", "收款统计"),

    MALL_MANAGEMENT(R.mipmap.ic_youpi, "优批商城", "商城管理"),
    SHANG_CHENG_CU_XIAO(R.drawable.ic_mall_promotion, "商城促销", "商城促销"),

    GONGYINGSHANGGUANGLI(R.mipmap.gongyingshang, "供应商", "供应商档案"),
    CAIGOUJIHUA(R.mipmap.caigoujihua, "采购计划", "采购计划单"),
    CAIGOUDINGDAN(R.mipmap.caidingdan, "采购订单", "采购订单"),
    CAIGOURUKU(R.mipmap.cairuku, "采购入库", "入库单"),
    CAIGOUTUIHUO(R.mipmap.caituihuo, "采购退货", "采购退货单"),
    TUIHUOJIHUA(R.mipmap.ic_return_plan, "退货计划", "退货计划"),


    SHENG_XIAN_CAI_PEI(R.mipmap.shengxiancaipei, "生鲜采配", "生鲜采配"),
    CAI_PEI_BAO_GAO(R.mipmap.caipeibaogao, "采配报告", "采配报告"),
    /**
     * Has icon 0 although both labels are set, so getFunctionIconId returns 0 here as it does for
     * the TIAO_* kinds.
     */
    BO_CI_GUAN_LI(0, "波次管理", "波次管理"),
    KUAI_SU_TIAO_JIA(R.drawable.ic_shengxiantiaojia, "快速调价", "快速调价"),
    CAI_PEI_SHE_ZHI(R.mipmap.icon_fresh_set, "采配设置", "采配设置"),
    FEN_JIAN_RI_ZHI(R.mipmap.icon_fresh_log, "分拣日志", "分拣日志"),

    CAI_PEI_SHANG_PIN_SHU_XING(R.mipmap.ic_purchase_goods_property, "采配商品属性", "采配商品属性"),
    KE_HU_JIA_GE(R.mipmap.ic_cust_price, "客户价格", "客户价格"),

    /**
     * 店铺管理
     */

    DIAO_BO_SHEN_QING(R.mipmap.icon_transfer_request, "调拨申请", "调拨申请"),
    DIAO_BO_DAN(R.mipmap.diaochuku, "调拨出库", "调拨单"),
    DIAO_BO_ZHUAN_RU_DAN(R.mipmap.diaoruku, "调拨入库", "调拨转入单"),
    YAOHUOSHENQING(R.mipmap.yaoshenqin, "要货申请", "要货申请单"),
    PEISONGCHUKU(R.mipmap.peichuku, "配送出库", "配送单"),
    PEISONGSHOUHUO(R.mipmap.peishouhuo, "配送收货", "配送收货单"),
    PEITUICHUKU(R.mipmap.peituichuku, "配退出库", "配退单"),
    PEITUISHOUHUO(R.mipmap.peituishouhuo, "配退收货", "配退收货单"),


    /**
     * 拣货模块
     */

    SORT_GROUP(R.mipmap.ic_sort_group, "拣货组档案", "拣货组档案"),
    SORT_ADD_ORDER(R.mipmap.ic_sort_add, "生成拣货单", "生成拣货单"),
    SORT_LIST_ORDER(R.mipmap.ic_sort_order, "摘果拣货", "拣货单"),
    SORT_SOWING_ORDER(R.mipmap.ic_sort_order, "播种拣货", "播种拣货"),
    SORT_RECHECK(R.mipmap.ic_sort_recheck, "拣货单复核", "拣货单复核"),
    SORT_CARGO_LOADING(R.mipmap.ic_delivery_car, "装车单", "装车单"),
    /**
     * 库管模块
     */
    YUPAN(R.mipmap.yupan, "预盘单", "预盘单"),
    PANDIANPICI(R.mipmap.pandianpici, "盘点批次", "盘点批次"),
    PICIPANDIAN(R.mipmap.pipandian, "盘点录入单", "盘点单"),
    KUAISUPANDIAN(R.mipmap.kuaipandian, "快速盘点", "快速盘点单"),
    JIAQIANDAYIN(R.mipmap.jiaqian, "价签申请", "价签打印申请单"),
    BAOSUNDAN(R.mipmap.baosun, "报损单", "报损单"),
    LINGYONGDAN(R.mipmap.lingyong, "领用单", "领用单"),
    KUCUNDAN(R.mipmap.kucuntiaozheng, "库存调整单", "库存调整单"),
    YICHANG(R.mipmap.yicangdan, "移仓单", "移仓单"),
    HUO_WEI_GUAN_LI(R.mipmap.ic_huoweiguanli, "货位管理", "货位管理"),
    SHANG_PIN_HUO_WEI_GUAN_LI(R.mipmap.ic_goods_huoweiguanli, "商品货位管理", "商品货位管理"),
    PAI_MIAN_GUAN_LI(R.mipmap.ic_goods_arrange, "排面管理", "排面管理"),
    HUO_WEI_SHUN_XU(R.mipmap.ic_huoweishunxu, "货位顺序", "货位顺序"),
    /**
     * 仓储加工
     */
    KU_CHUN_SHANG_XIA_XIAN(R.mipmap.ic_stock_limit, "库存上下限", "库存上下限"),
    JIA_GONG_DAN(R.mipmap.ic_work_order, "加工单", "加工单"),

    /**
     * wms
     */

    WMS_SHOU_HUO(R.mipmap.ic_shouhuo, "收货", "收货"),
    WMS_SHANG_JIA(R.mipmap.ic_shangjia, "上架", "上架"),
    WMS_XIA_JIA(R.mipmap.ic_xiajia, "下架", "下架"),
    WMS_BU_HUO(R.mipmap.ic_buhuo, "补货", "补货"),
    WMS_RECHECK(R.mipmap.ic_wms_recheck, "复核", "WMS复核"),
    WMS_HUO_WEI_PAN_DIAN(R.mipmap.ic_huoweipandian, "货位盘点","货位盘点"),
    WMS_HUO_WEI_KUAI_SU_PAN_DIAN(R.mipmap.ic_huoweikuaisupandian, "货位快速盘点","货位快速盘点"),
    WMS_HUO_WEI_KU_CUN_CHA_XUN(R.mipmap.ic_huoweikucunchaxun, "货位库存查询","货位库存查询"),
    WMS_CONTAINER_CODE_PRINT(R.mipmap.ic_container_code_print, "批量打印托盘码", "批量打印托盘码"),
    WMS_CROSS_DOCK_PICKING(R.mipmap.ic_xiajia, "越库拣货", "越库拣货"),
    WMS_SHE_ZHI(R.mipmap.ic_wmsshezhi, "WMS设置", "WMS设置"),
    /**
     * TMS模块
     */
    TMS_TODAY_TASK(R.mipmap.ic_today_task, "今日任务", "今日任务"),
    TMS_HISTORY_TASK_QUERY(R.mipmap.ic_history_task_search, "历史任务查询", "历史任务查询"),

    /**
     * 查询模块
     */
    SHANG_PIN_CHA_XUN(R.mipmap.chaxun, "商品查询", "商品查询"),
    KUCUNCHAXUN(R.mipmap.kucun, "库存查询", "库存查询"),
    ZHOU_BIAN_MEN_DIAN_KU_CUN(R.mipmap.zhoubian, "周边门店库存", "周边门店库存"),
    /**
     * 授权管理
     */
    JUE_SE_QUAN_XIAN(R.mipmap.ic_role_manager, "角色管理", "角色管理"),
    YONG_HU_GUAN_LI(R.mipmap.ic_user_manager, "用户管理", "用户管理"),
    ZHUAN_GUI_GUANLI(R.mipmap.shoppe, "专柜管理", "专柜管理"),
    SYSTEM_SETTING(R.mipmap.ic_system_set, "系统设置", "系统设置"),
    SXC_CHUAN_CHEN(R.mipmap.ic_scale, "生鲜传秤", "生鲜传秤"),
    SHOU_QUAN_GUAN_LI(R.mipmap.ic_auth_manager, "授权管理", "授权管理"),
    /**
     * 业务模板
     */
    JIA_QIAN_MO_BAN(0, "价签模板", "价签模板"),
    /**
     * The template entries use icon 0. BAO_BIAO after them also has a null function label, so
     * getFunctionName can return null.
     */
    DAN_JU_MO_BAN(0, "单据模板", "单据模板"),

    /**
     * 报表
     */
    BAO_BIAO(0, null, "报表"),


    /**
     * 添加常用功能时，本地显示的功能
     */
    ADD_COMMON_FUNCTION(R.mipmap.ic_add_common, "添加常用", null),
    /**
     * Unlike ADD_COMMON_FUNCTION above, these sorting and receiving entries have order names and
     * so go through the full permission lookup.
     */
    JIGOU_FENJIAN_FUNCTION(R.mipmap.ic_jigoufenjian, "按机构分拣", "按机构分拣"),
    JIGOU_SHANGPIN_FUNCTION(R.mipmap.ic_shangpinfenjian, "按商品分拣", "按商品分拣"),
    SHENGXIAN_SHOUHUO_FUNCTION(R.mipmap.ic_shengxianshouhuo, "生鲜收货", "生鲜收货");

    /**
     * Order name used as the permission key. It is null for SHANG_CHENG_DING_DAN and
     * ADD_COMMON_FUNCTION.
     */
    private final String orderName;
    /**
     * 功能
     */
    private final String functionName;
    /**
     * Drawable or mipmap resource id, or 0 for constants without an icon.
     */
    private final int functionIcon;

    OrderKind(int functionIcon, String functionName, String orderName) {
        this.orderName = orderName;
        this.functionIcon = functionIcon;
        this.functionName = functionName;
    }

    /**
     * Android never assigns 0 as a resource id, so a 0 result means the constant has no icon.
     */
    public int getFunctionIconId() {
        return this.functionIcon;
    }

    /**
     * Can be empty for the TIAO_* kinds or null for BAO_BIAO.
     */
    public String getFunctionName() {
        return functionName;
    }

    public String getOrderName() {
        return orderName;
    }


    /**
     * 检查权限
     */
    public boolean checkGrant() {
        // TextUtils.isEmpty treats both null and "" as empty, so constants without an order name
        // are granted without consulting GrantUtils.
        if (TextUtils.isEmpty(orderName)) {
            return true;
        }
        // Otherwise the result comes entirely from GrantUtils.checkOrderView for this order name.
        if (!GrantUtils.getInstance().checkOrderView(orderName)){
            return false;
        }
        return true;
    }

    /**
     * 检查erp支持
     */
    public boolean erpSupport(){
        // OrderKindSupportHelper decides support for this constant; the method only passes its
        // boolean through.
        if (OrderKindSupportHelper.support(this)){
            return true;
        }
        return false;
    }
    /**
     * 是否显示订单
     */
    public boolean show() {
        // A constant shows only if both checks pass. The || short-circuits, so erpSupport is not
        // called when the permission check fails.
        if(!checkGrant() || !erpSupport()) {
            return false;
        }
        return true;
    }

    /**
     * 基本档案
     */
    public boolean isBasicArchives() {
        // Basic-archive group of eight constants: the category, goods, combined and fresh price
        // adjustment, new-product, branch and both brand entries. The four TIAO_* kinds are not
        // included.
        return this == SHANG_PING_LEI_BIE ||
                this == SHANGPINGDANGAN ||
                this == ZONG_HE_TIAO_JIA ||
                this == SHENGXIAN_TIAO_JIA ||
                this == NEW_PRODUCT_APPLY ||
                this == BRANCH_ARCHIVE ||
                this == SHANGPIN_BRNAD ||
                this == SHANG_PIN_PIN_PAI;
    }


    /**
     * Sale group: the retail entries plus HUI_YUAN_KAI_KA, HUI_YUAN_CHONG_ZHI,
     * SHANG_CHENG_DING_DAN and DISCOUNT_CODE. Entries declared after DISCOUNT_CODE, such as
     * PRICE_TAG_DISCOUNT and KE_HU_JIE_SUAN, return false.
     */
    public boolean isSale() {
        return this == LING_SHOU_KAI_DAN ||
                this == LING_SHOU_TUI_HUO ||
                this == XIAO_SHOU_CHA_XUN ||
                this == JIAO_BAN_TONG_JI ||
                this == HUI_YUAN_KAI_KA ||
                this == HUI_YUAN_CHONG_ZHI ||
                this == SHANG_CHENG_DING_DAN ||
                this == DISCOUNT_CODE;
    }

    /**
     * The wholesale group also takes in the customer archive KEHUGUANLI, payment statistics and
     * both mall entries, so these count as wholesale rather than as a group of their own.
     */
    public boolean isWholeSaleSheet() {
        return this == KEHUGUANLI ||
                this == PI_FA_DING_DAN ||
                this == PI_FA_XIAO_SHOU_DAN ||
                this == PI_FA_TUI_HUO ||
                this == SOU_KUAN_TONG_JI ||
                this == MALL_MANAGEMENT ||
                this == SHANG_CHENG_CU_XIAO;
    }

    /**
     * 采购单,退货单
     */
    public boolean isProcurementSheet() {
        // Includes the supplier archive and the return plan besides the purchase documents.
        return this == GONGYINGSHANGGUANGLI ||
                this == CAIGOUJIHUA ||
                this == CAIGOUDINGDAN ||
                this == CAIGOURUKU ||
                this == CAIGOUTUIHUO||
                this == TUIHUOJIHUA;
    }



    /**
     * Covers transfer request, outbound transfer and inbound transfer only; delivery entries
     * belong to isDeliverySheet.
     */
    public boolean isTransferSheet() {
        return this == DIAO_BO_SHEN_QING ||
                this == DIAO_BO_DAN ||
                this == DIAO_BO_ZHUAN_RU_DAN;
    }

    /**
     * 配送单,配退单
     */
    public boolean isDeliverySheet() {
        // Includes the requisition request YAOHUOSHENQING along with the four delivery and
        // delivery-return documents.
        return this == YAOHUOSHENQING ||
                this == PEISONGCHUKU ||
                this == PEISONGSHOUHUO ||
                this == PEITUICHUKU ||
                this == PEITUISHOUHUO;

    }

    /**
     * 库管
     */
    public boolean isInventoryKeeperSheet() {
        // Inventory-keeper group of thirteen constants. PANDIANPICI is tested last but is declared
        // between YUPAN and PICIPANDIAN; membership does not depend on order.
        // KU_CHUN_SHANG_XIA_XIAN and JIA_GONG_DAN are outside this group.
        return this == YUPAN ||
                this == PICIPANDIAN ||
                this == KUAISUPANDIAN ||
                this == JIAQIANDAYIN ||
                this == BAOSUNDAN ||
                this == LINGYONGDAN ||
                this == KUCUNDAN ||
                this == YICHANG ||
                this == HUO_WEI_GUAN_LI ||
                this == SHANG_PIN_HUO_WEI_GUAN_LI ||
                this == PAI_MIAN_GUAN_LI ||
                this == HUO_WEI_SHUN_XU ||
                this == PANDIANPICI;
    }


    /**
     * 查询
     */
    public boolean isInfoQuery() {
        // True for exactly two constants; KUCUNCHAXUN, declared between them, returns false.
        return this == SHANG_PIN_CHA_XUN ||
                this == ZHOU_BIAN_MEN_DIAN_KU_CUN;
    }
}
