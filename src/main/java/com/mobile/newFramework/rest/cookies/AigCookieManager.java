/*
 * Extends the JDK CookieManager with a persistent AigCookieStore and an accept-all policy, and
 * installs itself as the process-wide default CookieHandler. Every connection that consults that
 * default therefore shares one cookie jar. Helpers on top read or drop cookies by name: the value
 * under "JSC", three session cookies, or every cookie. update asks the persistent store to reload
 * its saved cookies.
 */
package com.mobile.newFramework.rest.cookies;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mobile.newFramework.utils.TextUtils;
import com.mobile.newFramework.utils.output.Print;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Cookie manager backed by a persistent cookie store
 *
 */

public class AigCookieManager extends CookieManager {
    private AigCookieManager(@NonNull Context context) {
        super(new AigCookieStore(context), CookiePolicy.ACCEPT_ALL);
    }

    // use cookie from class CookieHandler
    public synchronized static CookieHandler get(Context context) {
        // Creates a manager only when the current default is not already one, so later calls
        // return the existing instance and ignore their context argument. Synchronization stops
        // two callers of this method from installing two managers.
        if (!(CookieHandler.getDefault() instanceof AigCookieManager)) {
            CookieHandler.setDefault(new AigCookieManager(context));
        }

        // The result is typed as CookieHandler, so callers need a cast to reach the helpers of
        // this class.
        return CookieHandler.getDefault();
    }

    private void print(HttpCookie cookie) {
        StringBuilder sb = new StringBuilder();
        sb.append("PRINT COOKIE: ").append(cookie.getDomain()).append(" ");
        sb.append(cookie.getName()).append(" ").append(cookie.getValue()).append(" ");
        sb.append(cookie.hasExpired()).append(" ").append(cookie.getPath()).append(" ");
        sb.append(cookie.getDiscard()).append(" ").append(cookie.getMaxAge());
        Print.i(sb.toString());
    }

    /**
     * Remove all elements from the cache
     */
    public void clearCache() {
        getCookieStore().removeAll();
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        return super.get(uri, requestHeaders);
    }

    public List<HttpCookie> getCookies() {
        return getCookieStore().getCookies();
    }

    /**
     * Returns the value of the first cookie whose name is exactly "JSC", or "" when there is none.
     * Cookies with a null or empty name are skipped.
     */
    public String getGaltetiaSessionCookie() {
        List<HttpCookie> cookies = getCookieStore().getCookies();

        for (HttpCookie cookie : cookies) {
            String cookieName = cookie.getName();

            if (TextUtils.isNotEmpty(cookieName)) {
                if (cookieName.equals("JSC")) {
                    return cookie.getValue();
                }
            }
        }

        return "";
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        super.put(uri, responseHeaders);
    }

    /**
     * Remove all elements from the cache
     */
    public void removeAll() {
        getCookieStore().removeAll();
    }

    public void removeSessionCookies() {
        HttpCookie jscCookie = null;
        HttpCookie phpsessCookie = null;
        HttpCookie mercurioSessCookie = null;

        // find the session cookies to remove
        List<HttpCookie> cookies = getCookieStore().getCookies();
        // Matches "JSC" exactly but the other two names by prefix, so a name such as "PHPSESSID_x"
        // also counts. If a kind appears more than once, later matches replace earlier ones until
        // all three have been found.
        for (HttpCookie cookie : cookies) {
            if (null != cookie.getName()) {
                if (cookie.getName().equals("JSC")) {
                    jscCookie = cookie;
                } else if (cookie.getName().startsWith("PHPSESSID")) {
                    phpsessCookie = cookie;
                } else if (cookie.getName().startsWith("MERCURIOSESSID")) {
                    mercurioSessCookie = cookie;
                }
            }

            if (jscCookie != null && phpsessCookie != null && mercurioSessCookie != null) {
                break;
            }
        }

        // Removal waits until the loop ends, so the store is not modified while its cookie list is
        // being walked. At most one cookie of each kind is removed per call.
        if (jscCookie != null) {
            getCookieStore().remove(null, jscCookie);
        }

        if (phpsessCookie != null) {
            getCookieStore().remove(null, phpsessCookie);
        }

        if (null != mercurioSessCookie) {
            getCookieStore().remove(null, mercurioSessCookie);
        }
    }

    public void update() {
        // The instanceof check guards the cast that reaches loadPersistentCookies, which the base
        // CookieStore type does not declare.
        if (getCookieStore() instanceof AigCookieStore) {
            ((AigCookieStore) getCookieStore()).loadPersistentCookies();
        }
    }
}
