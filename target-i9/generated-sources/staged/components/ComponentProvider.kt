package components

import android.content.Context
import currency.CurrencyFormatter
import dagger.hilt.android.EntryPointAccessors

interface ComponentProvider {
    /**
     * The only component this provider exposes is a CurrencyFormatter.
     */
    fun getComponent(): CurrencyFormatter

    /**
     * Looks up an entry point on the application's component: the application hands out its
     * component, which implements every entry point interface the app asks for.
     */
    companion object {
        @JvmStatic
        fun <T> get(context: Context, entryPoint: Class<T>): T =
            EntryPointAccessors.fromApplication(context, entryPoint)

        @JvmStatic
        fun <T> provide(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)

        @JvmStatic
        fun <T> provideComponent(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)

        @JvmStatic
        fun <T> getComponent(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)

        @JvmStatic
        fun <T> entryPoint(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)

        @JvmStatic
        fun <T> find(context: Context, entryPoint: Class<T>): T = get(context, entryPoint)
    }
}
