package com.my.galtetia.authorization.data.model;

import androidx.annotation.Keep;

import com.my.galtetia.MyGaltetiaError;

import org.json.JSONObject;

/**
 * Result listener for login, elevation and logout. onSuccess receives the authorization response
 * (or the fetched user); onFailure may receive null when no error object is available.
 */
@Keep
public interface AuthorizationCallBack {
    void onSuccess(JSONObject authResponse);

    void onFailure(MyGaltetiaError error);
}
