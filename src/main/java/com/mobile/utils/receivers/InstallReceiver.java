/*
 * Fans an install broadcast out to two attribution receivers. After logging a stack trace, it
 * hands the same context and intent first to a new Adjust referrer receiver and then to a new
 * Google Analytics campaign receiver.
 */
package com.mobile.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.Logger2;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Logger2.logStackTrace();

        // ################### Adjust ###################
        new AdjustReferrerReceiver().onReceive(context, intent);

        // ################# Google Analytics #################
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
