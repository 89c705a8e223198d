/*
 * Wraps a JsonValue and turns it into a JSON map with a single custom entry holding that value.
 * Equality and hash code depend only on the wrapped value, so equal wrappers hash alike.
 */
package app.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonValue;

import dr.e_2;

import java.util.HashMap;
import java.util.Map;

import qq.b_2;

public final class CustomJsonWrapper implements b_2 {
	public final JsonValue value;

	public CustomJsonWrapper(@NonNull JsonValue map) {
		this.value = map;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (this == obj) {
			// Requires the exact same class, not a subclass, plus an equal wrapped value.
			return true;
		} else return obj != null && CustomJsonWrapper.class == obj.getClass() && value.equals(((CustomJsonWrapper) obj).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	@NonNull
	public JsonValue toJsonValue() {
		final dr.b_2 jsonMap = dr.b_2.b;
		final Map<String, JsonValue> resultMap = new HashMap<>();
		final e_2 key = this.value;
		// The custom key is left out when there is no value or when A() is true on its JSON form;
		// otherwise the result is a one-entry map.
		if (key == null) {
			resultMap.remove("custom");
		} else {
			final JsonValue value = key.toJsonValue();
			if (value.A()) {
				resultMap.remove("custom");
			} else {
				resultMap.put("custom", value);
			}
		}

		return JsonValue.O(new dr.b_2(resultMap));
	}
}
