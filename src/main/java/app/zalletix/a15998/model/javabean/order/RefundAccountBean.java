/*
 * Carries the figures and texts of a refund: goods, money, points, tips, the refund method and the
 * payout account details. Every value is kept as the String it was set with. Several getters turn
 * that text into a number on every call through NumberUtils, so a field's setter and getter can
 * differ in type. isEnableReturnBack and getRefundMethod both read refundMethod, so one setter
 * call drives both. Because the class is Serializable, Java serialization needs any non-null field
 * value, including the OrderGoodsBean elements, to be serializable as well.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundAccountBean implements Serializable, Cloneable {

    /**
     * The goods this refund covers. It is null until set, and the getter returns the stored list
     * itself.
     */
    private ArrayList<OrderGoodsBean> itemList;
    private String integralNum;
    private String returnMoney;
    private String integralAmount;
    /**
     * refundMoney and returnMoney are separate fields with their own setters. Each getter converts
     * only its own string to double, so setting one never changes the other.
     */
    private String refundMoney;
    private String integralTips;
    private String accountAmount;
    private String extraAmount;
    private String receiveAccountMoneyTips;
    private String refundMethodTips;
    private String refundMethod;
    private String retundByAccountAmountTips;

    /**
     * accountType is handed out as an int, while the six account detail fields below come back
     * exactly as set.
     */
    private String accountType;
    private String alipayAccount;
    private String alipayRealName;
    private String bankName;
    private String bankCardNo;
    private String bankRealName;

    /**
     * returnCouponList, returnGiftItemList and pointNum repeat the fields of RefundGiftListBean,
     * with the same getter types, including the float point count.
     */
    private String[] returnCouponList;
    private ArrayList<OrderGoodsBean> returnGiftItemList;
    private String pointNum;

    /**
     * Converts the stored text to float on each call, and nothing is cached, so a later
     * setPointNum shows up at once.
     */
    public float getPointNum() {
        return NumberUtils.toFloat(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public ArrayList<OrderGoodsBean> getReturnGiftItemList() {
        return returnGiftItemList;
    }

    public void setReturnGiftItemList(ArrayList<OrderGoodsBean> returnGiftItemList) {
        this.returnGiftItemList = returnGiftItemList;
    }

    public String[] getReturnCouponList() {
        return returnCouponList;
    }

    public void setReturnCouponList(String[] returnCouponList) {
        this.returnCouponList = returnCouponList;
    }

    public ArrayList<OrderGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<OrderGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public String getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(String integralAmount) {
        this.integralAmount = integralAmount;
    }

    public String getIntegralTips() {
        return integralTips;
    }

    public void setIntegralTips(String integralTips) {
        this.integralTips = integralTips;
    }

    /**
     * Stored as text and converted to double on every call. setRefundMoney takes a String, so a
     * value read here and written back has to be turned into a string first.
     */
    public double getRefundMoney() {
        return NumberUtils.toDouble(refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getReturnMoney() {
        return NumberUtils.toDouble(returnMoney);
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * True only when refundMethod converts to 2. A result of 1, 0 or anything else gives false,
     * matching getRefundMethod() == 2.
     */
    public boolean isEnableReturnBack() {
        return NumberUtils.toInt(refundMethod) == 2;
    }

    public double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getExtraAmount() {
        return NumberUtils.toDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getReceiveAccountMoneyTips() {
        return receiveAccountMoneyTips;
    }

    public void setReceiveAccountMoneyTips(String receiveAccountMoneyTips) {
        this.receiveAccountMoneyTips = receiveAccountMoneyTips;
    }

    /**
     * Uses plain NumberUtils.toInt, the same conversion isEnableReturnBack applies to this field.
     */
    public int getRefundMethod() {
        return NumberUtils.toInt(refundMethod);
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public void setRefundMethodTips(String refundMethodTips) {
        this.refundMethodTips = refundMethodTips;
    }

    public String getRetundByAccountAmountTips() {
        return retundByAccountAmountTips;
    }

    public void setRetundByAccountAmountTips(String retundByAccountAmountTips) {
        this.retundByAccountAmountTips = retundByAccountAmountTips;
    }

    /**
     * Unlike getRefundMethod and the other int getters here, this goes through
     * NumberUtils.toIntOrDefault, with -1 passed ahead of the stored text.
     */
    public int getAccountType() {
        return NumberUtils.toIntOrDefault(-1, accountType);
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }
}
