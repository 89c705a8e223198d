/*
 * Serves HomeRepository by handing the remote products-catalog fetch to performRequestData, whose
 * Flow of Resource is returned to callers as is.
 */
package com.mobile.jdomain.repository.home

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.home.HomeRemoteDataSource
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.jdomain.common.Resource
import homecontract.HomeRepository
import kotlinx.coroutines.flow.Flow

class HomeRepositoryImpl constructor(
  private val homeDataSource: HomeRemoteDataSource
) : HomeRepository{

  /**
   * The data-source call takes no parameters, so this method needs no input to build its request.
   */
  override suspend fun getHome(): Flow<Resource<ProductsCatalog>> =
    performRequestData {
      homeDataSource.getProductsCatalog()
    }
}
