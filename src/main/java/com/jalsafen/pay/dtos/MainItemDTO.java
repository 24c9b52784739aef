package com.jalsafen.pay.dtos;

import java.io.Serializable;

/**
 * Pairs a channelName string with a channels string, both public fields.
 */
public class MainItemDTO implements Serializable {

    public String channelName;

    public String channels;
}
