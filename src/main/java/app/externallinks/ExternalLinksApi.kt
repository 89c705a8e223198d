/*
 * Declares a suspend call that returns the external links section in a base response.
 */
package app.externallinks

import com.mobile.newFramework.objects.links.ExternalLinksSection
import com.mobile.newFramework.pojo.BaseResponse

interface ExternalLinksApi {
    suspend fun getExternalLinks(): BaseResponse<ExternalLinksSection>
}
