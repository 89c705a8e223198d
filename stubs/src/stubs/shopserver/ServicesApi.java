/*
 * Stand-ins for the servers around the shop API that the app and its in-house SDKs call:
 * - the account SDK's OpenID Connect server (com.my.galtetia over AppAuth): discovery document, a
 *   sign-in page that completes to the app's redirect, token (PKCE), user info, end session,
 *   registration (a plain stand-in: unsigned tokens, one client), and the account site's
 *   home page (the account's details, after a sign-in there) and close-account page;
 * - the wallet SDK's server (com.bririmex.sdk): widget.json config, v2/auth, v2/wallet/widget;
 * - the recommendations service (com.galtetia.internal ShrekService): its three POST paths,
 *   answered from the product data;
 * - the web pages the app opens in a WebView: static pages, live chat, the external card payment
 *   page that finishes on checkout/success/order-number/N/ (and links shopredirect://paycallback/),
 *   the JPay wallet page, the game page, membership, returns and tracking;
 * - placeholder product and banner images, generated as small solid PNG files.
 */
package stubs.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubs.shopserver.ShopServer.Reply;
import stubs.shopserver.ShopServer.Req;
import stubs.shopserver.ShopState.Customer;
import stubs.shopserver.ShopState.Order;
import stubs.shopserver.ShopState.OrderLine;
import stubs.shopserver.ShopState.Product;

import static stubs.shopserver.ShopServer.arr;
import static stubs.shopserver.ShopServer.obj;
import static stubs.shopserver.ShopState.str;

final class ServicesApi {

    private ServicesApi() {
    }

    /** An authorization code of the sign-in page, redeemable once by the app (token) and once by the shop (callback). */
    private static final class Code {
        final Customer customer;
        final String challenge;
        final String method;
        final String clientId;
        final String nonce;
        final long expires = System.currentTimeMillis() + 10 * 60 * 1000;
        boolean usedByApp;
        boolean usedByShop;

        Code(Customer customer, String challenge, String method, String clientId, String nonce) {
            this.customer = customer;
            this.challenge = challenge;
            this.method = method;
            this.clientId = clientId;
            this.nonce = nonce;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Code> codes(ShopState state) {
        return (Map<String, Code>) (Map<String, ?>) state.authorizationCodes;
    }

    static void register(ShopServer s) {
        s.on("GET", "/images/{name}", r -> new Reply(200, "image/png", png(r.param("name"))));

        // Account SDK: OpenID Connect
        s.on("GET", "/oidc/.well-known/openid-configuration", r -> Reply.json(obj("issuer", issuer(r),
                "authorization_endpoint", r.origin() + "/oidc/auth", "token_endpoint", r.origin() + "/oidc/token",
                "userinfo_endpoint", r.origin() + "/oidc/userinfo", "end_session_endpoint", r.origin() + "/oidc/session/end",
                "registration_endpoint", r.origin() + "/oidc/register", "jwks_uri", r.origin() + "/oidc/jwks",
                "response_types_supported", arr(List.of("code")), "subject_types_supported", arr(List.of("public")),
                "id_token_signing_alg_values_supported", arr(List.of("none")),
                "scopes_supported", arr(List.of("openid", "profile", "email")),
                "code_challenge_methods_supported", arr(List.of("S256", "plain")),
                "grant_types_supported", arr(List.of("authorization_code", "refresh_token")))));
        // The key set is always empty, whereas an OpenID Connect provider publishes here the keys
        // that verify its ID token signatures; the tokens this code issues carry no signature, so
        // no key applies.
        s.on("GET", "/oidc/jwks", r -> Reply.json(obj("keys", new JsonArray())));
        s.on("GET", "/oidc/auth", ServicesApi::authorizePage);
        s.on("POST", "/oidc/auth", ServicesApi::authorize);
        s.on("POST", "/oidc/token", ServicesApi::token);
        s.on("GET", "/oidc/userinfo", r -> {
            Customer c = bearer(r);
            // A failed bearer check answers 401 with a JSON body only, whereas RFC 6750 also sends
            // a WWW-Authenticate header naming the error.
            if (c == null) return Reply.text(401, "application/json", "{\"error\":\"invalid_token\"}");
            return Reply.json(obj("sub", c.id, "given_name", c.firstName, "family_name", c.lastName, "email", c.email,
                    "email_verified", true, "phone_number", c.phone, "phone_number_verified", c.phone != null));
        });
        s.on("GET", "/oidc/session/end", r -> {
            String hint = r.query("id_token_hint");
            Customer c = hint != null ? fromIdToken(r.state, hint) : null;
            if (c != null) r.state.nonces.values().removeIf(customer -> customer == c);
            String back = r.query("post_logout_redirect_uri");
            if (back == null) return Reply.html(page("Signed out", "<p>You are signed out.</p>"));
            // The redirect is followed without matching it against a registered logout address,
            // and "state=" is appended even when the request carried none, giving an empty value;
            // RP-initiated logout passes state back only when it was sent.
            return Reply.redirect(back + (back.contains("?") ? "&" : "?") + "state=" + enc(r.query("state")));
        });
        s.on("POST", "/oidc/register", r -> {
            JsonObject body = r.json();
            // Every registration gets the same fixed client_id and secret, and only redirect_uris
            // is echoed back; the rest of the request body is neither checked nor stored, unlike
            // dynamic client registration, which issues a distinct client per request.
            return Reply.json(obj("client_id", "shop-app", "client_secret", "local-secret", "client_id_issued_at",
                    System.currentTimeMillis() / 1000, "client_secret_expires_at", 0, "redirect_uris", body.get("redirect_uris")));
        });
        // Account SDK: the account site's home page, where the customer manages the account (MyGaltetia.User.openProfile)
        s.on("GET", "/main/{theme}/homepage", r -> Reply.html(accountHome(r.session.customer, null)));
        s.on("POST", "/main/{theme}/homepage", ServicesApi::accountSignIn);
        // Account SDK: the account site's page that closes the account (MyGaltetia.User.deleteAccount)
        s.on("GET", "/main/{theme}/delete-account/validate-password", r -> Reply.html(deleteAccountForm(r.query, null)));
        s.on("POST", "/main/{theme}/delete-account/validate-password", ServicesApi::deleteAccount);

        // Wallet SDK
        s.on("GET", "/pay/widget.json", r -> {
            JsonArray countries = new JsonArray();
            for (String code : List.of("dz", "ci", "eg", "gh", "ke", "ma", "ng", "sn", "tn", "ug")) {
                countries.add(obj("code", code, "url", r.origin() + "/pay/api/"));
            }
            return Reply.json(obj("timestamp", System.currentTimeMillis() / 1000, "countries", countries));
        });
        s.on("POST", "/pay/api/v2/auth", r -> {
            JsonObject body = r.json();
            Customer c = body.has("token") ? r.state.nonces.get("jsc:" + body.get("token").getAsString()) : null;
            if (c == null) return Reply.text(401, "application/json", "{\"error\":\"invalid jsc\"}");
            String token = UUID.randomUUID().toString().replace("-", "");
            r.state.nonces.put("wallet:" + token, c);
            long exp = System.currentTimeMillis() / 1000 + 3600;
            // The token segments use standard Base64 with padding rather than the unpadded
            // base64url that JWTs use, which is why the widget call below decodes with the MIME
            // decoder; the third segment is the literal "local" instead of a signature.
            String jwt = b64(Base64.getEncoder(), "{\"alg\":\"none\"}") + "." + b64(Base64.getEncoder(), "{\"exp\":" + exp + ",\"sub\":\"" + c.id
                    + "\",\"jti\":\"" + token + "\"}") + ".local";
            return Reply.json(obj("token", jwt, "expire_time", exp, "countryCode", r.header("country-code")));
        });
        s.on("GET", "/pay/api/v2/wallet/widget", r -> {
            String auth = r.header("Authorization");
            Customer c = null;
            if (auth != null) {
                String[] parts = auth.replace("Bearer ", "").trim().split("\\.");
                if (parts.length >= 2) {
                    JsonObject payload = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                    c = r.state.nonces.get("wallet:" + str(payload, "jti"));
                }
            }
            if (c == null) return Reply.text(401, "application/json", "{\"error\":\"invalid token\"}");
            String balance = String.format(java.util.Locale.US, "%.2f", c.walletBalance);
            return Reply.json(obj("totalBalance", obj("currency", r.state.currency(), "value", balance),
                    "accounts", arr(List.of(obj("currency", r.state.currency(), "value", (float) c.walletBalance, "name", "Wallet"))),
                    "expire_time", System.currentTimeMillis() / 1000 + 600));
        });

        // Recommendations service
        s.on("POST", "/public/api/{shopKey}/recommendations/user/{userId}/products", r -> shrek(r, r.param("userId"), null));
        s.on("POST", "/public/api/{shopKey}/recommendations/user/products", r -> shrek(r, null, null));
        s.on("POST", "/public/api/{shopKey}/recommendations/product/{sku}/products", r -> shrek(r, null, r.param("sku")));

        // Web pages
        s.on("GET", "/pages/{name}", ServicesApi::webPage);
        s.on("POST", "/pages/{name}", ServicesApi::webPage);
        s.on("GET", "/product/{sku}", r -> {
            Product product = r.state.products.get(r.param("sku").replace(".html", ""));
            if (product == null) return Reply.text(404, "text/html", page("Not found", "<p>This product is no longer available.</p>"));
            return Reply.html(page(product.name, "<img src=\"" + r.state.image(r, product.sku, 1) + "\" width=\"120\"><p>"
                    + esc(str(product.raw, "description")) + "</p><p><b>" + r.state.money(product.finalPrice()) + "</b></p>"));
        });
        s.on("GET", "/pay/checkout", r -> paymentPage(r, null));
        s.on("POST", "/pay/checkout", ServicesApi::pay);
        s.on("GET", "/pay/customerCancellation", r -> Reply.html(page("Payment cancelled",
                "<p>The payment of order " + esc(r.query("order")) + " was cancelled. You can pay later from your orders.</p>")));
        s.on("GET", "/checkout/success/order-number/{number}/", r -> {
            String url = r.origin() + "/checkout/success/order-number/" + r.param("number") + "/";
            return Reply.html(page("Payment received", "<p>Thank you! Order " + esc(r.param("number")) + " is paid.</p>"
                    + "<p><a href=\"shopredirect://paycallback/" + url + "\">Back to the app</a></p>"));
        });
        s.on("GET", "/tracking/ads", r -> {
            r.state.records.merge("ads:" + r.query("event"), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
            return Reply.ok(null);
        });
    }

    // ---------------------------------------------------------------------------------------------
    // OpenID Connect

    private static String issuer(Req r) {
        // An identifier, not a fetched address: AppAuth wants an https issuer, so the scheme says https.
        return r.origin().replace("http://", "https://") + "/oidc";
    }

    private static String b64(Base64.Encoder encoder, String text) {
        return encoder.encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** An unsigned ID token for [c] (the stand-in signs nothing). */
    static String idToken(Req r, Customer c, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = obj("iss", issuer(r), "sub", c.id, "aud", "shop-app", "iat", now, "exp", now + 3600,
                "nonce", nonce, "email", c.email, "given_name", c.firstName, "family_name", c.lastName);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // With "alg":"none", an unsecured JWT has an empty third segment, but this one ends in
        // ".local", so a strict JWT parser may reject it.
        return b64(encoder, "{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(encoder, payload.toString()) + ".local";
    }

    private static Customer fromIdToken(ShopState state, String token) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return state.customerById(str(JsonParser.parseString(payload).getAsJsonObject(), "sub"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Customer bearer(Req r) {
        String auth = r.header("Authorization");
        return auth == null ? null : r.state.nonces.get("access:" + auth.replace("Bearer ", "").trim());
    }

    private static String enc(String value) {
        return value == null ? "" : java.net.URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String esc(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#282828}"
                + "input,button{font-size:16px;margin:4px 0;padding:8px;width:100%;box-sizing:border-box}"
                + "button{background:#F68B1E;color:#fff;border:0}.error{color:#B00020}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static final List<String> AUTH_PARAMS = List.of("client_id", "redirect_uri", "state", "nonce", "code_challenge",
            "code_challenge_method", "scope", "response_type", "prompt");

    /** The sign-in page. A JSC of a signed-in shop session skips it unless the app asks for a login prompt. */
    private static Object authorizePage(Req r) {
        // Only client_id and the presence of redirect_uri are checked; response_type and scope are
        // not read, and redirect_uri is not compared with any registered address, as OpenID
        // Connect requires.
        if (r.query("redirect_uri") == null || !"shop-app".equals(r.query("client_id"))) {
            return Reply.text(400, "text/html", page("Sign-in error", "<p class=\"error\">Unknown app or missing redirect.</p>"));
        }
        Customer known = r.query("jsc") != null ? r.state.nonces.get("jsc:" + r.query("jsc")) : null;
        if (known != null && !"login".equals(r.query("prompt"))) return completeAuthorization(r, known, r.query);
        return Reply.html(signInForm(r.query, null));
    }

    private static String signInForm(Map<String, List<String>> values, String error) {
        StringBuilder html = new StringBuilder("<form method=\"post\" action=\"/oidc/auth\">");
        if (error != null) html.append("<p class=\"error\">").append(esc(error)).append("</p>");
        for (String key : AUTH_PARAMS) {
            List<String> value = values.get(key);
            if (value != null) html.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(esc(value.get(0))).append("\">");
        }
        html.append("<input name=\"email\" type=\"email\" placeholder=\"Email\"><input name=\"password\" type=\"password\" placeholder=\"Password\">")
                .append("<button type=\"submit\">Sign in</button></form>");
        return page("Sign in", html.toString());
    }

    private static Object authorize(Req r) {
        Customer c = r.state.customerByEmail(r.field("email"));
        if (r.field("email") == null || r.field("password") == null) {
            return Reply.html(signInForm(r.form, "Please enter your email and password."));
        }
        if (c == null || !c.password.equals(r.field("password"))) return Reply.html(signInForm(r.form, "Wrong email or password."));
        return completeAuthorization(r, c, r.form);
    }

    private static Reply completeAuthorization(Req r, Customer c, Map<String, List<String>> values) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes(r.state).put(code, new Code(c, first(values, "code_challenge"), first(values, "code_challenge_method"),
                first(values, "client_id"), first(values, "nonce")));
        String redirect = first(values, "redirect_uri");
        String state = first(values, "state");
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state != null ? "&state=" + enc(state) : ""));
    }

    private static String first(Map<String, List<String>> values, String key) {
        List<String> list = values.get(key);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The account of the browser's session with its details, or the sign-in form when the browser has none. */
    private static String accountHome(Customer c, String error) {
        if (c == null) {
            return page("Sign in", (error != null ? "<p class=\"error\">" + esc(error) + "</p>" : "") + "<form method=\"post\" action=\"homepage\">"
                    + "<input name=\"email\" type=\"email\" placeholder=\"Email\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                    + "<button type=\"submit\">Sign in</button></form>");
        }
        return page("Your account", "<p><b>Name:</b> " + esc(c.fullName()) + "</p><p><b>Email:</b> " + esc(c.email) + "</p>"
                + "<p><b>Phone:</b> " + esc(c.phone != null ? c.phone : "-") + "</p>");
    }

    /** Signs the browser in on the account site's home page, which then shows the account. */
    private static Object accountSignIn(Req r) {
        Customer c = r.state.customerByEmail(r.field("email"));
        if (c == null || !c.password.equals(r.field("password"))) return Reply.html(accountHome(null, "Wrong email or password."));
        r.session.customer = c;
        return Reply.html(accountHome(c, null));
    }

    private static final List<String> DELETE_ACCOUNT_PARAMS = List.of("redirect_uri", "sub", "villageName", "locale");

    /** The page that asks for the password before the account of "sub" (the customer's cas_id) is closed. */
    private static String deleteAccountForm(Map<String, List<String>> values, String error) {
        StringBuilder html = new StringBuilder("<form method=\"post\" action=\"validate-password\">");
        if (error != null) html.append("<p class=\"error\">").append(esc(error)).append("</p>");
        for (String key : DELETE_ACCOUNT_PARAMS) {
            String value = first(values, key);
            if (value != null) html.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"").append(esc(value)).append("\">");
        }
        html.append("<input name=\"password\" type=\"password\" placeholder=\"Password\"><button type=\"submit\">Close my account</button></form>");
        return page("Close your account", html.toString());
    }

    /** Closes the account once its password is confirmed and sends the browser back to the app with the status. */
    private static Object deleteAccount(Req r) {
        String back = r.field("redirect_uri");
        if (back == null) return Reply.text(400, "text/html", page("Close your account", "<p class=\"error\">Missing redirect.</p>"));
        String sub = r.field("sub");
        Customer c = sub != null && sub.startsWith("cas-") ? r.state.customerById(sub.substring(4)) : null;
        if (c == null) return Reply.redirect(back + "?status=failure&errorfailureCode=1007&errorMessage=" + enc("Unknown account"));
        if (!c.password.equals(r.field("password"))) return Reply.html(deleteAccountForm(r.form, "Wrong password."));
        r.state.customers.values().remove(c);
        return Reply.redirect(back + "?status=success");
    }

    /** Checks [code] and its PKCE [verifier] for the app's token call or the shop's login callback ("shop"). */
    static Customer redeemCode(ShopState state, String code, String verifier, String who) {
        Code found = codes(state).get(code);
        if (found == null || found.expires < System.currentTimeMillis()) return null;
        // Each code can be redeemed twice, once by the app and once by the shop, whereas OAuth 2.0
        // allows an authorization code to be used only once.
        if (who.equals("shop") ? found.usedByShop : found.usedByApp) return null;
        if (found.challenge != null) {
            if (verifier == null) return null;
            String expected = verifier;
            if (!"plain".equals(found.method)) {
                try {
                    byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
                    expected = Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!expected.equals(found.challenge)) return null;
        }
        if (who.equals("shop")) found.usedByShop = true;
        else found.usedByApp = true;
        return found.customer;
    }

    private static Object token(Req r) {
        String grant = r.field("grant_type");
        Customer c;
        String nonce = null;
        if ("authorization_code".equals(grant)) {
            Code found = r.field("code") != null ? codes(r.state).get(r.field("code")) : null;
            nonce = found != null ? found.nonce : null;
            c = r.field("code") != null ? redeemCode(r.state, r.field("code"), r.field("code_verifier"), "app") : null;
        } else if ("refresh_token".equals(grant)) {
            c = r.field("refresh_token") != null ? r.state.nonces.get("refresh:" + r.field("refresh_token")) : null;
        } else {
            return Reply.text(400, "application/json", "{\"error\":\"unsupported_grant_type\"}");
        }
        if (c == null) return Reply.text(400, "application/json", "{\"error\":\"invalid_grant\"}");
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        // The response states expires_in 3600, but nothing here removes or dates the "access:"
        // entry, so bearer() accepts the token for as long as the state holds it.
        r.state.nonces.put("access:" + access, c);
        r.state.nonces.put("refresh:" + refresh, c);
        // The scope is always "openid profile email", whatever the sign-in request asked for.
        return Reply.json(obj("access_token", access, "token_type", "Bearer", "expires_in", 3600, "refresh_token", refresh,
                "id_token", idToken(r, c, nonce), "scope", "openid profile email"));
    }

    // ---------------------------------------------------------------------------------------------
    // Recommendations service

    private static Object shrek(Req r, String userId, String sku) {
        JsonObject body = r.json();
        int count = body.has("numProducts") ? body.get("numProducts").getAsInt() : 30;
        List<Product> list;
        boolean fallback = false;
        if (sku != null) {
            list = CatalogApi.related(r.state, sku, str(body, "strategy"));
        } else {
            Customer c = userId != null ? r.state.customerById(userId) : null;
            fallback = c == null;
            java.util.Set<Product> seeds = new java.util.LinkedHashSet<>();
            if (c != null) {
                for (String wished : c.wishlist) seeds.addAll(CatalogApi.related(r.state, wished, "viewed-together"));
                for (Order order : c.orders) {
                    for (OrderLine line : order.lines) seeds.addAll(CatalogApi.related(r.state, r.state.simples.get(line.simpleSku).product.sku, "bought-together"));
                }
            }
            seeds.addAll(CatalogApi.sorted(r.state, new java.util.ArrayList<>(r.state.products.values()), "popularity"));
            list = new java.util.ArrayList<>(seeds);
        }
        JsonArray products = new JsonArray();
        for (Product product : list.subList(0, Math.min(count, list.size()))) products.add(obj("sku", product.sku));
        return Reply.json(obj("numProducts", products.size(), "products", products, "fallback", fallback));
    }

    // ---------------------------------------------------------------------------------------------
    // Web pages

    private static Object webPage(Req r) {
        ShopState state = r.state;
        String name = r.param("name").replace(".html", "");
        JsonObject staticPages = state.data.getAsJsonObject("static_pages");
        if (staticPages.has(name)) {
            JsonObject found = staticPages.getAsJsonObject(name);
            return Reply.html(page(str(found, "title"), str(found, "html")));
        }
        Customer customer = r.customer();
        switch (name) {
            case "livechat": {
                String key = "chat:" + r.session.id + ":" + (r.query("seller_id") != null ? r.query("seller_id") : "shop");
                String message = r.field("message");
                if (message != null) {
                    String history = state.records.getOrDefault(key, "");
                    state.records.put(key, history + "<p><b>You:</b> " + esc(message) + "</p><p><b>Support:</b> Thanks, an agent will answer shortly.</p>");
                }
                return Reply.html(page("Live chat", state.records.getOrDefault(key, "<p>How can we help you?</p>")
                        + "<form method=\"post\"><input name=\"message\" placeholder=\"Your message\"><button>Send</button></form>"));
            }
            case "jpay": {
                Customer owner = r.query("nonce") != null ? state.nonces.get(r.query("nonce")) : customer;
                if (owner == null) return Reply.text(401, "text/html", page("Wallet", "<p class=\"error\">This link has expired. Open the wallet from the app again.</p>"));
                String amount = r.field("amount");
                String note = "";
                if (amount != null) {
                    double value = CatalogApi.parseDouble(amount, -1);
                    if (value <= 0) note = "<p class=\"error\">Please enter an amount above zero.</p>";
                    else {
                        owner.walletBalance += value;
                        note = "<p>" + state.money(value) + " was added to your wallet.</p>";
                    }
                }
                return Reply.html(page("Wallet", note + "<p>Balance: <b>" + state.money(owner.walletBalance) + "</b></p>"
                        + "<form method=\"post\"><input name=\"amount\" type=\"number\" placeholder=\"Amount to add\"><button>Top up</button></form>"));
            }
            case "game": {
                String key = "game:" + r.session.id;
                int plays = CatalogApi.parseInt(state.records.getOrDefault(key, "0"), 0);
                String result = "";
                if (r.method.equals("POST")) {
                    plays++;
                    state.records.put(key, String.valueOf(plays));
                    // Every third play wins the welcome voucher.
                    result = plays % 3 == 0 ? "<p>You won! Use the voucher WELCOME10.</p>" : "<p>No luck this time. Try again!</p>";
                    if (plays % 3 == 0 && customer != null) customer.vouchers.add("WELCOME10");
                }
                return Reply.html(page("Spin and win", result + "<p>Plays: " + plays + "</p><form method=\"post\"><button>Spin</button></form>"));
            }
            case "prime": {
                if (r.query("nonce") != null) customer = state.nonces.get(r.query("nonce"));
                if (customer == null) return Reply.html(page("Prime", "<p>Please sign in in the app first.</p>"));
                String key = "prime:" + customer.id;
                if (r.method.equals("POST") && !state.records.containsKey(key)) state.records.put(key, ShopState.today());
                return Reply.html(page("Prime", state.records.containsKey(key) ? "<p>Your membership is active since " + state.records.get(key) + ".</p>"
                        : "<p>Free delivery on every order for " + state.money(5000) + " a year.</p><form method=\"post\"><button>Join</button></form>"));
            }
            case "return": {
                if (customer == null) return Reply.html(page("Return", "<p>Please sign in in the app first.</p>"));
                long item = CatalogApi.parseInt(r.query("item") != null ? r.query("item") : String.valueOf(r.field("item")), -1);
                for (Order order : customer.orders) {
                    for (OrderLine line : order.lines) {
                        if (line.itemNr != item) continue;
                        if (r.method.equals("POST") && line.status.equals("delivered")) line.status = "returned";
                        String product = state.simples.get(line.simpleSku).product.name;
                        return Reply.html(page("Return", line.status.equals("returned") ? "<p>Your return of " + esc(product) + " was requested.</p>"
                                : "<p>Return " + esc(product) + " from order " + order.number + "?</p><form method=\"post\"><input type=\"hidden\" name=\"item\" value=\""
                                + item + "\"><button>Request return</button></form>"));
                    }
                }
                return Reply.text(404, "text/html", page("Return", "<p class=\"error\">This item does not exist.</p>"));
            }
            case "track": {
                Order order = orderByNumber(r, r.query("order"));
                if (order == null) return Reply.text(404, "text/html", page("Tracking", "<p class=\"error\">Order not found.</p>"));
                StringBuilder list = new StringBuilder("<ul>");
                for (OrderLine line : order.lines) {
                    list.append("<li>").append(esc(state.simples.get(line.simpleSku).product.name)).append(": ").append(line.status).append("</li>");
                }
                return Reply.html(page("Order " + order.number, list + "</ul>"));
            }
            case "size-guide":
                return Reply.html(page("Size guide", "<table><tr><th>Size</th><th>Chest (cm)</th></tr><tr><td>S</td><td>88-92</td></tr>"
                        + "<tr><td>M</td><td>96-100</td></tr><tr><td>L</td><td>104-108</td></tr><tr><td>XL</td><td>112-116</td></tr></table>"));
            case "sell":
                return Reply.html(page("Sell on the shop", "<p>Open your shop and reach customers across the country.</p>"));
            default:
                return Reply.text(404, "text/html", page("Not found", "<p>This page does not exist.</p>"));
        }
    }

    private static Order orderByNumber(Req r, String number) {
        long value = CatalogApi.parseInt(String.valueOf(number), -1);
        for (Customer c : r.state.customers.values()) {
            Order order = c.order(value);
            if (order != null) return order;
        }
        return null;
    }

    private static Object paymentPage(Req r, String error) {
        String number = r.query("order") != null ? r.query("order") : r.field("order");
        Order order = orderByNumber(r, number);
        if (order == null) return Reply.text(404, "text/html", page("Payment", "<p class=\"error\">Unknown order.</p>"));
        if (!order.awaitingPayment) return Reply.redirect(r.origin() + "/checkout/success/order-number/" + order.number + "/");
        return Reply.html(page("Card payment", (error != null ? "<p class=\"error\">" + esc(error) + "</p>" : "")
                + "<p>Order " + order.number + ": <b>" + r.state.money(order.total) + "</b></p>"
                + "<form method=\"post\" action=\"/pay/checkout\"><input type=\"hidden\" name=\"order\" value=\"" + order.number + "\">"
                + "<input name=\"card\" inputmode=\"numeric\" placeholder=\"Card number (16 digits)\"><button>Pay</button></form>"
                + "<p><a href=\"/pay/customerCancellation?order=" + order.number + "\">Cancel</a></p>"));
    }

    private static Object pay(Req r) {
        Order order = orderByNumber(r, r.field("order"));
        if (order == null) return Reply.text(404, "text/html", page("Payment", "<p class=\"error\">Unknown order.</p>"));
        String card = r.field("card") == null ? "" : r.field("card").replace(" ", "");
        if (!card.matches("\\d{16}")) return paymentPage(r, "Please enter a card number of 16 digits.");
        order.awaitingPayment = false;
        return Reply.redirect(r.origin() + "/checkout/success/order-number/" + order.number + "/");
    }

    // ---------------------------------------------------------------------------------------------
    // Placeholder images

    private static final Map<String, byte[]> IMAGES = new java.util.concurrent.ConcurrentHashMap<>();

    /** A 96x96 PNG: a solid colour picked from the name, with a darker frame. */
    static byte[] png(String name) {
        return IMAGES.computeIfAbsent(name, key -> {
            int hash = key.replaceAll("-\\d+\\.png$", "").hashCode();
            int red = 80 + (hash & 0x7F);
            int green = 80 + ((hash >> 8) & 0x7F);
            int blue = 80 + ((hash >> 16) & 0x7F);
            int size = 96;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    boolean frame = x < 4 || y < 4 || x >= size - 4 || y >= size - 4;
                    raw.write(frame ? red / 2 : red);
                    raw.write(frame ? green / 2 : green);
                    raw.write(frame ? blue / 2 : blue);
                }
            }
            try {
                ByteArrayOutputStream compressed = new ByteArrayOutputStream();
                try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                    deflater.write(raw.toByteArray());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
                chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                        .put((byte) 0).put((byte) 0).put((byte) 0).array());
                chunk(out, "IDAT", compressed.toByteArray());
                chunk(out, "IEND", new byte[0]);
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
