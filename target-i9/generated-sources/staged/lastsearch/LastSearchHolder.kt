package lastsearch

import app.items.ItemRepository

/**
 * Only exposes the repository as a public property and adds no behaviour.
 */
class LastSearchHolder(val lastSearchRepository: ItemRepository)
