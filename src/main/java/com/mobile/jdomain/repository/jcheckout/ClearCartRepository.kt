/*
 * Adds a suspend clearCart to ClearCartRepository by casting its remoteDataSource to
 * ClearCartRemoteDataSource and delegating to it.
 */
package com.mobile.jdomain.repository.jcheckout

import com.mobile.remote.datasource.request.jcheckout.ClearCartRemoteDataSource

suspend fun ClearCartRepository.clearCart() = (remoteDataSource as ClearCartRemoteDataSource).clearCart()
