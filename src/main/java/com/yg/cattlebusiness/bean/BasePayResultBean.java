/*
 * Two payment payloads side by side, a plain string and a structured ToPay_WeixinBean; either
 * stays null when unset.
 */
package com.yg.cattlebusiness.bean;

/**
 * 支付参数，alipay 为支付宝订单信息，wxpay 为微信支付参数
 */
public class BasePayResultBean {
    private String alipay;
    private ToPay_WeixinBean wxpay;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public ToPay_WeixinBean getWxpay() {
        return wxpay;
    }

    public void setWxpay(ToPay_WeixinBean wxpay) {
        this.wxpay = wxpay;
    }
}
