package app.checkout3

interface EntryService {
    /**
     * Returns Unit, so no result of the call is handed back to the caller.
     */
    suspend fun fetchEntry(idCustomer: Int, sessionToken: String)
}
