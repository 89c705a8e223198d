/*
 * Stand-in for the shop backend's customer API: sign-in and the server-driven forms (login,
 * register, forgot password, edit user), the session cookie, personal data, password, address book,
 * regions and cities, wishlist, followed sellers, orders (details, status, cancellation, returns),
 * vouchers, inbox and notifications, pending reviews and ratings, membership and wallet balance.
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
import java.util.UUID;

import stubs.shopserver.ShopServer.Reply;
import stubs.shopserver.ShopServer.Req;
import stubs.shopserver.ShopState.Address;
import stubs.shopserver.ShopState.Customer;
import stubs.shopserver.ShopState.Order;
import stubs.shopserver.ShopState.OrderLine;
import stubs.shopserver.ShopState.Product;
import stubs.shopserver.ShopState.Review;
import stubs.shopserver.ShopState.Simple;

import static stubs.shopserver.CheckoutApi.customer;
import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;
import static stubs.shopserver.ShopState.str;

final class CustomerApi {

    private CustomerApi() {
    }

    static void register(ShopServer s) {
        // Sign-in and forms
        s.on("GET", "forms/login/", r -> form("login", "customer/login/",
                field("login[email]", "email", "Email", null, true), field("login[password]", "password", "Password", null, true)));
        s.on("POST", "customer/login/", CustomerApi::login);
        s.on("POST", "customer/nonce/", customer(r -> {
            String nonce = UUID.randomUUID().toString();
            r.state.nonces.put(nonce, r.customer());
            String target = r.field("target") != null ? r.field("target") : "/pages/jpay.html";
            return obj("url", r.origin() + (target.startsWith("/") ? target : "/" + target) + (target.contains("?") ? "&" : "?") + "nonce=" + nonce);
        }));
        s.on("POST", "customer/login/callback/", CustomerApi::loginCallback);
        s.on("POST", "customer/logout/callback/", r -> logout(r));
        s.on("GET", "customer/logout/", r -> logout(r));
        s.on("GET", "forms/register/", r -> form("register", "customer/register/",
                field("register[first_name]", "text", "First name", null, true), field("register[last_name]", "text", "Last name", null, true),
                field("register[email]", "email", "Email", null, true), field("register[password]", "password", "Password", null, true)));
        s.on("POST", "customer/register/", CustomerApi::registerCustomer);
        s.on("GET", "forms/forgotpassword/", r -> form("forgotpassword", "customer/forgotpassword/",
                field("forgotpassword[email]", "email", "Email", null, true)));
        s.on("POST", "customer/forgotpassword/", r -> {
            String email = r.field("email");
            if (email == null) return Reply.invalid(Map.of("email", "Please enter your email address."));
            Customer customer = r.state.customerByEmail(email);
            if (customer == null) return Reply.error("404", "There is no account with the email " + email + ".");
            customer.inbox.add(0, obj("title", "Reset your password", "message", "Use the link we sent to " + customer.email + " to choose a new password.",
                    "date", ShopState.today(), "target", "", "is_unread", true));
            return Reply.ok(null, "We sent a link to reset your password to " + customer.email + ".");
        });
        s.on("GET", "forms/edituser/", customer(r -> {
            Customer c = r.customer();
            return form("edituser", "customer/edit/",
                    field("edituser[first_name]", "text", "First name", c.firstName, true),
                    field("edituser[last_name]", "text", "Last name", c.lastName, true),
                    field("edituser[email]", "email", "Email", c.email, true),
                    field("edituser[phone]", "number", "Phone", c.phone, false),
                    withDataset(field("edituser[gender]", "list", "Gender", c.gender, false), "female", "Female", "male", "Male"),
                    field("edituser[birthday]", "date", "Birthday", c.birthday, false));
        }));
        s.on("POST", "customer/edit/", customer(CustomerApi::editUser));
        s.on("POST", "customer/password/", customer(r -> {
            Customer c = r.customer();
            String current = r.field("current_password");
            String next = r.field("password");
            Map<String, String> problems = new LinkedHashMap<>();
            if (current == null) problems.put("current_password", "Please enter your current password.");
            else if (!current.equals(c.password)) problems.put("current_password", "Your current password is not correct.");
            if (next == null) problems.put("password", "Please enter a new password.");
            else if (next.length() < 6) problems.put("password", "The password must have at least 6 characters.");
            if (!problems.isEmpty()) return Reply.invalid(problems);
            c.password = next;
            return Reply.ok(obj("multistep_entity", obj("id", 0, "next_step", "account")), "Your password was changed.");
        }));
        s.on("DELETE", "customer/account/", customer(r -> {
            r.state.customers.remove(r.customer().email);
            r.session.customer = null;
            return Reply.ok(null, "Your account was closed.");
        }));

        // Address book
        s.on("GET", "customer/addresses/", customer(CustomerApi::addressBook));
        s.on("GET", "customer/addresses/form/", customer(r -> addressForm(r, null)));
        s.on("GET", "customer/addresses/{id}/form/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            return address == null ? Reply.error("404", "This address does not exist.") : addressForm(r, address);
        }));
        s.on("POST", "customer/addresses/", customer(r -> {
            Object saved = saveAddress(r, null);
            return saved instanceof Reply ? saved : Reply.ok(null, "Your address was saved.");
        }));
        s.on("PUT", "customer/addresses/{id}/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            if (address == null) return Reply.error("404", "This address does not exist.");
            Object saved = saveAddress(r, address);
            return saved instanceof Reply ? saved : Reply.ok(null, "Your address was saved.");
        }));
        s.on("DELETE", "customer/addresses/{id}/", customer(r -> {
            Customer c = r.customer();
            Address address = c.address(CatalogApi.parseInt(r.param("id"), -1));
            if (address == null) return Reply.error("404", "This address does not exist.");
            if (address.isDefault && c.addresses.size() > 1) return Reply.error("400", "Choose another default address before deleting this one.");
            c.addresses.remove(address);
            if (c.cart.addressId != null && c.cart.addressId == address.id) c.cart.addressId = null;
            return Reply.ok(null, "The address was deleted.");
        }));
        s.on("PUT", "customer/addresses/{id}/default/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(r.param("id"), -1));
            if (address == null) return Reply.error("404", "This address does not exist.");
            for (Address a : r.customer().addresses) a.isDefault = a == address;
            return Reply.ok(null, "This is now your default address.");
        }));
        // Older address forms (multi-step checkout)
        s.on("GET", "customer/address/list/", customer(r -> {
            Customer c = r.customer();
            Integer selected = CheckoutApi.selectedAddress(c);
            JsonArray other = new JsonArray();
            for (Address a : c.addresses) if (selected == null || a.id != selected) other.add(CartApi.oldAddress(r.state, a, selected));
            return obj("shipping", CartApi.oldAddress(r.state, selected != null ? c.address(selected) : null, selected), "other", other);
        }));
        s.on("GET", "forms/address/create/", customer(r -> oldAddressForm(r, null)));
        s.on("GET", "forms/address/edit/", customer(r -> {
            String id = r.query("id") != null ? r.query("id") : r.query("address_id");
            if (id == null && !r.query.isEmpty()) id = r.query.values().iterator().next().get(0);
            Address address = id == null ? null : r.customer().address(CatalogApi.parseInt(id, -1));
            return address == null ? Reply.error("404", "This address does not exist.") : oldAddressForm(r, address);
        }));
        s.on("POST", "customer/address/create/", customer(r -> saveOldAddress(r, null)));
        s.on("POST", "customer/address/edit/", customer(r -> {
            Address address = r.customer().address(CatalogApi.parseInt(String.valueOf(r.field("id")), -1));
            return address == null ? Reply.error("404", "This address does not exist.") : saveOldAddress(r, address);
        }));
        s.on("GET", "address/regions/", r -> CheckoutApi.regions(r.state));
        s.on("GET", "address/regions/{regionId}/cities/", r -> CheckoutApi.cities(r.state, CatalogApi.parseInt(r.param("regionId"), -1)));
        s.on("GET", "address/phoneprefixes/", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : r.state.data.getAsJsonArray("phone_prefixes")) {
                JsonObject prefix = element.getAsJsonObject();
                list.add(obj("value", Integer.parseInt(str(prefix, "value").replace("+", "")), "label", str(prefix, "text"),
                        "text", str(prefix, "text"), "is_default", prefix.get("default").getAsBoolean()));
            }
            return obj("data", list);
        });

        // Wishlist
        s.on("GET", "customer/wishlist/", customer(r -> wishlist(r, r.queryInt("page", 1))));
        s.on("POST", "customer/wishlist/", customer(r -> {
            String sku = r.field("configSku") != null ? r.field("configSku") : r.field("sku");
            Simple simple = r.state.simples.get(sku);
            Product product = simple != null ? simple.product : r.state.products.get(sku);
            if (product == null) return Reply.error("404", "This product is no longer available.");
            r.customer().wishlist.add(product.sku);
            return Reply.ok(wishlist(r, 1), product.name + " was added to your wishlist.");
        }));
        s.on("DELETE", "customer/wishlist/{sku}/", customer(r -> {
            Simple simple = r.state.simples.get(r.param("sku"));
            String sku = simple != null ? simple.product.sku : r.param("sku");
            if (!r.customer().wishlist.remove(sku)) return Reply.error("404", "This product is not in your wishlist.");
            return Reply.ok(wishlist(r, 1), "The product was removed from your wishlist.");
        }));

        // Followed sellers
        s.on("POST", "customer/sellers/{sellerId}/", customer(r -> follow(r, true)));
        s.on("DELETE", "customer/sellers/{sellerId}/", customer(r -> follow(r, false)));
        s.on("GET", "customer/sellers/", customer(CustomerApi::followedSellers));

        // Orders
        s.on("GET", "customer/orders/open/", customer(r -> orders(r, true)));
        s.on("GET", "customer/orders/closed/", customer(r -> orders(r, false)));
        s.on("GET", "customer/orders/{orderId}/", customer(CustomerApi::orderDetails));
        s.on("GET", "customer/orders/{orderId}/status/", customer(CustomerApi::orderStatus));
        s.on("GET", "customer/orders/{orderId}/cancellation/", customer(r -> {
            List<OrderLine> lines = linesOf(r.customer(), r.param("orderId"));
            if (lines.isEmpty()) return Reply.error("404", "This order does not exist.");
            int cancellable = lines.stream().filter(line -> line.status.equals("processing")).mapToInt(line -> line.quantity).sum();
            if (cancellable == 0) return Reply.error("400", "This order can no longer be cancelled.");
            JsonArray reasons = new JsonArray();
            String[] labels = {"I changed my mind", "I found a better price", "Delivery takes too long", "I ordered by mistake"};
            for (int i = 0; i < labels.length; i++) reasons.add(obj("label", labels[i], "value", i + 1));
            return obj("cancellation", obj("info_message", "Items that were not shipped yet can be cancelled.",
                    "max_quantity", cancellable, "reasons", reasons), "page", r.state.pageJson("order_cancellation", "Cancel items"));
        }));
        s.on("POST", "customer/orders/{orderId}/cancellation/", customer(r -> {
            List<OrderLine> lines = linesOf(r.customer(), r.param("orderId"));
            if (lines.isEmpty()) return Reply.error("404", "This order does not exist.");
            if (r.field("reason") == null) return Reply.invalid(Map.of("reason", "Please choose a reason."));
            int cancelled = 0;
            for (OrderLine line : lines) {
                if (!line.status.equals("processing")) continue;
                line.status = "cancelled";
                r.state.simples.get(line.simpleSku).stock += line.quantity;
                cancelled++;
            }
            if (cancelled == 0) return Reply.error("400", "This order can no longer be cancelled.");
            return Reply.ok(null, cancelled + " item(s) were cancelled.");
        }));

        // Vouchers, inbox, notifications, reviews, membership, wallet
        s.on("GET", "customer/vouchers/{status}/", customer(CustomerApi::vouchers));
        s.on("GET", "customer/inbox/", customer(r -> {
            Customer c = r.customer();
            int page = r.queryInt("page", 1);
            JsonArray items = new JsonArray();
            for (JsonObject message : ShopState.page(c.inbox, page, 10)) {
                JsonObject sent = message.deepCopy();
                // A message about an order comes as its card: the order's first product and where that item stands now.
                String target = str(message, "target");
                Order order = target != null && target.startsWith("order::") ? c.order(Long.parseLong(target.substring(7))) : null;
                if (order != null) {
                    OrderLine line = order.lines.get(0);
                    Product product = r.state.simples.get(line.simpleSku).product;
                    sent.add("attachment", obj("name", product.name, "img", r.state.image(r, product.sku, 1), "tag", STATUS.get(line.status)[0]));
                }
                items.add(sent);
                message.addProperty("is_unread", false);
            }
            JsonObject inboxPage = r.state.pageJson("inbox", "Inbox");
            // An empty inbox gets the page's empty-state texts, which the app shows in place of the list
            if (c.inbox.isEmpty()) inboxPage.add("translations", obj("title", "You have no messages", "sub_title", "Messages about your orders and offers will show here.", "cta", "", "type", "inbox"));
            return obj("page", inboxPage, "items", items,
                    "pagination", r.state.pagination(page, 10, c.inbox.size(), "total_items"));
        }));
        s.on("GET", "customer/notifications/", customer(r -> notifications(r)));
        s.on("POST", "customer/notifications/close/", customer(r -> {
            r.customer().notificationsClosed = true;
            return Reply.ok(null, "OK");
        }));
        s.on("GET", "customer/reviews/pending/", customer(r -> {
            JsonArray ratings = new JsonArray();
            List<OrderLine[]> pending = pendingReviews(r.customer());
            for (OrderLine[] line : pending) ratings.add(quickRating(r, r.customer(), line[0], pending.size() > 1));
            return obj("customer", customerEntity(r, r.customer()), "my_ratings", ratings);
        }));
        s.on("POST", "customer/rating/", customer(r -> rate(r, false)));
        s.on("POST", "customer/review/", customer(r -> rate(r, true)));
        s.on("GET", "customer/prime/", customer(r -> {
            boolean active = r.state.records.containsKey("prime:" + r.customer().id);
            String nonce = UUID.randomUUID().toString();
            r.state.nonces.put(nonce, r.customer());
            return obj("page", r.state.pageJson("prime", "Prime"), "prime", obj("title", "Prime membership",
                    "sub_title", active ? "Your membership is active" : "Free delivery on every order",
                    "text", active ? "Member since " + r.state.records.get("prime:" + r.customer().id) : "Join for " + r.state.money(5000) + " a year.",
                    "cta", active ? "Manage" : "Join now", "is_active", active, "target", "externallink::" + r.origin() + "/pages/prime.html?nonce=" + nonce));
        }));
        // The return policy page, opened in a web view at the path the order items name (return_policy_url);
        // two segments, so that it never takes the static page "returns" (mobapi/v2.22/returns) of the help tab
        s.on("GET", "returns/policy.html", r -> {
            JsonObject policy = r.state.data.getAsJsonObject("static_pages").getAsJsonObject("returns");
            return Reply.html(ServicesApi.page(str(policy, "title"), str(policy, "html")));
        });
        s.on("GET", "customer/wallet/", customer(r -> obj("value", r.state.money(r.customer().walletBalance), "label", "Wallet balance")));
    }

    // ---------------------------------------------------------------------------------------------
    // Forms

    static JsonObject field(String key, String type, String label, String value, boolean required) {
        return obj("key", key, "type", type, "label", label, "value", value, "placeholder", label, "validation", obj("required", required));
    }

    /** A list field's options (dataset: value to label), given as value, label pairs. */
    static JsonObject withDataset(JsonObject field, String... options) {
        JsonObject dataset = new JsonObject();
        for (int i = 0; i < options.length; i += 2) dataset.addProperty(options[i], options[i + 1]);
        field.add("dataset", dataset);
        return field;
    }

    static JsonObject form(String id, String action, JsonObject... fields) {
        return obj("id", id, "name", id, "action", ShopServer.API + action, "method", "post", "fields", arr(List.of(fields)));
    }

    // ---------------------------------------------------------------------------------------------
    // Sign-in

    /** CustomerEntity (customer_entity of LoginResponse). */
    static JsonObject customerEntity(Req r, Customer c) {
        JsonArray wishlist = new JsonArray();
        for (String sku : c.wishlist) wishlist.add(obj("sku", sku));
        return obj("id", c.id, "first_name", c.firstName, "last_name", c.lastName, "email", c.email, "gender", c.gender,
                "birthday", c.birthday, "cart_count", c.cart.count(), "unrated_count", pendingReviews(c).size(), "phone", c.phone,
                "wishlist_products", wishlist, "cas_id", "cas-" + c.id, "notifications", notifications(r, c));
    }

    /** Binds [c] to a new session: moves the guest cart over and sets the session and wallet (JSC) cookies. */
    static Reply signIn(Req r, Customer c, String message) {
        ShopServer.Session session = r.server.newSession();
        session.customer = c;
        r.session.guestCart.items.forEach((sku, quantity) -> c.cart.items.merge(sku, quantity, Integer::sum));
        r.session.guestCart.items.clear();
        r.session.customer = null;
        String jsc = UUID.randomUUID().toString().replace("-", "");
        r.state.nonces.put("jsc:" + jsc, c);
        JsonObject quick = pendingReviews(c).isEmpty() ? null : quickRating(r, c, pendingReviews(c).get(0)[0], pendingReviews(c).size() > 1);
        Reply reply = Reply.ok(obj("customer_entity", customerEntity(r, c), "quick_review", quick,
                "id_token_login", ServicesApi.idToken(r, c, null)), message);
        reply.cookie(ShopServer.SESSION_COOKIE + "=" + session.id + "; Path=/");
        reply.cookie("JSC=" + jsc + "; Path=/");
        return reply;
    }

    private static Object login(Req r) {
        String email = r.field("email");
        String password = r.field("password");
        Map<String, String> problems = new LinkedHashMap<>();
        if (email == null) problems.put("email", "Please enter your email address.");
        if (password == null) problems.put("password", "Please enter your password.");
        if (!problems.isEmpty()) return Reply.invalid(problems);
        Customer customer = r.state.customerByEmail(email);
        if (customer == null || !customer.password.equals(password)) return Reply.error("10", "Wrong email or password.");
        return signIn(r, customer, "Welcome back, " + customer.firstName + "!");
    }

    /** The account SDK's code comes back here with its PKCE verifier (ServicesApi issued the code). */
    private static Object loginCallback(Req r) {
        String code = r.field("code");
        if (code == null) return Reply.invalid(Map.of("code", "The sign-in code is missing."));
        Customer customer = ServicesApi.redeemCode(r.state, code, r.field("code_verifier"), "shop");
        if (customer == null) return Reply.error("10", "Your sign-in has expired. Please sign in again.");
        return signIn(r, customer, "Welcome back, " + customer.firstName + "!");
    }

    private static Object logout(Req r) {
        if (r.customer() == null) return Reply.notLoggedIn();
        r.session.customer = null;
        return Reply.ok(null, "You are logged out.");
    }

    private static Object registerCustomer(Req r) {
        Map<String, String> problems = new LinkedHashMap<>();
        String email = r.field("email");
        String password = r.field("password");
        for (String name : List.of("first_name", "last_name", "email", "password")) {
            if (r.field(name) == null) problems.put(name, "This field is required.");
        }
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) problems.put("email", "Please enter a valid email address.");
        if (password != null && password.length() < 6) problems.put("password", "The password must have at least 6 characters.");
        if (!problems.isEmpty()) return Reply.invalid(problems);
        if (r.state.customerByEmail(email) != null) return Reply.error("10", "An account with the email " + email + " already exists.");
        Customer customer = new Customer(String.valueOf(r.state.ids.incrementAndGet()), email, password, r.field("first_name"), r.field("last_name"));
        r.state.customers.put(customer.email, customer);
        customer.inbox.add(obj("title", "Welcome to the shop", "message", "Your account is ready.", "date", ShopState.today(),
                "target", "", "is_unread", true));
        return signIn(r, customer, "Your account was created.");
    }

    private static Object editUser(Req r) {
        Customer c = r.customer();
        Map<String, String> problems = new LinkedHashMap<>();
        if (r.field("first_name") == null) problems.put("first_name", "This field is required.");
        if (r.field("last_name") == null) problems.put("last_name", "This field is required.");
        String email = r.field("email");
        if (email != null) {
            Customer other = r.state.customerByEmail(email);
            if (other != null && other != c) problems.put("email", "This email is used by another account.");
        }
        String phone = r.field("phone");
        if (phone != null && !phone.matches("\\d{7,11}")) problems.put("phone", "Please enter a valid phone number.");
        if (!problems.isEmpty()) return Reply.invalidForm(problems);
        c.firstName = r.field("first_name");
        c.lastName = r.field("last_name");
        if (email != null && !email.equalsIgnoreCase(c.email)) {
            r.state.customers.remove(c.email);
            c.email = email.toLowerCase(Locale.ROOT);
            r.state.customers.put(c.email, c);
        }
        if (phone != null) c.phone = phone;
        if (r.field("gender") != null) c.gender = r.field("gender");
        if (r.field("birthday") != null) c.birthday = r.field("birthday");
        return Reply.ok(obj("customer_entity", customerEntity(r, c)), "Your details were saved.");
    }

    // ---------------------------------------------------------------------------------------------
    // Addresses

    /** Address of the newer models (address book and new checkout). */
    static JsonObject addressJson(ShopState state, Address a, Integer selectedId) {
        return obj("id", a.id, "name", a.firstName + " " + a.lastName, "phone", a.phonePrefix + " " + a.phone,
                "address", a.address1 + (a.address2 != null && !a.address2.isEmpty() ? ", " + a.address2 : ""),
                "region", obj("id", a.regionId, "label", state.regions.get(a.regionId)),
                "city", obj("id", a.cityId, "label", state.cities.get(a.cityId)),
                "default", a.isDefault, "is_deletable", !a.isDefault, "selected", selectedId != null && selectedId == a.id);
    }

    private static Object addressBook(Req r) {
        Customer c = r.customer();
        JsonArray list = new JsonArray();
        for (Address a : c.addresses) list.add(addressJson(r.state, a, null));
        return obj("addresses", list, "page", r.state.pageJson("address_book", "Address book"),
                "translations", obj("title", "Address book", "is_default_text", "Default address", "make_default_cta", "Set as default",
                        "new_cta", "Add a new address", "delete_dialog_title", "Delete address",
                        "delete_dialog_text", "Do you want to delete this address?", "delete_cta", "Delete",
                        "empty_address_title", "No addresses yet", "empty_address_description", "Add an address to check out faster.",
                        "empty_address_cta", "Add address"),
                "pagination", r.state.pagination(1, Math.max(1, list.size()), list.size(), "total_items"));
    }

    /** MyAccountAddressForm: the empty form, or [address]'s values, with regions and the region's cities. */
    static JsonObject addressForm(Req r, Address address) {
        ShopState state = r.state;
        Customer c = r.customer();
        int regionId = address != null ? address.regionId : state.regions.keySet().iterator().next();
        JsonArray regions = new JsonArray();
        state.regions.forEach((id, name) -> regions.add(obj("value", String.valueOf(id), "text", name, "default", id == regionId)));
        JsonArray cities = new JsonArray();
        state.cities.forEach((id, name) -> {
            if (state.cityRegion.get(id)[0] == regionId) {
                cities.add(obj("value", String.valueOf(id), "text", name, "default", address != null && address.cityId == id));
            }
        });
        JsonArray prefixes = new JsonArray();
        for (JsonElement element : state.data.getAsJsonArray("phone_prefixes")) prefixes.add(element);
        JsonObject values = address == null ? obj("first_name", c.firstName, "last_name", c.lastName, "set_as_default", c.addresses.isEmpty())
                : obj("first_name", address.firstName, "last_name", address.lastName, "phone_prefix", address.phonePrefix,
                "phone", address.phone, "set_as_default", address.isDefault, "address1", address.address1, "address2", address.address2,
                "region_id", address.regionId, "city_id", address.cityId, "post_code", address.postCode,
                "additional_phone_prefix", address.additionalPhonePrefix, "additional_phone", address.additionalPhone);
        return obj("page", state.pageJson("address_form", address == null ? "Add a new address" : "Edit address"),
                "translations", obj("save_address", "Save address", "submit_cta", "Save", "first_name", "First name",
                        "last_name", "Last name", "address1", "Address", "address2", "Additional information", "set_as_default",
                        "Set as default address", "phone_prefix", "Prefix", "phone", "Phone number",
                        "additional_phone_prefix", "Prefix", "additional_phone", "Additional phone number", "region_id", "Region",
                        "city_id", "City", "post_code", "Postcode", "please_select", "Please select"),
                "fieldValues", values, "phone_prefixes", prefixes, "regions", regions, "cities", cities,
                "postcode_enabled", true, "set_as_default_enabled", address == null || !address.isDefault);
    }

    /** Validates and saves MyAccountAddressFormSubmit (JSON); answers the new or changed Address, or the problems. */
    static Object saveAddress(Req r, Address address) {
        JsonObject body = r.json();
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : List.of("first_name", "last_name", "phone_prefix", "phone", "additional_phone_prefix", "additional_phone",
                "address1", "address2", "city_id", "region_id", "post_code")) {
            String value = str(body, key);
            values.put(key, value == null || value.isBlank() ? null : value.trim());
        }
        boolean setDefault = body.has("set_as_default") && !body.get("set_as_default").isJsonNull() && body.get("set_as_default").getAsBoolean();
        return storeAddress(r, address, values, setDefault);
    }

    private static Object storeAddress(Req r, Address address, Map<String, String> values, boolean setDefault) {
        ShopState state = r.state;
        Map<String, String> problems = new LinkedHashMap<>();
        for (String key : List.of("first_name", "last_name", "phone", "address1", "region_id", "city_id")) {
            if (values.get(key) == null) problems.put(key, "This field is required.");
        }
        if (values.get("phone") != null && !values.get("phone").matches("\\d{7,11}")) problems.put("phone", "Please enter a valid phone number.");
        int regionId = CatalogApi.parseInt(String.valueOf(values.get("region_id")), -1);
        int cityId = CatalogApi.parseInt(String.valueOf(values.get("city_id")), -1);
        if (values.get("region_id") != null && !state.regions.containsKey(regionId)) problems.put("region_id", "Please choose a region.");
        if (values.get("city_id") != null && (!state.cities.containsKey(cityId) || state.cityRegion.get(cityId)[0] != regionId)) {
            problems.put("city_id", "Please choose a city of the region.");
        }
        if (!problems.isEmpty()) return Reply.invalid(problems);
        Customer c = r.customer();
        if (address == null) {
            address = new Address();
            address.id = (int) state.ids.incrementAndGet();
            c.addresses.add(address);
        }
        address.firstName = values.get("first_name");
        address.lastName = values.get("last_name");
        address.phonePrefix = values.get("phone_prefix") != null ? values.get("phone_prefix") : "+234";
        address.phone = values.get("phone");
        address.additionalPhonePrefix = values.get("additional_phone_prefix");
        address.additionalPhone = values.get("additional_phone");
        address.address1 = values.get("address1");
        address.address2 = values.get("address2");
        address.regionId = regionId;
        address.cityId = cityId;
        address.postCode = values.get("post_code");
        if (setDefault || c.addresses.size() == 1) {
            for (Address a : c.addresses) a.isDefault = a == address;
        }
        return address;
    }

    /** The older server-driven address form (multi-step checkout). */
    private static JsonObject oldAddressForm(Req r, Address a) {
        // Region and city are address-form lists (form type 1): their items are loaded from the regions and
        // cities routes, and the city is the region's related field, reloaded for the chosen region.
        JsonObject region = field("address[region]", "list", "Region", a != null ? String.valueOf(a.regionId) : null, true);
        region.addProperty("api_call", ShopServer.API + "address/regions/");
        JsonObject city = field("address[city]", "list", "City", a != null ? String.valueOf(a.cityId) : null, true);
        city.addProperty("api_call", ShopServer.API + "address/regions/{region}/cities/");
        city.addProperty("api_call_with_params", true);
        region.add("related_field", city);
        List<JsonObject> fields = new ArrayList<>(List.of(
                field("address[first_name]", "text", "First name", a != null ? a.firstName : r.customer().firstName, true),
                field("address[last_name]", "text", "Last name", a != null ? a.lastName : r.customer().lastName, true),
                field("address[address1]", "text", "Address", a != null ? a.address1 : null, true),
                field("address[address2]", "text", "Additional information", a != null ? a.address2 : null, false),
                region,
                field("address[phone]", "number", "Phone number", a != null ? a.phone : null, true),
                field("address[postcode]", "text", "Postcode", a != null ? a.postCode : null, false)));
        if (a != null) fields.add(field("address[id]", "hide", "", String.valueOf(a.id), true));
        return form(a == null ? "address_create" : "address_edit", a == null ? "customer/address/create/" : "customer/address/edit/",
                fields.toArray(new JsonObject[0]));
    }

    private static Object saveOldAddress(Req r, Address address) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("first_name", r.field("first_name"));
        values.put("last_name", r.field("last_name"));
        values.put("address1", r.field("address1"));
        values.put("address2", r.field("address2"));
        values.put("region_id", r.field("region"));
        values.put("city_id", r.field("city"));
        values.put("phone", r.field("phone"));
        values.put("post_code", r.field("postcode"));
        Object saved = storeAddress(r, address, values, false);
        if (saved instanceof Reply) return saved;
        r.customer().cart.addressId = ((Address) saved).id;
        return Reply.ok(obj("multistep_entity", obj("id", ((Address) saved).id, "next_step", "delivery")), "Your address was saved.");
    }

    // ---------------------------------------------------------------------------------------------
    // Wishlist and sellers

    private static JsonObject wishlist(Req r, int page) {
        List<Product> list = new ArrayList<>();
        for (String sku : r.customer().wishlist) if (r.state.products.containsKey(sku)) list.add(r.state.products.get(sku));
        return obj("pagination", r.state.pagination(page, 20, list.size(), "total_items"),
                "products", r.state.productList(r, ShopState.page(list, page, 20)),
                "translations", obj("outOfStockText", "Out of stock", "expiredText", "No longer available", "removeCTA", "Remove",
                        "buyNowCTA", "Buy now"),
                "page", r.state.pageJson("wishlist", "Wishlist"),
                "sections", list.isEmpty() ? obj("type", "empty", "title", "Your wishlist is empty",
                        "text", "Tap the heart on a product to keep it here.", "cta", "Continue shopping") : null);
    }

    private static Object follow(Req r, boolean follow) {
        long id = CatalogApi.parseInt(r.param("sellerId"), -1);
        if (!r.state.sellers.containsKey(id)) return Reply.error("404", "This seller does not exist.");
        String name = str(r.state.sellers.get(id), "name");
        if (follow && !r.customer().followedSellers.add(id)) return Reply.error("400", "You already follow " + name + ".");
        if (!follow && !r.customer().followedSellers.remove(id)) return Reply.error("400", "You do not follow " + name + ".");
        return Reply.ok(obj("seller_entity", r.state.sellerJson(r, id, false)), follow ? "You now follow " + name + "." : "You no longer follow " + name + ".");
    }

    private static Object followedSellers(Req r) {
        Customer c = r.customer();
        JsonArray followed = new JsonArray();
        JsonArray suggested = new JsonArray();
        for (Long id : r.state.sellers.keySet()) {
            (c.followedSellers.contains(id) ? followed : suggested).add(r.state.sellerJson(r, id, true));
        }
        // Sellers to follow are suggested only to a customer who follows none (the view model adds them to the list)
        if (!followed.isEmpty()) suggested = new JsonArray();
        int page = r.queryInt("page", 1);
        return obj("sellers", followed, "suggestedSellers", suggested, "page", r.state.pageJson("followed_sellers", "Followed sellers"),
                "translations", obj("suggestedSellersTitle", "Sellers you may like", "emptyItemsText", "You do not follow any seller yet.",
                        "profileCTA", "See profile", "seeAllCTA", "See all"),
                "sections", followed.isEmpty() ? obj("type", "empty", "title", "You do not follow any seller yet",
                        "text", "Follow a seller to see their new products here.", "cta", "Continue shopping") : null,
                "pagination", r.state.pagination(page, Math.max(1, followed.size()), followed.size(), "total_items"));
    }

    // ---------------------------------------------------------------------------------------------
    // Orders

    private static final Map<String, String[]> STATUS = Map.of(
            "processing", new String[]{"Processing", "#FFFFFF", "#F68B1E", "Your item is being prepared."},
            "shipped", new String[]{"Shipped", "#FFFFFF", "#264996", "Your item is on its way."},
            "delivered", new String[]{"Delivered", "#FFFFFF", "#6DBD28", "Your item was delivered."},
            "cancelled", new String[]{"Cancelled", "#FFFFFF", "#75757A", "This item was cancelled."},
            "returned", new String[]{"Return requested", "#FFFFFF", "#75757A", "We received your return request."});

    private static JsonObject status(String status) {
        String[] s = STATUS.get(status);
        return obj("type", status, "label", s[0], "label_text_color", s[1], "label_background_color", s[2], "text", s[3]);
    }

    static JsonObject orderItem(Req r, Order order, OrderLine line) {
        Simple simple = r.state.simples.get(line.simpleSku);
        Product product = simple.product;
        List<JsonObject> actions = new ArrayList<>();
        if (line.status.equals("processing")) actions.add(obj("type", "cancel", "label", "Cancel item", "is_main_action", false, "style", "secondary"));
        if (line.status.equals("delivered")) actions.add(obj("type", "return", "label", "Return item", "is_main_action", false, "style", "secondary"));
        actions.add(obj("type", "reorder", "label", "Buy again", "is_main_action", true, "style", "primary"));
        actions.add(obj("type", "history", "label", "See status history", "is_main_action", false, "style", "link"));
        // The line's product carries the simple bought: buy again and return take it.
        JsonArray simples = arr(List.of(obj("sku", simple.sku, "name", product.name, "variation_value", simple.variation)));
        return obj("order_number", order.number, "status", status(line.status),
                "sales_order_item", obj("item_nr", line.itemNr, "name", product.name, "image", r.state.image(r, product.sku, 1),
                        "paid_price", r.state.money(line.unitPrice), "original_price", line.unitPrice < product.price ? r.state.money(product.price) : null,
                        "variation_name", product.variationName, "variation_value", simple.variation, "quantity", line.quantity,
                        "is_sold_out", simple.stock == 0, "is_expired", false),
                "product", obj("sku", product.sku, "name", product.name, "variation_value", simple.variation, "simples", simples),
                "actions", arr(actions),
                "return", line.status.equals("delivered") ? obj("returnable_quantity", line.quantity, "web_address", obj(
                        "url", r.origin() + "/pages/return.html?order=" + order.number + "&item=" + line.itemNr, "method", "GET",
                        "params", arr(List.of(obj("item_nr", String.valueOf(line.itemNr)))), "nonce", false)) : null,
                "returnable_until", line.status.equals("delivered") ? "Returnable within 7 days of delivery" : null,
                "returnable_on_text", line.status.equals("delivered") ? "Returnable within 7 days of delivery." : null,
                "return_policy_cta", "Return policy", "return_policy_url", "returns/policy.html");
    }

    private static Object orders(Req r, boolean open) {
        int page = r.queryInt("page", 1);
        List<JsonObject> items = new ArrayList<>();
        for (Order order : r.customer().orders) {
            for (OrderLine line : order.lines) {
                boolean lineOpen = line.status.equals("processing") || line.status.equals("shipped");
                if (lineOpen == open) items.add(orderItem(r, order, line));
            }
        }
        return obj("page", r.state.pageJson(open ? "orders_open" : "orders_closed", "Orders"),
                "pagination", r.state.pagination(page, 10, items.size(), "total_items"),
                "items", arr(ShopState.page(items, page, 10)));
    }

    /** The lines an id names: an order number (all its lines) or one item number. */
    private static List<OrderLine> linesOf(Customer c, String id) {
        long number = CatalogApi.parseInt(id, -1);
        Order order = c.order(number);
        if (order != null) return order.lines;
        for (Order o : c.orders) for (OrderLine line : o.lines) if (line.itemNr == number) return List.of(line);
        return List.of();
    }

    private static Order orderOf(Customer c, String id) {
        long number = CatalogApi.parseInt(id, -1);
        Order order = c.order(number);
        if (order != null) return order;
        for (Order o : c.orders) for (OrderLine line : o.lines) if (line.itemNr == number) return o;
        return null;
    }

    private static Object orderDetails(Req r) {
        ShopState state = r.state;
        Order order = orderOf(r.customer(), r.param("orderId"));
        if (order == null) return Reply.error("404", "This order does not exist.");
        JsonArray items = new JsonArray();
        for (OrderLine line : order.lines) items.add(orderItem(r, order, line));
        JsonObject payment = CartApi.paymentMethod(state, order.payment);
        String shipping = order.shippingMethod.equals("pickup") ? "Pickup station" : order.shippingMethod.equals("express") ? "Express door delivery" : "Door delivery";
        return obj("page", state.pageJson("order_details", "Order " + order.number),
                "order", obj("order_number", order.number, "total_products", order.lines.stream().mapToInt(l -> l.quantity).sum(),
                        "placed_on", order.placedOn, "sub_total", order.subTotal, "shipping_fee", order.shippingFee, "customs_fee", 0,
                        "coupon", order.discount, "total", order.total, "cart_rules", 0, "items", items,
                        "payment_method", obj("name", payment != null ? str(payment, "name") : order.payment + (order.awaitingPayment ? " (awaiting payment)" : "")),
                        "shipping_method", obj("name", shipping),
                        "shipping_address", CartApi.oldAddress(state, order.address, null),
                        "pickup_station", order.pickupStation != null ? CheckoutApi.ralreTix(state, order.pickupStation) : null,
                        "shipments", CheckoutApi.shipments(state, order)));
    }

    private static Object orderStatus(Req r) {
        Order order = orderOf(r.customer(), r.param("orderId"));
        if (order == null) return Reply.error("404", "This order does not exist.");
        List<OrderLine> lines = linesOf(r.customer(), r.param("orderId"));
        JsonArray statuses = new JsonArray();
        statuses.add(obj("type", "placed", "label", "Order placed", "label_text_color", "#FFFFFF", "label_background_color", "#264996", "text", order.placedOn, "info_message", "We received your order."));
        if (order.awaitingPayment) statuses.add(obj("type", "payment", "label", "Awaiting payment", "label_text_color", "#FFFFFF", "label_background_color", "#F68B1E", "text", "", "info_message", "Pay on the payment page."));
        String current = lines.get(0).status;
        if (!current.equals("processing")) statuses.add(status("processing"));
        statuses.add(status(current));
        return obj("page", r.state.pageJson("order_status", "Order status"), "statuses", statuses,
                "link", obj("label", "Track on the web", "target", r.origin() + "/pages/track.html?order=" + order.number));
    }

    // ---------------------------------------------------------------------------------------------
    // Vouchers, notifications, reviews

    static String voucherValue(ShopState state, JsonObject voucher) {
        double value = voucher.get("value").getAsDouble();
        return str(voucher, "type").equals("percent") ? String.format(Locale.US, "%.0f%%", value) : state.money(value);
    }

    private static Object vouchers(Req r) {
        Customer c = r.customer();
        boolean active = !r.param("status").equals("inactive");
        JsonArray list = new JsonArray();
        for (String code : c.vouchers) {
            JsonObject voucher = r.state.vouchers.get(code);
            boolean usable = voucher.get("active").getAsBoolean() && str(voucher, "until").compareTo(ShopState.today()) >= 0
                    && !c.usedVouchers.contains(code);
            if (usable != active) continue;
            // The list shows an amount as money and otherwise the value as sent: a percent voucher sends its value ("10%") alone.
            list.add(obj("name", code, "cta", "Copy code", "is_disabled", !usable,
                    "status_text", usable ? "Active" : c.usedVouchers.contains(code) ? "Used" : "Expired",
                    "discount_type", obj("name", str(voucher, "name"), "type", str(voucher, "type"), "value", voucherValue(r.state, voucher),
                            "amount", str(voucher, "type").equals("percent") ? null : voucher.get("value").getAsString()),
                    "text_from", "From", "date_from", str(voucher, "from"), "text_until", "Until", "date_until", str(voucher, "until"),
                    "badges", new JsonArray()));
        }
        int page = r.queryInt("page", 1);
        return obj("page", r.state.pageJson("vouchers", "Vouchers"), "vouchers", list,
                "pagination", r.state.pagination(page, Math.max(1, list.size()), list.size(), "total_items"),
                "tabs", arr(List.of(obj("text", "Active"), obj("text", "Inactive"))));
    }

    /** Delivered lines whose product the customer has not rated yet, newest first ({line} each). */
    static List<OrderLine[]> pendingReviews(Customer c) {
        List<OrderLine[]> pending = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Order order : c.orders) {
            for (OrderLine line : order.lines) {
                String product = line.simpleSku.substring(0, line.simpleSku.lastIndexOf('-'));
                if (line.status.equals("delivered") && !c.reviewed.contains(product) && !seen.contains(product)) {
                    seen.add(product);
                    pending.add(new OrderLine[]{line});
                }
            }
        }
        return pending;
    }

    private static JsonObject quickRating(Req r, Customer c, OrderLine line, boolean more) {
        ShopState state = r.state;
        Product product = state.simples.get(line.simpleSku).product;
        Order order = null;
        for (Order o : c.orders) if (o.lines.contains(line)) order = o;
        JsonObject rateField = field("review[rate]", "rating_star", "Your rating", null, true);
        rateField.add("stars", obj("max", 5));
        JsonObject form = form("review", "customer/review/", rateField,
                field("review[title]", "text", "Title", null, true), field("review[comment]", "text", "Your review", null, true),
                field("review[name]", "text", "Your name", c.firstName, true), field("review[sku]", "hide", "", product.sku, true));
        return obj("form_entity", form, "product", state.productRegular(r, product), "seller", state.sellerJson(r, state.simples.get(line.simpleSku).sellerId, false),
                "order", obj("order_number", String.valueOf(order.number), "grand_total", order.total, "creation_date", order.placedOn,
                        "delivered_date", order.placedOn + " 00:00:00", "is_delivered", true, "payment", obj("label", order.payment, "type", order.payment),
                        "shipping_address", CartApi.oldAddress(state, order.address, null), "label", "Delivered", "type", "delivered"),
                "has_more_ratings", more);
    }

    static JsonObject notifications(Req r) {
        return notifications(r, r.customer());
    }

    private static JsonObject notifications(Req r, Customer c) {
        int unread = (int) c.inbox.stream().filter(message -> message.get("is_unread").getAsBoolean()).count();
        List<OrderLine[]> pending = pendingReviews(c);
        return obj("inbox_unread", unread,
                "quick_rating", c.notificationsClosed || pending.isEmpty() ? null : quickRating(r, c, pending.get(0)[0], pending.size() > 1));
    }

    /** A star rating (rating[...]) or a full review (review[...]) of a bought product. */
    private static Object rate(Req r, boolean review) {
        Customer c = r.customer();
        String sku = r.field("sku");
        Map<String, String> problems = new LinkedHashMap<>();
        Product product = sku == null ? null : r.state.products.containsKey(sku) ? r.state.products.get(sku)
                : r.state.simples.containsKey(sku) ? r.state.simples.get(sku).product : null;
        if (product == null) problems.put("sku", "Please choose a product.");
        int rate = CatalogApi.parseInt(String.valueOf(r.field("rate")), 0);
        if (rate < 1 || rate > 5) problems.put("rate", "Please give 1 to 5 stars.");
        if (review) {
            if (r.field("title") == null) problems.put("title", "Please give your review a title.");
            if (r.field("comment") == null) problems.put("comment", "Please write your review.");
        }
        // The review form reads its field errors from the error messages, keyed by field.
        if (!problems.isEmpty()) return Reply.fieldErrors(problems);
        // A later rating or a written review replaces the customer's stars-only rating of the same product (the app rates on each star tap).
        if (c.reviewed.contains(product.sku) && !c.starsOnly.containsKey(product.sku)) {
            return Reply.error("400", "You already reviewed " + product.name + ".");
        }
        String name = r.field("name") != null ? r.field("name") : c.firstName;
        r.state.reviews.remove(c.starsOnly.remove(product.sku));
        Review made = new Review(product.sku, rate, review ? r.field("title") : "", review ? r.field("comment") : "", name, ShopState.today());
        r.state.reviews.add(made);
        if (!review) c.starsOnly.put(product.sku, made);
        c.reviewed.add(product.sku);
        return Reply.ok(null, "Thank you for rating " + product.name + "!");
    }
}
