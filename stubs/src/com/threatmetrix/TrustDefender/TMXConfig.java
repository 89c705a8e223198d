// Stand-in for the ThreatMetrix (TrustDefender) SDK, a device-fingerprint service the app profiles
// the device with before an order. The SDK is not served; this keeps the configuration the app sets.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public class TMXConfig {
    String orgId;
    Context context;
    String fpServer;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }
}
