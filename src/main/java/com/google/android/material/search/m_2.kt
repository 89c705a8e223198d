package com.google.android.material.search

import app.analytics.Logger2
import com.mobile.products.catalog.ProdsCatalogFragment
import io.reactivex.functions.Consumer

/**
 * Receives a failure of the catalog's impression tracking; it is logged and the list goes on
 * without tracking.
 */
class m_2(private val fragment: ProdsCatalogFragment) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Logger2.logWarning("${fragment.javaClass.simpleName}: impression tracking stopped: ${error.message}")
    }
}
