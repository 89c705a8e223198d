package com.my.galtetia.authorization.data.model;

import androidx.annotation.Keep;

import com.my.galtetia.MyGaltetiaError;

/**
 * Result listener for refreshAccessToken: the new tokens, or the error (null when none came back).
 */
@Keep
public interface RefreshTokenCallBack {
    void onSuccess(TokenResponse tokenResponse);

    void onFailure(MyGaltetiaError error);
}
