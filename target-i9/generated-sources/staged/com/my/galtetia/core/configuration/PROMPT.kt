package com.my.galtetia.core.configuration

/**
 * Declaration order fixes the ordinals: NONE is 0, CONSENT 1, LOGIN 2.
 */
enum class PROMPT {
    NONE, CONSENT, LOGIN
}
