package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.Payment;
import com.newland.pospp.openapi.model.PaymentType;

import java.util.Calendar;

/**
 * Every operation returns void and reports its outcome only through the supplied
 * INewlandTransactionCallback. Callers must not expect a result when the call returns. Overloads
 * that omit the PaymentType, or the refund amount, hand fewer values to the implementation, and
 * this interface does not decide how those values are filled in. Amounts are passed as long, and
 * this interface does not fix their unit. Transaction IDs are the acceptance platform's IDs.
 */
public interface INewlandTransactionManager extends ServiceManager {

    /**
     * 支付交易
     *
     * @param payment
     *            支付信息
     * @param listener
     *            支付结果监听器
     */
    public void startPayment(Payment payment, INewlandTransactionCallback listener);

    /**
     * 交易查询。
     *
     * @param type
     *            支付方式
     * @param transactionId
     *            交易ID（受理平台交易ID）
     * @param listener
     *            交易结果监听器
     */
    public void queryPayment(PaymentType type, String transactionId, INewlandTransactionCallback listener);

    /**
     * 交易查询。
     *
     * @param transactionId
     *            交易ID（受理平台交易ID）
     * @param listener
     *            交易结果监听器
     */
    public void queryPayment(String transactionId, INewlandTransactionCallback listener);

    /**
     * 退货交易
     *
     * @param type
     *            支付方式
     * @param transactionId
     *            交易ID（受理平台交易ID）
     * @param transactionDate
     *            交易日期
     * @param amount
     *            退款金额
     * @param listener
     *            交易结果监听器
     */
    public void refundPayment(PaymentType type, String transactionId, Calendar transactionDate, long amount, INewlandTransactionCallback listener);
    
    /**
     * 退货交易
     *
     * @param type
     *            支付方式
     * @param transactionId
     *            交易ID（受理平台交易ID）
     * @param transactionDate
     *            交易日期
     * @param listener
     *            交易结果监听器
     */
    public void refundPayment(PaymentType type, String transactionId, Calendar transactionDate, INewlandTransactionCallback listener);

    /**
     * 撤销交易
     *
     *@param voidTransactionId
     *            需要撤销的交易号
     * @param listener
     *            交易结果监听器
     */
    public void voidPayment(String voidTransactionId, INewlandTransactionCallback listener);
    
    
    /**
     * 调单交易
     *
     * @param type
     *            支付方式
     * @param transactionId
     *            交易ID（受理平台交易ID）
     * @param listener
     *            交易结果监听器
     */
    public void displayPayment(PaymentType type,String transactionId, INewlandTransactionCallback listener);

	/**
	 * 调单交易
	 *
	 * @param transactionId
	 *            交易ID（受理平台交易ID）
	 * @param listener
	 *            交易结果监听器
	 */
	public void displayPayment(String transactionId, INewlandTransactionCallback listener);

    /**
     * 预授权完成交易
     *
     * @param preAuthCode
     *            预授权号
     * @param origTransactionDate
     *            原预授权交易日期
     * @param amount
     *            交易金额
     * @param listener
     *            交易结果监听器
     */
    public void authComplete(String preAuthCode, Calendar origTransactionDate, long amount, INewlandTransactionCallback listener);
    
    
    /**
     * 结算
     * @param callback
     *            交易结果监听器
     */
    public void settlePayment(INewlandTransactionCallback callback);
}
