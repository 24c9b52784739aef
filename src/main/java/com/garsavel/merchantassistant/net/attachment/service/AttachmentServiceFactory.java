/*
 * Static entry point returning the AttachmentService built by its companion's create.
 */
package com.garsavel.merchantassistant.net.attachment.service;

public abstract class AttachmentServiceFactory {

    public static AttachmentService createService() {
        return AttachmentService.Companion.create();
    }
}
