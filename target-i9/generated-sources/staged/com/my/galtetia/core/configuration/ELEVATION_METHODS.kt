package com.my.galtetia.core.configuration

/**
 * Declaration order fixes ordinals; reordering changes any stored ordinal value.
 */
enum class ELEVATION_METHODS { PIN, PASSWORD, BIOMETRIC, DEFAULT }
