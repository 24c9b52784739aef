/*
 * Public fields with no logic; each starts null, so an absent key stays null.
 */
package com.jalsafen.pay.bean;

/**
 * Answer of getUdpAddress: code "0" with the push server's address in data, else msg.
 */
public class PeiSongDto {
    public String code;
    public String msg;
    public String data;
}
