/*
 * Forwards conversion events to a ConversionTracker: delay changes pass straight through, while a
 * received conversion records a timed event, clears the send ID and metadata, and, when
 * features.isEnabled(16) holds, schedules the tracker's scheduler with zero delay.
 */
package urbanairship.conversion;

import com.urbanairship.UALog;

import java.util.concurrent.TimeUnit;

import app.listeners.ConversionListener;

public final class ConversionCallbacks implements ConversionListener {

    public final ConversionTracker conversionTracker;

    public ConversionCallbacks(ConversionTracker conversionTracker) {
        this.conversionTracker = conversionTracker;
    }

    @Override
    public final void onDelayChanged(long timeMillis) {
        ConversionTracker tracker = this.conversionTracker;
        tracker.updateDelay(timeMillis);
    }

    @Override
    public final void onConversionReceived(long timeMillis) {
        ConversionTracker tracker = this.conversionTracker;
        tracker.setSendId(null);
        tracker.addEvent(new TimedEvent(timeMillis));
        // Both log calls pass a null argument, so they always print null.
        UALog.d("Setting conversion send ID: %s", (Object) null);
        tracker.conversionSendId = null;
        UALog.d("Setting conversion metadata: %s", (Object) null);
        tracker.conversionMetadata = null;
        // Scheduling happens only after the event has been added.
        if (tracker.features.isEnabled(16)) {
            tracker.scheduler.schedule(0L, TimeUnit.MILLISECONDS);
        }
    }
}
