package app.termsconditions

/**
 * Both texts default to null when the caller omits them.
 */
data class TermsAndConditionsUiModel(val acceptingTerms: String?=null,
                                     val termsConditions: String?=null)
