/*
 * Stand-in for the shop backend's cart API ("cart/" paths of AigApiInterface: items, quantities,
 * move to wishlist, vouchers) and the cart arithmetic both checkouts share (totals, vouchers,
 * delivery fees, placing an order).
 */
package stubs.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.shopserver.ShopServer.Reply;
import stubs.shopserver.ShopServer.Req;
import stubs.shopserver.ShopState.Cart;
import stubs.shopserver.ShopState.Customer;
import stubs.shopserver.ShopState.Order;
import stubs.shopserver.ShopState.OrderLine;
import stubs.shopserver.ShopState.Product;
import stubs.shopserver.ShopState.Simple;

import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;
import static stubs.shopserver.ShopState.str;

/**
 * Serves the cart routes over shared shop state: each handler registered with ShopServer edits the
 * request's cart, a map from simple SKU to quantity plus an optional voucher code, and answers
 * with action (changed line and totals), cart (the cart screen's sections) or cartEntity (the
 * older checkout's cart). Totals are recomputed on each call from the stored items: subtotal is
 * final price times quantity, a discount needs the voucher's minimum order, and delivery is
 * charged once per seller, or as a pickup station's fee. placeOrder expects a logged-in customer
 * and makes all its checks before it changes any stock, wallet, cart or inbox.
 */
final class CartApi {

    private CartApi() {
    }

    static void register(ShopServer s) {
        s.on("GET", "cart/", r -> cart(r));
        s.on("POST", "cart/items/{sku}/", CartApi::add);
        s.on("POST", "cart/items/", r -> {
            List<String> skus = new ArrayList<>(r.fields("products[]"));
            skus.addAll(r.fields("products"));
            if (skus.isEmpty()) return Reply.invalid(Map.of("products", "No products were given."));
            Simple last = null;
            for (String sku : skus) {
                Simple simple = simpleFor(r.state, sku, null);
                if (simple == null || simple.stock == 0) continue;
                r.cart().items.merge(simple.sku, 1, Integer::sum);
                last = simple;
            }
            if (last == null) return Reply.error("400", "These products are no longer available.");
            return Reply.ok(action(r, last, false), "The products were added to your cart.");
        });
        s.on("DELETE", "cart/items/{id}/", r -> {
            Simple simple = cartItem(r, r.param("id"));
            if (simple == null) return Reply.error("404", "This product is not in your cart.");
            r.cart().items.remove(simple.sku);
            return Reply.ok(action(r, simple, false), simple.product.name + " was removed from your cart.");
        });
        s.on("PUT", "cart/items/{id}/increase/", r -> change(r, 1, false));
        s.on("PUT", "cart/items/{id}/decrease/", r -> change(r, -1, false));
        s.on("PUT", "cart/actions/{id}/increase/", r -> change(r, 1, true));
        s.on("PUT", "cart/actions/{id}/decrease/", r -> change(r, -1, true));
        s.on("POST", "cart/items/{id}/wishlist/", r -> {
            Customer customer = r.customer();
            if (customer == null) return Reply.notLoggedIn();
            Simple simple = cartItem(r, r.param("id"));
            if (simple == null) return Reply.error("404", "This product is not in your cart.");
            r.cart().items.remove(simple.sku);
            customer.wishlist.add(simple.product.sku);
            return Reply.ok(action(r, simple, false), simple.product.name + " was moved to your wishlist.");
        });
        s.on("POST", "cart/voucher/", r -> {
            String code = r.field("couponcode") != null ? r.field("couponcode") : r.field("code");
            if (code == null) return Reply.invalid(Map.of("couponcode", "Please enter a voucher code."));
            String problem = voucherProblem(r, code);
            if (problem != null) return Reply.error("400", problem);
            r.cart().voucher = code.toUpperCase(Locale.ROOT);
            return Reply.ok(obj("cart_entity", cartEntity(r)), "The voucher " + r.cart().voucher + " was applied.");
        });
        s.on("DELETE", "cart/voucher/", r -> {
            if (r.cart().voucher == null) return Reply.error("400", "No voucher is applied to your cart.");
            r.cart().voucher = null;
            return Reply.ok(obj("cart_entity", cartEntity(r)), "The voucher was removed.");
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Items

    /** The simple of [sku] (a simple SKU, or a product SKU with [chosen] or a single simple). */
    static Simple simpleFor(ShopState state, String sku, String chosen) {
        if (sku == null) return null;
        if (state.simples.containsKey(sku)) return state.simples.get(sku);
        Product product = state.products.get(sku);
        if (product == null) return null;
        if (chosen != null && state.simples.containsKey(chosen)) return state.simples.get(chosen);
        return product.simples.size() == 1 ? product.simples.get(0) : null;
    }

    /** A cart line by simple SKU, or by product SKU when one simple of it is in the cart. */
    static Simple cartItem(Req r, String id) {
        if (r.cart().items.containsKey(id)) return r.state.simples.get(id);
        for (String simple : r.cart().items.keySet()) {
            if (r.state.simples.get(simple).product.sku.equals(id)) return r.state.simples.get(simple);
        }
        return null;
    }

    private static Object add(Req r) {
        String sku = r.param("sku");
        String chosen = r.field("simpleSku") != null ? r.field("simpleSku") : r.field("simple_sku");
        Product product = r.state.products.get(sku);
        Simple simple = simpleFor(r.state, sku, chosen);
        if (simple == null) {
            if (product == null) return Reply.error("404", "This product is no longer available.");
            return Reply.invalid(Map.of("simpleSku", "Please choose a " + product.variationName.toLowerCase(Locale.ROOT) + "."));
        }
        int quantity = r.field("quantity") != null ? Math.max(1, CatalogApi.parseInt(r.field("quantity"), 1)) : 1;
        int inCart = r.cart().items.getOrDefault(simple.sku, 0);
        if (simple.stock == 0) return Reply.error("400", simple.product.name + " is out of stock.");
        if (inCart + quantity > simple.stock) {
            return Reply.error("400", "Only " + simple.stock + " units of " + simple.product.name + " are available.");
        }
        r.cart().items.put(simple.sku, inCart + quantity);
        return Reply.ok(action(r, simple, true), simple.product.name + " was added to your cart.");
    }

    private static Object change(Req r, int delta, boolean actionAnswer) {
        Simple simple = cartItem(r, r.param("id"));
        // The cart action's increase is how the app adds a product's first unit (catalog, wishlist, cart widgets).
        if (simple == null && actionAnswer && delta > 0) simple = simpleFor(r.state, r.param("id"), null);
        if (simple == null) return Reply.error("404", "This product is not in your cart.");
        int quantity = r.cart().items.getOrDefault(simple.sku, 0) + delta;
        if (quantity > simple.stock) {
            return Reply.error("400", "Only " + simple.stock + " units of " + simple.product.name + " are available.");
        }
        String message;
        if (quantity <= 0) {
            r.cart().items.remove(simple.sku);
            message = simple.product.name + " was removed from your cart.";
        } else {
            r.cart().items.put(simple.sku, quantity);
            message = "The quantity of " + simple.product.name + " is now " + quantity + ".";
        }
        // A first unit added this way is an add to cart: its answer offers the cross-sell too.
        return Reply.ok(actionAnswer ? action(r, simple, delta > 0 && quantity == 1) : cart(r), message);
    }

    // ---------------------------------------------------------------------------------------------
    // Totals, vouchers, fees

    static double subTotal(ShopState state, Cart cart) {
        double sum = 0;
        for (Map.Entry<String, Integer> item : cart.items.entrySet()) {
            sum += state.simples.get(item.getKey()).finalPrice() * item.getValue();
        }
        return sum;
    }

    /** Why [code] cannot be used on this cart, or null when it can. */
    static String voucherProblem(Req r, String code) {
        JsonObject voucher = r.state.vouchers.get(code.trim().toUpperCase(Locale.ROOT));
        if (voucher == null) return "The voucher code " + code + " is not valid.";
        if (!voucher.get("active").getAsBoolean() || str(voucher, "until").compareTo(ShopState.today()) < 0) {
            return "The voucher " + code + " has expired.";
        }
        Customer customer = r.customer();
        if (customer != null && customer.usedVouchers.contains(str(voucher, "code"))) return "You have already used the voucher " + code + ".";
        double minOrder = voucher.get("min_order").getAsDouble();
        if (subTotal(r.state, r.cart()) < minOrder) {
            return "Your order must be at least " + r.state.money(minOrder) + " to use the voucher " + code + ".";
        }
        if (r.cart().items.isEmpty()) return "Your cart is empty.";
        return null;
    }

    static double discount(ShopState state, Cart cart) {
        if (cart.voucher == null) return 0;
        JsonObject voucher = state.vouchers.get(cart.voucher);
        double subTotal = subTotal(state, cart);
        if (voucher == null || subTotal < voucher.get("min_order").getAsDouble()) return 0;
        return voucherAmount(voucher, subTotal);
    }

    /** What [voucher] takes off a subtotal: its percent of it, or its fixed value, at most the subtotal. */
    static double voucherAmount(JsonObject voucher, double subTotal) {
        double value = voucher.get("value").getAsDouble();
        return Math.min(subTotal, str(voucher, "type").equals("percent") ? Math.round(subTotal * value / 100) : value);
    }

    /** Sellers of the cart in order: each one is a shipment. */
    static Map<Long, List<Simple>> shipments(ShopState state, Cart cart) {
        Map<Long, List<Simple>> shipments = new LinkedHashMap<>();
        for (String sku : cart.items.keySet()) {
            Simple simple = state.simples.get(sku);
            shipments.computeIfAbsent(simple.sellerId, id -> new ArrayList<>()).add(simple);
        }
        return shipments;
    }

    /** Fee of one shipment by [method]: door delivery is free from the threshold, express never. */
    static double shipmentFee(ShopState state, Cart cart, String method) {
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            JsonObject option = element.getAsJsonObject();
            if (!str(option, "id").equals(method)) continue;
            if (method.equals("standard") && subTotal(state, cart) >= state.freeShippingThreshold()) return 0;
            return option.get("fee").getAsDouble();
        }
        return 0;
    }

    /** Delivery fee of the cart as chosen so far (0 until a method is chosen). */
    static double shippingFee(ShopState state, Cart cart) {
        if (cart.shippingMethod == null || cart.items.isEmpty()) return 0;
        if (cart.shippingMethod.equals("pickup")) {
            JsonObject station = cart.pickupStationId == null ? null : state.pickupStations.get(cart.pickupStationId);
            return station == null ? 0 : station.get("fee").getAsDouble();
        }
        return shipmentFee(state, cart, cart.shippingMethod) * shipments(state, cart).size();
    }

    static double total(ShopState state, Cart cart) {
        return subTotal(state, cart) - discount(state, cart) + shippingFee(state, cart);
    }

    static JsonObject paymentMethod(ShopState state, Integer id) {
        for (JsonElement element : state.data.getAsJsonArray("payment_methods")) {
            if (id != null && element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    static JsonObject paymentMethod(ShopState state, String key) {
        for (JsonElement element : state.data.getAsJsonArray("payment_methods")) {
            if (str(element.getAsJsonObject(), "key").equals(key) || element.getAsJsonObject().get("id").getAsString().equals(key)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Places the cart of the logged-in customer as an order (both checkouts): checks stock, the
     * address, the delivery and the payment, takes the stock, charges a wallet payment, empties the
     * cart and leaves a message in the inbox. Returns the order, or a Reply with what is missing.
     */
    static Object placeOrder(Req r) {
        ShopState state = r.state;
        Customer customer = r.customer();
        Cart cart = customer.cart;
        if (cart.items.isEmpty()) return Reply.error("400", "Your cart is empty.");
        for (Map.Entry<String, Integer> item : cart.items.entrySet()) {
            Simple simple = state.simples.get(item.getKey());
            if (simple.stock < item.getValue()) {
                return Reply.error("400", simple.stock == 0 ? simple.product.name + " is out of stock."
                        : "Only " + simple.stock + " units of " + simple.product.name + " are available.");
            }
        }
        ShopState.Address address = cart.addressId != null ? customer.address(cart.addressId) : customer.defaultAddress();
        if (address == null) return Reply.error("400", "Please add a delivery address.");
        if (cart.shippingMethod == null) return Reply.error("400", "Please choose a delivery method.");
        if (cart.shippingMethod.equals("pickup") && cart.pickupStationId == null) return Reply.error("400", "Please choose a pickup station.");
        JsonObject payment = paymentMethod(state, cart.paymentId);
        if (payment == null) return Reply.error("400", "Please choose a payment method.");
        double total = total(state, cart);
        if (str(payment, "key").equals("wallet")) {
            if (customer.walletBalance < total) return Reply.error("400", "Your wallet balance is too low for this order.");
            customer.walletBalance -= total;
        }
        Order order = new Order();
        order.number = state.orderNumbers.incrementAndGet();
        order.placedOn = ShopState.today();
        for (Map.Entry<String, Integer> item : cart.items.entrySet()) {
            Simple simple = state.simples.get(item.getKey());
            simple.stock -= item.getValue();
            order.lines.add(new OrderLine(state.ids.incrementAndGet(), simple.sku, item.getValue(), simple.finalPrice()));
        }
        order.subTotal = subTotal(state, cart);
        order.discount = discount(state, cart);
        order.shippingFee = shippingFee(state, cart);
        order.total = total;
        order.voucher = cart.voucher;
        order.address = address;
        order.shippingMethod = cart.shippingMethod;
        order.pickupStation = cart.pickupStationId != null && cart.shippingMethod.equals("pickup") ? state.pickupStations.get(cart.pickupStationId) : null;
        order.payment = str(payment, "key");
        order.awaitingPayment = payment.has("external");
        if (cart.voucher != null) customer.usedVouchers.add(cart.voucher);
        customer.orders.add(0, order);
        cart.items.clear();
        cart.voucher = null;
        cart.pickupStationId = null;
        JsonObject message = obj("title", "Order " + order.number + " placed",
                "message", "Thank you! We received your order of " + state.money(order.total) + ".",
                "date", order.placedOn, "target", "order::" + order.number, "is_unread", true);
        customer.inbox.add(0, message);
        return order;
    }

    // ---------------------------------------------------------------------------------------------
    // Answers

    static JsonObject widgetValues(Req r) {
        double total = subTotal(r.state, r.cart()) - discount(r.state, r.cart());
        double sub = subTotal(r.state, r.cart());
        return obj("total", total, "total_converted", total, "sub_total", sub, "sub_total_converted", sub, "count", r.cart().count());
    }

    /** WidgetProduct: a cart line as the cart, the checkout summary and the payment step show it. */
    static JsonObject widgetProduct(Req r, Simple simple, int quantity) {
        ShopState state = r.state;
        Product product = simple.product;
        JsonObject seller = state.sellers.get(simple.sellerId);
        JsonArray simples = new JsonArray();
        simples.add(state.simpleJson(r, simple));
        return obj("sku", product.sku, "name", product.name, "brand", product.brand, "brand_entity", state.brandJson(r, product),
                "combined_name", product.brand + " " + product.name, "image", state.image(r, product.sku, 1), "images_count", product.images,
                "price", product.price, "price_converted", product.price,
                "special_price", simple.specialPrice, "special_price_converted", simple.specialPrice,
                "max_saving_percentage", simple.discountPercent(), "is_shop_first", false, "is_shop_global", state.sellerGlobal(simple.sellerId),
                "cart", obj("quantity", quantity, "has_max_quantity", quantity >= simple.stock, "count", quantity),
                "is_eligible_for_free_shipping", simple.finalPrice() >= state.freeShippingThreshold(),
                "eligible_for_free_shipping_text", simple.finalPrice() >= state.freeShippingThreshold() ? "Free delivery" : null,
                "remove_item", obj("cta", "Remove", "overlay", obj("title", "Remove from cart", "text", "Do you want to remove this item?",
                        "actions", arr(List.of(obj("cta", "Remove item", "is_main_action", true, "type", "remove_item"),
                                obj("cta", "Move to wishlist", "is_main_action", false, "type", "add_to_wishlist"))))),
                "category_entity", state.categoryJson(product.category),
                "seller_entity", obj("name", str(seller, "name"), "seller_label", "Sold by"),
                "simples", simples, "variation_name", product.variationName.isEmpty() ? null : product.variationName,
                "is_sold_out", simple.stock == 0, "sold_out_text", simple.stock == 0 ? "Sold out" : null,
                "target", "productdetail::" + product.sku);
    }

    /** A product of the cart's add-to-cart carousel: its prices (a special price only when there is one) and every simple. */
    static JsonObject carouselProduct(Req r, Product product) {
        JsonArray simples = new JsonArray();
        for (Simple simple : product.simples) simples.add(r.state.simpleJson(r, simple));
        return obj("sku", product.sku, "name", product.name, "brand", product.brand, "image", r.state.image(r, product.sku, 1),
                "price", product.price, "price_converted", product.price,
                "special_price", product.specialPrice > 0 ? product.specialPrice : null, "special_price_converted", product.specialPrice,
                "max_saving_percentage", product.discountPercent(), "simples", simples, "target", "productdetail::" + product.sku);
    }

    /**
     * CartResponse: the cart screen's sections (summary, products, sold-out products, or the empty
     * cart's text), then its recommendations: what is bought with the first line, which the app
     * loads by the section's sku, and products for the customer to add at once.
     */
    static JsonObject cart(Req r) {
        ShopState state = r.state;
        Cart cart = r.cart();
        JsonArray sections = new JsonArray();
        if (cart.items.isEmpty()) {
            sections.add(obj("type", "empty_info", "title", "Your cart is empty!",
                    "text", "Browse our categories and discover our best deals!", "cta", "Start shopping"));
        } else {
            JsonArray available = new JsonArray();
            JsonArray soldOut = new JsonArray();
            cart.items.forEach((sku, quantity) -> {
                Simple simple = state.simples.get(sku);
                (simple.stock == 0 ? soldOut : available).add(widgetProduct(r, simple, quantity));
            });
            double sub = subTotal(state, cart);
            double discount = discount(state, cart);
            JsonArray entries = new JsonArray();
            entries.add(obj("text", "Subtotal", "value", sub, "is_discount", false));
            if (discount > 0) entries.add(obj("text", "Voucher " + cart.voucher, "value", discount, "is_discount", true));
            double missing = state.freeShippingThreshold() - sub;
            sections.add(obj("type", "cart_summary", "title", "Cart summary", "entries", entries,
                    "total", obj("text", "Total", "value", sub - discount, "shipping_fees_text", "Delivery fees not included yet"),
                    "free_shipping", obj("is_eligible", missing <= 0, "type", "free_shipping", "title", "Free delivery",
                            "text", missing <= 0 ? "Your order qualifies for free delivery." : "Add " + state.money(missing) + " more for free delivery.",
                            "text_value", Math.max(0, missing)),
                    "call_to_order", obj("phone", str(state.shop, "phone_number"))));
            if (available.size() > 0) {
                sections.add(obj("type", "products", "title", "Cart (" + cart.count() + ")", "products", available, "all_sold_out", false));
            }
            if (soldOut.size() > 0) {
                sections.add(obj("type", "products_oos", "title", "Out of stock", "text", "These items cannot be ordered now.",
                        "products", soldOut, "all_sold_out", available.size() == 0));
            }
            // The shop's "checkout" setting picks the checkout the bar opens: the old multi-step one, or the new one.
            sections.add(obj("type", "checkout_bar", "cta", "Checkout", "all_sold_out", available.size() == 0,
                    "target", "multistep".equals(str(state.shop, "checkout")) ? "multistep::delivery" : "checkout::summary"));
            String first = state.simples.get(cart.items.keySet().iterator().next()).product.sku;
            if (!CatalogApi.related(state, first, "bought-together").isEmpty()) {
                sections.add(obj("type", "reco_products_carousel", "strategy", "bought-together", "sku", first, "title", "Frequently bought together"));
            }
        }
        JsonArray more = new JsonArray();
        for (Product product : CatalogApi.forCustomer(r, 8)) more.add(carouselProduct(r, product));
        sections.add(obj("type", "products_carousel_cta_add_to_cart", "title", "You may also like", "products", more));
        return obj("sections", sections, "page", state.pageJson("cart", "Cart"), "cart", widgetValues(r));
    }

    /** CartActionResponse: the new cart totals, the changed line and products to buy with it. */
    static JsonObject action(Req r, Simple simple, boolean withCrossSell) {
        ShopState state = r.state;
        Product product = simple.product;
        int quantity = r.cart().items.getOrDefault(simple.sku, 0);
        JsonObject changed = obj("quantity", quantity, "sku", product.sku, "name", product.name, "brand", product.brand,
                "image", state.image(r, product.sku, 1), "brand_entity", state.brandJson(r, product),
                "categories", str(state.categories.get(product.category), "label"),
                "price", product.price, "price_converted", product.price,
                "special_price", simple.specialPrice, "special_price_converted", simple.specialPrice,
                "has_max_quantity", quantity >= simple.stock,
                "simple", obj("quantity", quantity, "has_max_quantity", quantity >= simple.stock, "sku", simple.sku,
                        "variation_name", simple.variation, "price_converted", simple.finalPrice()),
                "category_entity", state.categoryJson(product.category));
        JsonObject answer = obj("cart", widgetValues(r), "product_changed", changed);
        List<Product> related = CatalogApi.related(state, product.sku, "bought-together");
        if (withCrossSell && !related.isEmpty()) {
            Product other = related.get(0);
            JsonArray simples = new JsonArray();
            for (Simple s : other.simples) {
                // each row of the sheet reads the option's name and the price it sells at
                JsonObject option = state.simpleJson(r, s);
                option.addProperty("name", s.variation.isEmpty() ? other.name : s.variation);
                option.addProperty("price", s.finalPrice());
                simples.add(option);
            }
            answer.add("cross_sell", obj("title", "Often bought with " + product.name, "cta", "Add to cart",
                    "product", state.productRegular(r, other), "simples", simples, "is_expanded", false));
        }
        return answer;
    }

    /** ShopState.Address as the older models (Address of the multi-step checkout) read it. */
    static JsonObject oldAddress(ShopState state, ShopState.Address a, Integer selectedId) {
        if (a == null) return null;
        return obj("customer_address_id", a.id, "id", a.id, "id_sales_order_address", a.id,
                "first_name", a.firstName, "last_name", a.lastName, "address1", a.address1, "address2", a.address2,
                "contact_info", a.phonePrefix + " " + a.phone, "additional_info", "", "city", state.cities.get(a.cityId),
                "postcode", a.postCode, "region", state.regions.get(a.regionId), "phone", a.phonePrefix + " " + a.phone,
                "additional_phone", a.additionalPhone, "is_valid", true, "name", a.firstName + " " + a.lastName,
                "is_default_shipping", selectedId != null ? a.id == selectedId : a.isDefault);
    }

    /** CartEntity of the older checkout: lines, sellers, totals and the choices made so far. */
    static JsonObject cartEntity(Req r) {
        ShopState state = r.state;
        Cart cart = r.cart();
        JsonArray products = new JsonArray();
        cart.items.forEach((sku, quantity) -> {
            Simple simple = state.simples.get(sku);
            JsonObject item = state.productRegular(r, simple.product);
            item.addProperty("simple_sku", simple.sku);
            item.addProperty("special_price", simple.specialPrice);
            item.addProperty("special_price_converted", simple.specialPrice);
            item.addProperty("variation", simple.variation);
            item.addProperty("quantity", quantity);
            products.add(item);
        });
        JsonArray fulfillment = new JsonArray();
        shipments(state, cart).forEach((sellerId, simples) -> {
            JsonArray items = new JsonArray();
            for (Simple simple : simples) {
                for (JsonElement product : products) {
                    if (str(product.getAsJsonObject(), "simple_sku").equals(simple.sku)) items.add(product);
                }
            }
            JsonObject seller = state.sellerJson(r, sellerId, false);
            // Once a delivery method is chosen, the package arrives in its time (the summary shows it under the package).
            if (cart.shippingMethod != null) seller.addProperty("delivery_time", deliveryDays(state, cart.shippingMethod) + " days");
            fulfillment.add(obj("seller_entity", seller, "products", items));
        });
        double sub = subTotal(state, cart);
        double fee = shippingFee(state, cart);
        double total = total(state, cart);
        Customer customer = r.customer();
        ShopState.Address address = customer == null ? null
                : cart.addressId != null ? customer.address(cart.addressId) : customer.defaultAddress();
        JsonObject payment = paymentMethod(state, cart.paymentId);
        JsonObject shippingMethod = null;
        if (cart.shippingMethod != null) {
            JsonObject station = cart.pickupStationId != null ? state.pickupStations.get(cart.pickupStationId) : null;
            shippingMethod = obj("method", shippingName(state, cart.shippingMethod), "delivery_time", deliveryDays(state, cart.shippingMethod) + " days",
                    "shipping_fee", state.money(fee), "pickup_station", station != null && cart.shippingMethod.equals("pickup") ? CheckoutApi.ralreTix(state, station) : null);
        }
        return obj("total", total, "total_converted", total, "sub_total", sub, "sub_total_converted", sub,
                "shipping_value", fee, "vat_value", 0, "vat_value_converted", 0, "sum_costs_value", fee,
                "coupon_discount", discount(state, cart), "coupon_code", cart.voucher, "cart_count", cart.count(),
                "products", products, "fulfillment", fulfillment, "shipping_method", shippingMethod,
                "payment_method", payment != null ? str(payment, "name") : null,
                "billing_address", oldAddress(state, address, cart.addressId), "shipping_address", oldAddress(state, address, cart.addressId));
    }

    /** The name the customer reads for a shipping method id ("standard" is "Door delivery"). */
    static String shippingName(ShopState state, String method) {
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            if (str(element.getAsJsonObject(), "id").equals(method)) return str(element.getAsJsonObject(), "name");
        }
        return method;
    }

    static String deliveryDays(ShopState state, String method) {
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            if (str(element.getAsJsonObject(), "id").equals(method)) return str(element.getAsJsonObject(), "days");
        }
        return "";
    }
}
