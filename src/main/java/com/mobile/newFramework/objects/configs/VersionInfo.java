package com.mobile.newFramework.objects.configs;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The app versions the shop accepts, by app package name. The server sends them as
 * {"package.name": {"min_version": .., "current_version": ..}}; the cached copy keeps them under
 * "entries". Gson reads both forms.
 */
@JsonAdapter(VersionInfo.Reader.class)
public class VersionInfo implements IJSONSerializable, Serializable {

    @Expose
    @SerializedName("entries")
    private HashMap<String, Version> entries;

    public Version getEntryByKey(String key) {
        return entries != null ? entries.get(key) : null;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        if (entries != null || jsonObject == null) return true;
        entries = new HashMap<>();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                entries.put(entry.getKey(), gson.fromJson(entry.getValue(), Version.class));
            }
        }
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    /** Reads the server's form (versions by package name) and the cached form (under "entries"). */
    public static final class Reader implements JsonDeserializer<VersionInfo> {
        @Override
        public VersionInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            VersionInfo info = new VersionInfo();
            JsonObject object = json.getAsJsonObject();
            info.initialize(object.has("entries") ? object.getAsJsonObject("entries") : object);
            return info;
        }
    }
}
