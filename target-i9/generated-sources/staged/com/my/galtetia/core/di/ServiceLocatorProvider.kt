package com.my.galtetia.core.di

import androidx.annotation.Keep

@Keep
interface ServiceLocatorProvider {
    /**
     * May be null when no locator could be built.
     */
    val serviceLocator: ServiceLocator?
}
