package com.mobile.tracking.urbanairship;

import com.adjust.sdk.OnDeviceIdsRead;
import com.urbanairship.json.JsonValue;

import kotlin.ULong;

public final class AdjustDeviceIdListener implements OnDeviceIdsRead {


    /**
     * Returns the read value as a boxed Kotlin ULong with the same bits, so a negative long reads
     * as a large unsigned number.
     */
    public static ULong readUnsignedLong(JsonValue jsonValue, long defaultValue) {
        return ULong.box_impl(ULong.constructor_impl(jsonValue.w(defaultValue)));
    }

    @Override
    public void onGoogleAdIdRead(
            String googleAdId
    ) {
        // Passes the Google advertising id on to the Urban Airship handler.
        UrbanAirshipHandler.setAdvertisingId(googleAdId);
    }


}
