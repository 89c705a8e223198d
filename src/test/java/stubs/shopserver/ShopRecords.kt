package stubs.shopserver

/** What the local shop server recorded under keys starting with [prefix] (push tokens, affiliate hits). */
fun ShopServer.recorded(prefix: String): List<String> =
    synchronized(state) { state.records.filterKeys { it.startsWith(prefix) }.values.toList() }
