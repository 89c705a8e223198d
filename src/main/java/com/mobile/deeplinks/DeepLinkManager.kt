package com.mobile.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.analytics.Logger2
import com.mobile.controllers.fragments.FragmentType
import com.mobile.products.ProductsActivity
import kotlinx.coroutines.runBlocking

/**
 * Reads the links the app is opened with (app links and opened pushes). A link has the form
 * scheme://country/section/..., where country is the two-letter shop code; DeepLinkParser turns
 * each section into the bundle of the screen it opens.
 */
class DeepLinkManager private constructor() {

    /**
     * Application context, set by the splash screen before links are read.
     */
    var context: Context? = null

    /**
     * True when the intent opens the app from a link rather than from the launcher.
     */
    fun openType(intent: Intent?): Boolean = intent?.data != null

    /**
     * True for a link launch that started its own task, so leaving the screen leaves the app.
     */
    fun isRootActivity(intent: Intent?): Boolean =
        openType(intent) && (intent!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0

    /**
     * The launch extras for the start-up check; "country" holds the link's shop code when the
     * link names a valid one.
     */
    fun resolveExtras(intent: Intent?): Bundle? {
        val country = intent?.data?.let { segments(it).firstOrNull() }
        if (country == null || DeepLinkParser.validateCountryCode(country) != 0) {
            return intent?.extras
        }
        return Bundle(intent?.extras ?: Bundle()).apply { putString("country", country.lowercase()) }
    }

    /**
     * The bundle of the screen the intent opens, with its FragmentType under
     * "com.mobile.view.FragmentType": from the intent's link, or from that extra when another
     * screen names the destination (as the enum or its name). Null when the intent was already
     * routed or names no screen.
     */
    fun validateIntent(intent: Intent): Bundle? {
        if (intent.getBooleanExtra("deeplinkprocessed", false)) return null
        val uri = intent.data ?: return intent.extras?.let { extras ->
            val type = extras.getSerializable(FRAGMENT_TYPE_KEY)
            val fragmentType = type as? FragmentType
                ?: (type as? String)?.let { name -> FragmentType.values().firstOrNull { it.name == name } }
            fragmentType?.let { Bundle(extras).apply { putSerializable(FRAGMENT_TYPE_KEY, it) } }
        }
        val segments = segments(uri)
        Logger2.logWarning("DEEP LINK: $uri")
        val bundle = when {
            // A web page's app link (a product, a landing page, the flash sales) opened from a push goes where the
            // manifest sends it: ProductsActivity, which reads the page from the link
            opensProducts(uri) -> Bundle().apply { putSerializable(FRAGMENT_TYPE_KEY, FragmentType.CATALOG_DEEP_LINK) }
            segments.size < 2 -> DeepLinkParser.parseHome()
            else -> runBlocking { parse(uri, segments) }
        }
        return bundle.takeIf { it.containsKey(FRAGMENT_TYPE_KEY) }
    }

    private fun opensProducts(uri: Uri): Boolean = context?.let {
        val link = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(it.packageName)
        it.packageManager.resolveActivity(link, 0)?.activityInfo?.name == ProductsActivity::class.java.name
    } == true

    private suspend fun parse(uri: Uri, segments: MutableList<String>): Bundle =
        when (DeepLinkParser.resolveSection(segments)) {
            "c" -> DeepLinkParser.parseCatalogByCategory(segments)
            "h" -> DeepLinkParser.parseCatalogByHash(segments)
            "mlp-" -> DeepLinkParser.parseMlp(segments)
            "d" -> DeepLinkParser.parseProductDetails(uri, segments)
            "cart" -> DeepLinkParser.parseCart(segments)
            "order" -> DeepLinkParser.parseOrders(uri, segments)
            "customer" -> when (segments.getOrNull(2)) {
                "inbox" -> DeepLinkParser.parseInbox(uri, segments)
                "lastviewed" -> DeepLinkParser.parseLastViewed(uri)
                else -> DeepLinkParser.parseOrders(uri, segments)
            }
            "newsfeed" -> DeepLinkParser.processNewsfeed(segments)
            "games" -> DeepLinkParser.processGaltetiaGames(segments.drop(2).joinToString("/"))
            "jpay" -> DeepLinkParser.parseJpayCheckout(uri.getQueryParameter("url").orEmpty())
            "sis" -> DeepLinkParser.parseShopInShop(segments.getOrNull(2).orEmpty())
            else -> DeepLinkParser.parseHome()
        }

    /**
     * The link's host (the country) followed by its path segments.
     */
    private fun segments(uri: Uri): MutableList<String> = (listOfNotNull(uri.host) + uri.pathSegments).toMutableList()

    companion object {
        private const val FRAGMENT_TYPE_KEY = "com.mobile.view.FragmentType"

        @JvmStatic
        val instance: DeepLinkManager = DeepLinkManager()
    }
}
