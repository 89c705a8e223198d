package app.inbox.model

/**
 * Both title and subtitle may be null; nothing here supplies a fallback.
 */
data class TranslationVO(
    val title: String?,
    val subtitle: String?
)
