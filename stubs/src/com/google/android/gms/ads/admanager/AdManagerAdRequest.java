/*
 * Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms:play-services-ads), which the
 * registry does not serve with its dependencies. No ad is ever served: every load ends in "no fill",
 * so the app hides the slot.
 */
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An ad request with its custom targeting (key to values). */
public final class AdManagerAdRequest {
    private final Map<String, List<String>> customTargeting;

    private AdManagerAdRequest(Map<String, List<String>> customTargeting) {
        this.customTargeting = Collections.unmodifiableMap(customTargeting);
    }

    public static final class Builder {
        private final Map<String, List<String>> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, Collections.singletonList(value));
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(new HashMap<>(customTargeting));
        }
    }
}
