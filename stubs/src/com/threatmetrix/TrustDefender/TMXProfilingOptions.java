// Stand-in for the ThreatMetrix (TrustDefender) SDK, a device-fingerprint service: the options of
// one profiling run (the session it belongs to).
package com.threatmetrix.TrustDefender;

public class TMXProfilingOptions {
    String sessionId;

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
