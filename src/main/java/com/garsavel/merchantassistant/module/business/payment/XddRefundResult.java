/*
 * Parses a refund response JSON string into an immutable state and message, and parse() never
 * throws. Null, blank, non-object or unparsable input gives UNKNOWN with an empty message. A
 * non-null code of 0 gives SUCCESS; any other code gives PENDING when need_query is true and
 * FAILED otherwise. A missing or null code gives UNKNOWN but keeps msg.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class XddRefundResult {

    private final State state;
    private final String message;

    private XddRefundResult(State state, String message) {
        this.state = state;
        this.message = message;
    }

    /**
     * A missing or JSON null value counts as false. Otherwise only "true" in any case or "1"
     * count, so true, "TRUE" and 1 are true while 0 and "yes" are not.
     */
    private static boolean getBoolean(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element == null || element instanceof JsonNull) {
            return false;
        }
        String value = element.getAsString();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * Missing or null values become an empty string, so message is never null.
     */
    private static String getString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element == null || element instanceof JsonNull) {
            return "";
        }
        return element.getAsString();
    }

    public static XddRefundResult parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new XddRefundResult(State.UNKNOWN, "");
        }
        try {
            JsonElement root = com.google.gson.JsonParser.parseString(json);
            if (!(root instanceof JsonObject)) {
                return new XddRefundResult(State.UNKNOWN, "");
            }
            JsonObject rootObject = root.getAsJsonObject();
            String message = getString(rootObject, "msg");

            if (rootObject.has("code") && !(rootObject.get("code") instanceof JsonNull)) {
                // getAsInt throws on a code such as "abc", and the catch below turns that into
                // UNKNOWN with an empty message.
                if (rootObject.get("code").getAsInt() == 0) {
                    return new XddRefundResult(State.SUCCESS, message);
                } else if (getBoolean(rootObject, "need_query")) {
                    return new XddRefundResult(State.PENDING, message);
                } else {
                    return new XddRefundResult(State.FAILED, message);
                }
            }
            return new XddRefundResult(State.UNKNOWN, message);
        } catch (Exception e) {
            return new XddRefundResult(State.UNKNOWN, "");
        }

    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public enum State {
        SUCCESS,
        PENDING,
        FAILED,
        UNKNOWN,
    }
}
