// Stand-in for the ThreatMetrix (TrustDefender) SDK, a device-fingerprint service. No fingerprint
// server can be reached here, so a run collects nothing: it ends at once, reporting TMX_NotYet for
// a profiler that was never configured and TMX_Connection_Error otherwise, with the session id it
// was given.
package com.threatmetrix.TrustDefender;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();

    private TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public synchronized void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        TMXStatusCode status = config == null ? TMXStatusCode.TMX_NotYet : TMXStatusCode.TMX_Connection_Error;
        TMXProfilingHandle.Result result = new TMXProfilingHandle.Result(options.sessionId, status);
        if (notifier != null) {
            notifier.complete(result);
        }
        return new TMXProfilingHandle(result);
    }
}
