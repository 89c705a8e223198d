package app.callback

interface StringCallback {
    /**
     * The value may be null, so implementations must handle that case.
     */
    fun accept(value: String?)
}
