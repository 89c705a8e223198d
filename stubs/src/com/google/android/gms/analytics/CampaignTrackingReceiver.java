/*
 * Stand-in for Google Analytics' install campaign receiver (com.google.android.gms:play-services-analytics),
 * which the registry does not serve in a version that still has it. It records the install referrer
 * of each broadcast it is handed; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    /** The "referrer" extras received, in order. */
    public static final List<String> referrers = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            referrers.add(referrer);
        }
    }
}
