/*
 * Static pass-throughs to the AssistantService companion's checkAssistantVersion and
 * updateAssistant URL getters; the static block touches the companion when this class loads.
 */
package com.garsavel.merchantassistant.net.service;

/** URL accessors for {@link AssistantService}. */
public abstract class AssistantServiceKt {

    static {
        AssistantService.Companion companion = AssistantService.Companion;
    }

    public static String getCheckAssistantVersion() {
        return AssistantService.Companion.getCheckAssistantVersion();
    }

    public static String getUpdateAssistant() {
        return AssistantService.Companion.getUpdateAssistant();
    }
}
