package com.my.galtetia.authorization.data.model;

import androidx.annotation.Keep;

import net.openid.appauth.i_2;

@Keep
public interface tokenExchangeCallBack {
    void onSuccess(i_2 response);

    void onFailure(Object error);
}
