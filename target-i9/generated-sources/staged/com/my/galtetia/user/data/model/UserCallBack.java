package com.my.galtetia.user.data.model;

import com.my.galtetia.MyGaltetiaError;

import org.json.JSONObject;

public interface UserCallBack {
    void onSuccess(JSONObject result);

    void onFailure(MyGaltetiaError error);
}
