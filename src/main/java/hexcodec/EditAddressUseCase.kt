package hexcodec

import com.mobile.jdomain.repository.seller.VelraZoRepository

/**
 * Hands a view model the repository it works through (addresses, order summary, seller follows);
 * the view model casts it to the interface it needs.
 */
class EditAddressUseCase(@JvmField val repository: Any) {

    constructor(velraZoRepository: VelraZoRepository) : this(velraZoRepository as Any)

    /**
     * The same repository, for callers that read it as a source of values.
     */
    val source: Any
        get() = repository
}
