/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-basement), which the registry
 * does not serve with its dependencies. Thrown where Play services are missing, as on this machine.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
