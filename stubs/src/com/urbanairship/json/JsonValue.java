/*
 * Stand-in for the Urban Airship SDK (com.urbanairship.android), which the registry does not serve.
 * A JSON value as Airship hands it over.
 */
package com.urbanairship.json;

public final class JsonValue {
    private final Object value;

    public JsonValue(Object value) {
        this.value = value;
    }

    /** The value as a long, or the default when it is not a number. */
    public long w(long defaultValue) {
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }
}
