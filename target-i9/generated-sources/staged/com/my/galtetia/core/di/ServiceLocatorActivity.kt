package com.my.galtetia.core.di

import android.content.Context

import androidx.annotation.Keep

import com.my.galtetia.core.MyGaltetia

@Keep
interface ServiceLocatorActivity : ServiceLocatorProvider {
    val context: Context?
    val self: Any
    /**
     * Prefers the locator held by MyGaltetia. Otherwise it builds a new AppServiceLocator on each
     * read, or returns null if that throws.
     */
    override val serviceLocator: ServiceLocator?
        get() {
            val mGaltetia = MyGaltetia
            return if (mGaltetia.serviceLocator == null) {
                try {
                    AppServiceLocator(mGaltetia.applicationContext as Context)
                } catch (e: Exception) {
                    null
                }
            } else {
                mGaltetia.serviceLocator
            }
        }
}
