/*
 * Exposes the given sponsored products repository as a ReactiveSource through its repository
 * property.
 */
package app.sponsored2

import com.mobile.jdomain.repository.sponsoredcontent.SponsoredProductsRepository
import flows.ReactiveSource

class SponsoredProductsHolder(sponsoredProductsRepository: SponsoredProductsRepository) {
    val repository: ReactiveSource = sponsoredProductsRepository
}
