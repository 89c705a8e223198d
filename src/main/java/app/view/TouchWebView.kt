/*
 * A WebView that offers a copy of each non-null touch event to an unlimited channel before normal
 * handling, returning the superclass's result.
 */
package app.view

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import kotlinx.coroutines.channels.Channel

public class TouchWebView(context: Context) : WebView(context) {
	public val touchEvents: Channel<MotionEvent> = Channel(capacity = Channel.UNLIMITED)
	
	
	override fun onTouchEvent(event: MotionEvent?): Boolean =
		event?.let { touchEvents.trySend(MotionEvent.obtain(it)) }.let { super.onTouchEvent(event) }
}
