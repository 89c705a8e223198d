package app.analytics

object Logger2 {

    /**
     * Frames from these classes are skipped so the name found lies outside the logging code
     * itself.
     */
    private val ignoredClassNames = mutableListOf<String>().apply {
        add("java.lang.Thread")
        add("dalvik.system.VMStack")
        add(Logger2::class.java.name)
    }

    @JvmStatic
    fun logStackTrace() {
        findCallerClass()
    }

    @JvmStatic
    fun logDebug(tag: String) {

    }

    @JvmStatic
    fun logCallerStack() {
        findCallerClass()
    }

    @JvmStatic
    fun logVerbose(tag: String) {

    }

    @JvmStatic
    fun logInfo(tag: String) {

    }

    @JvmStatic
    fun logWarning(msg: String) {
        findCallerClass()
    }

    // Simple name of the first class on the stack that is not in ignoredClassNames
    private fun findCallerClass(): String? {
        var cloneName: String?
        val stackTrace = Thread.currentThread().stackTrace
        val length = stackTrace.size
        var index = 0
        while (true) {
            if (index >= length) {
                // Null when every frame on the stack is ignored.
                cloneName = null
                break
            }
            cloneName = stackTrace[index].className
            if (cloneName == null || ignoredClassNames.contains(cloneName)) {
                index++
            } else {
                // Keeps the text after the last dot, so "a.b.Outer$Inner" becomes "Outer$Inner".
                cloneName = cloneName.substring(cloneName.lastIndexOf('.') + 1)
                break
            }
        }
        return cloneName
    }

    @JvmStatic
    fun logException(tag: String, tr: Exception) {
        tag?.let {
            it::class.java.name
        }
    }

    @JvmStatic
    fun logError(msg: String) {
        findCallerClass()
    }

    @JvmStatic
    @JvmOverloads
    fun log(msg: String? = null) {
        findCallerClass()
    }

    @JvmStatic
    fun trace() {
        findCallerClass()
    }

    @JvmStatic
    fun info(msg: String) {
        logInfo(msg)
    }

    @JvmStatic
    fun warn(msg: String, tr: Exception) {
        logException(msg, tr)
    }

}

/** Logs, at debug level, the class of the object it is called on. */
fun Any.classLogD() {
    Logger2.logDebug(javaClass.simpleName)
}
