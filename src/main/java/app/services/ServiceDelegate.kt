package app.services

import android.content.Context
import app.items.ItemRepository
import com.google.android.gms.ads.internal.zzi
import com.google.android.gms.internal.ads.zzfis
import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.jdomain.repository.apiinfo.ApiInfoRepository
import component.ContextComponent
import providers.InstanceProvider
import recommendations2.RecommendationsService

/**
 * Holds one source of any type, and each member casts it to the type that member needs. Calling a
 * member whose cast does not match the source throws ClassCastException.
 */
class ServiceDelegate(@JvmField val source: Any) : zzfis, InstanceProvider {
    constructor(recommendationsRepository: RecommendationsService) : this(source = recommendationsRepository as Any)
    constructor(apiInfoRepository: ApiInfoRepository) : this(source = apiInfoRepository as Any)
    constructor(lastSearchRepository: ItemRepository) : this(source = lastSearchRepository as Any)
    constructor(addressRepository: AddressBookRepository) : this(source = addressRepository as Any)

    override fun createContext(): Any {
        // The source must implement InstanceProvider and return a Context, or one of the casts
        // throws.
        val applicationContext = (source as InstanceProvider).createContext() as Context
        return ContextComponent(applicationContext)
    }

    // Reports the time elapsed since startTimeMillis.
    override fun zza(code: Int, startTimeMillis: Long) {
        (source as zzi).h.zzd(code, System.currentTimeMillis() - startTimeMillis)
    }

    /**
     * Reports the same elapsed time as zza and passes detail through unchanged, null included.
     */
    override fun zzb(code: Int, startTimeMillis: Long, detail: String?) {
        (source as zzi).h.zze(code, System.currentTimeMillis() - startTimeMillis, detail)
    }
}
