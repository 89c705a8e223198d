package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.objects.addresses.PhonePrefixes

/** Reads a [PhonePrefixes] and lets it fill itself from the JSON object. */
class PhonePrefixesTypeAdapter : InitializingTypeAdapter<PhonePrefixes>(PhonePrefixes::class.java)
