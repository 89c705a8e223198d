/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-basement), which the registry
 * does not serve with its dependencies. Thrown where Play services are present but need an update.
 */
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
