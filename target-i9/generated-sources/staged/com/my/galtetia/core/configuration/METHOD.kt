package com.my.galtetia.core.configuration

/**
 * Declaration order fixes ordinals; reordering changes any stored ordinal value.
 */
enum class METHOD { NATIVE_FLOW, SERVER_FLOW, AUTHORIZATION_FLOW }
