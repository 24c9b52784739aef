/*
 * Holds the attachment id passed to the constructor; it is final and has no getter.
 */
package com.garsavel.merchantassistant.net.request;

public class GetAttachmentDetailReq extends RowBaseReq {
    private final String Id;

    public GetAttachmentDetailReq(String Id) {
        this.Id = Id;
    }
}
