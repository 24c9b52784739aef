/*
 * Gathers the app's shared constants in one place: string keys and codes, int codes for screen
 * results and item categories, and a few fixed web addresses. Nothing here has behaviour, because
 * every field is public static final and set from a literal. The compiler therefore copies each
 * value into every class that names it, and a changed value reaches those classes only when they
 * are recompiled. Strings compare by exact, case-sensitive text, so two fields holding the same
 * text name the same entry whatever the fields are called.
 */
package com.garsavel.merchantassistant.app;

public class Constants {

    //给activity回传参数时，为防止后续传入指定参数，全部用这个默认值进行重置
    public static final int ACTIVITY_BACK_DEFAULT = 0;

    //点击记录搜索入口打开的单据明细，回退到单据列表时返回值
    public static final int ACTIVITY_BACK = 100;

    //获取指定消息类型的message
    public static final String METHOD = "METHOD";
    /**
     * The text here does not follow the field name's case: METHOD, FILTER and TITLE are
     * upper-case, while logout, param and path are lower-case. Since the text is what gets
     * compared, refer to the field rather than retyping the string.
     */
    public static final String LOGOUT = "logout";
    public static final String PARAM = "param";
    public static final String FILTER = "FILTER";
    public static final String TITLE = "TITLE";
    public static final String PATH = "path";
    // 功能首页：点击功能项时，更新数据
    public static final String REQUESTCODE = "REQUESTCODE";
    public static final String CLASSNAME = "CLASSNAME";

    // 员工角色列表 - 回传
    public static final int ROLE_BACK = 1001;
    public static final String INTENT_SCAN_KEY = "intent_scan_key";

    public static final String INTENT_ROLE = "intent_role";

    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_MULTI = "intent_multi";          // 分店列表（多选范围）
    public static final String INTENT_BRANCH = "intent_branch";
    public static final String INTENT_BOOL = "intent_bool";
    /**
     * This is not interchangeable with INTENT_BOOL2 further down, because intent_bool_two and
     * intent_bool2 are different texts and a value stored under one is not found under the other.
     */
    public static final String INTENT_BOOL_TWO = "intent_bool_two";
    public static final String KEY_INDEX = "index";

    // 操作员信息
    public static final String INTENT_SELECTED = "intent_selected";
    public static final String INTENT_STR = "intent_str";
    public static final String INTENT_ID = "intent_id";

    // 报表
    public static final String INTENT_STR2 = "intent_str2";
    // 报表
    public static final String INTENT_INT = "intent_int";

    //获取指定通信数据
    public static final String SHEETNO = "SheetNo";

    // 图片列表
    public static final String INTENT_IMAGE = "intent_image";
    /**
     * This differs from INTENT_IMAGE only by the trailing s, so the compiler cannot catch a swap
     * between the two keys.
     */
    public static final String INTENT_IMAGES = "intent_images";

    //点击记录搜索入口打开的单据明细，回退时返回值
    public static final int ACTIVITY_ORDER_DETAIL = 200;
    public static final String CREATEFROM = "createFrom";

    //全店盘点，选择分店，回退时返回值
    public static final int ACTIVITY_BRANCH_LIST = 400;
    public static final int ACTIVITY_TYPE_BEAN = 401;
    public static final String DBRANCH = "dBranch";

    // 新建、修改商品，多规格批发价 - 回传
    public static final int more_price_back = 500;
    public static final String ITEMUNITBEAN = "ItemUnitBean";

    //全店盘点
    public static final String MASTERBEAN = "masterBean";
    public static final String INVENTORYBATCHBEAN = "inventoryBatchBean";
    public static final String DETAILBEAN = "DetailBean";
    /**
     * DetailBean is the leading part of DetailBeanItem, so a prefix or contains match on
     * DETAILBEAN also accepts this key; only exact equality keeps the two apart.
     */
    public static final String DETAILBEANItem = "DetailBeanItem";

    // 待客
    //根据类型，显示在顶部的文字
    public static final String SalesOptions = "SalesOptions";
    public static final String RetailOptions = "RetailOptions";
    public static final String PurchaseOptions = "PurchaseOptions";
    public static final String DeliveryOptions = "DeliveryOptions";
    public static final String VipOptions = "VipOptions";
    public static final String Vip2Options = "Vip2Options";
    public static final String Vip3Options = "Vip3Options";

    //打单
    public static final String OPENPRINTTICKET = "OpenPrintTicket";

    //代下单
    public static final String OrderKind = "OrderKind";

    /**
     * The stored text ends in AutoApprove rather than in the ending of the field name, so a search
     * for this entry by its text needs that spelling.
     */
    public static final String MPYOUPIAUTOAUDIT = "MPYouPiAutoApprove";

    // 待客页领券
    public static final String TicketClsType_CASH = "CASH";
    public static final String TicketClsType_DISCOUNT = "DISCOUNT";
    /**
     * CASH and DISCOUNT are upper-case, while Quota and Exchange are capitalised words. Because
     * equals is case-sensitive, a value such as QUOTA matches none of the four.
     */
    public static final String TicketClsType_Quota = "Quota";
    public static final String TicketClsType_Exchange = "Exchange";
    public static final String Telephone = "Telephone";
    public static final String CheckTicket = "CheckTicket";//带客验券
    public static final String UseTicket = "UseTicket";//带客自主 (核销券)
    public static final String PreUseTicket = "PreUseTicket";//带客被动
    public static final String CancelPreUseTicket = "CancelPreUseTicket";
    public static final String GetUsableTicketByItem = "GetUsableTicketByItem";//带客页 核销券时，带客输入商品后，请求优惠券（券种类型：现金券、折扣券、插件：使用折扣）
    //  洗衣服机 M2H 店员页
    public static final String GetReturnBillDetailResp = "GetReturnBillDetailResp";

    public static final String GOODEDITORSTAYHERE = "GoodEditorStayHere";
    // 订单列表
    public static final String Order_Source = "Order_Source";
    /**
     * ID, NAME and the numbered pairs ID2/NAME2 to ID7/NAME7 each hold their own field name as
     * text. The numbering has no 4, so there is no ID4 or NAME4.
     */
    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String ID2 = "ID2";
    public static final String NAME2 = "NAME2";
    public static final String ID3 = "ID3";
    public static final String NAME3 = "NAME3";
    public static final String ID5 = "ID5";
    public static final String NAME5 = "NAME5";
    public static final String ID6 = "ID6";
    public static final String NAME6 = "NAME6";
    public static final String ID7 = "ID7";
    public static final String NAME7 = "NAME7";

    //首次点击保存草稿
    public static final String HASDRAFT = "hasDraft";

    //点击单据类型列表的条目时，带回单据类型的唯一标识
    public static final String SHEETTYPE = "sheetType";
    public static final String LIST = "list";

    //点击新增客户、商户，打开新增界面时，带回的标识
    public static final String CUSTOMER = "customer";   //客户
    public static final String SUP = "sup";           //供应商
    public static final String SUPTYPE = "supType";       //供应商类型

    //点击便签界面的“加入备忘录”时回传的数据
    public static final String KEY_MEMO = "memo";
    public static final String KEY_PRINTER_PROMPT = "printerPrompt";
    public static final String KEY_PRINTER_NUM = "printerNum";

    //创建收款单，去选择客户时，带过去的客户id
    public static final String CUSTID = "custId";

    public static final String VIEW_TAG_ITEM_CONTENT = "tag_item_content";
    /**
     * tag_item_content is the leading part of this value, so a prefix test on
     * VIEW_TAG_ITEM_CONTENT also matches it.
     */
    public static final String VIEW_TAG_ITEM_CONTENT_DEL = "tag_item_content_del";
    public static final String REGIONINFO = "regionInfo";

    public static final String TRANSFORMER = "TRANSFORMER";

    //手机号、用户服务协议
    public static final String use_protocol = "https://mp.merchant.example/Mall/UserAgreement.html";
    public static final String use_protocol_xiao_wa = "http://xw.cloud.merchant.example:7998/dwtapi/UserAgreement.html";

    public static final String use_privacy = "https://mp.merchant.example/Mall/PrivacyPolicy.html";
    public static final String use_privacy_xiao_wa = "http://xw.cloud.merchant.example:7998/dwtapi/PrivacyPolicy.html";

    //使用隐私弹框传递的custId
    public static final String USE_PRIVACY_CUST_ID = "usePrivacyCustId";
    public static final String USE_PRIVACY = "usePrivacy";

    //    微小助相关
    public static final String CACHE_USED_FUNCTION_DATE = "cache_common_function_date";
    public static final String CACHE_USED_FUNCTION = "cache_common_function";
    public static final String CACHE_IS_SHOW_SYNC_PROMPT = "is_show_sync_prompt";
    public static final String CACHE_USER_FUNCTION_ID = "cache_user_function_id";
    public static final String PREF_IS_OPEN_USED_FUNCTION = "pref_is_open_used_function";
    public static final String PREF_IS_SHOW_USED_FUNCTION_GUIDE = "pref_is_show_used_function_guide";
    public static final String PREF_IS_ASSISTANT_SYNC = "PREF_IS_ASSISTANT_SYNC";
    public static final String PREF_ASSISTANT_SYNC_TIME = "PREF_ASSISTANT_SYNC_TIME";
    public static final String PREF_ASSISTANT_SYNC_ID = "PREF_ASSISTANT_SYNC_ID";

    //更新的版本，0，1，-1
    public static final String VERSION = "version";
    public static final String ITEMQTY = "itemQty";

    public static final String ITEMID = "itemid";
    //系统配置
    public static final String Original = "Original";
    /**
     * An int code passed as an activity request code through androidx must fit in the lower 16
     * bits, that is at most 65535. 10001 meets that bound, as does every other int in this class.
     */
    public static final int REQUEST_CODE = 10001;
    public static final int TYPE_BACK = 1003;
    public static final String SMALLCLASS = "smallClass";
    public static final String BIGCLASS = "bigClass";
    public static final String ITEMNAME = "itemName";
    public static final String BRAND = "Brand";
    public static final String RECHECKFLAG = "ReCheckFlag";

    public static final String WHOLESALEORDERTYPE = "wholeSaleOrderType";
    public static final String KEY_SALEINFO = "saleInfo";
    public static final String KEY_RECHARGEINFO = "rechargeInfo";
    public static final String KEY_PROMOTION = "promotion";
    public static final String KEY_MONEY = "money";

    //盘点单对接进销宝
    public static final String SALE_PRICE = "SALE_PRICE";    //零售价
    public static final String DEFAULT_WAREHOUSE_Id = "DefaultWarehouseId";    //默认仓库
    public static final String DEFAULT_WAREHOUSE_Name = "DefaultWarehouseName";    //默认仓库名称
    public static final String KEY_SaleOutBranchId = "KEY_SaleOutBranchId";    //出库方，分店编码
    public static final String KEY_SaleOutBranchName = "KEY_SaleOutBranchName";    //出库方，分店名称

    //商品 - 筛选
    public static final String ROUNDAMT = "roundAmt";

    //盘点明细扫码，显示库存效果
    public static final String QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY = "QUICK_INVENTORY_DETAIL_WATCH_STOCK_QTY";

    //设备规格
    public static final String operator = "operator";
    public static final String payWay = "payWay";
    public static final String returnByGoods = "returnByGoods";
    public static final String density = "density";
    public static final String resolution = "resolution";
    public static final String rotation = "rotation";
    public static final String returnByOrder = "returnByOrder";
    public static final String refundPwd = "refundPwd";
    public static final String priceGrant = "priceGrant";
    public static final String payName = "payName";
    public static final String supId = "supId";
    public static final String no = "no";
    public static final String result = "result";
    public static final String amt = "amt";
    public static final String xddReturnPayAmt = "xddReturnPayAmt";
    public static final String ORDER_XQWM = "order_xqwm";
    public static final String ORDER_WSC = "order_wsc";
    public static final String ORDER_AUTO = "order_auto";
    public static final String xddOrderNo = "xddOrderNo";
    public static final String xddPayWay = "xddPayWay";
    public static final String labelPaperType = "labelPaperType";
    public static final String NEWLAND = "newland";
    public static final String AppSheetNo = "AppSheetNo";
    public static final String ClientPaySettleNo = "ClientPaySettleNo";
    /**
     * This is a String, not the int Activity.RESULT_OK (-1), so the two never compare equal and
     * neither can stand in for the other.
     */
    public static final String RESULT_OK = "RESULT_OK";
    public static final String KEY_XDD_SCAN_TYPE = "scanType";

    // 出入库
    public static final String REFERENCE = "reference";
    public static final String YReference = "YReference";
    public static final String XReference = "XReference";
    public static final String ORIGINALORDER = "OriginalOrder";
    public static final String ORIGINALBRANCH = "OriginalBranch";
    public static final String ORIGINALQUANTITYCONTROL = "OriginalQuantityControl";
    public static final String SCANQUANTITYCONTROL = "ScanQuantityControl";
    public static final String TRANSFER_IN_ORIGINAL_KEY = "TransferInDetailActivityOriginal";
    public static final String TRANSFER_IN_SCAN_KEY = "TransferInDetailActivityScan";

    //秤重
    public static final String JINCHENG_M2 = "M2_H-";
    /**
     * WM begins with W, which is PAY_WAY_W's whole value, so a startsWith("W") test accepts both
     * codes; an equals test keeps them apart.
     */
    public static final String PAY_WAIMAI = "WM";
    public static final String PAY_WAY_L = "L";//微信
    public static final String PAY_WAY_C = "C";//支付宝
    public static final String PAY_WAY_D = "D";//刷卡
    public static final String PAY_WAY_A = "A";//微信刷脸
    public static final String PAY_WAY_U = "U";//银联
    public static final String PAY_WAY_W = "W";//美团
    /**
     * Each X-prefixed code (XA, X3, X9, X4, XB, XO, XV, X2, X1, X8) is two characters long, so the
     * first character alone cannot separate them and the whole code has to be compared.
     */
    public static final String PAY_WAY_XA = "XA";//微信二维码
    public static final String PAY_WAY_X3 = "X3";//美团
    public static final String PAY_WAY_X9 = "X9";//云闪付
    public static final String PAY_WAY_X4 = "X4";//大众点评
    public static final String PAY_WAY_XB = "XB";//支付宝二维码
    public static final String PAY_WAY_XO = "XO";//饿了么
    public static final String PAY_WAY_XV = "XV";//会员
    public static final String PAY_WAY_X2 = "X2";//VPOS
    public static final String PAY_WAY_X1 = "X1";//微信刷卡
    public static final String PAY_WAY_X8 = "X8";//注册二维码

    //打印：是否开启打印标签与小票
    public static final String KEY_PRINTER_LABEL = "KEY_PRINTER_LABEL";
    public static final String KEY_PRINTER_RECEIPT = "KEY_PRINTER_RECEIPT";

    public static final String CASHID = "cashId";
    public static final String CASHIER = "Cashier";
    public static final int RESULT_OPERATOR = 1013;

    public static final String INTENT_SERIALIZABLE = "intent_serializable";

    //第一次使用app
    public static final String isFirstUse = "isFirstUse";

    //进货单零售价预警规则
    public static final String FreshPurchaseStatus = "FreshPurchaseStatus";
    public static final String FreshDeliveryOutPrintOrder = "FreshDeliveryOutPrintOrder";
    public static final String FullDownload = "FullDownload";
    /**
     * The text carries a Data prefix that the field name lacks. A startsWith test on
     * FullDownload's value therefore misses it, though a contains test would match.
     */
    public static final String FullDownloadOk = "DataFullDownloadOk";
    public static final String LoginDownload = "LoginDownload";

    public static final String ShopGuideResp = "ShopGuideResp";
    public static final String ShoppeListResp = "ShoppeListResp";
    public static final String VipInfoResp = "VipInfoResp";
    public static final String VipBalance = "VipBalance";
    public static final String SelectDataApi = "SelectDataApi";
    public static final String SelectDataBean = "SelectDataBean";
    public static final String PrintSettingResp = "PrintSettingResp";
    public static final String Retail_VipReaderCardFlag = "Retail_VipReaderCardFlag";
    public static final String TakeawaySetValid = "TakeawaySetValid";
    public static final String TakeawayListBean = "TakeawayListBean";
    public static final String TakeawayXQWMBEAN = "TakeawayXQWMBean";
    public static final String KEY_SYNC_XDD = "syncXdd";

    public static final String ReceiverNewWaiMaiNum = "ReceiverNewWaiMaiNum";
    public static final String ReceiverNewWaiMaiNumBeginDate = "ReceiverNewWaiMaiNumBeginDate";

    public static final String SUNPOS = "SUNMI";

    public static final int MAX_NUMBER_LENGTH = 7;
    /**
     * The two limits are separate bounds. 99999 has five digits, so a seven-digit value such as
     * 1234567 fits MAX_NUMBER_LENGTH yet is above MAX_NUMBER, and checking one does not cover the
     * other.
     */
    public static final int MAX_NUMBER = 99999;

    public static final String SALE_PAY_WAY = "SalePayWay";
    public static final String SALE_PAY_WAY_LIST = "SALE_PAY_WAY_LIST";
    public static final String SETTLE_TYPE = "settleType";

    public static final String INTENT_POS_GOODS = "intent_pos_goods"; //商品
    public static final String INTENT_POS_VIPINFO = "intent_pos_vipinfo"; //会员
    public static final String INTENT_POS_TOTAL_AMOUNT = "intent_pos_total_amount"; //订单实际金额
    public static final String INTENT_POS_TOTAL_COUNT = "intent_pos_total_count"; //订单商品数量
    public static final String INTENT_POS_SHARE_AMOUNT = "intent_pos_share_amount"; //二级分享手机号
    public static final String INTENT_MULTI_SELECT_ENABLE = "intent_multi_select_enable"; //多选

    public static final String INTENT_RETURN_ALL_ID = "intent_return_all_id"; //返回全部按ID
    public static final String INTENT_SPLIT = "intent_split"; //分割符
    public static final String INTENT_CREDIT = "intent_credit";

    public static final String INTENT_DEPARTMENT = "intent_department";

    public static final String INTENT_PAY_WAY = "intent_pay_way";

    public static final String INTENT_SETTING_WXCODECUSTID = "intent_setting_wxCodeCustId";   //用于标识是否是会员码的custId设置

    public static final String INTENT_MAP = "intent_map";

    public static final String ORDERTYPE = "OrderType";

    public static final int SALE_WAY_TO_SALE = 1;
    /**
     * These ints 1 and 2 are also the values of CUSTOMER_BACK and BRANCH_BACK. Because all are
     * plain ints, the type does not stop a value from one group being used where the other is
     * expected.
     */
    public static final int SALE_WAY_TO_VIP_RECHARGE = 2;

    public static final String TAG_EDITTEXT = "tag_EditText";
    public static final String GOODSPRICETYPE = "goodsPriceType";

    public static final String PRICESTRAGEDETAILKEY = "DeliveryPriceStrategySetDetailKey";

    public static final String INVENTORY_DISCREPANCY_SEARCH_BEAN = "InventoryDiscrepancySearchBean";

    public static final String CUST_NAME = "custName";

    public static final String INTENT_SELECT_GOODS = "intent_select_goods";
    public static final String INTENT_SHOW_SELECT_ALL = "intent_show_select_all";
    public static final int REQUEST_GOODS = 1011;
    public static final int RESULT_GOODS = 1012;

    public static final String PRICE = "price";
    public static final String TEMPLATEBEAN = "templateBean";
    public static final String SNID = "SNID";
    public static final String VIP_NO = "VIP_NO";
    public static final String globalSP = "globalSharedPreferences";


    //洗涤单轮询结束后，小票完结
    public static final String GOTOPAYCONTROL = "GoToPayControl";
    public static final String GRANT_TYPE_DEVICE = "0";
    public static final String GRANT_TYPE_USER = "1";
    /**
     * These are strings, not ints. "-1" and "0" equal only that exact text, so the int -1, or text
     * such as "00", matches neither GRANT_TYPE_CHECK nor GRANT_TYPE_DEVICE.
     */
    public static final String GRANT_TYPE_CHECK = "-1";
    public static final String RE_REQUEST = "reRequest";

    //进销宝，出入库，盘点相关
    public static final String FRESH_SCALE_CODE_PRINT_CONTROL = "FreshScaleCodePrintControl";
    public static final String SHEET_NOS = "sheetNos";
    public static final String DEPTNO = "DeptNo";
    public static final String DialogTitle = "DialogTitle";


    //安全库存
    public static final String Delivery_LeagueBranchCreditLineControl = "Delivery_LeagueBranchCreditLineControl";

    //进销宝常用物联网设置参数
    public static final String HANYIN_A300 = "HM-A300-";
    /**
     * HM- is the leading part of both HANYIN_A300 (HM-A300-) and HANYIN_E300 (HM-E300-), so a
     * startsWith check against HANYIN_HM also accepts either of them. Where they need separate
     * handling, the longer values have to be tested before this one.
     */
    public static final String HANYIN_HM = "HM-";
    public static final String SUNMI_SN = "P101";

    public static final String HANYIN_E300 = "HM-E300-";
    public static final String KEY_USERNAME = "userName";
    public static final String KEY_PASSWORD = "password";

    //开单页自拟商品输入的规格
    public static final String Name = "Name";

    public static final String KEY_LIST_TICKET = "TicketList";
    //下单用时间段
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";

    //定标
    public static final String WAVE_NO = "waveNo";

    //进销宝读取商城端设置 - 走有赞
    public static final String EnableTakeaway = "EnableTakeaway";
    public static final String ShoppeNo = "ShoppeNo";
    public static final String ShoppeName = "ShoppeName";

    //进销宝读取商城端设置
    public static final String HQXddMchCode = "HQXddMchCode";
    public static final String HQXddStoreId = "HQXddStoreId";
    public static final String HQXddPaysecre = "HQXddPaysecre";
    public static final String KEY_XDD_HQ_BRANCH_NO = "HeadquartersXddBranchNo";

    //进销宝读取商城端设置 - 走商城
    public static final String XddMchCode = "XddMchCode";
    public static final String XddStoreId = "XddStoreId";
    public static final String XddPaysecre = "XddPaysecre";
    public static final String KEY_XDD_BRANCH_NO = "xddBranchNo";

    //进销宝读取商城返回的新建单据的状态
    public static final String STATUS = "Status";

    public static final String AUTO_HANDLE_DATE = "AUTO_HANDLE_DATE";
    public static final String APPROVE_FLAG = "Approve_flag";

    public static final String DWTOAScanConfigBr = "DWTOAScanConfigBr";

    /**
     * This begins with the full text of PREF_IS_ASSISTANT_SYNC, so any key match done by prefix
     * picks up both.
     */
    public static final String PREF_IS_ASSISTANT_SYNC_OPENED = "PREF_IS_ASSISTANT_SYNC_OPENED";
    public static final String PREF_PROVINCE = "PREF_PROVINCE";
    public static final String PREF_PROVINCE_CODE = "PREF_PROVINCE_CODE";
    public static final String PREF_SHOP_TYPE = "PREF_SHOP_TYPE";
    public static final String PREF_SHOP_TYPE_ID = "PREF_SHOP_TYPE_ID";

    public static final String INVENTORY_DISCREPANCY_BRANCH_NO = "InventoryDiscrepancyBranchNo";
    public static final String INVENTORYBATCH = "InventoryBatch";
    public static final String INVENTORY_DISCREPANCY_SHEET_NO = "InventoryDiscrepancySheetNo";
    public static final String inventoryLookSelf = "inventory_look_self";

    //混合支付使用
    public static final String BRANCH_INFO_LIST = "branch_info_list";
    public static final String BRANCH_INFO_DETAIL = "branch_info_detail";

    public static final String CLIENT_INFO_LIST = "client_info_list";
    public static final String CLIENT_TYPE = "clientType";

    public static final String CLIENT_INFO_DETAIL = "client_info_detail";
    public static final String SUP_INFO_LIST = "sup_info_list";
    public static final String SUP_INFO_DETAIL = "sup_info_detail";
    public static final String CLS_INFO_DETAIL = "cls_info_detail";

    public static final String COLUMN_TYPE = "ColumnType";

    public static final String CLASS = "class";
    public static final String INTENT_BOOL2 = "intent_bool2";
    public static final String DRAFT = "draft";
    public static final String BRANCH = "branch";

    /**
     * This is separate from DRAFT (draft) and HASDRAFT (hasDraft): all three texts differ, so each
     * names its own entry.
     */
    public static final String KEY_DRAFT = "key_draft";
    public static final String intent_key_selectedPeopleNo = "intent_key_selectedPeopleNo";

    public static final String BRANCHLIST = "branchList";

    //连锁零售系统里员工登录账号
    public static final String MINI_BIND_MOBILE = "mini_bind_mobile";

    public static final String wx_platform_url = "https://retail.weixin.merchant.example/api";

    public static final int CUSTOMER_BACK = 1;
    public static final int BRANCH_BACK = 2;
    public static final int CLS_LEVEL_BACK = 3;
    /**
     * This shares the value 3 with CLS_LEVEL_BACK. A switch cannot list both as case labels, and a
     * handler that goes by the int alone cannot tell these two returns apart.
     */
    public static final int ORIGINALORDER_BACK = 3;
    public static final int BILLS_SETTING_BACK = 4;
    public static final int SUP_BACK = 5; //供应商选择列表
    public static final int CLS_BACK = 6;

    /**
     * The int ADJUSTMENT (14) follows ITEM_SUB_NO (13), while Adjustment on the next line is a
     * String; the two fields differ in the case of their names and in type.
     */
    public static final int ADJUSTMENT = 14;
    public static final String Adjustment = "Adjustment";


    public static final int DEPARTMENT_BACK = 1002;

    public static final int RESULT_DRAFT = 1014;

    public static final String Delivery_Model = "Delivery_Model";
    public static final String Delivery_Center_Id = "Delivery_Center_Id";

    public static final String SP_KEY_FILTER_ZERO_REQUEST = "fresh_purchase_filter_zero_request";

    public static final String DialogTitleKey = "DialogTitleKey";

    public static final String systemStamp_itemprice = "itemprice";
    public static final String itemListBean = "itemListBean";
    /**
     * This holds the same text as SHEETTYPE, so reading or writing through either field reaches
     * one entry. Java allows both fields because their names differ in case.
     */
    public static final String sheetType = "sheetType";
    public static final String EquipmentId = "EquipmentId";

    public static final String MP_MIN_MONEY = "mp_money";

    public static final String roundFlag = "roundFlag";

    public static final String WX_CODE_CUSTID = "WX_CODE_CUSTID";
    /**
     * This address is written out in full rather than built from wx_platform_url, though it equals
     * that base followed by /mall/vipinfo/CodeGet. A host change must therefore be made to
     * wx_platform_url, WXCODE_URL and weixin_ticket_url separately.
     */
    public static final String WXCODE_URL = "https://retail.weixin.merchant.example/api/mall/vipinfo/CodeGet";
    public static final String LAND_ORDER_TARE_WEIGHT = "Land_Order_Tare_Weight";

    public static final String ORIGINALVALUE1 = "OriginalValue1";

    public static final String labelPaperType_black = "黑标纸";
    /**
     * These hold Chinese display text rather than an identifier, so a stored value matches them
     * only with exactly the same characters.
     */
    public static final String labelPaperType_space = "间隙纸";

    /**
     * The values 8 to 13 run in sequence and do not overlap the 1 to 6 used by the *_BACK codes
     * above.
     */
    public static final int ITEM_CLASS = 8;
    public static final int ITEM_BRAND = 9;
    public static final int ITEM_STATUS = 10;
    public static final int ITEM_REGION = 11;
    public static final int ITEM_MORE_PACKAG = 12;
    public static final int ITEM_SUB_NO = 13;

    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String BUILD_TYPE_DEBUG = "debug";
    public static final String BUILD_TYPE_PRE_RELEASE = "preRelease";
    /**
     * The test build name is stored as ceshi, not test, so this constant matches only a build type
     * spelled that way.
     */
    public static final String BUILD_TYPE_TEST = "ceshi";

    public static final String isShowBattery = "isShowBattery";

    public static final String DELIVERY_LIST = "DeliveryList";
    public static final int RESET_BACK = 1004;

    public static final String isFilterSaleOrder = "isFilterSaleOrder";//是否是过滤销售单 【售卖端使用】

    public static final String isCounterGrant = "isCounterGrant";

    public static final String ZQM2 = "m2";

    /**
     * Because of the trailing slash, text appended to this address becomes its last path segment
     * with no extra separator.
     */
    public static final String weixin_ticket_url = "https://retail.weixin.merchant.example/api/Basic/TicketInfo/";

    public static final String KEY_AUTH_ERO_TYPE = "authEroType";

    public static final String sourceSheetNo = "sourceSheetNo";

    public static final String WHOLESALESALETYPE = "wholeSaleSaleType";

    /**
     * Like the label paper types, this is Chinese display text, and equality with it depends on
     * the exact characters.
     */
    public static final String OnlineOrder = "商城订单";

}
