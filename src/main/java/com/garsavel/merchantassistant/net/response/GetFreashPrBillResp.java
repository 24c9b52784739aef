/*
 * Serializable holder of one sheet number, read-only from outside because it has no setter.
 */
package com.garsavel.merchantassistant.net.response;

import java.io.Serializable;

public class GetFreashPrBillResp implements Serializable {
    private String SheetNo;

    public String getSheetNo() {
        return SheetNo;
    }
}
