/*
 * Holds one payment record for a sheet, kept exactly as assigned with no validation, parsing or
 * cross-field checks. It covers amounts, payment-method and trade identifiers, member and coupon
 * data, and several boolean flags. Values go in through the no-argument constructor and then
 * setters, or all at once through the all-fields constructor, and come out through getters. The
 * vip and Xdd flags each have two getter names and two setter names on one field, so a write
 * through either setter is seen by both getters.
 */
package com.garsavel.merchantassistant.db.bean;

/**
 * 支付明细
 */
public class PosPayssDetailBean {

	/**
	 * Read through getIsXddPay and isXddPay and written through setIsXddPay and setXddPay;
	 * defaults to false.
	 */
	private boolean isXddPay;
	/**
	 * A primitive double, so it reads 0.0 until set and cannot show "absent" the way the String
	 * fields can with null.
	 */
	private double ticketPrice;
	/**
	 * Shared by getIsVipPay/isVipPay and setIsVipPay/setVipPay, so a value set through one pair is
	 * returned by the other.
	 */
	private boolean isVipPay;
	private boolean isCouponPay;
	private boolean isDiscount;
	/**
	 * Member balances here are Strings while PayAmt and ticketPrice are doubles, so callers must
	 * parse these themselves; nothing in this class checks their format.
	 */
	private String vipBalance;
	private String userId;
	private String vip_no;
	
	/**
	 * Stored as a double with no rounding in this class, so any rounding to currency units is up
	 * to callers.
	 */
	private double PayAmt;
	// 主键
	Long id;
	// 单据编号.
	private String SheetNo;
	// 流水号
	private String flowId;
	private String PayName;

	private String PayWay;
	// 支付方式编号
	private String CoinNo;

	private String SellWay;

	// 交易号
	private String TradeNo;

	// 订单号
	private String OrderNo;

	private String TradeTime;

	// 免单标志
	private String FreeFlag;
	// 卡来源
	private String CardSource;

	// 支付密码
	private String ZTPwd;
	// 支付类型
	private int PayType;
	// 代金券ID
	private long ShopCardId;
	// 是否代金券
	private boolean IsShopCard;
	// 会员消费余额
	private String BalanceMoney;
	// 会员赠送金额
	private String GiveMoney;
	// 电子现金
	private String ElectronMoney;
	// 会员积分
	private String IntegrationMoney;
	/**
	 * Coupon type and use type are plain ints with no range check; they default to 0 until set.
	 */
	private int CouponType;
	private int CouponUseType;
	private String couponCode;
	private String couponName;
	// 系统单号
	private String PayNoSys;
	/**
	 * Paired with PayNoSys, but this class enforces no relation between the two values.
	 */
	private String PayNoSysChild;

	/**
	 * Leaves every field at its Java default: null for the Strings and id, false for the booleans,
	 * and 0 for the numbers.
	 */
	public PosPayssDetailBean() {
		super();
	}

	public String getBalanceMoney() {
		return BalanceMoney;
	}

	public String getCardSource() {
		return CardSource;
	}

	public String getCoinNo() {
		return CoinNo;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public String getCouponName() {
		return couponName;
	}

	public int getCouponType() {
		return CouponType;
	}

	public int getCouponUseType() {
		return CouponUseType;
	}

	public String getElectronMoney() {
		return ElectronMoney;
	}

	public String getFlowId() {
		return flowId;
	}

	public String getFreeFlag() {
		return FreeFlag;
	}

	public String getGiveMoney() {
		return GiveMoney;
	}

	/**
	 * The id field has no access modifier, unlike the others, so code in the same package can read
	 * or assign it directly without these accessors. Being a boxed Long, it stays null until
	 * assigned.
	 */
	public Long getId() {
		return id;
	}

	public String getIntegrationMoney() {
		return IntegrationMoney;
	}

	public boolean getIsCouponPay() {
		return isCouponPay;
	}

	public boolean getIsDiscount() {
		return isDiscount;
	}

	public boolean getIsShopCard() {
		return IsShopCard;
	}

	public boolean getIsVipPay() {
		return isVipPay;
	}

	public boolean getIsXddPay() {
		return isXddPay;
	}

	public String getOrderNo() {
		return OrderNo;
	}

	/**
	 * Returns the stored double unchanged; e.g. a value set as 0.1 + 0.2 comes back as
	 * 0.30000000000000004, not 0.3.
	 */
	public double getPayAmt() {
		return PayAmt;
	}

	public String getPayName() {
		return PayName;
	}

	public String getPayNoSys() {
		return PayNoSys;
	}

	public String getPayNoSysChild() {
		return PayNoSysChild;
	}

	public int getPayType() {
		return PayType;
	}

	public String getPayWay() {
		return PayWay;
	}

	public String getSellWay() {
		return SellWay;
	}

	public String getSheetNo() {
		return SheetNo;
	}

	/**
	 * The card id is a primitive long, so it reads 0 when never set, whereas getId returns null in
	 * that case.
	 */
	public long getShopCardId() {
		return ShopCardId;
	}

	public double getTicketPrice() {
		return ticketPrice;
	}

	public String getTradeNo() {
		return TradeNo;
	}

	public String getTradeTime() {
		return TradeTime;
	}

	public String getUserId() {
		return userId;
	}

	public String getVipBalance() {
		return vipBalance;
	}

	public String getVip_no() {
		return vip_no;
	}

	/**
	 * Returns the same String reference that was stored, with no transformation in this class.
	 */
	public String getZTPwd() {
		return ZTPwd;
	}

	/**
	 * Reads the same field as getIsVipPay.
	 */
	public boolean isVipPay() {
		return isVipPay;
	}

	/**
	 * Reads the same field as getIsXddPay.
	 */
	public boolean isXddPay() {
		return isXddPay;
	}

	public void setBalanceMoney(String balanceMoney) {
		BalanceMoney = balanceMoney;
	}

	public void setCardSource(String cardSource) {
		CardSource = cardSource;
	}

	public void setCoinNo(String coinNo) {
		CoinNo = coinNo;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponType(int couponType) {
		CouponType = couponType;
	}

	public void setCouponUseType(int couponUseType) {
		CouponUseType = couponUseType;
	}

	public void setElectronMoney(String electronMoney) {
		ElectronMoney = electronMoney;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public void setFreeFlag(String freeFlag) {
		FreeFlag = freeFlag;
	}

	public void setGiveMoney(String giveMoney) {
		GiveMoney = giveMoney;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIntegrationMoney(String integrationMoney) {
		IntegrationMoney = integrationMoney;
	}

	public void setIsCouponPay(boolean isCouponPay) {
		this.isCouponPay = isCouponPay;
	}

	public void setIsDiscount(boolean isDiscount) {
		this.isDiscount = isDiscount;
	}

	public void setIsShopCard(boolean isShopCard) {
		IsShopCard = isShopCard;
	}

	public void setIsVipPay(boolean isVipPay) {
		this.isVipPay = isVipPay;
	}

	public void setIsXddPay(boolean isXddPay) {
		this.isXddPay = isXddPay;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public void setPayAmt(double payAmt) {
		PayAmt = payAmt;
	}

	public void setPayName(String payName) {
		PayName = payName;
	}

	public void setPayNoSys(String payNoSys) {
		PayNoSys = payNoSys;
	}

	public void setPayNoSysChild(String payNoSysChild) {
		PayNoSysChild = payNoSysChild;
	}

	public void setPayType(int payType) {
		PayType = payType;
	}

	public void setPayWay(String payWay) {
		PayWay = payWay;
	}

	public void setSellWay(String sellWay) {
		SellWay = sellWay;
	}

	public void setSheetNo(String sheetNo) {
		SheetNo = sheetNo;
	}

	public void setShopCardId(long shopCardId) {
		ShopCardId = shopCardId;
	}

	public void setTicketPrice(double ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	public void setTradeNo(String tradeNo) {
		TradeNo = tradeNo;
	}

	public void setTradeTime(String tradeTime) {
		TradeTime = tradeTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVipBalance(String vipBalance) {
		this.vipBalance = vipBalance;
	}

	/**
	 * Writes the same field as setIsVipPay, so whichever of the two is called last wins.
	 */
	public void setVipPay(boolean isVipPay) {
		this.isVipPay = isVipPay;
	}

	public void setVip_no(String vip_no) {
		this.vip_no = vip_no;
	}

	/**
	 * Writes the same field as setIsXddPay, so whichever of the two is called last wins.
	 */
	public void setXddPay(boolean isXddPay) {
		this.isXddPay = isXddPay;
	}

	public void setZTPwd(String ztPwd) {
		ZTPwd = ztPwd;
	}
	/**
	 * Assigns every field straight from its argument with no checks. The parameter order differs
	 * from the field declaration order; for example, payAmt comes sixth, after payWay. Because
	 * many adjacent parameters are Strings, swapping two of them still compiles, so callers must
	 * match positions exactly.
	 */
	public PosPayssDetailBean(Long id, String sheetNo, String flowId,
			String payName, String payWay, double payAmt, String coinNo,
			String sellWay, String tradeNo, String orderNo, String tradeTime,
			String freeFlag, boolean isXddPay, double ticketPrice,
			boolean isCouponPay, boolean isVipPay, boolean isDiscount,
			String vipBalance, String userId, String vip_no, String cardSource,
			String ztPwd, int payType, long shopCardId, boolean isShopCard,
			String balanceMoney, String giveMoney, String electronMoney,
			String integrationMoney, int couponType, int couponUseType,
			String couponCode, String couponName, String payNoSys,
			String payNoSysChild) {
		// Only invokes Object's constructor, which would happen implicitly anyway.
		super();
		this.id = id;
		SheetNo = sheetNo;
		this.flowId = flowId;
		PayName = payName;
		PayWay = payWay;
		PayAmt = payAmt;
		CoinNo = coinNo;
		SellWay = sellWay;
		TradeNo = tradeNo;
		OrderNo = orderNo;
		TradeTime = tradeTime;
		FreeFlag = freeFlag;
		this.isXddPay = isXddPay;
		this.ticketPrice = ticketPrice;
		this.isCouponPay = isCouponPay;
		this.isVipPay = isVipPay;
		this.isDiscount = isDiscount;
		this.vipBalance = vipBalance;
		this.userId = userId;
		this.vip_no = vip_no;
		CardSource = cardSource;
		ZTPwd = ztPwd;
		PayType = payType;
		ShopCardId = shopCardId;
		IsShopCard = isShopCard;
		BalanceMoney = balanceMoney;
		GiveMoney = giveMoney;
		ElectronMoney = electronMoney;
		IntegrationMoney = integrationMoney;
		CouponType = couponType;
		CouponUseType = couponUseType;
		this.couponCode = couponCode;
		this.couponName = couponName;
		PayNoSys = payNoSys;
		PayNoSysChild = payNoSysChild;
	}

}
