package com.mobile.newFramework.objects;

import com.google.gson.JsonObject;

import org.json.JSONException;

/**
 * Objects filled from JSON. Each implementation decides what initialize does and what its boolean
 * result means.
 */
public interface IJSONSerializable {

    /**
     * Initialize the object
     *
     * @return boolean true if initialization was successful false if errors occured
     * @throws JSONException
     */
    boolean initialize(JsonObject jsonObject) throws JSONException;

    /**
     * Initialize the object
     *
     * @return boolean true if initialization was successful false if errors occured
     */
    boolean initialize();
}
