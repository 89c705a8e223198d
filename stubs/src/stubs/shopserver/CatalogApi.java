/*
 * Stand-in for the shop backend's start-up, catalog and product API (the "main/", "catalog/",
 * "search/", "recommendations/", "seller/", "newsfeed/" and static-page paths of AigApiInterface):
 * answers computed from the data in ShopState (filters, sorting, paging, search, ratings).
 */
package stubs.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import stubs.shopserver.ShopServer.Reply;
import stubs.shopserver.ShopServer.Req;
import stubs.shopserver.ShopState.Customer;
import stubs.shopserver.ShopState.Product;
import stubs.shopserver.ShopState.Review;
import stubs.shopserver.ShopState.Simple;

import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;
import static stubs.shopserver.ShopState.str;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(ShopServer s) {
        s.on("GET", "main/apiinformation/", CatalogApi::apiInformation);
        s.on("GET", "main/configurations/", CatalogApi::configurations);
        s.on("POST", "main/pushtoken/", r -> {
            if (r.field("token") == null) return Reply.invalid(Map.of("token", "The token is missing."));
            r.state.records.put("push:" + r.session.id, r.field("token"));
            return null;
        });
        s.on("GET", "main/externallinks/", CatalogApi::externalLinks);
        s.on("GET", "main/livechat/", r -> obj("confs", obj("url", r.origin() + "/pages/livechat.html"
                + (r.query("seller_id") != null && !r.query("seller_id").isEmpty() ? "?seller_id=" + r.query("seller_id") : ""))));
        s.on("POST", "main/affiliate/", r -> {
            r.state.records.put("affiliate:" + r.session.id, r.form.toString());
            return null;
        });
        s.on("GET", "main/home/", CatalogApi::home);
        s.on("GET", "catalog/products/{path*}", r -> catalog(r, new Query(r.state, r.param("path"))));
        s.on("GET", "catalog/filters/{path*}", r -> filters(r, new Query(r.state, r.param("path"))));
        s.on("GET", "catalog/categories/", r -> categories(r, null));
        s.on("GET", "catalog/categories/{id*}", r -> categories(r, r.param("id")));
        s.on("GET", "search/suggestions/", CatalogApi::suggestions);
        s.on("POST", "catalog/validate/", CatalogApi::validate);
        s.on("GET", "catalog/sponsoredproducts/{path*}", CatalogApi::sponsored);
        s.on("GET", "/tracking/sponsored", r -> {
            r.state.records.merge("sponsored:" + r.query("event") + ":" + r.query("sku"), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
            return null;
        });
        s.on("GET", "recommendations/strategy/{strategy}/", CatalogApi::strategy);
        s.on("GET", "recommendations/user/", CatalogApi::userRecommendations);
        s.on("GET", "recommendations/home/", r -> {
            List<Product> list = sorted(r.state, new ArrayList<>(r.state.products.values()), "popularity");
            int page = r.queryInt("page", 1);
            return obj("title", "Recommended for you", "products", r.state.productList(r, ShopState.page(list, page, 8)),
                    "pagination", r.state.pagination(page, 8, list.size(), "total_products"));
        });
        s.on("GET", "recommendations/products/", r -> obj("page", r.state.pageJson("recommendations", "Recommended for you"),
                "title", "Recommended for you", "products", r.state.productList(r, forCustomer(r, 12))));
        s.on("GET", "catalog/detail/{path*}", CatalogApi::detail);
        s.on("GET", "catalog/delivery/", CatalogApi::delivery);
        s.on("GET", "catalog/reviews/", CatalogApi::reviews);
        s.on("GET", "catalog/offers/", CatalogApi::offers);
        s.on("GET", "catalog/backinstock/sku/{sku}/name/{name}/email/{email}/", r -> {
            Product product = r.state.products.get(r.param("sku"));
            if (product == null) product = r.state.simples.containsKey(r.param("sku")) ? r.state.simples.get(r.param("sku")).product : null;
            if (product == null) return Reply.error("404", "This product does not exist.");
            if (!r.param("email").contains("@")) return Reply.invalid(Map.of("email", "Please enter a valid email address."));
            r.state.records.put(r.param("sku") + ":" + r.param("email"), r.param("name"));
            return Reply.ok(null, "We will email you when " + product.name + " is back in stock.");
        });
        s.on("GET", "seller/{sellerId}/", CatalogApi::sellerProfile);
        s.on("GET", "newsfeed/{tab}/", CatalogApi::newsFeed);
    }

    // ---------------------------------------------------------------------------------------------
    // Start-up

    private static Object apiInformation(Req r) {
        String configHash = Integer.toHexString(r.state.shop.toString().hashCode());
        String categoriesHash = Integer.toHexString(r.state.data.get("categories").toString().hashCode());
        JsonObject version = new JsonObject();
        version.add(str(r.state.shop, "package_name"), r.state.shop.get("api_version"));
        return obj("data", arr(List.of(
                        obj("name", "configurations", "md5", configHash, "url", ShopServer.API + "main/configurations/"),
                        obj("name", "categories", "md5", categoriesHash, "url", ShopServer.API + "catalog/categories/"))),
                "version", version);
    }

    private static Object configurations(Req r) {
        JsonObject shop = r.state.shop;
        JsonObject hours = obj("target", "webgame::" + r.origin() + "/pages/game.html", "campaign_time",
                System.currentTimeMillis() / 1000 + 7 * 24 * 3600, "play_after", "24");
        return obj("currency_iso", str(shop, "currency_iso"), "currency_symbol", str(shop, "currency_symbol"),
                "currency_position", str(shop, "currency_position"), "no_decimals", shop.get("no_decimals"),
                "thousands_sep", str(shop, "thousands_sep"), "decimals_sep", str(shop, "decimals_sep"),
                "languages", shop.get("languages"), "phone_number", str(shop, "phone_number"),
                "is_call_to_order_enabled", true, "is_facebook_available", false, "is_add_quantity_enabled", true,
                "is_inbox_enabled", true, "is_account_enabled", !shop.has("is_account_enabled") || shop.get("is_account_enabled").getAsBoolean(), "is_cas_supported", true, "pay_wallet", true,
                "ads_tracking_url", r.origin() + "/tracking/ads",
                "recommendations", obj("hash", str(shop, "recommendations_hash"), "is_enable_no_results_page", true,
                        "is_enable_account_module", true, "is_enable_home_page", true, "is_enable_pdp", true,
                        "is_enable_pdp_bought_together", true),
                // A shop with a Salesforce customer service (shop.customer_service in the data) chats there;
                // the others chat on the web chat page (provider "sprinklr", LiveChatActivity).
                "customer_service", shop.get("customer_service"),
                "live_chat", obj("config_request", r.origin() + ShopServer.API + "main/livechat/", "provider", "sprinklr", "is_enable_pdv", true),
                "gads", obj("placements", obj("pdp_top", obj("ad_unit", "/local/pdp_top", "native_format_ids", arr(List.of("local"))),
                        "catalog_top", obj("ad_unit", "/local/catalog_top", "native_format_ids", arr(List.of("local"))))),
                "sponsored_content", obj("store_hash", "local-store", "is_enable_catalog", true, "is_enable_pdp", true,
                        "is_enable_search", true, "first_position", 2, "recurrence", 8, "is_enable_catalog_first_row", false),
                "free_shipping", obj("shop_first", false, "shop_global", false, "shop_first_label", "", "shop_first_overlay", ""),
                "gamification", obj("game_1", hours),
                "mobile_about_cms", r.state.data.get("about_cms"),
                "newsfeed", obj("enable", true, "default", "all"),
                "prime", obj("label", "Prime"),
                "jpay", obj("wallet_overlay", "Your wallet balance can pay for this order."),
                "risk_profiling", obj("organization_id", "local", "domain", "127.0.0.1"));
    }

    private static Object externalLinks(Req r) {
        JsonArray links = new JsonArray();
        for (JsonElement element : r.state.data.getAsJsonArray("external_links")) {
            JsonObject link = element.getAsJsonObject();
            links.add(obj("label", str(link, "label"), "image", r.origin() + "/images/link.png", "target", r.origin() + str(link, "target")));
        }
        return obj("external_links", links, "label", "More from the shop", "image", r.origin() + "/images/link.png", "target", "");
    }

    /** A static page: mobapi/v2.22/<page>, the key is the last path segment (or its "key" query). */
    static Reply staticPage(Req r, String page) {
        String key = r.query("key");
        if (key == null) {
            String[] parts = page.replaceAll("/+$", "").split("/");
            key = parts[parts.length - 1];
        }
        JsonObject pages = r.state.data.getAsJsonObject("static_pages");
        if (!pages.has(key)) return Reply.error("404", "This page does not exist.");
        JsonObject found = pages.getAsJsonObject(key);
        return Reply.ok(obj("html", str(found, "html"), "title", str(found, "title"), "featured_boxes", new JsonArray()));
    }

    // ---------------------------------------------------------------------------------------------
    // Home

    private static Object home(Req r) {
        ShopState state = r.state;
        JsonArray widgets = new JsonArray();
        int position = 0;
        for (JsonElement element : state.data.getAsJsonArray("home")) {
            JsonObject definition = element.getAsJsonObject();
            String type = str(definition, "type");
            JsonArray items = new JsonArray();
            if (definition.has("data")) {
                int index = 0;
                for (JsonElement item : definition.getAsJsonArray("data")) {
                    JsonObject teaser = item.getAsJsonObject();
                    items.add(obj("title", str(teaser, "title"), "image", r.origin() + "/images/" + type + "-" + (++index) + ".png",
                            "target", str(teaser, "target"), "sub_title", "", "text", str(teaser, "title"),
                            "tracking", obj("id", type + "-" + index, "name", str(teaser, "title"), "position", String.valueOf(index), "type", type)));
                }
            }
            if (definition.has("categories")) {
                for (JsonElement category : state.data.getAsJsonArray("categories")) {
                    String key = str(category.getAsJsonObject(), "key");
                    items.add(obj("title", str(category.getAsJsonObject(), "label"), "image", r.origin() + "/images/category-" + key + ".png",
                            "target", "catalogcategory::" + key));
                }
            }
            if (definition.has("brands")) {
                Set<String> brands = new LinkedHashSet<>();
                for (Product product : state.products.values()) {
                    if (brands.add(product.brandKey())) {
                        items.add(obj("title", product.brand, "image", r.origin() + "/images/brand-" + product.brandKey() + ".png",
                                "target", "catalogbrand::" + product.brandKey()));
                    }
                }
            }
            JsonArray products = null;
            if (definition.has("products")) {
                JsonObject rule = definition.getAsJsonObject("products");
                List<Product> list = new ArrayList<>();
                for (Product product : state.products.values()) {
                    if (inWidget(rule, product)) list.add(product);
                }
                list = sorted(state, list, str(rule, "sort"));
                products = state.productList(r, list.subList(0, Math.min(list.size(), rule.get("limit").getAsInt())));
            }
            Long countdown = definition.has("countdown_hours")
                    ? System.currentTimeMillis() / 1000 + definition.get("countdown_hours").getAsLong() * 3600 : null;
            widgets.add(obj("type", type, "title", str(definition, "title"), "columns", 4, "aspect_ratio", str(definition, "aspect_ratio"),
                    "centered", false, "countdown_time", countdown, "countdown_label", countdown != null ? "Ends in" : null,
                    "countdown_daily_reset", false, "data", items, "products", products, "hide_image_titles", false, "is_active", true,
                    "target", type.contains("carousel") || type.equals("content_products") ? "catalog::" + type : null,
                    "tracking", obj("id", "home-" + (++position), "name", str(definition, "title"), "position", String.valueOf(position), "type", type)));
        }
        return obj("cms", widgets, "page", state.pageJson("home", "Home"));
    }

    // ---------------------------------------------------------------------------------------------
    // Catalog, filters, search

    /**
     * A catalog query: the "key/value/" pairs the app builds (category, brand, seller, q, hash, mlp,
     * price "min-max", rating, sort, page, maxitems).
     */
    static final class Query {
        final Map<String, String> filters = new LinkedHashMap<>();
        String sort = "popularity";
        /** The title of the landing page the query opens, else null. */
        String landingTitle;
        int page = 1;
        int perPage = 24;
        final ShopState state;

        Query(ShopState state, String path) {
            this.state = state;
            List<String> parts = Arrays.stream(path.split("/")).filter(part -> !part.isEmpty()).collect(Collectors.toList());
            for (int i = 0; i + 1 < parts.size(); i += 2) {
                String key = parts.get(i);
                String value = parts.get(i + 1);
                if (value.equals("null") || value.isEmpty()) continue;
                switch (key) {
                    case "sort":
                        sort = value;
                        break;
                    case "page":
                        page = Math.max(1, parseInt(value, 1));
                        break;
                    case "maxitems":
                        perPage = Math.max(1, parseInt(value, 24));
                        break;
                    case "q":
                        // The app form-encodes the words of a search: "+" between them is a space
                        filters.put(key, value.replace('+', ' '));
                        break;
                    case "seltaria":
                        // A flash sale's catalog lists the shop's flash sale, the home's flash-sales widget
                        filters.put("widget", FLASH_SALES);
                        break;
                    case "mlp":
                        // A landing page of the data ("mlp-phone-week" or "phone-week-mlp") lists what its filters
                        // choose; another value reads as a hash
                        if (landingPage(value)) break;
                    case "hash":
                        // A hash names a category, a brand or the words of a search.
                        if (state.categories.containsKey(value)) filters.put("category", value);
                        else if (brandExists(value)) filters.put("brand", value);
                        else if (widget(state, value) != null) filters.put("widget", value);
                        else filters.put("q", value.replace('-', ' '));
                        break;
                    default:
                        filters.put(key, value);
                }
            }
        }

        /** Takes the filters and title of the landing page that [value] names; false when the data has none. */
        private boolean landingPage(String value) {
            String slug = value.replaceFirst("^mlp-", "").replaceFirst("-?mlp$", "");
            for (JsonElement element : state.data.getAsJsonArray("landing_pages")) {
                JsonObject page = element.getAsJsonObject();
                if (!slug.equals(str(page, "slug"))) continue;
                landingTitle = str(page, "title");
                page.getAsJsonObject("filters").entrySet().forEach(filter -> filters.put(filter.getKey(), filter.getValue().getAsString()));
                return true;
            }
            return false;
        }

        private boolean brandExists(String key) {
            return state.products.values().stream().anyMatch(p -> p.brandKey().equals(key));
        }

        boolean matches(Product product, String except) {
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                if (filter.getKey().equals(except)) continue;
                if (!matches(product, filter.getKey(), filter.getValue())) return false;
            }
            return true;
        }

        private boolean matches(Product product, String key, String value) {
            switch (key) {
                case "category":
                    return state.inCategory(product, value);
                case "brand":
                    return Arrays.asList(value.split("--")).contains(product.brandKey());
                case "seller":
                    return String.valueOf(product.sellerId).equals(value);
                case "q":
                    String text = (product.name + " " + product.brand + " " + str(state.categories.get(product.category), "label")
                            + " " + product.sku).toLowerCase(Locale.ROOT);
                    for (String word : value.toLowerCase(Locale.ROOT).split("\\s+")) {
                        if (!word.isEmpty() && !text.contains(word)) return false;
                    }
                    return true;
                case "price":
                    String[] range = value.split("-");
                    double min = parseDouble(range[0], 0);
                    double max = range.length > 1 ? parseDouble(range[1], Double.MAX_VALUE) : Double.MAX_VALUE;
                    return product.finalPrice() >= min && product.finalPrice() <= max;
                case "rating":
                    return state.averageRating(product.sku) >= parseDouble(value, 0);
                case "discount":
                    return product.discountPercent() >= parseDouble(value, 1);
                case "widget":
                    return inWidget(widget(state, value).getAsJsonObject("products"), product);
                default:
                    // Keys the shop does not know do not narrow the catalog.
                    return true;
            }
        }

        List<Product> results(String except) {
            List<Product> list = new ArrayList<>();
            for (Product product : state.products.values()) if (matches(product, except)) list.add(product);
            return sorted(state, list, sort);
        }

        /** The filters as "key/value/" segments, without [except]. */
        String urlParams(String except, boolean withSort) {
            StringBuilder params = new StringBuilder();
            filters.forEach((key, value) -> {
                if (!key.equals(except)) params.append(key).append('/').append(value).append('/');
            });
            if (withSort) params.append("sort/").append(sort).append('/');
            return params.toString();
        }

        String label(String key, String value) {
            switch (key) {
                case "category":
                    return state.categories.containsKey(value) ? str(state.categories.get(value), "label") : value;
                case "brand":
                    return Arrays.stream(value.split("--")).map(this::brandName).collect(Collectors.joining(", "));
                case "seller":
                    JsonObject seller = state.sellers.get((long) parseInt(value, 0));
                    return seller != null ? str(seller, "name") : value;
                case "rating":
                    return value + " stars & up";
                case "widget":
                    return str(widget(state, value), "title");
                case "price":
                    return state.currency() + " " + value;
                default:
                    return value;
            }
        }

        String brandName(String key) {
            return state.products.values().stream().filter(p -> p.brandKey().equals(key)).map(p -> p.brand).findFirst().orElse(key);
        }

        String title() {
            if (landingTitle != null) return landingTitle;
            if (filters.containsKey("q")) return "Search results for \"" + filters.get("q") + "\"";
            if (filters.containsKey("category")) return label("category", filters.get("category"));
            if (filters.containsKey("brand")) return label("brand", filters.get("brand"));
            if (filters.containsKey("seller")) return label("seller", filters.get("seller"));
            if (filters.containsKey("widget")) return label("widget", filters.get("widget"));
            return "All products";
        }
    }

    /** The type of the home widget that lists the shop's flash sale. */
    static final String FLASH_SALES = "flash_sales_products_carousel";

    /** The home widget of that type that lists products ("flash_sales_products_carousel"), whose "See all" names it; else null. */
    static JsonObject widget(ShopState state, String type) {
        for (JsonElement element : state.data.getAsJsonArray("home")) {
            JsonObject definition = element.getAsJsonObject();
            if (type.equals(str(definition, "type")) && definition.has("products")) return definition;
        }
        return null;
    }

    /** Whether a product belongs to a home widget's products (a flash sale lists the discounted ones). */
    static boolean inWidget(JsonObject rule, Product product) {
        return !rule.has("discounted") || product.specialPrice > 0;
    }

    static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double parseDouble(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static List<Product> sorted(ShopState state, List<Product> list, String sort) {
        List<Product> copy = new ArrayList<>(list);
        copy.sort(state.sorting(sort));
        return copy;
    }

    private static Object catalog(Req r, Query query) {
        ShopState state = r.state;
        List<Product> results = query.results(null);
        // A word or filters that find nothing get no catalog, only the page's "no result" texts (the app's empty state)
        if (results.isEmpty()) {
            boolean search = query.filters.containsKey("q");
            return obj("page", obj("name", query.title(), "translations", obj(
                    "title", search ? "No results for \"" + query.filters.get("q") + "\"" : "No products found",
                    "sub_title", search ? "Check the spelling or try a more general word." : "Try another category or change the filters.",
                    "cta", "Continue shopping", "type", "no_result")));
        }
        JsonArray active = new JsonArray();
        query.filters.forEach((key, value) -> active.add(obj("key", key, "value", value, "label", query.label(key, value),
                "reset_url_params", query.urlParams(key, true), "url_params", key + "/" + value + "/")));
        JsonObject catalog = obj("sort", query.sort,
                "layout", obj("filter_bar_enabled", true, "grid_or_list", "grid",
                        "remind_me", obj("cta", "Remind me", "title", "Remind me", "text", "Get an email when prices drop.",
                                "options", arr(List.of(obj("value", "price_drop", "text", "Price drops"))),
                                "submit_cta", "Save", "success_top_message", "We will remind you.")),
                "pagination", state.pagination(query.page, query.perPage, results.size(), "total_products"),
                "products", state.productList(r, ShopState.page(results, query.page, query.perPage)),
                "active_filters", obj("url_params", query.urlParams(null, true), "filters", active));
        JsonObject answer = obj("catalog", catalog, "page", state.pageJson(query.title(), query.title()));
        String sellerId = query.filters.get("seller");
        if (sellerId != null && state.sellers.containsKey((long) parseInt(sellerId, 0))) {
            long id = parseInt(sellerId, 0);
            Customer customer = r.customer();
            answer.add("seller_entity", obj("name", str(state.sellers.get(id), "name"), "is_new", false,
                    "is_global", state.sellerGlobal(id), "id", id, "total_followers", state.followers(id),
                    "is_followed", customer != null && customer.followedSellers.contains(id), "is_default", false));
        }
        return answer;
    }

    private static Object filters(Req r, Query query) {
        ShopState state = r.state;
        JsonArray filters = new JsonArray();

        // Category: the children of the chosen category's parent (or the top level).
        String category = query.filters.get("category");
        String parent = category == null ? null : state.parentCategory.getOrDefault(category, category);
        List<String> keys = new ArrayList<>();
        if (parent == null) {
            for (JsonElement top : state.data.getAsJsonArray("categories")) keys.add(str(top.getAsJsonObject(), "key"));
        } else {
            for (JsonElement child : state.categories.get(parent).getAsJsonArray("children")) keys.add(str(child.getAsJsonObject(), "key"));
        }
        List<Product> withoutCategory = query.results("category");
        JsonArray categoryOptions = new JsonArray();
        for (String key : keys) {
            long count = withoutCategory.stream().filter(p -> state.inCategory(p, key)).count();
            categoryOptions.add(obj("label", str(state.categories.get(key), "label"), "val", key, "total_products", count,
                    "selected", key.equals(category)));
        }
        filters.add(obj("type", "category", "id", "category", "name", "Category", "selected", category != null,
                "selected_option_names", category != null ? query.label("category", category) : "",
                "category_parent_key", parent, "back_url_params", query.urlParams("category", false), "option", categoryOptions));

        // Brand: several brands joined by the separator.
        Set<String> chosenBrands = new TreeSet<>(query.filters.containsKey("brand")
                ? Arrays.asList(query.filters.get("brand").split("--")) : List.of());
        Map<String, Integer> brandCounts = new LinkedHashMap<>();
        for (Product product : query.results("brand")) brandCounts.merge(product.brandKey(), 1, Integer::sum);
        // A chosen brand stays listed, to be unticked, also where the other filters leave none of its products
        chosenBrands.forEach(key -> brandCounts.putIfAbsent(key, 0));
        JsonArray brandOptions = new JsonArray();
        brandCounts.forEach((key, count) -> brandOptions.add(obj("label", query.brandName(key), "val", key, "total_products", count,
                "selected", chosenBrands.contains(key))));
        filters.add(obj("type", "multi", "id", "brand", "name", "Brand", "filter_separator", "--", "selected", !chosenBrands.isEmpty(),
                "selected_option_names", chosenBrands.stream().map(query::brandName).collect(Collectors.joining(", ")),
                "option", brandOptions));

        // Price: the range of what the other filters leave.
        List<Product> withoutPrice = query.results("price");
        double min = withoutPrice.stream().mapToDouble(Product::finalPrice).min().orElse(0);
        double max = withoutPrice.stream().mapToDouble(Product::finalPrice).max().orElse(0);
        JsonObject price = obj("type", "price", "id", "price", "name", "Price", "selected", query.filters.containsKey("price"),
                "range", obj("min", min, "max", max, "interval", 500));
        if (query.filters.containsKey("price")) {
            String[] range = query.filters.get("price").split("-");
            price.add("selected_range", obj("min", parseDouble(range[0], min), "max", range.length > 1 ? parseDouble(range[1], max) : max));
        }
        filters.add(price);

        // Rating: at least N stars on average.
        List<Product> withoutRating = query.results("rating");
        JsonArray ratingOptions = new JsonArray();
        for (int stars = 4; stars >= 1; stars--) {
            final int atLeast = stars;
            long count = withoutRating.stream().filter(p -> state.averageRating(p.sku) >= atLeast).count();
            ratingOptions.add(obj("label", stars + " stars & up", "val", String.valueOf(stars), "total_products", count,
                    "average", stars, "selected", String.valueOf(stars).equals(query.filters.get("rating"))));
        }
        filters.add(obj("type", "rating", "id", "rating", "name", "Product rating", "option", ratingOptions,
                "selected", query.filters.containsKey("rating")));

        return obj("total_products", query.results(null).size(), "base_url", query.urlParams(null, true), "filters", filters);
    }

    private static Object categories(Req r, String id) {
        ShopState state = r.state;
        JsonArray list = new JsonArray();
        if (id == null) {
            for (JsonElement top : state.data.getAsJsonArray("categories")) list.add(categoryJson(r, top.getAsJsonObject(), null, true));
        } else {
            // The app passes the category's target or url key ("catalogcategory::phones-tablets").
            String key = id.replaceAll("/+$", "");
            key = key.contains("::") ? key.substring(key.lastIndexOf("::") + 2) : key;
            key = key.substring(key.lastIndexOf('/') + 1);
            JsonObject category = state.categories.get(key);
            if (category == null) return Reply.error("404", "This category does not exist.");
            String main = state.parentCategory.getOrDefault(key, key);
            if (category.has("children")) {
                for (JsonElement child : category.getAsJsonArray("children")) list.add(categoryJson(r, child.getAsJsonObject(), main, false));
            }
        }
        return obj("data", list, "md5", Integer.toHexString(state.data.get("categories").toString().hashCode()));
    }

    private static JsonObject categoryJson(Req r, JsonObject category, String main, boolean withChildren) {
        String key = str(category, "key");
        JsonArray children = new JsonArray();
        if (withChildren && category.has("children")) {
            for (JsonElement child : category.getAsJsonArray("children")) children.add(categoryJson(r, child.getAsJsonObject(), key, false));
        }
        return obj("label", str(category, "label"), "main_category", main != null ? main : key, "children", children,
                "has_children", category.has("children"), "cat_image", r.origin() + "/images/category-" + key + ".png",
                "url_key", key, "target", "catalogcategory::" + key);
    }

    private static Object suggestions(Req r) {
        ShopState state = r.state;
        String q = r.query("q") == null ? "" : r.query("q").trim();
        JsonArray list = new JsonArray();
        if (!q.isEmpty()) {
            Query query = new Query(state, "q/" + q.replace("/", " ") + "/");
            List<Product> found = query.results(null);
            list.add(obj("query", q, "result", q, "type", 1, "total_products", String.valueOf(found.size()), "target", "catalogquery::" + q));
            String lower = q.toLowerCase(Locale.ROOT);
            state.categories.forEach((key, category) -> {
                if (str(category, "label").toLowerCase(Locale.ROOT).contains(lower)) {
                    list.add(obj("query", q, "result", str(category, "label"), "type", 2, "image", r.origin() + "/images/category-" + key + ".png",
                            "target", "catalogcategory::" + key));
                }
            });
            for (Product product : found.subList(0, Math.min(5, found.size()))) {
                list.add(obj("query", q, "result", product.brand + " " + product.name, "type", 2, "price", product.finalPrice(),
                        "image", state.image(r, product.sku, 1), "target", "productdetail::" + product.sku));
            }
        }
        return obj("query", q, "suggestions", list);
    }

    private static Object validate(Req r) {
        List<String> skus = new ArrayList<>(r.fields("products[]"));
        skus.addAll(r.fields("products"));
        JsonArray valid = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (String sku : skus) {
            Product product = r.state.products.get(sku);
            if (product == null && r.state.simples.containsKey(sku)) product = r.state.simples.get(sku).product;
            if (product != null && seen.add(product.sku)) valid.add(r.state.productMultiple(r, product));
        }
        return obj("valid", valid);
    }

    private static Object sponsored(Req r) {
        Query query = new Query(r.state, r.param("path"));
        List<Product> results = query.results(null);
        results = sorted(r.state, results, "highest-discount").subList(0, Math.min(2, results.size()));
        JsonArray list = new JsonArray();
        for (Product product : results) {
            JsonObject json = r.state.productMultiple(r, product);
            json.addProperty("is_sponsored", true);
            json.addProperty("mabaya_ad_info", "local-ad-" + product.sku);
            String tracking = r.origin() + "/tracking/sponsored?sku=" + product.sku + "&event=";
            json.add("sponsored", obj("impression_tracking_url", tracking + "impression", "click_tracking_url", tracking + "click"));
            list.add(json);
        }
        return obj("product_count", list.size(), "referrer_url", r.origin() + ShopServer.API + "catalog/products/" + query.urlParams(null, true),
                "results", list);
    }

    // ---------------------------------------------------------------------------------------------
    // Recommendations

    /** Bought together: same parent category, other products; viewed together: same brand or category. */
    static List<Product> related(ShopState state, String sku, String strategy) {
        Product product = state.products.get(sku);
        if (product == null && state.simples.containsKey(sku)) product = state.simples.get(sku).product;
        List<Product> list = new ArrayList<>();
        if (product == null) return list;
        String parent = state.parentCategory.getOrDefault(product.category, product.category);
        for (Product other : state.products.values()) {
            if (other == product) continue;
            boolean together = strategy != null && strategy.contains("bought")
                    ? state.inCategory(other, parent) && !other.category.equals(product.category)
                    || other.category.equals(product.category) && other.finalPrice() < product.finalPrice() / 2
                    : other.brand.equals(product.brand) || other.category.equals(product.category);
            if (together) list.add(other);
        }
        return sorted(state, list, "popularity");
    }

    /** What the customer looked at, bought or wished for leads; the rest by popularity. */
    static List<Product> forCustomer(Req r, int limit) {
        ShopState state = r.state;
        Set<String> seeds = new LinkedHashSet<>();
        Customer customer = r.customer();
        if (customer != null) {
            seeds.addAll(customer.wishlist);
            customer.orders.forEach(order -> order.lines.forEach(line -> seeds.add(state.simples.get(line.simpleSku).product.sku)));
        }
        r.cart().items.keySet().forEach(simple -> seeds.add(state.simples.get(simple).product.sku));
        Set<Product> list = new LinkedHashSet<>();
        for (String seed : seeds) list.addAll(related(state, seed, "viewed-together"));
        list.addAll(sorted(state, new ArrayList<>(state.products.values()), "popularity"));
        seeds.forEach(seed -> list.remove(state.products.get(seed)));
        return new ArrayList<>(list).subList(0, Math.min(limit, list.size()));
    }

    private static Object strategy(Req r) {
        String sku = r.query("sku") != null ? r.query("sku") : r.query("product_id");
        String strategy = r.param("strategy");
        List<Product> list = sku != null ? related(r.state, sku, strategy) : forCustomer(r, 12);
        JsonArray products = new JsonArray();
        for (Product product : list) products.add(r.state.productRegular(r, product));
        return obj("title", strategy.contains("bought") ? "Frequently bought together" : "Customers also viewed", "products", products);
    }

    private static Object userRecommendations(Req r) {
        int page = r.queryInt("page", 1);
        int perPage = r.queryInt("per_page", 15);
        List<Product> list = forCustomer(r, r.state.products.size());
        JsonArray products = new JsonArray();
        for (Product product : ShopState.page(list, page, perPage)) products.add(r.state.productRegular(r, product));
        return obj("recommendations", products, "title", "Recommended for you", "products", products);
    }

    // ---------------------------------------------------------------------------------------------
    // Product page

    private static Product productFromPath(ShopState state, String path) {
        List<String> parts = Arrays.stream(path.split("/")).filter(part -> !part.isEmpty()).collect(Collectors.toList());
        for (int i = 0; i < parts.size(); i++) {
            String value = parts.get(i);
            if ((value.equals("sku") || value.equals("key")) && i + 1 < parts.size()) value = parts.get(i + 1);
            value = value.contains("::") ? value.substring(value.lastIndexOf("::") + 2) : value;
            // a product page's link ends in "<sku>.html"
            value = value.endsWith(".html") ? value.substring(0, value.length() - 5) : value;
            if (state.products.containsKey(value)) return state.products.get(value);
            if (state.simples.containsKey(value)) return state.simples.get(value).product;
        }
        return null;
    }

    private static Object detail(Req r) {
        ShopState state = r.state;
        Product product = productFromPath(state, r.param("path"));
        if (product == null) return Reply.error("404", "This product is no longer available.");
        JsonObject json = state.productMultiple(r, product);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= product.images; i++) {
            images.add(obj("url", state.image(r, product.sku, i), "zoom", state.image(r, product.sku, i)));
        }
        json.add("images", images);
        json.addProperty("description", str(product.raw, "description"));
        json.addProperty("short_description", str(product.raw, "specs").replace("; ", "\n"));
        JsonArray specs = new JsonArray();
        for (String spec : str(product.raw, "specs").split("; ")) {
            // "Screen: 6.5 in": the key, then its value
            String[] keyValue = spec.split(": ", 2);
            specs.add(obj("key", keyValue[0], "value", keyValue.length > 1 ? keyValue[1] : ""));
        }
        json.add("specifications", arr(List.of(obj("specifications", specs))));
        json.add("seller_entity", state.sellerJson(r, product.sellerId, false));
        JsonArray offers = product.raw.has("offers") ? product.raw.getAsJsonArray("offers") : new JsonArray();
        double minPrice = product.finalPrice();
        for (JsonElement offer : offers) minPrice = Math.min(minPrice, offer.getAsJsonObject().get("price").getAsDouble());
        json.add("offers", obj("min_price", minPrice, "min_price_converted", minPrice, "total", offers.size()));
        json.add("promotions", product.specialPrice > 0
                ? arr(List.of(obj("type", "discount", "label", "Save " + product.discountPercent() + "% today", "target", ""))) : new JsonArray());
        json.add("reviews", obj("comments", comments(state, product.sku, 1, 3)));
        json.add("ratings", ratings(state, product.sku));
        JsonArray variations = new JsonArray();
        for (Product other : state.products.values()) {
            if (other != product && other.brand.equals(product.brand) && other.category.equals(product.category)) {
                JsonObject variation = state.productRegular(r, other);
                variation.addProperty("link", "productdetail::" + other.sku);
                variations.add(variation);
            }
        }
        json.add("variations", variations);
        boolean sized = "Size".equals(product.variationName);
        json.addProperty("size_guide_url", sized ? r.origin() + "/pages/size-guide.html" : "");
        json.addProperty("size_guide_label", sized ? "Size guide" : "");
        json.addProperty("return_policy", "Free returns within 7 days");
        json.addProperty("sold_out_text", product.stock() == 0 ? "This product is sold out" : "");
        // a reminder can be set for each sold-out size, also while other sizes are in stock
        json.addProperty("is_back_stock_reminder_enabled", product.simples.stream().anyMatch(simple -> simple.stock == 0));
        json.add("delivery", deliveryInfo(r, product, null));
        return json;
    }

    private static JsonArray comments(ShopState state, String sku, int page, int perPage) {
        List<Review> list = state.reviewsOf(sku);
        java.util.Collections.reverse(list);
        JsonArray comments = new JsonArray();
        for (Review review : ShopState.page(list, page, perPage)) {
            comments.add(obj("title", review.title, "comment", review.comment, "name", review.name, "verified_purchase", true,
                    "rate", review.rate, "date", review.date, "average", review.rate));
        }
        return comments;
    }

    /** Delivery options to a city: door delivery (free above the threshold) and pickup stations there. */
    private static JsonObject deliveryInfo(Req r, Product product, Integer cityId) {
        ShopState state = r.state;
        if (cityId == null || !state.cities.containsKey(cityId)) {
            Customer customer = r.customer();
            cityId = customer != null && customer.defaultAddress() != null ? customer.defaultAddress().cityId : state.cities.keySet().iterator().next();
        }
        int regionId = state.cityRegion.get(cityId)[0];
        JsonArray options = new JsonArray();
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            JsonObject method = element.getAsJsonObject();
            String id = str(method, "id");
            double fee = method.get("fee").getAsDouble();
            if (id.equals("pickup")) {
                final int city = cityId;
                JsonObject station = state.pickupStations.values().stream().filter(s -> s.get("city").getAsInt() == city).findFirst().orElse(null);
                if (station == null) continue;
                fee = station.get("fee").getAsDouble();
            }
            boolean free = !id.equals("express") && product.finalPrice() >= state.freeShippingThreshold();
            String feeText = free ? "Free" : state.money(fee);
            options.add(obj("delivery_time", "Delivered in " + str(method, "days") + " days", "name", str(method, "name"), "type", id,
                    "is_free", free, "shipping_text", feeText, "cta", "Details",
                    "overlay", obj("title", str(method, "name"),
                            "delivery", obj("title", "Delivery time", "text", str(method, "days") + " working days"),
                            "shipping", obj("title", "Shipping fees",
                                    "details", arr(List.of(obj("label", "Delivery fee", "value", feeText, "is_free", free))),
                                    "total", obj("label", "Total", "value", feeText, "is_free", free)))));
        }
        return obj("region", state.regions.get(regionId), "region_id", regionId, "city", state.cities.get(cityId), "city_id", cityId,
                "options", options);
    }

    private static Object delivery(Req r) {
        Product product = productFromPath(r.state, r.query("sku") == null ? "" : r.query("sku"));
        if (product == null) return Reply.error("404", "This product is no longer available.");
        Integer cityId = r.query("city_id") != null ? parseInt(r.query("city_id"), -1) : null;
        JsonObject info = deliveryInfo(r, product, cityId);
        JsonObject first = info.getAsJsonArray("options").get(0).getAsJsonObject();
        String text = first.get("is_free").getAsBoolean() ? "Free delivery" : "Delivery from " + str(first, "shipping_text");
        return obj("delivery", info, "shipping_fees", obj("text", text, "is_free", first.get("is_free"),
                "is_not_available", false, "cta", "Details"));
    }

    private static Object reviews(Req r) {
        Product product = productFromPath(r.state, r.query("sku") == null ? "" : r.query("sku"));
        if (product == null) return Reply.error("404", "This product is no longer available.");
        List<Review> list = r.state.reviewsOf(product.sku);
        int page = r.queryInt("page", 1);
        return obj("product", obj("sku", product.sku, "name", product.name), "stars_size", obj("min", 1, "max", 5),
                "reviews", obj("comments", comments(r.state, product.sku, page, 10),
                        "pagination", r.state.pagination(page, 10, list.size(), "total_items")),
                "ratings", ratings(r.state, product.sku));
    }

    /** The count of reviews of each star, with their number and average. */
    private static JsonObject ratings(ShopState state, String sku) {
        JsonObject byStars = new JsonObject();
        List<Review> list = state.reviewsOf(sku);
        for (int stars = 5; stars >= 1; stars--) {
            final int rate = stars;
            byStars.addProperty(String.valueOf(stars), list.stream().filter(review -> review.rate == rate).count());
        }
        return obj("by_stars", byStars, "based_on", list.size(), "average", state.ratingJson(sku).get("average"));
    }

    private static Object offers(Req r) {
        ShopState state = r.state;
        Product product = productFromPath(state, r.query("sku") == null ? "" : r.query("sku"));
        if (product == null) return Reply.error("404", "This product is no longer available.");
        JsonArray offers = new JsonArray();
        offers.add(obj("product", state.productMultiple(r, product), "seller_entity", state.sellerJson(r, product.sellerId, false)));
        if (product.raw.has("offers")) {
            for (JsonElement element : product.raw.getAsJsonArray("offers")) {
                JsonObject offer = element.getAsJsonObject();
                JsonObject json = state.productMultiple(r, product);
                // the offer ships as its own seller's: global only when that seller is
                json.addProperty("is_shop_global", state.sellerGlobal(offer.get("seller").getAsLong()));
                double price = offer.get("price").getAsDouble();
                json.addProperty("special_price", price);
                json.addProperty("special_price_converted", price);
                json.addProperty("max_saving_percentage", (int) Math.round((product.price - price) * 100 / product.price));
                // the sizes the offer sells: the seller's own simples, which the cart prices and ships as theirs
                JsonArray simples = new JsonArray();
                for (Simple simple : product.offers.get(offer.get("seller").getAsLong())) simples.add(state.simpleJson(r, simple));
                json.add("simples", simples);
                offers.add(obj("product", json, "seller_entity", state.sellerJson(r, offer.get("seller").getAsLong(), false)));
            }
        }
        return obj("pagination", state.pagination(1, offers.size(), offers.size(), "total_products"),
                "offers", obj("offers", offers, "total_sellers", offers.size()));
    }

    // ---------------------------------------------------------------------------------------------
    // Sellers and news feed

    private static Object sellerProfile(Req r) {
        long id = parseInt(r.param("sellerId"), -1);
        if (!r.state.sellers.containsKey(id)) return Reply.error("404", "This seller does not exist.");
        // The reviews of the seller's products, newest first, a page at a time.
        List<Review> list = new ArrayList<>();
        for (Review review : r.state.reviews) if (r.state.products.get(review.sku).sellerId == id) list.add(0, review);
        int page = r.queryInt("page", 1);
        JsonArray comments = new JsonArray();
        for (Review review : ShopState.page(list, page, 10)) {
            comments.add(obj("title", review.title, "comment", review.comment, "name", review.name, "verified_purchase", true,
                    "rate", review.rate, "date", review.date, "average", review.rate,
                    "product", r.state.productRegular(r, r.state.products.get(review.sku))));
        }
        JsonObject seller = r.state.sellerJson(r, id, true);
        seller.add("reviews", obj("comments", comments, "pagination", r.state.pagination(page, 10, list.size(), "total_items")));
        return obj("seller_entity", seller);
    }

    /** Posts of the sellers: their newest products; the "following" tab keeps the followed sellers. */
    private static Object newsFeed(Req r) {
        ShopState state = r.state;
        String tab = r.param("tab");
        Customer customer = r.customer();
        if (tab.equals("following") && customer == null) return Reply.notLoggedIn();
        List<Product> list = new ArrayList<>();
        for (Product product : sorted(state, new ArrayList<>(state.products.values()), "newest")) {
            if (!tab.equals("following") || customer.followedSellers.contains(product.sellerId)) list.add(product);
        }
        int page = parseInt(r.query("page") == null ? "1" : r.query("page"), 1);
        JsonArray feeds = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (Product product : ShopState.page(list, page, 10)) {
            JsonObject seller = state.sellers.get(product.sellerId);
            String share = r.origin() + "/product/" + product.sku + ".html";
            feeds.add(obj("type", "product", "title", product.name, "label", "New in", "label_background_color", "#F68B1E",
                    "message", str(product.raw, "description"), "seller_name", str(seller, "name"),
                    "seller_entity", obj("id", product.sellerId, "name", str(seller, "name"),
                            "is_followed", customer != null && customer.followedSellers.contains(product.sellerId)),
                    // a post opens its seller's page (the app reads the seller's id after "::")
                    "target", "seller::" + product.sellerId, "share_url", share, "share_text", product.name,
                    "image_list", arr(List.of(state.image(r, product.sku, 1))),
                    "data", arr(List.of(obj("image", state.image(r, product.sku, 1), "target", "productdetail::" + product.sku,
                            "share_url", share, "share_text", product.name))),
                    "tracking", obj("id", product.sku), "date", now - product.added * 3600L));
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement element : state.data.getAsJsonArray("newsfeed_tabs")) tabs.add(element);
        return obj("feeds", feeds, "page", obj("name", "newsfeed", "tracking", new JsonArray()),
                "tabs", obj("md5", Integer.toHexString(tabs.toString().hashCode()), "message_tabs_updated", "", "list", tabs));
    }
}
