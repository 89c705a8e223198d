/*
 * Records in-app navigation clicks on the shared AppTracker, using the target of the passed
 * tracking object as the event label.
 */
package com.mobile.tracking.gtm.modules

import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IInAppNavigation

object TrackingInAppNavigation : IInAppNavigation {

    override fun trackInAppNavigation(navigationTracking: IInAppNavigation.InAppNavigationTracking) {
        AppTracker.getInstance()
            .trackGenericGaltetiaEvent("In-app Navigation", "Click", navigationTracking.target)
    }
}
