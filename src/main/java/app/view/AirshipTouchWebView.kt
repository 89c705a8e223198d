package app.view

import android.content.Context
import android.view.MotionEvent
import com.urbanairship.webkit.AirshipWebView
import kotlinx.coroutines.channels.Channel

public class AirshipTouchWebView(context: Context) : AirshipWebView(context, null) {
	public val touchEvents: Channel<MotionEvent> = Channel(capacity = Channel.UNLIMITED)
	
	
	/**
	 * A copy of every non-null event is offered to touchEvents first. The return value is always the
	 * superclass's.
	 */
	override fun onTouchEvent(event: MotionEvent?): Boolean =
		event?.let { touchEvents.trySend(MotionEvent.obtain(it)) }.let { super.onTouchEvent(event) }
}
