// Stand-in for the ThreatMetrix (TrustDefender) SDK, a device-fingerprint service: how a profiling
// run ended.
package com.threatmetrix.TrustDefender;

public enum TMXStatusCode {
    TMX_OK,
    TMX_NotYet,
    TMX_Connection_Error
}
