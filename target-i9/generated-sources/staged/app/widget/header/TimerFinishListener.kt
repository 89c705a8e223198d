package app.widget.header

/**
 * Called when a header countdown reaches its end.
 */
interface TimerFinishListener {
    fun onFinished()
}
