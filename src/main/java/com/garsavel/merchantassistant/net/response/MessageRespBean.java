/*
 * Holds one ticket record from a message response: ticket, class, sheet and branch codes, customer
 * and flow ids, amounts, a status, several dates, a gift text and a friend's name. Each value sits
 * in a private field behind a plain getter and setter. No accessor checks or converts a value, so
 * each field reads back exactly what was last set. A field never set reads as null for strings and
 * 0.0 for numbers.
 */
package com.garsavel.merchantassistant.net.response;

public class MessageRespBean {

    private String TicketNo;
    private String TicketClsNo;
    private String SheetNo;
    /**
     * Ids and the status are held as double, not as integers. A value of 12345 set here reads back
     * as 12345.0, and joining it into a string gives "12345.0", so format it as a whole number
     * wherever text is needed.
     */
    private double CustId;
    private double FlowId;
    private String TicketClsName;
    private double RealAmt;
    private String TicketClsType;
    /**
     * All dates are kept as raw strings with no parsing, so callers parse them themselves and must
     * expect null when a date was never set.
     */
    private String PayDate;
    private String StartDate;
    private String EndDate;
    private double Status;
    private String CreateDate;
    /**
     * Amounts are double, so a sum such as 0.1 plus 0.2 gives 0.30000000000000004. Round before
     * showing or comparing amounts.
     */
    private double CardAmt;
    private double Least_cost;
    private double IsGiveByFriend;
    private String GiftDesc;
    private String OpenId;
    private String BranchNo;
    private String FriendUserName;

    /**
     * Unlike every other field this one starts in lower case, and its getter and setter follow
     * that spelling.
     */
    private String useBranchSerialNo;

    public String getBranchNo() {
        return BranchNo;
    }

    public double getCardAmt() {
        return CardAmt;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public double getCustId() {
        return CustId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public double getFlowId() {
        return FlowId;
    }

    public String getFriendUserName() {
        return FriendUserName;
    }

    public String getGiftDesc() {
        return GiftDesc;
    }

    public double getIsGiveByFriend() {
        return IsGiveByFriend;
    }

    public double getLeast_cost() {
        return Least_cost;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getPayDate() {
        return PayDate;
    }

    public double getRealAmt() {
        return RealAmt;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public String getStartDate() {
        return StartDate;
    }

    public double getStatus() {
        return Status;
    }

    public String getTicketClsName() {
        return TicketClsName;
    }

    public String getTicketClsNo() {
        return TicketClsNo;
    }

    public String getTicketClsType() {
        return TicketClsType;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public String getUseBranchSerialNo() {
        return useBranchSerialNo;
    }


    public void setBranchNo(String branchNo) {
        BranchNo = branchNo;
    }

    public void setCardAmt(double cardAmt) {
        CardAmt = cardAmt;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCustId(double custId) {
        CustId = custId;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFlowId(double flowId) {
        FlowId = flowId;
    }

    public void setFriendUserName(String friendUserName) {
        FriendUserName = friendUserName;
    }

    public void setGiftDesc(String giftDesc) {
        GiftDesc = giftDesc;
    }

    public void setIsGiveByFriend(double isGiveByFriend) {
        IsGiveByFriend = isGiveByFriend;
    }

    public void setLeast_cost(double least_cost) {
        Least_cost = least_cost;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public void setRealAmt(double realAmt) {
        RealAmt = realAmt;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    /**
     * The status is stored as a double. Passing 1 stores 1.0, and comparing it with the int 1
     * still holds because the int widens to double.
     */
    public void setStatus(double status) {
        Status = status;
    }

    public void setTicketClsName(String ticketClsName) {
        TicketClsName = ticketClsName;
    }

    public void setTicketClsNo(String ticketClsNo) {
        TicketClsNo = ticketClsNo;
    }

    public void setTicketClsType(String ticketClsType) {
        TicketClsType = ticketClsType;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public void setUseBranchSerialNo(String useBranchSerialNo) {
        this.useBranchSerialNo = useBranchSerialNo;
    }
}
