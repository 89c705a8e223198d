package com.mobile.tracking.urbanairship;

import com.adjust.sdk.OnDeviceIdsRead;
import com.urbanairship.json.JsonValue;

public final class AdjustDeviceIdListener implements OnDeviceIdsRead {


    /**
     * Returns the read value with the same bits as a Kotlin ULong (Java sees an unsigned long as
     * a long), so a negative long stands for a large unsigned number.
     */
    public static long readUnsignedLong(JsonValue jsonValue, long defaultValue) {
        return jsonValue.w(defaultValue);
    }

    @Override
    public void onGoogleAdIdRead(
            String googleAdId
    ) {
        // Passes the Google advertising id on to the Urban Airship handler.
        UrbanAirshipHandler.setAdvertisingId(googleAdId);
    }


}
