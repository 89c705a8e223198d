/*
 * Stand-in for the shop backend's database: the in-memory state of the local shop server
 * (catalog, sellers, reviews, vouchers, regions, pickup stations, customers with their carts,
 * wishlists, addresses, orders and inbox), loaded from stubs/shop-data.json, and the JSON shapes of
 * products that the app's models (ProductRegular/ProductMultiple/ProductComplete) read.
 */
package stubs.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;

/** The shop's data and everything that requests change. Handlers lock on it while they work. */
final class ShopState {

    final JsonObject data;
    final JsonObject shop;
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Simple> simples = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, String> parentCategory = new LinkedHashMap<>();
    final Map<Long, JsonObject> sellers = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    final Map<Integer, String> regions = new LinkedHashMap<>();
    final Map<Integer, int[]> cityRegion = new LinkedHashMap<>();
    final Map<Integer, String> cities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> pickupStations = new LinkedHashMap<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    /** What the app reports and reads nothing back from: push tokens, affiliate calls, stock reminders, ad events. */
    final Map<String, String> records = new LinkedHashMap<>();
    /** One-time links and tokens that name a customer: JPay nonces, wallet (JSC) tokens, access tokens. */
    final Map<String, Customer> nonces = new LinkedHashMap<>();
    /** Codes the sign-in page handed out (ServicesApi.Code values). */
    final Map<String, Object> authorizationCodes = new LinkedHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);
    final AtomicLong orderNumbers = new AtomicLong(300000100);

    private ShopState(JsonObject data) {
        this.data = data;
        this.shop = data.getAsJsonObject("shop");
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            categories.put(str(category, "key"), category);
            for (JsonElement child : category.getAsJsonArray("children")) {
                categories.put(str(child.getAsJsonObject(), "key"), child.getAsJsonObject());
                parentCategory.put(str(child.getAsJsonObject(), "key"), str(category, "key"));
            }
        }
        for (JsonElement element : data.getAsJsonArray("sellers")) {
            sellers.put(element.getAsJsonObject().get("id").getAsLong(), element.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("products")) {
            Product product = new Product(element.getAsJsonObject());
            products.put(product.sku, product);
            for (Simple simple : product.simples) simples.put(simple.sku, simple);
            for (List<Simple> sizes : product.offers.values()) for (Simple simple : sizes) simples.put(simple.sku, simple);
        }
        for (JsonElement element : data.getAsJsonArray("reviews")) {
            JsonObject review = element.getAsJsonObject();
            reviews.add(new Review(str(review, "sku"), review.get("rate").getAsInt(), str(review, "title"),
                    str(review, "comment"), str(review, "name"), str(review, "date")));
        }
        for (JsonElement element : data.getAsJsonArray("vouchers")) {
            vouchers.put(str(element.getAsJsonObject(), "code"), element.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("regions")) {
            JsonObject region = element.getAsJsonObject();
            int regionId = region.get("id").getAsInt();
            regions.put(regionId, str(region, "name"));
            for (JsonElement city : region.getAsJsonArray("cities")) {
                int cityId = city.getAsJsonObject().get("id").getAsInt();
                cities.put(cityId, str(city.getAsJsonObject(), "name"));
                cityRegion.put(cityId, new int[]{regionId});
            }
        }
        for (JsonElement element : data.getAsJsonArray("pickup_stations")) {
            pickupStations.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
        Customer customer = new Customer(data.getAsJsonObject("customer"), this);
        customers.put(customer.email, customer);
    }

    static ShopState load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new ShopState(JsonParser.parseString(text).getAsJsonObject());
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    String currency() {
        return str(shop, "currency_symbol");
    }

    /** "₦ 12,000" as the app shows amounts. */
    String money(double value) {
        return currency() + " " + String.format(Locale.US, "%,.0f", value);
    }

    Customer customerByEmail(String email) {
        return email == null ? null : customers.get(email.toLowerCase(Locale.ROOT));
    }

    Customer customerById(String id) {
        for (Customer customer : customers.values()) if (customer.id.equals(id)) return customer;
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Model

    static final class Product {
        final JsonObject raw;
        final String sku;
        final String name;
        final String brand;
        final String category;
        final long sellerId;
        final double price;
        final double specialPrice;
        final String variationName;
        final int images;
        final int added;
        final List<Simple> simples = new ArrayList<>();
        /** The sizes each other seller sells, by seller: simples of their own at that seller's price. */
        final Map<Long, List<Simple>> offers = new LinkedHashMap<>();

        Product(JsonObject raw) {
            this.raw = raw;
            sku = str(raw, "sku");
            name = str(raw, "name");
            brand = str(raw, "brand");
            category = str(raw, "category");
            sellerId = raw.get("seller").getAsLong();
            price = raw.get("price").getAsDouble();
            specialPrice = raw.get("special_price").getAsDouble();
            variationName = str(raw, "variation_name");
            images = raw.get("images").getAsInt();
            added = raw.get("added").getAsInt();
            int index = 1;
            for (JsonElement element : raw.getAsJsonArray("simples")) {
                JsonObject simple = element.getAsJsonObject();
                simples.add(new Simple(this, sku + "-" + index++, str(simple, "variation"), simple.get("stock").getAsInt(), sellerId, specialPrice));
            }
            JsonArray others = raw.has("offers") ? raw.getAsJsonArray("offers") : new JsonArray();
            for (JsonElement element : others) {
                long seller = element.getAsJsonObject().get("seller").getAsLong();
                List<Simple> sizes = new ArrayList<>();
                for (Simple simple : simples) {
                    sizes.add(new Simple(this, simple.sku + "." + seller, simple.variation, simple.stock, seller, element.getAsJsonObject().get("price").getAsDouble()));
                }
                offers.put(seller, sizes);
            }
        }

        /** What the customer pays for one piece. */
        double finalPrice() {
            return specialPrice > 0 ? specialPrice : price;
        }

        int discountPercent() {
            return specialPrice > 0 ? (int) Math.round((price - specialPrice) * 100 / price) : 0;
        }

        int stock() {
            return simples.stream().mapToInt(simple -> simple.stock).sum();
        }

        String brandKey() {
            return brand.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        }
    }

    static final class Simple {
        final Product product;
        final String sku;
        final String variation;
        int stock;
        /** Who sells this simple, at which special price (0 for none). */
        final long sellerId;
        final double specialPrice;

        Simple(Product product, String sku, String variation, int stock, long sellerId, double specialPrice) {
            this.product = product;
            this.sku = sku;
            this.variation = variation;
            this.stock = stock;
            this.sellerId = sellerId;
            this.specialPrice = specialPrice;
        }

        /** What the customer pays for one piece. */
        double finalPrice() {
            return specialPrice > 0 ? specialPrice : product.price;
        }

        int discountPercent() {
            return specialPrice > 0 ? (int) Math.round((product.price - specialPrice) * 100 / product.price) : 0;
        }
    }

    static final class Review {
        final String sku;
        final int rate;
        final String title;
        final String comment;
        final String name;
        final String date;

        Review(String sku, int rate, String title, String comment, String name, String date) {
            this.sku = sku;
            this.rate = rate;
            this.title = title;
            this.comment = comment;
            this.name = name;
            this.date = date;
        }
    }

    /** What a cart holds: simple SKU to quantity, and the choices both checkouts make. */
    static final class Cart {
        final Map<String, Integer> items = new LinkedHashMap<>();
        String voucher;
        Integer addressId;
        String shippingMethod;
        Integer pickupStationId;
        Integer paymentId;

        int count() {
            return items.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    static final class Address {
        int id;
        String firstName;
        String lastName;
        String address1;
        String address2;
        int regionId;
        int cityId;
        String phonePrefix;
        String phone;
        String additionalPhonePrefix;
        String additionalPhone;
        String postCode;
        boolean isDefault;
    }

    static final class OrderLine {
        final long itemNr;
        final String simpleSku;
        int quantity;
        final double unitPrice;
        String status = "processing";

        OrderLine(long itemNr, String simpleSku, int quantity, double unitPrice) {
            this.itemNr = itemNr;
            this.simpleSku = simpleSku;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
        }
    }

    static final class Order {
        long number;
        String placedOn;
        final List<OrderLine> lines = new ArrayList<>();
        double subTotal;
        double shippingFee;
        double discount;
        double total;
        String voucher;
        Address address;
        String shippingMethod;
        JsonObject pickupStation;
        String payment;
        boolean awaitingPayment;

        boolean isOpen() {
            return lines.stream().anyMatch(line -> line.status.equals("processing") || line.status.equals("shipped"));
        }
    }

    static final class Customer {
        final String id;
        String email;
        String password;
        String firstName;
        String lastName;
        String gender;
        String birthday;
        String phone;
        double walletBalance;
        final Set<String> wishlist = new LinkedHashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final Set<Long> followedSellers = new LinkedHashSet<>();
        final List<JsonObject> inbox = new ArrayList<>();
        final Set<String> vouchers = new LinkedHashSet<>();
        final Set<String> usedVouchers = new LinkedHashSet<>();
        final Set<String> reviewed = new LinkedHashSet<>();
        /** The customer's ratings given with stars only, by product sku, which a later rating or a written review replaces. */
        final Map<String, Review> starsOnly = new HashMap<>();
        boolean notificationsClosed;
        final Cart cart = new Cart();

        Customer(String id, String email, String password, String firstName, String lastName) {
            this.id = id;
            this.email = email.toLowerCase(Locale.ROOT);
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        Customer(JsonObject raw, ShopState state) {
            this(str(raw, "id"), str(raw, "email"), str(raw, "password"), str(raw, "first_name"), str(raw, "last_name"));
            gender = str(raw, "gender");
            birthday = str(raw, "birthday");
            phone = str(raw, "phone");
            walletBalance = raw.get("wallet_balance").getAsDouble();
            for (JsonElement element : raw.getAsJsonArray("addresses")) {
                JsonObject a = element.getAsJsonObject();
                Address address = new Address();
                address.id = (int) state.ids.incrementAndGet();
                address.firstName = str(a, "first_name");
                address.lastName = str(a, "last_name");
                address.address1 = str(a, "address1");
                address.address2 = str(a, "address2");
                address.regionId = a.get("region_id").getAsInt();
                address.cityId = a.get("city_id").getAsInt();
                address.phonePrefix = str(a, "phone_prefix");
                address.phone = str(a, "phone");
                address.postCode = str(a, "post_code");
                address.isDefault = a.get("default").getAsBoolean();
                addresses.add(address);
            }
            for (JsonElement element : raw.getAsJsonArray("inbox")) {
                JsonObject message = element.getAsJsonObject().deepCopy();
                message.addProperty("is_unread", true);
                inbox.add(message);
            }
            for (JsonElement element : raw.getAsJsonArray("vouchers")) vouchers.add(element.getAsString());
            for (JsonElement element : raw.getAsJsonArray("followed_sellers")) followedSellers.add(element.getAsLong());
            for (JsonElement element : raw.getAsJsonArray("orders")) {
                JsonObject o = element.getAsJsonObject();
                Order order = new Order();
                order.number = state.orderNumbers.incrementAndGet();
                order.placedOn = str(o, "placed_on");
                for (JsonElement item : o.getAsJsonArray("items")) {
                    JsonObject line = item.getAsJsonObject();
                    Simple simple = state.simples.get(str(line, "simple"));
                    OrderLine orderLine = new OrderLine(state.ids.incrementAndGet(), simple.sku, line.get("qty").getAsInt(), simple.finalPrice());
                    orderLine.status = str(line, "status");
                    order.lines.add(orderLine);
                    order.subTotal += orderLine.unitPrice * orderLine.quantity;
                }
                order.shippingMethod = str(o, "shipping");
                order.shippingFee = order.subTotal >= state.freeShippingThreshold() ? 0 : 1500;
                order.total = order.subTotal + order.shippingFee;
                order.address = defaultAddress();
                order.payment = str(o, "payment");
                orders.add(order);
                // The message the shop sent when the order was placed, read long ago: the inbox shows it as the order's card.
                inbox.add(obj("title", "Order " + order.number + " placed", "message", "Thank you! We received your order of "
                        + state.money(order.total) + ".", "date", order.placedOn, "target", "order::" + order.number, "is_unread", false));
            }
        }

        Address address(int id) {
            for (Address address : addresses) if (address.id == id) return address;
            return null;
        }

        Address defaultAddress() {
            for (Address address : addresses) if (address.isDefault) return address;
            return addresses.isEmpty() ? null : addresses.get(0);
        }

        Order order(long number) {
            for (Order order : orders) if (order.number == number) return order;
            return null;
        }

        String fullName() {
            return firstName + " " + lastName;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Catalog queries

    List<Review> reviewsOf(String sku) {
        List<Review> list = new ArrayList<>();
        for (Review review : reviews) if (review.sku.equals(sku)) list.add(review);
        return list;
    }

    double averageRating(String sku) {
        return reviewsOf(sku).stream().mapToInt(review -> review.rate).average().orElse(0);
    }

    /** True when the product lies in [categoryKey] or one of its children. */
    boolean inCategory(Product product, String categoryKey) {
        return product.category.equals(categoryKey) || categoryKey.equals(parentCategory.get(product.category));
    }

    Comparator<Product> sorting(String sort) {
        if (sort == null) sort = "popularity";
        switch (sort) {
            case "newest":
                return Comparator.comparingInt((Product p) -> p.added).reversed();
            case "lowest-price":
                return Comparator.comparingDouble(Product::finalPrice);
            case "highest-price":
                return Comparator.comparingDouble(Product::finalPrice).reversed();
            case "highest-discount":
                return Comparator.comparingInt(Product::discountPercent).reversed();
            default:
                // Popularity: rated products first (by count, then average), then newest.
                return Comparator.comparingInt((Product p) -> reviewsOf(p.sku).size())
                        .thenComparingDouble(p -> averageRating(p.sku))
                        .thenComparingInt(p -> p.added).reversed();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON shapes of products

    String image(ShopServer.Req req, String sku, int number) {
        return req.origin() + "/images/" + sku + "-" + number + ".png";
    }

    JsonObject brandJson(ShopServer.Req req, Product product) {
        return obj("name", product.brand, "id", Math.abs(product.brand.hashCode() % 1000), "url_key", product.brandKey(),
                "target", "catalogbrand::" + product.brandKey(), "image", req.origin() + "/images/brand-" + product.brandKey() + ".png",
                "visibility", true, "sanitised_name", product.brandKey());
    }

    JsonObject categoryJson(String key) {
        JsonObject category = categories.get(key);
        return obj("url_key", key, "name", str(category, "label"), "sanitised_name", key);
    }

    JsonObject ratingJson(String sku) {
        int count = reviewsOf(sku).size();
        return obj("average", Math.round(averageRating(sku) * 10) / 10.0, "total_ratings", count, "total_reviews", count);
    }

    /** The fields of ProductBase and ProductRegular. */
    JsonObject productRegular(ShopServer.Req req, Product product) {
        Customer customer = req.customer();
        JsonObject json = obj(
                "sku", product.sku,
                "price", product.price, "price_converted", product.price,
                "special_price", product.specialPrice, "special_price_converted", product.specialPrice,
                "max_saving_percentage", product.discountPercent(),
                "is_shop_first", false, "is_shop_global", Boolean.TRUE.equals(sellerGlobal(product.sellerId)),
                "shop_global_label", "Shipped from abroad", "tags", "", "is_restricted", false,
                "name", product.name, "combined_name", product.brand + " " + product.name,
                "brand", brandJson(req, product),
                "image", image(req, product.sku, 1), "images_count", product.images,
                "categories", str(categories.get(product.category), "label"),
                "category", categoryJson(product.category),
                "target", "productdetail::" + product.sku,
                "share_url", req.origin() + "/product/" + product.sku + ".html",
                "is_sponsored", false,
                "is_wishlist", customer != null && customer.wishlist.contains(product.sku),
                "is_out_of_stock", product.stock() == 0,
                "rating", ratingJson(product.sku),
                "stock_info", obj("text", product.stock() == 0 ? "Out of stock" : product.stock() < 5 ? "Few units left" : "In stock",
                        "type", product.stock() == 0 ? "out_of_stock" : product.stock() < 5 ? "low_stock" : "in_stock"),
                "shipping", obj("text", product.finalPrice() >= freeShippingThreshold() ? "Free delivery" : "Delivery from " + money(1500),
                        "is_free", product.finalPrice() >= freeShippingThreshold(), "is_not_available", false, "cta", "Details"));
        return json;
    }

    JsonObject simpleJson(ShopServer.Req req, Simple simple) {
        Product product = simple.product;
        int inCart = req.cart().items.getOrDefault(simple.sku, 0);
        return obj("sku", simple.sku,
                "price", product.price, "price_converted", product.price,
                "special_price", simple.specialPrice, "special_price_converted", simple.specialPrice,
                "max_saving_percentage", simple.discountPercent(),
                "variation", simple.variation, "variation_name", product.variationName,
                "quantity", simple.stock, "is_out_of_stock", simple.stock == 0,
                "stock_info", obj("text", simple.stock == 0 ? "Out of stock" : simple.stock + " units left",
                        "type", simple.stock == 0 ? "out_of_stock" : "in_stock"),
                "cart", obj("quantity", inCart, "has_max_quantity", inCart >= simple.stock, "count", inCart));
    }

    /** ProductMultiple: ProductRegular with its simples (sizes/variations). */
    JsonObject productMultiple(ShopServer.Req req, Product product) {
        JsonObject json = productRegular(req, product);
        JsonArray list = new JsonArray();
        for (Simple simple : product.simples) list.add(simpleJson(req, simple));
        json.add("simples", list);
        json.addProperty("variation_name", product.variationName);
        json.addProperty("variations_available", product.simples.size() > 1 ? product.simples.size() + " options" : "");
        json.addProperty("selected_simple_position", product.simples.size() == 1 ? 0 : -1);
        return json;
    }

    JsonArray productList(ShopServer.Req req, Iterable<Product> list) {
        JsonArray array = new JsonArray();
        for (Product product : list) array.add(productMultiple(req, product));
        return array;
    }

    Boolean sellerGlobal(long sellerId) {
        JsonObject seller = sellers.get(sellerId);
        return seller != null && seller.get("is_global").getAsBoolean();
    }

    int followers(long sellerId) {
        int count = sellers.get(sellerId).get("followers").getAsInt();
        for (Customer customer : customers.values()) if (customer.followedSellers.contains(sellerId)) count++;
        return count;
    }

    /** SellerDTO: the seller block of the product page, the seller profile and the followed list. */
    JsonObject sellerJson(ShopServer.Req req, long sellerId, boolean withProducts) {
        JsonObject seller = sellers.get(sellerId);
        Customer customer = req.customer();
        List<Product> sold = new ArrayList<>();
        for (Product product : products.values()) if (product.sellerId == sellerId) sold.add(product);
        double average = sold.stream().mapToDouble(p -> averageRating(p.sku)).filter(v -> v > 0).average().orElse(0);
        JsonObject json = obj("name", str(seller, "name"), "id", sellerId,
                "target", "catalogseller::" + sellerId,
                "warranty", str(seller, "warranty"), "since", str(seller, "since"), "is_new", false,
                "item_sold", String.valueOf(sold.size() * 10), "origin", str(seller, "origin"),
                "total", sold.size(), "average", (int) Math.round(average),
                "is_global", seller.get("is_global").getAsBoolean(), "shop_first", false,
                "delivery_time", str(seller, "delivery_time"),
                "total_followers", followers(sellerId),
                "is_followed", customer != null && customer.followedSellers.contains(sellerId),
                "sanitised_name", str(seller, "name").toLowerCase(Locale.ROOT).replace(' ', '-'),
                "is_default", false, "seller_label", "Sold by", "seeAll", "See all products",
                "score", obj("is_new", false, "new_label", "New seller", "show_badge", average >= 4,
                        "score", String.format(Locale.US, "%.0f%%", average * 20), "value", String.format(Locale.US, "%.1f", average),
                        "item_sold", obj("value", String.valueOf(sold.size() * 10), "label", "Items sold"),
                        "since", obj("label", "Selling on the shop", "value", str(seller, "since")),
                        "pdp", obj("title", "Seller performance", "five", "5"),
                        "kpis", new JsonArray(), "no_kpis_text", "Not enough data yet",
                        "seller_performance_popup", obj("title", "Seller performance", "text", "Based on ratings and deliveries.")));
        if (withProducts) {
            JsonArray list = new JsonArray();
            for (Product product : sold) list.add(productRegular(req, product));
            json.add("products", list);
        }
        return json;
    }

    double freeShippingThreshold() {
        return shop.get("free_shipping_threshold").getAsDouble();
    }

    JsonObject pageJson(String name, String title) {
        return obj("name", name, "tracking", arr(List.of(obj("key", "page", "value", name))),
                "translations", obj("title", title, "sub_title", "", "cta", "", "type", name));
    }

    JsonObject pagination(int page, int perPage, int total, String totalKey) {
        int pages = Math.max(1, (total + perPage - 1) / perPage);
        return obj("current_page", page, "total_pages", pages, totalKey, total);
    }

    static <T> List<T> page(List<T> list, int page, int perPage) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * perPage));
        return list.subList(from, Math.min(list.size(), from + perPage));
    }
}
