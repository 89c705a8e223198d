/*
 * Inbox page payload that groups page format, messages, pagination totals and translated text; any
 * part may be null.
 */
package app.inbox.model

import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.common.PaginationTotalItems

data class InboxVO(
    val pageInfo: PageFormat?,
    val messages: List<MessageVO>?,
    val pagination: PaginationTotalItems?,
    val translationVO: TranslationVO?
)
