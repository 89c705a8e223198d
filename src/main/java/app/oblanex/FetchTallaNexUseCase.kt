package app.oblanex

import prime.TallaNexSource

/**
 * Fetches the customer's membership (TallaNex) page from [source].
 */
class FetchTallaNexUseCase(val source: TallaNexSource)
