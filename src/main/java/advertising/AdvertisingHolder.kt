/*
 * Holds the ads-config repository passed in and exposes it through a property typed as
 * RemoteAdsDataSource.
 */
package advertising

import advertising2.RemoteAdsDataSource
import com.mobile.jdomain.repository.advertising.AdsConfigsRepository

class AdvertisingHolder (advertisingRepository: AdsConfigsRepository) {

    val advertisingRepository: RemoteAdsDataSource = advertisingRepository

}
