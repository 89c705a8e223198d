/*
 * Loads the about-CMS entries from the repository and wraps them in a Resource, returning an error
 * Resource with a fixed message if the load throws.
 */
package com.mobile.jdomain.usecases.configs

import valsadex.MobileAboutCmsDTO
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.mobileaboutcms.MobileAboutCmsRepository

class FetchInfoCmsUseCase
    constructor(
        repository: MobileAboutCmsRepository,
    ) {
        private val mobileAboutCmsRepository: MobileAboutCmsRepository = repository

        suspend fun fetchInfoCms(): Resource<List<MobileAboutCmsDTO>> {
            return try {
                Resource.success(mobileAboutCmsRepository.getMobileAboutCmsList())
            } catch (e: Exception) {
                // The exception's detail is dropped; only this message reaches the caller.
                Resource.error("Error fetching more info Cms")
            }
        }
    }
