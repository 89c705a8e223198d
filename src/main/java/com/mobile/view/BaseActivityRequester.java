/*
 * Abstract activity base that receives request callbacks. Completion and error both only log a
 * warning, and only while the activity is not finishing. The error log names the response's event
 * type.
 */
package com.mobile.view;

import android.content.Intent;

import app.analytics.Logger2;

import com.mobile.newFramework.pojo.BaseResponse;

import java.util.EnumSet;

import requests.RequestListener;

/**
 * Class that represents a basic {@link BaseActivity}.
 * 
 */
public abstract class BaseActivityRequester extends BaseActivity implements RequestListener {
    /**
     * Passes the flag set straight to BaseActivity.
     */
    public BaseActivityRequester(EnumSet flags) {
        super(flags);
    }

    /*
     * ########## ACTIVITY LIFECYCLE METHODS ##########
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestComplete(BaseResponse baseResponse) {
        if (!isFinishing()) {
            Logger2.logWarning("ON REQUEST COMPLETE: RECOVER AUTO LOGIN");
        }
    }

    /*
     * ########### REQUEST CALLBACKS ###########
     */

    @Override
    public final void onRequestError(BaseResponse baseResponse) {
        if (!isFinishing()) {
            // baseResponse must be non-null here, since its event type is read for the message.
            Logger2.logWarning("ON REQUEST ERROR: " + baseResponse.getEventType());
        }
    }
}
