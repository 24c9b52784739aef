/*
 * Wraps a caller-supplied list of sheet-number strings in the public field SheetNoList.
 */
package com.garsavel.merchantassistant.net.request;

import java.util.List;

public class MergeDeliveryOutReq {
    public List<String> SheetNoList;


    public MergeDeliveryOutReq(List<String> sheetNoList) {
        SheetNoList = sheetNoList;
    }
}
