/*
 * Turns deep-link path segments, and in some cases the Uri or a raw query string, into Bundles
 * that name a target screen under "com.mobile.view.FragmentType" plus arguments such as
 * "arg_data", "arg_id" or "fragment_destiny". Each parse method builds and returns a new Bundle.
 * On bad input, parseInbox and parseOrders record an exception with CrashReporter and return an
 * empty or partial Bundle instead of throwing. The category, hash and mlp paths all pass through
 * buildCatalogBundle, which turns a query-like string into ContentValues and picks a sort.
 * resolveSection labels a segment list, and processNewsfeed reads the environment config through
 * the repository field.
 */
package com.mobile.deeplinks

import android.content.ContentValues
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle

import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils

import com.mobile.controllers.fragments.FragmentType
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.catalog.CatalogSort
import com.zando.android.app.R

import kotlinx.coroutines.Dispatchers

object DeepLinkParser {
    /**
     * Created when the object is first initialized, from the database DAOs and the shop selector;
     * in this object only processNewsfeed reads it, through dataSource.
     */
    val repository: EnvironmentConfigsRepository =
        EnvironmentConfigsRepository(
            Dispatchers.IO,
            MallDatabase.getInstance().environmentConfigDao(),
            MallDatabase.getInstance().newsFeedTimestampDao(),
            MallDatabase.getInstance().apiInfoDao(),
            MallDatabase.getInstance().configCacheTimeDao(),
            MallDatabase.getInstance().productDao(),
            MallDatabase.getInstance().gameOneDao(),
            MallDatabase.getInstance().adPlacementDao(),
            MallDatabase.getInstance().recentlyViewDao(),
            MallDatabase.getInstance().recentlySearchQueryDao(),
            MallDatabase.getInstance().liveChatConfigDao(),
            ShopSelector.getInstance()
        )

    // 1 when the code is set but not two characters long, else 0
    fun validateCountryCode(code: String?): Int {
        // For example, "ZA" gives 0, "ZAF" gives 1, and null or "" gives 0, so only the length of
        // a non-empty code decides the result.
        return if (!StringUtils.isNullOrEmpty(code) &&
            (StringUtils.isNullOrEmpty(code) || code!!.length != 2)
        ) {
            1
        } else {
            0
        }
    }

    suspend fun processGaltetiaGames(pathSegments: String): Bundle {
        Logger2.logWarning("DEEP LINK TO WEB GAME")
        val bundle = Bundle()
        // An empty path returns an empty Bundle. Otherwise the target is the shop URI, then "/",
        // then the path exactly as given.
        if (pathSegments.length > 0) {
            var target = AigRestContract.INSTANCE.getShopUri()
            target += "/$pathSegments"
            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.GAME_WEB)
            bundle.putString("fragment_destiny", "game_web_fragment")
            bundle.putString("gamification_target", target)
        }
        return bundle
    }

    suspend fun processNewsfeed(uriSegmentList: MutableList<String>?): Bundle {
        Logger2.logWarning("DEEP LINK TO NEWSFEED")

        val bundle = Bundle()
        // Only an explicit true enables the newsfeed. A null config or a false flag falls back to
        // HOME, and no arg_data is set then.
        if (repository.dataSource.getEnvironmentConfigSuspend()?.newsFeedEnabled == true) {
            bundle.putSerializable(
                "com.mobile.view.FragmentType",
                FragmentType.NEWSFEED
            )
            // A null list leaves arg_data unset. With three or more segments, the third one (index
            // 2) is passed on. With fewer, "explore" is used.
            uriSegmentList?.let {
              if(it.size >= 3) bundle.putString("arg_data", uriSegmentList[2])
              else bundle.putString("arg_data", "explore")
            }
        } else {
            bundle.putSerializable(
                "com.mobile.view.FragmentType",
                FragmentType.HOME
            )
        }

        return bundle
    }

    fun resolveSection(uriSegmentList: MutableList<String>): String? {
        // Needs at least two segments, or this index throws. For example,
        // ["x","orders","order","detail"] gives "order", ["x","orders","order","index"] gives
        // "orders", and any second segment starting with "mlp-" gives "mlp-" before the order
        // check runs.
        var validationResult = uriSegmentList[1]

        if (uriSegmentList[1].startsWith("mlp-")) {
            validationResult = "mlp-"
        } else if (uriSegmentList.size > 3 &&
            uriSegmentList[2]
                .startsWith("order") && uriSegmentList[3] != "index" && uriSegmentList[3] != "closed"
        ) {
            validationResult = "order"
        }
        return validationResult
    }

    fun parseInbox(
        uri: Uri,
        uriSegmentList: MutableList<String>
    ): Bundle {
        val bundle = Bundle()
        try {
            // Only exactly three segments whose third is "inbox" set INBOX_MESSAGES. Any other
            // shape is recorded with the uri and returns an empty Bundle, and both catch branches
            // do the same thing.
            if (uriSegmentList.size != 3) {
                throw IndexOutOfBoundsException()
            }
            if (uriSegmentList[2] != "inbox") {
                throw Exception()
            }
            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.INBOX_MESSAGES)
        } catch (e: IndexOutOfBoundsException) {
            CrashReporter.recordException(Exception("Error parsing the uri $uri"))
        } catch (e: Exception) {
            CrashReporter.recordException(Exception("Error parsing the uri $uri"))
        }

        return bundle
    }

    fun parseCart(uriSegmentList: MutableList<String>): Bundle {
        Logger2.logWarning("DEEP LINK TO CART")
        var fragmentType = FragmentType.SHOPPING_CART
        val bundle = Bundle()
        // The SKU comes from the fourth segment, so "sku=ABC" becomes "ABC", and every occurrence
        // of "sku=" is removed. With fewer than four segments, the cart opens without arg_data.
        if (uriSegmentList.size > 3) {
            var data = uriSegmentList[3]
            if (data.contains("sku=")) {
                data = data.replace("sku=", "")
            }
            bundle.putString("arg_data", data)
            Logger2.logWarning("DEEP LINK TO CART WITH: $data $fragmentType")
        }
        bundle.putInt(
            "com.mobile.view.NavigationPrefix",
            R.string.gpush_prefix
        )
        bundle.putString("com.mobile.view.NavigationPath", "")
        bundle.putSerializable("com.mobile.view.FragmentType", fragmentType)
        return bundle
    }

    fun parseCatalogByCategory(uriSegmentList: MutableList<String>): Bundle {

        // A segment containing "all-products" at any position, including the first, switches the
        // filter to "?all-products=".
        val iter = uriSegmentList.iterator()
        while (iter.hasNext()) {
            if (iter.next().contains("all-products")) {
                return buildCatalogBundle("?all-products=", uriSegmentList)
            }
        }
        return buildCatalogBundle("?category=", uriSegmentList)
    }

    fun parseCatalogByHash(uriSegmentList: MutableList<String>): Bundle {

        val iter = uriSegmentList.iterator()
        while (iter.hasNext()) {
            if (iter.next().contains("all-products")) {
                return buildCatalogBundle("?all-products=", uriSegmentList)
            }
        }
        return buildCatalogBundle("?hash=", uriSegmentList)
    }

    fun buildCatalogBundle(
        filterName: String,
        uriSegmentList: MutableList<String>
    ): Bundle {
        val bundle = Bundle()
        // Fewer than three segments returns an empty Bundle. Only indexes 2 and 3 feed the filter,
        // and later segments are ignored.
        if (uriSegmentList.size >= 3) {
            var filterValue: String

            if (uriSegmentList.size > 3) {
                // For example, "?category=" with ["c","catalog","shoes","sort=price"] gives
                // "?category=shoes&sort=price". That parses into category=shoes and sort=price.
                filterValue = "$filterName${uriSegmentList[2]}&${uriSegmentList[3]}"
            } else {
                filterValue = "$filterName${uriSegmentList[2]}"
            }

            Logger2.logWarning("DEEP LINK TO CATALOG: $filterValue")
            val catalogParams = ContentValues()
            if (StringUtils.isNotNullOrEmpty(filterValue)) {
                val query = UrlQuerySanitizer()
                // Without this setting the sanitizer would drop parameters it has no registered
                // handler for, so catalogParams would stay empty.
                query.allowUnregisteredParamaters = true
                query.parseUrl(filterValue)
                for (params in query.parameterList) {
                    // A repeated parameter name overwrites the earlier one in ContentValues, so
                    // the last value wins.
                    catalogParams.put(params.mParameter, params.mValue)
                }
            }

            bundle.putParcelable("arg_data", catalogParams)
            bundle.putInt(
                "com.mobile.view.NavigationPrefix",
                R.string.gpush_prefix
            )
            bundle.putSerializable(
                "com.mobile.view.FragmentType",
                FragmentType.CATALOG_DEEP_LINK
            )
            var sort: String? = null
            if (catalogParams.containsKey("sort")) {
                sort = catalogParams.getAsString("sort")
            }

            // A missing sort parameter, or a name getByName does not recognise, falls back to
            // POPULARITY.
            var catalogSort = CatalogSort.POPULARITY
            if (sort != null) {
                catalogSort = CatalogSort.getByName(sort) ?: CatalogSort.POPULARITY
            }

            bundle.putSerializable("com.mobile.view.catalogSort", catalogSort)
        }
        return bundle
    }

    fun parseOrders(
        uri: Uri,
        uriSegmentList: MutableList<String>
    ): Bundle {
        val bundle = Bundle()
        try {
            // Four segments is the minimum. "detail" and "track" also read a fifth, and with
            // exactly four segments that read throws before FragmentType is set, so the recorded
            // error leaves an empty Bundle.
            if (uriSegmentList.size < 4) {
                throw IndexOutOfBoundsException()
            }
            if (uriSegmentList[2] == "coupon") {
                bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.VOUCHERS)
                // Any fourth segment other than "inactive" opens the active vouchers ("index").
                if (uriSegmentList[3] == "inactive") {
                    bundle.putString("fragment_destiny", "inactive")
                } else {
                    bundle.putString("fragment_destiny", "index")
                }
            } else if (uriSegmentList[2] == "order") {
                // An unknown fourth segment under "order" leaves the Bundle empty without
                // recording anything.
                if (uriSegmentList[3] == "index") {
                    bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST)
                    bundle.putString("fragment_destiny", "index")
                } else if (uriSegmentList[3] == "closed") {
                    bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST)
                    bundle.putString("fragment_destiny", "closed")
                } else if (uriSegmentList[3] == "detail") {
                    bundle.putString("arg_data", uriSegmentList[4])
                    bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.ORDER_DETAILS)
                } else if (uriSegmentList[3] == "track") {
                    bundle.putString("arg_data", uriSegmentList[4])
                    bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.ORDER_TRACK)
                }
            } else {
                // A third segment that is neither "coupon" nor "order" is recorded as a parse
                // error.
                throw Exception()
            }
        } catch (e: IndexOutOfBoundsException) {
            CrashReporter.recordException(Exception("Error parsing the uri $uri"))
        } catch (e: Exception) {
            CrashReporter.recordException(Exception("Error parsing the uri $uri"))
        }

        return bundle
    }

    fun parseLastViewed(uri: Uri): Bundle {
        val bundle = Bundle()
        try {
            // The uri is used only in the error message. The Bundle always targets the last-viewed
            // list.
            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.LAST_VIEWED_LIST)
        } catch (e: Exception) {
            CrashReporter.recordException(Exception("Error parsing the uri $uri"))
        }

        return bundle
    }

    fun parseHome(): Bundle {
        Logger2.logWarning("DEEP LINK TO HOME")
        val bundle = Bundle()
        bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.HOME)
        return bundle
    }

    fun parseJpayCheckout(queryParam: String): Bundle {
        Logger2.logWarning("DEEP LINK TO JPAY CHECKOUT : $queryParam")
        val bundle: Bundle
        // An empty query string returns an empty Bundle and sends no tracking event. Otherwise the
        // event fires before the string is passed on as "jpayUrl".
        if (queryParam.isNotEmpty()) {
            AppTracker.getInstance().trackGenericGaltetiaEvent("Pay On Delivery", "Deeplink")
            bundle = Bundle()
            bundle.putString("jpayUrl", queryParam)
            bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.JPAY_WEB_PAYMENT)
        } else {
            bundle = Bundle()
        }
        return bundle
    }

    fun parseMlp(uriSegmentList: MutableList<String>): Bundle {
        // Rebuilds the list as [first segment, "mlp-", slug or slug&extra] so that
        // buildCatalogBundle finds the slug at index 2. The first index read requires a non-empty
        // list.
        var copiedUriSegmentList = ArrayList<String>()
        copiedUriSegmentList.add(0, uriSegmentList[0])

        var mlpSlug: String? = null
        val iter = uriSegmentList.iterator()
        while (iter.hasNext()) {
            val section: String = iter.next()
            // When several segments contain "mlp-", each match inserts another "mlp-" at index 1,
            // and the last match becomes the slug.
            if (section.contains("mlp-")) {
                copiedUriSegmentList.add(1, "mlp-")
                mlpSlug = section
            }
        }

        if (mlpSlug != null) {
            // For example, ["x","mlp-shoes","sort=new"] becomes ["x","mlp-","mlp-shoes&sort=new"],
            // which turns into "?mlp=mlp-shoes&sort=new". With no slug, or more than three
            // segments, the slug is not added. The list then has fewer than three entries, and
            // buildCatalogBundle returns an empty Bundle.
            if (uriSegmentList.size == 2) {
                copiedUriSegmentList.add(2, mlpSlug)
            } else if (uriSegmentList.size == 3) {
                copiedUriSegmentList.add(2, mlpSlug + "&" + uriSegmentList[2])
            }
        }

        return buildCatalogBundle("?mlp=", copiedUriSegmentList)
    }

    fun parseProductDetails(uri: Uri, uriSegmentList: MutableList<String>): Bundle {
        Logger2.logWarning("DEEP LINK TO PDV: $uri")
        // Needs at least three segments, with the product id at index 2. A missing "size" query
        // parameter is stored as null.
        val pdvVal = uriSegmentList[2]
        val size: String? = uri.getQueryParameter("size")
        var fragmentType = FragmentType.PRODUCT_DETAILS
        val bundle = Bundle()
        bundle.putString("arg_id", pdvVal)
        bundle.putString("size", size)
        bundle.putInt(
            "com.mobile.view.NavigationPrefix",
            R.string.gpush_prefix
        )
        bundle.putString("com.mobile.view.NavigationPath", "")
        bundle.putSerializable("com.mobile.view.FragmentType", fragmentType)
        return bundle
    }

    fun parseShopInShop(path: String): Bundle {
        Logger2.logWarning("DEEP LINK TO SHOPS IN SHOP: $path")

        val bundle = Bundle()
        // The hyphen is matched literally, so "summer-sale" becomes the title "summer sale". The
        // unchanged path stays the id.
        bundle.putString("arg_title", path.replace("-".toRegex(), " "))
        bundle.putString("arg_id", path)
        bundle.putString("PAGE_TYPE", "shopinshop")
        bundle.putSerializable(
            "com.mobile.view.FragmentType",
            FragmentType.WEB_SHOP_PAGE
        )
        return bundle
    }
}
