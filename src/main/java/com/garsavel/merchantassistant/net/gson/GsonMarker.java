/*
 * Empty final class with no members; its annotation silences unused warnings.
 */
package com.garsavel.merchantassistant.net.gson;

@SuppressWarnings({"UnusedDeclaration", "unused"})
public final class GsonMarker {
}
