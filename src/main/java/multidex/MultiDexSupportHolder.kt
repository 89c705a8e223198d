/*
 * This companion builds its own MultiDexSupport, separate from MultiDexSupport.INSTANCE.
 */
package multidex

interface MultiDexSupportHolder {

    companion object {
        @JvmField
        val INSTANCE = MultiDexSupport()
    }
}
