package com.mobile.newFramework.typeadapters

import com.mobile.newFramework.objects.configs.VersionInfo

/** Reads a [VersionInfo] and lets it fill itself from the JSON object. */
class VersionInfoTypeAdapter : InitializingTypeAdapter<VersionInfo>(VersionInfo::class.java)
