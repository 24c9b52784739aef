/*
 * Holds a member account record returned from a lookup: card number and password, balances,
 * points, points-payment rules, personal details, card type and a list of EntityCard entries. Most
 * numbers, including CardAmt, VipIntegral, JfRate and JfPayLimit, are kept as text and parsed
 * through CommonUtils.parseDoubleSafe on every getter call, so a setter change shows up on the
 * next read. The Str getters print whole values without a decimal part. getExchangeAmt combines
 * the points flag, limit and rate with the points balance, and clone returns a shallow field copy.
 */
package com.garsavel.merchantassistant.net.response;

import android.text.TextUtils;

import app.util.CommonUtils;

import com.garsavel.merchantassistant.net.youshu.bean.EntityCard;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * <p>
 * 根据会员号查询会员基本信息
 */
public class VipInfoResp implements Serializable, Cloneable {


    /**
     * A fixed id, so serialized records stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 5215364759450565130L;


    /**
     * 1表示通过Id搜索 2表示通过二维码搜索 3表示通过电话号码搜索
     */
    private int ReadType;
    private String Ret;
    private String Msg;
    /**
     * CardNo, VipName, VipMobile, VipCardTypeName and gradeId start as empty strings rather than
     * null, but their setters accept null.
     */
    private String CardNo = "";
    private String CardPw;
    private String CardAmt;
    private String ElectronRechargeBalance;
    private String rechargeBalance;
    private String VipIntegral;
    private String VipName = "";
    private String VipMobile = "";
    private String JfRate;
    private String JfPayLimit;
    private String JfPayFlag;
    private String VipBirthDate;
    private String VipConsAmount;
    private String CzFlag;
    private String OpenId;
    private String userId;
    private String PreferentialType;
    private String Discount;
    private String CardType;
    private String Memo;
    private String IsPwd;
    private String ZTPwd;
    private String CardSource;
    private String VipCardTypeName = "";
    /**
     * Unlike the other point values, this one is stored as a double and needs no parsing.
     */
    private double VipTotalIntegral = 0;

    private boolean isShopCard;
    private String AvoidPayPwdMaxMoney;

    private String giveMoney;
    private String gradeId = "";
    private List<EntityCard> entityCards;

    private String EntityCardStatus;

    public String getAvoidPayPwdMaxMoney() {
        return AvoidPayPwdMaxMoney;
    }

    /**
     * Parses CardAmt on each call and passes the result to CommonUtils.roundDouble with 2 places.
     */
    public double getCardAmt() {
        return CommonUtils.roundDouble(CommonUtils.parseDoubleSafe(CardAmt), 2);
    }

    /**
     * Truncates the parsed amount to int and, if nothing was lost, prints the whole number: 50.0
     * gives 50, while 12.5 differs from 12 and goes to the rounded branch, printing 12.5. Amounts
     * beyond the int range never equal the clamped cast, so they also take the rounded branch.
     */
    public String getCardAmtStr() {
        double cardAmt = CommonUtils.parseDoubleSafe(CardAmt);
        int cardAmtInt = (int) cardAmt;
        if (cardAmt == cardAmtInt) {
            return cardAmtInt + "";
        }

        return CommonUtils.roundDouble(cardAmt, 2) + "";
    }

    public String getCardNo() {
        return CardNo;
    }

    public String getCardPw() {
        return CardPw;
    }

    public String getCardSource() {
        return CardSource;
    }

    public String getCardType() {
        // Empty or null reads as an empty string, so callers never see null here.
        return android.text.TextUtils.isEmpty(CardType) ? "" : CardType;
    }

    public String getCzFlag() {
        return CzFlag;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getElectronRechargeBalance() {
        return ElectronRechargeBalance;
    }

    public String getEndDate() {
        return EndDate;
    }

    private String EndDate;

    public String getEntityCardStatus() {
        return EntityCardStatus;
    }

    public List<EntityCard> getEntityCards() {
        return entityCards;
    }

    /**
     * Returns 0 unless JfPayFlag is exactly 1 and either the limit is 0 or the points reach it.
     * The positive-rate check keeps a zero rate from producing an infinite quotient. Example:
     * points 250, limit 100 and rate 100 give 250 / 100 = 2.5, cast down to 2.
     */
    public int getExchangeAmt() {//积分兑换面额
        if (!"1".equals(getJfPayFlag())) {
            return 0;
        }

        if (!(getJfPayLimit() == 0 || getVipIntegral() >= getJfPayLimit())) {
            return 0;
        }
        if (getJfRate() > 0) {
            return (int) (getVipIntegral() / getJfRate());
        }

        return 0;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getIsPwd() {
        return IsPwd;
    }

    public String getJfPayFlag() {
        return JfPayFlag;
    }

    /**
     * Parsed again on every call; getExchangeAmt uses it as the minimum points needed, with 0
     * meaning no minimum.
     */
    public double getJfPayLimit() {
        return CommonUtils.parseDoubleSafe(JfPayLimit);
    }

    /**
     * The number of points per unit of exchange amount; getExchangeAmt divides by it only when it
     * is positive.
     */
    public double getJfRate() {
        return CommonUtils.parseDoubleSafe(JfRate);
    }

    public String getMemo() {
        return Memo;
    }

    public String getMsg() {
        return Msg;
    }

    public String getOpenId() {
        return OpenId;
    }

    public String getPreferentialType() {
        return PreferentialType;
    }

    public int getReadType() {
        return ReadType;
    }

    public String getRechargeBalance() {
        return rechargeBalance;
    }

    public String getRet() {
        return Ret;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipBirthDate() {
        return VipBirthDate;
    }

    public String getVipCardTypeName() {
        return VipCardTypeName;
    }

    public String getVipConsAmount() {
        return VipConsAmount;
    }

    /**
     * Parsed from text and rounded through roundDouble with 2 places on each call; getExchangeAmt
     * uses this rounded value.
     */
    public double getVipIntegral() {
        return CommonUtils.roundDouble(CommonUtils.parseDoubleSafe(VipIntegral), 2);
    }

    /**
     * Uses the same whole-number trimming as getCardAmtStr on the raw VipIntegral text, so 300.0
     * prints as 300.
     */
    public String getVipIntegralStr() {
        double vipIntegral = CommonUtils.parseDoubleSafe(VipIntegral);
        int vipIntegralInt = (int) vipIntegral;
        if (vipIntegral == vipIntegralInt) {
            return vipIntegralInt + "";
        }

        return CommonUtils.roundDouble(vipIntegral, 2) + "";
    }

    public String getVipMobile() {
        return VipMobile;
    }

    public String getVipName() {
        return VipName;
    }

    /**
     * Rounds the stored double through roundDouble with 2 places on each read; the field itself
     * keeps full precision.
     */
    public double getVipTotalIntegral() {
        return CommonUtils.roundDouble(VipTotalIntegral, 2);
    }

    /**
     * Uses the same whole-number trimming as getCardAmtStr, but starts from the stored double
     * instead of parsed text.
     */
    public String getVipTotalIntegralStr() {
        double vipTotalIntegral = VipTotalIntegral;
        int vipTotalIntegralInt = (int) vipTotalIntegral;
        if (vipTotalIntegral == vipTotalIntegralInt) {
            return vipTotalIntegralInt + "";
        }

        return CommonUtils.roundDouble(vipTotalIntegral, 2) + "";
    }

    public String getZTPwd() {
        return ZTPwd;
    }

    public boolean isShopCard() {
        return isShopCard;
    }

    public void setAvoidPayPwdMaxMoney(String avoidPayPwdMaxMoney) {
        AvoidPayPwdMaxMoney = avoidPayPwdMaxMoney;
    }

    /**
     * Stores the raw text; parsing and rounding happen only in the getters.
     */
    public void setCardAmt(String cardAmt) {
        CardAmt = cardAmt;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public void setCardPw(String cardPw) {
        CardPw = cardPw;
    }

    public void setCardSource(String cardSource) {
        CardSource = cardSource;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public void setCzFlag(String czFlag) {
        CzFlag = czFlag;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setElectronRechargeBalance(String electronRechargeBalance) {
        ElectronRechargeBalance = electronRechargeBalance;
    }

    public void setEntityCardStatus(String entityCardStatus) {
        EntityCardStatus = entityCardStatus;
    }

    public void setEntityCards(List<EntityCard> entityCards) {
        this.entityCards = entityCards;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setIsPwd(String isPwd) {
        IsPwd = isPwd;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    public void setReadType(int readType) {
        ReadType = readType;
    }

    public void setRechargeBalance(String rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    public void setRet(String ret) {
        Ret = ret;
    }

    public void setShopCard(boolean shopCard) {
        isShopCard = shopCard;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipCardTypeName(String vipCardTypeName) {
        VipCardTypeName = vipCardTypeName;
    }

    public void setVipConsAmount(String vipConsAmount) {
        VipConsAmount = vipConsAmount;
    }

    /**
     * Stored as text and parsed by getVipIntegral, getVipIntegralStr and getExchangeAmt on later
     * reads.
     */
    public void setVipIntegral(String vipIntegral) {
        VipIntegral = vipIntegral;
    }

    public void setVipMobile(String vipMobile) {
        VipMobile = vipMobile;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public void setVipTotalIntegral(double vipTotalIntegral) {
        VipTotalIntegral = vipTotalIntegral;
    }

    public void setZTPwd(String ZTPwd) {
        this.ZTPwd = ZTPwd;
    }

    /**
     * Prints the raw stored text rather than parsed or rounded values. It leaves out ReadType,
     * both recharge balances, isShopCard, AvoidPayPwdMaxMoney, giveMoney, gradeId, entityCards,
     * EntityCardStatus and EndDate.
     */
    @Override
    public String toString() {
        return "VipInfoResp{" +
                "Ret='" + Ret + '\'' +
                ", Msg='" + Msg + '\'' +
                ", CardNo='" + CardNo + '\'' +
                ", CardPw='" + CardPw + '\'' +
                ", CardAmt='" + CardAmt + '\'' +
                ", VipIntegral='" + VipIntegral + '\'' +
                ", VipName='" + VipName + '\'' +
                ", VipMobile='" + VipMobile + '\'' +
                ", JfRate='" + JfRate + '\'' +
                ", JfPayLimit='" + JfPayLimit + '\'' +
                ", JfPayFlag='" + JfPayFlag + '\'' +
                ", VipBirthDate='" + VipBirthDate + '\'' +
                ", VipConsAmount='" + VipConsAmount + '\'' +
                ", CzFlag='" + CzFlag + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", userId='" + userId + '\'' +
                ", PreferentialType='" + PreferentialType + '\'' +
                ", Discount='" + Discount + '\'' +
                ", CardType='" + CardType + '\'' +
                ", IsPwd='" + IsPwd + '\'' +
                ", ZTPwd='" + ZTPwd + '\'' +
                ", CardSource='" + CardSource + '\'' +
                ", VipCardTypeName='" + VipCardTypeName + '\'' +
                ", VipTotalIntegral='" + VipTotalIntegral + '\'' +
                ", Memo='" + Memo + '\'' +
                '}';
    }

    /**
     * Uses Object.clone, which makes a shallow copy: the entityCards list is shared between
     * original and copy, so changing its contents affects both. Implementing Cloneable keeps
     * super.clone from throwing.
     */
    @Override
    public VipInfoResp clone() throws CloneNotSupportedException {
        return (VipInfoResp) super.clone();
    }
}
