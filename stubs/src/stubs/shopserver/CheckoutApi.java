/*
 * Stand-in for the shop backend's two checkouts: the older multi-step one ("multistep/" paths,
 * server-driven address/payment forms) and the newer one ("checkout/" paths with JSON bodies and
 * the Advertising-Id header). Both work on the customer's cart in ShopState and place real orders
 * (CartApi.placeOrder); an external card payment is finished on the local payment page.
 */
package stubs.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.shopserver.ShopServer.Reply;
import stubs.shopserver.ShopServer.Req;
import stubs.shopserver.ShopState.Address;
import stubs.shopserver.ShopState.Cart;
import stubs.shopserver.ShopState.Customer;
import stubs.shopserver.ShopState.Order;
import stubs.shopserver.ShopState.Simple;

import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;
import static stubs.shopserver.ShopState.str;

final class CheckoutApi {

    private CheckoutApi() {
    }

    /** Wraps a handler that needs a logged-in customer (error 231 otherwise). */
    static ShopServer.Handler customer(ShopServer.Handler handler) {
        return r -> r.customer() == null ? Reply.notLoggedIn() : handler.handle(r);
    }

    static void register(ShopServer s) {
        // Older multi-step checkout
        s.on("GET", "multistep/addresses/", customer(r -> {
            Customer c = r.customer();
            Integer selected = c.cart.addressId != null ? c.cart.addressId : c.defaultAddress() != null ? c.defaultAddress().id : null;
            JsonArray other = new JsonArray();
            for (Address a : c.addresses) other.add(CartApi.oldAddress(r.state, a, selected)); // the book lists every address
            return obj("multistep_entity", step(c.addresses.isEmpty() ? "createAddress" : "delivery", selected),
                    "addresses", obj("shipping", CartApi.oldAddress(r.state, selected != null ? c.address(selected) : null, selected), "other", other),
                    "cart_entity", CartApi.cartEntity(r));
        }));
        s.on("POST", "multistep/addresses/", customer(r -> {
            Customer c = r.customer();
            Address address = c.address(CatalogApi.parseInt(String.valueOf(r.field("id")), -1));
            if (address == null) return Reply.invalid(Map.of("id", "Please choose a delivery address."));
            c.cart.addressId = address.id;
            return Reply.ok(obj("multistep_entity", step("delivery", address.id)), "Your delivery address was saved.");
        }));
        s.on("GET", "multistep/shipping/", customer(r -> multiStepShipping(r, "delivery")));
        s.on("POST", "multistep/shipping/", customer(r -> {
            Cart cart = r.customer().cart;
            String method = r.field("shipping_option_id");
            if (method == null || CartApi.deliveryDays(r.state, method).isEmpty()) {
                return Reply.invalid(Map.of("shipping_option_id", "Please choose a delivery method."));
            }
            if (method.equals("pickup")) {
                Integer station = cart.pickupStationId;
                if (r.field("pickup_station_id") != null) station = CatalogApi.parseInt(r.field("pickup_station_id"), -1);
                if (station == null || !r.state.pickupStations.containsKey(station)) {
                    return Reply.invalid(Map.of("pickup_station_id", "Please choose a pickup station."));
                }
                cart.pickupStationId = station;
            }
            cart.shippingMethod = method;
            return Reply.ok(multiStepShipping(r, "payment"), "Your delivery method was saved.");
        }));
        s.on("GET", "multistep/pickupstation/regions/", r -> regions(r.state));
        s.on("GET", "multistep/pickupstation/regions/{region}/cities/", r -> cities(r.state, CatalogApi.parseInt(r.param("region"), -1)));
        s.on("GET", "multistep/pickupstation/cities/{city}/stations/", r -> {
            JsonArray options = new JsonArray();
            int city = CatalogApi.parseInt(r.param("city"), -1);
            for (JsonObject station : r.state.pickupStations.values()) {
                if (station.get("city").getAsInt() == city) options.add(ralreTix(r.state, station));
            }
            String label = options.size() == 0 ? null : options.size() + " pickup station" + (options.size() == 1 ? "" : "s") + " in " + r.state.cities.get(city);
            return obj("pickup_stations", obj("options", options, "label", label), "options", options);
        });
        s.on("POST", "multistep/pickupstation/", customer(r -> {
            Integer station = r.field("pickup_station") != null ? CatalogApi.parseInt(r.field("pickup_station"), -1) : null;
            if (station == null || !r.state.pickupStations.containsKey(station)) {
                return Reply.invalid(Map.of("pickup_station", "Please choose a pickup station."));
            }
            r.customer().cart.pickupStationId = station;
            r.customer().cart.shippingMethod = "pickup";
            return Reply.ok(obj("multistep_entity", step("payment", station)), "Your pickup station was saved.");
        }));
        s.on("GET", "multistep/payment/", customer(r -> obj("multistep_entity", step("payment", null),
                "form_entity", paymentForm(r), "cart_entity", CartApi.cartEntity(r))));
        s.on("POST", "multistep/payment/", customer(r -> {
            String chosen = r.field("payment_method");
            JsonObject method = chosen == null ? null : CartApi.paymentMethod(r.state, chosen);
            if (method == null) return Reply.invalid(Map.of("payment_method", "Please choose a payment method."));
            String problem = walletProblem(r, method);
            if (problem != null) return Reply.error("400", problem);
            r.customer().cart.paymentId = method.get("id").getAsInt();
            return Reply.ok(obj("multistep_entity", step("summary", null)), "Your payment method was saved.");
        }));
        s.on("GET", "multistep/finish/", customer(r -> obj("multistep_entity", step("finish", null), "cart_entity", CartApi.cartEntity(r))));
        s.on("POST", "multistep/finish/", customer(r -> {
            Object placed = CartApi.placeOrder(r);
            if (placed instanceof Reply) return placed;
            Order order = (Order) placed;
            JsonObject answer = obj("multistep_entity", step(order.awaitingPayment ? "external_payment" : "success", null),
                    "order_number", String.valueOf(order.number), "orders_count", String.valueOf(r.customer().orders.size()));
            // The form of the order's payment: external ones are paid on the provider's page, the others need nothing more.
            answer.add("payment_method_form", obj("id", "payment", "name", "payment", "method", "get", "is_external", order.awaitingPayment,
                    "action", order.awaitingPayment ? r.origin() + "/pay/checkout" : null,
                    "fields", arr(List.of(obj("key", "order", "type", "hide", "value", String.valueOf(order.number))))));
            return Reply.ok(answer, "Your order " + order.number + " was placed.");
        }));

        // Newer checkout
        s.on("GET", "checkout/addresses/", customer(r -> {
            Customer c = r.customer();
            Integer selected = selectedAddress(c);
            JsonArray list = new JsonArray();
            for (Address a : c.addresses) list.add(CustomerApi.addressJson(r.state, a, selected));
            return obj("addresses", list, "page", r.state.pageJson("checkout_address", "Delivery address"),
                    "pagination", r.state.pagination(1, Math.max(1, list.size()), list.size(), "total_items"),
                    "translations", obj("select_address", "Select address", "default_address", "Default address"),
                    "checkout", c.addresses.isEmpty() ? obj("next_step", "create_address", "redirect", true) : null);
        }));
        s.on("PUT", "checkout/addresses/{id}/select/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            if (address == null) return Reply.error("404", "This address does not exist.");
            r.customer().cart.addressId = address.id;
            return Reply.ok(null, "Your delivery address was saved.");
        }));
        s.on("GET", "checkout/addresses/form/", customer(r -> CustomerApi.addressForm(r, null)));
        s.on("GET", "checkout/addresses/{id}/form/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            return address == null ? Reply.error("404", "This address does not exist.") : CustomerApi.addressForm(r, address);
        }));
        s.on("POST", "checkout/addresses/", customer(r -> {
            Object saved = CustomerApi.saveAddress(r, null);
            if (saved instanceof Reply) return saved;
            r.customer().cart.addressId = ((Address) saved).id;
            return Reply.ok(null, "Your address was saved.");
        }));
        s.on("PUT", "checkout/addresses/{id}/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            if (address == null) return Reply.error("404", "This address does not exist.");
            Object saved = CustomerApi.saveAddress(r, address);
            return saved instanceof Reply ? saved : Reply.ok(null, "Your address was saved.");
        }));
        s.on("GET", "checkout/shipping/", customer(r -> {
            JsonObject answer = summaryParts(r);
            answer.add("page", r.state.pageJson("checkout_shipping", "Delivery"));
            answer.add("translations", obj("cart_summary", "Order summary", "sub_total", "Subtotal", "total", "Total",
                    "shipping_fees", "Delivery fees", "change", "Change", "address", "Address", "delivery_method", "Delivery method",
                    "pickup_store", "Pickup station", "shipment", "Shipment", "shipment_counter", "Shipment", "qty", "Qty", "fulfilled_by", "Fulfilled by",
                    "shipping_type", "Delivery type", "apply", "Apply", "free", "Free", "free_price", "Free", "change_pus_cta", "Change",
                    "change_shipment_cta", "Change", "price_since", "From", "pus_free_option_available", "Free", "delivery_between", "Delivery time:", "address_cta", "Change",
                    "cart_summary_voucher_info_text", "You can add a voucher code at the payment step."));
            return answer;
        }));
        s.on("PUT", "checkout/shipping/", customer(r -> {
            JsonObject body = r.json();
            Cart cart = r.customer().cart;
            String method = str(body, "method");
            if (method == null || CartApi.deliveryDays(r.state, method).isEmpty()) {
                return Reply.error("400", "Please choose a delivery method.");
            }
            if (method.equals("pickup")) {
                String station = str(body, "ralreTixId");
                Integer stationId = cart.pickupStationId;
                if (station != null) stationId = CatalogApi.parseInt(station, -1);
                if (stationId == null || !r.state.pickupStations.containsKey(stationId)) return Reply.error("400", "Please choose a pickup station.");
                cart.pickupStationId = stationId;
                cart.shippingMethod = "pickup";
            } else {
                // The options map holds one delivery type per shipment; express on any shipment makes it express.
                String chosen = method;
                if (body.has("options") && body.get("options").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> option : body.getAsJsonObject("options").entrySet()) {
                        if ("express".equals(option.getValue().getAsString())) chosen = "express";
                    }
                }
                cart.shippingMethod = chosen;
            }
            return Reply.ok(null, "Your delivery method was saved.");
        }));
        s.on("GET", "checkout/pickupstations/", customer(r -> pickupModel(r, null, null)));
        s.on("GET", "checkout/pickupstations/regions/{regionId}/cities/", customer(r -> pickupModel(r, CatalogApi.parseInt(r.param("regionId"), -1), null)));
        s.on("GET", "checkout/pickupstations/regions/{regionId}/", customer(r -> pickupModel(r, CatalogApi.parseInt(r.param("regionId"), -1), null)));
        s.on("GET", "checkout/pickupstations/cities/{cityId}/", customer(r -> {
            int city = CatalogApi.parseInt(r.param("cityId"), -1);
            return pickupModel(r, r.state.cityRegion.containsKey(city) ? r.state.cityRegion.get(city)[0] : -1, city);
        }));
        s.on("PUT", "checkout/pickupstations/", customer(r -> {
            JsonObject body = r.json();
            int station = body.has("ralreTixId") ? CatalogApi.parseInt(body.get("ralreTixId").getAsString(), -1) : -1;
            if (!r.state.pickupStations.containsKey(station)) return Reply.error("400", "Please choose a pickup station.");
            r.customer().cart.pickupStationId = station;
            r.customer().cart.shippingMethod = "pickup";
            JsonObject chosen = r.state.pickupStations.get(station);
            return Reply.ok(obj("pickup_station", ralreTix(r.state, chosen), "checkout", obj("next_step", "shipping", "redirect", false)),
                    str(chosen, "name") + " was chosen.");
        }));
        s.on("GET", "checkout/payment/", customer(CheckoutApi::paymentOptions));
        s.on("PUT", "checkout/payment/", customer(r -> {
            JsonObject body = r.json();
            Integer id = body.has("paymentOptionId") && !body.get("paymentOptionId").isJsonNull() ? body.get("paymentOptionId").getAsInt() : null;
            JsonObject method = CartApi.paymentMethod(r.state, id);
            if (method == null) return Reply.error("400", "Please choose a payment method.");
            String problem = walletProblem(r, method);
            if (problem != null) return Reply.error("400", problem);
            r.customer().cart.paymentId = id;
            return Reply.ok(null, str(method, "name") + " was chosen.");
        }));
        s.on("GET", "checkout/summary/", customer(CheckoutApi::summary));
        s.on("POST", "checkout/voucher/", customer(r -> {
            String code = str(r.json(), "code");
            if (code == null || code.isBlank()) return Reply.error("400", "Please enter a voucher code.");
            String problem = CartApi.voucherProblem(r, code);
            if (problem != null) return Reply.error("400", problem);
            r.cart().voucher = code.trim().toUpperCase();
            return Reply.ok(null, "The voucher " + r.cart().voucher + " was applied.");
        }));
        s.on("DELETE", "checkout/voucher/", customer(r -> {
            if (r.cart().voucher == null) return Reply.error("400", "No voucher is applied to your cart.");
            r.cart().voucher = null;
            return Reply.ok(null, "The voucher was removed.");
        }));
        s.on("POST", "checkout/order/", customer(r -> {
            String total = str(r.json(), "total");
            double expected = CartApi.total(r.state, r.cart());
            if (total != null && Math.abs(CatalogApi.parseDouble(total, expected) - expected) > 0.5) {
                return Reply.error("400", "The total of your order changed to " + r.state.money(expected) + ". Please check it again.");
            }
            Object placed = CartApi.placeOrder(r);
            if (placed instanceof Reply) return placed;
            Order order = (Order) placed;
            JsonObject payment = order.awaitingPayment
                    ? obj("url", r.origin() + "/pay/checkout?order=" + order.number, "method", "GET",
                    "whitelisted_domains", arr(List.of("127.0.0.1", "localhost")), "whitelisted_schemes", arr(List.of("http", "shopredirect")))
                    : null;
            return Reply.ok(obj("order_id", order.number, "payment", payment,
                    "checkout", obj("next_step", order.awaitingPayment ? "external_payment" : "success", "redirect", false,
                            "action", order.awaitingPayment ? "external_payment" : "success")),
                    "Your order " + order.number + " was placed.");
        }));
        s.on("GET", "checkout/order/{orderId}/success/", customer(CheckoutApi::orderSuccess));
        s.on("DELETE", "checkout/cart/", r -> {
            r.cart().items.clear();
            r.cart().voucher = null;
            return Reply.ok(null, "Your cart is empty.");
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Older checkout parts

    private static JsonObject step(String next, Integer id) {
        return obj("id", id != null ? id : 0, "next_step", next);
    }

    static JsonObject ralreTix(ShopState state, JsonObject station) {
        int city = station.get("city").getAsInt();
        return obj("id", station.get("id").getAsString(), "name", str(station, "name"), "address", str(station, "address"),
                "city", state.cities.get(city), "place", state.regions.get(state.cityRegion.get(city)[0]),
                "image", "", "opening_hours", str(station, "opening_hours"), "payments", "Cash, card",
                "shipping_fee", station.get("fee").getAsDouble()); // the old checkout reads the fee as a number
    }

    static JsonObject regions(ShopState state) {
        JsonArray list = new JsonArray();
        state.regions.forEach((id, name) -> list.add(obj("id", String.valueOf(id), "name", name)));
        return obj("data", list);
    }

    static Object cities(ShopState state, int regionId) {
        if (!state.regions.containsKey(regionId)) return Reply.error("404", "This region does not exist.");
        JsonArray list = new JsonArray();
        state.cities.forEach((id, name) -> {
            if (state.cityRegion.get(id)[0] == regionId) list.add(obj("id", String.valueOf(id), "name", name));
        });
        return obj("data", list);
    }

    private static JsonObject multiStepShipping(Req r, String next) {
        ShopState state = r.state;
        Cart cart = r.customer().cart;
        double sub = CartApi.subTotal(state, cart) - CartApi.discount(state, cart);
        JsonArray options = new JsonArray();
        int selected = 0;
        int index = 0;
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            JsonObject method = element.getAsJsonObject();
            String id = str(method, "id");
            boolean pickup = id.equals("pickup");
            double fee = pickup ? 0 : CartApi.shipmentFee(state, cart, id) * CartApi.shipments(state, cart).size();
            JsonObject station = pickup && cart.pickupStationId != null ? state.pickupStations.get(cart.pickupStationId) : null;
            if (station != null) fee = station.get("fee").getAsDouble();
            if (id.equals(cart.shippingMethod)) selected = index;
            index++;
            options.add(obj("id", id, "name", str(method, "name"), "delivery_time", str(method, "days") + " days",
                    "shipping_fee", fee, "grand_total", sub + fee, "is_pickup_station", pickup,
                    "pickup_station", station != null ? ralreTix(state, station) : null,
                    // A price rule is a discount on the fee (the app shows "-value"): the waived door delivery fee.
                    "price_rules", id.equals("standard") && fee == 0 ? arr(List.of(obj("label", "Free delivery from " + state.money(state.freeShippingThreshold()),
                            "value", String.valueOf(method.get("fee").getAsDouble() * CartApi.shipments(state, cart).size())))) : null,
                    "package_info", packageTimes(CartApi.shipments(state, cart).size(), str(method, "days") + " days")));
        }
        Integer addressId = selectedAddress(r.customer());
        Address a = addressId != null ? r.customer().address(addressId) : null;
        return obj("multistep_entity", step(next, null),
                "delivery_entity", obj("delivery", obj("label", "Delivery method", "default", selected, "options", options),
                        "package_consolidation", obj("name", "Send all items in one package", "default", false),
                        "shipping_address", a == null ? null : obj("id", String.valueOf(a.id), "name", a.firstName + " " + a.lastName,
                                "address", a.address2 == null || a.address2.isEmpty() ? a.address1 : a.address1 + " " + a.address2, "region", state.regions.get(a.regionId), "region_code", String.valueOf(a.regionId),
                                "city", state.cities.get(a.cityId), "city_code", String.valueOf(a.cityId),
                                "phone", a.phonePrefix + " " + a.phone, "postcode", a.postCode)),
                "cart_entity", CartApi.cartEntity(r));
    }

    /** The lead time of each package (one a fulfillment, in order) for a delivery method. */
    private static JsonArray packageTimes(int packages, String days) {
        JsonArray times = new JsonArray();
        for (int i = 0; i < packages; i++) times.add(days);
        return times;
    }

    /** The payment step's server-driven form: one radio group of the payment methods (the step has its own voucher field). */
    private static JsonObject paymentForm(Req r) {
        JsonArray options = new JsonArray();
        Cart cart = r.customer().cart;
        for (JsonElement element : r.state.data.getAsJsonArray("payment_methods")) {
            JsonObject method = element.getAsJsonObject();
            options.add(obj("label", str(method, "name"), "sub_label", str(method, "description"), "value", str(method, "key"),
                    "image", r.origin() + "/images/pay-" + str(method, "key") + ".png", "disabled", walletProblem(r, method) != null,
                    "is_galtetia_pay", str(method, "key").equals("wallet"), "provider_code", str(method, "key")));
        }
        JsonObject chosen = CartApi.paymentMethod(r.state, cart.paymentId);
        return obj("id", "payment", "name", "paymentMethodForm", "action", ShopServer.API + "multistep/payment/", "method", "post",
                "fields", arr(List.of(
                        obj("key", "payment_method[payment_method]", "type", "radio_payment", "label", "Payment method",
                                "value", chosen != null ? str(chosen, "key") : null, "validation", obj("required", true), "payment_options", options))));
    }

    private static String walletProblem(Req r, JsonObject method) {
        if (!str(method, "key").equals("wallet")) return null;
        double total = CartApi.total(r.state, r.customer().cart);
        return r.customer().walletBalance < total
                ? "Your wallet balance (" + r.state.money(r.customer().walletBalance) + ") is too low for this order." : null;
    }

    // ---------------------------------------------------------------------------------------------
    // Newer checkout parts

    static Integer selectedAddress(Customer c) {
        if (c.cart.addressId != null && c.address(c.cart.addressId) != null) return c.cart.addressId;
        return c.defaultAddress() != null ? c.defaultAddress().id : null;
    }

    /** The cart block of the newer checkout (CheckoutPaymentOptionsCartModel / PaymentOptionsCartModel). */
    private static JsonObject checkoutCart(Req r) {
        ShopState state = r.state;
        Cart cart = r.customer().cart;
        JsonArray products = new JsonArray();
        cart.items.forEach((sku, quantity) -> products.add(CartApi.widgetProduct(r, state.simples.get(sku), quantity)));
        double discount = CartApi.discount(state, cart);
        double sub = CartApi.subTotal(state, cart);
        double total = CartApi.total(state, cart);
        return obj("count", cart.count(), "total", total, "total_converted", total, "sub_total", sub, "sub_total_converted", sub,
                "shipping_fee", CartApi.shippingFee(state, cart), "customs_fee", 0,
                "discounts", discount > 0 ? arr(List.of(obj("label", "Voucher " + cart.voucher, "value", discount))) : new JsonArray(),
                "voucher", cart.voucher != null ? obj("value", discount, "value_converted", discount, "code", cart.voucher) : null,
                "products", products);
    }

    private static String deliveryDate(ShopState state, String method) {
        String days = CartApi.deliveryDays(state, method);
        return "Delivered in " + days + " working days";
    }

    /**
     * An order's shipments, one a seller as the cart splits them, for the confirmation and the order details:
     * the app shows each title with the count after it ("Shipment n/count") and who fulfils it.
     */
    static JsonArray shipments(ShopState state, Order order) {
        Map<Long, List<ShopState.OrderLine>> bySeller = new LinkedHashMap<>();
        for (ShopState.OrderLine line : order.lines) {
            bySeller.computeIfAbsent(state.simples.get(line.simpleSku).sellerId, id -> new ArrayList<>()).add(line);
        }
        JsonArray shipments = new JsonArray();
        for (Map.Entry<Long, List<ShopState.OrderLine>> shipment : bySeller.entrySet()) {
            String count = shipment.getValue().size() + " item(s)";
            shipments.add(obj("name", "Fulfilled by", "title", "Shipment " + (shipments.size() + 1),
                    "fulfillment", str(state.sellers.get(shipment.getKey()), "name"), "text", count, "text_formatted", count));
        }
        return shipments;
    }

    /** Cart, address, delivery options and shipments: shared by the shipping and summary steps. */
    private static JsonObject summaryParts(Req r) {
        ShopState state = r.state;
        Customer c = r.customer();
        Cart cart = c.cart;
        Integer addressId = selectedAddress(c);
        JsonArray deliveries = new JsonArray();
        String method = cart.shippingMethod;
        for (JsonElement element : state.data.getAsJsonArray("shipping")) {
            JsonObject option = element.getAsJsonObject();
            String id = str(option, "id");
            if (id.equals("express")) continue; // express is a delivery type of a shipment (below)
            boolean pickup = id.equals("pickup");
            JsonObject station = pickup && cart.pickupStationId != null ? state.pickupStations.get(cart.pickupStationId) : null;
            boolean chosen = pickup ? "pickup".equals(method) : method != null && !"pickup".equals(method);
            deliveries.add(obj("id", id, "type", pickup ? "pickup_station" : "door_delivery", "name", str(option, "name"), "delivery_label", deliveryDate(state, id),
                    "price", pickup ? (station != null ? station.get("fee").getAsDouble() : 0) : CartApi.shipmentFee(state, cart, "standard"),
                    "date", deliveryDate(state, id), "selected", chosen,
                    "pickup_station", station != null ? obj("id", station.get("id").getAsString(), "title", "Pickup station", "cta", "Change",
                            "text", str(station, "address"), "name", str(station, "name"), "is_pre_defined", true,
                            "address", str(station, "address")) : null,
                    "pus_highlight", pickup ? obj("date", deliveryDate(state, id), "fees", "From " + state.money(500),
                            "save_amount", "Save on delivery") : null));
        }
        JsonArray shipments = new JsonArray();
        for (Map.Entry<Long, List<Simple>> shipment : CartApi.shipments(state, cart).entrySet()) {
            String shipmentId = "shipment-" + shipment.getKey();
            JsonArray items = new JsonArray();
            for (Simple simple : shipment.getValue()) {
                items.add(obj("image", state.image(r, simple.product.sku, 1), "combined_name", simple.product.brand + " " + simple.product.name,
                        "quantity", String.valueOf(cart.items.get(simple.sku))));
            }
            JsonArray types = new JsonArray();
            for (String type : List.of("standard", "express")) {
                types.add(obj("id", shipmentId, "name", type.equals("standard") ? "Standard" : "Express", "value", type,
                        "date", deliveryDate(state, "pickup".equals(method) && type.equals("standard") ? method : type), "price", CartApi.shipmentFee(state, cart, type), "unavailable", false,
                        "selected", type.equals("express") == "express".equals(method)));
            }
            JsonObject seller = state.sellers.get(shipment.getKey());
            shipments.add(obj("id", shipmentId, "name", "express".equals(method) ? "Express" : "Standard", "date", deliveryDate(state, method != null ? method : "standard"),
                    "price", "pickup".equals(method) ? 0 : CartApi.shipmentFee(state, cart, method != null ? method : "standard"),
                    "products", items, "seller_entity", obj("name", str(seller, "name"), "total_followers", state.followers(shipment.getKey())),
                    "shipping_types", types));
        }
        JsonObject checkout = null;
        if (cart.items.isEmpty()) checkout = obj("next_step", "cart", "redirect", true, "error_message", "Your cart is empty.");
        else if (addressId == null) checkout = obj("next_step", "create_address", "redirect", true);
        return obj("cart", checkoutCart(r),
                "address", addressId != null ? CustomerApi.addressJson(state, c.address(addressId), addressId) : null,
                "deliveries", deliveries, "shipments", shipments, "checkout", checkout);
    }

    /** RalreTixModel2: regions, the cities of [regionId] and the pickup stations of [cityId] (or the region). */
    private static JsonObject pickupModel(Req r, Integer regionId, Integer cityId) {
        ShopState state = r.state;
        Customer c = r.customer();
        Integer addressId = selectedAddress(c);
        Address address = addressId != null ? c.address(addressId) : null;
        Integer chosenStation = c.cart.pickupStationId;
        if (regionId == null) regionId = address != null ? address.regionId : state.regions.keySet().iterator().next();
        JsonArray regions = new JsonArray();
        for (Map.Entry<Integer, String> region : state.regions.entrySet()) {
            regions.add(obj("id", region.getKey(), "name", region.getValue(), "selected", region.getKey().equals(regionId)));
        }
        JsonArray cities = new JsonArray();
        for (Map.Entry<Integer, String> city : state.cities.entrySet()) {
            if (state.cityRegion.get(city.getKey())[0] == regionId) {
                cities.add(obj("id", city.getKey(), "name", city.getValue(), "selected", city.getKey().equals(cityId)));
            }
        }
        JsonArray stations = new JsonArray();
        for (JsonObject station : state.pickupStations.values()) {
            int city = station.get("city").getAsInt();
            if (cityId != null ? city == cityId : state.cityRegion.get(city)[0] == regionId) {
                JsonObject json = ralreTix(state, station);
                json.addProperty("id", station.get("id").getAsInt());
                json.addProperty("city_id", city);
                json.addProperty("region_id", state.cityRegion.get(city)[0]);
                json.addProperty("shipping_fee", state.money(station.get("fee").getAsDouble())); // the new checkout shows it as it is
                json.addProperty("shipping_fee_value", station.get("fee").getAsDouble());
                json.addProperty("selected", chosenStation != null && chosenStation == station.get("id").getAsInt());
                stations.add(json);
            }
        }
        return obj("regions", regions, "cities", cities, "pickup_stations", stations,
                "page", state.pageJson("checkout_pickup", "Pickup stations"));
    }

    private static JsonArray customerVouchers(Req r) {
        JsonArray list = new JsonArray();
        for (String code : r.customer().vouchers) {
            JsonObject voucher = r.state.vouchers.get(code);
            if (voucher == null || !voucher.get("active").getAsBoolean() || r.customer().usedVouchers.contains(code)) continue;
            list.add(obj("type", str(voucher, "type"), "code", code, "name", str(voucher, "name"),
                    "discount_text", CustomerApi.voucherValue(r.state, voucher), "value", CustomerApi.voucherValue(r.state, voucher),
                    "amount", CartApi.voucherAmount(voucher, CartApi.subTotal(r.state, r.customer().cart)), "value_converted", voucher.get("value").getAsDouble(),
                    "date", obj("from", str(voucher, "from"), "until", str(voucher, "until"))));
        }
        return list;
    }

    private static Object paymentOptions(Req r) {
        ShopState state = r.state;
        Cart cart = r.customer().cart;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement element : state.data.getAsJsonArray("payment_methods")) {
            JsonObject method = element.getAsJsonObject();
            String problem = walletProblem(r, method);
            groups.computeIfAbsent(str(method, "group"), g -> new JsonArray()).add(obj("id", method.get("id").getAsInt(),
                    "image_url", r.origin() + "/images/pay-" + str(method, "key") + ".png", "name", str(method, "name"),
                    "description", str(method, "key").equals("wallet") ? "Balance: " + state.money(r.customer().walletBalance) : str(method, "description"),
                    "type", str(method, "type"), "selected", cart.paymentId != null && cart.paymentId == method.get("id").getAsInt(),
                    "unavailable", problem != null ? obj("title", "Not available", "description", problem) : null,
                    "termsText", "By paying this way you accept our", "terms", obj("target", "staticpage::terms", "text", "Terms and conditions")));
        }
        JsonArray paymentGroups = new JsonArray();
        groups.forEach((title, options) -> paymentGroups.add(obj("group_title", title, "payment_options", options)));
        JsonObject checkout = cart.items.isEmpty() ? obj("next_step", "cart", "redirect", true, "error_message", "Your cart is empty.")
                : cart.shippingMethod == null ? obj("next_step", "shipping", "redirect", true) : null;
        return obj("page", state.pageJson("checkout_payment", "Payment"),
                "translations", obj("select_payment", "Select payment method", "payment_method", "Payment method", "cash", "Cash",
                        "cards", "Cards", "mobile_money", "Mobile money", "payment_is_disabled", "Not available",
                        "account_not_privileged", "Not available for your account", "we_accept", "We accept", "powered_by", "Powered by",
                        "shipping_fees", "Delivery fees", "items_total", "Items total", "voucher", "Voucher", "text_from", "From",
                        "text_until", "Until", "status_text", "Active", "apply", "Apply", "store_credit", "Store credit", "coupon", "Coupon",
                        "voucher_codes", "Voucher codes", "vouchers_to_use", "Vouchers you can use", "enter_code_here", "Enter code here",
                        "see_all", "See all", "remove", "Remove", "sub_total", "Subtotal", "cart_summary", "Order summary",
                        "details", "Details", "confirm_payment_method", "Confirm payment method"),
                "cart", checkoutCart(r), "vouchers", customerVouchers(r), "payment_groups", paymentGroups, "checkout", checkout);
    }

    private static Object summary(Req r) {
        ShopState state = r.state;
        Cart cart = r.customer().cart;
        JsonObject answer = summaryParts(r);
        JsonObject method = CartApi.paymentMethod(state, cart.paymentId);
        if (answer.get("checkout") == null || answer.get("checkout").isJsonNull()) {
            if (cart.shippingMethod == null) answer.add("checkout", obj("next_step", "shipping", "redirect", true));
            else if (method == null) answer.add("checkout", obj("next_step", "payment", "redirect", true));
        }
        // The summary screen follows checkout.action (the step to go back to) and shows its message.
        if (answer.get("checkout") != null && answer.get("checkout").isJsonObject()) {
            JsonObject redirect = answer.getAsJsonObject("checkout");
            redirect.addProperty("action", str(redirect, "next_step"));
            redirect.addProperty("message", str(redirect, "error_message"));
        }
        answer.add("page", state.pageJson("checkout_summary", "Summary"));
        answer.add("payment", method == null ? null : obj("id", method.get("id").getAsInt(), "type", str(method, "type"),
                "name", str(method, "name"), "description", str(method, "description"),
                "image_url", r.origin() + "/images/pay-" + str(method, "key") + ".png"));
        answer.add("vouchers", customerVouchers(r));
        answer.addProperty("terms_and_conditions", "By placing your order you accept our <a href=\"staticpage::terms\">terms and conditions</a>.");
        answer.add("translations", obj("title", "Order summary", "accepting_terms", "By placing your order you accept our",
                "terms_conditions", "terms and conditions", "enter_your_code", "Enter your code", "apply", "Apply",
                "cart_summary", "Order summary", "items_total", "Items total", "shipping_fees", "Delivery fees", "sub_total", "Subtotal",
                "payment_method", "Payment method", "change", "Change", "address", "Address", "voucher_codes", "Voucher codes",
                "coupon", "Coupon", "voucher", "Voucher", "delivery_method", "Delivery method", "pickup_store", "Pickup station",
                "shipment", "Shipment", "shipment_counter", "Shipment", "fulfilled_by", "Fulfilled by", "free", "Free", "free_price", "Free", "qty", "Qty", "remove", "Remove",
                "modify_cart", "Modify cart", "continue_shopping-cta", "Continue shopping",
                "vouchers_to_use", "Vouchers you can use", "see_all", "See all", "text_from", "From", "text_until", "Until",
                "address_cta", "Change", "change_payment_cta", "Change", "delivery_shipping", "Delivery", "delivery_between", "Delivery time:"));
        return answer;
    }

    private static Object orderSuccess(Req r) {
        ShopState state = r.state;
        Order order = r.customer().order(CatalogApi.parseInt(r.param("orderId"), -1));
        if (order == null) return Reply.error("404", "This order does not exist.");
        JsonArray products = new JsonArray();
        for (ShopState.OrderLine line : order.lines) {
            Simple simple = state.simples.get(line.simpleSku);
            products.add(obj("sku", simple.product.sku, "name", simple.product.name, "price", simple.product.price,
                    "price_converted", simple.product.price, "special_price", line.unitPrice, "special_price_converted", line.unitPrice,
                    "variation_value", simple.variation, "quantity", line.quantity,
                    "brand_entity", obj("name", simple.product.brand, "url_key", simple.product.brandKey()),
                    "category_entity", obj("name", str(state.categories.get(simple.product.category), "label"), "url_key", simple.product.category)));
        }
        // The confirmation's rows, in the order the screen shows them: the summary, one step each for
        // the order, its payment and its delivery (with the shipment), then the order details button.
        List<JsonObject> items = new ArrayList<>();
        items.add(obj("type", "success", "title", "Thank you for your order!", "text", "Your order number is " + order.number + "."));
        items.add(obj("type", "order_validation", "title", "Order placed on " + order.placedOn));
        JsonObject paymentMethod = CartApi.paymentMethod(state, order.payment);
        String paymentName = paymentMethod != null ? str(paymentMethod, "name") : order.payment;
        items.add(obj("type", "payment", "title", order.awaitingPayment ? "Waiting for your payment (" + paymentName + ")" : "Payment method: " + paymentName));
        JsonArray shipments = shipments(state, order);
        JsonObject delivery = obj("type", order.shippingMethod, "title", deliveryDate(state, order.shippingMethod),
                "text", order.pickupStation != null ? str(order.pickupStation, "name") + ", " + str(order.pickupStation, "address")
                        : order.address.address1);
        delivery.add("shipments", shipments);
        items.add(delivery);
        items.add(obj("type", "action_more_details", "cta", "See my order", "target", "order::" + order.number));
        return obj("order", obj("order_number", order.number, "coupon_value", order.discount > 0 ? String.valueOf(order.discount) : null,
                        "products", products, "revenue", String.valueOf(order.total), "revenue_converted", String.valueOf(order.total),
                        "shipping_fee", String.valueOf(order.shippingFee), "vat", "0", "vat_converted", "0",
                        "orders_count", r.customer().orders.size()),
                "items", arr(items), "page", state.pageJson("checkout_success", "Order placed"));
    }
}
