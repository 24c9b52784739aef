/*
 * Holds the header of one document identified by SheetNo and SheetId: parties, branch and store,
 * dates, flags, amounts and an order status, as mutable fields behind getters and setters. Nearly
 * every accessor copies one field unchanged. The total amount is the exception: setTotalAmt writes
 * it as text through a shared decimal format, getTotalAmt parses that text back to a double and
 * falls back to 0 on blank or bad input, and getTotalOrderAmt returns the raw text. The nested
 * OrderStatus enum maps each status constant to a Chinese display label.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

import com.garsavel.merchantassistant.util.ktExpand.ExceptionLogKt;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Declares Serializable without a serialVersionUID, so the runtime computes one from the class
 * structure, and adding or removing a field changes it.
 */
public class MasterBean implements Serializable {

    /**
     * Static, so all instances share it and it is left out of serialized state. The pattern prints
     * at most five decimals, drops trailing zeros and uses no grouping. Locale.ROOT fixes '.' as
     * the separator, so Double.parseDouble in getTotalAmt can read the text back whatever the
     * device locale. Examples: 12.5 gives "12.5", 3.0 gives "3", and 1.234567 rounds half-even to
     * "1.23457". Because the integer part is optional, 0.5 gives ".5", which parseDouble still
     * reads as 0.5.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    private String SheetNo;         //单据编号
    private String ShelfNo;         //货位-？
    private String ShelfName;       //货位名称-？
    private String SheetType;       //单据类型
    private String SheetId;
    private String SupNo;           //供应商编号-？
    private String SupName;         //供应商名称-？
    private String CustNo;          //客户编号
    private String CustName;        //客户名称
    private String DriverNo;        //司机编号-？
    private String DriverName;      //司机名称-？
    private String CarNo;           //车牌号-？
    private String CarName;
    /**
     * BranchId, Branch, branchCode, storeCode and storeId are separate fields; setting any one of
     * them leaves the others as they were.
     */
    private String BranchId;        //机构编号
    private String BranchName;      //机构名称
    /**
     * Primitive int, so it reads as 0 until set.
     */
    private int BomQty;
    private String BomReversed;
    private String DeliveryManagementFlag; //配送管理标识-？
    private String BomNo;
    private String BomName;
    private String AdjustReasonId;  //调整原因
    private String AdjustReasonName;
    private String AddType;         //编辑方式-？

    private String AllocateFlag;    //调拨类型
    private String AllocateDate;    //调拨日期

    private String VoucherNo;       //顾客单号
    private String branchCode;      //机构编号
    private String OrderType;       //类别
    /**
     * PaidAmt, Discount and RealAmt are primitive doubles defaulting to 0.0, while TotalAmt and
     * CreditAmt are kept as text.
     */
    private double PaidAmt;
    private String ItemDeptNo;
    private String SxFlag;
    private String checkRange;      //盘点范围
    private String checkRangeDescribe;      //盘点范围描述
    private String ItemDeptName;
    private double Discount;
    private String ExecuteDate;     //执行日期-？
    /**
     * Starts as "0" rather than null, so a newly constructed header reports "0" until
     * setApproveFlag replaces it; TransferFlag, Status and PartStatus follow the same pattern.
     */
    private String ApproveFlag = "0";     //审核标识
    private String Branch;          //机构号-？
    private String ReCheckFlag;     //重盘标识-？
    private String TradeDate;       //交易日期
    /**
     * ItemDptNo and ItemDptName are independent of ItemDeptNo and ItemDeptName; each pair has its
     * own accessors and nothing keeps them in step.
     */
    private String ItemDptNo;
    private String AutoWmsFlag;
    private String TransNo;         //交易流水编号
    private double RealAmt;         //实收金额
    private String SheetBrief;      //单据摘要
    private String TemplateId;      //模板ID
    private String TemplateName;    //模板名称
    private String SheetReason;     //单据原因-？
    private String Memo;            //备注
    private String TransferFlag = "0";
    private String OperDate;        //操作日期
    private String OperId;          //操作人编号
    private String OperName;        //操作人名称
    /**
     * Public, unlike its neighbours, so it can be assigned directly as well as through
     * setOperRangeName.
     */
    public String OperRangeName;
    private String ItemDptName;
    /**
     * Primitive int defaulting to 0; this class defines no status values for it.
     */
    private int PayStatus;         //付款状态-？
    private String BranchIdDb;
    private String BranchNameDb;
    private String ValidDate;
    /**
     * checkPlanSheetId and checkPlanSheetNo, like SheetId and SheetNo, are separate fields, and no
     * link between them is kept.
     */
    private String checkPlanSheetId;    //盘点计划-？
    private String checkPlanSheetNo;    //盘点计划编号-？
    private String BranchDisplay;
    private String BranchDisplayName;
    private String CheckType;           //盘点类型-？
    private String CheckDate;           //盘点日期-？
    private String title;               //标题-？
    /**
     * Raw text with no parsing helper; unlike TotalAmt it is stored and returned exactly as given.
     */
    private String CreditAmt;
    /**
     * The field and the nested enum share the name OrderStatus. In type positions the name means
     * the enum and in expressions it means this field, which is why the getter and setter compile.
     * It is null until set.
     */
    private OrderStatus OrderStatus;         //订单状态
    private String storeCode;           //机构编号
    private String storeId;             //机构编号
    private String storeName;           //机构名称
    /**
     * setTotalAmt is the only writer in this class and always formats through decimalFormat, yet
     * the field starts null, so getTotalAmt still has to handle missing or malformed text.
     */
    private String TotalAmt;
    private String Status = "0";        //对账状态
    private String PartStatus = "0";    //对账状态-？
    private String ReceiveStatus;       //收货状态-？
    private String YpSheetNo;           //DJ单号
    private String CustFlag;
    /**
     * OrderMan, OrderManName and OrderManTel are stored separately; the name and phone are not
     * looked up from OrderMan here.
     */
    private String OrderMan;            //联系人編號
    private String OrderManName;        //联系人姓名
    private String OrderManTel;         //联系人电话
    private String VoucherSheetType;    //凭证类型

    public String getAddType() {
        return AddType;
    }

    public String getAdjustReasonId() {
        return AdjustReasonId;
    }

    public String getAdjustReasonName() {
        return AdjustReasonName;
    }

    public String getAllocateDate() {
        return AllocateDate;
    }

    public String getAllocateFlag() {
        return AllocateFlag;
    }

    public String getApproveFlag() {
        return ApproveFlag;
    }

    public String getBomName() {
        return BomName;
    }

    public String getBomNo() {
        return BomNo;
    }

    public int getBomQty() {
        return BomQty;
    }

    public String getBomReversed() {
        return BomReversed;
    }

    public String getBranch() {
        return Branch;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchDisplay() {
        return BranchDisplay;
    }

    public String getBranchDisplayName() {
        return BranchDisplayName;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getBranchIdDb() {
        return BranchIdDb;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getBranchNameDb() {
        return BranchNameDb;
    }

    public String getCarName() {
        return CarName;
    }

    public String getCarNo() {
        return CarNo;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public String getCheckPlanSheetId() {
        return checkPlanSheetId;
    }

    public String getCheckPlanSheetNo() {
        return checkPlanSheetNo;
    }

    public String getCheckRange() {
        return checkRange;
    }

    public String getCheckRangeDescribe() {
        return checkRangeDescribe;
    }

    public String getCheckType() {
        return CheckType;
    }

    public String getCreditAmt() {
        return CreditAmt;
    }

    public String getCustFlag() {
        return CustFlag;
    }

    public String getCustName() {
        return CustName;
    }

    public String getCustNo() {
        return CustNo;
    }

    public String getDeliveryManagementFlag() {
        return DeliveryManagementFlag;
    }

    public double getDiscount() {
        return Discount;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getDriverNo() {
        return DriverNo;
    }

    public String getExecuteDate() {
        return ExecuteDate;
    }

    public String getItemDeptName() {
        return ItemDeptName;
    }

    public String getItemDeptNo() {
        return ItemDeptNo;
    }

    public String getItemDptName() {
        return ItemDptName;
    }

    public String getItemDptNo() {
        return ItemDptNo;
    }

    public String getAutoWmsFlag() {
        return AutoWmsFlag;
    }

    public String getMemo() {
        return Memo;
    }

    public String getOperDate() {
        return OperDate;
    }

    public String getOperId() {
        return OperId;
    }

    public String getOperName() {
        return OperName;
    }

    public String getOperRangeName() {
        return OperRangeName;
    }

    public String getOrderMan() {
        return OrderMan;
    }

    public String getOrderManName() {
        return OrderManName;
    }

    public String getOrderManTel() {
        return OrderManTel;
    }

    public OrderStatus getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderType() {
        return OrderType;
    }

    public double getPaidAmt() {
        return PaidAmt;
    }

    public String getPartStatus() {
        return PartStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public String getReCheckFlag() {
        return ReCheckFlag;
    }

    public double getRealAmt() {
        return RealAmt;
    }

    public String getReceiveStatus() {
        return ReceiveStatus;
    }

    public String getSheetBrief() {
        return SheetBrief;
    }

    public String getSheetId() {
        return SheetId;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getSheetReason() {
        return SheetReason;
    }

    public String getSheetType() {
        return SheetType;
    }

    public String getShelfName() {
        return ShelfName;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public String getStatus() {
        return Status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSupName() {
        return SupName;
    }

    public String getSupNo() {
        return SupNo;
    }

    public String getSxFlag() {
        return SxFlag;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the total as a number, with 0 standing for a missing total, an unreadable total and
     * a real zero alike, so callers cannot tell these apart. Example: " 12.5 " returns 12.5, null
     * returns 0, and "abc" is logged and returns 0.
     */
    public double getTotalAmt() {
        try {
            // TextUtils.isEmpty treats null and the empty string alike, so a total that was never
            // set returns 0 without reaching the parser.
            if (TextUtils.isEmpty(TotalAmt)) {
                return 0;
            }
            // trim lets values padded with spaces parse. A string of only spaces passes the
            // emptiness check, trims to an empty string and throws, which lands in the catch.
            return Double.parseDouble(TotalAmt.trim());
        } catch (NumberFormatException e) {
            // The exception goes to the file log but is not rethrown, so callers always receive a
            // number.
            ExceptionLogKt.logFile(e);
            return 0;
        }
    }

    /**
     * Returns the stored text unparsed, null if no total was set, whereas getTotalAmt returns the
     * parsed double for the same field.
     */
    public String getTotalOrderAmt() {
        return TotalAmt;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    public String getTransNo() {
        return TransNo;
    }

    public String getTransferFlag() {
        return TransferFlag;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public String getVoucherSheetType() {
        return VoucherSheetType;
    }

    public String getYpSheetNo() {
        return YpSheetNo;
    }

    public void setAddType(String addType) {
        AddType = addType;
    }

    public void setAdjustReasonId(String adjustReasonId) {
        AdjustReasonId = adjustReasonId;
    }

    public void setAdjustReasonName(String adjustReasonName) {
        AdjustReasonName = adjustReasonName;
    }

    public void setAllocateDate(String allocateDate) {
        AllocateDate = allocateDate;
    }

    public void setAllocateFlag(String allocateFlag) {
        AllocateFlag = allocateFlag;
    }

    /**
     * Accepts any text, including null, which replaces the "0" default.
     */
    public void setApproveFlag(String approveFlag) {
        ApproveFlag = approveFlag;
    }

    public void setBomName(String bomName) {
        BomName = bomName;
    }

    public void setBomNo(String bomNo) {
        BomNo = bomNo;
    }

    public void setBomQty(int bomQty) {
        BomQty = bomQty;
    }

    public void setBomReversed(String bomReversed) {
        BomReversed = bomReversed;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchDisplay(String branchDisplay) {
        BranchDisplay = branchDisplay;
    }

    public void setBranchDisplayName(String branchDisplayName) {
        BranchDisplayName = branchDisplayName;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setBranchIdDb(String branchIdDb) {
        BranchIdDb = branchIdDb;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setBranchNameDb(String branchNameDb) {
        BranchNameDb = branchNameDb;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public void setCheckDate(String checkDate) {
        CheckDate = checkDate;
    }

    public void setCheckPlanSheetId(String checkPlanSheetId) {
        this.checkPlanSheetId = checkPlanSheetId;
    }

    public void setCheckPlanSheetNo(String checkPlanSheetNo) {
        this.checkPlanSheetNo = checkPlanSheetNo;
    }

    public void setCheckRange(String checkRange) {
        this.checkRange = checkRange;
    }

    public void setCheckRangeDescribe(String checkRangeDescribe) {
        this.checkRangeDescribe = checkRangeDescribe;
    }

    public void setCheckType(String checkType) {
        CheckType = checkType;
    }

    public void setCreditAmt(String creditAmt) {
        CreditAmt = creditAmt;
    }

    public void setCustFlag(String custFlag) {
        CustFlag = custFlag;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public void setCustNo(String custNo) {
        CustNo = custNo;
    }

    public void setDeliveryManagementFlag(String deliveryManagementFlag) {
        DeliveryManagementFlag = deliveryManagementFlag;
    }

    /**
     * Stored as given; this class applies no range check and never uses it to recompute RealAmt or
     * TotalAmt.
     */
    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setDriverNo(String driverNo) {
        DriverNo = driverNo;
    }

    public void setExecuteDate(String executeDate) {
        ExecuteDate = executeDate;
    }

    public void setItemDeptName(String itemDeptName) {
        ItemDeptName = itemDeptName;
    }

    public void setItemDeptNo(String itemDeptNo) {
        ItemDeptNo = itemDeptNo;
    }

    public void setItemDptName(String itemDptName) {
        ItemDptName = itemDptName;
    }

    public void setItemDptNo(String itemDptNo) {
        ItemDptNo = itemDptNo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setOperDate(String operDate) {
        OperDate = operDate;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public void setOperRangeName(String operRangeName) {
        OperRangeName = operRangeName;
    }

    public void setOrderMan(String orderMan) {
        OrderMan = orderMan;
    }

    public void setOrderManName(String orderManName) {
        OrderManName = orderManName;
    }

    public void setOrderManTel(String orderManTel) {
        OrderManTel = orderManTel;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        // The unqualified OrderStatus here resolves to the field, not the enum type, because a
        // variable name takes precedence in an expression.
        OrderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    /**
     * Independent of RealAmt and TotalAmt; no balance between them is computed or enforced here.
     */
    public void setPaidAmt(double paidAmt) {
        PaidAmt = paidAmt;
    }

    public void setPartStatus(String partStatus) {
        PartStatus = partStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public void setReCheckFlag(String reCheckFlag) {
        ReCheckFlag = reCheckFlag;
    }

    public void setRealAmt(double realAmt) {
        RealAmt = realAmt;
    }

    public void setReceiveStatus(String receiveStatus) {
        ReceiveStatus = receiveStatus;
    }

    public void setSheetBrief(String sheetBrief) {
        SheetBrief = sheetBrief;
    }

    public void setSheetId(String sheetId) {
        SheetId = sheetId;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setSheetReason(String sheetReason) {
        SheetReason = sheetReason;
    }

    public void setSheetType(String sheetType) {
        SheetType = sheetType;
    }

    public void setShelfName(String shelfName) {
        ShelfName = shelfName;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    /**
     * Like setApproveFlag, any value, null included, replaces the initial "0".
     */
    public void setStatus(String status) {
        Status = status;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSupName(String supName) {
        SupName = supName;
    }

    public void setSupNo(String supNo) {
        SupNo = supNo;
    }

    public void setSxFlag(String sxFlag) {
        SxFlag = sxFlag;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accepts a double but stores formatted text, so the pair does not round-trip exactly:
     * setTotalAmt(1.234567) makes getTotalAmt return 1.23457 and getTotalOrderAmt return
     * "1.23457".
     */
    public void setTotalAmt(double totalAmt) {
        TotalAmt = decimalFormat.format(totalAmt);
    }

    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public void setTransNo(String transNo) {
        TransNo = transNo;
    }

    public void setTransferFlag(String transferFlag) {
        TransferFlag = transferFlag;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public void setVoucherSheetType(String voucherSheetType) {
        VoucherSheetType = voucherSheetType;
    }

    public void setYpSheetNo(String ypSheetNo) {
        YpSheetNo = ypSheetNo;
    }


    /**
     * Statuses a header can hold, covering approval, shipping and receiving states, validity
     * states and two discount kinds; getDescription supplies each one's Chinese label.
     */
    public static enum OrderStatus {
        WEISHENHE,
        YISHENHE,
        WEIFAHUO,
        YIFAHUO,
        WEISHOUHUO,
        YISHOUHUO,
        BUFENSHOUHUO,
        BUFENFAHUO,
        YIZHUANGDAN,
        QUANBU,
        SHIXIAO,
        SHENGXIAO,
        YIGUOQI,
        YIZHONGZHI,
        WEIRUKU,
        LISHIZHEKOU,
        SHIDUANZHEKOU;



        /**
         * Maps this constant to its label through a switch. Every declared constant has a case, so
         * at present the result is never null. A constant added later without a case would fall to
         * default and return null, and callers displaying the text would then need a null check.
         */
        public String getDescription() {
            String description = null;
            switch (this){
                case WEISHENHE:
                    description = "未审核";
                    break;
                case YISHENHE:
                    description = "已审核";
                    break;
                case WEIFAHUO:
                    description = "未发货";
                    break;
                case YIFAHUO:
                    description = "已发货";
                    break;
                case WEISHOUHUO:
                    description = "未收货";
                    break;
                case YISHOUHUO:
                    description = "已收货";
                    break;
                case BUFENSHOUHUO:
                    description = "部分收货";
                    break;
                case BUFENFAHUO:
                    description = "部分发货";
                    break;
                case YIZHUANGDAN:
                    description = "已转单";
                    break;
                // Its label means "all", so unlike the other constants it does not name a single
                // state.
                case QUANBU:
                    description = "全部";
                    break;
                // The only label that joins two terms, separated by a comma.
                case SHIXIAO:
                    description = "已作废,失效";
                    break;
                case SHENGXIAO:
                    description = "生效";
                    break;
                case YIGUOQI:
                    description = "已过期";
                    break;
                case YIZHONGZHI:
                    description = "已终止";
                    break;
                case WEIRUKU:
                    description = "未入库";
                    break;
                // This constant and SHIDUANZHEKOU carry discount-type labels rather than order
                // states.
                case LISHIZHEKOU :
                    description="临时折扣";
                    break;
                case SHIDUANZHEKOU :
                    description="时段折扣";
                    break;
                    // Reached only by a constant with no case above; description then keeps its
                    // initial null.
                    default:
                        break;
            }
            return  description;
        }
    }
}
