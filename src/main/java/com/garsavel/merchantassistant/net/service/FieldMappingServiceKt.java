/*
 * Exposes one static factory returning FieldMappingService.Companion.create() unchanged.
 */
package com.garsavel.merchantassistant.net.service;

public abstract class FieldMappingServiceKt {
    public static FieldMappingService createFieldMappingService() {
        return FieldMappingService.Companion.create();
    }
}
