package com.bririmex.sdk;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Converter {
    private static final Gson GSON = new Gson();

    @Nullable
    public static <T> T fromString(String objectString, Class<T> clazz) {
        T object = null;
        try {
            object = GsonInstrumentation.fromJson(GSON, objectString, clazz);
        } catch (Exception e) {
        }
        return object;
    }

}
