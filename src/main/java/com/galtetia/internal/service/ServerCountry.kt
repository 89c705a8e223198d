/*
 * Each subclass is a singleton country holding a shop key and a host chosen by isDebug: a staging
 * URL when it is true, otherwise baseLiveUrl plus the country's domain suffix. ofIso finds a
 * country by comparing 'galtetia' plus the ISO code with each listed shop key. Because every
 * country is an object, isDebug, hash and serverUrl are process-wide state shared by all callers
 * of that country.
 */
package com.galtetia.internal.service

/**
 * No country below passes a value, so each starts with false and returns its live URL until a
 * caller sets isDebug to true.
 */
sealed class ServerCountry(var isDebug: Boolean = false) {

  abstract val url: String
  abstract val shopKey: String
  /**
   * It has no initial value, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var hash: String

  /**
   * The recommendations server that the app's shrek_server_url setting names. When set, requests
   * go there instead of the country's own host.
   */
  var serverUrl: String? = null

  internal val baseLiveUrl = "https://api-shrek.shop"

  /**
   * ofIso(null) builds 'galtetianull', which matches no shop key, so it returns null; the
   * comparison is case-sensitive, so 'ng' also returns null.
   */
  companion object {
    /**
     * The country whose shop key ends with this ISO code ("NG" gives NG), or null when the service
     * has no shop there.
     */
    fun ofIso(iso: String?): ServerCountry? =
      listOf(DZ, EG, CM, GH, CI, KE, MA, NG, SN, TZ, TN, UG).firstOrNull { it.shopKey == "galtetia$iso" }
  }

  object DZ : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-dz-staging.shop.example" else "$baseLiveUrl.dz.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaDZ"
      }
  }


  /**
   * EG's live host uses the two-level suffix '.com.eg.example', as do GH, NG and TN, while KE and
   * TZ use '.co.'.
   */
  object EG : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-eg-staging.shop.example" else "$baseLiveUrl.com.eg.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaEG"
      }
  }

  object CM : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-cm-staging.shop.example" else "$baseLiveUrl.cm.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaCM"
      }
  }

  object GH : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-gh-staging.shop.example" else "$baseLiveUrl.com.gh.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaGH"
      }
  }

  object CI : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-ci-staging.shop.example" else "$baseLiveUrl.ci.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaCI"
      }
  }

  object KE : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-ke-staging.shop.example" else "$baseLiveUrl.co.ke.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaKE"
      }
  }

  object MA : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-ma-staging.shop.example" else "$baseLiveUrl.ma.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaMA"
      }
  }

  object NG : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-ng-staging.shop.example" else "$baseLiveUrl.com.ng.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaNG"
      }
  }

  object SN : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-sn-staging.shop.example" else "$baseLiveUrl.sn.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaSN"
      }
  }

  object TZ : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-tz-staging.shop.example" else "$baseLiveUrl.co.tz.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaTZ"
      }
  }

  object TN : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-tn-staging.shop.example" else "$baseLiveUrl.com.tn.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaTN"
      }
  }

  /**
   * UG is the last entry in ofIso's list; a new country has to be added both as an object here and
   * to that list, or ofIso will never return it.
   */
  object UG : ServerCountry() {
    override val url: String
      get() {
        return if (isDebug) "https://api-shrec-ug-staging.shop.example" else "$baseLiveUrl.ug.example"
      }

    override val shopKey: String
      get() {
        return "galtetiaUG"
      }
  }
}
