package sponsored

import com.mobile.newFramework.objects.configs.SponsoredContent

/**
 * Loaded content may still be null; failure carries no error details.
 */
interface SponsoredContentListener {
    fun onSponsoredContentLoaded(content: SponsoredContent?)
    fun onSponsoredContentFailed()
}
