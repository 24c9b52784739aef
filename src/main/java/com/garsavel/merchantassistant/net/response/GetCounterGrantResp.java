/*
 * Serializable holder of one Lcount string, readable through its getter.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetCounterGrantResp implements Serializable{

    private static final long serialVersionUID = 635492786418984570L;
    /**
     * Has no setter, so only deserialization or reflection fills it.
     */
    private String Lcount;

    public String getLcount() {
        return Lcount;
    }

}
