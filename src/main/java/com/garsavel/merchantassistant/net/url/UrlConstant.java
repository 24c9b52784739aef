/*
 * Collects endpoint names for the network layer as string constants, plus one method that builds a
 * base address. Values come in several forms: paths prefixed with "merchantassistant/" or
 * "merchantassistant2/" in differing case, bare names such as "GetVipList", and lowercase
 * underscore names such as "ma_pr_approve_stocktaking". None of them carries a host, so a caller
 * has to join each one to a base URL. getDomainAssistant2 is the only member that reads another
 * class, calling NetUrl.finalNetUrl() each time it runs.
 */
package com.garsavel.merchantassistant.net.url;

/**
 * Only static members are declared, so callers read everything through the class name and never
 * need an instance.
 */
public class UrlConstant {

    /**
     * The base is read from NetUrl.finalNetUrl() on every call, not cached, so a changed base
     * takes effect at once. The suffix ends in a slash so a bare name can be appended: with a base
     * of "base/", adding "GetCounterList" gives "base/merchantassistant2/GetCounterList". If the
     * base lacked its trailing slash, the segments would run together.
     */
    public static String getDomainAssistant2() {
        return NetUrl.finalNetUrl() + "merchantassistant2/";
    }

    /**
     * A lowercase underscore name with no path prefix, unlike the slash paths further down;
     * whatever sends it must supply the route.
     */
    public static final String MA_PR_APPROVE_STOCKTAKING = "ma_pr_approve_stocktaking";

    public static final String MA_PR_APPROVE_PRINT_CODE = "ma_pr_approve_print_code";

    /**
     * Name and value differ in form: the name is upper case with a "_3" suffix, while the value
     * sent is "ApproveFastStocktaking" with no number.
     */
    public static final String AUDIT_FAST_STOCK_TAKING_3 = "ApproveFastStocktaking";

    /**
     * 获取当前sqlserver时间
     */
    public static final String GET_SQLSERVER_TIME = "merchantassistant/GetSqlServerTime";
    /**
     * 连续发起请求 获取 草铺名称和 动态密码
     */
    public static final String GETSECTORANDPWD = "merchantassistant/GetSectorAndPwd";
    /**
     * 验证登录授权 和获取草铺名称
     */
    public static final String CheckGrantState = "merchantassistant/CheckGrantState";

    /**
     * 退出登录
     */
    public static final String USEROFFLINE = "MerchantAssistant/UserOffline";


    /**
     * 已登录，强制下线
     */
    public static final String FORCEUSEROFFLINE = "merchantassistant/ForceUserOffline";

    /**
     * 终端登记
     */
    public static final String REGEDITCASH = "merchantassistant/RegeditCash";


    /**
     * 获取营业汇总
     */
    public static final String GetOperBatchSum = "GetOperBatchSum";

    /**
     * 获取交班款台号
     */
    public static final String GetOperBatchsumCashierList = "GetOperBatchsumCashierList";

    /**
     * 获取要货明细
     */
    public static final String GetCounterDetail = "GetCounterDetail";

    /**
     * 登记广播序号
     */
    public static final String PDARESTFULCONFIG = "merchantassistant/PdaRestfulConfig";

    /**
     * Uses the mixed-case prefix "MerchantAssistant2/", whereas
     * GET_FRESH_PR_BILL_PURCHASE_BILL_CLS uses "merchantassistant2/"; values are sent exactly as
     * written, so editing the case changes the requested path.
     */
    public static final String GetPaymentListsPay = "MerchantAssistant2/GetPaymentListsPay";


    /**
     * 获取 会员基库信息
     */
    public static final String GetVipList = "GetVipList";


    /**
     * 会员资料详情
     */
    public static final String GetVipDetail = "GetVipDetail";
    /**
     * 新增会员资料
     */
    public static final String InsertVipInfo = "InsertVipInfo";


    /**
     * 获取会员搜单
     */
    public static final String GetPosItemDetailList = "GetPosItemDetailList";

    /**
     * The constant name and its value are spelled differently; only the value reaches the server,
     * so the name can be renamed freely while the value must stay as it is, character for
     * character.
     */
    public static final String GET_FRESH_PR_BILL_PURCHASE_BILL_CLS = "merchantassistant2/GetFreashPrBillPurchaseBillCls";

    /**
     * Named GET_SHEET_ADJUST_REASON but holding a lowercase underscore name; callers receive the
     * value, not anything derived from the name.
     */
    public static final String GET_SHEET_ADJUST_REASON = "ma_stock_sheet_adjustreason";

    /**
     * A bare name: nothing in this class adds a prefix, so the caller's base decides which route
     * it reaches.
     */
    public static final String FileUpload = "FileUpload";


    /**
     * The value ends in "List" while the constant name does not, and it carries the mixed-case
     * "MerchantAssistant2/" prefix.
     */
    public static final String GetDeliveryCenter = "MerchantAssistant2/GetDeliveryCenterList";

    public static final String InsertDeliveryReceiving = "InsertDeliveryReceiving";

    public static final String GetLeagueBranchCredit = "GetLeagueBranchCredit";

    /**
     * Carries the mixed-case "MerchantAssistant2/" prefix, while GetPurchaseOrderBranchList below
     * has none, so the two need different bases.
     */
    public static final String GetItemSupListNew = "MerchantAssistant2/GetItemSupListNew";

    public static final String GetPurchaseOrderBranchList = "GetPurchaseOrderBranchList";


    public static final String GetItemStockInfo = "GetItemStockInfo";


    public static final String GetDcBranchItemQty = "GetDcBranchItemQty";

    /**
     * InsertPurchaseOrder and InsertPurchaseOrderPlan share a leading part but are distinct
     * strings, so matching on a prefix would confuse them; compare whole values.
     */
    public static final String InsertPurchaseOrder = "InsertPurchaseOrder";

    public static final String InsertPurchaseOrderPlan = "InsertPurchaseOrderPlan";

    public static final String InsertReceivingNote = "InsertReceivingNote";

    /************************************************** 调拨模块  ***************************************************************************/
    //调拨出库记录
    public static final String InsertTransferOut = "InsertTransferOut";
    //提交费退货
    public static final String InsertReceivingReturn = "InsertReceivingReturn";

    /************************************************* 调拨模块  END ***************************************************************************/

    /**************************************** 配货 *****************************************************************/
    //配货获取商品列表
    public static final String GetItemList2 = "GetItemList2";
    //商品分配后请求
    public static final String SavePreCheckDetail = "MerchantAssistant2/SavePreCheckDetail";
    //商品分配后确认分配
    public static final String Wsfund1 = "merchantassistant2/InsertSaleTicketPay1";
    //商品分配后请求
    public static final String Wsfund2 = "merchantassistant2/InsertSaleTicketPay2";
    //商品分配后请求
    public static final String GetDownStampNew = "MerchantAssistant2/GetDownStampNew";

    /**************************************** 配货  END*****************************************************************/

    /**************************************** 采购*****************************************************************/

    public static final String GETORDERDETAIL = "merchantAssistant/GetOrderDetail";
    /**
     * Unlike GETORDERDETAIL just above, which carries "merchantAssistant/" with a capital A, this
     * and the other purchasing names below are bare.
     */
    public static final String GetCounterList = "GetCounterList";
    //查询商品部门信息
    public static final String GetCounterItemList = "GetCounterItemList";
    //查询购物车商品列表
    public static final String GetShoppingCartList = "GetShoppingCartList";
    //查询促销信息
    public static final String GetCounterGrant = "GetCounterGrant";

    //保存采购单
    public static final String InsertTicket = "InsertTicket";

    //保存退货单
    public static final String InsertTicketReturn = "InsertTicketReturn";

    //提交采购单
    public static final String InsertTicketOrder = "InsertTicketOrder";


    //提交请货记录
    public static final String InsertRequest = "InsertRequest";

    /**************************************** 采购 END *****************************************************************/
    //通过供应商获取商品信息
    public static final String MaPrGetItemBySupNo = "ma_pr_get_item_bysupno";
    //商品规格
    public static final String MaPrGetProductSpecification = "ma_pr_get_product_specification";

    /******************************************  积分团购开始 ***************************************************/
    //获取积分
    public static final String GETVIPPAYDETAIL = "merchantassistant/GetVipPayDetail";

    //修改支付状态
    public static final String UpdateWPTOrderStatus = "UpdateWPTOrderStatus";

    //修改支付状态
    public static final String UPDATEXQWMOrder2ERP = "InsertXQWMOrder";

    //退款
    public static final String RefundXQWMOrder = "RefundXQWMOrder";

    //中台获取读体详情
    public static final String GETCARDEXVO = "ZhongTaiGetCardExVo";
    /******************************************  积分团购结束 ***************************************************/


    //获取员工头像
    public static final String GetClerList = "GetClerList";

    /**********************************直营更换供应商**********************************************************************/
    //供应商扣点
    public static final String GET_SUPPLIER = "MerchantAssistant/GetSupplierListQuery";

    //获取直营支付方式
    public static final String GETPAYACCOUNT = "merchantassistant/GetPayAccount";

    //获取直营(打印集团信息)
    public static final String GETBRANCHLISTFORSETTING = "merchantassistant/GetBranchListForSetting";

    /**
     * These three branch lookups differ in prefix: GetBranchAll and GetBranchListQuery use
     * "MerchantAssistant/", while GetBranchList2 uses "MerchantAssistant2/".
     */
    public static final String GetBranchAll = "MerchantAssistant/GetBranchAll";

    public static final String GetBranchList2 = "MerchantAssistant2/GetBranchList2";

    public static final String GetBranchListQuery = "MerchantAssistant/GetBranchListQuery";

    //获取贴小票的电子秤
    public static final String GETPRINTSETTING = "merchantassistant/GetPrintSetting";

    //上传退货单
    public static final String InsertFlowData = "merchantassistant2/InsertFlowData";

    //直营退货单
    public static final String GetReturnBill = "merchantassistant2/GetReturnBill";

    //直营获取退货单信息
    public static final String GetReturnBillDetail = "merchantassistant2/GetReturnBillDetail";


    //pos 支付创建订单
    public static final String PayOrder1 = "merchantassistant2/PayOrder1";


    //下单支付
    public static final String PayOrder2 = "merchantassistant2/PayOrder2";

    //退款
    public static final String Refund1 = "merchantassistant2/Refund1";

    //退款 微信
    public static final String Refund2 = "merchantassistant2/Refund2";

    //退款 支付宝
    public static final String Refund3 = "merchantassistant2/Refund3";

    //pos机轮询查询是否收款
    public static final String PayOrder3 = "merchantassistant2/PayOrder3";

    //获取支付商户
    public static final String GetYuShangSysSetting = "merchantassistant/GetYuShangSysSetting";
    /**********************************直营更换供应商****END*******************************************************************/


    public static final String GET_ACCESS_TOKEN = "merchantassistant/GetAccessToken";







    /**********************************商品下架****START*****************************************************************/

    //商品下架获取商品列表
    public static final String GETITEMDETAILPRE = "merchantassistant/GetItemDetailPre";

    /**
     * Differs from GetPosItemDetailList near the top both in its name and in carrying the
     * "merchantassistant/" prefix; the two are separate strings.
     */
    public static final String GETPOSITEMDETAIL = "merchantassistant/GetPosItemDetail";

    /**********************************商品下架 END *****************************************************************/

    //获取app版本信息
    public static final String GET_APP_VERSION ="merchantAssistant/GetAppVersionStatus";

    //商品下架 获取用户权限
    public static final String GET_USER_FUNCTIONS ="merchantAssistant/GetUserFunctions";
    //商品下架 设置权限
    public static final String SAVE_USER_FUNCTIONS ="merchantAssistant/SaveUserFunctions";


    // 快速盘点3
    public static final String INSERT_FAST_STOCK_TAKING_3 = "InsertFastStocktaking3";
    // 盘点3
    public static final String INSERT_STOCK_TAKING_3 = "InsertStocktaking3";

    /********** ERP 销售管理 START*****************************************************************/
    // 建议零售价
    public static final String MA_PR_GET_PRICEADJUSTMENT_PRICETYPE = "ma_pr_get_priceadjustment_pricetype";
    // 达量返利
    public static final String MA_PR_GET_ZTSYSTEM_RETAMOUNT = "ma_pr_get_ztsystem_retamount";
    // 生鲜预测
    public static final String MA_PR_GET_FRESH_SALES_FORECAST_LIST_PAGE = "ma_pr_get_fresh_sales_forecast_list_page";
    // 获取可用库存
    public static final String MA_PR_GET_USEABLESTOCK = "ma_pr_get_useablestock";
    // 获取出库退货
    public static final String MA_PR_GET_SALES_RETURN_INFO = "ma_pr_get_sales_return_info";
    // 根据生鲜里面的销售记录 自动匹配客户 然后根据客户关联的价格单显示列表
    public static final String MA_PR_GET_FREASHPRBILL_CUSTOMER = "Ma_pr_get_freashPrBill_Customer";
    /********** ERP 销售管理 END *****************************************************************/





    public static final String InsertDeliveryOut = "InsertDeliveryOut";
    //配货退货出库记录
    public static final String InsertDeliveryReturnOut ="InsertDeliveryReturn";
    //配货入库记录
    public static final String InsertDeliveryReturnReceiving ="InsertDeliveryReturnReceiving";
}
