/*
 * Mutable parameter object handed to each payment step. Only the amount is required at
 * construction, and way, name and display name are optional. Everything else (member card, goods,
 * coupons, rounding, debt, sheet and system payment numbers, the view) is filled by setters.
 * Payment.getPayAmt reads payAmt from here on every call. The payment classes take payWay and
 * payName from it, some copying once at construction and others, such as OtherPayment, reading at
 * each call. CouponBean nests the per-coupon data.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.library.base.base.IView;

import java.util.List;

public class PayBean {
    private double payAmt;//支付金额
    private String payWay;//支付方式
    private String payName;//支付名称
    /**
     * vipNo is a separate string from vipInfoResp, and nothing here keeps the two in step.
     */
    private String vipNo;
    /**
     * appSheetNo is separate from the sheetNo each Payment receives in its constructor.
     */
    private String appSheetNo;
    //VIP卡信息
    private VipInfoResp vipInfoResp;
    /**
     * Independent of payAmt; nothing here checks that payAmt stays within it.
     */
    private double totalAmt;//总消费金额
    //是否是vip卡支付
    private boolean vipPay;
    private IView iView;
    private List<DetailBean> goods;
    private String PayNoSys;
    private String PayNoSysChild;
    /**
     * The list is stored and returned as the same reference, with no copy in either direction.
     */
    private List<CouponBean> CouponBeans;//优惠券列表
    private double roundChange;//抹零金额
    /**
     * Int code that stays 0 until setCouponPlatform is called.
     */
    private int couponPlatform; //券所属平台
    /**
     * Written through setShopCard and read through isShopCard.
     */
    private boolean isShopCard;
    //欠款金额
    private double mOweAmt;
    //显示的支付名称
    private String displayPayName;

    /**
     * Only the amount is set, so way, name and display name start null, numbers at 0 and flags
     * false.
     */
    public PayBean(double payAmt) {
        this.payAmt = payAmt;
    }


    /**
     * Same as the four-argument form except that displayPayName stays null.
     */
    public PayBean(double payAmt, String payWay, String payName) {
        this.payAmt = payAmt;
        this.payWay = payWay;
        this.payName = payName;
    }

    /**
     * Sets all four display-related fields at once, and no argument is checked for null.
     */
    public PayBean(double payAmt, String payWay, String payName,String displayPayName) {
        this.payAmt = payAmt;
        this.payWay = payWay;
        this.payName = payName;
        this.displayPayName = displayPayName;
    }

    public String getAppSheetNo() {
        return appSheetNo;
    }

    public List<CouponBean> getCouponBeans() {
        return CouponBeans;
    }

    public int getCouponPlatform() {
        return couponPlatform;
    }

    public String getDisplayPayName() {
        return displayPayName;
    }

    public List<DetailBean> getGoods() {
        return goods;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayNoSys() {
        return PayNoSys;
    }

    public String getPayNoSysChild() {
        return PayNoSysChild;
    }

    public String getPayWay() {
        return payWay;
    }

    public double getRoundChange() {
        return roundChange;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public VipInfoResp getVipInfoResp() {
        return vipInfoResp;
    }

    public String getVipNo() {
        return vipNo;
    }

    public boolean isVipPay() {
        return vipPay;
    }


    public void setAppSheetNo(String appSheetNo) {
        this.appSheetNo = appSheetNo;
    }

    public void setCouponBeans(List<CouponBean> couponBeans) {
        CouponBeans = couponBeans;
    }

    public void setCouponPlatform(int couponPlatform) {
        this.couponPlatform = couponPlatform;
    }

    public void setDisplayPayName(String displayPayName) {
        this.displayPayName = displayPayName;
    }

    public void setGoods(List<DetailBean> goods) {
        this.goods = goods;
    }

    /**
     * Changing payAmt after a Payment was built changes what that Payment reports, since getPayAmt
     * reads this field on each call.
     */
    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * ChangePayment, DiscountPayment and IntegralPayment copy way and name when constructed.
     * Setting them afterwards only affects payments that read them at call time, such as
     * OtherPayment and ReturnCashPayment.
     */
    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayNoSys(String payNoSys) {
        PayNoSys = payNoSys;
    }

    public void setPayNoSysChild(String payNoSysChild) {
        PayNoSysChild = payNoSysChild;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    /**
     * Stored as given, with no rounding or sign check here.
     */
    public void setRoundChange(double roundChange) {
        this.roundChange = roundChange;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setVipInfoResp(VipInfoResp vipInfoResp) {
        this.vipInfoResp = vipInfoResp;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public void setVipPay(boolean vipPay) {
        this.vipPay = vipPay;
    }

    public IView getiView() {
        return iView;
    }

    public void setiView(IView iView) {
        this.iView = iView;
    }

    /**
     * The debt amount (欠款金额) is 0 until set.
     */
    public double getmOweAmt() {
        return mOweAmt;
    }

    public void setmOweAmt(double mOweAmt) {
        this.mOweAmt = mOweAmt;
    }

    public boolean isShopCard() {
        return isShopCard;
    }

    public void setShopCard(boolean shopCard) {
        isShopCard = shopCard;
    }



    /**
     * Plain per-coupon record with no validation. Amounts are doubles defaulting to 0, the count
     * is held as a String, and the two type fields are ints defaulting to 0 until set.
     */
    public static class CouponBean {
        private String ticketId;//优惠券ID
        private double ticketCardAmt;//优惠券金额
        private double ticketCostAmount;//优惠券最低消费金额
        private String ticketNumber;//券数量
        private String ticketCode;//券编码
        private String ticketClsType;//券分类标识
        private int couponType;//券类型
        private int couponUseType;//券使用方式
        private String couponName;

        /**
         * 优惠券ID
         */
        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        /**
         * 优惠券金额
         */
        public double getTicketCardAmt() {
            return ticketCardAmt;
        }

        public void setTicketCardAmt(double ticketCardAmt) {
            this.ticketCardAmt = ticketCardAmt;
        }

        /**
         * 优惠券最低消费金额
         */
        public double getTicketCostAmount() {
            return ticketCostAmount;
        }

        public void setTicketCostAmount(double ticketCostAmount) {
            this.ticketCostAmount = ticketCostAmount;
        }

        /**
         * 券数量
         */
        public String getTicketNumber() {
            // Held as a String, so callers must parse it to get a number.
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        /**
         * 券编码
         */
        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        /**
         * 券分类标识
         */
        public String getTicketClsType() {
            return ticketClsType;
        }

        public void setTicketClsType(String ticketClsType) {
            this.ticketClsType = ticketClsType;
        }

        /**
         * 券类型
         */
        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        /**
         * 券使用方式
         */
        public int getCouponUseType() {
            return couponUseType;
        }

        public void setCouponUseType(int couponUseType) {
            this.couponUseType = couponUseType;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}
