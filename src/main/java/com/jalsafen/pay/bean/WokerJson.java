/*
 * A single public String field that stays null until set.
 */
package com.jalsafen.pay.bean;

/**
 * Answer of the takeaway push server to the work-key command.
 */
public class WokerJson {
    public String workKey;
}
