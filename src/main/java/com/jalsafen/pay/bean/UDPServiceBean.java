/*
 * A plain holder of three public String fields, each null until set.
 */
package com.jalsafen.pay.bean;

/**
 * A message pushed over the takeaway UDP channel: an order push (type set, no status) or an error
 * (errorCode).
 */
public class UDPServiceBean {
    public String type;
    public String status;
    public String errorCode;
}
