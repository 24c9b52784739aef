/*
 * Holds one reply made of a success flag, code and message strings, and a nested DataBean of card
 * and account figures. Each field is read and written only through its plain getter and setter.
 * toString renders the whole tree as text, calling DataBean.toString for the data field. No method
 * checks or derives any value, so what a value means is left to whoever fills the object.
 */
package com.garsavel.merchantassistant.net.response;

public class WxVipCodeResp {

    /**
     * Primitive fields here start as false or zero, so a reply that leaves a field out cannot be
     * told apart from one that sends false or zero. The String fields and data start as null
     * instead.
     */
    private boolean IsOk;
    private String code;
    /**
     * Stays null until setData is called, so a chained read such as getData().getCardNo() needs a
     * null check first.
     */
    private DataBean data;
    private String errmsg;
    private String msg;

    public boolean isIsOk() {
        return IsOk;
    }

    public void setIsOk(boolean IsOk) {
        this.IsOk = IsOk;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so unset Strings print as null inside quotes and an
        // unset data prints as plain null. For example, IsOk true, code "0" and nothing else set
        // gives WxVipCodeResp{IsOk=true, code='0', data=null, errmsg='null', msg='null'}.
        return "WxVipCodeResp{" +
                "IsOk=" + IsOk +
                ", code='" + code + '\'' +
                ", data=" + data +
                ", errmsg='" + errmsg + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * A static nested class, so a DataBean can be built without an outer WxVipCodeResp. With only
     * the implicit no-argument constructor, every field stays false, zero or null until its setter
     * runs.
     */
    public static class DataBean {

        private boolean BindVip;
        /**
         * CardAmount, CardBalance, ConsAmount and DiscountRate are doubles, so sums of them carry
         * binary rounding: 0.1 + 0.2 gives 0.30000000000000004. Round before showing or comparing
         * them.
         */
        private double CardAmount;
        private double CardBalance;
        private String CardNo;
        private double ConsAmount;
        /**
         * ConsCount is held as a double rather than an int, so it can carry a fraction, and
         * toString prints 3 as 3.0.
         */
        private double ConsCount;
        private int CustId;
        private double DiscountRate;
        /**
         * Sex and Status are bare ints, and no constant or check in this class limits which values
         * they take.
         */
        private int Sex;
        private int Status;
        private boolean SupplyBalance;
        private boolean SupplyValidate;
        private int TicketCount;
        /**
         * TotalIntegral and VipIntegral are separate doubles, and nothing here keeps one in step
         * with the other.
         */
        private double TotalIntegral;
        private double VipIntegral;

        public boolean isBindVip() {
            return BindVip;
        }

        public void setBindVip(boolean BindVip) {
            this.BindVip = BindVip;
        }

        public double getCardAmount() {
            return CardAmount;
        }

        public void setCardAmount(double CardAmount) {
            this.CardAmount = CardAmount;
        }

        public double getCardBalance() {
            return CardBalance;
        }

        public void setCardBalance(double CardBalance) {
            this.CardBalance = CardBalance;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public double getConsAmount() {
            return ConsAmount;
        }

        public void setConsAmount(double ConsAmount) {
            this.ConsAmount = ConsAmount;
        }

        public double getConsCount() {
            return ConsCount;
        }

        public void setConsCount(double ConsCount) {
            this.ConsCount = ConsCount;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public double getDiscountRate() {
            return DiscountRate;
        }

        public void setDiscountRate(double DiscountRate) {
            this.DiscountRate = DiscountRate;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public boolean isSupplyBalance() {
            return SupplyBalance;
        }

        public void setSupplyBalance(boolean SupplyBalance) {
            this.SupplyBalance = SupplyBalance;
        }

        public boolean isSupplyValidate() {
            return SupplyValidate;
        }

        public void setSupplyValidate(boolean SupplyValidate) {
            this.SupplyValidate = SupplyValidate;
        }

        public int getTicketCount() {
            return TicketCount;
        }

        public void setTicketCount(int TicketCount) {
            this.TicketCount = TicketCount;
        }

        public double getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(double TotalIntegral) {
            this.TotalIntegral = TotalIntegral;
        }

        public double getVipIntegral() {
            return VipIntegral;
        }

        public void setVipIntegral(double VipIntegral) {
            this.VipIntegral = VipIntegral;
        }

        @Override
        public String toString() {
            // Doubles print through Double.toString, so a CardBalance of 50 shows as
            // CardBalance=50.0 and an unset CardNo shows as CardNo='null'.
            return "DataBean{" +
                    "BindVip=" + BindVip +
                    ", CardAmount=" + CardAmount +
                    ", CardBalance=" + CardBalance +
                    ", CardNo='" + CardNo + '\'' +
                    ", ConsAmount=" + ConsAmount +
                    ", ConsCount=" + ConsCount +
                    ", CustId=" + CustId +
                    ", DiscountRate=" + DiscountRate +
                    ", Sex=" + Sex +
                    ", Status=" + Status +
                    ", SupplyBalance=" + SupplyBalance +
                    ", SupplyValidate=" + SupplyValidate +
                    ", TicketCount=" + TicketCount +
                    ", TotalIntegral=" + TotalIntegral +
                    ", VipIntegral=" + VipIntegral +
                    '}';
        }
    }
}
