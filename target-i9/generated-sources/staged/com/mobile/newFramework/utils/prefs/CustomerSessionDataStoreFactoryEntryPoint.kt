package com.mobile.newFramework.utils.prefs

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets classes outside Hilt injection fetch the factory from the singleton component.
 */
@InstallIn(SingletonComponent::class)
@EntryPoint
interface CustomerSessionDataStoreFactoryEntryPoint {
    val customerSessionDataStoreFactory: CustomerSessionDataStoreFactory
}
