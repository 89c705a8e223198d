/*
 * Stand-in for Google Play services' security provider installer (com.google.android.gms:play-services-base),
 * which the registry does not serve with its dependencies. The installer updates the TLS provider from
 * Play services; this machine has none, so it answers as a device without them does.
 */
package com.google.android.gms.security;

import android.content.Context;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public final class ProviderInstaller {
    /** Play services' code for "not installed on this device". */
    private static final int SERVICE_MISSING = 1;

    private ProviderInstaller() {
    }

    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }
}
