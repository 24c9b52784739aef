/*
 * Bean for one payment line against a parent sheet. It also records its own upload state: UpFlag,
 * the last failure message and a count of upload attempts. It can be made empty and filled through
 * setters, or filled at once by the seventeen-argument constructor. Amounts are kept as strings,
 * with no parsing or checking here. The coordinated-print details travel as one already-serialized
 * string.
 */
package com.garsavel.merchantassistant.net.request;

/**
 * describe 批发付款domain
 */
public class WholeSalePosPayssReq  extends RowBaseReq {
    /**
     * Boxed Long, so it can be null until set. It has package-private access, so classes in this
     * package can read it without getId.
     */
    Long id;
    private String SheetNo;//上级单号
    private String PayWay;//付款方式
    /**
     * Kept as strings together with DisAmount, so a value such as "12.50" is stored exactly as
     * given and is never checked to be numeric.
     */
    private String PayAmount;//付款金额
    private String DisAmount;//抹零金额
    private String OperId;//收款人
    private String CardId;//卡号
    private String AppNo;//批号
    private String XddNo;//协打单号
    private String BranchNo;
    private String XqOrderType;
    /**
     * The empty-string default holds only after the no-argument constructor. The full constructor
     * copies whatever xqOrderNo it gets, including null.
     */
    private String XqOrderNo="";//小票单号
    private String UpFlag;//是否上传成功
    private String upLoadEroMsg;//上传失败信息
    /**
     * Starts at 0. Nothing in this class increments it, so callers record each attempt through
     * setUpLoadEroNum.
     */
    private int  upLoadEroNum=0;//上传几次数据
    private String EncryptBalance;//加密的余额
    private String XddOrderInfoBean;//协打信息序列化

    /**
     * Leaves XqOrderNo as "" and upLoadEroNum as 0; every other field stays null.
     */
    public WholeSalePosPayssReq(){

    }

    /**
     * Sets every field in declaration order. Most parameters are adjacent Strings, so passing two
     * of them in swapped order still compiles and silently stores the values under the wrong
     * fields. The int upLoadEroNum sits between the strings and must be given explicitly; there is
     * no default here.
     */
    public WholeSalePosPayssReq(Long id, String sheetNo, String payWay, String payAmount, String disAmount, String operId, String cardId, String appNo, String xddNo, String branchNo, String xqOrderType, String xqOrderNo, String UpFlag, String upLoadEroMsg, int upLoadEroNum ,String EncryptBalance,String xddOrderInfoBean) {
        this.id = id;
        SheetNo = sheetNo;
        PayWay = payWay;
        PayAmount = payAmount;
        DisAmount = disAmount;
        OperId = operId;
        CardId = cardId;
        AppNo = appNo;
        XddNo = xddNo;
        BranchNo = branchNo;
        XqOrderType = xqOrderType;
        XqOrderNo = xqOrderNo;
        this.UpFlag=UpFlag;
        this.upLoadEroMsg = upLoadEroMsg;
        this.upLoadEroNum = upLoadEroNum;
        this.EncryptBalance=EncryptBalance;
        this.XddOrderInfoBean = xddOrderInfoBean;
    }

    public String getAppNo() {
        return AppNo;
    }

    public String getBranchNo() {
        return BranchNo;
    }

    public String getCardId() {
        return CardId;
    }

    public String getDisAmount() {
        return DisAmount;
    }

    public String getEncryptBalance() {
        return EncryptBalance;
    }

    public Long getId() {
        return id;
    }

    public String getOperId() {
        return OperId;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public String getPayWay() {
        return PayWay;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getUpFlag() {
        return UpFlag;
    }

    public String getUpLoadEroMsg() {
        return upLoadEroMsg;
    }

    public int getUpLoadEroNum() {
        return upLoadEroNum;
    }

    public String getXddNo() {
        return XddNo;
    }
    public String getXddOrderInfoBean() {
        return XddOrderInfoBean;
    }
    public String getXqOrderNo() {
        return XqOrderNo;
    }


    public String getXqOrderType() {
        return XqOrderType;
    }

    public void setAppNo(String appNo) {
        AppNo = appNo;
    }

    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setDisAmount(String disAmount) {
        DisAmount = disAmount;
    }

    public void setEncryptBalance(String encryptBalance) {
        EncryptBalance = encryptBalance;
    }

    /**
     * Accepts null, which leaves the record without an id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setUpFlag(String upFlag) {
        UpFlag = upFlag;
    }

    public void setUpLoadEroMsg(String upLoadEroMsg) {
        this.upLoadEroMsg = upLoadEroMsg;
    }

    public void setUpLoadEroNum(int upLoadEroNum) {
        this.upLoadEroNum = upLoadEroNum;
    }

    public void setXddNo(String xddNo) {
        XddNo = xddNo;
    }
    public void setXddOrderInfoBean(String xddOrderInfoBean) {
        XddOrderInfoBean = xddOrderInfoBean;
    }

    public void setXqOrderNo(String xqOrderNo) {
        XqOrderNo = xqOrderNo;
    }

    public void setXqOrderType(String xqOrderType) {
        XqOrderType = xqOrderType;
    }
}
