package selectedcountry

/**
 * Suspending access to the stored session, user, device and contact details.
 */
interface UserInfoStore {
    suspend fun getSessionId(): String
    suspend fun getUserId(): String
    suspend fun getDeviceId(): String
    suspend fun getEmail(): String
    suspend fun getPhone(): String
    suspend fun setValue(selectedShippingId: String)
}
