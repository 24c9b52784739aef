/*
 * Holds the id of an attachment to delete.
 */
package com.garsavel.merchantassistant.net.request;

public class DeleteAttachmentReq extends RowBaseReq {
    private final String Id;

    /**
     * Private, so instances come only from Builder.build; the id is copied once and is final
     * afterwards.
     */
    private DeleteAttachmentReq(Builder builder) {
        Id = builder.Id;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder can be reused, and later Id calls do not change requests it has already built.
     */
    public static final class Builder {
        private String Id;

        private Builder() {
        }

        public Builder Id(String val) {
            Id = val;
            return this;
        }

        public DeleteAttachmentReq build() {
            return new DeleteAttachmentReq(this);
        }
    }
}
