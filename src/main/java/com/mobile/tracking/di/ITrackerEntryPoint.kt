/*
 * Declares how a TrackingHelper is obtained from a given FirebaseTracker.
 */
package com.mobile.tracking.di

import app.analytics4.FirebaseTracker
import tracking.TrackingHelper

interface ITrackerEntryPoint {
    fun iTracker(firebaseTracker: FirebaseTracker) : TrackingHelper
}
