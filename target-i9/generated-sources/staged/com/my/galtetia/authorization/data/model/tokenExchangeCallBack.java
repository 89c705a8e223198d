package com.my.galtetia.authorization.data.model;

import androidx.annotation.Keep;

import net.openid.appauth.TokenResponse;

@Keep
public interface tokenExchangeCallBack {
    void onSuccess(TokenResponse response);

    void onFailure(Object error);
}
