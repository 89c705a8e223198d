package routing

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the shop language on screen: after sign-in and sign-out, when screens come back and when
 * the system configuration changes.
 */
object LogoutRouting {

    object EventLogger {

        /**
         * Applies the language code (for example "fr_MA" or "en") as the locale of the context's
         * resources. An empty code leaves the locale as it is.
         */
        @JvmStatic
        fun applyLanguage(context: Context, languageCode: String?) {
            if (languageCode.isNullOrEmpty()) return
            val locale = localeOf(languageCode)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        /**
         * Returns the context with the language code's locale, for a component that gets its base
         * context before any screen applies the language (the push service). An empty code gives
         * the context unchanged.
         */
        @JvmStatic
        fun wrap(context: Context, languageCode: String?): Context {
            if (languageCode.isNullOrEmpty()) return context
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(localeOf(languageCode))
            return context.createConfigurationContext(configuration)
        }

        /** "fr_MA" gives language fr in country MA, "en" the language alone. */
        private fun localeOf(languageCode: String): Locale {
            val parts = languageCode.split("_")
            return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
        }
    }
}
