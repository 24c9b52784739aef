/*
 * Exposes one static factory returning ItemGradeService.Companion.create() unchanged.
 */
package com.garsavel.merchantassistant.net.service;

public abstract class ItemGradeServiceKt {
    public static ItemGradeService createItemGradeService() {
        return ItemGradeService.Companion.create();
    }
}
